/*
 * Binds a list of Image_items to RecyclerView cards showing the uploader name, a rating bar, a
 * view count with a fixed suffix, and an image loaded by Picasso. A click on a card goes through
 * its holder to the listener set by SetOnItemClickListener, which receives the adapter position.
 * If no listener is set, clicks do nothing.
 */
package com.dorridor.xwardn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Image_Item_Adapter extends RecyclerView.Adapter<Image_Item_Adapter.ItemViewHolder>{

    private Context mContext;
    private ArrayList<Image_items> image_items_array;
    /**
     * Read at click time rather than at bind time, so a listener set after the holders exist still
     * receives clicks.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener{
         void OnItemClick(int position);
    }

    public void SetOnItemClickListener(OnItemClickListener listener){
        mListener = listener;

    }

    public Image_Item_Adapter(Context context, ArrayList<Image_items> arrayList) {
        mContext = context;
        image_items_array = arrayList;
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.activity_image_items,parent,false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Image_items current_item = image_items_array.get(position);

        String imageURL = current_item.getImageURL();
        String userName = current_item.getUserName();
        String views = current_item.getViews();
        String rates = current_item.getRates();


        holder.userName.setText(userName);
        // The rates string is parsed as a float for the bar, so "3.5" shows three and a half
        // stars; a non-numeric value throws NumberFormatException during binding.
        holder.rates.setRating(Float.parseFloat(rates));
        holder.views.setText(views + " \u062c\u0627\u0631 \u0628\u06cc\u0646\u0631\u0627\u0648\u0647\u200c");

        // fit() sizes the load to the ImageView's measured size, and centerInside scales the image
        // to fit inside the view without cropping.
        Picasso.get().load(imageURL).fit().centerInside().into(holder.mImageView);

    }

    @Override
    public int getItemCount() {
        return image_items_array.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        public ImageView mImageView;
        public TextView userName;
        public TextView views, imageID;
        public RatingBar rates;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.food_image);
            userName = itemView.findViewById(R.id.member_name);
            views = itemView.findViewById(R.id.main_views);
            rates = itemView.findViewById(R.id.rated);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        // The position is read at click time and skipped when it is NO_POSITION,
                        // for example when the item has been removed or is not yet laid out.
                        int position = getAdapterPosition();
                        if (position!=RecyclerView.NO_POSITION) {
                            mListener.OnItemClick(position);
                        }
                    }
                }
            });

        }
    }
}

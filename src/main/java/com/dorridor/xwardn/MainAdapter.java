/*
 * Binds the home grid. It inflates one view per Main_items entry and loads each tile's image with
 * Picasso from a bundled drawable chosen by row position. The row count follows the list size, but
 * only positions 0 to 7 have a switch case; any other position loads no image. Each ItemViewHolder
 * catches clicks and passes the adapter position to the single listener set by
 * SetOnItemClickListener.
 */
package com.dorridor.xwardn;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ItemViewHolder>{

    private Context mContext;
    private ArrayList<Main_items> main_items_array;

    /**
     * Stays null until SetOnItemClickListener is called; clicks before then are ignored.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener{
        void OnItemClick(int position);
    }

    public void SetOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    /**
     * Keeps the caller's list itself, so getItemCount follows that list's current size.
     */
    public MainAdapter(Context mContext, ArrayList<Main_items> main_items_array) {
        this.mContext = mContext;
        this.main_items_array = main_items_array;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false uses the parent's layout params without attaching the view; RecyclerView
        // attaches it later.
        View v = LayoutInflater.from(mContext).inflate(R.layout.activity_main, parent, false);

        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

       Log.d("hh","imageURL"+"" + main_items_array.get(position).getImageURL()+","+position);

        // Images are bundled drawables picked by position, not loaded from the item's URL
        switch (position) {
            // Position 0 shows f06, matching "f06.jpg", which MainActivity puts first. Positions 6
            // and 7 skip to f07 and f08.
            case 0:

                Picasso.get()
                        .load(R.drawable.f06)
                        .into(holder. mImageView);
                break;
            case 1:

                Picasso.get()
                        .load(R.drawable.f01)
                        .into(holder. mImageView);
                break;

            case 2:

                Picasso.get()
                        .load(R.drawable.f02)
                        .into(holder.mImageView);
                break;

            case 3:

                Picasso.get()
                        .load(R.drawable.f03)
                        .into(holder. mImageView);
                break;

            case 4:

                Picasso.get()
                        .load(R.drawable.f04)
                        .into(holder. mImageView);
                break;

            case 5:

                Picasso.get()
                        .load(R.drawable.f05)
                        .into(holder. mImageView);
                break;

            case 6:

                Picasso.get()
                        .load(R.drawable.f07)
                        .into(holder.mImageView);

                break;
            case 7:

                Picasso.get()
                        .load(R.drawable.f08)
                        .into(holder. mImageView);

                break;
        }


    }

    @Override
    public int getItemCount() {

        return main_items_array.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        public ImageView mImageView;

        public  ItemViewHolder(View itemView){
            super(itemView);

            mImageView = itemView.findViewById(R.id.person_photo);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null){
                        // Can be NO_POSITION while the row is being removed or a layout is
                        // pending; the check below keeps -1 from reaching the listener.
                        int position = ItemViewHolder.this.getAdapterPosition();

                        if (position != RecyclerView.NO_POSITION){
                            mListener.OnItemClick(position);
                        }

                    }
                }
            });
        }
    }
}

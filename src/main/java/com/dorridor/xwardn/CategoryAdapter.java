/*
 * Adapts a list of Category_Items to ListView rows, putting each item's drawable into the row
 * image and its label into the row text.
 */
package com.dorridor.xwardn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends ArrayAdapter<Category_Items> {
    private Context mContext;
    private List<Category_Items> categoryList = new ArrayList<>();

    public CategoryAdapter(@NonNull Context context, ArrayList<Category_Items> list) {
        super(context, 0 , list);
        mContext = context;
        categoryList = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View listItem = convertView;

        // Reuses the recycled row when the list offers one and inflates a new row only otherwise;
        // the child views are still looked up again on every call.
        if(listItem == null)
            listItem = LayoutInflater.from(mContext).inflate(R.layout.activity_category_list,parent,false);

        // Reads from the same list given to the superclass, so positions agree with the adapter's
        // count.
        Category_Items currentCategory = categoryList.get(position);

        ImageView image = listItem.findViewById(R.id.img);
        image.setImageResource(currentCategory.getmImageDrawable());

        TextView name = listItem.findViewById(R.id.txt);
        name.setText(currentCategory.getmCategory());


        return listItem;
    }
}

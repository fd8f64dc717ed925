/*
 * Adapts a list of Food_Items to ListView rows, showing each food's name and an image found by
 * resource name rather than by id. The image field holds only a name suffix, so each row needs a
 * drawable named with an "a" prefix to exist in the package.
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

public class FoodAdapter extends ArrayAdapter<Food_Items>{
    private Context mContext;
    private List<Food_Items> foodsList = new ArrayList<>();

    public FoodAdapter(@NonNull Context context, ArrayList<Food_Items> list) {
        super(context, 0 , list);
        mContext = context;
        foodsList = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View listItem = convertView;

        if(listItem == null)
            listItem = LayoutInflater.from(mContext).inflate(R.layout.activity_food_list,parent,false);

        Food_Items currentFood = foodsList.get(position);

        ImageView image = listItem.findViewById(R.id.imgf);
        // The image is looked up by name as drawable "a<name>"
        String drawableName = "drawable/a" + currentFood.getmImageDrawable();
        // With an image value of 12 this resolves drawable/a12; an unknown name makes
        // getIdentifier return 0.
        image.setImageResource(mContext.getResources().getIdentifier(drawableName, null, mContext.getPackageName()));

        TextView name = listItem.findViewById(R.id.txtf);
        name.setText(currentFood.getmFoodName());


        return listItem;
    }
}

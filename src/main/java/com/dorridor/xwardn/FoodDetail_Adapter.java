/*
 * Adapts a list of Food_Items to views inflated from the food detail layout, filling the same
 * image, name and detail views that FoodDetail fills. The detail text joins the ingredients and
 * the process, with fixed filler text between them and after them.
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

public class FoodDetail_Adapter extends ArrayAdapter<Food_Items> {
    private Context mContext;
    private List<Food_Items> foodsList = new ArrayList<>();

    public FoodDetail_Adapter(@NonNull Context context, ArrayList<Food_Items> list) {
        super(context, 0 , list);
        mContext = context;
        foodsList = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View listItem = convertView;

        // Inflates the whole detail layout for each row, reusing a recycled view when one is
        // given.
        if(listItem == null)
            listItem = LayoutInflater.from(mContext).inflate(R.layout.activity_food_detail,parent,false);

        Food_Items currentFood = foodsList.get(position);

        ImageView image = listItem.findViewById(R.id.imgg);
        // The image value becomes a resource name with the "a" prefix, as in FoodAdapter, so a
        // value of 5 looks up drawable/a5.
        image.setImageResource(mContext.getResources().getIdentifier("drawable/a" + currentFood.getmImageDrawable(), null, mContext.getPackageName()));

        TextView name = listItem.findViewById(R.id.txxt);
        name.setText(currentFood.getmFoodName());

        TextView detailsView = listItem.findViewById(R.id.tttx);
        detailsView.setText(currentFood.getIngredient()+" \n  kkkkkkkkkkk "+currentFood.getProcess()+"kkkkkkkhhhh");
        return listItem;
    }
}

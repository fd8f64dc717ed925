/*
 * Builds a fixed list of ten categories and shows them in a divider-less list through
 * CategoryAdapter. Each category pairs a drawable with a label from "1" to "10". Tapping a row
 * starts Food with that row's label as the foodcategory extra. Food passes the label on to the
 * database lookup, so these labels must match the category values stored there.
 */
package com.dorridor.xwardn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Category extends AppCompatActivity {

    private ListView listView;
    private CategoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        listView = findViewById(R.id.androidList);
        listView.setDivider(null);

        // The order of the adds sets the row positions the click handler reads back, so row i on
        // screen is categoryList.get(i).
        ArrayList<Category_Items> categoryList = new ArrayList<>();
        categoryList.add(new Category_Items(R.drawable.ff01,"1"));
        categoryList.add(new Category_Items(R.drawable.ff02,"2"));
        categoryList.add(new Category_Items(R.drawable.ff03,"3"));
        categoryList.add(new Category_Items(R.drawable.ff04,"4"));
        categoryList.add(new Category_Items(R.drawable.ff05,"5"));
        categoryList.add(new Category_Items(R.drawable.ff06,"6"));
        categoryList.add(new Category_Items(R.drawable.ff07,"7"));
        categoryList.add(new Category_Items(R.drawable.ff08,"8"));
        categoryList.add(new Category_Items(R.drawable.ff09,"9"));
        categoryList.add(new Category_Items(R.drawable.ff10,"10"));


        mAdapter = new CategoryAdapter(this, categoryList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label is sent, not the position: tapping the third row (position 2) sends
                // "3".
                String category = String.valueOf(categoryList.get(position).getmCategory());
                Intent intent = new Intent(Category.this, Food.class);
                Log.d("sss","hhhh"+category);
                intent.putExtra("foodcategory",category);
                startActivity(intent);
            }
        });

    }
}

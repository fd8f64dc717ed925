/*
 * Reads the category label from the foodcategory extra, loads that category's foods through
 * MyDBHandler.loadHandler and lists them with FoodAdapter. On a tap it calls loadHandler again for
 * each field and takes the item at the tapped position. It passes that item's id, image name, name
 * and a combined detail text to FoodDetail as string extras. The tapped position matches the right
 * item only while loadHandler returns the same items in the same order on each call.
 */
package com.dorridor.xwardn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class Food extends AppCompatActivity {

    private ListView foodList;
    private FoodAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);

        foodList = findViewById(R.id.lstt);

        Intent intent = getIntent();
        final String category = intent.getStringExtra("foodcategory");


        final MyDBHandler dbHandler  = new MyDBHandler(this, null, null, 3 );
        mAdapter = new FoodAdapter(this, dbHandler.loadHandler(category));
        foodList.setAdapter(mAdapter);




        foodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String foodId = String.valueOf(dbHandler.loadHandler(category).get(position).getmID());
                String foodImage = String.valueOf(dbHandler.loadHandler(category).get(position).getmImageDrawable());
                String foodName = String.valueOf(dbHandler.loadHandler(category).get(position).getmFoodName());
                // The detail text is built as a fixed heading, the ingredients, a blank line, a
                // second fixed heading, then the preparation steps, and FoodDetail shows it as one
                // block.
                String foodDetails = "\u0643\u0647\u200c\u0631\u0647\u200c\u0633\u062a\u0647\u200c\u0643\u0627\u0646: \n" + dbHandler.loadHandler(category).get(position).getIngredient()+
                        "\n\n"+"\u0686\u06c6\u0646\u06cc\u0647\u200c\u062a\u06cc \u062f\u0631\u0648\u0633\u062a\u0643\u0631\u062f\u0646\u06cc: \n"+dbHandler.loadHandler(category).get(position).getProcess();
                Intent intent = new Intent(Food.this, FoodDetail.class);
                intent.putExtra("foodid",foodId);
                intent.putExtra("foodimage",foodImage);
                intent.putExtra("foodname",foodName);
                intent.putExtra("fooddetails",foodDetails);


                startActivity(intent);
            }
        });
    }
}

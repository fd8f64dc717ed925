/*
 * Shows one food's name, detail text and image from the string extras that Food sends, and loads a
 * banner ad. The image extra becomes a drawable name with the "a" prefix and is resolved at run
 * time, the same way FoodAdapter does it. The detail view scrolls within itself.
 */
package com.dorridor.xwardn;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class FoodDetail extends AppCompatActivity {
    TextView textView,detailsView;
    ImageView imageView;
    Context context;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.activity_food_detail);

        textView = findViewById(R.id.txxt);
        imageView = findViewById(R.id.imgg);
        detailsView = findViewById(R.id.tttx);
        // Lets long detail text scroll inside the TextView instead of being cut off at the view's
        // height.
        detailsView.setMovementMethod(new ScrollingMovementMethod());

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000/0000000000");
        mAdView = findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        String foodName = getIntent().getStringExtra("foodname");
        textView.setText(foodName);
        String foodDetails = getIntent().getStringExtra("fooddetails");
        detailsView.setText(foodDetails);
        String foodImage = getIntent().getStringExtra("foodimage");
        // An image extra of "7" resolves drawable/a7 in this app's package; if the extra is
        // absent, string concatenation turns it into drawable/anull.
        String drawableName = "drawable/a" + foodImage;
        int imageResource = context.getResources().getIdentifier(drawableName, null, context.getPackageName());
        imageView.setImageResource(imageResource);

        Log.d("qqq","ttt"+foodImage);

        final MyDBHandler dbHandler  = new MyDBHandler(this, null, null, 3 );
    }
}

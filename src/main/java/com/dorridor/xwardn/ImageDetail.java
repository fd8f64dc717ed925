/*
 * Shows one shared image with its uploader name, view count and average rating taken from the
 * intent's extras, and loads a banner ad. When the activity is created it posts a view report, and
 * the reply may set the rating bar to this device's earlier rating. When the user moves the bar,
 * it posts a new rating. Both requests share one Volley queue and send the image id and
 * MainActivity.androidId, so imageID must be set before postViews runs.
 */
package com.dorridor.xwardn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageDetail extends AppCompatActivity {
    public RatingBar ratingBar;
    private RequestQueue requestQueue;
    /**
     * Both are copied from the intent in onCreate; the rating listener and the request parameters
     * read imageID later.
     */
    public String imageID , rateNo;
    boolean isImageFitToScreen;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);

        // One queue per activity instance carries both the view request and the rating requests.
        requestQueue = Volley.newRequestQueue(this);

        Intent intent = getIntent();
        String imageURL = intent.getStringExtra("imageURL");
        String userName = intent.getStringExtra("userName");
        String views = intent.getStringExtra("views");
        String rates = intent.getStringExtra("rates");
        rateNo = intent.getStringExtra("rateNo");
        imageID = intent.getStringExtra("imageID");
        // Volley delivers the reply on a later main-thread pass, after this onCreate call has
        // assigned ratingBar below, so the early call still finds the bar set.
        postViews();

        Log.d("g","imageID"+imageID);
        ImageView imageView = findViewById(R.id.imageView);
        TextView userNameView = findViewById(R.id.userName);
        TextView viewsView = findViewById(R.id.detailViews);
        TextView ratesView = findViewById(R.id.detailRates);
        ratingBar = findViewById(R.id.detailRatingBar);

        // Only the user's own moves are sent, not the earlier rating that postViews puts on the bar.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (!fromUser) return;
                // Shows a fixed label followed by the chosen value, such as 3.5, before the rating
                // is posted.
                Toast.makeText(ImageDetail.this, "\u0626\u0647\u200c\u0633\u062a\u06ce\u0631\u0647\u200c "+rating, Toast.LENGTH_SHORT).show();
                postRates(imageID,String.valueOf(rating));

            }
        });


        Picasso.get().load(imageURL).fit().centerInside().into(imageView);
        userNameView.setText(" \u0646\u06ce\u0631\u062f\u0631\u0627\u0648\u0647\u200c \u0644\u0647\u200c\u0644\u0627\u06cc\u0647\u200c\u0646 "+ userName);
        viewsView.setText(views + " \u062c\u0627\u0631 \u0628\u06cc\u0646\u0631\u0627\u0648\u0647\u200c");
        // Parses the rates extra as a float and keeps one decimal, so 3.456 shows as 3.5 in the
        // default locale's format; a missing or non-numeric extra throws here.
        String sum = String.format("%.1f", Float.valueOf(rates));
        // Puts the rating count and the formatted average between fixed label text.
        ratesView.setText(" \u0644\u0647\u200c "+rateNo+" \u062f\u0647\u200c\u0646\u06af "+sum);
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000/0000000000");
        mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Posts a rating as the form fields imageID, codeID, rate and phone_type. The reply or error
     * is only logged, so the bar keeps the user's choice either way. The imageID parameter hides
     * the field of the same name.
     */
    public void postRates(String imageID, String rates) {
        StringRequest postRequest = new StringRequest(
                Request.Method.POST,
                "https://api.example/app/food.php?type=3",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Response_postRates",response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", "Error");
                    }
                }
        ) {
            // Volley calls this while building the request body, so MainActivity.androidId is read
            // when the request is sent, not when it is queued.
            @Override
            protected Map<String, String> getParams() {
                Log.d("g","User"+MainActivity.androidId);
                Map<String, String> params = new HashMap<>();
                params.put("imageID", imageID);
                params.put("codeID", MainActivity.androidId);
                params.put("rate", rates);
                params.put("phone_type","android");
                return params;
            }
        };
        requestQueue.add(postRequest);
    }


    // Reports a view of the image and shows this device's earlier rating, if any
    public void postViews() {
        StringRequest postRequest = new StringRequest(
                Request.Method.POST,
                "https://api.example/app/food.php?type=2",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Response_postViews",response);
                        try {
                            // Expects a reply object whose tracks object holds an items array, and
                            // uses only the first item's rate; an empty array throws a
                            // JSONException, which is caught and printed, leaving the bar
                            // unchanged.
                            JSONObject responseObject = new JSONObject(response);
                            JSONObject jsonObject = responseObject.getJSONObject("tracks");
                            JSONArray jsonArray = jsonObject.getJSONArray("items");
                            JSONObject firstItem = jsonArray.getJSONObject(0);
                            String myRate = firstItem.getString("rate");

                            Log.d("g","ggg"+myRate);
                            float rateFloat = Float.valueOf(myRate);
                            // A rate of 0 leaves the bar as it is; a rate of 4 sets four stars,
                            // which the listener ignores because the change is not from the user.
                            if (rateFloat>0) {
                                ratingBar.setRating(rateFloat);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", "Error");
                    }
                }
        ) {
            // Sends imageID, codeID and phone_type, and no rate field.
            @Override
            protected Map<String, String> getParams() {
                Log.d("g","User"+MainActivity.androidId);
                Map<String, String> params = new HashMap<>();
                params.put("imageID", imageID);
                params.put("codeID", MainActivity.androidId);
                params.put("phone_type","android");
                return params;
            }
        };
        requestQueue.add(postRequest);
    }

}

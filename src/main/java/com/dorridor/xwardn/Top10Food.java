/*
 * Lists the top-rated food images with the same flow as Images: it registers the device, fetches
 * JSON into imageArray, attaches the adapter once parsing finishes, and opens the detail screen on
 * a tap. The list comes from the endpoint with type=4, and the screen reuses the activity_images
 * layout. Unlike Images, a tap shows the interstitial only if the ad has already loaded; otherwise
 * it only logs. onResume creates a new interstitial every time the screen comes to the front.
 */
package com.dorridor.xwardn;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Top10Food extends AppCompatActivity implements Image_Item_Adapter.OnItemClickListener {

    private RecyclerView mRecyclerView;

    /**
     * Shared between the response callback, which fills it, and OnItemClick, which indexes it by
     * adapter position.
     */
    private ArrayList<Image_items> imageArray;

    private Image_Item_Adapter imageAdapter;

    private RequestQueue requestQueue;

    /**
     * Same key strings as in Images, so the detail screen receives the same extras from either
     * list.
     */
    public static final String IMAGE_URL = "imageURL";
    public static final String USER_NAME = "userName";
    public static final String VIEWS = "views";
    public static final String RATES = "rates";
    public static final String IMAGE_ID= "imageID";
    public static final String RATE_NO= "rateNo";

    private AdView mAdView;

    /**
     * Assigned only in onResume, which runs before the screen can receive taps.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        imageArray = new ArrayList<>();

        requestQueue = Volley.newRequestQueue(this);

        // Registration and the list request are queued together; the list does not wait for
        // registration to finish.
        getID();
        parseJSON();

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        AdRequest adPRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adPRequest);




    }




    private void parseJSON() {
        // type=4 selects the top-ten list on the shared endpoint.
        String url = "https://recipes.example/apps/foodku/food.php?type=4";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // Same response shape as Images: {"tracks":{"items":[...]}}. A missing
                            // key or field jumps to the catch below, and no adapter is set.
                            JSONObject jsonObject = response.getJSONObject("tracks");
                            JSONArray jsonArray = jsonObject.getJSONArray("items");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);

                                String creator = item.getString("user_name");
                                String imageURL = item.getString("url");
                                String views = item.getString("views");
                                String rating= item.getString("rated");
                                String id = item.getString("id");
                                String rating_no= item.getString("sum");


                                // Arguments follow the Image_items constructor order, with "id"
                                // passed as the image id and "sum" as the rating number.
                                imageArray.add(new Image_items(imageURL, creator, views,rating,id,rating_no));
                            }

                            // Created only after the whole array is parsed, so a partial parse
                            // never shows a list.
                            imageAdapter = new Image_Item_Adapter(Top10Food.this, imageArray);
                            mRecyclerView.setAdapter(imageAdapter);
                            imageAdapter.SetOnItemClickListener(Top10Food.this);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only printed; the user sees an empty list with no message.
                error.printStackTrace();
            }
        });
        requestQueue.add(request);
    }

    @Override
    public void OnItemClick(int position) {

        Intent detailIntent = new Intent(this, ImageDetail.class);
        // Valid because the adapter was built from this same imageArray, so its positions match
        // these indexes.
        Image_items clickedItem = imageArray.get(position);

        detailIntent.putExtra(IMAGE_URL, clickedItem.getImageURL());
        detailIntent.putExtra(USER_NAME, clickedItem.getUserName());
        detailIntent.putExtra(VIEWS, clickedItem.getViews());
        detailIntent.putExtra(RATES, clickedItem.getRates());
        detailIntent.putExtra(IMAGE_ID, clickedItem.getImageID());
        detailIntent.putExtra(RATE_NO, clickedItem.getRateNo());


        startActivity(detailIntent);

        Random random = new Random();
        // Values 0 to 3; only 1 leads to an ad, so about one tap in four.
        int ran = random.nextInt(4);

        Log.d("GGG","lll"+ran);

        Log.d("tt","Sam");

        if (ran == 1 ) {


            // No load listener is attached here, so an ad that is not ready on this tap is never
            // shown later for it.
            if (mInterstitialAd.isLoaded()) {


                mInterstitialAd.show();
            } else {
                Log.d("TAG", "ad couldn't be loaded");
            }
        }
    }

    /**
     * Posts the device id with phone_type=android. Success is only logged. Failure opens a dialog.
     */
    public void getID() {

        // Same registration request as in Images: it posts the device id and the phone type.
        String url = "https://recipes.example/apps/foodku/food.php?type=1";


        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("Response", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                openDialog();

                Log.d("Error.Response", "Error");
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Log.d("g", "Alex" + MainActivity.androidId);


                Map<String, String> params = new HashMap<>();
                // Reads the static id that MainActivity sets in its onCreate.
                params.put("uuid", MainActivity.androidId);
                params.put("phone_type","android");
                return params;
            }

        };

        requestQueue.add(request);

    }

    /**
     * Shows one fixed message with a single button. Tapping it dismisses the dialog and shows a
     * long toast without retrying.
     */
    public void openDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("\u0626\u0647\u200c\u0645 \u0628\u0647\u200c\u0634\u0647\u200c \u067e\u06ce\u0648\u06cc\u0633\u062a\u06cc \u0628\u0647\u200c \u0626\u06cc\u0646\u062a\u0647\u200c\u0631\u0646\u06ce\u062a\u0647\u200c");
        builder.setPositiveButton("\u0628\u0627\u0634\u0647\u200c", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {


                Toast.makeText(Top10Food.this, "\u062a\u0643\u0627\u06cc\u0647\u200c \u0626\u06cc\u0646\u062a\u0647\u200c\u0631\u0646\u06ce\u062a\u0647\u200c\u0643\u0647\u200c\u062a \u0628\u0643\u0647\u200c\u0631\u0647\u200c\u0648\u0647\u200c \u0648 \u062c\u0627\u0631\u06ce\u0643\u06cc \u062a\u0631 \u0647\u0647\u200c\u0648\u06b5 \u0628\u062f\u0647\u200c", Toast.LENGTH_LONG).show();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh ad object is made on each resume, so the one checked in OnItemClick was
        // requested at the most recent return to this screen.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }
}

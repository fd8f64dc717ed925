/*
 * Shows a list of food images fetched as JSON from a server, opens a detail screen for a tapped
 * image, and sometimes shows a full-screen ad. onCreate builds the list view and one Volley queue,
 * then queues a device-registration POST (getID) and the list GET (parseJSON). Both run
 * asynchronously, and Volley delivers their callbacks on the main thread. parseJSON fills
 * imageArray and only then attaches an adapter, so taps reach OnItemClick only after the list has
 * loaded, and OnItemClick indexes that same imageArray by position. onResume creates a fresh
 * interstitial that OnItemClick may show.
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
import com.google.android.gms.ads.AdListener;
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

public class Images extends AppCompatActivity implements Image_Item_Adapter.OnItemClickListener {


    /**
     * The layout manager is set in onCreate, but the adapter is set only once the server response
     * has been parsed, so the list is empty until then.
     */
    private RecyclerView mRecyclerView;

    /**
     * Parsed items in server order. The adapter and OnItemClick both use this list, and
     * OnItemClick relies on adapter positions matching its indexes.
     */
    private ArrayList<Image_items> imageArray;

    private Image_Item_Adapter imageAdapter;

    /**
     * Created once in onCreate and shared by getID and parseJSON.
     */
    private RequestQueue requestQueue;

    /**
     * Keys for the extras put on the detail intent in OnItemClick. The receiving screen must read
     * them with these exact strings.
     */
    public static final String IMAGE_URL = "imageURL";
    public static final String USER_NAME = "userName";
    public static final String VIEWS = "views";
    public static final String RATES = "rates";
    public static final String IMAGE_ID= "imageID";
    public static final String RATE_NO= "rateNo";

    private AdView mAdView;

    /**
     * Replaced on every onResume, so it always refers to the ad requested when the screen last
     * came to the front.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        imageArray = new ArrayList<>();

        // The queue must exist before getID and parseJSON add requests to it.
        requestQueue = Volley.newRequestQueue(this);

        // The two requests are queued back to back and their completion is not ordered. The list
        // loads whether or not registration succeeds.
        getID();
        parseJSON();

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        // The banner is loaded independently of the list and does not wait for either request.
        AdRequest adPRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adPRequest);
    }

    private void parseJSON() {
        // Same endpoint as the registration call but without a type parameter. Top10Food requests
        // it with type=4.
        String url = "https://recipes.example/apps/foodku/food.php";

        // A null JSON body means the GET carries no request body.
        JsonObjectRequest  request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // Expects {"tracks":{"items":[...]}}. If a key is missing, a
                            // JSONException jumps to the catch below before any adapter is set, so
                            // the screen stays empty.
                            JSONObject jsonObject = response.getJSONObject("tracks");
                            JSONArray jsonArray = jsonObject.getJSONArray("items");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);

                                // Every field is read with getString. One missing field in any
                                // item aborts the whole loop, and no adapter is attached even for
                                // the items already parsed.
                                String creator = item.getString("user_name");
                                String imageURL = item.getString("url");
                                String views = item.getString("views");
                                String rating= item.getString("rated");
                                String image_id = item.getString("id");
                                String rating_no= item.getString("sum");


                                // Argument order must match the Image_items constructor: the
                                // "rated" value goes in as the rating and "sum" as the rating
                                // number.
                                imageArray.add(new Image_items(imageURL, creator, views, rating,image_id,rating_no));
                            }




                            // Built only after every item is parsed. An empty "items" array gives
                            // an adapter with zero rows.
                            imageAdapter = new Image_Item_Adapter(Images.this, imageArray);
                            mRecyclerView.setAdapter(imageAdapter);
                            imageAdapter.SetOnItemClickListener(Images.this);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only printed, so the list stays empty and the user
                // sees no message.
                error.printStackTrace();
            }
        });
        requestQueue.add(request);
    }

    @Override
    public void OnItemClick(int position) {

        Intent detailIntent = new Intent(this, ImageDetail.class);
        // Uses the adapter position directly as the list index; this is valid because the adapter
        // was built from this same imageArray.
        Image_items clickedItem = imageArray.get(position);

        detailIntent.putExtra(IMAGE_URL, clickedItem.getImageURL());
        detailIntent.putExtra(USER_NAME, clickedItem.getUserName());
        detailIntent.putExtra(VIEWS, clickedItem.getViews());
        detailIntent.putExtra(RATES, clickedItem.getRates());
        detailIntent.putExtra(IMAGE_ID, clickedItem.getImageID());
        detailIntent.putExtra(RATE_NO, clickedItem.getRateNo());


        // The detail screen is started first, and the ad decision below runs after it regardless
        // of the outcome.
        startActivity(detailIntent);



        Random random = new Random();
        // nextInt(4) returns 0 to 3, so ran == 1 holds on about one tap in four; values 0, 2 and 3
        // skip the ad entirely.
        int ran = random.nextInt(4);



        if (ran == 1) {



            // mInterstitialAd is not null here, because onResume creates it before the activity
            // can receive taps. An ad that has loaded is shown now, else from the load callback.
            if (mInterstitialAd.isLoaded()) mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                }
            });
        }


    }

    /**
     * Posts the device id with phone_type=android. A successful response is only logged. On
     * failure, a dialog is shown.
     */
    public void getID() {

        // The type=1 query selects registration on the same endpoint that parseJSON reads.
        String url = "https://recipes.example/apps/foodku/food.php?type=1";


        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("Response", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Any failure opens the dialog, including a timeout or a server error status.
                openDialog();

                Log.d("Error.Response", "Error");
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Log.d("g", "Alex= " + MainActivity.androidId);


                Map<String, String> params = new HashMap<>();
                // Reads the static id that MainActivity.onCreate sets from
                // Settings.Secure.ANDROID_ID.
                params.put("uuid", MainActivity.androidId);
                params.put("phone_type","android");
                return params;
            }

        };

        requestQueue.add(request);

    }

    /**
     * Shows a fixed message with one positive button. Tapping the button dismisses the dialog and
     * shows a long toast; nothing is retried.
     */
    public void openDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("\u0626\u0647\u200c\u0645 \u0628\u0647\u200c\u0634\u0647\u200c \u067e\u06ce\u0648\u06cc\u0633\u062a\u06cc \u0628\u0647\u200c \u0626\u06cc\u0646\u062a\u0647\u200c\u0631\u0646\u06ce\u062a\u0647\u200c");
        builder.setPositiveButton("\u0628\u0627\u0634\u0647\u200c", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {


                Toast.makeText(Images.this, "\u062a\u0643\u0627\u06cc\u0647\u200c \u0626\u06cc\u0646\u062a\u0647\u200c\u0631\u0646\u06ce\u062a\u0647\u200c\u0643\u0647\u200c\u062a \u0628\u0643\u0647\u200c\u0631\u0647\u200c\u0648\u0647\u200c \u0648 \u062c\u0627\u0631\u06ce\u0643\u06cc \u062a\u0631 \u0647\u0647\u200c\u0648\u06b5 \u0628\u062f\u0647\u200c", Toast.LENGTH_LONG).show();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new ad object is made on every resume, so each return to this screen requests a fresh
        // interstitial. onCreate does not create one.
        mInterstitialAd = new InterstitialAd(Images.this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }
}

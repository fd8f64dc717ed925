/*
 * Home screen that shows eight fixed tiles in a two-column grid, each tile opening another screen.
 * onCreate first stores the device's ANDROID_ID in the static androidId, which Images and
 * Top10Food later post to the server, and starts OneSignal before setting the layout. MainAdapter
 * reports tile taps to OnItemClick with the tile's position, and that position alone picks the
 * target screen. The static block loads the "native-lib" library when the class is first
 * initialized.
 */
package com.dorridor.xwardn;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.OneSignal;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements MainAdapter.OnItemClickListener {
    /**
     * Public and static so other screens can read it without an intent extra. It stays null until
     * onCreate runs.
     */
    public  static String androidId;
    private static int SPLASH_TIME_OUT = 4000;

    private RecyclerView mRecyclerView;

    private MainAdapter mainAdapter;

    private ArrayList<Main_items> mainArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before anything else in onCreate, so the id is set before any screen reachable from
        // here can need it.
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        OneSignal.startInit(this).init();

        Log.d("g", "Tessst" + androidId);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_items);

        mRecyclerView = findViewById(R.id.rv);

        // Two columns, so the eight tiles fill four rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mainArray = new ArrayList<>();
        // List order matters: each entry's position decides both the drawable MainAdapter shows
        // and the screen OnItemClick opens. The strings themselves are only logged by the adapter.
        mainArray.add(new Main_items("f06.jpg"));
        mainArray.add(new Main_items("drawable/f01.jpg"));
        mainArray.add(new Main_items("f02.jpg"));
        mainArray.add(new Main_items("f03.jpg"));
        mainArray.add(new Main_items("f04.jpg"));
        mainArray.add(new Main_items("f05.jpg"));
        mainArray.add(new Main_items("f07.jpg"));
        mainArray.add(new Main_items("f08.jpg"));

        mainAdapter = new MainAdapter(this, mainArray);
        mRecyclerView.setAdapter(mainAdapter);

        mainAdapter.SetOnItemClickListener(this);


    }

    @Override
    public void OnItemClick(int position) {
        // Positions 0 to 7 map to Category, Images, YoutubeVideo, Users, Top10Food, SendPic, More
        // and SocialMedia. Any other position opens nothing.
        if (position == 0) {

            Intent detailIntent = new Intent(this, Category.class);

            startActivity(detailIntent);
        } else if (position == 1) {

            Intent detailIntent = new Intent(this, Images.class);

            startActivity(detailIntent);
        } else if (position == 2) {

            Intent detailIntent = new Intent(this, YoutubeVideo.class);

            startActivity(detailIntent);

        } else if (position == 3) {

            Intent detailIntent = new Intent(this, Users.class);

            startActivity(detailIntent);

        }else if (position == 4) {

            Intent detailIntent = new Intent(this, Top10Food.class);

            startActivity(detailIntent);

        }else if (position == 5) {

            Intent detailIntent = new Intent(this, SendPic.class);

            startActivity(detailIntent);

        }else if (position == 6) {
            Intent detailIntent = new Intent(this, More.class);

            startActivity(detailIntent);

        }else if (position == 7) {

        Intent detailIntent = new Intent(this, SocialMedia.class);

        startActivity(detailIntent);

    }



    }




    static {
        // Runs once, when the class is first initialized. If the library cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError at that point.
        System.loadLibrary("native-lib");
    }
}

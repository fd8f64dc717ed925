/*
 * Screen opened by the home-grid tile at position 5. Its onCreate only sets the activity_send_pic
 * layout and loads no data or ads.
 */
package com.dorridor.xwardn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SendPic extends AppCompatActivity {


    private AdView mAdView;

    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_pic);
    }


}

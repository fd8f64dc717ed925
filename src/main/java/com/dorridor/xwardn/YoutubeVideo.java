/*
 * Runs no code past creation: after AppCompat's set-up in super.onCreate it inflates its layout
 * and reads nothing from the intent that started it.
 */
package com.dorridor.xwardn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Static screen opened from a home tile; everything shown comes from the activity_youtube_video layout.
 */
public class YoutubeVideo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video);
    }
}

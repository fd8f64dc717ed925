/*
 * Shows a static screen by inflating the about layout when the activity is created, and keeps no
 * state of its own.
 */
package com.dorridor.xwardn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}

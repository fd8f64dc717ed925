/*
 * Screen that only sets the activity_pic_detail layout. It reads no intent extras and keeps no
 * state.
 */
package com.dorridor.xwardn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PicDetail extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detail);
    }
}

// Stand-in for Google Mobile Ads' banner view: an empty view that never has an ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service is reached, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}

// Stand-in for Google Mobile Ads' start-up call: there is no ad service to initialise.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * The real call starts the ads SDK; this one does nothing.
     */
    public static void initialize(Context context, String applicationId) {
    }
}

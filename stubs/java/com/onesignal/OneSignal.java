// Stand-in for the OneSignal push service: there is no push server here, so start-up registers nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        /**
         * The real init() registers the device with the OneSignal push service; this one does
         * nothing.
         */
        public void init() {
        }
    }
}

// Stand-in for the Google Mobile Ads SDK, which is not served here: it reaches no ad network.
// Loading marks an ad ready; showing logs it and uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ready at once here, whereas the real SDK loads an ad asynchronously over the network.
     */
    public void loadAd(AdRequest adRequest) {
        this.loaded = true;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "interstitial ad shown");
        this.loaded = false;
    }
}

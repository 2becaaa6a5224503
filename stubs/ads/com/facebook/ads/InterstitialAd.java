// Stand-in for the ad SDK com.facebook.ads, which no registry here serves: a full-screen ad that never loads,
// since no ad is ever served.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    /**
     * The listener is dropped here, so none of its callbacks ever runs; the SDK keeps it.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}

// Stand-in for the ad SDK com.facebook.ads, which no registry here serves: a banner view that never fills,
// since no ad is ever served.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * Both placementId and adSize are ignored here; the SDK uses them to request the banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}

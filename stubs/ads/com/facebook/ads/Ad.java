// Stand-in for the ad SDK com.facebook.ads, which no registry here serves: an ad, as the listeners receive it.
package com.facebook.ads;

/**
 * The SDK's Ad declares methods such as loadAd and destroy; this one declares none.
 */
public interface Ad {
}

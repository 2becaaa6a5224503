// Stand-in for the ad SDK com.facebook.ads, which no registry here serves: a banner's size.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}

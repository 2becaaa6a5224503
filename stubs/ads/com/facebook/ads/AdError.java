// Stand-in for the ad SDK com.facebook.ads, which no registry here serves: an ad request's error.
package com.facebook.ads;

/**
 * The SDK's AdError carries an error code and message; this one carries nothing.
 */
public class AdError {
}

/* Stand-in for Google Mobile Ads (not served): ads load nothing here. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
  /** A banner's size; the stand-in shows no banner, so it holds none. */
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    return new AdSize();
  }
}

/* Stand-in for Google Mobile Ads (not served): ads load nothing here. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

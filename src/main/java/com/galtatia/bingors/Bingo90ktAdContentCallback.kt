/*
 * Clears the activity's interstitial ad reference once the ad is dismissed or fails to show, so
 * that ad object is not shown again.
 */
package com.galtatia.bingors

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class Bingo90ktAdContentCallback(private val activity: Bingo90kt) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        this.activity.interstitialAd = null
    }

    public override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        this.activity.interstitialAd = null
    }

    /**
     * Showing the ad changes nothing; the reference stays set until dismissal or failure.
     */
    public override fun onAdShowedFullScreenContent() {
    }
}

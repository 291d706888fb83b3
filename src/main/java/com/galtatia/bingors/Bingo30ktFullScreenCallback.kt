/*
 * Clears the Bingo30kt interstitialAd field whenever a full-screen ad is dismissed or fails to
 * show.
 */
package com.galtatia.bingors

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class Bingo30ktFullScreenCallback internal constructor(
    private val activity: Bingo30kt
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.interstitialAd = null
    }

    /**
     * Showing leaves the reference set; only dismissal or failure clears it.
     */
    override fun onAdShowedFullScreenContent() {
    }
}

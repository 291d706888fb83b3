/* Stand-in for Google Mobile Ads (not served): ads load nothing here. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain empty view; loadAd reports that no ad was loaded. */
public class AdView extends View {
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(AdSize adSize) {
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /** No ad is ever shown: the view takes no room unless its parent fixes its size. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
  }

  public void loadAd(AdRequest request) {
    if (adListener != null) {
      adListener.onAdFailedToLoad(new LoadAdError("no ads in this build"));
    }
  }

  public void destroy() {
  }
}

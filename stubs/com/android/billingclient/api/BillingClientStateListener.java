/* Stand-in for Google Play Billing (not served): nothing is ever paid here. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();
}

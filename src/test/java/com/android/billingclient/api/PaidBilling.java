package com.android.billingclient.api;

import org.json.JSONException;

/** Test code only: lets the billing stand-in own a paid, acknowledged purchase. */
public final class PaidBilling {
  public static void own(String productId) throws JSONException {
    BillingClient.owned.add(new Purchase("{\"productId\":\"" + productId
        + "\",\"purchaseState\":1,\"acknowledged\":true}", ""));
  }

  public static void reset() {
    BillingClient.owned.clear();
  }
}

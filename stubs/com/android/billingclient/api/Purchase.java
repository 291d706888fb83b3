/* Stand-in for Google Play Billing (not served): nothing is ever paid here. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store describes it, in JSON. */
public class Purchase {
  public static final class PurchaseState {
    public static final int PURCHASED = 1;
  }

  private final String json;
  private final JSONObject parsed;

  public Purchase(String json, String signature) throws JSONException {
    this.json = json;
    this.parsed = new JSONObject(json);
  }

  public int getPurchaseState() {
    return parsed.optInt("purchaseState");
  }

  public boolean isAcknowledged() {
    return parsed.optBoolean("acknowledged");
  }

  public String getPurchaseToken() {
    return parsed.optString("purchaseToken");
  }

  public String getOrderId() {
    return parsed.optString("orderId");
  }

  public long getPurchaseTime() {
    return parsed.optLong("purchaseTime");
  }

  @Override
  public String toString() {
    return "Purchase. Json: " + json;
  }
}

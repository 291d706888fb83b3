/* Stand-in for Google Play Billing (not served): nothing is ever paid here. */
package com.android.billingclient.api;

/** A product as listed: named by its id, at a plain price (there is no store to price it). */
public class ProductDetails {
  private final String productId;

  ProductDetails(String productId) {
    this.productId = productId;
  }

  public String getProductId() {
    return productId;
  }

  public String getName() {
    return productId;
  }

  public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
    return new OneTimePurchaseOfferDetails();
  }

  public static class OneTimePurchaseOfferDetails {
    public String getFormattedPrice() {
      return "0.99 €";
    }
  }
}

/* Stand-in for Google Play Billing (not served): nothing is ever paid here. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Connects at once; lists each product asked for; no purchase is owned, and a purchase flow ends
 * cancelled. Owned purchases would come from the store, which this stand-in does not have.
 */
public class BillingClient {
  public static final class ProductType {
    public static final String INAPP = "inapp";
  }

  public static final class BillingResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_ALREADY_OWNED = 7;
  }

  static final List<Purchase> owned = new ArrayList<>();

  private final PurchasesUpdatedListener listener;
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public static class Builder {
    private PurchasesUpdatedListener listener;

    public Builder enablePendingPurchases(PendingPurchasesParams params) {
      return this;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  public boolean isReady() {
    return ready;
  }

  public void startConnection(BillingClientStateListener stateListener) {
    ready = true;
    // The setup callback runs inside this call, before it returns, where the real client reports
    // the connection later.
    stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
  }

  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
    responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(owned));
  }

  public void queryProductDetailsAsync(QueryProductDetailsParams params,
      ProductDetailsResponseListener responseListener) {
    List<ProductDetails> details = new ArrayList<>();
    for (QueryProductDetailsParams.Product product : params.productList) {
      // Makes one entry per requested id, whatever its type, where Play returns only the products
      // it knows.
      details.add(new ProductDetails(product.productId));
    }
    responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
  }

  /** The flow ends at once: already owned if the product is owned, else cancelled. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
    for (Purchase purchase : owned) {
      if (purchase.toString().contains(productId)) {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned"), null);
        return new BillingResult(BillingResponseCode.OK, "");
      }
    }
    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "No store in this build"), null);
    return new BillingResult(BillingResponseCode.OK, "");
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params,
      AcknowledgePurchaseResponseListener responseListener) {
    // Reports OK for any token, where Play answers for the purchase that the token names.
    responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
  }
}

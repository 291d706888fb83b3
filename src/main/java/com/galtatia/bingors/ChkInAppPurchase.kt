/*
 * Checks the user's one-time in-app purchases with Play Billing and a remote verification
 * endpoint, then records premium status on the device and in PantallaSeleccion.viewModel.
 * Construction builds the billing client and connects only when there is internet; a successful
 * setup queries owned purchases. Already acknowledged purchases go to checkToken, and
 * unacknowledged ones go to verifyPurchase, which acknowledges a purchase once the server calls it
 * valid. An empty purchase list resets premium to false. Results are posted with runOnUiThread, so
 * context must be an Activity.
 */
package com.galtatia.bingors

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.galtatia.bingors.databinding.DialogGraciasBinding

import org.json.JSONObject

class ChkInAppPurchase(context: Context, desdedonde: String) {
    /**
     * Stays null when there was no connection at construction; compruebaCompras, verifyPurchase
     * and connectToGooglePlayBilling dereference it with !!, so they need init to have built it.
     */
    private var billingClient: BillingClient? = null
    var context: Context = context

    init {
        // With no network there is no client and no connection, so nothing is checked and the
        // stored premium state is left as it was.
        if (Utils.isInternetConnection(context)) {
            billingClient = BillingClient.newBuilder(this.context)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                // purchase updates are not handled here
                .setListener { _, _ -> }
                .build()
            // The connection is asynchronous; BillingConnectionListener receives the outcome.
            connectToGooglePlayBilling()
        }
    }

    /**
     * Runs only after a billing setup that returned response code 0, and handles the result only
     * when the query also returns 0.
     */
    private fun compruebaCompras(desdedonde: String) {
        val billingClient2 = billingClient!!
        billingClient2.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { billingResult, list ->
            if (billingResult.getResponseCode() == 0) {
                if (!list.isEmpty()) {
                    // Only purchases in state 1 are handled, each along exactly one path:
                    // acknowledged ones are rechecked, unacknowledged ones are verified and then
                    // acknowledged. Other states are skipped.
                    list.forEach {
                        if (it.getPurchaseState() == 1 && it.isAcknowledged()) {
                            checkToken(it, "compruebacomprasCL")
                        }
                        if (it.getPurchaseState() == 1 && !it.isAcknowledged()) {
                            verifyPurchase(it)
                        }
                    }
                } else {
                    // With no owned purchases, it stores 0 for the device and clears premium. The
                    // view-model calls are guarded, so a null viewModel only prints a stack trace.
                    Utils.grabarDevice(context, 0)
                    (context as Activity).runOnUiThread {
                        try {
                            PantallaSeleccion.viewModel!!.setPremium(false)
                            PantallaSeleccion.viewModel!!.setDataChangedPremium(true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the token, order id and purchase time as a Volley POST (method 1), and acknowledges
     * the purchase only when the JSON reply has isValid true. A reply that is not JSON, or one
     * without isValid, throws inside the try and is only printed.
     */
    private fun verifyPurchase(purchase: Purchase) {
        val rp1 = StringRequest(1, "https://billing.example/verifyPurchases?purchaseToken=" + purchase.getPurchaseToken() + "&orderId=" + purchase.getOrderId() + "&purchaseTime=" + purchase.getPurchaseTime() + "&app=" + "BRS", Response.Listener<String> { response ->
            try {
                if (JSONObject(response).getBoolean("isValid")) {
                    val subReq = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build()
                    val billingClient2 = billingClient!!
                    // The acknowledgement result arrives on a billing callback. Only code 0 grants
                    // premium, stores 1 and shows the thank-you dialog, and all of this is posted
                    // to the UI thread because it creates views.
                    billingClient2.acknowledgePurchase(subReq) { billingResult ->
                        if (billingResult.getResponseCode() == 0) {
                            (context as Activity).runOnUiThread(Runnable {
                                PantallaSeleccion.viewModel!!.setPremium(true)
                                PantallaSeleccion.viewModel!!.setDataChangedPremium(true)
                                Utils.grabarDevice(context, 1)
                                val dialogo = Dialog(context)
                                val binding = DialogGraciasBinding.inflate(LayoutInflater.from(context))
                                dialogo.setContentView(binding.root)
                                binding.tvGracias.text = context.getResources().getString(R.string.comprar_gracias)
                                binding.buttonOk.setOnClickListener(View.OnClickListener { dialogo.dismiss() })
                                dialogo.show()
                            })
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener { })
        // Each call creates a new request queue.
        Volley.newRequestQueue(context).add(rp1)
    }

    /**
     * Revalidates an already acknowledged purchase with the server. A valid reply grants premium
     * only when productId is quitar_ads. An invalid reply stores 0 and removes premium whatever
     * the product. The changed flag is then set either way.
     */
    fun checkToken(purchase: Purchase, desdedonde: String) {
        val rp1 = StringRequest(1, "https://billing.example/checkToken?purchaseToken=" + purchase.getPurchaseToken() + "&orderId=" + purchase.getOrderId() + "&purchaseTime=" + purchase.getPurchaseTime() + "&app=" + "BRS", Response.Listener<String> { response ->
            val jSON: JSONObject
            val fdPurchases: String
            // A reply that is not JSON, or a Purchase string with no brace (indexOf gives -1, so
            // substring throws), ends the listener before any state changes.
            try {
                jSON = JSONObject(response)
                // the purchase JSON starts at the first brace of Purchase.toString()
                fdPurchases = purchase.toString().substring(purchase.toString().indexOf("{"))
            } catch (e: Exception) {
                e.printStackTrace()
                return@Listener
            }
            // Anything thrown here is swallowed, including a missing key or a null viewModel.
            // Because of that, grabarDevice may already have run when a later view-model call
            // fails.
            try {
                val jSONPurchase = JSONObject(fdPurchases)

                if (jSON.getBoolean("isValid")) {
                    if (jSONPurchase.getString("productId") == "quitar_ads") {
                        Utils.grabarDevice(context, 1)
                        PantallaSeleccion.viewModel!!.setPremium(true)
                    }
                } else {
                    Utils.grabarDevice(context, 0)
                    PantallaSeleccion.viewModel!!.setPremium(false)
                }
                PantallaSeleccion.viewModel!!.setDataChangedPremium(true)
            } catch (t: Throwable) {
            }
        }, Response.ErrorListener { })
        Volley.newRequestQueue(this.context).add(rp1)
    }

    private fun connectToGooglePlayBilling() {
        val billingClient2 = billingClient!!
        billingClient2.startConnection(BillingConnectionListener())
    }

    private inner class BillingConnectionListener : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Any setup result other than code 0 skips the purchase check and leaves premium state
            // untouched.
            if (billingResult.getResponseCode() == 0) {
                try {
                    // Only exceptions thrown synchronously while starting the query are caught
                    // here; the async callback runs later.
                    this@ChkInAppPurchase.compruebaCompras("CL onBillingSetupFinished")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        override fun onBillingServiceDisconnected() {
            // Every disconnection starts a new connection, and a later successful setup runs the
            // purchase check again.
            this@ChkInAppPurchase.connectToGooglePlayBilling()
        }
    }

}

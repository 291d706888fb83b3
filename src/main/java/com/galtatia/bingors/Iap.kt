/*
 * Sells one in-app product through Google Play Billing and unlocks premium once a remote server
 * accepts the purchase. onCreate builds the shared billingClient with this activity as its
 * purchase listener and connects. A good connection rechecks owned purchases and fills the
 * RecyclerView with the product's details. A row click launches the Play purchase flow, whose
 * result arrives in onPurchasesUpdated. A new, unacknowledged purchase hides the list, waits three
 * seconds, then goes to verifyPurchase. That method asks the server, acknowledges on success,
 * marks premium in PantallaSeleccion.viewModel and Utils.grabarDevice, and closes with RESULT_OK.
 */
package com.galtatia.bingors

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.galtatia.bingors.databinding.ActivityIapBinding
import com.galtatia.bingors.databinding.DialogGraciasBinding
import com.google.common.collect.ImmutableList
import org.json.JSONObject

/**
 * Implementing PurchasesUpdatedListener and passing this to setListener is what routes every
 * billing-flow result into onPurchasesUpdated.
 */
class Iap: AppCompatActivity(), PurchasesUpdatedListener {
    private lateinit var skuAdapterRecycler: SkusAdapter
    lateinit var binding: ActivityIapBinding
    /**
     * Position of the last clicked row. verifyPurchase only swaps in the comprar_gracias text when
     * it is 0; otherwise the dialog keeps its layout text.
     */
    var itemComprado = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView adds content, or Android throws, so
        // it stays above the inflate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        binding = ActivityIapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Oculto la barra de estado.
        if (Build.VERSION.SDK_INT >= 30) {
            window.insetsController?.hide(WindowInsets.Type.statusBars());
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = resources.getString(R.string.comprar_ispremium_title);
        
        // Cogemos el controlador e instanciamos el cliente
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this).build()
        // billingClient is lateinit and is only assigned just above, so connecting any earlier
        // would throw UninitializedPropertyAccessException.
        connectToGooglePlayBilling()
    }

    /**
     * Queries Play for the details of myproductID as an INAPP product. Only that one ID is
     * requested, so on OK the list holds at most that product, and an empty list leaves the
     * RecyclerView without an adapter. The callback may run off the main thread, so the view work
     * goes through runOnUiThread.
     */
    private fun getProductDetails() {
        val productList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(myproductID)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult,
                                                                            productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for(rProd in productDetailsList) {
                    skuAdapterRecycler = SkusAdapter(this, productDetailsList)
                    runOnUiThread {
                        binding.rvSkus.layoutManager = LinearLayoutManager(this)
                        binding.rvSkus.adapter = skuAdapterRecycler
                        // The click listener is set on SkusAdapter itself, not on the adapter
                        // instance. Each loop pass replaces it, so a click buys the rProd captured
                        // by the last pass.
                        SkusAdapter.setOnItemClickListener(object : SkusAdapter.ClickListener {
                            override fun onItemClick(position: Int, v: View?) {
                                // The position is stored before buying so the thanks dialog can
                                // choose its text after verification finishes.
                                itemComprado = position
                                purchase(rProd)
                            }

                            override fun onItemLongClick(position: Int, v: View?) {}
                        })
                    }
                }
            }
        }
    }

    /**
     * Shared by every billing call in this class. purchase() replaces it with a fresh client when
     * it is not ready, and later calls use that replacement.
     */
    private lateinit var billingClient: BillingClient
    /**
     * With a ready client the flow launches at once. Otherwise a new client is built and connected
     * first: it launches on OK and shows the debug message otherwise. A disconnect hands over to
     * connectToGooglePlayBilling, which reconnects and reloads the purchases and products.
     */
    fun purchase(productDetails: ProductDetails?) {
        if(billingClient.isReady) {
            initiatePurchase(productDetails)
        } else {
            billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .setListener(this).build()
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        initiatePurchase(productDetails)
                    } else {
                        Toast.makeText(applicationContext, "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show()
                    }
                }
                override fun onBillingServiceDisconnected() {
                    connectToGooglePlayBilling()
                }
            })
        }
    }


    /**
     * After a successful setup it rechecks owned purchases before loading the products. A non-OK
     * setup result does nothing, while a disconnect calls this method again to reconnect.
     */
    private fun connectToGooglePlayBilling() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    compruebaCompras("connectToGooglePlayBilling")
                    getProductDetails()
                }
            }
            override fun onBillingServiceDisconnected() {
                connectToGooglePlayBilling()
            }
        })
    }

    /**
     * Opens the Play purchase sheet for rProd. The outcome is delivered to onPurchasesUpdated, not
     * returned here. A null rProd makes the !! throw a NullPointerException.
     */
    private fun initiatePurchase(rProd: ProductDetails?) {
        val productList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(myproductID)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
        val productDetailsParamsList = ImmutableList.of(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                .setProductDetails(rProd!!)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * A purchase that succeeds, fails or is cancelled all land here. OK with a purchase list leads
     * to verification, while the other codes only show a message or grant the item already owned.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for(purchase in purchases) {
                // Only purchased, not-yet-acknowledged items are verified. Pending purchases, or
                // ones already acknowledged, fall through without any change.
                if(purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if(!purchase.isAcknowledged) {
                        binding.tvCompraPremium2.visibility = View.INVISIBLE
                        binding.rvSkus.visibility = View.INVISIBLE
                        binding.textViewInfo1.visibility = View.INVISIBLE
                        binding.textViewInfo2.visibility = View.INVISIBLE
                        binding.textViewInfo3.visibility = View.INVISIBLE
                        binding.llEspera.visibility = View.VISIBLE
                        // The decoy request goes out right away. The real verification starts only
                        // when the 3000 ms timer finishes, and its one-second ticks do nothing.
                        verifyPurchaseFake()
                        object : CountDownTimer(3000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                            }
                            override fun onFinish() {
                                verifyPurchase(purchase)
                            }
                        }.start()
                    }
                }
            }
        } else if(billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(applicationContext, resources.getString(R.string.comprar_cancelada), Toast.LENGTH_SHORT).show()
        } else if(billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(applicationContext, resources.getString(R.string.comprar_yacomprado), Toast.LENGTH_SHORT).show()
            // Play reports the item as already owned, so premium is granted locally without a
            // server check. The !! throws if PantallaSeleccion.viewModel is null.
            Utils.grabarDevice(this, 1)
            PantallaSeleccion.viewModel!!.setPremium(true)
            PantallaSeleccion.viewModel!!.setDataChangedPremium(true)
        } else {
            Toast.makeText(applicationContext, "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sends the token, order ID and purchase time as query parameters and expects JSON with a
     * boolean isValid. Non-JSON or a missing key throws JSONException, which is caught and
     * printed. If isValid is false, or the network call fails (its listener is empty), nothing
     * happens and the wait layout stays visible.
     */
    private fun verifyPurchase(purchase: Purchase) {
        val context = this
        val url = "https://purchases.example/verifyPurchases?purchaseToken=" + purchase.purchaseToken +"&orderId="+purchase.orderId+ "&purchaseTime="+purchase.purchaseTime+"&app=BRS"
        val stringRequest = StringRequest(Request.Method.POST, url,
                { response ->
                    try {
                        val jsonObject = JSONObject(response)
                        val isValid = jsonObject.getBoolean("isValid")
                        if (isValid) {
                            val ackPurchase = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                            // Premium is granted only after Play confirms the acknowledgement.
                            // That callback is not tied to the UI thread, so the dialog and
                            // view-model work go through runOnUiThread.
                            billingClient.acknowledgePurchase(ackPurchase) { billingResult ->
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    runOnUiThread {
                                        PantallaSeleccion.viewModel!!.setPremium(true)
                                        PantallaSeleccion.viewModel!!.setDataChangedPremium(true)
                                        Utils.grabarDevice(context, 1)
                                        val dialog = Dialog(context)
                                        val bindingdg =
                                            DialogGraciasBinding.inflate(layoutInflater)

                                        dialog.setContentView(bindingdg.root)
                                        if(itemComprado == 0) bindingdg.tvGracias.text = resources.getString(R.string.comprar_gracias)
                                        bindingdg.buttonOk.setOnClickListener {
                                            dialog.dismiss()
                                            // RESULT_OK is set before finish so the calling screen
                                            // learns that the purchase completed.
                                            setResult(RESULT_OK, Intent())
                                            this@Iap.finish()
                                        }
                                        dialog.show()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                { })
        // Each call creates its own Volley queue for this one request.
        val queue = Volley.newRequestQueue(this)
        queue.add(stringRequest)
    }

    /**
     * Posts to the same endpoint with values from Utils.crearFake and a fixed purchaseTime. The
     * reply is parsed only to catch bad JSON and is then discarded, so it changes no state.
     */
    private fun verifyPurchaseFake() {
        val url = "https://purchases.example/verifyPurchases?purchaseToken=" + Utils.crearFake(true) +"&orderId="+Utils.crearFake(false)+ "&purchaseTime=1600000000000&app=BRS"
        val stringRequest = StringRequest(Request.Method.POST, url,
                { response ->
                    try {
                        JSONObject(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                { })
        Volley.newRequestQueue(this).add(stringRequest)
    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and just closes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Lists the owned INAPP purchases. If any exist, it sends the decoy request and, three seconds
     * later, records premium with Utils.grabarDevice for each purchased and acknowledged one. With
     * an empty list the timer still runs but the loop does nothing. This path does not touch the
     * view model.
     */
    private fun compruebaCompras(desdedonde: String) {
        val context = this
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()) {billingResult, purchases ->
            if(purchases.isNotEmpty()) verifyPurchaseFake()
            object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }
                override fun onFinish() {
                    for(purchase in purchases) {
                        if(purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            if(purchase.isAcknowledged) {
                                val sresult = purchase.toString()
                                // The product is matched by a substring search of the purchase's
                                // string form rather than by its product list.
                                if (sresult.contains(myproductID)) {
                                    Utils.grabarDevice(context, 1)
                                }
                            }
                        }
                    }
                }
            }.start()
        }
    }

    companion object {
        /**
         * The single product ID used for the details query, the purchase flow and the
         * owned-purchase check.
         */
        private const val myproductID = "quitar_ads"
    }
}

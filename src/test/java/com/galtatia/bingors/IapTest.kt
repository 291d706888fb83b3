/*
 * Drives the purchase screen Iap under Robolectric. tapThePrice lays out the product list, checks
 * that the first row is quitar_ads, clicks its price and returns the latest toast. Each test then
 * reads the device flag through Utils.leerDevice. PantallaSeleccion.viewModel gets a new
 * SharedViewModel before each test, and PaidBilling is reset after each one so that an owned
 * product from one test does not reach the next.
 */
package com.galtatia.bingors

import android.os.Looper
import com.android.billingclient.api.PaidBilling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IapTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun launcherViewModel() {
        PantallaSeleccion.viewModel = SharedViewModel()
    }

    @After
    fun unpaid() {
        PaidBilling.reset()
    }

    private fun tapThePrice(): String {
        Robolectric.buildActivity(Iap::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val iap = controller.get()
            // The RecyclerView is measured and laid out by hand so that
            // findViewHolderForAdapterPosition(0) has a bound row to return. Without this it
            // returns null and the cast throws.
            iap.binding.rvSkus.measure(0, 0)
            iap.binding.rvSkus.layout(0, 0, 800, 400)
            val row = iap.binding.rvSkus.findViewHolderForAdapterPosition(0) as SkusAdapter.SkuViewHolder
            assertEquals("quitar_ads", row.binding.tvrvItemName.text)
            row.binding.buttonrvItemPrice.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }
    }

    @Test
    fun aPurchaseOverTheStandInEndsCancelledAndLeavesTheUserFree() {
        assertEquals(context.getString(R.string.comprar_cancelada), tapThePrice())
        assertEquals(0, Utils.leerDevice(context))
    }

    @Test
    fun anAlreadyOwnedPurchaseMakesTheUserPremium() {
        PaidBilling.own("quitar_ads")
        assertEquals(context.getString(R.string.comprar_yacomprado), tapThePrice())
        assertEquals(1, Utils.leerDevice(context))
    }
}

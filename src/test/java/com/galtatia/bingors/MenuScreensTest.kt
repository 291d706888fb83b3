/*
 * Checks three screens reached from the settings menu. WebViewActivity must load the asset page
 * named in its html extra. AboutActivity must show the version and a free or premium label taken
 * from the stored device flag. descargacartonesrs must open the cards URL and hide its print
 * section when mostrarimprimir is 0. The start helper puts each extra as a String and runs the
 * activity through setup before returning it.
 */
package com.galtatia.bingors

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Starts the screen as SettingsActivity does, with the extras its menu item passes. */
    private fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(context, cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        // setup runs create, start and resume, so the returned activity's views are ready to
        // query.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun webViewLoadsTheAssetPageNamed() {
        for (page in listOf("es_eula.html", "fr_voces.html")) {
            val web = start(WebViewActivity::class.java, "html" to page).requireViewById<WebView>(R.id.webviewCartones)
            // The page must be loaded from the app's assets under exactly the name that was
            // passed.
            assertEquals("file:///android_asset/$page", shadowOf(web).lastLoadedUrl)
            // page.take(2) is the language prefix of the file name, for example fr for
            // fr_voces.html, and the page's html lang attribute must match it.
            assertTrue(page, context.assets.open(page).reader().readText().contains("<html lang=\"${page.take(2)}\">"))
        }
    }

    @Test
    fun aboutShowsVersionAndPremiumState() {
        for ((flag, state) in listOf(0 to R.string.menu_free, 1 to R.string.menu_premium)) {
            Utils.grabarDevice(context, flag)
            val about = start(AboutActivity::class.java)
            assertEquals("Version 2.3.6", about.requireViewById<TextView>(R.id.textViewVersion).text.toString())
            assertEquals(context.getString(state), about.requireViewById<TextView>(R.id.textViewPremium).text.toString())
        }
        // The flag goes back to 0 so that the premium state written in the loop does not carry
        // into later tests.
        Utils.grabarDevice(context, 0)
    }

    @Test
    fun getCardsOpensTheUrlAndShowsThePrintPartOnlyWhenAsked() {
        val print = start(descargacartonesrs::class.java, "mostrarimprimir" to "1")
        val button = print.requireViewById<View>(R.id.buttonURL)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        // nextStartedActivity pops the intent that the click sent, so the checks below see the
        // view request for the cards URL.
        val sent = shadowOf(print).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals(Uri.parse(context.getString(R.string.get_cartones_url1)), sent.data)

        val noPrint = start(descargacartonesrs::class.java, "mostrarimprimir" to "0")
        for (id in listOf(R.id.textViewDonde, R.id.textViewPrint, R.id.buttonURL, R.id.view1h)) {
            assertEquals(View.GONE, noPrint.requireViewById<View>(id).visibility)
        }
    }
}

/*
 * Exercises the game selection screen PantallaSeleccion: its four game buttons, a premium label
 * that follows the device flag, and a purchase check that clears that flag. Before each test the
 * helper's static instance field is emptied by reflection, so that getInstance builds a new helper
 * over the current application's database.
 */
package com.galtatia.bingors

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PantallaSeleccionTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun newDatabaseEachTest() {
        // getInstance keeps one helper for the process; each test has a new application.
        BingorsDatabaseHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun eachGameButtonStartsItsGame() {
        Robolectric.buildActivity(PantallaSeleccion::class.java).setup().use { controller ->
            val activity = controller.get()
            for ((id, game) in listOf(R.id.button30bolas to Bingo30::class, R.id.imageViewBola75 to Bingo75::class,
                    R.id.ll80bolas to Bingo80kt::class, R.id.button90bolas to Bingo90::class)) {
                activity.findViewById<View>(id)!!.performClick()
                // nextStartedActivity removes each intent as it is read, so each pass of the loop
                // checks only the activity that its own click started.
                assertEquals(game.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun thePremiumLabelFollowsTheFlag() {
        // Not the first run, so onCreate does not check the purchases (onResume may, by chance).
        BingorsDatabaseHelper.getInstance(context).setConfig()
        for ((flag, visibility) in listOf(1 to View.VISIBLE, 0 to View.GONE)) {
            Utils.grabarDevice(context, flag)
            // Only create runs here, so onResume is not invoked and the label reflects the flag
            // exactly as written.
            Robolectric.buildActivity(PantallaSeleccion::class.java).create().use { controller ->
                assertEquals(visibility, controller.get().findViewById<View>(R.id.textViewPremium)!!.visibility)
            }
        }
    }

    @Test
    fun thePurchaseCheckOverTheUnpaidStoreLeavesNoPremium() {
        // The flag is written as 1 first, so reading 0 after idling shows that the purchase check
        // ran and cleared it.
        Utils.grabarDevice(context, 1)
        Robolectric.buildActivity(PantallaSeleccion::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, Utils.leerDevice(context))
            assertEquals(View.GONE, controller.get().findViewById<View>(R.id.textViewPremium)!!.visibility)
        }
    }
}

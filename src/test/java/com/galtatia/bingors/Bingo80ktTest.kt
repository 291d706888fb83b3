/*
 * Robolectric tests run the 80-ball activity Bingo80kt through its view binding. Before building
 * the activity, each test sets a fixed list of columns in row _id=1 of bingo80 to fixed values and
 * then lays its own values over them. When voice is on, the draw button stays off until the
 * text-to-speech progress listener reports the "enable_sacar_bola" utterance done. Those tests
 * therefore call onDone themselves before advancing the looper. Drawn balls are found through the
 * tag "1" on the number cells tvN1..tvN80.
 */
package com.galtatia.bingors

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land")
class Bingo80ktTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Writes the settings into row _id=1 of bingo80, as SettingsActivity does. */
    private fun settings(vararg values: Pair<String, Int>) {
        // Only the listed columns of row 1 change, written through the shared helper from
        // getInstance.
        val row = ContentValues()
        for ((column, value) in values) row.put(column, value)
        BingorsDatabaseHelper.getInstance(context).writableDatabase.update("bingo80", row, "_id=1", null)
    }

    /** Starts the game as the launcher does, with manual draw, no voice, no prizes but bingo. */
    private fun start(vararg values: Pair<String, Int>): Bingo80kt {
        // Each of these columns is pinned first; *values comes last, so a pair for the same column
        // replaces the fixed value.
        settings("bjuegoautomatico" to 0, "bcantarlosnumeros" to 0, "bsonidosadicionales" to 0,
            "bcantarcolorcolumna" to 0, "brepetirnumero" to 0, "bcantar1en1" to 0, "scanqr" to 0,
            "bballstostop" to 0, "positionSeekBar" to 2, "bsejuega1linea" to 0, *values)
        return Robolectric.buildActivity(Bingo80kt::class.java, Intent(context, Bingo80kt::class.java)).setup().get()
    }

    /**
     * The default of 0 runs only what is due now.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The tagged balls in ascending order, not draw order.
     */
    private fun marked(activity: Bingo80kt) = (1..80).filter { n ->
        activity.findViewById<View>(activity.resources.getIdentifier("tvN$n", "id", activity.packageName))!!.tag == "1"
    }

    /**
     * Builds the expected strip, giving one-digit numbers an extra space: ["7", "42"] gives the
     * label followed by " -  7 - 42".
     */
    private fun strip(numbers: List<String>) =
        context.getString(R.string.lastnumbers) + numbers.joinToString("") { if (it.length == 1) " -  $it" else " - $it" }

    @Test
    fun drawingByHandCallsEachBallOnceAndShowsIt() {
        // Only number speech is on, so spokenTextList holds nothing but ball numbers and can be
        // parsed as ints.
        val activity = start("bcantarlosnumeros" to 1)
        val b = activity.binding
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        repeat(80) {
            // The draw button must be on before each press and off right after it.
            assertTrue(b.buttonSacarBola.isEnabled)
            b.buttonSacarBola.performClick()
            assertFalse(b.buttonSacarBola.isEnabled)
            // the engine ends the silence queued after the number
            tts.utteranceProgressListener.onDone("enable_sacar_bola")
            idle()
            // it counts from 0, so it == 2 is the third ball and the counter must read "3 / 80".
            if (it == 2) {
                assertEquals("3 / 80", b.tvContador.text.toString())
                // tvBola shows the last number spoken, and the strip lists every spoken number in
                // spoken order.
                assertEquals(tts.spokenTextList.last(), b.tvBola.text.toString())
                assertEquals(strip(tts.spokenTextList), b.tvUltimosNumeros.text.toString())
                assertEquals(tts.spokenTextList.map { it.toInt() }.sorted(), marked(activity))
            }
        }
        // All 80 numbers were spoken, each once, and every cell is marked.
        assertEquals((1..80).toList(), tts.spokenTextList.map { it.toInt() }.sorted())
        assertEquals((1..80).toList(), marked(activity))
        assertEquals("80 / 80", b.tvContador.text.toString())
        // After the 80th ball the start/stop row is hidden and New game is shown.
        assertEquals(View.INVISIBLE, b.llStartStop.visibility)
        assertEquals(View.VISIBLE, b.buttonNuevaPartida.visibility)
    }

    @Test
    fun automaticModeDrawsOnItsTimerUntilPaused() {
        val b = start("bjuegoautomatico" to 1).binding
        assertEquals(View.VISIBLE, b.buttonStartStop.visibility)
        // Here the manual draw button is GONE, while automatic mode in the 30-ball game leaves it
        // INVISIBLE.
        assertEquals(View.GONE, b.buttonSacarBola.visibility)
        b.buttonStartStop.performClick()
        idle(7)
        // The number before " /" in the counter. Only a lower bound of 3 is checked after 7 s.
        val drawn = b.tvContador.text.toString().substringBefore(" /").toInt()
        assertTrue("drawn $drawn", drawn >= 3)
        // "PararJuego" while running; after the pause the tag is "PonerEnMarcha".
        assertEquals("PararJuego", b.buttonStartStop.tag)
        b.buttonStartStop.performClick()
        idle(10)
        assertEquals("$drawn / 80", b.tvContador.text.toString())
        assertEquals("PonerEnMarcha", b.buttonStartStop.tag)
        assertEquals(View.VISIBLE, b.buttonNuevaPartida.visibility)
        // The button stays clickable, so play can resume.
        assertTrue(b.buttonStartStop.isClickable)
    }

    @Test
    fun automaticModeStaysStoppedWhenItsFirstBallReachesTheLimit() {
        // A limit of one ball: the counter stops at 1 and play stays paused.
        val b = start("bjuegoautomatico" to 1, "bballstostop" to 1, "ballstostop" to 1).binding
        b.buttonStartStop.performClick()
        idle(20)
        assertEquals("1 / 80", b.tvContador.text.toString())
        assertEquals("PonerEnMarcha", b.buttonStartStop.tag)
    }

    @Test
    fun oneLineIsClaimableFromTheFourthBallAndConfirmingRetiresIt() {
        val activity = start("bsejuega1linea" to 1)
        val b = activity.binding
        // Voice is off here, so a 1 s wait is enough for the draw button to return.
        repeat(3) { b.buttonSacarBola.performClick(); idle(1) }
        assertFalse(b.button1linea.isEnabled)
        b.buttonSacarBola.performClick()
        idle(1)
        // The fourth ball opens the one-line claim.
        assertTrue(b.button1linea.isEnabled)

        b.button1linea.performClick()
        assertEquals(View.VISIBLE, b.clCorrecto.visibility)
        assertEquals(context.getString(R.string.correct_1linea), b.textViewCorrecto.text.toString())
        assertFalse(b.buttonSacarBola.isEnabled)
        assertFalse(b.button1linea.isEnabled)
        b.buttonCorrectoSi.performClick()
        idle(2)
        assertEquals(View.INVISIBLE, b.clCorrecto.visibility)
        // Yes clears the activity's bsejuega1linea flag, and the button stays off even after a
        // further draw.
        assertFalse(activity.bsejuega1linea)
        assertFalse(b.button1linea.isEnabled)
        assertTrue(b.buttonSacarBola.isEnabled)
        b.buttonSacarBola.performClick()
        idle(1)
        assertFalse(b.button1linea.isEnabled)
    }

    @Test
    fun confirmingALineSaysTheSavedContinuePhrase() {
        // sonidocontinuamos is written before start; the settings written by start leave that
        // column alone.
        BingorsDatabaseHelper.getInstance(context).writableDatabase.update("bingo80",
            ContentValues().apply { put("sonidocontinuamos", "We go on") }, "_id=1", null)
        val b = start("bcantarlosnumeros" to 1, "bsonidosadicionales" to 1, "bsejuega1linea" to 1).binding
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Voice is on, so each draw reports the utterance done to bring the draw button back.
        repeat(4) { b.buttonSacarBola.performClick(); tts.utteranceProgressListener.onDone("enable_sacar_bola"); idle(1) }
        b.button1linea.performClick()
        b.buttonCorrectoSi.performClick()
        idle(2)
        // After Yes with extra sounds on, the last thing spoken is the stored phrase.
        assertEquals("We go on", tts.spokenTextList.last())
    }

    @Test
    fun settingsResultReloadsTheConfiguration() {
        val activity = start()
        val b = activity.binding
        // One ball is out, so Settings should receive Contador 1.
        b.buttonSacarBola.performClick()
        b.imageViewSettings.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        assertEquals("Bingo80", intent.getStringExtra("BingoRS"))
        assertEquals(1, intent.getIntExtra("Contador", -1))

        // The row is saved before the RESULT_OK result, as Settings would do.
        settings("bjuegoautomatico" to 1)
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
        assertEquals(View.VISIBLE, b.buttonStartStop.visibility)
        assertEquals(View.GONE, b.buttonSacarBola.visibility)
    }

    @Test
    fun newGameResetsTheBoard() {
        val activity = start()
        val b = activity.binding
        // Five balls are drawn, so the stop button has something to reset.
        repeat(5) { b.buttonSacarBola.performClick(); idle(1) }
        b.imageButtonStopManual.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(context.getString(R.string.newgamequestion), shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Twenty seconds let any delayed work from the reset run before the checks.
        idle(20)
        assertEquals(emptyList<Int>(), marked(activity))
        assertEquals(" 0 / 80 ", b.tvContador.text.toString())
        assertEquals("00", b.tvBola.text.toString())
        assertEquals(context.getString(R.string.lastnumbers), b.tvUltimosNumeros.text.toString())
        assertTrue(b.buttonSacarBola.isEnabled)
        // After the reset, drawing is on and stop is off.
        assertFalse(b.imageButtonStopManual.isEnabled)
        b.buttonSacarBola.performClick()
        // The counter moves at once, without idling.
        assertEquals("1 / 80", b.tvContador.text.toString())
    }
}

/*
 * Robolectric tests play the 90-ball game Bingo90 through views found by id. The activity is held
 * in a lateinit field that start sets, so every test must call start or startManual before any
 * helper. Settings go into row _id=1 of bingo90 first, and startManual adds manual draw and no
 * number speech unless the caller overrides them. Clicks use Robolectric's checked click, and each
 * draw waits one second of fake time. The tests cover drawing, the automatic timer and ball limit,
 * speech, claims, QR checks, new game, back and Settings.
 */
package com.galtatia.bingors

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Bingo90Test {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set by start; using any helper before then throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Bingo90

    /** Saves [settings] in row _id=1 of bingo90, as Settings does, then opens the game as the launcher does. */
    private fun start(vararg settings: Pair<String, Int>) {
        // A new helper is used for each call and closed after the update; only the listed columns
        // change.
        BingorsDatabaseHelper(context).use { helper ->
            val values = ContentValues()
            settings.forEach { (column, value) -> values.put(column, value) }
            helper.writableDatabase.update("bingo90", values, "_id=1", null)
        }
        // setup() takes the activity through create, start and resume before it is stored.
        activity = Robolectric.buildActivity(Bingo90::class.java).setup().get()
    }

    /**
     * The caller's pairs come last, so a caller's bcantarlosnumeros 1 replaces the 0 put here.
     */
    private fun startManual(vararg settings: Pair<String, Int>) =
        start("bjuegoautomatico" to 0, "bcantarlosnumeros" to 0, *settings)

    /**
     * The cast to T is unchecked, and !! fails at once on a missing id.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    /**
     * checkedPerformClick throws if the view is not shown and enabled, so each click also checks
     * that a player could press it.
     */
    private fun click(id: Int) = shadowOf(view<View>(id)).checkedPerformClick()
    private fun answer(dialog: AlertDialog, button: Int) {
        // Clicks a button of the given dialog, then runs whatever is due.
        dialog.getButton(button).performClick()
        idle(0)
    }
    private fun visible(id: Int) = view<View>(id).visibility == View.VISIBLE

    /** Draws [n] balls by hand, waiting each time for the draw button to come back. */
    private fun draw(n: Int) = List(n) {
        // Returns the balls in draw order, each read from tvBola after its one-second wait.
        click(R.id.buttonSacarBola)
        idle(1)
        text(R.id.tvBola).toInt()
    }

    @Test
    fun drawsEveryBallOnceByHand() {
        startManual()
        val drawn = mutableListOf<Int>()
        repeat(90) {
            drawn += draw(1)
            assertEquals("${drawn.size} / 90", text(R.id.tvContador))
            // bolas is indexed by ball number, and the drawn ball's entry is tagged "1".
            assertEquals("1", activity.bolas[drawn.last()].tag)
        }
        assertEquals((1..90).toList(), drawn.sorted())
        // The strip keeps all 90 entries. One-digit numbers get an extra space: 7 gives " -  7",
        // 42 gives " - 42".
        val strip = drawn.joinToString("") { if (it < 10) " -  $it" else " - $it" }
        assertEquals(context.getString(R.string.lastnumbers) + strip, text(R.id.tvUltimosNumeros))
        // Only "New game" is left once the drum is empty.
        assertFalse(visible(R.id.LinearLayoutSacarBola))
        assertTrue(visible(R.id.buttonNuevaPartida))
    }

    @Test
    fun automaticModeDrawsUntilPaused() {
        // With a limit of 3 balls, tvMaxBolas shows the remaining count before play starts.
        start("bjuegoautomatico" to 1, "bcantarlosnumeros" to 0, "positionSeekBar" to 3,
            "bballstostop" to 1, "ballstostop" to 3)
        assertEquals("Balls left: 3", text(R.id.tvMaxBolas))
        click(R.id.buttonStartStop)
        // After 60 s the counter must sit at exactly 3, not beyond.
        idle(60)
        // The game pauses itself at the ball limit.
        assertEquals("3 / 90", text(R.id.tvContador))
        assertEquals("PonerEnMarcha", view<View>(R.id.buttonStartStop).tag)
        assertTrue(visible(R.id.buttonNuevaPartida))

        // Restarting past the limit draws one more ball within 3 s, giving 4 / 90.
        click(R.id.buttonStartStop)
        idle(3)
        assertEquals("4 / 90", text(R.id.tvContador))
        assertTrue(view<View>(R.id.buttonStartStop).isClickable)
        // A second pause holds the count at 4 through another minute.
        click(R.id.buttonStartStop)
        idle(60)
        assertEquals("4 / 90", text(R.id.tvContador))
    }

    @Test
    fun automaticModeStaysStoppedWhenItsFirstBallReachesTheLimit() {
        start("bjuegoautomatico" to 1, "bcantarlosnumeros" to 0, "positionSeekBar" to 3,
            "bballstostop" to 1, "ballstostop" to 1)
        click(R.id.buttonStartStop)
        idle(20)
        assertEquals("1 / 90", text(R.id.tvContador))
        assertEquals("PonerEnMarcha", view<View>(R.id.buttonStartStop).tag)
    }

    @Test
    fun speaksTheDrawnBall() {
        // Speech is on, with repeat and one-by-one on and recorded voice and extra sounds off.
        startManual("bcantarlosnumeros" to 1, "brepetirnumero" to 1, "bcantar1en1" to 1,
            "busarvozgrabada" to 0, "bsonidosadicionales" to 0)
        val ball = draw(1).single().toString()
        // Said twice, then digit by digit when it has two.
        val expected = listOf(ball, ball) + if (ball.length == 2) ball.map { it.toString() } else listOf()
        // Ball 42 must give ["42", "42", "4", "2"]; ball 7 only ["7", "7"].
        assertEquals(expected, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList)
    }

    @Test
    fun lineNeedsFiveBallsThenBingoFifteen() {
        startManual()
        draw(4)
        // Four balls are too few for a line; the fifth opens it, and the checked click below
        // proves it.
        assertFalse(view<View>(R.id.buttonLineaBingo).isEnabled)
        draw(1)
        click(R.id.buttonLineaBingo)
        assertTrue(visible(R.id.LinearLayoutCorrecto))
        assertFalse(view<View>(R.id.buttonSacarBola).isEnabled)

        // No keeps the line in play.
        click(R.id.buttonCorrectoNo)
        assertFalse(visible(R.id.LinearLayoutCorrecto))
        assertEquals("Line", text(R.id.buttonLineaBingo))

        click(R.id.buttonLineaBingo)
        click(R.id.buttonCorrectoSi)
        // Yes turns the button into "Bingo", and the panel text already reads correct_bingo.
        assertEquals("Bingo", text(R.id.buttonLineaBingo))
        assertEquals(context.getString(R.string.correct_bingo), text(R.id.textViewCorrecto))
        // With 5 + 9 = 14 balls, bingo stays shut; the 15th ball opens it.
        draw(9)
        assertFalse(view<View>(R.id.buttonLineaBingo).isEnabled)
        draw(1)
        click(R.id.buttonLineaBingo)
        click(R.id.buttonCorrectoSi)
        // A confirmed bingo ends the game.
        assertEquals("0 / 90", text(R.id.tvContador).trim())
        // After the reset the claim button offers the line again.
        assertEquals("Line", text(R.id.buttonLineaBingo))
    }

    @Test
    fun qrCheckAnswersTheClaim() {
        startManual("scanqr" to 1)
        val drawn = draw(5)
        click(R.id.buttonLineaBingo)
        var scan = shadowOf(activity).nextStartedActivity
        assertEquals(ScanQR::class.java.name, scan.component!!.className)
        assertEquals("Bingo90", scan.getStringExtra("BingoRS"))
        assertEquals("linea", scan.getStringExtra("TipoPremio"))
        // The drawn balls are sent sorted ascending and comma-joined.
        assertEquals(drawn.sorted().joinToString(","), scan.getStringExtra("Bolas"))
        // 1: the card is not a winner.
        shadowOf(activity).receiveResult(scan, 1, null)
        assertFalse(visible(R.id.LinearLayoutCorrecto))
        assertEquals("Line", text(R.id.buttonLineaBingo))

        click(R.id.buttonLineaBingo)
        scan = shadowOf(activity).nextStartedActivity
        // RESULT_OK accepts the line, and the button moves on to bingo.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, null)
        assertEquals("Bingo", text(R.id.buttonLineaBingo))
    }

    @Test
    fun stopAsksForANewGameAndBackAsksBeforeLeaving() {
        startManual()
        draw(3)
        // This game's stop button is imageButtonStop, not imageButtonStopManual.
        click(R.id.imageButtonStop)
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(context.getString(R.string.newgamequestion), shadowOf(dialog).message)
        answer(dialog, AlertDialog.BUTTON_POSITIVE)
        assertEquals("0 / 90", text(R.id.tvContador).trim())
        assertEquals("00", text(R.id.tvBola))
        assertEquals(context.getString(R.string.lastnumbers), text(R.id.tvUltimosNumeros))
        assertTrue((1..90).all { activity.bolas[it].tag == "0" })
        // After the reset the stop button is off until a ball is drawn.
        assertFalse(view<View>(R.id.imageButtonStop).isEnabled)
        draw(1)
        // The counter after a draw has no padding.
        assertEquals("1 / 90", text(R.id.tvContador))

        activity.onBackPressedDispatcher.onBackPressed()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(context.getString(R.string.wanttoexit90), shadowOf(dialog).message)
        // No keeps the activity running; Yes below finishes it.
        answer(dialog, AlertDialog.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        answer(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingsReloadOnlyWhenSaved() {
        startManual()
        draw(2)
        click(R.id.imageViewSettings)
        var settings = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, settings.component!!.className)
        assertEquals("Bingo90", settings.getStringExtra("BingoRS"))
        // Two balls are out, so Settings should receive Contador 2.
        assertEquals(2, settings.getIntExtra("Contador", -1))
        // Settings saves automatic mode: the game follows only on RESULT_OK.
        BingorsDatabaseHelper(context).use { helper ->
            helper.writableDatabase.execSQL("update bingo90 set bjuegoautomatico=1 where _id=1")
        }
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        // A cancelled result leaves manual play in place.
        assertTrue(visible(R.id.LinearLayoutSacarBola))
        click(R.id.imageViewSettings)
        // Settings is opened again for the OK case, taking a fresh intent from the queue.
        settings = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        // RESULT_OK applies the saved row: the draw row is hidden and the start/stop row is shown.
        assertFalse(visible(R.id.LinearLayoutSacarBola))
        assertTrue(visible(R.id.LinearLayoutBotones))
    }
}

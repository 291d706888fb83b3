/*
 * Robolectric tests play the 30-ball game through its screen the way a player would. Each test
 * first writes settings into row 1 of the bingo30 table and then builds the Bingo30 activity, so
 * the game starts from those values. Taps go through a helper that insists the view is shown and
 * enabled. The paused main looper is advanced by hand, so timed draws, delays and dialogs run at
 * set moments. Drawn balls are read from the tag "1" on the entries of bolas, and claims, the QR
 * scanner and Settings are checked through the intents they start and the results fed back to
 * them.
 */
package com.galtatia.bingors

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.view.View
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land")
class Bingo30Test {
    /**
     * Application context used for the database helper and for looking up strings to compare with
     * the screen.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Stores the given settings in row 1 of bingo30, as Settings would, and starts the game. */
    private fun start(vararg settings: Pair<String, Int>): Bingo30 {
        // update changes only the columns passed, in the row with _id=1; other columns keep their
        // stored values. use closes the helper before the activity is built.
        BingorsDatabaseHelper(app).use { helper ->
            val values = ContentValues()
            settings.forEach { (column, value) -> values.put(column, value) }
            helper.writableDatabase.update("bingo30", values, "_id=1", null)
        }
        // setup() takes the activity through create, start and resume before it is returned, so it
        // is already showing when the test begins.
        return Robolectric.buildActivity(Bingo30::class.java).setup().get()
    }

    /**
     * Moves Robolectric's main looper forward by this much fake time, running every task posted
     * for that span; idle(0) runs only what is due now.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A user can only press what is shown and enabled. */
    private fun tap(view: View) {
        // A failure here means the test reached a control that a player could not press at that
        // point.
        assertTrue(view.isShown && view.isEnabled)
        view.performClick()
        // Lets the click's immediate follow-up tasks run before the next check.
        idle(0)
    }

    /**
     * bolas is indexed by ball number, so the range skips index 0. The result is in ascending
     * order, not draw order: after drawing 17 and then 4 it is [4, 17].
     */
    private fun drawn(game: Bingo30) = (1..30).filter { game.bolas[it].tag == "1" }

    /**
     * Acts on the most recently shown AlertDialog, so call it right after the tap that opened the
     * question.
     */
    private fun answer(positive: Boolean) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(
            if (positive) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        idle(0)
    }

    /**
     * The latest AlertDialog's message as a String, so it can be compared with getString.
     */
    private fun latestMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun manualGameDrawsAndSaysEveryBallOnceThenOffersANewBoard() {
        val game = start("bjuegoautomatico" to 0, "bcantarlosnumeros" to 1)
        val b = game.binding
        // Each round must raise the drawn count by exactly one, and the number on tvBola must be
        // among the tagged balls.
        repeat(30) {
            tap(b.buttonSacarBola)
            assertEquals(it + 1, drawn(game).size)
            assertEquals("1", game.bolas[b.tvBola.text.toString().toInt()].tag)
            // tap demands that the draw button be enabled again, so 3 seconds of fake time pass
            // before the next round.
            idle(3)
        }
        assertEquals((1..30).toList(), drawn(game))
        val spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList
        // Sorting numerically gives 1..30 only if every number was spoken exactly once.
        assertEquals((1..30).map { it.toString() }, spoken.sortedBy { it.toInt() })
        // The end count has no padding, unlike the reset text " 0 / 30 " checked below.
        assertEquals("30 / 30", b.tvContador.text.toString())
        // With no ball left, the draw button, the stop button and the claim row are all hidden.
        for (gone in listOf(b.buttonSacarBola, b.imageButtonStopManual, b.LinearLayoutLineaBingo)) {
            assertEquals(View.INVISIBLE, gone.visibility)
        }
        // All balls out: New game starts a fresh board without asking.
        tap(b.buttonNuevaPartida)
        // After a full drum, New game resets at once, with no dialog to answer.
        assertEquals(emptyList<Int>(), drawn(game))
        assertEquals(" 0 / 30 ", b.tvContador.text.toString())
        assertEquals("00", b.tvBola.text.toString())
        assertTrue(b.buttonSacarBola.isShown && b.buttonSacarBola.isEnabled)
    }

    @Test
    fun automaticGameDrawsOnItsOwnUntilPaused() {
        // With automatic play and positionSeekBar 3, the test expects the first ball within 2 s of
        // pressing start and three more by 11 s.
        val game = start("bjuegoautomatico" to 1, "positionSeekBar" to 3)
        val b = game.binding
        // Automatic play hides the manual draw button.
        assertEquals(View.INVISIBLE, b.buttonSacarBola.visibility)
        tap(b.buttonStartStop)
        idle(2)
        assertEquals(1, game.Contador)
        idle(9)
        assertEquals(4, game.Contador)
        // A second press pauses play; 10 more seconds add no ball.
        tap(b.buttonStartStop)
        idle(10)
        assertEquals(4, game.Contador)
        assertEquals(4, drawn(game).size)
        assertTrue(b.buttonNuevaPartida.isShown)
        // Start again: play resumes.
        tap(b.buttonStartStop)
        idle(6)
        // Only "more than 4" is checked, not an exact count.
        assertTrue(game.Contador > 4)
    }

    @Test
    fun automaticGameStaysStoppedWhenItsFirstBallReachesTheLimit() {
        // bballstostop 1 with ballstostop 1 sets a limit of one ball. The first draw already
        // reaches it, and 20 s later the count is still 1.
        val game = start("bjuegoautomatico" to 1, "positionSeekBar" to 3, "bballstostop" to 1, "ballstostop" to 1)
        tap(game.binding.buttonStartStop)
        idle(20)
        assertEquals(1, game.Contador)
        // "PonerEnMarcha" is the tag the start/stop button carries when play is not running.
        assertEquals("PonerEnMarcha", game.binding.buttonStartStop.tag)
    }

    @Test
    fun claimsNeedEnoughBallsAndGoThroughYesOrNo() {
        // bsejuegalinea and bsejuegadiagonal are set to 1 and bsejuegacolumna to 0, so only the
        // column claim should stay off for good.
        val game = start("bjuegoautomatico" to 0, "bcantarlosnumeros" to 0,
            "bsejuegalinea" to 1, "bsejuegadiagonal" to 1, "bsejuegacolumna" to 0)
        val b = game.binding
        // Each draw is followed by a 2 s wait; tap itself asserts that the button is enabled.
        fun draw() { tap(b.buttonSacarBola); idle(2) }
        draw(); draw()
        // Two balls are too few for a line: the code keeps the claim buttons off.
        assertFalse(b.buttonLinea30.isEnabled || b.buttonDiagonal30.isEnabled || b.buttonBingo30.isEnabled)
        draw()
        // At the third ball the line and diagonal claims open. Column stays off because its
        // setting is 0, and bingo stays off.
        assertTrue(b.buttonLinea30.isEnabled && b.buttonDiagonal30.isEnabled)
        assertFalse(b.buttonColumna30.isEnabled || b.buttonBingo30.isEnabled)

        // A claim shows the confirmation panel and locks drawing, stopping and the claim row until
        // it is answered.
        tap(b.buttonLinea30)
        assertTrue(b.clCorrecto.isShown)
        assertEquals(app.getString(R.string.correct_linea), b.textViewCorrecto.text.toString())
        assertFalse(b.LinearLayoutLineaBingo.isShown || b.buttonSacarBola.isEnabled || b.imageButtonStopManual.isEnabled)
        tap(b.buttonCorrectoSi)
        assertFalse(b.clCorrecto.isShown)
        // draw() here also proves that drawing was given back after Yes.
        draw()
        // The line is won: out of play; the diagonal still open.
        assertFalse(b.buttonLinea30.isEnabled)
        assertTrue(b.buttonDiagonal30.isEnabled)

        tap(b.buttonDiagonal30)
        assertEquals(app.getString(R.string.correct_diagonal), b.textViewCorrecto.text.toString())
        // No closes the panel, keeps the diagonal in play and re-enables drawing.
        tap(b.buttonCorrectoNo)
        assertFalse(b.clCorrecto.isShown)
        assertTrue(b.buttonDiagonal30.isEnabled && b.buttonSacarBola.isEnabled)

        repeat(5) { draw() }
        // Ball count: 2 + 1 + 1 + 5 = 9. The tap below asserts that the bingo button is enabled at
        // that count.
        assertEquals(9, game.Contador)
        // A bingo accepted ends the game: a new board with the prizes back in play.
        tap(b.buttonBingo30)
        tap(b.buttonCorrectoSi)
        assertEquals(emptyList<Int>(), drawn(game))
        // Three balls, the count at which the line first opened, show the retired line back in
        // play after the reset.
        draw(); draw(); draw()
        assertTrue(b.buttonLinea30.isEnabled)
    }

    @Test
    fun stopAsksThenResetsTheBoardAndBackAsksBeforeLeaving() {
        val game = start("bjuegoautomatico" to 0, "bcantarlosnumeros" to 0)
        val b = game.binding
        // The stop button is off while no ball is out.
        assertFalse(b.imageButtonStopManual.isEnabled)
        tap(b.buttonSacarBola); idle(2); tap(b.buttonSacarBola); idle(2)
        tap(b.imageButtonStopManual)
        assertEquals(app.getString(R.string.newgamequestion), latestMessage())
        // No on the new-game question leaves both balls on the board.
        answer(false)
        assertEquals(2, drawn(game).size)
        tap(b.imageButtonStopManual)
        answer(true)
        assertEquals(emptyList<Int>(), drawn(game))
        assertEquals(" 0 / 30 ", b.tvContador.text.toString())
        // After the reset, the last-numbers strip is back to its bare label.
        assertEquals(app.getString(R.string.lastnumbers), b.tvUltimosNumeros.text.toString())
        assertFalse(b.imageButtonStopManual.isEnabled)

        // Back goes through the dispatcher, so the activity's back callback asks before leaving.
        game.onBackPressedDispatcher.onBackPressed()
        assertEquals(app.getString(R.string.wanttoexit30), latestMessage())
        answer(false)
        // No keeps the activity running; Yes below finishes it.
        assertFalse(game.isFinishing)
        game.onBackPressedDispatcher.onBackPressed()
        answer(true)
        assertTrue(game.isFinishing)
    }

    @Test
    fun settingsOpensWithGameAndCountAndReloadsOnlyOnOk() {
        val game = start("bjuegoautomatico" to 0, "bcantarlosnumeros" to 0)
        val b = game.binding
        // One ball is out, so Settings should receive Contador 1.
        tap(b.buttonSacarBola)
        tap(b.imageViewSettings)
        // nextStartedActivity removes the intent from the shadow's queue, so each started activity
        // is read only once.
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)
        assertEquals("Bingo30", intent.getStringExtra("BingoRS"))
        assertEquals(1, intent.getIntExtra("Contador", -1))
        // Settings saves automatic play.
        BingorsDatabaseHelper(app).use { helper ->
            helper.writableDatabase.execSQL("update bingo30 set bjuegoautomatico=1 where _id=1")
        }
        // A cancelled result leaves the game unchanged, even though the row now holds automatic
        // play.
        shadowOf(game).receiveResult(intent, Activity.RESULT_CANCELED, null)
        assertTrue(b.buttonSacarBola.isShown)
        // RESULT_OK makes the game apply the saved row: the manual draw button is hidden and
        // start/stop is shown.
        shadowOf(game).receiveResult(intent, Activity.RESULT_OK, null)
        assertFalse(b.buttonSacarBola.isShown)
        assertTrue(b.buttonStartStop.isShown)
    }

    @Test
    fun qrCheckSendsTheDrawnBallsAndItsAnswerDecides() {
        val game = start("bjuegoautomatico" to 0, "bcantarlosnumeros" to 0, "scanqr" to 1,
            "bsejuegalinea" to 1)
        val b = game.binding
        // Three balls are drawn, the count at which the line opens in the claims test.
        repeat(3) { tap(b.buttonSacarBola); idle(2) }
        tap(b.buttonLinea30)
        // With scanqr 1, the claim starts ScanQR with the game name, the prize type and the drawn
        // balls.
        var intent = shadowOf(game).nextStartedActivity
        assertEquals(ScanQR::class.java.name, intent.component?.className)
        assertEquals("Bingo30", intent.getStringExtra("BingoRS"))
        assertEquals("linea", intent.getStringExtra("TipoPremio"))
        // Bolas holds the drawn balls in ascending order, comma-separated as drawn() returns them,
        // for example "3,11,27".
        assertEquals(drawn(game).joinToString(","), intent.getStringExtra("Bolas"))
        // 2: scan again later, from the QR icon.
        shadowOf(game).receiveResult(intent, 2, null)
        // After result 2 the confirmation panel stays up, so the QR icon can be used.
        assertTrue(b.clCorrecto.isShown)
        tap(b.imageViewQR)
        intent = shadowOf(game).nextStartedActivity
        // 1: the card does not hold the line; the line stays in play.
        shadowOf(game).receiveResult(intent, 1, null)
        assertFalse(b.clCorrecto.isShown)
        assertTrue(b.buttonLinea30.isEnabled)
        tap(b.buttonLinea30)
        // RESULT_OK (-1) confirms the line: the panel closes and the line claim is retired.
        shadowOf(game).receiveResult(shadowOf(game).nextStartedActivity, Activity.RESULT_OK, null)
        assertFalse(b.clCorrecto.isShown || b.buttonLinea30.isEnabled)
    }
}

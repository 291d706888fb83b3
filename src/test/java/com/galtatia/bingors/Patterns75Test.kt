/*
 * Drives the 75-ball pattern editor Patterns75 through its view binding: marking cells, naming and
 * saving a pattern, confirming overwrites and deletions, and searching the list. patterns reads
 * the saved patterns for a name straight from a new BingorsDatabaseHelper. cells builds the
 * expected 25-cell comma-separated string. confirm presses the latest AlertDialog's positive
 * button and drains the main looper.
 */
package com.galtatia.bingors

import android.content.DialogInterface
import android.os.Looper
import com.galtatia.bingors.databinding.ListItemPatternBinding
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class Patterns75Test {
    /**
     * JUnit makes a new test instance for each test, so each test starts on a freshly built
     * screen.
     */
    private val activity = Robolectric.buildActivity(Patterns75::class.java).setup().get()
    private val binding = activity.binding

    private fun patterns(name: String): List<String> =
        BingorsDatabaseHelper(RuntimeEnvironment.getApplication()).use { helper ->
            helper.allPatterns.filter { it.name == name }.map { it.pattern }
        }

    /**
     * Cells are numbered 1 to 25 in order, so cells(1, 25) gives a 1, then 23 zeros, then a final
     * 1, all joined by commas.
     */
    private fun cells(vararg marked: Int) = (1..25).joinToString(",") { if (it in marked) "1" else "0" }

    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun saveAddsThePatternAndTheSameNameOverwritesItAfterConfirming() {
        binding.tvP1.performClick()
        binding.tvP25.performClick()
        binding.etnombrepattern75.setText("Corners")
        binding.imageButtonGrabar.performClick()
        // A new name saves at once with no dialog, and the name field is emptied afterwards.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(listOf(cells(1, 25)), patterns("Corners"))
        assertEquals("", binding.etnombrepattern75.text.toString())

        binding.tvP7.performClick()
        binding.etnombrepattern75.setText("Corners")
        binding.imageButtonGrabar.performClick()
        // Saving under an existing name asks before overwriting. The stored pattern becomes cell 7
        // alone rather than cells 1, 7 and 25, which shows that the marks were cleared after the
        // first save.
        confirm()
        assertEquals(listOf(cells(7)), patterns("Corners"))
        assertEquals("Pattern Corners updated", ShadowToast.getTextOfLatestToast())
        // The other test shows four seeded patterns, and Corners makes five, so the overwrite
        // replaced the row rather than adding one.
        assertEquals(5, activity.listPatterns75.size)
    }

    @Test
    fun saveIsOffWithoutANameOrAMarkedCell() {
        binding.tvP3.performClick()
        // Saving needs both a non-empty name and at least one marked cell. A second tap on a cell
        // unmarks it, which turns the button off again.
        assertFalse(binding.imageButtonGrabar.isEnabled)
        binding.etnombrepattern75.setText("Mine")
        assertTrue(binding.imageButtonGrabar.isEnabled)
        binding.etnombrepattern75.setText("")
        assertFalse(binding.imageButtonGrabar.isEnabled)
        binding.etnombrepattern75.setText("Mine")
        binding.tvP3.performClick()
        assertFalse(binding.imageButtonGrabar.isEnabled)
    }

    @Test
    fun searchFiltersTapLoadsAndLongPressDeletesAfterConfirming() {
        binding.searchView.setQuery("CORN", false)
        shadowOf(Looper.getMainLooper()).idle()
        // The search ignores case: CORN matches Four corners and nothing else.
        assertEquals(listOf("Four corners"), activity.listPatterns75.map { it.name })
        val row = binding.rvPattern.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Four corners", ListItemPatternBinding.bind(row).textViewPatternName.text.toString())

        row.performClick()
        assertEquals("Four corners", binding.etnombrepattern75.text.toString())
        // Loading a pattern sets each cell's tag to 1 or 0. Here cells 5 and 21 are marked and
        // cell 6 is not.
        assertEquals(listOf("1", "0", "1"), listOf(binding.tvP5.tag, binding.tvP6.tag, binding.tvP21.tag))

        row.performLongClick()
        confirm()
        assertEquals(emptyList<String>(), patterns("Four corners"))
        assertEquals("Pattern Four corners deleted", ShadowToast.getTextOfLatestToast())
        // After the deletion the filtered list has nothing left to show.
        assertEquals(0, binding.rvPattern.adapter!!.itemCount)

        binding.searchView.setQuery("", false)
        // Clearing the query lists the three remaining seeded patterns in name order.
        assertEquals(listOf("Frame", "Full card", "X"), activity.listPatterns75.map { it.name })
    }
}

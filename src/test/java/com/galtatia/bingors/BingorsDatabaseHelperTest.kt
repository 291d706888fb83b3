/*
 * Builds a fresh database through BingorsDatabaseHelper and checks what creation seeds: one row
 * with _id 1 in each of the four game tables, 75-ball patterns whose sorted names equal the
 * pattern_name75 resource array, and a device flag of 0.
 */
package com.galtatia.bingors

import android.database.DatabaseUtils
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BingorsDatabaseHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun newDatabaseHoldsItsSeedRows() {
        BingorsDatabaseHelper(context).use { helper ->
            val db = helper.readableDatabase
            for (table in listOf("bingo30", "bingo75", "bingo80", "bingo90")) {
                assertEquals(table, 1L, DatabaseUtils.queryNumEntries(db, table, "_id=1"))
            }
            val names = context.resources.getStringArray(R.array.pattern_name75)
            assertEquals(names.sorted(), helper.allPatterns.map { it.name })
            assertEquals(0, helper.getDevice())
        }
    }
}

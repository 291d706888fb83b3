/*
 * Keeps the app's SQLite store: one settings row in each of four game tables (bingo30, bingo75,
 * bingo80, bingo90), a table of 75-ball patterns, a single device row, and a voces table of
 * comma-separated flag strings. One shared helper comes from getInstance. The framework then calls
 * onCreate for a new file or onUpgrade for an older one; both run updateMyDatabase, whose numbered
 * steps build the schema and its default values. Most public methods take the caller's
 * SQLiteDatabase and wrap a single insert, update, delete or rawQuery. The device, pattern-list,
 * flag-string and voice-list readers open readableDatabase themselves.
 */
package com.galtatia.bingors

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Keeps the Context it was built with. The first migration step uses it to read SharedPreferences,
 * colour resources and string arrays. When the helper comes from getInstance, this is the context
 * of the first caller, and it stays referenced as long as the static instance does.
 */
class BingorsDatabaseHelper(private val miContext: Context): SQLiteOpenHelper(miContext, DB_NAME, null, DB_VERSION){
    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile private var instance: BingorsDatabaseHelper? = null

        /**
         * Double-checked locking. Once an instance exists, the first read returns it without
         * taking the lock. Inside the lock the null check runs again, so two threads that both
         * pass the outer check still create only one helper. After that, the context passed in
         * later calls is ignored.
         */
        fun getInstance(context: Context): BingorsDatabaseHelper {
            return instance ?: synchronized(this) {
                instance ?: BingorsDatabaseHelper(context).also { instance = it }
            }
        }
        /**
         * File name that SQLiteOpenHelper opens or creates in the app's database directory.
         */
        private const val DB_NAME = "bingors"
        /**
         * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade
         * when the stored one is lower. Raising it needs a matching 'oldVersion < N' block at the
         * end of updateMyDatabase, or existing installs get no schema change.
         */
        private const val DB_VERSION = 9
    }

    /**
     * Runs on a file that has no tables yet. Passing 0 as the old version makes every block of
     * updateMyDatabase run in turn, so a new install ends with the same columns and row-1 values
     * as a file upgraded step by step.
     */
    override fun onCreate(db: SQLiteDatabase) {
        updateMyDatabase(db, 0, DB_VERSION)
    }

    /**
     * Runs only the blocks above oldVersion. Example: a file stored at version 6 skips blocks 1 to
     * 6 and gets blocks 7, 8 and 9, in that order.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        updateMyDatabase(db, oldVersion, newVersion)
    }

    /**
     * Adds one row to patterns75; SQLite assigns the _id through AUTOINCREMENT. Only the first
     * migration block calls it, to load the bundled patterns. A null name or pattern is stored as
     * NULL.
     */
    private fun insertPattern(db : SQLiteDatabase, patternname : String?, pattern : String?){
        val patternValues = ContentValues()
        patternValues.put("name", patternname)
        patternValues.put("pattern", pattern)
        db.insert("patterns75", null, patternValues)
    }

    /**
     * Rewrites the name and pattern of the row with this _id. The id is an Int, so the where
     * clause is built from a plain number. If no row has that id, nothing changes.
     */
    fun updatePattern(db: SQLiteDatabase, patternid : Int, patternname : String?, pattern : String?){
        val patternValues = ContentValues()
        patternValues.put("name", patternname)
        patternValues.put("pattern", pattern)
        // The last argument is null because the id is already inside the where string and nothing
        // needs binding.
        db.update("patterns75", patternValues, "_id=$patternid", null)
    }


    /**
     * Here tipoBingo is a table name (bingo30, bingo75, bingo80 or bingo90), not a value in voces,
     * and only settings row _id=1 is written. bdevicelanguage is stored in bvozdispositivo.
     * Migration block 4 calls this with nulls and 1 right after adding these four columns, so they
     * must exist before it is called.
     */
    fun updateVoz(db : SQLiteDatabase, tipoBingo: String, pais: String?, local: String?,
                  voz:String?,  bdevicelanguage:Int){
        val configVozBorrada =  ContentValues()
        configVozBorrada.put("pais", pais)
        configVozBorrada.put("local", local)
        configVozBorrada.put("voz", voz)
        configVozBorrada.put("bvozdispositivo", bdevicelanguage)
        // The table name is part of the SQL itself, not a bound argument, so it must be one of the
        // game tables, which all hold these columns from version 4 on.
        db.update(tipoBingo, configVozBorrada, "_id=1", null)
    }

    /**
     * Overwrites the four flag strings of the voice matched by both tipobingo and nombrevoz, and
     * leaves its name and type as they are. If several rows share that pair, all of them are
     * overwritten. The strings are read back by position, so callers keep the layout crearVoz
     * builds: a leading filler, then one entry per number, letter or colour.
     */
    fun updateVozGrabada(db : SQLiteDatabase, tipoBingo: String, nombreVoz: String, numerosgrabados:String,
                         letrasgrabadasbingo:String, letrasgrabadasajude:String, coloresgrabados:String){
        val numerosvoz = ContentValues()
        numerosvoz.put("numerosgrabados", numerosgrabados)
        numerosvoz.put("letrasgrabadasbingo", letrasgrabadasbingo)
        numerosvoz.put("letrasgrabadasajude", letrasgrabadasajude)
        numerosvoz.put("coloresgrabados", coloresgrabados)
        // Type and name are bound as arguments, so quotes or other special characters in a voice
        // name are passed through as plain text.
        db.update("voces", numerosvoz, "tipobingo=? and nombrevoz=?",
                    arrayOf(tipoBingo, nombreVoz))
    }


    /**
     * Inserts a voice with nothing recorded. Each flag string starts with a filler '0', followed
     * by one ',x' entry per item, so entry i of numerosgrabados stands for number i. That gives 91
     * entries for 90 numbers, 6 for each letter string and 5 for colours. Nothing checks for an
     * existing voice with the same type and name, so existeVoz should be used first to avoid
     * duplicates.
     */
    fun crearVoz(db: SQLiteDatabase, tipoBingo:String?, nombreVoz:String?, marcarNumerosPares:Boolean){
        val numerosgrabados : StringBuilder = java.lang.StringBuilder("0")
        val  letrasgrabadasbingo : StringBuilder = java.lang.StringBuilder("0")
        val  letrasgrabadasajude : StringBuilder = java.lang.StringBuilder("0")
        val  coloresgrabados : StringBuilder = java.lang.StringBuilder("0")
        // All 90 numbers start unrecorded, giving '0,0,0,...' with 91 entries in all.
        for ( i in 1..90){
            numerosgrabados.append(",0")
        }
        // Discards the all-zero string and rebuilds it with the even numbers flagged. Example: it
        // begins '0,0,1,0,1', which reads as filler, 1 off, 2 on, 3 off, 4 on, and ends with
        // number 90 on, so 45 entries are 1.
        if (marcarNumerosPares){
            numerosgrabados.clear()
            numerosgrabados.append("0")
            for ( i in 1..90){
                if (i%2 == 0){
                    numerosgrabados.append(",1")
                }
                else numerosgrabados.append(",0")
            }
        }

        // Five letter entries after the filler in both letter strings, all unrecorded, for 6
        // entries each.
        for ( i in 1..5){
            letrasgrabadasbingo.append(",0")
            letrasgrabadasajude.append(",0")
        }
        // Four colour entries after the filler, giving 5 in all.
        for ( i in 1..4){
            coloresgrabados.append(",0")
        }

        // Keys must match the column names of voces, which migration block 8 creates.
        val nuevaVoz = ContentValues()
        nuevaVoz.put("tipobingo", tipoBingo)
        nuevaVoz.put("nombrevoz", nombreVoz)
        nuevaVoz.put("numerosgrabados", numerosgrabados.toString())
        nuevaVoz.put("letrasgrabadasbingo", letrasgrabadasbingo.toString())
        nuevaVoz.put("letrasgrabadasajude", letrasgrabadasajude.toString())
        nuevaVoz.put("coloresgrabados", coloresgrabados.toString())
        // Returns nothing to the caller. A failed insert is not reported here, so a missing voces
        // table does not surface from this method.
        db.insert("voces", null, nuevaVoz)
    }

    /**
     * Uses the same layout as crearVoz; queMarcar chooses which entries start at 1. 'CN' marks
     * every number, 'CL' every letter in both letter strings, 'CT' both numbers and letters, and
     * 'CP' only the even numbers. Any other code leaves every entry at 0, and the colour flags are
     * 0 in every case.
     */
    fun crearVozPruebas(db: SQLiteDatabase, tipoBingo:String?, nombreVoz: String?, queMarcar: String){
        val numerosgrabados : StringBuilder = java.lang.StringBuilder("0")
        val  letrasgrabadasbingo : StringBuilder = java.lang.StringBuilder("0")
        val  letrasgrabadasajude : StringBuilder = java.lang.StringBuilder("0")
        val  coloresgrabados : StringBuilder = java.lang.StringBuilder("0")
        // 'CN' or 'CT' give 90 ones after the filler, and anything else gives 90 zeros.
        for ( i in 1..90){
            numerosgrabados.append(",")
            numerosgrabados.append(if (queMarcar == "CN" || queMarcar == "CT") "1" else "0")
        }
        // 'CP' replaces the string built above with the even-number pattern. Example: entry 2 is 1
        // and entry 3 is 0, and the filler stays 0.
        if (queMarcar == "CP"){
            numerosgrabados.clear()
            numerosgrabados.append("0")
            for ( i in 1..90){
                if (i%2 == 0){
                    numerosgrabados.append(",1")
                }
                else numerosgrabados.append(",0")
            }
        }

        // Letters are flagged only for 'CL' and 'CT', and the two letter strings always receive
        // identical values.
        for ( i in 1..5){
            letrasgrabadasbingo.append(",")
            letrasgrabadasbingo.append(if (queMarcar == "CL" || queMarcar == "CT") "1" else "0")

            letrasgrabadasajude.append(",")
            letrasgrabadasajude.append(if (queMarcar == "CL" || queMarcar == "CT") "1" else "0")
        }
        // Colours are never pre-marked by this method.
        for ( i in 1..4){
            coloresgrabados.append(",0")
        }

        val nuevaVoz = ContentValues()
        nuevaVoz.put("tipobingo", tipoBingo)
        nuevaVoz.put("nombrevoz", nombreVoz)
        nuevaVoz.put("numerosgrabados", numerosgrabados.toString())
        nuevaVoz.put("letrasgrabadasbingo", letrasgrabadasbingo.toString())
        nuevaVoz.put("letrasgrabadasajude", letrasgrabadasajude.toString())
        nuevaVoz.put("coloresgrabados", coloresgrabados.toString())
        // Same seven columns as crearVoz, so rows from either method read back the same way.
        db.insert("voces", null, nuevaVoz)
    }


    /**
     * Inserts three voices for tipoBingo with preset flags. It then deletes any voces row whose
     * tipobingo is 'all' and nombrevoz is 'a'. The names of the three voices depend on the device
     * language: Spanish, Italian, French and Portuguese each have a set, and every other language
     * uses the else branch. Nothing checks for existing rows, so calling it twice adds three more
     * rows with the same names.
     */
    fun crearVozPlayStore(db: SQLiteDatabase, tipoBingo: String?){
        // Locale.language gives the lowercase language code, so a region such as es-MX still
        // matches "es".
        val idioma = Locale.getDefault().language
        var voz1 : String
        var voz2 : String
        var voz3 : String

        when (idioma) {
            "es" -> {
                voz1 = "Rosa"
                voz2 = "Eduardo"
                voz3 = "Ramón"
            }

            "it" -> {
                voz1 = "Andrea"
                voz2 = "Tomasso"
                voz3 = "Leonardo"
            }

            "fr" -> {
                voz1 = "Dominique"
                voz2 = "Philippe"
                voz3 = "Pierre"
            }

            "pt" -> {
                voz1 = "Francisco"
                voz2 = "Camila"
                voz3 = "Beatriz"
            }

            else -> {
                voz1 = "John"
                voz2 = "Mary"
                voz3 = "Kevin"
            }
        }
        // Voice 1 has every entry set: 90 numbers, 5 letters in each letter string and 4 colours,
        // so getAllVoicesv2 reports '90' for it.
        val numerosgrabados : StringBuilder = java.lang.StringBuilder("0")
        val  letrasgrabadasbingo : StringBuilder = java.lang.StringBuilder("0")
        val  letrasgrabadasajude : StringBuilder = java.lang.StringBuilder("0")
        val  coloresgrabados : StringBuilder = java.lang.StringBuilder("0")

        for ( i in 1..90){
            numerosgrabados.append(",1")
        }
        for ( i in 1..5){
            letrasgrabadasbingo.append(",1")
            letrasgrabadasajude.append(",1")
        }
        for ( i in 1..4){
            coloresgrabados.append(",1")
        }

        var nuevaVoz = ContentValues()
        nuevaVoz.put("tipobingo", tipoBingo)
        nuevaVoz.put("nombrevoz", voz1)
        nuevaVoz.put("numerosgrabados", numerosgrabados.toString())
        nuevaVoz.put("letrasgrabadasbingo", letrasgrabadasbingo.toString())
        nuevaVoz.put("letrasgrabadasajude", letrasgrabadasajude.toString())
        nuevaVoz.put("coloresgrabados", coloresgrabados.toString())
        db.insert("voces", null, nuevaVoz)

        // setLength(0) empties the builders for reuse. The filler '0' must be appended again
        // before the loops, or every entry would shift one place toward the front.
        numerosgrabados.setLength(0)
        letrasgrabadasbingo.setLength(0)
        letrasgrabadasajude.setLength(0)
        coloresgrabados.setLength(0)

        numerosgrabados.append("0")
        letrasgrabadasbingo.append("0")
        letrasgrabadasajude.append("0")
        coloresgrabados.append("0")

        // Voice 2: i < 76 sets numbers 1 to 75 and leaves 76 to 90 at 0, so its count is '75'.
        for ( i in 1..90){
            if (i < 76){
                numerosgrabados.append(",")
                numerosgrabados.append("1")
            }
            else {
                numerosgrabados.append(",")
                numerosgrabados.append("0")
            }
        }
        // Letters and colours are fully set for voice 2, and again for voice 3 below.
        for ( i in 1..5){
            letrasgrabadasbingo.append(",")
            letrasgrabadasbingo.append("1")

            letrasgrabadasajude.append(",")
            letrasgrabadasajude.append("1")
        }
        for ( i in 1..4){
            coloresgrabados.append(",")
            coloresgrabados.append("1")
        }

        // A fresh ContentValues is built for each insert. Apart from the type, only nombrevoz and
        // the number string differ from voice 1.
        nuevaVoz = ContentValues()
        nuevaVoz.put("tipobingo", tipoBingo)
        nuevaVoz.put("nombrevoz", voz2)
        nuevaVoz.put("numerosgrabados", numerosgrabados.toString())
        nuevaVoz.put("letrasgrabadasbingo", letrasgrabadasbingo.toString())
        nuevaVoz.put("letrasgrabadasajude", letrasgrabadasajude.toString())
        nuevaVoz.put("coloresgrabados", coloresgrabados.toString())
        db.insert("voces", null, nuevaVoz)

        // Same reset as before, again followed by the filler '0'.
        numerosgrabados.setLength(0)
        letrasgrabadasbingo.setLength(0)
        letrasgrabadasajude.setLength(0)
        coloresgrabados.setLength(0)

        numerosgrabados.append("0")
        letrasgrabadasbingo.append("0")
        letrasgrabadasajude.append("0")
        coloresgrabados.append("0")

        // Voice 3: i < 7 sets numbers 1 to 6 only, so its count is '6'.
        for ( i in 1..90){
            if (i < 7){
                numerosgrabados.append(",")
                numerosgrabados.append("1")
            }
            else {
                numerosgrabados.append(",")
                numerosgrabados.append("0")
            }
        }
        for ( i in 1..5){
            letrasgrabadasbingo.append(",")
            letrasgrabadasbingo.append("1")

            letrasgrabadasajude.append(",")
            letrasgrabadasajude.append("1")
        }
        for ( i in 1..4){
            coloresgrabados.append(",")
            coloresgrabados.append("1")
        }
        nuevaVoz = ContentValues()
        nuevaVoz.put("tipobingo", tipoBingo)
        nuevaVoz.put("nombrevoz", voz3)
        nuevaVoz.put("numerosgrabados", numerosgrabados.toString())
        nuevaVoz.put("letrasgrabadasbingo", letrasgrabadasbingo.toString())
        nuevaVoz.put("letrasgrabadasajude", letrasgrabadasajude.toString())
        nuevaVoz.put("coloresgrabados", coloresgrabados.toString())
        db.insert("voces", null, nuevaVoz)

        // Runs after the three inserts and deletes nothing when no row has tipobingo 'all' and
        // nombrevoz 'a'.
        borrarVoz(db, "all", "a")
    }

    /**
     * Deletes every voces row that matches both type and name, so duplicates go together. Values
     * are bound as arguments.
     */
    fun borrarVoz(db: SQLiteDatabase, tipoBingo:String, nombreVoz: String){
        db.delete(
            "voces", "tipobingo=? and nombrevoz=?",
            arrayOf(tipoBingo, nombreVoz)
        )
    }
    /**
     * Deletes all voices of one bingo type and leaves other types untouched; with no match,
     * nothing changes.
     */
    fun borrarTodasLasVoces(db: SQLiteDatabase, tipoBingo:String){
        db.delete(
            "voces", "tipobingo=?",
            arrayOf(tipoBingo)
        )
    }

    /**
     * Returns true when at least one voces row has this type and name, including when there are
     * duplicates. The cursor is closed before returning.
     */
    fun existeVoz (db : SQLiteDatabase, tipoBingo:String, nombreVoz:String): Boolean{
        var existeVoz = false
        // Selects every column although only the row count is used.
        val checkvoz = db.rawQuery("select * from voces where tipobingo=? and nombrevoz=?", arrayOf(tipoBingo, nombreVoz))
        if (checkvoz.count > 0){
            existeVoz = true
        }
        checkvoz.close()
        return existeVoz
    }

    /**
     * Returns the _id of a patterns75 row whose name equals the argument exactly, or 0 when there
     * is none. AUTOINCREMENT ids start at 1, so 0 never clashes with a real row. The query has no
     * ORDER BY, so with duplicate names the row returned is whichever SQLite yields first.
     */
    fun existePattern(db : SQLiteDatabase, pattern: String):Int{
        var patternid = 0
        val checkpattern = db.rawQuery("select * from patterns75 where name=?", arrayOf(pattern))
        if (checkpattern.count > 0){
            checkpattern.moveToFirst()
            // getColumnIndex looks the column up by name, so this does not depend on the column
            // order of 'select *'.
            patternid = checkpattern.getInt(checkpattern.getColumnIndex("_id"))
        }
        checkpattern.close()
        return patternid
    }

    /**
     * A null where clause deletes every pattern. AUTOINCREMENT keeps its counter, so patterns
     * inserted afterwards get ids above the deleted ones instead of starting again at 1.
     */
    fun deleteAllPatterns(db : SQLiteDatabase){
        db.delete("patterns75", null, null)
    }

    /**
     * Deletes the pattern with this _id; an unknown id deletes nothing.
     */
    fun deletePattern(db : SQLiteDatabase, id : Long){
        db.delete("patterns75", "_id=$id", null)
    }

    /**
     * Each 'if (oldVersion < N)' block moves the schema from version N-1 to N. The blocks are
     * separate ifs, not else-ifs, so an old file passes through every later block in ascending
     * order. Later blocks alter tables that earlier ones create, so the order must stay as it is,
     * and a new version needs a new block at the end. Every data update targets _id=1, relying on
     * the single settings row each game table receives in block 1.
     */
    private fun updateMyDatabase(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Version 1 creates patterns75 and the four game tables. It then copies each game's
        // settings from SharedPreferences into that table's single row and loads the bundled
        // patterns.
        if (oldVersion < 1){
            db.execSQL("CREATE TABLE patterns75 (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, pattern TEXT);")
            // Column list shared by all four game tables. Every entry ends in ', ' so each table's
            // own columns can follow directly. bingo90 has no extra columns and cuts the trailing
            // separator instead.
            val insertantiguo = StringBuilder()
            insertantiguo.append("bcolorespordefecto INTEGER, ")
            insertantiguo.append("bcolorenelcontador INTEGER, ")
            insertantiguo.append("bnegrita INTEGER, ")
            insertantiguo.append("bnegrita_all INTEGER, ")
            insertantiguo.append("btodoslosnumerosenpanel INTEGER, ")
            insertantiguo.append("bcantarlosnumeros INTEGER, ")
            insertantiguo.append("bsonidosadicionales INTEGER, ")
            insertantiguo.append("befectosvisualestexto INTEGER, ")
            insertantiguo.append("befectosvisualesfondo INTEGER, ")
            insertantiguo.append("bjuegoautomatico INTEGER, ")
            insertantiguo.append("bcontadorcreciente INTEGER, ")
            insertantiguo.append("positionSeekBar INTEGER, ")

            insertantiguo.append("color_fondo_no_called INTEGER, ")
            insertantiguo.append("color_texto_called INTEGER, ")
            insertantiguo.append("color_fondo_called INTEGER, ")
            insertantiguo.append("color_texto_all_no_called INTEGER, ")
            insertantiguo.append("color_fondo_all_no_called INTEGER, ")
            insertantiguo.append("color_texto_all_called INTEGER, ")
            insertantiguo.append("color_fondo_all_called INTEGER, ")

            insertantiguo.append("color_fondo_panel INTEGER, ")
            insertantiguo.append("color_texto_last INTEGER, ")
            insertantiguo.append("color_fondo_last INTEGER, ")
            insertantiguo.append("color_texto_ball INTEGER, ")
            insertantiguo.append("color_fondo_ball INTEGER, ")
            insertantiguo.append("color_texto_counter_green INTEGER, ")
            insertantiguo.append("color_texto_counter_yellow INTEGER, ")
            insertantiguo.append("color_texto_counter_red INTEGER, ")
            insertantiguo.append("color_fondo_counter_green INTEGER, ")
            insertantiguo.append("color_fondo_counter_yellow INTEGER, ")
            insertantiguo.append("color_fondo_counter_red INTEGER, ")

            insertantiguo.append("sonidobingo TEXT, ")
            insertantiguo.append("sonidolinea TEXT, ")
            insertantiguo.append("sonidoempezamos TEXT, ")
            insertantiguo.append("sonidocontinuamos TEXT, ")

            // bingo30 consists of the shared columns plus its own line, column and diagonal flags
            // and sounds. The last entry closes the statement with ');'.
            val sqlbingo30 = StringBuilder()
            sqlbingo30.append("CREATE TABLE bingo30 (_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
            sqlbingo30.append(insertantiguo)
            sqlbingo30.append("bsejuegalinea INTEGER, ")
            sqlbingo30.append("bsejuegacolumna INTEGER, ")
            sqlbingo30.append("bsejuegadiagonal INTEGER, ")
            sqlbingo30.append("sonidocolumna TEXT, ")
            sqlbingo30.append("sonidodiagonal TEXT);")
            db.execSQL(sqlbingo30.toString())

            // Settings come from the preferences file 'BingoRS'. Keys for the 30-, 75- and 80-ball
            // games carry the prefixes '30_', '75_' and '80_'; the 90-ball game uses the bare
            // names. A missing key falls back to the default given in each call, so a fresh
            // install gets those defaults.
            val sharedPreferences = miContext.getSharedPreferences("BingoRS", Context.MODE_PRIVATE)
            val bingo30Values = ContentValues()
            // Each boolean preference becomes 1 or 0 in an INTEGER column. Most default to false;
            // bold-all, voice, automatic play and the rising counter default to true.
            if (sharedPreferences.getBoolean("30_default_colors", false)){
                bingo30Values.put("bcolorespordefecto", 1)
            }
            else bingo30Values.put("bcolorespordefecto", 0)

            if (sharedPreferences.getBoolean("30_colorcontador", false)){
                bingo30Values.put("bcolorenelcontador", 1)
            }
            else bingo30Values.put("bcolorenelcontador", 0)

            if (sharedPreferences.getBoolean("30_color_bold", false)){
                bingo30Values.put("bnegrita", 1)
            }
            else bingo30Values.put("bnegrita", 0)

            // Defaults to true, unlike the plain bold flag above it.
            if (sharedPreferences.getBoolean("30_color_bold_all", true)){
                bingo30Values.put("bnegrita_all", 1)
            }
            else bingo30Values.put("bnegrita_all", 0)

            if (sharedPreferences.getBoolean("30_numerospanel", false)){
                bingo30Values.put("btodoslosnumerosenpanel", 1)
            }
            else bingo30Values.put("btodoslosnumerosenpanel", 0)

            if (sharedPreferences.getBoolean("30_voz", true)){
                bingo30Values.put("bcantarlosnumeros", 1)
            }
            else bingo30Values.put("bcantarlosnumeros", 0)

            if (sharedPreferences.getBoolean("30_sonidosadicionales", false)){
                bingo30Values.put("bsonidosadicionales", 1)
            }
            else bingo30Values.put("bsonidosadicionales", 0)

            if (sharedPreferences.getBoolean("30_efectosvisualestexto", false)){
                bingo30Values.put("befectosvisualestexto", 1)
            }
            else bingo30Values.put("befectosvisualestexto", 0)

            if (sharedPreferences.getBoolean("30_efectosvisualesfondo", false)){
                bingo30Values.put("befectosvisualesfondo", 1)
            }
            else bingo30Values.put("befectosvisualesfondo", 0)


            if (sharedPreferences.getBoolean("30_automatico", true)){
                bingo30Values.put("bjuegoautomatico", 1)
            }
            else bingo30Values.put("bjuegoautomatico", 0)

            if (sharedPreferences.getBoolean("30_contadorcreciente", true)){
                bingo30Values.put("bcontadorcreciente", 1)
            }
            else bingo30Values.put("bcontadorcreciente", 0)

            // Stored exactly as read, with 0 when the key is absent.
            bingo30Values.put("positionSeekBar", sharedPreferences.getInt("30_segundos", 0))

            // Colours are stored as packed ARGB ints. Each missing key falls back to a colour
            // resource read through ContextCompat.getColor. color_fondo_called uses the same
            // fallback resource as color_fondo_no_called.
            bingo30Values.put("color_fondo_no_called",
                sharedPreferences.getInt("30_color_fondo_no_called",
                    ContextCompat.getColor(miContext, R.color.default_number_background)))
            bingo30Values.put("color_texto_called",
                sharedPreferences.getInt("30_color_texto_called",
                    ContextCompat.getColor(miContext, R.color.default_number_color)))
            bingo30Values.put("color_fondo_called",
                sharedPreferences.getInt("30_color_fondo_called",
                    ContextCompat.getColor(miContext, R.color.default_number_background)))

            bingo30Values.put("color_texto_all_no_called",
                sharedPreferences.getInt("30_color_texto_all_no_called",
                    ContextCompat.getColor(miContext, R.color.default_number_color_all)))
            bingo30Values.put("color_fondo_all_no_called",
                sharedPreferences.getInt("30_color_fondo_all_no_called",
                    ContextCompat.getColor(miContext, R.color.default_number_background_all)))
            bingo30Values.put("color_texto_all_called",
                sharedPreferences.getInt("30_color_texto_all_called",
                    ContextCompat.getColor(miContext, R.color.default_number_color_all_called)))
            bingo30Values.put("color_fondo_all_called",
                sharedPreferences.getInt("30_color_fondo_all_called",
                    ContextCompat.getColor(miContext, R.color.default_number_background_all_called)))

            bingo30Values.put("color_fondo_panel",
                sharedPreferences.getInt("30_color_fondo_panel",
                    ContextCompat.getColor(miContext, R.color.default_panel_background)))

            bingo30Values.put("color_texto_last",
                sharedPreferences.getInt("30_color_texto_last",
                    ContextCompat.getColor(miContext, R.color.default_lastnumbers_color)))
            bingo30Values.put("color_fondo_last",
                sharedPreferences.getInt("30_color_fondo_last",
                    ContextCompat.getColor(miContext, R.color.default_lastnumbers_background)))
            bingo30Values.put("color_texto_ball",
                sharedPreferences.getInt("30_color_texto_ball",
                    ContextCompat.getColor(miContext, R.color.default_ball_color)))
            bingo30Values.put("color_fondo_ball",
                sharedPreferences.getInt("30_color_fondo_ball",
                    ContextCompat.getColor(miContext, R.color.default_ball_background)))

            // Counter colours come in three text and three background pairs, each with its own
            // rango1, rango2 or rango3 resource.
            bingo30Values.put("color_texto_counter_green",
                sharedPreferences.getInt("30_color_texto_counter_green",
                    ContextCompat.getColor(miContext, R.color.default_counter_rango1_color)))
            bingo30Values.put("color_texto_counter_yellow",
                sharedPreferences.getInt("30_color_texto_counter_yellow",
                    ContextCompat.getColor(miContext, R.color.default_counter_rango2_color)))
            bingo30Values.put("color_texto_counter_red",
                sharedPreferences.getInt("30_color_texto_counter_red",
                    ContextCompat.getColor(miContext, R.color.default_counter_rango3_color)))
            bingo30Values.put("color_fondo_counter_green",
                sharedPreferences.getInt("30_color_fondo_counter_green",
                    ContextCompat.getColor(miContext, R.color.default_counter_rango1_background)))
            bingo30Values.put("color_fondo_counter_yellow",
                sharedPreferences.getInt("30_color_fondo_counter_yellow",
                    ContextCompat.getColor(miContext, R.color.default_counter_rango2_background)))
            bingo30Values.put("color_fondo_counter_red",
                sharedPreferences.getInt("30_color_fondo_counter_red",
                    ContextCompat.getColor(miContext, R.color.default_counter_rango3_background)))

            // Sound settings are copied as text into TEXT columns.
            bingo30Values.put("sonidobingo", sharedPreferences.getString("30_bingo", ""))
            bingo30Values.put("sonidolinea", sharedPreferences.getString("30_linea", ""))
            bingo30Values.put("sonidoempezamos", sharedPreferences.getString("30_empezamos", ""))
            bingo30Values.put("sonidocontinuamos", sharedPreferences.getString("30_continuamos", ""))
            // These three flags are passed as Boolean values rather than through the if/else
            // mapping used above.
            bingo30Values.put("bsejuegalinea", sharedPreferences.getBoolean("30_bingo30_linea", false))
            bingo30Values.put("bsejuegacolumna", sharedPreferences.getBoolean("30_bingo30_columna", false))
            bingo30Values.put("bsejuegadiagonal", sharedPreferences.getBoolean("30_bingo30_diagonal", false))
            bingo30Values.put("sonidocolumna", sharedPreferences.getString("30_columna", ""))
            bingo30Values.put("sonidodiagonal", sharedPreferences.getString("30_diagonal", ""))

            // The single settings row of a new table receives _id 1, which every later '_id=1'
            // update relies on.
            db.insert("bingo30", null, bingo30Values)

            // Empties the builder and reuses it for the next CREATE TABLE. insertantiguo itself is
            // never changed, so it can be appended again.
            sqlbingo30.setLength(0)
            //Tabla Juego 75 bolas con patrón
            sqlbingo30.append("CREATE TABLE bingo75 (_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
            sqlbingo30.append(insertantiguo)
            sqlbingo30.append("befectosvisualestextobingo INTEGER, ")
            sqlbingo30.append("befectosvisualesfondobingo INTEGER, ")
            sqlbingo30.append("bsejuegalinea INTEGER, ")
            sqlbingo30.append("color_fondo_pattern_free INTEGER, ")
            sqlbingo30.append("color_fondo_pattern_marked INTEGER, ")
            sqlbingo30.append("color_fondo_pattern_center INTEGER, ")
            sqlbingo30.append("color_fondo_pattern_panel INTEGER);")
            db.execSQL(sqlbingo30.toString())


            // Same flag mapping as bingo30, read from the '75_' keys.
            val bingo75Values = ContentValues()
            if (sharedPreferences.getBoolean("75_default_colors", false)){
                bingo75Values.put("bcolorespordefecto", 1)
            }
            else bingo75Values.put("bcolorespordefecto", 0)

            if (sharedPreferences.getBoolean("75_colorcontador", false)){
                bingo75Values.put("bcolorenelcontador", 1)
            }
            else bingo75Values.put("bcolorenelcontador", 0)

            if (sharedPreferences.getBoolean("75_color_bold", false)){
                bingo75Values.put("bnegrita", 1)
            }
            else bingo75Values.put("bnegrita", 0)

            if (sharedPreferences.getBoolean("75_color_bold_all", true)){
                bingo75Values.put("bnegrita_all", 1)
            }
            else bingo75Values.put("bnegrita_all", 0)

            if (sharedPreferences.getBoolean("75_numerospanel", false)){
                bingo75Values.put("btodoslosnumerosenpanel", 1)
            }
            else bingo75Values.put("btodoslosnumerosenpanel", 0)

            if (sharedPreferences.getBoolean("75_voz", true)){
                bingo75Values.put("bcantarlosnumeros", 1)
            }
            else bingo75Values.put("bcantarlosnumeros", 0)

            if (sharedPreferences.getBoolean("75_sonidosadicionales", false)){
                bingo75Values.put("bsonidosadicionales", 1)
            }
            else bingo75Values.put("bsonidosadicionales", 0)

            if (sharedPreferences.getBoolean("75_efectosvisualestexto", false)){
                bingo75Values.put("befectosvisualestexto", 1)
            }
            else bingo75Values.put("befectosvisualestexto", 0)

            if (sharedPreferences.getBoolean("75_efectosvisualesfondo", false)){
                bingo75Values.put("befectosvisualesfondo", 1)
            }
            else bingo75Values.put("befectosvisualesfondo", 0)


            if (sharedPreferences.getBoolean("75_automatico", true)){
                bingo75Values.put("bjuegoautomatico", 1)
            }
            else bingo75Values.put("bjuegoautomatico", 0)

            if (sharedPreferences.getBoolean("75_contadorcreciente", true)){
                bingo75Values.put("bcontadorcreciente", 1)
            }
            else bingo75Values.put("bcontadorcreciente", 0)

            bingo75Values.put("positionSeekBar", sharedPreferences.getInt("75_segundos", 0))

            // Default colours are resolved once here and shared by bingo75, bingo80 and bingo90.
            // bingo30 resolved them inside each call instead.
            val default_number_background = ContextCompat.getColor(miContext, R.color.default_number_background)
            val default_number_color = ContextCompat.getColor(miContext, R.color.default_number_color)
            val default_number_background_all = ContextCompat.getColor(miContext, R.color.default_number_background_all)
            val default_number_color_all = ContextCompat.getColor(miContext, R.color.default_number_color_all)
            val default_number_background_all_called = ContextCompat.getColor(miContext, R.color.default_number_background_all_called)
            val default_number_color_all_called = ContextCompat.getColor(miContext, R.color.default_number_color_all_called)
            val default_panel_background = ContextCompat.getColor(miContext, R.color.default_panel_background)
            val default_lastnumbers_color = ContextCompat.getColor(miContext, R.color.default_lastnumbers_color)
            val default_lastnumbers_background = ContextCompat.getColor(miContext, R.color.default_lastnumbers_background)
            val default_ball_color = ContextCompat.getColor(miContext, R.color.default_ball_color)
            val default_ball_background = ContextCompat.getColor(miContext, R.color.default_ball_background)
            val default_counter_rango1_color = ContextCompat.getColor(miContext, R.color.default_counter_rango1_color)
            val default_counter_rango2_color = ContextCompat.getColor(miContext, R.color.default_counter_rango2_color)
            val default_counter_rango3_color = ContextCompat.getColor(miContext, R.color.default_counter_rango3_color)
            val default_counter_rango1_background = ContextCompat.getColor(miContext, R.color.default_counter_rango1_background)
            val default_counter_rango2_background = ContextCompat.getColor(miContext, R.color.default_counter_rango2_background)
            val default_counter_rango3_background = ContextCompat.getColor(miContext, R.color.default_counter_rango3_background)

            bingo75Values.put("color_fondo_no_called",
                sharedPreferences.getInt("75_color_fondo_no_called", default_number_background))
            bingo75Values.put("color_texto_called",
                sharedPreferences.getInt("75_color_texto_called", default_number_color))
            bingo75Values.put("color_fondo_called", sharedPreferences.getInt("75_color_fondo_called",
                default_number_background))

            bingo75Values.put("color_texto_all_no_called",
                sharedPreferences.getInt("75_color_texto_all_no_called", default_number_color_all))
            bingo75Values.put("color_fondo_all_no_called",
                sharedPreferences.getInt("75_color_fondo_all_no_called", default_number_background_all))
            bingo75Values.put("color_texto_all_called",
                sharedPreferences.getInt("75_color_texto_all_called", default_number_color_all_called))
            bingo75Values.put("color_fondo_all_called",
                sharedPreferences.getInt("75_color_fondo_all_called", default_number_background_all_called))

            bingo75Values.put("color_fondo_panel",
                sharedPreferences.getInt("75_color_fondo_panel", default_panel_background))

            bingo75Values.put("color_texto_last",
                sharedPreferences.getInt("75_color_texto_last", default_lastnumbers_color))
            bingo75Values.put("color_fondo_last",
                sharedPreferences.getInt("75_color_fondo_last", default_lastnumbers_background))
            bingo75Values.put("color_texto_ball",
                sharedPreferences.getInt("75_color_texto_ball", default_ball_color))
            bingo75Values.put("color_fondo_ball",
                sharedPreferences.getInt("75_color_fondo_ball", default_ball_background))

            bingo75Values.put("color_texto_counter_green",
                sharedPreferences.getInt("75_color_texto_counter_green", default_counter_rango1_color))
            bingo75Values.put("color_texto_counter_yellow",
                sharedPreferences.getInt("75_color_texto_counter_yellow", default_counter_rango2_color))
            bingo75Values.put("color_texto_counter_red",
                sharedPreferences.getInt("75_color_texto_counter_red", default_counter_rango3_color))
            bingo75Values.put("color_fondo_counter_green",
                sharedPreferences.getInt("75_color_fondo_counter_green", default_counter_rango1_background))
            bingo75Values.put("color_fondo_counter_yellow",
                sharedPreferences.getInt("75_color_fondo_counter_yellow", default_counter_rango2_background))
            bingo75Values.put("color_fondo_counter_red",
                sharedPreferences.getInt("75_color_fondo_counter_red", default_counter_rango3_background))

            bingo75Values.put("sonidobingo", sharedPreferences.getString("75_bingo", ""))
            bingo75Values.put("sonidolinea", sharedPreferences.getString("75_linea", ""))
            bingo75Values.put("sonidoempezamos", sharedPreferences.getString("75_empezamos", ""))
            bingo75Values.put("sonidocontinuamos", sharedPreferences.getString("75_continuamos", ""))
            // Bingo-specific visual-effect flags exist only in bingo75.
            if (sharedPreferences.getBoolean("75_efectosbingotexto", false)){
                bingo75Values.put("befectosvisualestextobingo", 1)
            }
            else bingo75Values.put("befectosvisualestextobingo", 0)
            if (sharedPreferences.getBoolean("75_efectosbingofondo", false)){
                bingo75Values.put("befectosvisualesfondobingo", 1)
            }
            else bingo75Values.put("befectosvisualesfondobingo", 0)
            // The mapping is inverted: the preference holds 'bingo only', and the column holds
            // 'line is played'. Example: 75_juegosolobingo set to true stores 0, and a missing or
            // false value stores 1.
            bingo75Values.put("bsejuegalinea", if (sharedPreferences.getBoolean("75_juegosolobingo", false)) 0 else 1)

            // Pattern-grid colours exist only in bingo75.
            val default_pattern_free = ContextCompat.getColor(miContext, R.color.default_pattern_free)
            val default_pattern_marked = ContextCompat.getColor(miContext, R.color.default_pattern_marked)
            val default_pattern_center = ContextCompat.getColor(miContext, R.color.default_pattern_center)
            val default_pattern_panel = ContextCompat.getColor(miContext, R.color.default_pattern_panel)

            bingo75Values.put("color_fondo_pattern_free",
                sharedPreferences.getInt("75_color_fondo_pattern_free", default_pattern_free))
            bingo75Values.put("color_fondo_pattern_marked",
                sharedPreferences.getInt("75_color_fondo_pattern_marked", default_pattern_marked))
            bingo75Values.put("color_fondo_pattern_center",
                sharedPreferences.getInt("75_color_fondo_pattern_center", default_pattern_center))
            bingo75Values.put("color_fondo_pattern_panel",
                sharedPreferences.getInt("75_color_fondo_pattern_panel", default_pattern_panel))

            db.insert("bingo75", null, bingo75Values)

            // bingo80 adds column-colour calling, one-, two- and three-line, four-corner and
            // centre prize flags, and their sounds.
            sqlbingo30.setLength(0)
            //TABLA ENTERO 80 bolas
            sqlbingo30.append("CREATE TABLE bingo80 (_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
            sqlbingo30.append(insertantiguo)
            sqlbingo30.append("bcantarcolorcolumna INTEGER, ")
            sqlbingo30.append("bsejuega1linea INTEGER, ")
            sqlbingo30.append("bsejuega2lineas INTEGER, ")
            sqlbingo30.append("bsejuega3lineas INTEGER, ")
            sqlbingo30.append("bsejuega4esquinas INTEGER, ")
            sqlbingo30.append("bsejuegacentro INTEGER, ")
            sqlbingo30.append("sonido1linea TEXT, ")
            sqlbingo30.append("sonido2lineas TEXT, ")
            sqlbingo30.append("sonido3lineas TEXT, ")
            sqlbingo30.append("sonido4esquinas TEXT, ")
            sqlbingo30.append("sonidocentro TEXT);")
            db.execSQL(sqlbingo30.toString())

            // Same mapping again, read from the '80_' keys.
            val bingo80Values = ContentValues()
            if (sharedPreferences.getBoolean("80_default_colors", false)){
                bingo80Values.put("bcolorespordefecto", 1)
            }
            else bingo80Values.put("bcolorespordefecto", 0)

            if (sharedPreferences.getBoolean("80_colorcontador", false)){
                bingo80Values.put("bcolorenelcontador", 1)
            }
            else bingo80Values.put("bcolorenelcontador", 0)

            if (sharedPreferences.getBoolean("80_color_bold", false)){
                bingo80Values.put("bnegrita", 1)
            }
            else bingo80Values.put("bnegrita", 0)

            if (sharedPreferences.getBoolean("80_color_bold_all", true)){
                bingo80Values.put("bnegrita_all", 1)
            }
            else bingo80Values.put("bnegrita_all", 0)

            if (sharedPreferences.getBoolean("80_numerospanel", false)){
                bingo80Values.put("btodoslosnumerosenpanel", 1)
            }
            else bingo80Values.put("btodoslosnumerosenpanel", 0)

            if (sharedPreferences.getBoolean("80_voz", true)){
                bingo80Values.put("bcantarlosnumeros", 1)
            }
            else bingo80Values.put("bcantarlosnumeros", 0)

            if (sharedPreferences.getBoolean("80_sonidosadicionales", false)){
                bingo80Values.put("bsonidosadicionales", 1)
            }
            else bingo80Values.put("bsonidosadicionales", 0)

            if (sharedPreferences.getBoolean("80_efectosvisualestexto", false)){
                bingo80Values.put("befectosvisualestexto", 1)
            }
            else bingo80Values.put("befectosvisualestexto", 0)

            if (sharedPreferences.getBoolean("80_efectosvisualesfondo", false)){
                bingo80Values.put("befectosvisualesfondo", 1)
            }
            else bingo80Values.put("befectosvisualesfondo", 0)


            if (sharedPreferences.getBoolean("80_automatico", true)){
                bingo80Values.put("bjuegoautomatico", 1)
            }
            else bingo80Values.put("bjuegoautomatico", 0)

            if (sharedPreferences.getBoolean("80_contadorcreciente", true)){
                bingo80Values.put("bcontadorcreciente", 1)
            }
            else bingo80Values.put("bcontadorcreciente", 0)

            bingo80Values.put("positionSeekBar", sharedPreferences.getInt("80_segundos", 0))

            bingo80Values.put("color_fondo_no_called",
                sharedPreferences.getInt("80_color_fondo_no_called", default_number_background))
            bingo80Values.put("color_texto_called",
                sharedPreferences.getInt("80_color_texto_called", default_number_color))
            bingo80Values.put("color_fondo_called",
                sharedPreferences.getInt("80_color_fondo_called", default_number_background))

            bingo80Values.put("color_texto_all_no_called",
                sharedPreferences.getInt("80_color_texto_all_no_called", default_number_color_all))
            bingo80Values.put("color_fondo_all_no_called",
                sharedPreferences.getInt("80_color_fondo_all_no_called", default_number_background_all))
            bingo80Values.put("color_texto_all_called",
                sharedPreferences.getInt("80_color_texto_all_called", default_number_color_all_called))
            bingo80Values.put("color_fondo_all_called",
                sharedPreferences.getInt("80_color_fondo_all_called", default_number_background_all_called))

            bingo80Values.put("color_fondo_panel",
                sharedPreferences.getInt("80_color_fondo_panel", default_panel_background))

            bingo80Values.put("color_texto_last",
                sharedPreferences.getInt("80_color_texto_last", default_lastnumbers_color))
            bingo80Values.put("color_fondo_last",
                sharedPreferences.getInt("80_color_fondo_last", default_lastnumbers_background))
            bingo80Values.put("color_texto_ball",
                sharedPreferences.getInt("80_color_texto_ball", default_ball_color))
            bingo80Values.put("color_fondo_ball",
                sharedPreferences.getInt("80_color_fondo_ball", default_ball_background))

            bingo80Values.put("color_texto_counter_green",
                sharedPreferences.getInt("80_color_texto_counter_green", default_counter_rango1_color))
            bingo80Values.put("color_texto_counter_yellow",
                sharedPreferences.getInt("80_color_texto_counter_yellow", default_counter_rango2_color))
            bingo80Values.put("color_texto_counter_red",
                sharedPreferences.getInt("80_color_texto_counter_red", default_counter_rango3_color))
            bingo80Values.put("color_fondo_counter_green",
                sharedPreferences.getInt("80_color_fondo_counter_green", default_counter_rango1_background))
            bingo80Values.put("color_fondo_counter_yellow",
                sharedPreferences.getInt("80_color_fondo_counter_yellow", default_counter_rango2_background))
            bingo80Values.put("color_fondo_counter_red",
                sharedPreferences.getInt("80_color_fondo_counter_red", default_counter_rango3_background))

            bingo80Values.put("sonidobingo", sharedPreferences.getString("80_bingo", ""))
            bingo80Values.put("sonidolinea", sharedPreferences.getString("80_linea", ""))
            bingo80Values.put("sonidoempezamos", sharedPreferences.getString("80_empezamos", ""))
            bingo80Values.put("sonidocontinuamos", sharedPreferences.getString("80_continuamos", ""))

            // These flags use an inline 'if … 1 else 0', and every default is false.
            bingo80Values.put("bcantarcolorcolumna", if (sharedPreferences.getBoolean("80_bingo80_colorcolumna", false)) 1 else 0)
            bingo80Values.put("bsejuega1linea", if (sharedPreferences.getBoolean("80_bingo80_1linea", false)) 1 else 0)
            bingo80Values.put("bsejuega2lineas", if (sharedPreferences.getBoolean("80_bingo80_2lineas", false)) 1 else 0)
            bingo80Values.put("bsejuega3lineas", if (sharedPreferences.getBoolean("80_bingo80_3lineas", false)) 1 else 0)
            bingo80Values.put("bsejuega4esquinas", if (sharedPreferences.getBoolean("80_bingo80_4esquinas", false)) 1 else 0)
            bingo80Values.put("bsejuegacentro", if (sharedPreferences.getBoolean("80_bingo80_centro", false)) 1 else 0)

            bingo80Values.put("sonido1linea", sharedPreferences.getString("80_linea", ""))
            bingo80Values.put("sonido2lineas", sharedPreferences.getString("80_2lineas", ""))
            bingo80Values.put("sonido3lineas", sharedPreferences.getString("80_3lineas", ""))
            bingo80Values.put("sonido4esquinas", sharedPreferences.getString("80_4esquinas", ""))
            bingo80Values.put("sonidocentro", sharedPreferences.getString("80_centro", ""))

            db.insert("bingo80", null, bingo80Values)

            // bingo90 has only the shared columns.
            sqlbingo30.setLength(0)
            //TABLA BINGO 90 BOLAS
            sqlbingo30.append("CREATE TABLE bingo90 (_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
            // Cuts the final ', ' (two characters) so the list ends on a column type before ');'
            // is appended.
            sqlbingo30.append(insertantiguo.substring(0, insertantiguo.length - 2)) //borro el ultimo ,
            sqlbingo30.append(");")
            db.execSQL(sqlbingo30.toString())

            // The 90-ball keys carry no prefix, for example 'voz' rather than '30_voz'.
            val bingo90Values = ContentValues()
            if (sharedPreferences.getBoolean("default_colors", false)){
                bingo90Values.put("bcolorespordefecto", 1)
            }
            else bingo90Values.put("bcolorespordefecto", 0)

            if (sharedPreferences.getBoolean("colorcontador", false)){
                bingo90Values.put("bcolorenelcontador", 1)
            }
            else bingo90Values.put("bcolorenelcontador", 0)

            if (sharedPreferences.getBoolean("color_bold", false)){
                bingo90Values.put("bnegrita", 1)
            }
            else bingo90Values.put("bnegrita", 0)

            if (sharedPreferences.getBoolean("color_bold_all", true)){
                bingo90Values.put("bnegrita_all", 1)
            }
            else bingo90Values.put("bnegrita_all", 0)

            if (sharedPreferences.getBoolean("numerospanel", false)){
                bingo90Values.put("btodoslosnumerosenpanel", 1)
            }
            else bingo90Values.put("btodoslosnumerosenpanel", 0)

            if (sharedPreferences.getBoolean("voz", true)){
                bingo90Values.put("bcantarlosnumeros", 1)
            }
            else bingo90Values.put("bcantarlosnumeros", 0)

            if (sharedPreferences.getBoolean("sonidosadicionales", false)){
                bingo90Values.put("bsonidosadicionales", 1)
            }
            else bingo90Values.put("bsonidosadicionales", 0)

            if (sharedPreferences.getBoolean("efectosvisualestexto", false)){
                bingo90Values.put("befectosvisualestexto", 1)
            }
            else bingo90Values.put("befectosvisualestexto", 0)

            if (sharedPreferences.getBoolean("efectosvisualesfondo", false)){
                bingo90Values.put("befectosvisualesfondo", 1)
            }
            else bingo90Values.put("befectosvisualesfondo", 0)


            if (sharedPreferences.getBoolean("automatico", true)){
                bingo90Values.put("bjuegoautomatico", 1)
            }
            else bingo90Values.put("bjuegoautomatico", 0)

            if (sharedPreferences.getBoolean("contadorcreciente", true)){
                bingo90Values.put("bcontadorcreciente", 1)
            }
            else bingo90Values.put("bcontadorcreciente", 0)

            bingo90Values.put("positionSeekBar", sharedPreferences.getInt("segundos", 0))

            bingo90Values.put("color_fondo_no_called",
                sharedPreferences.getInt("color_fondo_no_called", default_number_background))
            bingo90Values.put("color_texto_called",
                sharedPreferences.getInt("color_texto_called", default_number_color))
            bingo90Values.put("color_fondo_called",
                sharedPreferences.getInt("color_fondo_called", default_number_background))

            bingo90Values.put("color_texto_all_no_called",
                sharedPreferences.getInt("color_texto_all_no_called", default_number_color_all))
            bingo90Values.put("color_fondo_all_no_called",
                sharedPreferences.getInt("color_fondo_all_no_called", default_number_background_all))
            bingo90Values.put("color_texto_all_called",
                sharedPreferences.getInt("color_texto_all_called", default_number_color_all_called))
            bingo90Values.put("color_fondo_all_called",
                sharedPreferences.getInt("color_fondo_all_called", default_number_background_all_called))

            bingo90Values.put("color_fondo_panel",
                sharedPreferences.getInt("color_fondo_panel", default_panel_background))

            bingo90Values.put("color_texto_last",
                sharedPreferences.getInt("color_texto_last", default_lastnumbers_color))
            bingo90Values.put("color_fondo_last",
                sharedPreferences.getInt("color_fondo_last", default_lastnumbers_background))
            bingo90Values.put("color_texto_ball",
                sharedPreferences.getInt("color_texto_ball", default_ball_color))
            bingo90Values.put("color_fondo_ball",
                sharedPreferences.getInt("color_fondo_ball", default_ball_background))

            bingo90Values.put("color_texto_counter_green",
                sharedPreferences.getInt("color_texto_counter_green", default_counter_rango1_color))
            bingo90Values.put("color_texto_counter_yellow",
                sharedPreferences.getInt("color_texto_counter_yellow", default_counter_rango2_color))
            bingo90Values.put("color_texto_counter_red",
                sharedPreferences.getInt("color_texto_counter_red", default_counter_rango3_color))
            bingo90Values.put("color_fondo_counter_green",
                sharedPreferences.getInt("color_fondo_counter_green", default_counter_rango1_background))
            bingo90Values.put("color_fondo_counter_yellow",
                sharedPreferences.getInt("color_fondo_counter_yellow", default_counter_rango2_background))
            bingo90Values.put("color_fondo_counter_red",
                sharedPreferences.getInt("color_fondo_counter_red", default_counter_rango3_background))

            bingo90Values.put("sonidobingo", sharedPreferences.getString("bingo", ""))
            bingo90Values.put("sonidolinea", sharedPreferences.getString("linea", ""))
            bingo90Values.put("sonidoempezamos", sharedPreferences.getString("empezamos", ""))
            bingo90Values.put("sonidocontinuamos", sharedPreferences.getString("continuamos", ""))

            // After this insert each of the four game tables holds exactly one row.
            db.insert("bingo90", null, bingo90Values)

            // Bundled patterns and their names are paired by index: entry k of Patrones75 is
            // stored with entry k of pattern_name75. The loop runs over the pattern array, so the
            // name array needs at least as many entries, or the lookup throws.
            val arraypattern75 = miContext.resources.getStringArray(R.array.Patrones75)
            val arraypatternname75 = miContext.resources.getStringArray(R.array.pattern_name75)
            for (patron in arraypattern75.indices) {
                insertPattern(
                    db,
                    arraypatternname75[patron],
                    arraypattern75[patron]
                )
            }
        }
        // Version 2 adds the device table with one fixed row. hires starts at 0, which getDevice
        // returns until setDevice changes it.
        if (oldVersion < 2) {
            db.execSQL("CREATE TABLE deviceconfig (_id INTEGER PRIMARY KEY AUTOINCREMENT, device TEXT, model TEXT, hires INTEGER, size TEXT, resolution TEXT);")
            val device = ContentValues()
            device.put("device", "Huaguay")
            device.put("model", "NPI T-1000")
            device.put("hires", 0)
            device.put("size", "5.1")
            device.put("resolution", "1920x1080")
            db.insert("deviceconfig", null, device)
        }
        // Version 3 adds five columns to every game table and bcantarletrabingo to bingo75 only.
        // ALTER TABLE leaves existing rows with NULL in new columns, so row 1 is updated with
        // explicit values afterwards.
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN bcantar1en1 INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN bcantar1en1 INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN bcantar1en1 INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN bcantar1en1 INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN brepetirnumero INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN brepetirnumero INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN brepetirnumero INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN brepetirnumero INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN bmostrarsegundos INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN bmostrarsegundos INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN bmostrarsegundos INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN bmostrarsegundos INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN color_progressbar INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN color_progressbar INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN color_progressbar INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN color_progressbar INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN color_progressbar_bkg INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN color_progressbar_bkg INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN color_progressbar_bkg INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN color_progressbar_bkg INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN bcantarletrabingo INTEGER")

            // One ContentValues serves three tables because they share all five new columns.
            var values = ContentValues()
            values.put("bcantar1en1", 0)
            values.put("brepetirnumero", 0)
            values.put("bmostrarsegundos", 0)

            values.put("color_progressbar", ContextCompat.getColor(miContext, R.color.default_progressbar))
            values.put("color_progressbar_bkg", ContextCompat.getColor(miContext, R.color.default_progressbar_bkg))

            db.update("bingo30", values, "_id=1", null)
            db.update("bingo80", values, "_id=1", null)
            db.update("bingo90", values, "_id=1", null)

            // Added only after the other three updates, because those tables lack this column and
            // an update naming it would fail there.
            values.put("bcantarletrabingo", 0)
            db.update("bingo75", values, "_id=1", null)

            // The config flag starts at 1 in row 1. getConfig reports it and setConfig sets it to
            // 0.
            db.execSQL("ALTER TABLE deviceconfig ADD COLUMN config INTEGER")
            var deviceconfig = ContentValues()
            deviceconfig.put("config", 1)
            db.update("deviceconfig", deviceconfig, "_id=1", null)

        }
        // Version 4 adds columns for the menu, all-numbers effects, panel colour, voice and QR
        // scanning. The voice columns must exist before the updateVoz calls below write them.
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN ultimomenu TEXT")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN ultimomenu TEXT")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN ultimomenu TEXT")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN ultimomenu TEXT")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN befectosvisualestextotodos INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN befectosvisualestextotodos INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN befectosvisualestextotodos INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN befectosvisualestextotodos INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN befectosvisualesfondotodos INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN befectosvisualesfondotodos INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN befectosvisualesfondotodos INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN befectosvisualesfondotodos INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN color_fondo_panel_todos INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN color_fondo_panel_todos INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN color_fondo_panel_todos INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN color_fondo_panel_todos INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN befectosvisualestextobingotodos INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN befectosvisualesfondobingotodos INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN pais TEXT")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN pais TEXT")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN pais TEXT")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN pais TEXT")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN local TEXT")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN local TEXT")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN local TEXT")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN local TEXT")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN voz TEXT")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN voz TEXT")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN voz TEXT")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN voz TEXT")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN bvozdispositivo INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN bvozdispositivo INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN bvozdispositivo INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN bvozdispositivo INTEGER")
            // Sets pais, local and voz to NULL and bvozdispositivo to 1 in row 1 of each game
            // table.
            updateVoz(db, "bingo30", null, null, null, 1)
            updateVoz(db, "bingo75", null, null, null, 1)
            updateVoz(db, "bingo80", null, null, null, 1)
            updateVoz(db, "bingo90", null, null, null, 1)
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN scanqr INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN scanqr INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN scanqr INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN scanqr INTEGER")

            // ultimomenu starts as 'sonido' in every table, and color_fondo_panel_todos reuses the
            // default panel colour.
            var values = ContentValues()
            values.put("ultimomenu", "sonido")
            values.put("befectosvisualestextotodos", 0)
            values.put("befectosvisualesfondotodos", 0)
            values.put("scanqr", 0)
            values.put("color_fondo_panel_todos", ContextCompat.getColor(miContext, R.color.default_panel_background))

            db.update("bingo30", values, "_id=1", null)
            db.update("bingo80", values, "_id=1", null)
            db.update("bingo90", values, "_id=1", null)
            // As in version 3, the bingo75-only columns join the values after the three shared
            // updates, so the other tables never receive them.
            values.put("befectosvisualestextobingotodos", 0)
            values.put("befectosvisualesfondobingotodos", 0)
            db.update("bingo75", values, "_id=1", null)

        }
        // Version 5 adds one QR flag to all four tables and sets it to 0.
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN bbeepqr INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN bbeepqr INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN bbeepqr INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN bbeepqr INTEGER")

            var values = ContentValues()
            values.put("bbeepqr", 0)
            db.update("bingo30", values, "_id=1", null)
            db.update("bingo80", values, "_id=1", null)
            db.update("bingo90", values, "_id=1", null)
            db.update("bingo75", values, "_id=1", null)
        }
        // Version 6 adds a ball-stop flag and count to every table; row 1 gets the flag 0 and the
        // count 10.
        if (oldVersion < 6) {
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN bballstostop INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN bballstostop INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN bballstostop INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN bballstostop INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN ballstostop INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN ballstostop INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN ballstostop INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN ballstostop INTEGER")

            var values = ContentValues()
            values.put("bballstostop", 0)
            values.put("ballstostop", 10)
            db.update("bingo30", values, "_id=1", null)
            db.update("bingo80", values, "_id=1", null)
            db.update("bingo90", values, "_id=1", null)
            db.update("bingo75", values, "_id=1", null)
        }
        // Version 7 adds two bingo75-only flags, both set to 0.
        if (oldVersion < 7) {
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN busarajudeclasico INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN busarajudetodos INTEGER")

            var values = ContentValues()
            values.put("busarajudeclasico", 0)
            values.put("busarajudetodos", 0)
            db.update("bingo75", values, "_id=1", null)
        }

        // Version 8 creates voces, which crearVoz and its variants fill and getAllNLC and
        // getAllVoicesv2 read. It also adds a selected-voice name and a use flag to each game
        // table. busarvozgrabada is set to 0, and vozgrabada is not written here, so it stays
        // NULL.
        if (oldVersion < 8) {
            val sql = StringBuilder()
            sql.append("CREATE TABLE voces (_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
            sql.append("tipobingo TEXT, ")
            sql.append("nombrevoz TEXT, ")
            sql.append("numerosgrabados TEXT, ")
            sql.append("letrasgrabadasbingo TEXT, ")
            sql.append("letrasgrabadasajude TEXT, ")
            sql.append("coloresgrabados TEXT")
            sql.append(");")
            db.execSQL(sql.toString())

            db.execSQL("ALTER TABLE bingo30 ADD COLUMN vozgrabada TEXT")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN vozgrabada TEXT")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN vozgrabada TEXT")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN vozgrabada TEXT")

            db.execSQL("ALTER TABLE bingo30 ADD COLUMN busarvozgrabada INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN busarvozgrabada INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN busarvozgrabada INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN busarvozgrabada INTEGER")

            var values = ContentValues()
            values.put("busarvozgrabada", 0)

            db.update("bingo30", values, "_id=1", null)
            db.update("bingo80", values, "_id=1", null)
            db.update("bingo90", values, "_id=1", null)
            db.update("bingo75", values, "_id=1", null)
        }

        // Version 9 adds counter range bounds and colours to every game table, plus pattern and
        // two-line settings to bingo75. Each table receives its own bounds, while the six colours
        // come from the same resources everywhere.
        if (oldVersion < 9) {
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN rangocontador1max INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN rangocontador2max INTEGER")

            db.execSQL("ALTER TABLE bingo30 ADD COLUMN rangocontador3mindec INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN rangocontador2mindec INTEGER")

            db.execSQL("ALTER TABLE bingo30 ADD COLUMN colortextorango1dec INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN colortextorango2dec INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN colortextorango3dec INTEGER")

            db.execSQL("ALTER TABLE bingo30 ADD COLUMN colorfondorango1dec INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN colorfondorango2dec INTEGER")
            db.execSQL("ALTER TABLE bingo30 ADD COLUMN colorfondorango3dec INTEGER")

            db.execSQL("ALTER TABLE bingo75 ADD COLUMN rangocontador1max INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN rangocontador2max INTEGER")

            db.execSQL("ALTER TABLE bingo75 ADD COLUMN rangocontador3mindec INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN rangocontador2mindec INTEGER")

            db.execSQL("ALTER TABLE bingo75 ADD COLUMN colortextorango1dec INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN colortextorango2dec INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN colortextorango3dec INTEGER")

            db.execSQL("ALTER TABLE bingo75 ADD COLUMN colorfondorango1dec INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN colorfondorango2dec INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN colorfondorango3dec INTEGER")

            db.execSQL("ALTER TABLE bingo75 ADD COLUMN bsejuegapattern INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN bpatterncomocontador INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN bsejuega2lineas INTEGER")
            db.execSQL("ALTER TABLE bingo75 ADD COLUMN sonido2lineas TEXT")

            db.execSQL("ALTER TABLE bingo80 ADD COLUMN rangocontador1max INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN rangocontador2max INTEGER")

            db.execSQL("ALTER TABLE bingo80 ADD COLUMN rangocontador3mindec INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN rangocontador2mindec INTEGER")

            db.execSQL("ALTER TABLE bingo80 ADD COLUMN colortextorango1dec INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN colortextorango2dec INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN colortextorango3dec INTEGER")

            db.execSQL("ALTER TABLE bingo80 ADD COLUMN colorfondorango1dec INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN colorfondorango2dec INTEGER")
            db.execSQL("ALTER TABLE bingo80 ADD COLUMN colorfondorango3dec INTEGER")

            db.execSQL("ALTER TABLE bingo90 ADD COLUMN rangocontador1max INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN rangocontador2max INTEGER")

            db.execSQL("ALTER TABLE bingo90 ADD COLUMN rangocontador3mindec INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN rangocontador2mindec INTEGER")

            db.execSQL("ALTER TABLE bingo90 ADD COLUMN colortextorango1dec INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN colortextorango2dec INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN colortextorango3dec INTEGER")

            db.execSQL("ALTER TABLE bingo90 ADD COLUMN colorfondorango1dec INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN colorfondorango2dec INTEGER")
            db.execSQL("ALTER TABLE bingo90 ADD COLUMN colorfondorango3dec INTEGER")

            // In the order 1max, 2max, 3mindec, 2mindec, the bounds are 49/74/41/16 for bingo90,
            // 49/65/32/16 for bingo80, 39/59/37/18 for bingo75 and 16/25/15/6 for bingo30.
            var values = ContentValues()
            values.put("rangocontador1max", 49)
            values.put("rangocontador2max", 74)
            values.put("rangocontador3mindec", 41)
            values.put("rangocontador2mindec", 16)
            values.put("colortextorango1dec", ContextCompat.getColor(miContext, R.color.default_counter_rango1_color))
            values.put("colortextorango2dec", ContextCompat.getColor(miContext, R.color.default_counter_rango2_color))
            values.put("colortextorango3dec", ContextCompat.getColor(miContext, R.color.default_counter_rango3_color))
            values.put("colorfondorango1dec", ContextCompat.getColor(miContext, R.color.default_counter_rango1_background))
            values.put("colorfondorango2dec", ContextCompat.getColor(miContext, R.color.default_counter_rango2_background))
            values.put("colorfondorango3dec", ContextCompat.getColor(miContext, R.color.default_counter_rango3_background))
            db.update("bingo90", values, "_id=1", null)

            // A new ContentValues for each table keeps one table's bounds from leaking into the
            // next.
            values = ContentValues()
            values.put("rangocontador1max", 49)
            values.put("rangocontador2max", 65)
            values.put("rangocontador3mindec", 32)
            values.put("rangocontador2mindec", 16)
            values.put("colortextorango1dec", ContextCompat.getColor(miContext, R.color.default_counter_rango1_color))
            values.put("colortextorango2dec", ContextCompat.getColor(miContext, R.color.default_counter_rango2_color))
            values.put("colortextorango3dec", ContextCompat.getColor(miContext, R.color.default_counter_rango3_color))
            values.put("colorfondorango1dec", ContextCompat.getColor(miContext, R.color.default_counter_rango1_background))
            values.put("colorfondorango2dec", ContextCompat.getColor(miContext, R.color.default_counter_rango2_background))
            values.put("colorfondorango3dec", ContextCompat.getColor(miContext, R.color.default_counter_rango3_background))
            db.update("bingo80", values, "_id=1", null)

            values = ContentValues()
            values.put("rangocontador1max", 39)
            values.put("rangocontador2max", 59)
            values.put("rangocontador3mindec", 37)
            values.put("rangocontador2mindec", 18)
            values.put("colortextorango1dec", ContextCompat.getColor(miContext, R.color.default_counter_rango1_color))
            values.put("colortextorango2dec", ContextCompat.getColor(miContext, R.color.default_counter_rango2_color))
            values.put("colortextorango3dec", ContextCompat.getColor(miContext, R.color.default_counter_rango3_color))
            values.put("colorfondorango1dec", ContextCompat.getColor(miContext, R.color.default_counter_rango1_background))
            values.put("colorfondorango2dec", ContextCompat.getColor(miContext, R.color.default_counter_rango2_background))
            values.put("colorfondorango3dec", ContextCompat.getColor(miContext, R.color.default_counter_rango3_background))
            // Only bingo75 gained these columns in this step: two lines off, pattern play on and
            // pattern-as-counter off, with an empty two-lines sound.
            values.put("bsejuega2lineas", 0)
            values.put("bsejuegapattern", 1)
            values.put("bpatterncomocontador", 0)
            values.put("sonido2lineas", "")
            db.update("bingo75", values, "_id=1", null)

            values = ContentValues()
            values.put("rangocontador1max", 16)
            values.put("rangocontador2max", 25)
            values.put("rangocontador3mindec", 15)
            values.put("rangocontador2mindec", 6)
            values.put("colortextorango1dec", ContextCompat.getColor(miContext, R.color.default_counter_rango1_color))
            values.put("colortextorango2dec", ContextCompat.getColor(miContext, R.color.default_counter_rango2_color))
            values.put("colortextorango3dec", ContextCompat.getColor(miContext, R.color.default_counter_rango3_color))
            values.put("colorfondorango1dec", ContextCompat.getColor(miContext, R.color.default_counter_rango1_background))
            values.put("colorfondorango2dec", ContextCompat.getColor(miContext, R.color.default_counter_rango2_background))
            values.put("colorfondorango3dec", ContextCompat.getColor(miContext, R.color.default_counter_rango3_background))
            db.update("bingo30", values, "_id=1", null)
        }
    }

    /**
     * Reads hires from device row 1, or returns 0 when that row is missing. It opens
     * readableDatabase itself, so it needs no db argument.
     */
    fun getDevice () : Int{
        val checkdevice = readableDatabase.rawQuery("select * from deviceconfig where _id=1", null)
        var hires = 0
        // moveToFirst returns false on an empty result, which leaves hires at its 0 default.
        if (checkdevice.moveToFirst()) {
            hires = checkdevice.getInt(checkdevice.getColumnIndex("hires"))
        }
        return hires
    }

    /**
     * Writes hires to device row 1; if that row does not exist, nothing changes.
     */
    fun setDevice(hires: Int) {
        val deviceconfig = ContentValues()
        deviceconfig.put("hires", hires)
        readableDatabase.update("deviceconfig", deviceconfig, "_id=1", null)
    }

    /**
     * Returns config from row 1. It is 1 from the version 3 block until setConfig runs, and 0 when
     * the row is missing.
     */
    fun getConfig () : Int{
        val checkconfig = readableDatabase.rawQuery("select * from deviceconfig where _id=1", null)
        var config = 0
        if (checkconfig.moveToFirst()) {
            config = checkconfig.getInt(checkconfig.getColumnIndex("config"))
        }
        return config
    }

    /**
     * Sets the config flag to 0. No method here sets it back to 1.
     */
    fun setConfig() {
        val deviceconfig = ContentValues()
        deviceconfig.put("config", 0)
        readableDatabase.update("deviceconfig", deviceconfig, "_id=1", null)

    }

    /**
     * Computed property: each read runs a new query and returns a new list sorted by name
     * ascending. Sorting uses SQLite's default BINARY collation, so capitals sort before lowercase
     * letters. An empty table gives an empty list.
     */
    val allPatterns: MutableList<Pattern75> get() {
        val patterns = ArrayList<Pattern75>()
        val sql = "select * from patterns75 order by name asc"
        val bd = readableDatabase
        val cursor = bd.rawQuery(sql, null)
        // moveToNext starts before the first row and visits each row once, so no moveToFirst is
        // needed; it returns false at the end.
        while (cursor.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val pattern = cursor.getString(cursor.getColumnIndex("pattern"))
            val id = cursor.getInt(cursor.getColumnIndex("_id"))
            patterns.add(Pattern75(name, pattern, id))
        }
        cursor.close()
        return patterns
    }

    /**
     * Returns the four raw flag strings of one voice in crearVoz order: numbers, bingo letters,
     * ajude letters, colours. It expects a row for the pair to exist, which existeVoz can confirm
     * beforehand.
     */
    fun getAllNLC(tipoBingo:String, nombreVoz:String ): Array<String> {
        val bd = readableDatabase
        // The empty strings are only initial values; all four slots are overwritten below.
        val nlc = Array(4){""}
        val cursor = bd.rawQuery("select * from voces where tipobingo= ? and " +
                "nombrevoz = ?", arrayOf(tipoBingo, nombreVoz))

        // Only the first matching row is read, and any duplicates after it are ignored.
        cursor.moveToFirst()
        nlc[0] = cursor.getString(cursor.getColumnIndex("numerosgrabados"))
        nlc[1] = cursor.getString(cursor.getColumnIndex("letrasgrabadasbingo"))
        nlc[2] = cursor.getString(cursor.getColumnIndex("letrasgrabadasajude"))
        nlc[3] = cursor.getString(cursor.getColumnIndex("coloresgrabados"))
        cursor.close()
        return nlc
    }

    @JvmName("getAllVoices_v2")
    fun getAllVoicesv2(tipobingo: String): List<VozGrabadaClass>{
        val voces = ArrayList<VozGrabadaClass>()
        val sql = "select * from voces where tipobingo= ? order by nombrevoz asc"
        val bd = readableDatabase
        val cursor = bd.rawQuery(sql, arrayOf(tipobingo))
        while (cursor.moveToNext()) {
            // Shadows the parameter, and holds the same value because the query filters on it.
            val tipobingo = cursor.getString(cursor.getColumnIndex("tipobingo"))
            val nombrevoz = cursor.getString(cursor.getColumnIndex("nombrevoz"))
            val numerosgrabados = cursor.getString(cursor.getColumnIndex("numerosgrabados"))
            // Splitting on commas and dropping empty pieces yields the entries. A row built by
            // crearVoz gives 91, including the leading filler.
            val numeros = numerosgrabados.split(",").filter { it.isNotEmpty() }.toTypedArray()
            // count of recorded numbers
            var sz = 0
            // Counts entries equal to '1'. Example: voice 2 from crearVozPlayStore has numbers 1
            // to 75 set, so it gives '75'. The filler is '0' in every string built here, so it is
            // never counted.
            for (s in numeros) {
                if (s == "1") {
                    sz ++
                }
            }
            // The count is passed as a String, and the last argument is always false here.
            voces.add(VozGrabadaClass(tipobingo, nombrevoz, sz.toString(), false))
        }
        cursor.close()
        return voces
    }
}

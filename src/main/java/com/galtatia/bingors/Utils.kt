package com.galtatia.bingors

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import kotlin.random.Random

/**
 * Helpers shared by every screen; Java calls them as statics.
 */
object Utils {

    /**
     * The premium flag: 0 free, 1 premium (deviceconfig.hires of row _id 1).
     */
    @JvmStatic
    fun leerDevice(context: Context): Int = BingorsDatabaseHelper(context).use { it.getDevice() }

    @JvmStatic
    fun grabarDevice(context: Context, premium: Int) {
        BingorsDatabaseHelper(context).use { it.setDevice(premium) }
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isInternetConnection(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * Black on light colours, white on dark ones.
     */
    @JvmStatic
    fun getContrastColor(color: Int): Int {
        val luma = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000
        return if (luma >= 128) Color.BLACK else Color.WHITE
    }

    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isTabletvg(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /**
     * Tells the user that the text-to-speech language was changed, with the message in textSize px.
     */
    @JvmStatic
    fun mostrarAlertaIdioma(activity: Activity, mensaje: String, textSize: Int) {
        val dialog = AlertDialog.Builder(activity)
            .setMessage(mensaje)
            .setPositiveButton(R.string.ok, null)
            .create()
        dialog.show()
        dialog.findViewById<TextView>(android.R.id.message)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    @JvmStatic
    fun isNotInteger(texto: String): Boolean = texto.toIntOrNull() == null

    /**
     * A made-up purchase token (true) or order id (false), in the shapes the store gives them.
     */
    @JvmStatic
    fun crearFake(token: Boolean): String {
        return if (token) {
            (1..3).joinToString(".") { (1..24).map { ('a'..'z').random() }.joinToString("") }
        } else {
            "GPA." + listOf(4, 4, 4, 5).joinToString("-") { n -> (1..n).map { ('0'..'9').random() }.joinToString("") }
        }
    }

    @JvmStatic
    fun pxFromDp(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /**
     * Draws the first occurrence of part in text at size px.
     */
    @JvmStatic
    fun setFontSizeForPath(text: Spannable, part: String, size: Int) {
        val start = text.toString().indexOf(part)
        if (start >= 0) {
            text.setSpan(AbsoluteSizeSpan(size), start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * How much each step of an end animation waits longer than the one before, in ms.
     */
    @JvmStatic
    fun devolverincrementodelay(): Long = listOf(0L, 5L, 10L).random()

    /**
     * Whether an end animation fades each ball in exactly one second.
     */
    @JvmStatic
    fun devolversiduraunsegundo(): Boolean = Random.nextBoolean()
}

package com.galtatia.bingors

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.galtatia.bingors.databinding.ActivityBingo80Binding

class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {
    private var contador = 0 // Contador de número de elementos que han salido.
    /**
     * Sized 81 so that a ball number can be used directly as the index. Slot 0 stays unused.
     */
    private val bolas = arrayOfNulls<TextView>(81)// Array de los TextViews que contendrán cada número de las bolas.
    // Variables para colores.
    private var bTimerEnMarcha = false // Añadida para saber si el timer está o no en marcha y poner el icono Play / Pause
    private var bMostrarSegundos = false
    private var colorTextoBall = 0
    private var colorFondoBall = 0
    private var colorTextoLast = 0
    private var colorFondoLast = 0
    private var colorFondoPanel = 0
    private var colorFondoPanelTodos = 0
    private var colorProgressbar = 0
    private var ccolorProgressbarBkg = 0

    private var bAllNumbersPanel = false
    private var bNegrita = false
    private var bNegritaAll = true
    // Enable binding for the activity layout
    lateinit var binding: ActivityBingo80Binding
    var bsejuega1linea = false
    var bsejuega2lineas = false
    var bsejuega3lineas = false
    var bsejuega4esquinas = false
    var bsejuegacentro = false
    private var bScanQR = false // true to show the QR image when the game is over

    /**
     * con esta función se actualiza la interfaz de usuario, para saber si las combinaciones se activan o no.
     * @param isAutomaticMode true if we are playing in automatic mode
     */
    private fun actualizarUIv2(isAutomaticMode: Boolean) {
        // into this function, show and enable the controls according to the number of balls called and the game mode (automatic, manual)
        ponerColorUI()
        // Combinations in play get the custom background. The others use the platform default
        // button.
        binding.button1linea.setBackgroundResource(if (bsejuega1linea) R.drawable.my_button_bg else android.R.drawable.btn_default)
        binding.button2lineas.setBackgroundResource(if (bsejuega2lineas) R.drawable.my_button_bg else android.R.drawable.btn_default)
        binding.button3lineas.setBackgroundResource(if (bsejuega3lineas) R.drawable.my_button_bg else android.R.drawable.btn_default)
        binding.button4corners.setBackgroundResource(if (bsejuega4esquinas) R.drawable.my_button_bg else android.R.drawable.btn_default)
        binding.buttoncentro.setBackgroundResource(if (bsejuegacentro) R.drawable.my_button_bg else android.R.drawable.btn_default)
        //si contador está por debajo del mínimo de bolas necesarias para la combinación, deshabilito el botón
        binding.button1linea.isEnabled = bsejuega1linea && contador > 3 //1 línea gana a partir de 4 bolas
        // Same rule as the line above: two lines need at least 7 balls, three lines at least 9.
        binding.button2lineas.isEnabled = bsejuega2lineas && contador > 6
        binding.button3lineas.isEnabled = bsejuega3lineas && contador > 8
        binding.button4corners.isEnabled = bsejuega4esquinas && contador > 3
        binding.buttoncentro.isEnabled = bsejuegacentro && contador > 3
        // The bingo button follows contador only and needs no game-mode flag.
        binding.buttonbingo.isEnabled = contador > 15 //bingo gana a partir de 16 bolas
        //solo si estamos en automático y tenemos "Mostrar contador de segundos" se lo pondremos visible.
        binding.clSegundos.visibility = if (isAutomaticMode && bMostrarSegundos) View.VISIBLE else View.INVISIBLE

        binding.llStartStop.visibility = View.VISIBLE

        // according to the gameplay mode I show or hide the start button
        if (isAutomaticMode) {
            binding.buttonStartStop.visibility = View.VISIBLE
            binding.buttonSacarBola.visibility = View.GONE
            binding.imageButtonStopManual.visibility = View.INVISIBLE
        } else {
            binding.clSegundos.visibility = View.INVISIBLE
            binding.buttonStartStop.visibility = View.GONE
            binding.buttonNuevaPartida.visibility = View.INVISIBLE
            binding.buttonSacarBola.visibility = View.VISIBLE
            binding.imageButtonStopManual.visibility = View.VISIBLE
        }
        // While clCorrecto is visible, the start/stop, draw and stop controls are shown grey. The
        // QR image appears only if bScanQR is set.
        if (binding.clCorrecto.visibility == View.VISIBLE) { // clCorrecto is shown: grey out the game controls
            if (bScanQR) binding.imageViewQR.visibility = View.VISIBLE else binding.imageViewQR.visibility = View.INVISIBLE
            if (isAutomaticMode) {
                // The icon is chosen from the button's tag, not from bTimerEnMarcha.
                if (binding.buttonStartStop.getTag().equals("PararJuego")) {
                    // Tag "PararJuego": show the grey play icon.
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow_24_grey)
                } else {
                    // Otherwise show the grey pause icon.
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey)
                }
            } else {
                binding.buttonSacarBola.isEnabled = false
                binding.imageButtonStopManual.isEnabled = false
                binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop_24_grey)
            }
        } else { // si estoy en pausa o parado pongo el botón start o pause según corresponda.
            if (isAutomaticMode) {
                binding.buttonStartStop.isEnabled = true
                // With no balls drawn yet, play is always offered and the new-game button stays
                // hidden.
                if (contador == 0) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24)
                    binding.buttonNuevaPartida.visibility = View.INVISIBLE
                } else {
                    // The icon shows the action available: pause while the timer runs, play
                    // otherwise.
                    binding.buttonStartStop.setImageResource(if (bTimerEnMarcha) R.drawable.ic_baseline_pause24 else R.drawable.ic_baseline_play_arrow24)
                }
            } else {
                binding.buttonSacarBola.isEnabled = true
                // Stop only makes sense once at least one ball has been drawn.
                if (contador > 0) {
                    binding.imageButtonStopManual.isEnabled = true
                    binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop24)
                } else {
                    binding.imageButtonStopManual.isEnabled = false
                    binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop_24_grey)
                }
            }
        }
    }

    /**
     * Sets the UI color for the bingo game elements.
     */
    private fun ponerColorUI() {
        // Set the color of the ball grids in the main screen.
        for (i in 1..80) {
            // The non-null assertion throws unless every slot from 1 to 80 of bolas has been
            // filled before any UI refresh. Slot 0 is never read.
            val currentTextView = bolas[i]!! // Using non-null assertion operator

            if (bAllNumbersPanel) {
                applyAllNumbersPanelStyle(currentTextView)
            } else {
                applyStandardPanelStyle(currentTextView)
            }
        }
        // Set the color for other UI elements.
        styleOtherUiElements()
    }

    private fun applyAllNumbersPanelStyle(ball: TextView) {
        ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.number_size_all))

        // Only the exact string "0" counts as uncalled. Any other tag, including null, gets the
        // called style.
        if (ball.tag == "0") { // The number has not been called yet.
            ball.setTypeface(null, Typeface.NORMAL)
            val textColor = devolverColor(ball, true, true)
            val backgroundColor = devolverColor(ball, false, true)
            ball.setTextColor(textColor)
            ball.setBackgroundColor(backgroundColor)
        } else { // The number has been called.
            ball.setTypeface(null, if (bNegritaAll) Typeface.BOLD else Typeface.NORMAL)
            // Replaces the size set at the top of this method, so called numbers use
            // number_size_all_called.
            ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.number_size_all_called))
            val textColor = devolverColor(ball, true, false)
            val backgroundColor = devolverColor(ball, false, false)
            ball.setTextColor(textColor)
            ball.setBackgroundColor(backgroundColor)
        }
    }

    private fun applyStandardPanelStyle(ball: TextView) {
        ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.number_size))
        ball.setTypeface(null, Typeface.NORMAL)

        if (ball.tag == "0") { // The number has not been called yet.
            val colorFondo = devolverColor(ball, false, false)
            // Text colour equals background colour, so on the standard panel an uncalled number is
            // present but invisible.
            ball.setTextColor(colorFondo)
            ball.setBackgroundColor(colorFondo)
        } else { // The number has been called.
            ball.setTypeface(null, if (bNegrita) Typeface.BOLD else Typeface.NORMAL)
            val textColor = devolverColor(ball, true, false)
            val backgroundColor = devolverColor(ball, false, false)
            ball.setTextColor(textColor)
            ball.setBackgroundColor(backgroundColor)
        }
    }

    private fun styleOtherUiElements() {
        // tv of the last numbers called
        binding.tvUltimosNumeros.setTextColor(colorTextoLast)
        binding.tvUltimosNumeros.setBackgroundColor(colorFondoLast)
        // tv big bingo numbers
        binding.tvBola.setTextColor(colorTextoBall)
        binding.tvBola.setBackgroundColor(colorFondoBall)
        // panel backgrounds
        setPanelBackgroundColors()
        // set the colour of the ball counter to favour maximum contrast
        binding.textViewBallCounter.setTextColor(Utils.getContrastColor(colorFondoBall))
        binding.imageViewSettings.setColorFilter(Utils.getContrastColor(colorFondoBall), PorterDuff.Mode.SRC_IN)
        binding.tvMaxBolas.setTextColor(Utils.getContrastColor(colorFondoBall))
        // Runs on every refresh through ponerColorUI, so each call to actualizarUIv2 resets the
        // seconds display to 0.
        binding.textViewSegundos.text = "0" // start the count with 0 seconds
        // The contrast is taken against the progress bar colour, not the ball background used for
        // the other counters.
        binding.textViewSegundos.setTextColor(Utils.getContrastColor(colorProgressbar))
        // ProgressBar
        binding.progressBar.progressDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                colorProgressbar, BlendModeCompat.SRC_ATOP)

        binding.progressBar.setBackgroundColor(ccolorProgressbarBkg)
    }

    private fun setPanelBackgroundColors() {
        val panelViews = arrayOf(
            binding.clR1,binding.clR2,binding.clR3,binding.clR4,binding.clR5,
            binding.clR6,binding.clR7,binding.clR8,binding.clR9,binding.clR10
        )
        // Uses the same flag as the ball styling, so the panels match whichever layout is active.
        val color = if (bAllNumbersPanel) colorFondoPanelTodos else colorFondoPanel
        for (i in panelViews.indices) {
            panelViews[i].setBackgroundColor(color)
        }
    }

}

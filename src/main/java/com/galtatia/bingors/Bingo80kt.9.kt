package com.galtatia.bingors

import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.bingors.databinding.ActivityBingo80Binding
import java.util.Locale

class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {

    lateinit var binding: ActivityBingo80Binding
    private var bColorContador:Boolean = false

    private var bJuegoAutomatico:Boolean = false

    var bsejuega1linea:Boolean = false
    private var bHanCantado1Linea:Boolean = false
    var bsejuega2lineas:Boolean = false
    private var bHanCantado2Linea:Boolean = false
    var bsejuega3lineas:Boolean = false
    private var bHanCantado3Linea:Boolean = false
    var bsejuega4esquinas:Boolean = false
    private var bHanCantado4esquinas:Boolean = false
    var bsejuegacentro:Boolean = false
    private var bHanCantadocentro:Boolean = false

    // Tablero de bolas
    private var contador:Int = 0
    /**
     * Sized 81 so each ball sits at the index of its own number, 1 to 80; index 0 stays null.
     */
    private val bolas:Array<TextView?> = arrayOfNulls(81)
    private var bContadorCreciente:Boolean=true
    private var rangocontador2min:Int = 0
    private var rangocontador3min:Int = 0
    private var rangocontador2mindec:Int = 0
    private var rangocontador3mindec:Int = 0


    // Colores contador
    private var colorTextoCounterRango1:Int=0
    private var colorFondoCounterRango1:Int=0
    private var colorTextoCounterRango2:Int=0
    private var colorFondoCounterRango2:Int=0
    private var colorTextoCounterRango3:Int=0
    private var colorFondoCounterRango3:Int=0

    private var colorTextoCounterRango1dec:Int=0
    private var colorFondoCounterRango1dec:Int=0
    private var colorTextoCounterRango2dec:Int=0
    private var colorFondoCounterRango2dec:Int=0
    private var colorTextoCounterRango3dec:Int=0
    private var colorFondoCounterRango3dec:Int=0

    private var colorFondoBall:Int=0

    //Parada del juego
    private var bballstostop:Boolean = false
    private var ballstostop:Int = 0


    private fun actualizarContador() {
        val nCont = String.format(
            Locale.getDefault(),
            "%d",
            if (bContadorCreciente) contador else (80 - contador)
        )

        val sCont = "$nCont / 80"
        binding.tvContador.text = sCont

        ponerColorAlContador()

    }

    private fun ponerColorAlContador() {
        // Si en el juego automático se ha escogido un límite de número de bolas para parar
        // mostramos en el tvMaxBolas cuantas quedan hasta llegar al límite. Y lo mostramos.
        if (bJuegoAutomatico && bballstostop) {
            var quedan = ballstostop - contador
            // A count of 0 is still shown; the label hides once contador passes ballstostop, e.g.
            // limit 40 at ball 38 shows 2, at ball 41 hides.
            if (quedan > -1) {
                binding.tvMaxBolas.visibility = View.VISIBLE
                val sballstostop = String.format(
                    Locale.getDefault(),
                    "%s: %d",
                    resources.getString(R.string.ballstostop),
                    quedan
                )
                binding.tvMaxBolas.text = sballstostop
            } else {
                binding.tvMaxBolas.visibility = View.GONE
            }
        } else {
            binding.tvMaxBolas.visibility = View.GONE
        }


        // Color Contador
        if (bColorContador) {
            applyCounterColor()
        } else {
            resetCounterColor()
        }
    }

    // Colorea el contador según el rango en el que se encuentre
    private fun applyCounterColor() {
        if (bContadorCreciente) {
            when (contador) {
                // Before any ball the counter looks the same as with colours off.
                0 -> {
                    binding.tvContador.setTextColor(Utils.getContrastColor(colorFondoBall))
                    binding.tvContador.setBackgroundColor(Color.TRANSPARENT)
                }
                in 1 until rangocontador2min -> {
                    binding.tvContador.setTextColor(colorTextoCounterRango1)
                    binding.tvContador.setBackgroundColor(colorFondoCounterRango1)
                }
                in rangocontador2min until rangocontador3min -> {
                    binding.tvContador.setTextColor(colorTextoCounterRango2)
                    binding.tvContador.setBackgroundColor(colorFondoCounterRango2)
                }
                else -> {
                    binding.tvContador.setTextColor(colorTextoCounterRango3)
                    binding.tvContador.setBackgroundColor(colorFondoCounterRango3)
                }
            }

        } else {
            when (contador) {
                0 -> {
                    binding.tvContador.setTextColor(Utils.getContrastColor(colorFondoBall))
                    binding.tvContador.setBackgroundColor(Color.TRANSPARENT)
                }
                in 1..(80 - rangocontador3mindec) -> {
                    binding.tvContador.setTextColor(colorTextoCounterRango1dec)
                    binding.tvContador.setBackgroundColor(colorFondoCounterRango1dec)
                }
                in (80 - rangocontador3mindec + 1)..(80 - rangocontador2mindec) -> {
                    binding.tvContador.setTextColor(colorTextoCounterRango2dec)
                    binding.tvContador.setBackgroundColor(colorFondoCounterRango2dec)
                }
                else -> {
                    binding.tvContador.setTextColor(colorTextoCounterRango3dec)
                    binding.tvContador.setBackgroundColor(colorFondoCounterRango3dec)
                }
            }
        }
    }

    // Sin colores: texto en contraste con el fondo y fondo transparente
    private fun resetCounterColor() {
        binding.tvContador.setTextColor(Utils.getContrastColor(colorFondoBall))
        binding.tvContador.setBackgroundColor(Color.TRANSPARENT)
        // Only this path resets tvMaxBolas colours; applyCounterColor never sets them.
        binding.tvMaxBolas.setTextColor(Utils.getContrastColor(colorFondoBall))
        binding.tvMaxBolas.setBackgroundColor(Color.TRANSPARENT)
    }



    private fun comprobarBotones() {
    // En cada bola comprobamos si se ha llegado a alguno de los botones de 1,2,3 lineas o 4 esquinas
    // para que se habiliten o no. Y una vez cantados se deshabilitarán, y ya no se volverán a habilitar
        // 15 para decir Bingo cuando ha salido el 15 (número máximo de bolas necesarias), aunque
        // del 11-14 casi no se de el caso
        if (contador > 3 &&
            !bHanCantado1Linea && bsejuega1linea
                        ) {
            binding.button1linea.isEnabled = true
        }
        if (contador > 6 &&
            !bHanCantado2Linea && bsejuega2lineas
        ) {
            binding.button2lineas.isEnabled = true
        }
        if (contador > 8 &&
            !bHanCantado3Linea && bsejuega3lineas
                        ) {
            binding.button3lineas.isEnabled = true
        }
        if (contador > 3 &&
            !bHanCantado4esquinas && bsejuega4esquinas
                        ) {
            binding.button4corners.isEnabled = true
        }
        if (contador > 3 &&
            !bHanCantadocentro && bsejuegacentro
                        ) {
            binding.buttoncentro.isEnabled = true
        }
        // Assigned both ways on every ball, so bingo is enabled only from the 16th ball on.
        binding.buttonbingo.isEnabled = contador > 15

        // Si es el primer número que sale habilitamos el botón de parar el juego automático
        if (contador == 1) {
            binding.imageButtonStopManual.isEnabled = true
            binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop24)
        }

    }




    /* Método que busca las views que tienen ids del tipo tvN y los coloca en el array de bolas */
    fun findViews(v:View){
        // Every recursive call has its own try, so a view that fails is skipped and its siblings
        // are still scanned.
        try {
            if (v is ViewGroup) {
                for (nView in 0 until v.childCount) {
                    val child: View = v.getChildAt(nView)
                    findViews(child)
                }
            }
            else if (v is TextView){

                val ix = resources.getResourceName(v.id)
                if (ix.contains("tvN")) {
                    // The view's text must parse as an integer in 0..80, or the catch skips it.
                    val ifutura = v.text.toString().toInt()
                    bolas[ifutura] = v
                    // Every ball found starts with tag "0".
                    v.tag = "0"
                }
            }

        } catch(e:Exception){
            e.printStackTrace()
        }

    }



}

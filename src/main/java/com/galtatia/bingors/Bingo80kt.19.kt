package com.galtatia.bingors

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galtatia.bingors.databinding.ActivityBingo80Binding
import com.galtatia.bingors.databinding.CustomDialogAlertTitleBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {

    lateinit var binding: ActivityBingo80Binding
    private lateinit var contexto: Context


    private var bHemosPasadoPorOnPause = false
    private var bTimerEnMarcha = false

    private var contador: Int = 0

    private lateinit var db: SQLiteDatabase
    private lateinit var bingorsDatabaseHelper: BingorsDatabaseHelper

    //TTS
    private var tts: TextToSpeech? = null
    private var miPais = ""
    private var miLocal = ""
    private var bdevicelanguage = true

    private var colorProgressbar = 0
    private var ccolorProgressbarBkg = 0
    private var progresoBarra: Int = 0
    private var maxBarra: Int = 0
    private var segundosParaSacarBola: Int = 0
    private var segundosParaMostrar = 0
    private var delay = 0
    private var caracoldelay : Long = 20


    private var timerHandler = Handler(Looper.getMainLooper())

    private lateinit var timerRunnable: Runnable
    private lateinit var timerRunnable1sec: Runnable
    private lateinit var timerRunnableStopGame: Runnable

    private var t1s: Boolean = false

    private var startTime: Long = 0

    var interstitialAd: InterstitialAd? = null

    private fun animacionFinalCaracolInOut() {
        val duracionAnimacion = devolversiduraunsegundo()
        val incrementodelay :Long

        // A devolverincrementodelay of 5 grows each wait by 1 ms and 10 by 2 ms. Any other value
        // keeps the wait fixed.
        when (devolverincrementodelay()) {
            5L -> {
                incrementodelay = 1
            }
            10L -> {
                incrementodelay = 2
            }
            else -> {
                incrementodelay = 0
            }
        }

        lifecycleScope.launch {
            // Each step waits longer than the last. With an increment of 2 and caracoldelay at 20,
            // the waits run 20, 22, … 72 ms over the 27 steps.
            for (num in 27 downTo 1) {
                delay(caracoldelay)
                getCaracol1(num).animateBalls(duracionAnimacion)
                caracoldelay += incrementodelay
            }
            // This runs only after the last group has started animating, so the buttons stay
            // disabled until the sweep is done.
            activarStartStop()
        }
    }

    private fun activarStartStop() {
        // A single one-second countdown with an empty onTick adds a one-second pause before the
        // buttons are re-enabled on the main thread.
        object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24)
                binding.buttonStartStop.isEnabled = true
                binding.buttonSacarBola.isEnabled = true
            }
        }.start()
    }

    private fun List<TextView>.animateBalls(banimacion: Boolean) {
        for (numero in this) {
            // Only views tagged "1" are animated, but every view is reset to "0".
            if (numero.tag == "1") {
                numero.txtColorAnim(false, banimacion)
            }
            numero.tag = "0"
        }
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            if (bdevicelanguage) {
                val result = tts!!.setLanguage(Locale.getDefault())
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "The Language not supported!")
                }
            } else {
                // The check is on miPais but miLocal is parsed. If the language is refused, it is
                // only logged and the engine keeps its current language.
                if (miPais.isNotEmpty()) {
                    val miLocaleChad18 = Locale.forLanguageTag(miLocal)
                    val result = tts!!.setLanguage(miLocaleChad18)
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "The Language not supported!")
                    }
                }
            }
        }
    }

    private fun speakOut(textACantar: String, queueDATA: Int) {
        // The 400 ms silent utterance is always queued with QUEUE_ADD, so it follows this phrase
        // even when queueDATA flushes the queue, leaving a pause before the next call is spoken.
        tts!!.speak(textACantar, queueDATA, null, "")
        tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, null)
    }

    private fun updateBarra(barra: Int) {
        // Animated progress needs API 24 (N) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(barra, true)
        } else {
            binding.progressBar.progress = barra
        }
    }

    private fun updateSegundos(segundos: Int) {
        binding.textViewSegundos.text = segundos.toString()

        val contdown: Int

        // At zero seconds with the bar not full, the digits sit over the bar background, so the
        // contrast is taken against that colour.
        if ((segundos == 0) && (progresoBarra != maxBarra))
            contdown = getContrastColor(ccolorProgressbarBkg)
        else
            contdown = getContrastColor(colorProgressbar)

        binding.textViewSegundos.setTextColor(contdown)
    }

    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,resources.getString(R.string.ad_unit_id_bingo80), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    ad.fullScreenContentCallback =
                        AdFullScreenCallback(this@Bingo80kt)
                }
                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    private fun alertaGenerica(mensaje: String, quehacer: String) {
        // Only the runnable selected by t1s is cancelled while the dialog is open.
        if (t1s)
            timerHandler.removeCallbacks(timerRunnable1sec)
        else
            timerHandler.removeCallbacks(timerRunnable)
        val alertDialogBuilder = AlertDialog.Builder(contexto)
        val dialogBinding = CustomDialogAlertTitleBinding.inflate(layoutInflater)

        if (isDarkMode(contexto))
            dialogBinding.tvTitle2.setTextColor(Color.WHITE)
        else
            dialogBinding.tvTitle2.setTextColor(Color.BLACK)

        alertDialogBuilder.apply {
            setCustomTitle(dialogBinding.clAlertTitle)
            setMessage(mensaje)
            setCancelable(false)
            setPositiveButton(R.string.yes) { _, _ ->
                if (quehacer == "finish") {
                    finish()
                }
                if ((quehacer == "inicializatablero") || (quehacer == "stop")) {
                    inicializaTablero()
                }
            }
            setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
                dialog.cancel()
                // Declining to finish resumes a running timer, resets startTime and makes the
                // first tick one second later.
                if (quehacer == "finish") {
                    if (bTimerEnMarcha) {
                        startTime = System.currentTimeMillis()
                        timerHandler.postDelayed(timerRunnable, 1000)
                    }
                }
            }
        }

        val dialog = alertDialogBuilder.create()

        if (isTabletvg(contexto)) {
            // The message view and buttons exist only once the dialog is shown, so the tablet
            // sizes are applied here.
            dialog.setOnShowListener {
                val textView = dialog.findViewById<TextView>(android.R.id.message)
                textView?.let {
                    val tsp = resources.getDimension(R.dimen.alert_text_size).toInt()
                    val tspb = resources.getDimension(R.dimen.alert_button_text_size).toInt()
                    it.textSize = tsp.toFloat()
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).textSize =
                        tspb.toFloat()
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).textSize =
                        tspb.toFloat()
                }
            }
        }

        dialog.show()
    }

    override fun onResume() {
        super.onResume()

        progresoBarra = maxBarra
        segundosParaMostrar = segundosParaSacarBola
        updateSegundos(0)
        updateBarra(progresoBarra)
        binding.imageViewSettings.isClickable = true

        // A shut-down engine cannot be reused, so a new one is built. Its onInit applies the
        // language again. Nothing is built if tts is still null.
        tts?.let {
            it.stop()
            it.shutdown()
            tts = TextToSpeech(this, this)
        }
    }

    override fun onPause() {
        super.onPause()
        tts!!.stop()
        timerHandler.removeCallbacks(timerRunnableStopGame)
        timerHandler.removeCallbacks(timerRunnable1sec)
        timerHandler.removeCallbacks(timerRunnable)
        // Once contador reaches 80, the start button tag is left as it is.
        if (contador != 80)
            binding.buttonStartStop.tag = "PonerEnMarcha"
        bTimerEnMarcha = false
        bHemosPasadoPorOnPause = true
    }

    override fun onDestroy() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
        // The database is closed before its helper.
        db.close()
        bingorsDatabaseHelper.close()
        super.onDestroy()
    }

}

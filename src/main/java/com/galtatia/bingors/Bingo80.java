package com.galtatia.bingors;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.galtatia.bingors.databinding.ActivityBingo80Binding;
import com.galtatia.bingors.databinding.CustomDialogAlertTitleBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class Bingo80 extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Milliseconds derived from the configured seconds per ball; leerConfiguracion sets it to
     * segundostimer * 1000, so 5 seconds gives 5000.
     */
    public int Delay;
    ActivityBingo80Binding binding;
    /**
     * Offset between the strip's x position and the finger's raw x, captured on ACTION_DOWN so
     * that ACTION_MOVE keeps the strip under the same grab point instead of jumping to the finger.
     */
    float dX;
    /**
     * Per-prize flags: when one is true, the matching claim button stays disabled in moverNumeros
     * and in both verdict handlers, whatever the ball count.
     */
    public boolean bHanCantado1Linea = false;
    public boolean bHanCantado2Linea = false;
    public boolean bHanCantado3Linea = false;
    public boolean bHanCantado4esquinas = false;
    public boolean bHanCantadocentro = false;

    /**
     * Prizes still in play for the current game. A confirmed claim clears its flag in
     * lineabingoCorrectoSI, and InicializaTablero restores all of them from the SQL copies below.
     */
    boolean bsejuega1linea = false;
    boolean bsejuega2lineas = false;
    boolean bsejuega3lineas = false;
    boolean bsejuega4esquinas = false;
    boolean bsejuegacentro = false;
    /**
     * Prize selection as last read from the database, kept apart so that a new game can restore
     * the prizes struck off during the previous one without another query.
     */
    boolean bsejuega1lineaSQL = false;
    boolean bsejuega2lineasSQL = false;
    boolean bsejuega3lineasSQL = false;
    boolean bsejuega4esquinasSQL = false;
    boolean bsejuegacentroSQL = false;
    /**
     * Which claim button was pressed last: "1linea", "2lineas", "3lineas", "4esquinas", "centro"
     * or "bingo". procesaBotones and lineabingoCorrectoSI branch on these exact strings.
     */
    String botonPulsado = "";
    /**
     * Replaced by a fresh instance in every onResume, so onInit runs again after each resume and
     * the language is re-applied.
     */
    private TextToSpeech tts;
    /**
     * Filled asynchronously by loadAd and set back to null when the ad is dismissed, fails to show
     * or fails to load, so null means no ad is ready.
     */
    private InterstitialAd interstitialAd;

    /**
     * The activity itself, assigned in onCreate and used by alertaGenerica to build dialogs and
     * query Utils for dark mode and tablet sizing.
     */
    public Context contexto;
    /**
     * In automatic mode with bballstostop set, moverNumeros clicks start/stop once Contador equals
     * this value, and ponerColorAlContador shows how many balls remain before that.
     */
    int ballstostop;
    boolean bballstostop;

    /**
     * Comma-split flags from the voces table. Index n is read directly for number n (or for column
     * n in the colour array), and the value "1" means a recording exists for it.
     */
    String[] acoloresGrabados;
    String[] anumerosGrabados;
    String coloresGrabados;
    String numerosGrabados;
    String miLocal;
    String miPais;
    String miVoz;
    /**
     * Seconds between automatic draws, read from column positionSeekBar; a stored 0 is replaced by
     * 3 before the timer values are derived.
     */
    int segundostimer;
    /**
     * Phrases passed to speakOut for game events (prize claims, start, continue, bingo), loaded as
     * text from the configuration row.
     */
    String sonido2lineas;
    String sonido3lineas;
    String sonido4esquinas;
    String sonidobingo;
    String sonidocentro;
    String sonidocontinuamos;
    String sonidoempezamos;
    String sonidolinea;
    // Si es true se usa el temporizador de medio segundo
    boolean t1s = false;
    /**
     * Both are true while no verdict is being applied. Each verdict handler clears its own flag
     * until the board is ready again, and procesaBotones returns early and moverNumeros keeps
     * claim buttons off while either is false.
     */
    boolean bAcabadoCorrectoNO = true;
    boolean bAcabadoCorrectoSI = true;
    /**
     * Prize type of the last claim, reused when the QR icon is tapped to reopen the scanner for
     * the same claim.
     */
    String globaltipopremio = "";
    /**
     * Slot n (1 to 80) holds the TextView that shows number n. Its tag is "1" once drawn and "0"
     * otherwise, and every draw loop, recolouring pass and QR export reads these tags.
     */
    final TextView[] bolas = new TextView[81];
    /**
     * Balls drawn in the current game, 0 to 80. It drives the counter text, the claim thresholds,
     * the first-ball stop button and the end of the game at 80.
     */
    public int Contador = 0;
    /**
     * Read when Play resumes a game to decide whether the continue phrase is spoken, and used to
     * guard the one-line claim branch in procesaBotones. InicializaTablero and leerConfiguracion
     * reset it between games.
     */
    public boolean bHanCantadoLinea = false;
    public boolean bHanCantadoDiagonal = false;
    public boolean bHanCantadoColunma = false;
    /**
     * True while the automatic runnables should keep reposting themselves. Clearing it ends the
     * chain after the current run even when no removeCallbacks is issued.
     */
    public boolean bTimerEnMarcha = false;
    /**
     * Set by onPause. The next Play press consumes it and skips the spoken intro once, and
     * onResume uses it to show the play icon for a game in progress.
     */
    public boolean bHemosPasadoPorOnPause = false;
    /**
     * Set whenever the scanner returns, so onResume shows the pause icon. Each draw and each new
     * game clears it.
     */
    public boolean bHemosPasadoPorEscaneo = false;
    boolean bScanQR = false;
    boolean bBeepQR = false;
    /**
     * Records whether InicializaTablero just showed an interstitial. When it is set, the
     * start/stop handler clears bHemosPasadoPorOnPause before deciding whether to speak the intro
     * phrases.
     */
    public boolean bAdShowed = false;
    /**
     * When true every number is visible on the panel, with separate colours and sizes for drawn
     * and undrawn numbers. When false, undrawn numbers are painted text-on-same-background so only
     * drawn ones show.
     */
    public boolean bAllNumbersPanel = false;
    /**
     * Wall-clock milliseconds stored each time the automatic timer starts or draws a ball.
     */
    public long startTime = 0;
    boolean bVoz = false;
    boolean bSonidosAdicionales = false;
    /**
     * When true, two-digit numbers are also spoken digit by digit after the full number. This is
     * why the draw button's re-enable delay adds 2000 ms for numbers above 9.
     */
    boolean bCantarDe1en1 = false;
    /**
     * When true, cantarunnumero says the number a second time, preceded by the column colour if
     * that option is on. The draw button delay adds 2000 ms for it.
     */
    boolean bRepetirNumero = false;
    boolean bColorContador = false;
    boolean bEfectosVisualesTexto = false;
    boolean bEfectosVisualesFondo = false;
    boolean bEfectosVisualesTextoTodos = false;
    boolean bEfectosVisualesFondoTodos = false;
    /**
     * Chooses whether the counter shows balls drawn or balls left: Contador 12 shows "12 / 80"
     * when true and "68 / 80" when false.
     */
    boolean bContadorCreciente = true;
    boolean bJuegoAutomatico = false;
    boolean bMostrarSegundos = false;
    /**
     * Gate for the draw button's delayed re-enable. procesaBotones clears it so a claim made
     * during the delay keeps the button disabled until a verdict sets it true again.
     */
    boolean bSacarBolaEnable = true;
    /**
     * Scroll step number of the last-numbers strip, starting at 1. On the step where it equals
     * nLoopInt, the chunk removed also includes caracteresextra characters.
     */
    int mLoop = 1;
    /**
     * Duration in milliseconds of the colour animation for a newly drawn number. Resets use a
     * random 1000 to 1999 ms instead.
     */
    int duracionAnimacion = 900;
    /**
     * Main-looper handler that carries both timer runnables. Every pause path stops the automatic
     * game by calling removeCallbacks on it.
     */
    Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * When true, leerConfiguracion overwrites the stored colours with resource defaults, and
     * ponerColorAlContador picks the default counter resources directly.
     */
    boolean bDefaultColors = true;
    boolean bNegrita = false;
    boolean bNegritaAll = true;
    boolean bCantarColorColumna = false;
    /**
     * ARGB colours loaded from the configuration row, or replaced by resource defaults when
     * bDefaultColors is true.
     */
    int color_fondo_no_called = 0;
    int color_texto_called = 0;
    int color_fondo_called = 0;
    int color_texto_all_no_called = 0;
    int color_fondo_all_no_called = 0;
    int color_texto_all_called = 0;
    int color_fondo_all_called = 0;
    int color_fondo_panel = 0;
    int color_fondo_panel_todos = 0;
    int color_texto_last = 0;
    int color_fondo_last = 0;
    int color_texto_ball = 0;
    int color_fondo_ball = 0;
    int color_texto_counter_green = 0;
    int color_fondo_counter_green = 0;
    int color_texto_counter_yellow = 0;
    int color_fondo_counter_yellow = 0;
    int color_texto_counter_red = 0;
    int color_fondo_counter_red = 0;
    int color_progressbar = 0;
    int color_progressbar_bkg = 0;
    /**
     * Full seconds per automatic draw. The countdown is reloaded from it each time it reaches
     * zero.
     */
    int segundosParaSacarBola = 0;
    /**
     * Seconds shown on screen. timerRunnable decrements it once per second and draws a ball when
     * it hits 0.
     */
    int segundosParaMostrar = 0;
    /**
     * Top value of the progress bar, segundostimer - 1. progresoBarra counts down from it and
     * wraps back to it after passing 0.
     */
    int maxBarra = 0;
    int progresoBarra = 0;
    /**
     * When true, TTS uses the device locale. When false, it uses the stored language tag and voice
     * name.
     */
    boolean bdevicelanguage = true;
    /**
     * Spoken name of the column of the last drawn number. cantarunnumero reuses it when repeating
     * a number with its colour.
     */
    String colorColumna = "";

    /**
     * Alternative timer used when t1s is true: it draws a ball every 500 ms with no countdown or
     * progress bar updates.
     */
    Runnable timerRunnable1sec = new Runnable() {
        @Override
        public void run() {
            // The argument only matters in manual mode; in automatic mode moverNumeros picks its
            // own random undrawn number.
            moverNumeros(0);
            if (bTimerEnMarcha) {
                // Reposting only while bTimerEnMarcha holds lets any path stop the chain just by
                // clearing the flag.
                timerHandler.postDelayed(this, 500);
            }
        }
    };

    /**
     * One-second tick of the automatic game. With segundostimer 5 and Play having set the
     * countdown to 4, the ticks show 3, 2, 1, 0. At 0 it draws and reloads 5, then shows 4, 3, 2,
     * 1, 0 again, so draws are five seconds apart.
     */
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Display is decremented before the draw check, so the 0 is shown on the same tick
            // that draws the ball.
            segundosParaMostrar--;
            updateSegundos(segundosParaMostrar);
            progresoBarra--;
            updateBarra(progresoBarra);
            // The bar runs from maxBarra down to 0. On the tick after 0 it would read -1, so it is
            // reset to maxBarra instead; with maxBarra 4 it shows 4, 3, 2, 1, 0, 4.
            if (progresoBarra == -1) {
                progresoBarra = maxBarra;
                updateBarra(progresoBarra);
            }
            // On reaching 0 the countdown is reloaded with the full interval, not interval - 1,
            // because the next tick decrements before displaying.
            if (segundosParaMostrar == 0) {
                updateSegundos(segundosParaMostrar);
                segundosParaMostrar = segundosParaSacarBola;
                moverNumeros(0);
                startTime = System.currentTimeMillis();
            }
            // Same self-rescheduling rule as the half-second runnable: clearing bTimerEnMarcha
            // stops it after this run.
            if (bTimerEnMarcha) {
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Builds the screen, starts TTS and ads, collects the board views, loads settings and wires
     * every button. Order matters: findViews must fill bolas[] before leerConfiguracion, because
     * leerConfiguracion repaints all 80 numbers through actualizarUIv2 and reads their tags.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole game, since draws can be far apart in manual mode.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityBingo80Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Ocultamos la barra de estado
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above the status bar is hidden through the insets controller;
            // getInsetsController can return null, hence the check.
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null)
                insetsController.hide(WindowInsets.Type.statusBars());
        } else {
            // Older releases hide the status bar with the fullscreen window flag instead.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Fixed landscape; the board layout and the strip width measurements assume this
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Objects.requireNonNull(this.getSupportActionBar()).hide();
        // The TTS constructor takes an explicit engine package name. onInit arrives later, and
        // until then bttsInit stays false and leerConfiguracion does not apply language settings.
        tts = new TextToSpeech(this, this, "com.google.android.tts");
        // Ads are initialised and the first interstitial requested only when Utils.leerDevice
        // returns 0. The same test guards every later ad call.
        if (Utils.leerDevice(this) == 0) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            loadAd();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Objects.requireNonNull(this.getSupportActionBar()).hide();
        // Stop starts greyed and disabled; moverNumeros enables it when the first ball is drawn.
        binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop_24_grey);
        binding.imageButtonStop.setEnabled(false);
        // Slot 0 gets a real view so it is never null, although every board loop uses slots 1 to
        // 80 only.
        bolas[0] = binding.tvN1;
        // Fills bolas[1..80] from the layout; this must happen before leerConfiguracion.
        findViews(binding.MainLayout);
        leerConfiguracion();
        // Dialogs are only built from click and back handlers, which run after this assignment.
        this.contexto = this;
        // Opens settings with the game name and current ball count. Only a RESULT_OK return
        // triggers a reload of the configuration.
        binding.imageViewSettings.setOnClickListener(view -> {
            Intent intent = new Intent(this, SettingsActivity.class);
            intent.putExtra("BingoRS", "Bingo80");
            intent.putExtra("Contador", this.Contador);
            SettingsActivityResultLauncher.launch(intent);
        });
        // A new game needs confirmation unless the current one has ended at 80 balls.
        binding.buttonNuevaPartida.setOnClickListener(view -> {
            if (Contador != 80) {
                alertaGenerica(getResources().getString(R.string.newgamequestion), "inicializatablero");
            } else {
                InicializaTablero();
            }
        });
        // Stop always asks for confirmation and, on yes, resets the board like a new game.
        binding.imageButtonStop.setOnClickListener(view -> alertaGenerica(getResources().getString(R.string.newgamequestion), "stop"));
        // Manual draw: picks an undrawn number, estimates how long the announcement will take, and
        // keeps the button disabled for that long so announcements do not overlap.
        binding.buttonSacarBola.setOnClickListener(view -> {
            int delaytime;
            // Disabled at once so a double tap cannot draw two balls before the first announcement
            // starts.
            view.setEnabled(false);// se vuelve a habilitar tras el retardo
            Random r = new Random();
            int res;
            // Rejection sampling: nextInt(80) + 1 yields 1 to 80, and the loop retries while that
            // ball's tag is "1". It can only finish while an undrawn ball remains; at 80 balls
            // moverNumeros hides the draw row.
            do {
                res = r.nextInt(80) + 1;
            } while (bolas[res].getTag().equals("1"));// si la bola ya tiene el tag = 1 buscamos otra

            // Delay estimate in milliseconds. For a later two-digit ball with colour on, repeat
            // off and digits on: 1000 + 2000 + 2000 = 5000. For 7 with colour and repeat on: 1000
            // + 2000 = 3000, plus 2000 for the repeat = 5000.
            if (bVoz) {
                if (Contador == 0) {
                    // Before the first ball the intro phrase is queued and the handler loops on
                    // the UI thread until isSpeaking() returns false, so the intro finishes before
                    // the number is queued.
                    if (bSonidosAdicionales) {
                        speakOut(sonidoempezamos);
                        while (tts.isSpeaking()) {
                        }
                    }
                }
                if (Contador > 0) {
                    // Two-digit numbers budget 2000 ms for the number itself and 2000 more for
                    // each optional repetition or digit spelling; single digits budget 1000 ms and
                    // skip the digit spelling.
                    if (res > 9) {
                        if (bCantarColorColumna) {
                            delaytime = bRepetirNumero ? 2000 : 1000;
                        } else {
                            delaytime = 0;
                        }
                        delaytime += 2000 + (bRepetirNumero ? 2000 : 0);
                        if (bCantarDe1en1) {
                            delaytime += 2000;
                        }
                    } else { // Es menor que 10
                        // Single digit: 1000 base plus the colour allowance, 2000 if repeat is on
                        // (colour said twice) or 1000 otherwise.
                        delaytime = 1000 + (bCantarColorColumna ? (bRepetirNumero ? 2000 : 1000) : 0);
                        if (bRepetirNumero) {
                            delaytime += 2000;
                        }
                    }

                } else {
                    // The very first ball always uses the two-digit budget, whatever number was
                    // drawn.
                    if (bCantarColorColumna) {
                        delaytime = bRepetirNumero ? 2000 : 1000;
                    } else {
                        delaytime = 0;
                    }
                    delaytime += 2000 + (bRepetirNumero ? 2000 : 0);
                    if (bCantarDe1en1) {
                        delaytime += 2000;
                    }
                }
            } else {
                // Without voice the button simply stays off for one second.
                delaytime = 1000;
            }
            // Re-enables only if no claim has cleared bSacarBolaEnable during the wait.
            view.postDelayed(() -> {
                if (bSacarBolaEnable) {
                    view.setEnabled(true);
                }
            }, delaytime);
            // Marking, announcing and counting all happen in moverNumeros; the delay above is
            // already scheduled by then.
            moverNumeros(res);
        });
        // Each claim button records which prize it stands for, then procesaBotones pauses play and
        // opens the verdict panel.
        binding.button1linea.setOnClickListener(v -> {
            botonPulsado = "1linea";
            procesaBotones();
        });
        binding.button2lineas.setOnClickListener(v -> {
            botonPulsado = "2lineas";
            procesaBotones();
        });
        binding.button3lineas.setOnClickListener(v -> {
            botonPulsado = "3lineas";
            procesaBotones();
        });
        binding.button4corners.setOnClickListener(v -> {
            botonPulsado = "4esquinas";
            procesaBotones();
        });
        binding.buttoncentro.setOnClickListener(v -> {
            botonPulsado = "centro";
            procesaBotones();
        });
        binding.buttonbingo.setOnClickListener(v -> {
            botonPulsado = "bingo";
            procesaBotones();
        });
        // Verdict buttons apply the same handlers the QR scanner result uses.
        binding.buttonCorrectoSi.setOnClickListener(v -> lineabingoCorrectoSI());
        binding.buttonCorrectoNo.setOnClickListener(v -> lineabingoCorrectoNO());
        // Tag "PonerEnMarcha" means stopped; the start/stop handler, onPause, procesaBotones and
        // the verdict handlers all switch on this text.
        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
        binding.buttonStartStop.setTag("PonerEnMarcha");
        // Start/stop for automatic mode. The tag decides between the stop path and the play path,
        // and both paths lock the button and the settings icon until their timers finish.
        binding.buttonStartStop.setOnClickListener(v -> {
            // Locked so a second tap cannot start a second timer chain; unlocked after 500 ms on
            // stop, or about 2 s after play.
            v.setClickable(false);
            binding.imageViewSettings.setClickable(false);
            // After an interstitial, the pause flag left by the ad screen is cleared so the intro
            // logic below runs normally.
            if (bAdShowed) {
                bHemosPasadoPorOnPause = false;
            }
            // Stop path: removes whichever runnable t1s selects and resets countdown and bar to
            // their starting values.
            if (binding.buttonStartStop.getTag().toString().equals("PararJuego")) {
                if (t1s) {
                    timerHandler.removeCallbacks(timerRunnable1sec);
                } else {
                    timerHandler.removeCallbacks(timerRunnable);
                }
                bTimerEnMarcha = false;
                progresoBarra = maxBarra;
                // One less than the interval, matching what the play path sets right after its
                // first draw.
                segundosParaMostrar = (segundosParaSacarBola - 1);
                updateSegundos(0);
                updateBarra(progresoBarra);
                // New game is offered only when at least one ball has been drawn.
                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                if (Contador == 0) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    binding.buttonStartStop.setTag("PonerEnMarcha");
                } else {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    binding.buttonStartStop.setTag("PonerEnMarcha");
                    binding.buttonNuevaPartida.setVisibility(View.VISIBLE);
                }
                // Half-second pause before the button and settings icon accept taps again.
                new CountDownTimer(500, 500) {

                    @Override
                    public void onTick(long millisUntilFinished) {}

                    @Override
                    public void onFinish() {
                        v.setClickable(true);
                        binding.imageViewSettings.setClickable(true);
                    }
                }.start();
            } else {//Play
                // Intro phrases are spoken only on a real start; a return from onPause consumes
                // the flag instead and stays silent.
                if (!bHemosPasadoPorOnPause) {
                    if (Contador == 0) {
                        if (bVoz) {
                            if (bSonidosAdicionales) {
                                speakOut(sonidoempezamos);
                                while (tts.isSpeaking()) {
                                }
                            }
                        }
                    } else {// Contador > 0
                        if (bVoz) {
                            if (bSonidosAdicionales) {
                                // The continue phrase is spoken only once a line has been sung in
                                // this game.
                                if (bHanCantadoLinea) {
                                    speakOut(sonidocontinuamos);
                                    while (tts.isSpeaking()) {
                                    }
                                }
                            }
                        }
                    }
                } else {
                    bHemosPasadoPorOnPause = false;
                }
                // Grey pause icon during start-up; the normal pause icon appears after the first
                // timer is scheduled.
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);
                binding.buttonStartStop.setTag("PararJuego");
                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
                // Play draws one ball after 1 s. After another second it starts the repeating
                // timer, but only if the tag still reads "PararJuego", because procesaBotones or
                // onPause may have reset it meanwhile.
                new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        // First automatic ball; the countdown then starts at interval - 1 because
                        // this draw already used the first second.
                        moverNumeros(0);
                        segundosParaMostrar = segundosParaSacarBola - 1;
                        updateSegundos(segundosParaMostrar);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            startTime = System.currentTimeMillis();
                            // Checked after the delay so a claim or pause during start-up does not
                            // leave a timer running.
                            boolean sigueEnMarcha = binding.buttonStartStop.getTag().toString().equals("PararJuego");
                            if (sigueEnMarcha) {
                                if (t1s) {
                                    timerHandler.postDelayed(timerRunnable1sec, 500);
                                } else {
                                    timerHandler.postDelayed(timerRunnable, 1000);

                                }
                                bTimerEnMarcha = true;
                            }
                            v.setClickable(true);
                            binding.imageViewSettings.setClickable(true);
                            if (sigueEnMarcha) {
                                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                            }
                        }, 1000);

                    }
                }.start();

            }


        });
        // Reopens the scanner for the last claimed prize, for example after the scanner returned
        // RESULT_FIRST_USER + 1.
        binding.imageViewQR.setOnClickListener(view -> {
            scanQRCode(globaltipopremio);
        });
        // Lets the player drag the last-numbers strip sideways to read older numbers, only while
        // the automatic timer is stopped; returning true consumes the touch.
        binding.tvUltimosNumeros.setOnTouchListener((view, event) -> {
            if (bTimerEnMarcha) {
                return true;
            }
            // Drag range is 0 (start of the strip) to -desp_x (the current scroll position). With
            // desp_x 120.4 the limit is -120: a drag to -150 clamps to -120 and one to +10 clamps
            // to 0.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dX = view.getX() - event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nuevaPos = Math.round(event.getRawX() + dX);
                    // desp_x is the total scrolled width, so the strip cannot be dragged left past
                    // where the automatic scrolling left it.
                    int despMaximo = -Math.round(desp_x);
                    if (nuevaPos > 0) {
                        view.setX(0);
                    } else if (nuevaPos < despMaximo) {
                        view.setX(despMaximo);
                    } else {
                        view.animate()
                                .x(event.getRawX() + dX)
                                .setDuration(0)
                                .start();
                    }
                    break;
                default:
                    return false;
            }
            return true;
        });

        // Derives the scroll constants from the label. For a 10-character label with no dash, the
        // string is 12 characters long, the dash is at index 11, nLoopInt = 12 / 5 = 2 and
        // caracteresextra = 12 - 10 = 2.
        String cadenaaux = getResources().getString(R.string.lastnumbers) + " -";
        longitudUltimosNumeros = cadenaaux.length();
        int anteriorGuion = cadenaaux.indexOf("-");
        nLoopInt = longitudUltimosNumeros / numeroCaracteresScroll;
        caracteresextra = (anteriorGuion + 1) - (nLoopInt * numeroCaracteresScroll);
        // Back asks for confirmation before leaving; alertaGenerica removes the timer callbacks
        // while the dialog is open.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                alertaGenerica(getResources().getString(R.string.wanttoexit80), "finish");
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Sets a one-second Delay and a 500 ms colour animation for new numbers.
     */
    private void ajustarVelocidadNormal(View view) {
        Delay = (1000);
        duracionAnimacion = 500;
    }

    /**
     * Draws a fixed list of 40 numbers in order through moverNumeros. In automatic mode each call
     * still draws a random number, because moverNumeros ignores its argument there.
     */
    private void sacarBolasPredefinidas(View view) {
        String palabrasDelArray = "1,2,3,8,9,10,11,13,15,18,21,23,24,25,27,30,31,33,38,40,41,43,44,46,47,48,50,52,53,56,57,59,61,64,67,68,72,77,78,80";
        String[] bolasstringArray = palabrasDelArray.split(",");
        for (String s : bolasstringArray) {
            moverNumeros(Integer.parseInt(s));
        }
    }

    /**
     * Total width in pixels the full strip has been shifted left; the drag limit and each scroll
     * animation use it.
     */
    float desp_x = 0;
    /**
     * Character index in tvUltimosNumeros where the next chunk to scroll past begins.
     */
    int contadorScroll = 0;
    /**
     * Characters dropped per scroll step. Each entry " - 12" or " -  7" is exactly five
     * characters, so one step hides one number.
     */
    int numeroCaracteresScroll = 5;
    int longitudUltimosNumeros = 0;
    /**
     * Scroll step on which the label's leftover characters are removed together with a normal
     * chunk.
     */
    int nLoopInt = 0;
    int caracteresextra = 0;
    /**
     * Copy of the full strip text after the last draw.
     */
    String cadenaNumeros;

    /**
     * Resets every piece of game state and UI for a new game. It restores the prizes from the
     * database copies and may show an in-app purchase prompt or an interstitial.
     */
    private void InicializaTablero() {
        bHemosPasadoPorEscaneo = false;
        bAcabadoCorrectoNO = true;
        bAcabadoCorrectoSI = true;
        // Only drawn numbers get the fade-back animation; every tag is then reset to "0" so all 80
        // can be drawn again.
        for (int i = 1; i < 81; i++) {
            if (bolas[i].getTag().equals("1")) {
                TxtColorAnim(bolas[i], false);
            }
            bolas[i].setTag("0");
        }
        // Restores the generic verdict text that procesaBotones replaces per prize.
        binding.textViewCorrecto.setText(getResources().getString(R.string.correct_linea));
        binding.buttonSacarBola.setEnabled(true);
        binding.imageButtonStop.setEnabled(false);
        binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop_24_grey);
        // Automatic mode shows the start/stop row and hides stop; manual mode shows the draw row
        // and the stop button.
        if (bJuegoAutomatico) {
            binding.LinearLayoutBotones.setVisibility(View.VISIBLE);
            binding.imageButtonStop.setVisibility(View.INVISIBLE);
        } else {
            binding.LinearLayoutSacarBola.setVisibility(View.VISIBLE);
            binding.imageButtonStop.setVisibility(View.VISIBLE);
        }

        binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
        binding.LinearLayoutCorrecto.setVisibility(View.INVISIBLE);
        binding.tvUltimosNumeros.setText(getResources().getString(R.string.lastnumbers));
        binding.tvUltimosNumerosBK.setText(getResources().getString(R.string.lastnumbers));
        // Counter restarts at 0 drawn or 80 remaining, depending on its direction.
        if (bContadorCreciente) {
            binding.tvContador.setText(" 0 / 80 ");
        } else {
            binding.tvContador.setText(" 80 / 80 ");
        }
        binding.tvContador.setTextColor(Utils.getContrastColor(color_fondo_ball));
        binding.tvContador.setBackgroundColor(Color.TRANSPARENT);
        binding.tvMaxBolas.setTextColor(Utils.getContrastColor(color_fondo_ball));
        binding.tvMaxBolas.setBackgroundColor(Color.TRANSPARENT);
        Contador = 0;
        // With a ball limit, the full limit is shown as remaining because Contador is now 0.
        if (bJuegoAutomatico) {
            if (bballstostop) {
                binding.tvMaxBolas.setVisibility(View.VISIBLE);
                binding.tvMaxBolas.setText(String.format(Locale.getDefault(), "%s: %d", getString(R.string.ballstostop), ballstostop - Contador));
            }
        }
        bHanCantadoLinea = false;
        bTimerEnMarcha = false;
        bHemosPasadoPorOnPause = false;
        binding.tvBola.setText("00");
        // Scroll state is zeroed and the strip animated back to translationX 0 over one second.
        desp_x = 0;
        contadorScroll = 0;
        mLoop = 1;
        ObjectAnimator animation = ObjectAnimator.ofFloat(binding.tvUltimosNumeros, "translationX", -desp_x);
        animation.setDuration(1000);
        animation.start();
        binding.buttonStartStop.setEnabled(true);
        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
        binding.buttonStartStop.setTag("PonerEnMarcha");
        binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);

        // Claim buttons stay off until moverNumeros reaches each prize's threshold.
        binding.button1linea.setEnabled(false);
        binding.button2lineas.setEnabled(false);
        binding.button3lineas.setEnabled(false);
        binding.button4corners.setEnabled(false);
        binding.buttoncentro.setEnabled(false);
        binding.buttonbingo.setEnabled(false);

        // Prizes struck off by confirmed claims come back for the new game.
        bsejuega1linea = bsejuega1lineaSQL;
        bsejuega2lineas = bsejuega2lineasSQL;
        bsejuega3lineas = bsejuega3lineasSQL;
        bsejuega4esquinas = bsejuega4esquinasSQL;
        bsejuegacentro = bsejuegacentroSQL;

        // Background marks which prizes are in play: the custom drawable when played, the platform
        // default when not.
        if (bsejuega1linea) {
            binding.button1linea.setBackgroundResource(R.drawable.my_button_bg);
        } else {
            binding.button1linea.setBackgroundResource(android.R.drawable.btn_default);
        }
        if (bsejuega2lineas) {
            binding.button2lineas.setBackgroundResource(R.drawable.my_button_bg);
        } else {
            binding.button2lineas.setBackgroundResource(android.R.drawable.btn_default);
        }
        if (bsejuega3lineas) {
            binding.button3lineas.setBackgroundResource(R.drawable.my_button_bg);
        } else {
            binding.button3lineas.setBackgroundResource(android.R.drawable.btn_default);
        }
        if (bsejuega4esquinas) {
            binding.button4corners.setBackgroundResource(R.drawable.my_button_bg);
        } else {
            binding.button4corners.setBackgroundResource(android.R.drawable.btn_default);
        }
        if (bsejuegacentro) {
            binding.buttoncentro.setBackgroundResource(R.drawable.my_button_bg);
        } else {
            binding.buttoncentro.setBackgroundResource(android.R.drawable.btn_default);
        }
        // Mostrar mensaje in app purchases (aprox. un 10% de las veces)
        Random rnd1 = new Random();
        // nextInt(10) + 1 yields 1 to 10 and only 10 passes, so ChkInAppPurchase is constructed on
        // one new game in ten on average.
        int rInAppPurchases = rnd1.nextInt(10) + 1;
        if (rInAppPurchases > 9) {
            new ChkInAppPurchase(this, "Bingo80");
        }
        // The ad roll passes on 7 to 10, four games in ten on average, and shows only if an
        // interstitial has loaded.
        if (Utils.leerDevice(this) == 0) {
            Random rnd = new Random();
            int random = rnd.nextInt(10) + 1;
            if (random > 6) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    bAdShowed = true;
                } else {
                    bAdShowed = false;
                }
            }
        }
    }

    /**
     * @param tView   TextView objetivo de la animacion
     * @param cantado true si el numero acaba de salir
     */
    private void TxtColorAnim(TextView tView, Boolean cantado) {
        // Animates the text colour of one number. cantado true fades a number in; false fades it
        // out on reset, over a random 1000 to 1999 ms so the board clears unevenly.
        int inicio, fin;
        int duracioncolor = duracionAnimacion;
        // In both panel modes the start is the column's background colour, because devolverColor
        // ignores its third argument when the second is false.
        if (cantado) {
            if (!bAllNumbersPanel) {
                inicio = devolverColor(tView, false, false);
                fin = devolverColor(tView, true, false);
            } else {
                inicio = devolverColor(tView, false, true);
                fin = devolverColor(tView, true, false);
            }
        } else {
            // Without the full panel, the text fades to its own background so the number
            // disappears. With the panel, size and weight return to the undrawn style and the text
            // fades to the panel text colour.
            if (!bAllNumbersPanel) {
                inicio = devolverColor(tView, true, false);
                fin = devolverColor(tView, false, false);
            } else {
                tView.setTypeface(null, Typeface.NORMAL);
                tView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_all));
                inicio = devolverColor(tView, true, false);
                fin = devolverColor(tView, true, true);
            }
            Random r = new Random();
            duracioncolor = 1000 + r.nextInt(1000);
        }
        // ArgbEvaluator interpolates each colour channel, so the colour moves smoothly between the
        // two column colours.
        ValueAnimator colorAnimation1 = ValueAnimator.ofObject(new ArgbEvaluator(), inicio, fin);
        colorAnimation1.setDuration(duracioncolor);
        colorAnimation1.addUpdateListener(animator -> tView.setTextColor((int) animator.getAnimatedValue()));
        colorAnimation1.start();
    }

    /**
     * Animates a number's background from the background_blue resource. When drawn it ends at the
     * column background colour; otherwise it ends at 0, a fully transparent colour, over a random
     * 1 to 2 seconds.
     */
    private void BKColorAnim(TextView tView, Boolean cantado) {
        int inicio, fin;
        int duracioncolor = duracionAnimacion;
        inicio = ContextCompat.getColor(this, R.color.background_blue);
        fin = 0;
        if (cantado) {
            if (!bAllNumbersPanel) {
                fin = devolverColor(tView, false, false);
            } else {
                fin = devolverColor(tView, false, true);
            }

        } else {
            duracioncolor = 1000 + new Random().nextInt(1000);
        }
        ValueAnimator colorAnimation1 = ValueAnimator.ofObject(new ArgbEvaluator(), inicio, fin);
        colorAnimation1.setDuration(duracioncolor);
        colorAnimation1.addUpdateListener(animator -> tView.setBackgroundColor((int) animator.getAnimatedValue()));
        colorAnimation1.start();
    }

    /**
     * Picks a colour by the number shown in the view: 1 to 20, 21 to 40, 41 to 60 and 61 to 80 map
     * to the red, yellow, blue and white resources. Example: text "35" drawn without panel gives
     * b80_text_yellow, and undrawn gives b80_background_yellow.
     */
    private int devolverColor(TextView tView, boolean cantado, boolean cantadoConPanel) {
        // The view text must be a plain integer; anything else makes parseInt throw.
        int numero = Integer.parseInt(tView.getText().toString());
        int colortxtdevuelto;
        if (numero < 21) {
            if (cantado) {
                if (cantadoConPanel) {
                    colortxtdevuelto = ContextCompat.getColor(this, R.color.b80_all_text_red);
                } else {
                    colortxtdevuelto = ContextCompat.getColor(this, R.color.b80_text_red);

                }
            } else {
                colortxtdevuelto = ContextCompat.getColor(this, R.color.b80_background_red);
            }
        } else if (numero < 41) {
            if (cantado) {
                if (cantadoConPanel) {
                    colortxtdevuelto = ContextCompat.getColor(this, R.color.b80_all_text_yellow);
                } else {
                    colortxtdevuelto = ContextCompat.getColor(this, R.color.b80_text_yellow);
                }

            } else {
                colortxtdevuelto = ContextCompat.getColor(this, R.color.b80_background_yellow);
            }
        } else if (numero < 61) {
            if (cantado) {
                if (cantadoConPanel) {
                    colortxtdevuelto = ContextCompat.getColor(this, R.color.b80_all_text_blue);
                } else {
                    colortxtdevuelto = ContextCompat.getColor(this, R.color.b80_text_blue);
                }

            } else {
                colortxtdevuelto = ContextCompat.getColor(this, R.color.b80_background_blue);
            }

        } else {
            if (cantado) {
                if (cantadoConPanel) {
                    colortxtdevuelto = ContextCompat.getColor(this, R.color.b80_all_text_white);
                } else {
                    colortxtdevuelto = ContextCompat.getColor(this, R.color.b80_text_white);
                }
            } else {
                colortxtdevuelto = ContextCompat.getColor(this, R.color.b80_background_white);
            }
        }
        return colortxtdevuelto;
    }

    /**
     * Central draw step. It picks or accepts the number, announces it, marks and colours it,
     * appends it to the strip, updates the counter, enables claim buttons by threshold, and ends
     * the game at 80 or at the ball limit.
     */
    private void moverNumeros(int numero) {
        // Any draw ends the post-scan state, so a later onResume picks icons normally.
        bHemosPasadoPorEscaneo = false;
        // A dismissed or failed interstitial leaves the field null; each draw asks for a new one.
        if (Utils.leerDevice(this) == 0) {
            if (interstitialAd == null) {
                loadAd();
            }
        }
        int res;
        StringBuilder cadenaBolas;
        // Automatic mode ignores the argument and draws its own number with the same rejection
        // loop as the draw button.
        if (bJuegoAutomatico) {
            Random r = new Random();
            do {
                res = r.nextInt(80) + 1;
            } while (bolas[res].getTag().equals("1"));
        } else {
            // Manual mode trusts the caller to pass an undrawn number from 1 to 80.
            res = numero;
        }

        // Si es con voz en off
        if (bVoz) {
            // Primero decimos el color si se tiene marcada la opcion
            if (res < 21) {
                // Column name uses the same 20-number bands as devolverColor.
                colorColumna = getResources().getString(R.string.bingo80_color_column1);
            } else if (res < 41) {
                colorColumna = getResources().getString(R.string.bingo80_color_column2);
            } else if (res < 61) {
                colorColumna = getResources().getString(R.string.bingo80_color_column3);
            } else {
                colorColumna = getResources().getString(R.string.bingo80_color_column4);
            }

            if (bCantarColorColumna) {
                // Esto es para buscar el uno completo del string de colores
                int col = 0;
                // Maps the column name back to 1 to 4 so it can index the recorded-colour flags;
                // entry 0 is never read here.
                col = colorColumna.equals(getResources().getString(R.string.bingo80_color_column1)) ? 1 : col;
                col = colorColumna.equals(getResources().getString(R.string.bingo80_color_column2)) ? 2 : col;
                col = colorColumna.equals(getResources().getString(R.string.bingo80_color_column3)) ? 3 : col;
                col = colorColumna.equals(getResources().getString(R.string.bingo80_color_column4)) ? 4 : col;
                // With a recorded colour clip, the file voces/<voice>/<colour>.m4a under the app
                // files directory plays first, and its completion listener sings the number so the
                // two never overlap.
                if (busarvozgrabada && acoloresGrabados[col].equals("1")) {
                    mMediaPlayer.reset();
                    final String path = getApplicationContext().getFilesDir().getPath();
                    final String rutaCorrecta = path + "/voces/" + nombreVozGrabada + "/" + colorColumna + ".m4a";
                    try {
                        mMediaPlayer.setDataSource(rutaCorrecta);
                    } catch (IOException e) {
                        // A missing or unreadable clip throws IOException, which is rethrown
                        // unchecked.
                        throw new RuntimeException(e);
                    }
                    try {
                        mMediaPlayer.prepare();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    mMediaPlayer.start();
                    // Copied into an effectively final local so the completion lambda can use it.
                    final int numeroCapturado = res;
                    mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                        cantarunnumero(numeroCapturado);
                    });
                } else {
                    // Without a recorded colour clip, TTS says the colour and ttsspeakOutcolor's
                    // onDone callback sings the number afterwards.
                    if (bCantarColorColumna) ttsspeakOutcolor(colorColumna, res);
                    else cantarunnumero(res);
                }
            } else {
                // Colour not sung: the number is announced at once.
                if (!bCantarColorColumna) {
                    cantarunnumero(res);
                }
            }
        }
        // The tag is set before any later draw can run the rejection loop, so the same number
        // cannot come out twice.
        bolas[res].setTag("1");
        ponerColorNumero(bolas[res]);
        binding.tvBola.setText(Integer.toString(res));
        // Parte dificil de arrgar el TextView de los ultimos numeros
        cadenaBolas = new StringBuilder(binding.tvUltimosNumerosBK.getText().toString()).append(res < 10 ? " -  " : " - ").append(res);
        // Two strip views are kept. tvUltimosNumerosBK holds only the visible window and is
        // trimmed from the front, while tvUltimosNumeros keeps the whole history and slides left.
        // Single digits get an extra space so every entry is five characters.
        StringBuilder cadenaAux = new StringBuilder(binding.tvUltimosNumeros.getText().toString()).append(res < 10 ? " -  " : " - ").append(res);
        cadenaNumeros = cadenaAux.toString();
        // When the visible text would fill 90% of its view, one chunk is cut from the front of the
        // window and the full strip slides left by that chunk's pixel width.
        if (isTooLarge(binding.tvUltimosNumerosBK, cadenaBolas.toString())) {
            // With nLoopInt 2 and caracteresextra 2, the first overflow cuts 5 characters, the
            // second 7, and later ones 5 each; mLoop keeps growing, so the extra applies only
            // once.
            cadenaBolas = new StringBuilder(mLoop == nLoopInt ? cadenaBolas.substring(numeroCaracteresScroll + caracteresextra) : cadenaBolas.substring(numeroCaracteresScroll));
            binding.tvUltimosNumerosBK.setText(cadenaBolas.toString());
            binding.tvUltimosNumeros.setText(cadenaAux.toString());
            // The measurement uses a copy of the strip's Paint, so the width matches its font and
            // size.
            Paint mPaint = new Paint(binding.tvUltimosNumeros.getPaint());
            String text = binding.tvUltimosNumeros.getText().toString();
            // Measures the chunk starting at contadorScroll, the same characters just cut from the
            // window, so both views stay in step.
            float width = mPaint.measureText(text.substring(contadorScroll, contadorScroll + numeroCaracteresScroll+(mLoop == nLoopInt ? caracteresextra:0) ));
            desp_x += width;
            ObjectAnimator animation = ObjectAnimator.ofFloat(
                    binding.tvUltimosNumeros, "translationX", -desp_x);
            animation.setDuration(1000);
            animation.start();
            // Advances past the chunk just scrolled, so the next step measures the following
            // entry.
            contadorScroll += (numeroCaracteresScroll+(mLoop == nLoopInt ? caracteresextra:0));
            mLoop += 1;
        } else {// Si no es  mayor se escribe normal
            binding.tvUltimosNumeros.setText(cadenaAux.toString());
            binding.tvUltimosNumerosBK.setText(cadenaBolas.toString());
        }

        // Counted after the strip update; every threshold below sees the count including this
        // ball.
        Contador++;
        if (bContadorCreciente) {
            binding.tvContador.setText(String.format("%s%s", String.format(Locale.getDefault(), "%d", Contador), " / 80"));
        } else {
            binding.tvContador.setText(String.format("%s%s", String.format(Locale.getDefault(), "%d", 80 - Contador), " / 80"));
        }
        ponerColorAlContador();
        // Thresholds: one line after more than 3 balls, two lines after 6, three lines after 8,
        // corners and centre after 3, bingo after 15. Each also needs no pending verdict, and the
        // line prizes need the prize in play and not yet sung.
        if (Contador > 3) {
            if (!bHanCantado1Linea & bAcabadoCorrectoNO & bAcabadoCorrectoSI) {
                if (bsejuega1linea) {
                    binding.button1linea.setEnabled(true);
                }
            }
        }
        if (Contador > 6) {
            if (!bHanCantado2Linea & bAcabadoCorrectoNO & bAcabadoCorrectoSI) {
                if (bsejuega2lineas) {
                    binding.button2lineas.setEnabled(true);
                }
            }
        }
        if (Contador > 8) {
            if (!bHanCantado3Linea & bAcabadoCorrectoNO & bAcabadoCorrectoSI) {
                if (bsejuega3lineas) {
                    binding.button3lineas.setEnabled(true);
                }
            }
        }
        if (Contador > 3) {
            if (!bHanCantado4esquinas & bAcabadoCorrectoNO & bAcabadoCorrectoSI) {
                if (bsejuega4esquinas) {
                    binding.button4corners.setEnabled(true);
                }
            }
        }
        if (Contador > 3) {
            if (!bHanCantadocentro & bAcabadoCorrectoNO & bAcabadoCorrectoSI) {
                if (bsejuegacentro) {
                    binding.buttoncentro.setEnabled(true);
                }
            }
        }
        // Bingo is set on or off directly each draw, so a pending verdict turns it off.
        binding.buttonbingo.setEnabled(Contador > 15 && bAcabadoCorrectoNO && bAcabadoCorrectoSI);
        // The first ball makes stop meaningful, so it is enabled and shown in colour.
        if (Contador == 1) {
            binding.imageButtonStop.setEnabled(true);
            binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop24);

        }
        // At 80 balls the game ends: automatic mode removes the timer and resets the tag, manual
        // mode hides the draw row, and both show New game.
        if (Contador == 80) {
            binding.imageButtonStop.setVisibility(View.INVISIBLE);
            if (bJuegoAutomatico) {
                bTimerEnMarcha = false;
                if (t1s) {
                    timerHandler.removeCallbacks(timerRunnable1sec);
                } else {
                    timerHandler.removeCallbacks(timerRunnable);
                }

                binding.LinearLayoutBotones.setVisibility(View.INVISIBLE);
                binding.LinearLayoutLineaBingo.setVisibility(View.INVISIBLE);
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                binding.buttonStartStop.setTag("PonerEnMarcha");
            } else {
                binding.LinearLayoutSacarBola.setVisibility(View.INVISIBLE);
                binding.LinearLayoutLineaBingo.setVisibility(View.INVISIBLE);
            }
            binding.buttonNuevaPartida.setVisibility(View.VISIBLE);
        }
        // Reaching the ball limit simulates a start/stop tap; while running, the tag is
        // "PararJuego", so that tap takes the stop path.
        if (bJuegoAutomatico) {
            if (bballstostop) {
                if (Contador == ballstostop) {
                    binding.buttonStartStop.performClick();
                }
            }
        }
    }

    /**
     * Reapplies colours, prize backgrounds, claim buttons and the mode-specific layout after
     * settings change; activado is bJuegoAutomatico. Claim buttons are re-derived from Contador
     * and the prize flags only.
     */
    private void actualizarUIv2(boolean activado) {
        ponerColor_UI();
        // Prize backgrounds use the same rule as InicializaTablero: custom drawable for prizes in
        // play.
        if (bsejuega1linea) {
            binding.button1linea.setBackgroundResource(R.drawable.my_button_bg);
        } else {
            binding.button1linea.setBackgroundResource(android.R.drawable.btn_default);
        }
        if (bsejuega2lineas) {
            binding.button2lineas.setBackgroundResource(R.drawable.my_button_bg);
        } else {
            binding.button2lineas.setBackgroundResource(android.R.drawable.btn_default);
        }
        if (bsejuega3lineas) {
            binding.button3lineas.setBackgroundResource(R.drawable.my_button_bg);
        } else {
            binding.button3lineas.setBackgroundResource(android.R.drawable.btn_default);
        }
        if (bsejuega4esquinas) {
            binding.button4corners.setBackgroundResource(R.drawable.my_button_bg);
        } else {
            binding.button4corners.setBackgroundResource(android.R.drawable.btn_default);
        }
        if (bsejuegacentro) {
            binding.buttoncentro.setBackgroundResource(R.drawable.my_button_bg);
        } else {
            binding.buttoncentro.setBackgroundResource(android.R.drawable.btn_default);
        }
        // All claim buttons are switched off first, then enabled by the same ball thresholds as
        // moverNumeros.
        binding.button1linea.setEnabled(false);
        binding.button2lineas.setEnabled(false);
        binding.button3lineas.setEnabled(false);
        binding.button4corners.setEnabled(false);
        binding.buttoncentro.setEnabled(false);
        binding.buttonbingo.setEnabled(false);
        if (Contador > 3 && bsejuega1linea) {
            binding.button1linea.setEnabled(true);
        }
        if (Contador > 6 && bsejuega2lineas) {
            binding.button2lineas.setEnabled(true);
        }
        if (Contador > 8 && bsejuega3lineas) {
            binding.button3lineas.setEnabled(true);
        }
        if (Contador > 3 && bsejuega4esquinas) {
            binding.button4corners.setEnabled(true);
        }
        if (Contador > 3 && bsejuegacentro) {
            binding.buttoncentro.setEnabled(true);
        }
        if (Contador > 15) {
            binding.buttonbingo.setEnabled(true);
        }

        // Automatic layout: start/stop row visible, draw row and stop button hidden, and seconds
        // panel shown only when configured.
        if (activado) {
            if (bMostrarSegundos) {//Por si acaso estan mostrando les segundos
                binding.clSegundos.setVisibility(View.VISIBLE);
            } else {
                binding.clSegundos.setVisibility(View.INVISIBLE);
            }
            binding.LinearLayoutBotones.setVisibility(View.VISIBLE);
            binding.LinearLayoutBotones.setVisibility(View.VISIBLE);
            binding.LinearLayoutSacarBola.setVisibility(View.INVISIBLE);
            binding.imageButtonStop.setVisibility(View.INVISIBLE);
        } else {//Si esta desactivado
            // Manual layout never shows the seconds panel.
            binding.clSegundos.setVisibility(View.INVISIBLE);//Siempre
            binding.LinearLayoutBotones.setVisibility(View.INVISIBLE);
            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
            binding.LinearLayoutSacarBola.setVisibility(View.VISIBLE);
            binding.imageButtonStop.setVisibility(View.VISIBLE);
        }
        // While a verdict is pending, the QR icon follows the scan setting and the mode's main
        // control stays disabled with a grey icon.
        if (binding.LinearLayoutCorrecto.getVisibility() == View.VISIBLE) {
            if (bScanQR) {
                binding.imageViewQR.setVisibility(View.VISIBLE);
            } else {
                binding.imageViewQR.setVisibility(View.INVISIBLE);
            }
            if (activado) {
                binding.buttonStartStop.setEnabled(false);
                if (binding.buttonStartStop.getTag().equals("PararJuego")) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow_24_grey);
                } else {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);
                }
            } else {
                binding.buttonSacarBola.setEnabled(false);
                binding.imageButtonStop.setEnabled(false);
                binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop_24_grey);
            }
        } else {
            // No verdict pending: the start/stop icon reflects whether the timer runs, or the draw
            // button returns, with stop enabled once a ball has been drawn.
            if (activado) {
                binding.buttonStartStop.setEnabled(true);
                if (Contador == 0) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                } else {
                    if (bTimerEnMarcha) {
                        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                    } else {
                        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    }
                }
            } else {
                binding.buttonSacarBola.setEnabled(true);
                if (Contador > 0) {
                    binding.imageButtonStop.setEnabled(true);
                    binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop24);
                } else {
                    binding.imageButtonStop.setEnabled(false);
                    binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop_24_grey);
                }
            }
        }
    }


    /**
     * Folder name of the recorded voice under files/voces, and also the key for its row in the
     * voces table.
     */
    String nombreVozGrabada = "";
    /**
     * Whether recorded clips are used; it is cleared if the voces row cannot be read.
     */
    Boolean busarvozgrabada = true;
    /**
     * Loads every setting from row _id=1 of table bingo80, applies defaults and timer values,
     * refreshes the UI and prepares the recorded-voice player. Called from onCreate and after
     * settings return RESULT_OK.
     */
    private void leerConfiguracion() {
        BingorsDatabaseHelper mBingorsDbHelper = new BingorsDatabaseHelper(this);
        SQLiteDatabase bd = mBingorsDbHelper.getReadableDatabase();
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor cursor = bd.rawQuery("select * from bingo80 where _id=1", null)) {
            // moveToFirst's result is not checked; an empty table makes the first getInt throw,
            // which lands in the catch below.
            cursor.moveToFirst();
            // Boolean options are stored as integers, and only 1 counts as true.
            bDefaultColors = cursor.getInt(cursor.getColumnIndex("bcolorespordefecto")) == 1;
            bColorContador = cursor.getInt(cursor.getColumnIndex("bcolorenelcontador")) == 1;
            bNegrita = cursor.getInt(cursor.getColumnIndex("bnegrita")) == 1;
            bNegritaAll = cursor.getInt(cursor.getColumnIndex("bnegrita_all")) == 1;
            bAllNumbersPanel = cursor.getInt(cursor.getColumnIndex("btodoslosnumerosenpanel")) == 1;
            bVoz = cursor.getInt(cursor.getColumnIndex("bcantarlosnumeros")) == 1;
            bSonidosAdicionales = cursor.getInt(cursor.getColumnIndex("bsonidosadicionales")) == 1;
            bCantarDe1en1 = cursor.getInt(cursor.getColumnIndex("bcantar1en1")) == 1;
            bRepetirNumero = cursor.getInt(cursor.getColumnIndex("brepetirnumero")) == 1;
            bEfectosVisualesTexto = cursor.getInt(cursor.getColumnIndex("befectosvisualestexto")) == 1;
            bEfectosVisualesFondo = cursor.getInt(cursor.getColumnIndex("befectosvisualesfondo")) == 1;
            bEfectosVisualesTextoTodos = cursor.getInt(cursor.getColumnIndex("befectosvisualestextotodos")) == 1;
            bEfectosVisualesFondoTodos = cursor.getInt(cursor.getColumnIndex("befectosvisualesfondotodos")) == 1;
            bJuegoAutomatico = cursor.getInt(cursor.getColumnIndex("bjuegoautomatico")) == 1;
            bMostrarSegundos = cursor.getInt(cursor.getColumnIndex("bmostrarsegundos")) == 1;
            bContadorCreciente = cursor.getInt(cursor.getColumnIndex("bcontadorcreciente")) == 1;
            // Both QR options are passed on to ScanQR: scanqr decides whether claims start a scan,
            // bbeepqr is forwarded as an extra.
            bScanQR = cursor.getInt(cursor.getColumnIndex("scanqr")) == 1;
            bBeepQR = cursor.getInt(cursor.getColumnIndex("bbeepqr")) == 1;
            // esto es lo que vamos a cargar del progress bar
            segundostimer = cursor.getInt(cursor.getColumnIndex("positionSeekBar"));

            // Ball limit for automatic mode and its on/off switch.
            bballstostop = cursor.getInt(cursor.getColumnIndex("bballstostop")) == 1;
            ballstostop = cursor.getInt(cursor.getColumnIndex("ballstostop"));

            // Custom colours are read even when defaults are on; the default block below then
            // overwrites them.
            color_fondo_no_called = cursor.getInt(cursor.getColumnIndex("color_fondo_no_called"));
            color_texto_called = cursor.getInt(cursor.getColumnIndex("color_texto_called"));
            color_fondo_called = cursor.getInt(cursor.getColumnIndex("color_fondo_called"));
            color_texto_all_no_called = cursor.getInt(cursor.getColumnIndex("color_texto_all_no_called"));
            color_fondo_all_no_called = cursor.getInt(cursor.getColumnIndex("color_fondo_all_no_called"));
            color_texto_all_called = cursor.getInt(cursor.getColumnIndex("color_texto_all_called"));
            color_fondo_all_called = cursor.getInt(cursor.getColumnIndex("color_fondo_all_called"));
            color_fondo_panel = cursor.getInt(cursor.getColumnIndex("color_fondo_panel"));
            color_fondo_panel_todos = cursor.getInt(cursor.getColumnIndex("color_fondo_panel_todos"));
            color_texto_last = cursor.getInt(cursor.getColumnIndex("color_texto_last"));
            color_fondo_last = cursor.getInt(cursor.getColumnIndex("color_fondo_last"));
            color_texto_ball = cursor.getInt(cursor.getColumnIndex("color_texto_ball"));
            color_fondo_ball = cursor.getInt(cursor.getColumnIndex("color_fondo_ball"));
            color_progressbar = cursor.getInt(cursor.getColumnIndex("color_progressbar"));
            color_progressbar_bkg = cursor.getInt(cursor.getColumnIndex("color_progressbar_bkg"));
            color_texto_counter_green = cursor.getInt(cursor.getColumnIndex("color_texto_counter_green"));
            color_texto_counter_yellow = cursor.getInt(cursor.getColumnIndex("color_texto_counter_yellow"));
            color_texto_counter_red = cursor.getInt(cursor.getColumnIndex("color_texto_counter_red"));
            color_fondo_counter_green = cursor.getInt(cursor.getColumnIndex("color_fondo_counter_green"));
            color_fondo_counter_yellow = cursor.getInt(cursor.getColumnIndex("color_fondo_counter_yellow"));
            color_fondo_counter_red = cursor.getInt(cursor.getColumnIndex("color_fondo_counter_red"));

            // Spoken phrases for bingo, start and continue, plus the recorded voice settings.
            sonidobingo = cursor.getString(cursor.getColumnIndex("sonidobingo"));
            sonidoempezamos = cursor.getString(cursor.getColumnIndex("sonidoempezamos"));
            sonidocontinuamos = cursor.getString(cursor.getColumnIndex("sonidocontinuamos"));
            // Initial value for the recorded-voice switch; the voces lookup further down can still
            // clear it.
            busarvozgrabada = cursor.getInt(cursor.getColumnIndex("busarvozgrabada")) == 1;
            nombreVozGrabada = cursor.getString(cursor.getColumnIndex("vozgrabada"));

            bCantarColorColumna = cursor.getInt(cursor.getColumnIndex("bcantarcolorcolumna")) == 1;

            // idioma para el TTS
            bdevicelanguage = cursor.getInt(cursor.getColumnIndex("bvozdispositivo")) == 1;
            miPais = cursor.getString(cursor.getColumnIndex("pais"));
            miLocal = cursor.getString(cursor.getColumnIndex("local"));
            miVoz = cursor.getString(cursor.getColumnIndex("voz"));
            // If TTS is already initialised the language is applied now; otherwise onInit does it
            // when the engine is ready.
            if (bttsInit) compruebaTTS();

            sonidolinea = cursor.getString(cursor.getColumnIndex("sonido1linea"));
            sonido2lineas = cursor.getString(cursor.getColumnIndex("sonido2lineas"));
            sonido3lineas = cursor.getString(cursor.getColumnIndex("sonido3lineas"));
            sonido4esquinas = cursor.getString(cursor.getColumnIndex("sonido4esquinas"));
            sonidocentro = cursor.getString(cursor.getColumnIndex("sonidocentro"));
            // The prize selection is reloaded only between games (0 or 80 balls), so changing
            // settings mid-game does not change which prizes are in play.
            if (Contador == 0 || Contador == 80) {
                bHanCantadoLinea = false;
                bHanCantadoDiagonal = false;
                bHanCantadoColunma = false;
                bsejuega1linea = cursor.getInt(cursor.getColumnIndex("bsejuega1linea")) == 1;
                bsejuega2lineas = cursor.getInt(cursor.getColumnIndex("bsejuega2lineas")) == 1;
                bsejuega3lineas = cursor.getInt(cursor.getColumnIndex("bsejuega3lineas")) == 1;
                bsejuega4esquinas = cursor.getInt(cursor.getColumnIndex("bsejuega4esquinas")) == 1;
                bsejuegacentro = cursor.getInt(cursor.getColumnIndex("bsejuegacentro")) == 1;
                // Kept so InicializaTablero can restore these after confirmed claims clear them.
                bsejuega1lineaSQL = bsejuega1linea;
                bsejuega2lineasSQL = bsejuega2lineas;
                bsejuega3lineasSQL = bsejuega3lineas;
                bsejuega4esquinasSQL = bsejuega4esquinas;
                bsejuegacentroSQL = bsejuegacentro;
            }
        } catch (Exception ex) {
            // Any failure while reading (no row, no column) falls back to default colours; fields
            // read before the failure keep their new values.
            bDefaultColors = true;
        }

        // Default colours come from resources and override anything loaded above.
        if (bDefaultColors) {
            color_fondo_no_called = ContextCompat.getColor(this, R.color.default_number_background);
            color_texto_called = ContextCompat.getColor(this, R.color.default_number_color);
            color_fondo_called = ContextCompat.getColor(this, R.color.default_number_background);

            color_texto_all_no_called = ContextCompat.getColor(this, R.color.default_number_color_all);
            color_fondo_all_no_called = ContextCompat.getColor(this, R.color.default_number_background_all);

            // General
            color_texto_all_called = ContextCompat.getColor(this, R.color.default_number_color_all_called);
            color_fondo_all_called = ContextCompat.getColor(this, R.color.default_number_background_all_called);

            color_texto_last = ContextCompat.getColor(this, R.color.default_lastnumbers_color);
            color_fondo_last = ContextCompat.getColor(this, R.color.default_lastnumbers_background);
            color_texto_ball = ContextCompat.getColor(this, R.color.default_ball_color);
            color_fondo_ball = ContextCompat.getColor(this, R.color.default_ball_background);
            color_fondo_panel = ContextCompat.getColor(this, R.color.default_panel_background);
            color_fondo_panel_todos = ContextCompat.getColor(this, R.color.default_panel_background);
            color_progressbar = ContextCompat.getColor(this, R.color.default_progressbar);
            color_progressbar_bkg = ContextCompat.getColor(this, R.color.default_progressbar_bkg);
            bNegrita = false;
            bNegritaAll = true;
            // Counter colours depend on whether the counter is coloured at all: coloured or plain
            // default resources.
            if (bColorContador) {
                color_texto_counter_green = ContextCompat.getColor(this, R.color.default_counter_1a49_color);
                color_texto_counter_yellow = ContextCompat.getColor(this, R.color.default_counter_50a74_color);
                color_texto_counter_red = ContextCompat.getColor(this, R.color.default_counter_75a90_color);
                color_fondo_counter_green = ContextCompat.getColor(this, R.color.default_counter_1a49_background);
                color_fondo_counter_yellow = ContextCompat.getColor(this, R.color.default_counter_50a74_background);
                color_fondo_counter_red = ContextCompat.getColor(this, R.color.default_counter_75a90_background);
            } else {
                color_texto_counter_green = ContextCompat.getColor(this, R.color.default_counter_1a49_no_color);
                color_texto_counter_yellow = ContextCompat.getColor(this, R.color.default_counter_50a74_no_color);
                color_texto_counter_red = ContextCompat.getColor(this, R.color.default_counter_75a90_no_color);
                color_fondo_counter_green = ContextCompat.getColor(this, R.color.default_counter_1a49_no_background);
                color_fondo_counter_yellow = ContextCompat.getColor(this, R.color.default_counter_50a74_no_background);
                color_fondo_counter_red = ContextCompat.getColor(this, R.color.default_counter_75a90_no_background);
            }
        }
        // Counter colour and text are refreshed here because Contador or the direction option may
        // differ from what is shown.
        ponerColorAlContador();
        if (bContadorCreciente) {
            binding.tvContador.setText(String.format("%s%s", String.format(Locale.getDefault(), "%d", Contador), " / 80"));
        } else {
            binding.tvContador.setText(String.format("%s%s", String.format(Locale.getDefault(), "%d", 80 - Contador), " / 80"));
        }
        // A zero interval is replaced by 3 seconds, so the timer never counts down from zero.
        if (segundostimer == 0) {
            segundostimer = 3;
        }
        // With segundostimer 5: Delay 5000, countdown 5, bar maximum and progress 4, so the bar
        // covers five ticks from 4 to 0.
        Delay = segundostimer * 1000;
        segundosParaMostrar = segundostimer;
        segundosParaSacarBola = segundostimer;
        progresoBarra = segundostimer - 1;
        maxBarra = progresoBarra;
        binding.progressBar.setMax(progresoBarra);
        binding.progressBar.setProgress(progresoBarra);
        // At 80 balls the end-of-game layout is left untouched.
        if(Contador != 80) {
            actualizarUIv2(bJuegoAutomatico);
        }
        // CARGAMOS LA VOZ/LOCUTOR SI EXISTE
        if(busarvozgrabada) {
            // The old player is released before a new one is created, so only one is held at a
            // time.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            mMediaPlayer = new MediaPlayer();
            // Looks up the voice's row by name with tipobingo 'all'. Any failure, including no row
            // or null columns that make split throw, turns recorded voice off.
            try (Cursor cursor2 = bd.rawQuery("select * from voces where tipobingo='all' and nombrevoz=?", new String[]{nombreVozGrabada})) {
                cursor2.moveToFirst();
                numerosGrabados = cursor2.getString(cursor2.getColumnIndex("numerosgrabados"));
                coloresGrabados = cursor2.getString(cursor2.getColumnIndex("coloresgrabados"));
                // Leemos de SQLite
                anumerosGrabados = numerosGrabados.split(",");
                // Split into per-index flags; index n is read directly for number n.
                acoloresGrabados = coloresGrabados.split(",");
            }catch (Exception ex){
                busarvozgrabada = false;
            }
        }else{
            // Recorded voice off: the existing player is reset and released, and exceptions are
            // only printed.
            if(mMediaPlayer != null){
                try {
                    mMediaPlayer.reset();
                    mMediaPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The database handle is closed after both cursors are done.
        bd.close();
    }

    /**
     * True when the new text would fill at least 90% of the view. Example: a measured width of 500
     * px gives a threshold of 450 px. Before layout the measured width is 0, so any text counts as
     * too large.
     */
    private boolean isTooLarge(TextView text, String newText) {
        float textWidth = text.getPaint().measureText(newText);
        return (textWidth >= text.getMeasuredWidth() - text.getMeasuredWidth() * 10.0F / 100.0F);
    }

    /**
     * Resets countdown and progress bar, picks the start/stop icon from the verdict panel, pause
     * and scan flags, and recreates TTS. The recreated engine calls onInit again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The countdown restarts from a full interval after any interruption.
        progresoBarra = maxBarra;
        segundosParaMostrar = segundosParaSacarBola;
        updateSegundos(0);
        updateBarra(progresoBarra);
        // A pending verdict always shows the grey pause icon.
        if (binding.LinearLayoutCorrecto.getVisibility() == View.VISIBLE) {
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);
        } else {
            if (Contador == 0) {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
            } else {
                // After a plain pause the game is shown stopped (play icon); after returning from
                // the scanner the pause icon is kept.
                if (bHemosPasadoPorOnPause && Contador > 0 && !bHemosPasadoPorEscaneo) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                } else {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                }
            }
            Log.i("milogHCL", Boolean.toString(bHanCantadoLinea));
            if (bHemosPasadoPorEscaneo) { // Si hemos pasado por el escaner
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
            }
        }
        // Settings may have been left unclickable by a start/stop transition interrupted by the
        // pause.
        binding.imageViewSettings.setClickable(true);
        // The old engine is stopped and shut down before its replacement is built.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = new TextToSpeech(this, this, "com.google.android.tts");
        }
    }

    /**
     * Stops speech and the one-second timer and marks the game as paused. The tag is reset except
     * at 80 balls, so a later Play starts cleanly.
     */
    @Override
    public void onPause() {
        super.onPause();
        tts.stop();
        // Only timerRunnable is removed here; clearing bTimerEnMarcha below stops either runnable
        // at its next run.
        timerHandler.removeCallbacks(timerRunnable);
        if (Contador != 80) {
            binding.buttonStartStop.setTag("PonerEnMarcha");
        }
        bTimerEnMarcha = false;
        bHemosPasadoPorOnPause = true;
    }

    /**
     * Styles a freshly drawn number by board mode: size and weight, then text colour animated or
     * set directly, then an optional background animation.
     */
    private void ponerColorNumero(TextView ntextview) {
        // The animation helpers always receive true here, because this path only handles numbers
        // just drawn.
        Boolean bAnim = true;
        // Without the full panel, the drawn size and bNegrita apply, with the plain-panel effect
        // switches.
        if (!bAllNumbersPanel) {
            ntextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size));
            if (bNegrita) {
                ntextview.setTypeface(null, Typeface.BOLD);
            } else {
                ntextview.setTypeface(null, Typeface.NORMAL);
            }
            if (bEfectosVisualesTexto) {
                TxtColorAnim(ntextview, bAnim);
            } else {
                ntextview.setTextColor(devolverColor(ntextview, true, false));
            }
            // Without the background effect the background keeps whatever colour ponerColor_UI
            // gave it.
            if (bEfectosVisualesFondo) {
                BKColorAnim(ntextview, bAnim);
            }
        } else {
            // With the full panel, bNegritaAll and the called-number size apply, with the
            // all-panel effect switches.
            if (bNegritaAll) {
                ntextview.setTypeface(null, Typeface.BOLD);
            } else {
                ntextview.setTypeface(null, Typeface.NORMAL);
            }
            ntextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_all_called));
            if (bEfectosVisualesTextoTodos) {
                TxtColorAnim(ntextview, bAnim);
            } else {
                ntextview.setTextColor(devolverColor(ntextview, true, false));
            }
            if (bEfectosVisualesFondoTodos) {
                BKColorAnim(ntextview, bAnim);
            }
        }
    }

    /**
     * Repaints all 80 numbers from their tags and the current mode, then the strip, ball, panels,
     * counter extras and progress bar colours.
     */
    private void ponerColor_UI() {
        for (int i = 1; i < 81; i++) {
            // Full panel: undrawn numbers use the all-panel text colour on the column background,
            // and drawn ones use the drawn text and background with bNegritaAll.
            if (bAllNumbersPanel) {
                if (bolas[i].getTag().equals("0")) {
                    bolas[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_all));
                    bolas[i].setTypeface(null, Typeface.NORMAL);
                    int colortexto = devolverColor(bolas[i], true, true);
                    int colorfondo = devolverColor(bolas[i], false, true);
                    bolas[i].setTextColor(colortexto);
                    bolas[i].setBackgroundColor(colorfondo);
                } else {
                    if (bNegritaAll) {
                        bolas[i].setTypeface(null, Typeface.BOLD);
                    } else {
                        bolas[i].setTypeface(null, Typeface.NORMAL);
                    }
                    bolas[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_all_called));
                    int colortexto = devolverColor(bolas[i], true, false);
                    int colorfondo = devolverColor(bolas[i], false, false);
                    bolas[i].setTextColor(colortexto);
                    bolas[i].setBackgroundColor(colorfondo);
                }
            } else {
                // Plain panel: undrawn numbers get the same colour for text and background so they
                // are hidden, and drawn ones get the column text colour on the column background.
                bolas[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size));
                bolas[i].setTypeface(null, Typeface.NORMAL);
                if (bolas[i].getTag().equals("0")) {
                    int colortexto = devolverColor(bolas[i], false, false);
                    bolas[i].setTextColor(colortexto);
                    bolas[i].setBackgroundColor(colortexto);
                } else {
                    if (bNegrita) {
                        bolas[i].setTypeface(null, Typeface.BOLD);
                    } else {
                        bolas[i].setTypeface(null, Typeface.NORMAL);
                    }
                    int colortexto = devolverColor(bolas[i], true, false);
                    int colorfondo = devolverColor(bolas[i], false, false);
                    bolas[i].setTextColor(colortexto);
                    bolas[i].setBackgroundColor(colorfondo);
                }
            }
        }

        // texto de los ultimos numeros
        binding.tvUltimosNumeros.setTextColor(color_texto_last);
        // The view3h strip behind the numbers shares their background colour.
        binding.tvUltimosNumeros.setBackgroundColor(color_fondo_last);
        binding.view3h.setBackgroundColor(color_fondo_last);
        // TextView de la bola
        binding.tvBola.setTextColor(color_texto_ball);
        binding.tvBola.setBackgroundColor(color_fondo_ball);
        // Panel de numeros
        if (bAllNumbersPanel) {
            // All ten row containers take the panel background for the current mode.
            binding.clR1.setBackgroundColor(color_fondo_panel_todos);
            binding.clR2.setBackgroundColor(color_fondo_panel_todos);
            binding.clR3.setBackgroundColor(color_fondo_panel_todos);
            binding.clR4.setBackgroundColor(color_fondo_panel_todos);
            binding.clR5.setBackgroundColor(color_fondo_panel_todos);
            binding.clR6.setBackgroundColor(color_fondo_panel_todos);
            binding.clR7.setBackgroundColor(color_fondo_panel_todos);
            binding.clR8.setBackgroundColor(color_fondo_panel_todos);
            binding.clR9.setBackgroundColor(color_fondo_panel_todos);
            binding.clR10.setBackgroundColor(color_fondo_panel_todos);
        } else {
            binding.clR1.setBackgroundColor(color_fondo_panel);
            binding.clR2.setBackgroundColor(color_fondo_panel);
            binding.clR3.setBackgroundColor(color_fondo_panel);
            binding.clR4.setBackgroundColor(color_fondo_panel);
            binding.clR5.setBackgroundColor(color_fondo_panel);
            binding.clR6.setBackgroundColor(color_fondo_panel);
            binding.clR7.setBackgroundColor(color_fondo_panel);
            binding.clR8.setBackgroundColor(color_fondo_panel);
            binding.clR9.setBackgroundColor(color_fondo_panel);
            binding.clR10.setBackgroundColor(color_fondo_panel);
        }
        // Colores en contraste con el fondo de la bola
        binding.textViewBallCounter.setTextColor(Utils.getContrastColor(color_fondo_ball));
        // The settings icon is tinted with Utils.getContrastColor for the ball background so it
        // stays visible against it.
        binding.imageViewSettings.setColorFilter(Utils.getContrastColor(color_fondo_ball), PorterDuff.Mode.SRC_IN);
        binding.textViewSegundos.setText("0");
        int colorprogressbar = color_progressbar;
        // SRC_ATOP tints only the opaque pixels of the bar's progress drawable.
        ColorFilter newState = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(colorprogressbar, BlendModeCompat.SRC_ATOP);
        binding.progressBar.getProgressDrawable().setColorFilter(newState);
        // The bar's own background shows the part not yet filled.
        binding.progressBar.setBackgroundColor(color_progressbar_bkg);
        binding.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar));
        binding.tvMaxBolas.setTextColor(Utils.getContrastColor(color_fondo_ball));
        binding.tvMaxBolas.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Updates the remaining-balls label and the counter colour. The label shows while ballstostop
     * - Contador is 0 or more: with a limit of 30 and 12 drawn it reads 18. Counter bands: 0
     * plain, 1 to 43 green, 44 to 65 yellow, 66 and up red.
     */
    private void ponerColorAlContador() {
        if (bJuegoAutomatico) {
            if (bballstostop) {
                int bolas = (ballstostop - Contador);
                // Once the limit is passed the label is removed (GONE) rather than showing a
                // negative count.
                if (bolas > -1) {
                    binding.tvMaxBolas.setVisibility(View.VISIBLE);
                    binding.tvMaxBolas.setText(String.format(Locale.getDefault(), "%s: %d", getString(R.string.ballstostop), bolas));
                } else {
                    binding.tvMaxBolas.setVisibility(View.GONE);
                }
            }else{
                binding.tvMaxBolas.setVisibility(View.GONE);
            }
        } else {
            binding.tvMaxBolas.setVisibility(View.GONE);
        }
        // With counter colour off, or before the first ball, the counter uses the ball
        // background's contrast colour on a transparent background.
        if (bColorContador) {
            if (Contador == 0) {
                binding.tvContador.setTextColor(Utils.getContrastColor(color_fondo_ball));
                binding.tvContador.setBackgroundColor(Color.TRANSPARENT);
            } else if (Contador < 44) {
                // Custom band colours apply only when defaults are off; otherwise the default
                // resources are read directly. Example: Contador 50 falls in the yellow band.
                if (!bDefaultColors) {
                    binding.tvContador.setTextColor(color_texto_counter_green);
                    binding.tvContador.setBackgroundColor(color_fondo_counter_green);
                } else {
                    binding.tvContador.setTextColor(ContextCompat.getColor(this, R.color.default_counter_1a49_color));
                    binding.tvContador.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_1a49_background));
                }
            } else if (Contador < 66) {
                if (!bDefaultColors) {
                    binding.tvContador.setTextColor(color_texto_counter_yellow);
                    binding.tvContador.setBackgroundColor(color_fondo_counter_yellow);
                } else {
                    binding.tvContador.setTextColor(ContextCompat.getColor(this, R.color.default_counter_50a74_color));
                    binding.tvContador.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_50a74_background));
                }

            } else {
                if (!bDefaultColors) {
                    binding.tvContador.setTextColor(color_texto_counter_red);
                    binding.tvContador.setBackgroundColor(color_fondo_counter_red);
                } else {
                    binding.tvContador.setTextColor(ContextCompat.getColor(this, R.color.default_counter_75a90_color));
                    binding.tvContador.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_75a90_background));
                }

            }
        } else {
            binding.tvContador.setTextColor(Utils.getContrastColor(color_fondo_ball));
            binding.tvContador.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Queues a phrase on TTS followed by 400 ms of silence. setOnUtteranceProgressListener
     * replaces the engine's single listener, so this listener, which only reports errors with a
     * toast, takes over from any one set earlier.
     */
    private void speakOut(String mensaje) {
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Bingo80.this.runOnUiThread(() -> {
                });
            }
            @Override
            public void onDone(String utteranceId){
                Bingo80.this.runOnUiThread(() -> {
                });
            }
            @Override
            public void onError(String utteranceId){
            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                Bingo80.this.runOnUiThread(() -> {
                    Toast.makeText(getApplicationContext(), "Error ", Toast.LENGTH_SHORT).show();
                });
            }
        });
        // Bundle con un utteranceId vacio (no se usa)
        Bundle bListo = new Bundle();
        bListo.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        // QUEUE_ADD appends behind anything already queued, so several speakOut calls are spoken
        // in order.
        tts.speak(mensaje, TextToSpeech.QUEUE_ADD, null, null);
        // The silent gap keeps consecutive phrases apart.
        tts.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, null);
    }

    /**
     * Dice el color de la columna y, al terminar, canta el numero.
     *
     * @param cadena    El texto del color correspondiente
     * @param numeroacantar El numero de serie que se ha sacado de bolas
     */
    private void ttsspeakOutcolor(String cadena, final int numeroacantar) {
        // Speaks a column colour under the id "utteranceId", then installs a listener whose onDone
        // sings the number. The listener is installed right after queueing; a speakOut issued
        // before the colour finishes replaces it, and then the number is not sung by this path.
        tts.speak(cadena, TextToSpeech.QUEUE_ADD, null, "utteranceId");
        tts.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, null);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onDone(String utteranceId) {
                // UtteranceProgressListener callbacks arrive on a background thread, so
                // cantarunnumero runs off the UI thread here.
                cantarunnumero(numeroacantar);
            }

            @Override
            public void onError(String utteranceId) {
            }

            @Override
            public void onStart(String utteranceId) {
            }
        });
    }

    /**
     * Becomes true on successful TTS initialisation; leerConfiguracion applies language changes
     * directly only after that.
     */
    boolean bttsInit = false;

    /**
     * On success, re-reads the language settings straight from the database, because onInit can
     * arrive before or after leerConfiguracion, then applies them. On failure it only shows a
     * toast.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            bttsInit = true;
            BingorsDatabaseHelper mBingorsDbHelper = new BingorsDatabaseHelper(this);
            SQLiteDatabase bd = mBingorsDbHelper.getReadableDatabase();
            // Cursor closed by try-with-resources; an exception here leaves the language fields as
            // they were.
            try (Cursor cursor = bd.rawQuery("select * from bingo80 where _id=1", null)) {
                cursor.moveToFirst();
                bdevicelanguage = cursor.getInt(cursor.getColumnIndex("bvozdispositivo")) == 1;
                miPais = cursor.getString(cursor.getColumnIndex("pais"));
                miLocal = cursor.getString(cursor.getColumnIndex("local"));
                miVoz = cursor.getString(cursor.getColumnIndex("voz"));
            }
            bd.close();
            compruebaTTS();
        } else {
            Toast.makeText(getApplicationContext(), "TextToSpeech Init failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the TTS language. Device mode tries the default locale, falling back to Spanish for
     * es, an, ca, gl and eu devices and to US English otherwise, with an alert. Custom mode tries
     * the stored tag, then the device locale, then the same fallback, and sets the named voice on
     * success.
     */
    private void compruebaTTS() {
        if (bdevicelanguage == true) {
            String textolistanotsupported;
            int result = tts.setLanguage(Locale.getDefault());
            // LANG_MISSING_DATA and LANG_NOT_SUPPORTED are the two failures; country-only or
            // variant-less matches count as success.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                textolistanotsupported = "TextToSpeech Language " + Locale.getDefault().getDisplayName() + " not supported.\n\n";
                String lang = Locale.getDefault().getLanguage();
                switch (lang) {
                    case "es":
                    case "an":
                    case "ca":
                    case "gl":
                    case "eu":
                        // Locale built from the three-letter language code spa with country ES.
                        Locale spanish = new Locale("spa", "ES");
                        tts.setLanguage(spanish);
                        textolistanotsupported = textolistanotsupported + "TextToSpeech Language now is set to Spanish.";
                        break;
                    default:
                        tts.setLanguage(Locale.US);
                        textolistanotsupported = textolistanotsupported + "TextToSpeech Language now is set to English.";
                }
                // The alert shows which locale failed and which fallback was chosen.
                Utils.mostrarAlertaIdioma(this, textolistanotsupported, (int)getResources().getDimension(R.dimen.alert_text_size));
            }
        } else {
            // With no stored country the engine keeps whatever language it already has.
            if (!TextUtils.isEmpty(miPais)) {
                // The stored local column is parsed as a BCP 47 language tag.
                Locale loc = Locale.forLanguageTag(miLocal);
                int result = tts.setLanguage(loc);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Locale.getDefault().getDisplayName();
                    // First fallback is the device locale; only if that fails too does the Spanish
                    // or English fallback run.
                    int resulto = tts.setLanguage(Locale.getDefault());
                    if (resulto == TextToSpeech.LANG_MISSING_DATA || resulto == TextToSpeech.LANG_NOT_SUPPORTED) {
                        // Aqui hay que mirar por defecto otra vez.
                        String textolistanotsupported;
                        textolistanotsupported = "TextToSpeech Language " + Locale.getDefault().getDisplayName() + " not supported.\n\n";
                        String lang = Locale.getDefault().getLanguage();
                        switch (lang) {
                            case "es":
                            case "an":
                            case "ca":
                            case "gl":
                            case "eu":
                                Locale spanish = new Locale("spa", "ES");
                                tts.setLanguage(spanish);
                                textolistanotsupported = textolistanotsupported + "TextToSpeech Language now is set to Spanish.";
                                break;
                            default:
                                tts.setLanguage(Locale.US);
                                textolistanotsupported = textolistanotsupported + "TextToSpeech Language now is set to English.";
                        }
                        Utils.mostrarAlertaIdioma(this, textolistanotsupported, (int)getResources().getDimension(R.dimen.alert_text_size));
                    }
                } else {
                    // Voice built with the stored name, the chosen locale, high quality, latency
                    // 1, no network requirement and no features; setVoice selects it by this data.
                    Voice myVoice = new Voice(miVoz, loc, Voice.QUALITY_HIGH, 1, false, null);
                    tts.setVoice(myVoice);
                    Log.i("ttsob", "voz asignada");
                }
            }
        } // FIN DEVICE LANGUAGE
    }

    /**
     * Handles a claim: stops the automatic timer if running, locks every control, shows the
     * verdict panel with the prize text, and starts the scan and the prize phrase as configured.
     * Claims are ignored while an earlier verdict is still being applied.
     */
    public void procesaBotones() {
        if (bAcabadoCorrectoNO == false) {
            return;
        }
        if(bAcabadoCorrectoSI == false){
            return;
        }
        // All claim buttons are locked so a second claim cannot start while this one is judged.
        binding.button1linea.setEnabled(false);
        binding.button2lineas.setEnabled(false);
        binding.button3lineas.setEnabled(false);
        binding.button4corners.setEnabled(false);
        binding.buttoncentro.setEnabled(false);
        binding.buttonbingo.setEnabled(false);
        // Stops the draw button's pending delayed re-enable from reopening drawing during the
        // verdict.
        bSacarBolaEnable = false;
        // Exactly one branch matches botonPulsado and sets the prize-specific question.
        if (botonPulsado.equals("1linea"))
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_1linea));
        if (botonPulsado.equals("2lineas"))
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_2lineas));
        if (botonPulsado.equals("3lineas"))
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_3lineas));
        if (botonPulsado.equals("4esquinas"))
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_4esquinas));
        if (botonPulsado.equals("centro"))
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_centro));
        if (botonPulsado.equals("bingo"))
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_bingo));
        binding.LinearLayoutCorrecto.setVisibility(View.VISIBLE);
        binding.LinearLayoutLineaBingo.setVisibility(View.INVISIBLE);
        // Only a running automatic game needs its timer and speech stopped; the countdown is reset
        // as in the stop path.
        if (binding.buttonStartStop.getTag().toString().equals("PararJuego")) {
            tts.stop();
            segundosParaMostrar = (segundosParaSacarBola - 1);
            progresoBarra = maxBarra;
            updateSegundos(0);
            updateBarra(progresoBarra);
            if (t1s) {
                timerHandler.removeCallbacks(timerRunnable1sec);
            } else {
                timerHandler.removeCallbacks(timerRunnable);
            }
            bTimerEnMarcha = false;
            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
            binding.buttonStartStop.setTag("PonerEnMarcha");
        }
        binding.buttonCorrectoSi.setEnabled(false);
        binding.buttonCorrectoNo.setEnabled(false);
        binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
        binding.buttonSacarBola.setEnabled(false);
        // The mode's main controls stay disabled until a verdict handler restores them.
        binding.buttonStartStop.setEnabled(false);
        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);
        binding.imageButtonStop.setEnabled(false);
        binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop_24_grey);

        // Si esta marcado el escaner QR arrancamos el escaneo,
        // y la voz si esta activada
        if (botonPulsado.equals("1linea") && !bHanCantadoLinea) {
            // The scan and phrase for one line and two lines depend on their sung flags. For three
            // lines, corners and centre the scan runs regardless and only the phrase depends on
            // the flag.
            globaltipopremio = "linea";
            if (bScanQR) {
                scanQRCode("linea");
            }
            if (bVoz && bSonidosAdicionales)
                speakOut(sonidolinea);
        }
        if (botonPulsado.equals("2lineas") && !bHanCantado2Linea) {
            globaltipopremio = "2lineas";
            if (bScanQR) {
                scanQRCode("2lineas");
            }
            if (bVoz && bSonidosAdicionales)
                speakOut(sonido2lineas);
        }
        if (botonPulsado.equals("3lineas")) {
            globaltipopremio = "3lineas";
            if (bScanQR) {
                scanQRCode("3lineas");
            }
            // Si no hemos acabado aun
            if (!bHanCantado3Linea) {
                if (bVoz && bSonidosAdicionales)
                    speakOut(sonido3lineas);
            }
        }
        if (botonPulsado.equals("4esquinas")) {
            globaltipopremio = "4esquinas";
            if (bScanQR) {
                scanQRCode("4esquinas");
            }
            if (!bHanCantado4esquinas) {
                if (bVoz && bSonidosAdicionales)
                    speakOut(sonido4esquinas);
            }
        }
        if (botonPulsado.equals("centro")) {
            globaltipopremio = "centro";
            if (bScanQR) {
                scanQRCode("centro");
            }
            if (!bHanCantadocentro) {
                if (bVoz && bSonidosAdicionales)
                    speakOut(sonidocentro);
            }
        }
        // Bingo always scans (if enabled) and speaks its phrase.
        if (botonPulsado.equals("bingo")) {
            globaltipopremio = "bingo";
            if (bScanQR) {
                scanQRCode("bingo");
            }
            if (bVoz && bSonidosAdicionales)
                speakOut(sonidobingo);
        }
        // Verdict buttons are enabled last, after the scanner launch and phrase are queued.
        binding.buttonCorrectoSi.setEnabled(true);
        binding.buttonCorrectoNo.setEnabled(true);
    }

    /**
     * Shared by recorded colour and number playback and reset before each clip; leerConfiguracion
     * creates it, and onDestroy and exit release it.
     */
    MediaPlayer mMediaPlayer;

    /**
     * Releases the TTS engine and the media player before the activity goes away.
     */
    @Override
    public void onDestroy() {
        // Shutdown the speak service after use.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Requests an interstitial asynchronously. On load it stores the ad and a callback that clears
     * the field after dismissal or a failed show, so the next draw requests a replacement; a
     * failed load also leaves the field null.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.ad_unit_id_bingo80), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd2) {
                        // The loaded ad replaces the field; InicializaTablero shows it only when
                        // it is non-null.
                        interstitialAd = interstitialAd2;
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Settings changes are applied only when the settings screen returns RESULT_OK.
     */
    ActivityResultLauncher<Intent> SettingsActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            leerConfiguracion();
        }
    });

    /**
     * Maps the scanner's result code to a verdict: RESULT_OK confirms, RESULT_FIRST_USER rejects,
     * RESULT_FIRST_USER + 1 shows the QR icon for a retry, and other codes leave the panel waiting
     * for the manual buttons.
     */
    ActivityResultLauncher<Intent> ScanQRActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Set for every return, so onResume keeps the pause icon after the scanner closes.
        bHemosPasadoPorEscaneo = true;
        if (result.getResultCode() == Activity.RESULT_OK) {
            lineabingoCorrectoSI();
        }
        if (result.getResultCode() == Activity.RESULT_FIRST_USER) {
            lineabingoCorrectoNO();
        }
        if (result.getResultCode() == Activity.RESULT_FIRST_USER+1) {
            binding.imageViewQR.setVisibility(View.VISIBLE);
        }
    });

    /**
     * Animated progress on API 24 and above, where the two-argument setProgress exists.
     */
    private void updateBarra(int valor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(valor, true);
        } else {
            binding.progressBar.setProgress(valor);
        }
    }

    /**
     * Shows the countdown value and picks its colour for legibility over the bar. At 0 with a full
     * bar (progresoBarra == maxBarra) it contrasts with the bar colour, otherwise with the bar
     * background; resetting paths set progresoBarra first.
     */
    private void updateSegundos(int segundos) {
        binding.textViewSegundos.setText(String.format("%s", segundos));
        if (segundos == 0) {
            if (progresoBarra == maxBarra) {
                binding.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar));
            } else {
                binding.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar_bkg));
            }
        } else {
            binding.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar));
        }
    }

    /**
     * Opens the scanner with the game name, prize type, beep option and the drawn numbers as an
     * ascending comma list: drawn 3, 17 and 42 give "3,17,42".
     */
    private void scanQRCode(String tipopremio) {
        Intent intent = new Intent(this, ScanQR.class);
        intent.putExtra("BingoRS", "Bingo80");
        intent.putExtra("TipoPremio", tipopremio);
        intent.putExtra("beepQR", bBeepQR);
        StringBuilder cadenaSoloBolas = new StringBuilder();
        for (int i = 1; i < 81; i++) {
            if (bolas[i].getTag().equals("1")) {
                cadenaSoloBolas.append(i).append(",");
            }
        }
        // Drops the trailing comma. At least one number must be drawn; with none, substring(0, -1)
        // throws StringIndexOutOfBoundsException.
        cadenaSoloBolas = new StringBuilder(cadenaSoloBolas.substring(0, cadenaSoloBolas.length() - 1));
        intent.putExtra("Bolas", cadenaSoloBolas.toString());
        ScanQRActivityResultLauncher.launch(intent);
    }

    /**
     * Applies a confirmed claim. For any prize but bingo it speaks the continue phrase, strikes
     * the prize out of play, restores the claim panel and resumes the game. Bingo starts a new
     * game instead.
     */
    private void lineabingoCorrectoSI() {
        // Cleared until the board is ready again, so claims stay blocked meanwhile.
        bAcabadoCorrectoSI = false;
        binding.imageViewQR.setVisibility(View.INVISIBLE);
        if (!botonPulsado.equals("bingo")) {
            if (bVoz && bSonidosAdicionales) {
                speakOut(sonidocontinuamos);
            }
            // Loops on the UI thread until TTS stops speaking, so play resumes only after the
            // phrase.
            while (tts.isSpeaking() == true) {
            }
            // The claimed prize leaves play for the rest of this game; InicializaTablero brings it
            // back.
            if (botonPulsado.equals("1linea")) {
                if (bsejuega1linea && !bHanCantado1Linea) {
                    bsejuega1linea = false;
                    binding.button1linea.setEnabled(false);
                }
            }
            if (botonPulsado.equals("2lineas")) {
                if (bsejuega2lineas && !bHanCantado2Linea) {
                    bsejuega2lineas = false;
                    binding.button2lineas.setEnabled(false);
                }
            }
            if (botonPulsado.equals("3lineas")) {
                if (bsejuega3lineas && !bHanCantado3Linea) {
                    bsejuega3lineas = false;
                    binding.button3lineas.setEnabled(false);
                }
            }
            if (botonPulsado.equals("4esquinas")) {
                if (bsejuega4esquinas && !bHanCantado4esquinas) {
                    bsejuega4esquinas = false;
                    binding.button4corners.setEnabled(false);
                }
            }
            if (botonPulsado.equals("centro")) {
                if (bsejuegacentro && !bHanCantadocentro) {
                    bsejuegacentro = false;
                    binding.buttoncentro.setEnabled(false);
                }
            }
            // Claim buttons return and the verdict panel hides.
            binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
            binding.LinearLayoutCorrecto.setVisibility(View.INVISIBLE);
            if (bJuegoAutomatico) {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                binding.buttonStartStop.setTag("PararJuego");
                binding.buttonStartStop.setEnabled(true);
                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                // Automatic resume mirrors Play: one draw after 1 s, then the repeating timer one
                // second later if the tag still reads "PararJuego".
                new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        moverNumeros(0);
                        segundosParaMostrar = segundosParaSacarBola - 1;
                        updateSegundos(segundosParaMostrar);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            startTime = System.currentTimeMillis();
                            if (binding.buttonStartStop.getTag().toString().equals("PararJuego")) {
                                if (t1s) {
                                    timerHandler.postDelayed(timerRunnable1sec, 500);
                                } else {
                                    timerHandler.postDelayed(timerRunnable, 1000);

                                }
                                bTimerEnMarcha = true;
                            }
                            // The verdict flag is restored only after the resume, so claim buttons
                            // come back together with the timer.
                            bAcabadoCorrectoSI = true;
                            // Same thresholds as moverNumeros; a prize just struck off stays
                            // disabled because its play flag is now false.
                            binding.button1linea.setEnabled(Contador>3&&bsejuega1linea&&!bHanCantado1Linea);
                            binding.button2lineas.setEnabled(Contador>6&&bsejuega2lineas&&!bHanCantado2Linea);
                            binding.button3lineas.setEnabled(Contador>8&&bsejuega3lineas&&!bHanCantado3Linea);
                            binding.button4corners.setEnabled(Contador>3&&bsejuega4esquinas&&!bHanCantado4esquinas);
                            binding.buttoncentro.setEnabled(Contador>3&&bsejuegacentro&&!bHanCantadocentro);
                            binding.buttonbingo.setEnabled(Contador>15);
                        }, 1000);

                    }
                }.start();
            } else {// si no es automatico
                // Manual mode resumes at once: draw and stop are re-enabled and claim buttons
                // re-derived.
                bSacarBolaEnable = true;
                bAcabadoCorrectoSI = true;
                binding.buttonSacarBola.setEnabled(true);//sacarbolas
                binding.imageButtonStop.setEnabled(true);//stop
                binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop24);
                binding.button1linea.setEnabled(Contador>3&&bsejuega1linea&&!bHanCantado1Linea);
                binding.button2lineas.setEnabled(Contador>6&&bsejuega2lineas&&!bHanCantado2Linea);
                binding.button3lineas.setEnabled(Contador>8&&bsejuega3lineas&&!bHanCantado3Linea);
                binding.button4corners.setEnabled(Contador>3&&bsejuega4esquinas&&!bHanCantado4esquinas);
                binding.buttoncentro.setEnabled(Contador>3&&bsejuegacentro&&!bHanCantadocentro);
                binding.buttonbingo.setEnabled(Contador>15);
            }
        } else {// Si es BINGO
            // Manual bingo re-enables drawing before the reset; InicializaTablero restores both
            // verdict flags.
            if (!bJuegoAutomatico) {
                bSacarBolaEnable = true;
                binding.buttonSacarBola.setEnabled(true);
            }
            InicializaTablero();

        }
    }

    /**
     * Applies a rejected claim: no prize is struck off. The claim panel returns and the game
     * resumes with the same timing as a confirmed claim.
     */
    private void lineabingoCorrectoNO() {
        // Blocks new claims until the resume below has finished.
        bAcabadoCorrectoNO=false;
        binding.imageViewQR.setVisibility(View.INVISIBLE);
        binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
        binding.LinearLayoutCorrecto.setVisibility(View.INVISIBLE);
        // Automatic resume: tag set to running first, so the delayed check still starts the timer.
        if (bJuegoAutomatico) {
            binding.buttonStartStop.setTag("PararJuego");
            binding.buttonStartStop.setEnabled(true);
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
            new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    moverNumeros(0);
                    segundosParaMostrar = segundosParaSacarBola - 1;
                    updateSegundos(segundosParaMostrar);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        startTime = System.currentTimeMillis();
                        if (binding.buttonStartStop.getTag().toString().equals("PararJuego")) {
                            if (t1s) {
                                timerHandler.postDelayed(timerRunnable1sec, 500);
                            } else {
                                timerHandler.postDelayed(timerRunnable, 1000);

                            }
                            bTimerEnMarcha = true;
                        }
                        // Restored only after the timer restarts; claim buttons follow the usual
                        // thresholds.
                        bAcabadoCorrectoNO = true;
                        binding.button1linea.setEnabled(Contador>3&&bsejuega1linea&&!bHanCantado1Linea);
                        binding.button2lineas.setEnabled(Contador>6&&bsejuega2lineas&&!bHanCantado2Linea);
                        binding.button3lineas.setEnabled(Contador>8&&bsejuega3lineas&&!bHanCantado3Linea);
                        binding.button4corners.setEnabled(Contador>3&&bsejuega4esquinas&&!bHanCantado4esquinas);
                        binding.buttoncentro.setEnabled(Contador>3&&bsejuegacentro&&!bHanCantadocentro);
                        binding.buttonbingo.setEnabled(Contador>15);
                    }, 1000);

                }
            }.start();
        } else {
            // Manual mode restores drawing, stop and claims at once.
            bAcabadoCorrectoNO = true;
            bSacarBolaEnable = true;
            binding.buttonSacarBola.setEnabled(true);
            binding.imageButtonStop.setEnabled(true);
            binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop24);
            binding.button1linea.setEnabled(Contador>3&&bsejuega1linea&&!bHanCantado1Linea);
            binding.button2lineas.setEnabled(Contador>6&&bsejuega2lineas&&!bHanCantado2Linea);
            binding.button3lineas.setEnabled(Contador>8&&bsejuega3lineas&&!bHanCantado3Linea);
            binding.button4corners.setEnabled(Contador>3&&bsejuega4esquinas&&!bHanCantado4esquinas);
            binding.buttoncentro.setEnabled(Contador>3&&bsejuegacentro&&!bHanCantadocentro);
            binding.buttonbingo.setEnabled(Contador>15);
        }
    }

    // Recorre las vistas y guarda en bolas[] los TextView de los numeros (ids "tvN...")
    public void findViews(View v) {
        // Each recursive call has its own try, so a failing view, for example one with no id where
        // getResourceName throws or with non-numeric text, is skipped and its siblings are still
        // visited.
        try {
            // Containers are checked before TextView, so board cells are found only as leaves.
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    findViews(child);
                }
            } else if (v instanceof TextView) {
                // Any view whose resource name contains "tvN" counts as a board cell and must show
                // an integer.
                final int id = v.getId();
                final String name = getResources().getResourceName(id);
                boolean eltagNumero = name.contains("tvN");
                if (eltagNumero) {
                    int numero = Integer.parseInt(((TextView) v).getText().toString());
                    // The slot comes from the number the view displays, so layout order does not
                    // matter; every cell starts as undrawn.
                    bolas[numero] = (TextView) v;
                    bolas[numero].setTag("0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the given number through moverNumeros; the view argument is not read.
     */
    private void sacarBolaDesdeTablero(int b, View v) {
        moverNumeros(b);
    }

    /**
     * Shows a yes/no dialog and acts by tipo: "finish" releases the player and closes,
     * "inicializatablero" and "stop" start a new game. The timer callbacks are removed before the
     * dialog appears.
     */
    private void alertaGenerica(String mensaje, String tipo) {
        // bTimerEnMarcha is left as it is, so the "no" answer below can tell whether to restart.
        if (t1s) {
            timerHandler.removeCallbacks(timerRunnable1sec);
        } else {
            timerHandler.removeCallbacks(timerRunnable);
        }
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(contexto);
        CustomDialogAlertTitleBinding customTitleBinding = CustomDialogAlertTitleBinding.inflate(getLayoutInflater());
        if (Utils.isDarkMode(contexto)) {
            customTitleBinding.tvTitle2.setTextColor(Color.WHITE);
        } else {
            customTitleBinding.tvTitle2.setTextColor(Color.BLACK);
        }
        builder.setCustomTitle(customTitleBinding.clAlertTitle);
        builder.setMessage(mensaje);
        // Not cancelable, so only the two buttons close it.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            // The media player is reset and released before finishing, with exceptions only
            // printed.
            if (tipo.equals("finish")) {
                if (mMediaPlayer != null) {
                    try {
                        mMediaPlayer.reset();
                        mMediaPlayer.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                finish();
            }
            if (tipo.equals("inicializatablero") || tipo.equals("stop")) {
                InicializaTablero();
            }
        });
        // "No" closes the dialog; only the exit question restarts the one-second timer if it was
        // running. For the other types the timer is not re-posted.
        builder.setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> {
            dialog.cancel();
            if (tipo.equals("finish")) {
                if (bTimerEnMarcha) {
                    startTime = System.currentTimeMillis();
                    timerHandler.postDelayed(timerRunnable, 1000);
                }
            }
        });
        AlertDialog dialog = builder.create();
        // On tablets the message and button text sizes are raised from dimension resources once
        // the dialog is shown.
        if (Utils.isTabletvg(contexto)) {
            dialog.setOnShowListener(dialog1 -> {
                TextView textView = dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    Log.i("message", "NOTNULL");
                    int textsize = (int) getResources().getDimension(R.dimen.alert_text_size);
                    int textsize2 = (int) getResources().getDimension(R.dimen.alert_button_text_size);
                    textView.setTextSize(textsize);
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(textsize2);
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(textsize2);
                } else {
                    Log.i("message", "NULL");
                }
            });
        }
        dialog.show();
    }

    /**
     * Announces one number. A recorded clip is played when one exists; otherwise TTS speaks it,
     * with repeat and digit-by-digit extras only when recorded voice is off.
     */
    private void cantarunnumero(int unnumero) {
        // The flag array must have at least unnumero + 1 entries, because the number is used as
        // the index directly.
        if (busarvozgrabada && anumerosGrabados[unnumero].equals("1")){
            mMediaPlayer.reset();
            final String path = getApplicationContext().getFilesDir().getPath();
            // Clip path voces/<voice>/<number>.m4a, for example 47.m4a for 47, under the app files
            // directory.
            final String rutaCorrecta = path +"/voces/"+ nombreVozGrabada+"/"+unnumero+".m4a";
            try {
                mMediaPlayer.setDataSource(rutaCorrecta);
            }catch(IOException e){
                throw new RuntimeException(e);
            }
            try {
                mMediaPlayer.prepare();
            }catch(IOException e){
                throw new RuntimeException(e);
            }
            mMediaPlayer.start();
            // Completion only stops the player; leerConfiguracion or the next clip resets it.
            mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                mMediaPlayer.stop();
            });
        } else {
            // TTS path: the number is always spoken once. With recorded voice on but no clip for
            // this number, nothing else is added.
            speakOut(Integer.toString(unnumero));
            if(!busarvozgrabada) {
                // Repeat says the colour again (if colour singing is on) and then the number: for
                // 47 that is the column name, then 47.
                if (bRepetirNumero) {
                    if (bCantarColorColumna) {
                        speakOut(colorColumna);
                    }
                    speakOut(Integer.toString(unnumero));
                }
                // Two-digit numbers are spelled digit by digit: 47 becomes "4" then "7", queued
                // after the full number and any repeat.
                if (bCantarDe1en1) {
                    if (unnumero > 9) {
                        speakOut(Integer.toString(unnumero).substring(0, 1));
                        speakOut(Integer.toString(unnumero).substring(1, 2));
                    }
                }
            }
        }

    }
}

/*
 * Runs a 90-ball bingo caller screen: it draws numbers 1–90 at random without repeats, marks them
 * on a board of 90 TextViews, announces them by text-to-speech or by recorded audio files, and
 * keeps a scrolling history strip and a ball counter. Settings come from row _id=1 of the bingo90
 * table through leerConfiguracion, which runs at creation and again when the settings screen
 * returns RESULT_OK. In manual mode a button draws each ball. In automatic mode a Handler repost
 * loop counts down the configured seconds per ball, and the start/stop button's tag
 * ("PonerEnMarcha" or "PararJuego") holds whether the game should be running. A line or bingo
 * claim pauses the game and may launch a QR scan; lineabingoCorrectoSI and lineabingoCorrectoNO
 * then resume play or reset the board, and ball state lives in each board TextView's tag ("0"
 * uncalled, "1" called).
 */
package com.galtatia.bingors;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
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
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.galtatia.bingors.databinding.ActivityBingo90v2Binding;
import com.galtatia.bingors.databinding.CustomDialogAlertTitleBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * Also acts as the TextToSpeech init listener, so onInit runs each time a new engine instance is
 * built here, in onCreate and again in every onResume.
 */
public class Bingo90 extends AppCompatActivity implements TextToSpeech.OnInitListener{

    /**
     * Speech engine; it is rebuilt in onResume and shut down in onDestroy, and speakOut queues
     * every phrase on it.
     */
    private TextToSpeech tts;
    /**
     * Player for recorded numbers; leerConfiguracion creates it only when a recorded voice is
     * configured, and moverNumeros resets and reloads it for each ball that has a recording.
     */
    MediaPlayer mMediaPlayer;

    /**
     * Milliseconds per ball, set to segundostimer * 1000 in leerConfiguracion.
     */
    public int Delay;

    /**
     * Loaded interstitial, or null when none is ready; loadAd sets it and its callbacks clear it
     * after it is dismissed or fails to show.
     */
    private InterstitialAd interstitialAd;
    /**
     * Phrases spoken via speakOut for bingo, line, game start and resume, read from text columns
     * of the bingo90 row.
     */
    String sonidobingo;
    String sonidolinea;
    String sonidoempezamos;
    String sonidocontinuamos;

    /**
     * Comma-split list from the voces table, indexed directly by ball number; an entry equal to
     * "1" means a recording exists for that number.
     */
    String[] anumerosGrabados;
    String numerosGrabados;
    String miPais,miLocal,miVoz;
    private ActivityBingo90v2Binding binding;
    /**
     * Board cells indexed by ball number, hence 91 slots; findViews fills 1..90 and every loop and
     * draw uses only 1..90.
     */
    final TextView[] bolas = new TextView[91];
    public Context contexto;
    /**
     * Balls drawn in the current game, 0 to 90; it drives the counter text, the claim thresholds
     * and the end-of-game layout.
     */
    public int  Contador  = 0;
    /**
     * False until a line is confirmed; after that the claim button and the spoken phrase switch to
     * bingo.
     */
    public boolean bHanCantadoLinea = false;
    /**
     * Both timer runnables repost themselves only while this is true, and the history strip cannot
     * be dragged while it is true.
     */
    public boolean bTimerEnMarcha=false;
    /**
     * Set by onPause; a later start skips the opening phrase, and onResume uses it to choose the
     * play icon.
     */
    public boolean bHemosPasadoPorOnPause=false;
    /**
     * Set when the QR screen returns and cleared by the next draw or a board reset; onResume shows
     * the pause icon while it is set.
     */
    public boolean bHemosPasadoPorEscaneo=false;
    public boolean bAdShowed=false;
    /**
     * Chooses between the two colour and size schemes: the "all" scheme, where uncalled numbers
     * stay readable, and the plain one.
     */
    public boolean bAllNumbersPanel=false;

    /**
     * Timestamp taken whenever the automatic loop starts or draws a ball.
     */
    public long startTime = 0;
    //runs without a timer by reposting this handler at the end of the runnable
    Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * One-second delay before the first automatic ball; kept in a field so cancelarInicioPendiente
     * can cancel it.
     */
    CountDownTimer temporizadorInicio;
    /**
     * Holds the second delayed step of the start sequence; removeCallbacksAndMessages(null) clears
     * it when a claim or pause interrupts the start.
     */
    final Handler handlerInicio = new Handler(Looper.getMainLooper());

    /**
     * Offset between the history view's x and the finger's raw x, captured on ACTION_DOWN.
     */
    float dX;
    /**
     * Total pixels the history text has been shifted left; it is also the drag limit, so the strip
     * can be moved between -desp_x and 0.
     */
    float desp_x = 0;
    /**
     * Character index in tvUltimosNumeros of the next chunk to scroll out of view.
     */
    int contadorScroll = 0;
    /**
     * Chunk size for each scroll step; every history entry appended by moverNumeros is five
     * characters, " - 42" or " -  7".
     */
    int numeroCaracteresScroll = 5;
    /**
     * Length of the history label plus " -", used to align scroll steps with the entries.
     */
    int longitudUltimosNumeros = 0;
    boolean bVoz = false;
    boolean bSonidosAdicionales = false;
    boolean bCantarDe1en1 = false;
    boolean bRepetirNumero = false;
    boolean bColorContador = false;
    boolean bEfectosVisualesTexto = false;
    boolean bEfectosVisualesFondo = false;
    boolean bEfectosVisualesTextoTodos = false;
    boolean bEfectosVisualesFondoTodos = false;
    boolean bContadorCreciente = true;
    boolean bJuegoAutomatico=false;
    boolean bMostrarSegundos=false;
    boolean bSacarBolaEnable=true;
    boolean bScanQR=false;
    boolean bBeepQR=false;
    /**
     * Scroll-step counter starting at 1; when it equals nLoopInt the step scrolls caracteresextra
     * extra characters.
     */
    int mLoop=1;
    /**
     * Number of whole five-character steps in the label prefix.
     */
    int nLoopInt=0;
    /**
     * Leftover label characters beyond nLoopInt * 5, scrolled together on step nLoopInt so later
     * steps line up with entries.
     */
    int caracteresextra=0;
    /**
     * Copy of the full visible history text after the latest draw.
     */
    String cadenaNumeros;

    /**
     * Milliseconds for the colour animation when a number is called; resetting a number uses a
     * random 1000–1999 ms instead.
     */
    int duracionAnimacion=900;

    /**
     * When true, leerConfiguracion replaces the colours read from the database with the resource
     * defaults.
     */
    boolean bDefaultColors=true;
    boolean bNegrita=false;
    boolean bNegritaAll=true;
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

    // Global variables
    int segundosParaSacarBola = 0;
    /**
     * Countdown shown in textViewSegundos; it reloads from segundosParaSacarBola after each
     * automatic draw.
     */
    int segundosParaMostrar = 0;
    /**
     * Progress bar maximum, one less than the seconds per ball, so the bar takes as many ticks as
     * the countdown.
     */
    int maxBarra = 0;
    /**
     * Current bar value; timerRunnable lowers it each tick and reloads it to maxBarra after it
     * reaches -1.
     */
    int progresoBarra = 0;

    /**
     * Alternative loop used instead of timerRunnable whenever t1s is true: it draws a ball every
     * 500 ms with no countdown or bar updates.
     */
    Runnable timerRunnable1sec = new Runnable() {
        @Override
        public void run() {
            moverNumeros(0);

            if (bTimerEnMarcha) {
                timerHandler.postDelayed(this, 500);
            }
        }
    };

    /**
     * One-second tick of automatic play. With segundosParaSacarBola=3 and maxBarra=2, the ticks
     * after a draw show count 2,1,0 while the bar goes -1 (reset to 2), 1, 0; at count 0 a ball is
     * drawn, so both cycles last three ticks.
     */
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {

            //Cada segundo mostrar número y restar
            segundosParaMostrar--;
            updateSegundos(segundosParaMostrar);

            //Cada segundo restar barra
            progresoBarra--;
            updateBarra(progresoBarra);
            // The bar reaches -1 one tick after its draw, and is put back to full here.
            if (progresoBarra==-1) {
                progresoBarra = maxBarra;
                updateBarra(progresoBarra);
            }

            // The zero is shown before the count reloads, so the display passes through 0 at the
            // moment of the draw.
            if (segundosParaMostrar==0) {
                updateSegundos(segundosParaMostrar);
                segundosParaMostrar = segundosParaSacarBola;

                //Sacar Número
                moverNumeros(0);
                startTime = System.currentTimeMillis();
            }
            // Stopping needs both removeCallbacks and clearing bTimerEnMarcha; with the flag still
            // true an already running tick would post itself again.
            if (bTimerEnMarcha) {
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Settings changes take effect only when the settings screen reports RESULT_OK; any other
     * result leaves the current configuration.
     */
    ActivityResultLauncher<Intent> SettingsActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    leerConfiguracion();
                }
    });

    /**
     * Result codes from the QR screen: RESULT_OK is handled like pressing yes, RESULT_FIRST_USER
     * like pressing no, and RESULT_FIRST_USER+1 keeps the game stopped and shows imageViewQR so
     * the scan can be started again.
     */
    ActivityResultLauncher<Intent> ScanQRActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Set for every result, including cancel, so onResume shows the pause icon after
                // returning from the scanner.
                bHemosPasadoPorEscaneo=true;
                if (result.getResultCode() == RESULT_OK) {
                    lineabingoCorrectoSI();
                }
                if (result.getResultCode() == RESULT_FIRST_USER) {
                    lineabingoCorrectoNO();
                }
                if (result.getResultCode() == RESULT_FIRST_USER+1) {
                    bTimerEnMarcha=false;
                    binding.imageViewQR.setVisibility(View.VISIBLE);
                }
            });

    /**
     * Selects timerRunnable1sec over timerRunnable; every place that starts or stops the loop
     * checks it.
     */
    boolean t1s=false;
    /**
     * Prize type of the pending claim, "linea" or "bingo", kept so a repeated scan from
     * imageViewQR sends the same type.
     */
    String globaltipopremio="";

    // Variables
    int segundostimer;
    /**
     * Ball count at which automatic play pauses itself, applied only when bballstostop is true.
     */
    int ballstostop;
    boolean bballstostop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on for the whole game, since balls may be drawn for minutes without a
        // touch.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = ActivityBingo90v2Binding.inflate(getLayoutInflater());
        View mainview= binding.getRoot();
        setContentView(mainview);

        // Full screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The engine package is named explicitly; onInit on this activity is called once the
        // engine is ready or has failed.
        tts = new TextToSpeech(this, this,"com.google.android.tts");

        // Ads are initialised and preloaded only when Utils.leerDevice returns 0; the same check
        // guards every ad call in this class.
        if (Utils.leerDevice(this)==0) {
            MobileAds.initialize(this, initializationStatus -> {
            });
            loadAd();
        }

        //Force Landscape and hide action bar
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // requireNonNull throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop_24_grey);
        binding.imageButtonStop.setEnabled(false);

        // Slot 0 gets tvN1 before the layout walk; findViews then indexes each board cell by its
        // displayed number.
        bolas[0] = binding.tvN1;
        findViews(binding.MainLayout);

        // Must run after binding and bolas are ready, because it ends with actualizarUIv2, which
        // repaints bolas[1..90].
        leerConfiguracion();

        contexto = this;

        binding.imageViewSettings.setOnClickListener(view1 -> {
            Intent intent = new Intent(Bingo90.this, SettingsActivity.class);
            intent.putExtra("BingoRS", "Bingo90");
            intent.putExtra("Contador", Contador);
            SettingsActivityResultLauncher.launch(intent);
        });

        binding.buttonNuevaPartida.setOnClickListener(v -> {

            // A finished game (90 balls) resets at once; any other count asks for confirmation
            // first.
            if (Contador != 90) {
                alertaGenerica(getResources().getString(R.string.newgamequestion), "inicializatablero");
            } else InicializaTablero();

        });

        // The stop button always goes through the confirmation dialog and resets the board only on
        // yes.
        binding.imageButtonStop.setOnClickListener((View view) -> alertaGenerica(getResources().getString(R.string.newgamequestion), "stop"));


        // Manual draw: the button stays disabled long enough for the announcement, then
        // moverNumeros marks and announces the ball.
        binding.buttonSacarBola.setOnClickListener(view13 -> {
            int tiempoEspera=0;
            view13.setEnabled(false);
            Random rn = new Random();
            int number;
            // Rejection sampling over 1..90 until an uncalled ball turns up; it ends only while at
            // least one ball is still uncalled.
            do {
                number = rn.nextInt(90) + 1;
            } while (bolas[number].getTag().equals("1"));
            if (bVoz) {
                //Empezar juego
                if (Contador == 0 && bSonidosAdicionales) {
                    // The loop spins on the UI thread until the engine stops speaking, so the
                    // opening phrase finishes before the number is queued.
                    speakOut(sonidoempezamos);
                    while(tts.isSpeaking()){}
                }

                // Wait time adds 2000 ms per spoken part. With voice on and Contador>0, ball 7
                // with repeat gives 4000 ms, and ball 42 with repeat and digit-by-digit gives 6000
                // ms; without voice it is 1000 ms. On the first ball the one-digit case is not
                // separated, so 7 with digit-by-digit on still adds 2000.
                if (Contador > 0) {
                    if (number <=9) {
                        if (bRepetirNumero) {
                            tiempoEspera += 2000;
                        }
                        tiempoEspera +=2000;

                    } else {
                        if (bRepetirNumero) tiempoEspera += 2000;
                        tiempoEspera +=2000;
                        if (bCantarDe1en1) tiempoEspera +=2000;
                    }
                } else {
                    if (bRepetirNumero) tiempoEspera +=2000;
                    tiempoEspera +=2000;
                    if (bCantarDe1en1) tiempoEspera += 2000;

                }
            } else tiempoEspera = 1000;

            // Re-enables only if no claim has happened meanwhile, because a claim sets
            // bSacarBolaEnable to false.
            view13.postDelayed(() -> {
                if (bSacarBolaEnable) {view13.setEnabled(true); }
            }, tiempoEspera);

            moverNumeros(number);
        });

        // A claim freezes the game: it cancels any pending start, stops the loop, resets the
        // countdown and greys every control until the claim is answered.
        binding.buttonLineaBingo.setOnClickListener(view12 -> {
            binding.LinearLayoutCorrecto.setVisibility(View.VISIBLE);
            binding.buttonLineaBingo.setEnabled(false);
            bSacarBolaEnable=false;
            cancelarInicioPendiente();
            if (t1s) timerHandler.removeCallbacks(timerRunnable1sec);
            else timerHandler.removeCallbacks(timerRunnable);
            bTimerEnMarcha=false;

            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
            // Tag set to the stopped state, so the next start/stop tap starts the loop again after
            // the claim is resolved.
            binding.buttonStartStop.setTag("PonerEnMarcha");


            progresoBarra=maxBarra;
            updateSegundos(0);
            updateBarra(progresoBarra);
            segundosParaMostrar = segundosParaSacarBola;

            // Yes and no are disabled while the phrase and the scan are started, then enabled
            // again at the end of this handler.
            binding.buttonCorrectoSi.setEnabled(false);
            binding.buttonCorrectoNo.setEnabled(false);

            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);

            binding.buttonSacarBola.setEnabled(false);
            binding.buttonStartStop.setEnabled(false);
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);
            binding.imageButtonStop.setEnabled(false);
            binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop_24_grey);

            // The same button means line until a line has been confirmed, and bingo afterwards.
            if (!bHanCantadoLinea) {

                globaltipopremio="linea";
                // The scan is launched before the phrase is queued; the scan result later calls
                // the same confirm or reject methods as the buttons.
                if (bScanQR) scanQRCode("linea");
                //Decir si Linea
                if (bVoz && bSonidosAdicionales) {
                    speakOut(sonidolinea);
                }

            } else {

                //Decir si bingo
                if (bVoz && bSonidosAdicionales) {
                    speakOut(sonidobingo);
                }


                globaltipopremio="bingo";
                if (bScanQR) scanQRCode("bingo");

            }

            binding.buttonCorrectoSi.setEnabled(true);
            binding.buttonCorrectoNo.setEnabled(true);
        });

        binding.buttonCorrectoSi.setOnClickListener(view -> lineabingoCorrectoSI());

        binding.buttonCorrectoNo.setOnClickListener(view -> lineabingoCorrectoNO());

        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
        binding.buttonStartStop.setTag("PonerEnMarcha");
        // Start/stop toggle whose tag holds the state: "PararJuego" means the game is running or
        // starting, "PonerEnMarcha" means it is stopped.
        binding.buttonStartStop.setOnClickListener(v -> {

            String accion;
            // Both the toggle and settings stay unclickable until the 500 ms guard after a stop,
            // or until the start sequence has finished.
            v.setClickable(false);
            binding.imageViewSettings.setClickable(false);
            // After an ad has been shown the pause flag is cleared, so the start below is handled
            // as a normal start rather than a resume.
            if (bAdShowed) {
                bHemosPasadoPorOnPause=false;
            }
            accion=binding.buttonStartStop.getTag().toString();
            // Stop: removes the loop, resets the countdown and shows the new-game button if any
            // ball has been drawn.
            if (accion.equals("PararJuego")) {

                if (t1s) timerHandler.removeCallbacks(timerRunnable1sec);
                else timerHandler.removeCallbacks(timerRunnable);
                bTimerEnMarcha=false;

                progresoBarra=maxBarra;
                segundosParaMostrar = segundosParaSacarBola;
                updateSegundos(0);
                updateBarra(progresoBarra);

                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);


                // Both branches set the play icon and tag; only a game with balls drawn also
                // offers a new game.
                if (Contador == 0) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    binding.buttonStartStop.setTag("PonerEnMarcha");
                } else {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    binding.buttonStartStop.setTag("PonerEnMarcha");
                    binding.buttonNuevaPartida.setVisibility(View.VISIBLE);

                }
                //Delay after click
                new CountDownTimer(500, 500) {
                    public void onFinish() {
                        v.setClickable(true);
                        binding.imageViewSettings.setClickable(true);
                    }

                    public void onTick(long millisUntilFinished) {
                    }
                }.start();
            } else {

                //Empezar juego
                if (!bHemosPasadoPorOnPause) {
                    if (Contador == 0 && bVoz && bSonidosAdicionales) {
                        speakOut(sonidoempezamos);
                        while(tts.isSpeaking()){}

                    }
                } else {
                    bHemosPasadoPorOnPause = false;
                }

                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);
                binding.buttonStartStop.setTag("PararJuego");

                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);

                binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);

                // Start sequence: after 1 s the first ball is drawn and the count set to
                // seconds-1; after another second the loop is posted, and its first tick comes one
                // second later, so the second ball arrives a full period after the first.
                temporizadorInicio = new CountDownTimer(1000, 1000) {
                    public void onFinish() {
                        moverNumeros(0);
                        segundosParaMostrar = segundosParaSacarBola - 1;
                        updateSegundos(segundosParaMostrar);


                        handlerInicio.postDelayed(() -> {
                                    // The tag is checked again because a stop or claim during the
                                    // delay sets it back to "PonerEnMarcha", and then the loop
                                    // must not start.
                                    if (binding.buttonStartStop.getTag().equals("PararJuego")) {
                                        startTime = System.currentTimeMillis();
                                        if (t1s) timerHandler.postDelayed(timerRunnable1sec, 500);
                                        else timerHandler.postDelayed(timerRunnable, 1000);
                                        bTimerEnMarcha=true;
                                        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                                    }

                                    // The toggle and settings are made clickable whether or not
                                    // the loop started.
                                    v.setClickable(true);
                                    binding.imageViewSettings.setClickable(true);
                                }, 1000);
                    }

                    public void onTick(long millisUntilFinished) {
                    }
                }.start();
            }
        });

        // Repeats the scan for the pending claim after the scanner returned RESULT_FIRST_USER+1.
        binding.imageViewQR.setOnClickListener(view1 -> {
            scanQRCode(globaltipopremio);
        });

        //Manage Textview movement
        binding.tvUltimosNumeros.setOnTouchListener((view, event) -> {
            if (bTimerEnMarcha) return true;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int valor = Math.round(event.getRawX() + dX);
                        int limite =  (- Math.round(desp_x));

                        if (valor >0) view.setX(0);
                        else if (valor <limite) view.setX (limite);
                        else   view.animate().x(event.getRawX() + dX).setDuration(0).start();

                        break;
                    default:
                        return false;
                }
                return true;
        });

        // The scroll steps are sized against the label plus " -". The dash is the last character,
        // so posGuion equals the length and caracteresextra is the length mod 5; a 14-character
        // prefix gives nLoopInt=2 and caracteresextra=4.
        String cadenaUltimosNumeros = getResources().getString(R.string.lastnumbers) + " -";
        longitudUltimosNumeros = cadenaUltimosNumeros.length();

        int posGuion = cadenaUltimosNumeros.indexOf("-") +1;
        //número de movimientos
        nLoopInt = longitudUltimosNumeros / numeroCaracteresScroll;
        caracteresextra = posGuion - (nLoopInt * numeroCaracteresScroll);

        // Back does not close the screen directly; it asks for confirmation, and the dialog calls
        // finish on yes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed () {
                //Show dialog

                alertaGenerica(getResources().getString(R.string.wanttoexit90), "finish");

            }
        });

    }

    /**
     * Resets everything for a new game: stops the loop, animates called numbers back to the
     * uncalled colours, clears all tags, restores counter, history, scroll state and the
     * start/stop controls. It ends with two random rolls: a 1-in-10 chance of creating
     * ChkInAppPurchase and, when Utils.leerDevice returns 0, a 4-in-10 chance of showing a loaded
     * interstitial.
     */
    private void InicializaTablero() {
        bTimerEnMarcha = false;
        Boolean llamada = false;
        if (t1s) timerHandler.removeCallbacks(timerRunnable1sec);
        else timerHandler.removeCallbacks(timerRunnable);

        bHemosPasadoPorEscaneo = false;
        // Lets the claim button be enabled again by later draws; it is false only while a
        // confirmed or rejected claim is resuming.
        bcorrectofinalizado=true;
        binding.imageViewSettings.setClickable(true);

        // Only called numbers are animated, so cells already in the uncalled style keep their
        // colours; every tag is set to "0" afterwards either way.
        for (int i = 1 ;i < 91; i++) {
            if (bolas[i].getTag().equals("1")) {
                TxtColorAnim(bolas[i], llamada);
                BKColorAnim(bolas[i], llamada);
            }
            bolas[i].setTag("0");
        }

        binding.textViewCorrecto.setText(getResources().getString(R.string.correct_linea));
        binding.buttonLineaBingo.setEnabled(false);

        binding.buttonSacarBola.setEnabled(true);
        binding.imageButtonStop.setEnabled(false);
        binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop_24_grey);

        if (bJuegoAutomatico) {
            binding.LinearLayoutBotones.setVisibility(View.VISIBLE);
            binding.imageButtonStop.setVisibility(View.INVISIBLE);
        } else {
            binding.LinearLayoutSacarBola.setVisibility(View.VISIBLE);
            binding.imageButtonStop.setVisibility(View.VISIBLE);
        }
        binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
        binding.LinearLayoutCorrecto.setVisibility(View.INVISIBLE);

        binding.buttonLineaBingo.setText(getResources().getString(R.string.settings_line));
        binding.tvUltimosNumeros.setText(getResources().getString(R.string.lastnumbers));
        binding.tvUltimosNumerosBK.setText(getResources().getString(R.string.lastnumbers));

        // The counter starts at 0 when counting up or 90 when counting down.
        if (bContadorCreciente) binding.tvContador.setText(" 0 / 90 ");
        else binding.tvContador.setText(" 90 / 90 ");

        binding.tvContador.setTextColor(Utils.getContrastColor(color_fondo_ball));
        binding.tvContador.setBackgroundColor(Color.TRANSPARENT);
        Contador = 0;

        // At Contador 0 the label shows the full ballstostop value.
        if (bJuegoAutomatico && bballstostop) {
            binding.tvMaxBolas.setVisibility(View.VISIBLE);
            binding.tvMaxBolas.setText(String.format(Locale.getDefault(), "%s: %d", getString(R.string.ballstostop), ballstostop - Contador));
        }


        bHanCantadoLinea = false;
        bTimerEnMarcha = false;
        bHemosPasadoPorOnPause = false;
        binding.tvBola.setText("00");

        desp_x = 0;
        contadorScroll=0;
        mLoop=1;
        segundosParaMostrar = segundosParaSacarBola;
        progresoBarra=maxBarra;
        updateSegundos(0);
        updateBarra(progresoBarra);
        // desp_x has just been set to 0, so this animates the history strip back to its unshifted
        // position over one second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.tvUltimosNumeros, "translationX", -desp_x);
        animator.setDuration(1000);
        animator.start();

        binding.buttonStartStop.setEnabled(true);
        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
        binding.buttonStartStop.setTag("PonerEnMarcha");

        binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);

        Random r1 = new Random();
        int dado1 = r1.nextInt(10) + 1;
        // nextInt(10)+1 is 1..10, so only a roll of 10 (one chance in ten) creates
        // ChkInAppPurchase.
        if (dado1 >9) {
            new ChkInAppPurchase(this,"Bingo90");
        }

        //Show ad
        if (Utils.leerDevice(this)==0) {
            Random r2 = new Random();
            int dado2 = r2.nextInt(10) + 1;
            // Rolls 7..10 show the ad, four chances in ten, and only when one is already loaded;
            // bAdShowed records the result.
            if (dado2 > 6) {
                if (interstitialAd != null) {
                    interstitialAd.show(Bingo90.this);
                    bAdShowed=true;
                } else bAdShowed=false;
            }
        }

    }

    /**
     * Animates a cell's text colour. On a call it fades from the background colour to the called
     * text colour over duracionAnimacion. On a reset it fades back over a random 1000–1999 ms, so
     * reset cells settle at different times; in the plain panel the final text colour equals the
     * uncalled background, which hides the number.
     */
    private void TxtColorAnim(TextView txtnumero, Boolean llamada){
        int tiempoEfectos=duracionAnimacion;
        int ColorInicial;
        int ColorFinal;

        // In the plain panel the background is set to the called background at once, so only the
        // text fades in.
        if (llamada) {
            if (!bAllNumbersPanel) {
                txtnumero.setBackgroundColor(color_fondo_called);
                ColorInicial = color_fondo_called;
                ColorFinal = color_texto_called;
            } else {
                ColorInicial = color_fondo_all_called;
                ColorFinal = color_texto_all_called;
                txtnumero.setBackgroundColor(ColorInicial);
            }
        } else {
            if (!bAllNumbersPanel) {
                ColorInicial = color_texto_called;
                ColorFinal = color_fondo_no_called;
            } else {
                ColorInicial = color_texto_all_called;
                ColorFinal = color_texto_all_no_called;
                // Resetting in the "all" panel also returns the cell to normal weight and the
                // uncalled size.
                txtnumero.setTypeface(null, Typeface.NORMAL);
                txtnumero.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.number_size_all));
            }
            Random r = new Random();
            tiempoEfectos = r.nextInt(1000) + 1000;
        }

        ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), ColorInicial, ColorFinal);
        anim.setDuration(tiempoEfectos);
        anim.addUpdateListener(valueAnimator -> txtnumero.setTextColor((int) valueAnimator.getAnimatedValue()));
        anim.start();
    }
    /**
     * Animates a cell's background. A plain-panel call flashes from the called text colour to the
     * called background; an "all"-panel call goes from the uncalled to the called background.
     * Resets animate back to the uncalled background over a random 1000–1999 ms.
     */
    private void BKColorAnim(TextView txtnumero, Boolean llamada){
        int colorTextoInicial;
        int colorFondoFinal;
        int tiempoEfectos=duracionAnimacion;

        if (llamada) {
            if (!bAllNumbersPanel) {
                colorTextoInicial = color_texto_called;
                colorFondoFinal = color_fondo_called;
            } else {
                colorTextoInicial= color_fondo_all_no_called;
                colorFondoFinal=color_fondo_all_called;
            }
        } else {
            if (!bAllNumbersPanel) {
                colorTextoInicial= color_fondo_called;
                colorFondoFinal=color_fondo_no_called;
            } else {
                colorTextoInicial= color_fondo_all_called;
                colorFondoFinal=color_fondo_all_no_called;
            }
            Random r = new Random();
            tiempoEfectos = r.nextInt(1000) + 1000;
        }

        ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), colorTextoInicial, colorFondoFinal);
        anim.setDuration(tiempoEfectos);
        anim.addUpdateListener(valueAnimator -> txtnumero.setBackgroundColor((int) valueAnimator.getAnimatedValue()));
        anim.start();
    }


    /**
     * Draws or records one ball: chooses the number in automatic mode, announces it, marks and
     * colours its cell, appends it to the history and scrolls the strip when the text no longer
     * fits. It then advances the counter and updates claim, stop and end-of-game controls. In
     * manual mode the caller must pass an uncalled number in 1..90.
     */
    @SuppressLint("SetTextI18n")
    private void moverNumeros(int numero) {
        // A new draw clears the after-scan state that onResume checks.
        bHemosPasadoPorEscaneo=false;
        //Si no hay Ad se carga uno nuevo
        if (Utils.leerDevice(this)==0) {
            if (interstitialAd == null) {
                loadAd();
            }
        }

        // In automatic mode the argument is ignored (callers pass 0) and an uncalled ball is
        // picked here by rejection sampling.
        if (bJuegoAutomatico) {
            Random rn = new Random();
            do {
                numero = rn.nextInt(90) + 1;
            } while (bolas[numero].getTag().equals("1"));
        }

        if (bVoz) {
            // A recording plays when recorded voices are on and this number is flagged as
            // recorded. For a voice named "My Voice" and ball 7 the file is
            // filesDir/voces/My_Voice/7.m4a; an IOException while loading is rethrown unchecked.
            if (busarvozgrabada && anumerosGrabados[numero].equals("1")) {
                mMediaPlayer.reset();
                String pathtofile= getApplicationContext().getFilesDir().getPath();

                String vozsinespacios = nombreVozGrabada.replace(" ","_");

                String nombreFichero=numero + ".m4a";

                String audiofile = pathtofile + "/voces/" + vozsinespacios + "/" + nombreFichero;

                try {
                    mMediaPlayer.setDataSource(audiofile);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                try {
                    mMediaPlayer.prepare();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                mMediaPlayer.start();
                // Stops the player when playback ends; the next recorded ball resets it before
                // setting a new source.
                mMediaPlayer.setOnCompletionListener(mp -> mMediaPlayer.stop());
            } else {
                // Speech fallback; repeat and digit-by-digit apply only when recorded voices are
                // off. Ball 42 with both options queues "42", "42", "4", "2", each followed by a
                // 400 ms pause.
                speakOut(Integer.toString(numero));
                if (!busarvozgrabada) {
                    if (bRepetirNumero) speakOut(Integer.toString(numero));

                    if (bCantarDe1en1 && numero > 9) {
                        speakOut(Integer.toString(numero).substring(0, 1));
                        speakOut(Integer.toString(numero).substring(1, 2));
                    }
                }
            }
        }



        // Tagged as called before colouring, so any repaint from now on treats the cell as called.
        bolas[numero].setTag("1");

        ponerColorNumero(bolas[numero]);

        binding.tvBola.setText(Integer.toString(numero));

        //tvBolasHistoricas
        String strAux = binding.tvUltimosNumerosBK.getText().toString();
        if (numero<10) strAux=strAux + " - "+" " + numero;
        else strAux=strAux + " - " + numero;

        String strAux2 = binding.tvUltimosNumeros.getText().toString();
        
        if (numero>=10) strAux2 += " - " + numero;
        else strAux2 += " -  " + numero;

        cadenaNumeros=strAux2;

        TextView tv = binding.tvUltimosNumerosBK;

        //Check if numbers are visible
        if (!isTooLarge(tv,strAux)) {
            binding.tvUltimosNumeros.setText(strAux2);
            binding.tvUltimosNumerosBK.setText(strAux);

        } else {
            // Drops the chunk that scrolls out from the front of the measuring copy, adding the
            // leftover label characters on step nLoopInt.
            if (mLoop == nLoopInt) {
                strAux= strAux.substring(numeroCaracteresScroll + caracteresextra);
            } else {
                strAux= strAux.substring(numeroCaracteresScroll);
            }
            binding.tvUltimosNumerosBK.setText(strAux);
            binding.tvUltimosNumeros.setText(strAux2);
            Paint paint = new Paint(binding.tvUltimosNumeros.getPaint());

            float textWidth=0;
            String sBuffer ="";

            //Measure the text that scrolls out
            sBuffer = binding.tvUltimosNumeros.getText().toString();
            if (mLoop == nLoopInt) {
                sBuffer = sBuffer.substring(contadorScroll,contadorScroll + numeroCaracteresScroll + caracteresextra);
            } else {
                sBuffer = sBuffer.substring(contadorScroll,contadorScroll + numeroCaracteresScroll);
            }
            textWidth = paint.measureText(sBuffer);

            // Move left the textView
            desp_x += textWidth;

            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.tvUltimosNumeros, "translationX", -desp_x);
            animator.setDuration(1000);
            animator.start();

            // Advances past the scrolled chunk by the same character count used above, so the next
            // step starts at the next entry.
            if (mLoop==nLoopInt) {
                contadorScroll = contadorScroll + numeroCaracteresScroll + caracteresextra;
            } else {
                contadorScroll=contadorScroll + numeroCaracteresScroll;
            }
            mLoop++;
        }
        // Counted after the history update, so the counter text and the colours below already
        // include this ball.
        Contador++;

        if (bContadorCreciente) binding.tvContador.setText(String.format("%s%s",String.format(Locale.getDefault(),"%d", Contador)," / 90"));
        else binding.tvContador.setText(String.format("%s%s",String.format(Locale.getDefault(),"%d",90 - Contador)," / 90"));

        ponerColorAlContador();

        // Claims open after 5 balls for a line and after 15 for bingo, but never while a claim
        // result is still resuming (bcorrectofinalizado false).
        if ((Contador > 4 && !bHanCantadoLinea) && (bcorrectofinalizado)) {
            binding.buttonLineaBingo.setEnabled(true);
        }
        if (Contador > 14 && bHanCantadoLinea && (bcorrectofinalizado)) {
            binding.buttonLineaBingo.setEnabled(true);
        }



        // Stop becomes available once the first ball has been drawn.
        if (Contador == 1) {
            binding.imageButtonStop.setEnabled(true);
            binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop24);
        }


        //PARA LOS 90 números instantáneo
        if (Contador==90) {
            binding.imageButtonStop.setVisibility(View.INVISIBLE);

            if (bJuegoAutomatico){
                bTimerEnMarcha=false;
                if (t1s) timerHandler.removeCallbacks(timerRunnable1sec);
                else timerHandler.removeCallbacks(timerRunnable);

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

        // When the limit is reached the start/stop toggle is clicked in code; its tag reads
        // "PararJuego" while running, so the click takes the stop branch.
        if (bJuegoAutomatico && bballstostop) {
            if (Contador == ballstostop) {
                binding.buttonStartStop.performClick();
                return;
            }
        }
    }


    //Esta función es para pasar de modo manual a automático y,
    //vice-versa
    private void actualizarUIv2(boolean bJuegoAutomatico) {

        // Repaints the whole board and panels first, so colour changes from settings show at once.
        ponerColor_UI();

        // Automatic mode shows the start/stop group (and the countdown if enabled); manual mode
        // shows the draw button and the stop button instead.
        if (bJuegoAutomatico) {

            if (bMostrarSegundos) {
                binding.clSegundos.setVisibility(View.VISIBLE);
            } else {
                binding.clSegundos.setVisibility(View.INVISIBLE);
            }
            binding.LinearLayoutBotones.setVisibility(View.VISIBLE);
            binding.LinearLayoutSacarBola.setVisibility(View.INVISIBLE);
            binding.imageButtonStop.setVisibility(View.INVISIBLE);

        } else {
            binding.clSegundos.setVisibility(View.INVISIBLE);
            binding.LinearLayoutBotones.setVisibility(View.INVISIBLE);
            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
            binding.LinearLayoutSacarBola.setVisibility(View.VISIBLE);
            binding.imageButtonStop.setVisibility(View.VISIBLE);

        }

        // While a claim is awaiting yes or no, the play controls stay disabled whichever mode is
        // active.
        if (binding.LinearLayoutCorrecto.getVisibility() == View.VISIBLE) {

            if (bScanQR) {
                binding.imageViewQR.setVisibility(View.VISIBLE);
            } else {
                binding.imageViewQR.setVisibility(View.INVISIBLE);
            }

            if (bJuegoAutomatico) {
                binding.buttonStartStop.setEnabled(false);

                // A disabled toggle shows the grey version of the icon that would apply once play
                // can go on.
                if (binding.buttonStartStop.getTag().toString().equals("PararJuego")) {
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

            // Outside a claim the usual thresholds decide the claim button: over 4 balls for a
            // line, over 14 for bingo.
            if ((Contador > 4 && !bHanCantadoLinea) && (bcorrectofinalizado)) {
                binding.buttonLineaBingo.setEnabled(true);
            }
            if (Contador > 14 && bHanCantadoLinea&& (bcorrectofinalizado)) {
                binding.buttonLineaBingo.setEnabled(true);
            }


            if (bJuegoAutomatico) {
                binding.buttonStartStop.setEnabled(true);

                // The toggle icon follows the loop state: play when no ball has been drawn or the
                // loop is stopped, pause while it runs.
                if (Contador == 0) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                } else if (bTimerEnMarcha==false) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                } else {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                }

            } else {
                binding.buttonSacarBola.setEnabled(true);

                if (Contador > 0) {
                    binding.imageButtonStop.setEnabled(true);
                    binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop24);
                }  else {
                    binding.imageButtonStop.setEnabled(false);
                    binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop_24_grey);
                }
            }

        }


    }

    /**
     * Loads the configuration: reads every option from the bingo90 row, sets up or releases the
     * recorded-voice player, applies default colours when chosen, derives the timer values and
     * refreshes the UI. An exception while reading keeps the values read so far and forces default
     * colours.
     */
    @SuppressLint("Range")
    private void leerConfiguracion() {
        // Read values from database and put them in class variables
        SQLiteDatabase db;

        BingorsDatabaseHelper dbHelper = new BingorsDatabaseHelper(Bingo90.this);
        db = dbHelper.getReadableDatabase();

        try (Cursor cur = db.rawQuery("select * from bingo90 where _id=1", null)) {
            cur.moveToFirst();

            //Check if default color is true or false
            bDefaultColors = cur.getInt(cur.getColumnIndex("bcolorespordefecto")) == 1;
            bColorContador = cur.getInt(cur.getColumnIndex("bcolorenelcontador")) == 1;
            bNegrita = cur.getInt(cur.getColumnIndex("bnegrita")) == 1;
            bNegritaAll = cur.getInt(cur.getColumnIndex("bnegrita_all")) == 1;
            bAllNumbersPanel = cur.getInt(cur.getColumnIndex("btodoslosnumerosenpanel")) == 1;
            bVoz = cur.getInt(cur.getColumnIndex("bcantarlosnumeros")) == 1;
            bSonidosAdicionales = cur.getInt(cur.getColumnIndex("bsonidosadicionales")) == 1;
            bCantarDe1en1 = cur.getInt(cur.getColumnIndex("bcantar1en1")) == 1;
            bRepetirNumero = cur.getInt(cur.getColumnIndex("brepetirnumero")) == 1;
            bEfectosVisualesTexto = cur.getInt(cur.getColumnIndex("befectosvisualestexto")) == 1;
            bEfectosVisualesFondo = cur.getInt(cur.getColumnIndex("befectosvisualesfondo")) == 1;
            bEfectosVisualesTextoTodos = cur.getInt(cur.getColumnIndex("befectosvisualestextotodos")) == 1;
            bEfectosVisualesFondoTodos = cur.getInt(cur.getColumnIndex("befectosvisualesfondotodos")) == 1;
            bJuegoAutomatico = cur.getInt(cur.getColumnIndex("bjuegoautomatico")) == 1;
            bMostrarSegundos = cur.getInt(cur.getColumnIndex("bmostrarsegundos")) == 1;
            bContadorCreciente = cur.getInt(cur.getColumnIndex("bcontadorcreciente")) == 1;
            bScanQR = cur.getInt(cur.getColumnIndex("scanqr")) == 1;
            bBeepQR = cur.getInt(cur.getColumnIndex("bbeepqr")) == 1;
            segundostimer = cur.getInt(cur.getColumnIndex("positionSeekBar"));

            //Stop
            bballstostop = cur.getInt(cur.getColumnIndex("bballstostop")) == 1;
            ballstostop = cur.getInt(cur.getColumnIndex("ballstostop"));

            //Text Colors
            color_fondo_no_called = cur.getInt(cur.getColumnIndex("color_fondo_no_called"));
            color_texto_called = cur.getInt(cur.getColumnIndex("color_texto_called"));
            //Background Colors
            color_fondo_called = cur.getInt(cur.getColumnIndex("color_fondo_called"));
            //Text Colors - All
            color_texto_all_no_called = cur.getInt(cur.getColumnIndex("color_texto_all_no_called"));
            color_fondo_all_no_called = cur.getInt(cur.getColumnIndex("color_fondo_all_no_called"));
            color_texto_all_called = cur.getInt(cur.getColumnIndex("color_texto_all_called"));
            color_fondo_all_called = cur.getInt(cur.getColumnIndex("color_fondo_all_called"));

            //Panel
            color_fondo_panel = cur.getInt(cur.getColumnIndex("color_fondo_panel"));
            color_fondo_panel_todos = cur.getInt(cur.getColumnIndex("color_fondo_panel_todos"));

            //Last Numbers
            color_texto_last = cur.getInt(cur.getColumnIndex("color_texto_last"));
            color_fondo_last = cur.getInt(cur.getColumnIndex("color_fondo_last"));

            //Ball number and background
            color_texto_ball = cur.getInt(cur.getColumnIndex("color_texto_ball"));
            color_fondo_ball = cur.getInt(cur.getColumnIndex("color_fondo_ball"));

            //Counter green
            color_texto_counter_green = cur.getInt(cur.getColumnIndex("color_texto_counter_green"));
            //Counter yellow
            color_texto_counter_yellow = cur.getInt(cur.getColumnIndex("color_texto_counter_yellow"));
            //Counter red
            color_texto_counter_red = cur.getInt(cur.getColumnIndex("color_texto_counter_red"));

            color_fondo_counter_green= cur.getInt(cur.getColumnIndex("color_fondo_counter_green"));
            color_fondo_counter_yellow = cur.getInt(cur.getColumnIndex("color_fondo_counter_yellow"));
            color_fondo_counter_red= cur.getInt(cur.getColumnIndex("color_fondo_counter_red"));

            //Progress Bar color
            color_progressbar = cur.getInt(cur.getColumnIndex("color_progressbar"));
            //Progress Bar color bkg
            color_progressbar_bkg = cur.getInt(cur.getColumnIndex("color_progressbar_bkg"));

            //Sonidos
            sonidobingo = cur.getString(cur.getColumnIndex("sonidobingo"));
            sonidolinea = cur.getString(cur.getColumnIndex("sonidolinea"));
            sonidoempezamos = cur.getString(cur.getColumnIndex("sonidoempezamos"));
            sonidocontinuamos = cur.getString(cur.getColumnIndex("sonidocontinuamos"));


            busarvozgrabada = cur.getInt(cur.getColumnIndex("busarvozgrabada")) == 1;
            nombreVozGrabada = cur.getString(cur.getColumnIndex("vozgrabada"));

            bdevicelanguage = cur.getInt(cur.getColumnIndex("bvozdispositivo")) == 1;
            miPais = cur.getString(cur.getColumnIndex("pais"));
            miLocal = cur.getString(cur.getColumnIndex("local"));
            miVoz = cur.getString(cur.getColumnIndex("voz"));

            // Settings may have changed the voice, so an engine that is already initialised gets
            // its language and voice applied again.
            if (bttsInit) compruebaTTS();
        } catch (Exception e) {
            bDefaultColors = true;
        }

        // Each load with recorded voice creates a fresh player after releasing any previous one;
        // if the voice's row in voces cannot be read, recorded voice is switched off for this
        // session.
        if (busarvozgrabada) {
            if (mMediaPlayer != null) mMediaPlayer.release();
            mMediaPlayer = new MediaPlayer();

            try (Cursor cur2 = db.rawQuery("select * from voces where tipobingo='all' and nombrevoz=?", new String[]{nombreVozGrabada})) {
                cur2.moveToFirst();

                numerosGrabados = cur2.getString(cur2.getColumnIndex("numerosgrabados"));
                anumerosGrabados = numerosGrabados.split(",");

            } catch (Exception ignored) {
                busarvozgrabada=false;
            }
        } else {
            if (mMediaPlayer!=null) {
                try {
                    mMediaPlayer.reset();
                    mMediaPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Default colours override every colour column just read, and bold is fixed to off for the
        // plain panel and on for the "all" panel.
        if (bDefaultColors) {
            //Default Colors
            //Text Colors
            color_fondo_no_called = ContextCompat.getColor(this,R.color.default_number_background);
            color_texto_called = ContextCompat.getColor(this, R.color.default_number_color);
            //Background Colors
            color_fondo_called  = ContextCompat.getColor(this,R.color.default_number_background);
            //Text Colors - All
            color_texto_all_no_called = ContextCompat.getColor(this, R.color.default_number_color_all);
            color_fondo_all_no_called  = ContextCompat.getColor(this,R.color.default_number_background_all);
            color_texto_all_called = ContextCompat.getColor(this, R.color.default_number_color_all_called);
            color_fondo_all_called  = ContextCompat.getColor(this,R.color.default_number_background_all_called);

            //Last Numbers
            color_texto_last = ContextCompat.getColor(this,R.color.default_lastnumbers_color);
            color_fondo_last = ContextCompat.getColor(this,R.color.default_lastnumbers_background);
            //Ball number and background
            color_texto_ball = ContextCompat.getColor(this, R.color.default_ball_color);
            color_fondo_ball = ContextCompat.getColor(this, R.color.default_ball_background);

            //Panel
            color_fondo_panel = ContextCompat.getColor(this, R.color.default_panel_background);
            color_fondo_panel_todos = ContextCompat.getColor(this, R.color.default_panel_background);

            //Progress Bar color
            color_progressbar = ContextCompat.getColor(this, R.color.default_progressbar);
            //Progress Bar color bkg
            color_progressbar_bkg = ContextCompat.getColor(this, R.color.default_progressbar_bkg);

            //Counter Colors by default TRUE
            if (bColorContador) {
                //Counter green
                color_texto_counter_green = ContextCompat.getColor(this, R.color.default_counter_1a49_color);
                //Counter yellow
                color_texto_counter_yellow = ContextCompat.getColor(this, R.color.default_counter_50a74_color);
                //Counter red
                color_texto_counter_red = ContextCompat.getColor(this, R.color.default_counter_75a90_color);
                //Background
                //Counter green
                color_fondo_counter_green = ContextCompat.getColor(this, R.color.default_counter_1a49_background);
                //Counter yellow
                color_fondo_counter_yellow = ContextCompat.getColor(this, R.color.default_counter_50a74_background);
                //Counter red
                color_fondo_counter_red = ContextCompat.getColor(this, R.color.default_counter_75a90_background);
            }
            else {
                //Counter Colors by default FALSE
                //Counter green
                color_texto_counter_green = ContextCompat.getColor(this, R.color.default_counter_1a49_no_color);
                //Counter yellow
                color_texto_counter_yellow = ContextCompat.getColor(this, R.color.default_counter_50a74_no_color);
                //Counter red
                color_texto_counter_red = ContextCompat.getColor(this, R.color.default_counter_75a90_no_color);
                //Background
                //Counter green
                color_fondo_counter_green = ContextCompat.getColor(this, R.color.default_counter_1a49_no_background);
                //Counter yellow
                color_fondo_counter_yellow = ContextCompat.getColor(this, R.color.default_counter_50a74_no_background);
                //Counter red
                color_fondo_counter_red = ContextCompat.getColor(this, R.color.default_counter_75a90_no_background);
            }


            //Control bold
            bNegrita=false;
            bNegritaAll=true;

        }

        ponerColorAlContador();

        if (bContadorCreciente) binding.tvContador.setText(String.format("%s%s",String.format(Locale.getDefault(),"%d", Contador)," / 90"));
        else binding.tvContador.setText(String.format("%s%s",String.format(Locale.getDefault(),"%d",90 - Contador)," / 90"));

        // A stored 0 becomes 3 seconds. For segundostimer=5: Delay=5000, both second counters are
        // 5, maxBarra and progresoBarra are 4.
        if (segundostimer==0) segundostimer=3;

        Delay=segundostimer*1000;

        segundosParaMostrar=segundostimer;
        segundosParaSacarBola=segundostimer;
        maxBarra = segundosParaSacarBola-1;
        progresoBarra=maxBarra;

        binding.progressBar.setMax(maxBarra);
        binding.progressBar.setProgress(progresoBarra);
        
        // A finished game keeps its end layout; refreshing would show the draw controls again.
        if (Contador!=90) actualizarUIv2(bJuegoAutomatico);

        db.close();


    }

    /**
     * True when the text would take 92% or more of the view's measured width; at 1000 px the limit
     * is 920 px. A view not measured yet has width 0, so any text counts as too large.
     */
    private boolean isTooLarge(TextView text, String newText) {
        float textWidth = text.getPaint().measureText(newText);
        return (textWidth >= (text.getMeasuredWidth() - (text.getMeasuredWidth() * 8.0f)/100));
    }


    /**
     * Resets the countdown, picks the start/stop icon from the game state and rebuilds the speech
     * engine, which makes onInit apply the language again.
     */
    @Override
    public void onResume() {
        super.onResume();

        progresoBarra=maxBarra;
        segundosParaMostrar=segundosParaSacarBola;
        updateSegundos(0);
        updateBarra(progresoBarra);

        if (binding.LinearLayoutCorrecto.getVisibility()==View.VISIBLE) {
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);
        } else {
            if (Contador == 0) {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
            } else if (bHemosPasadoPorOnPause && Contador > 0 && !bHemosPasadoPorEscaneo) {  //Solo si estaban ya puestos
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
            } else {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
            }
            // After a scan the pause icon wins over the choice made just above.
            if (bHemosPasadoPorEscaneo) {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
            }

        }

        binding.imageViewSettings.setClickable(true);

        if (tts!=null) {
            tts.stop();
            tts.shutdown();
            tts = new TextToSpeech(this, this, "com.google.android.tts");
        }



    }

    /**
     * Pausing stops the loop and any pending start, and leaves the tag in the stopped state
     * (except after the final ball), so the user must tap start again after returning.
     */
    @Override
    public void onPause() {
        super.onPause();
        //You must call TTS stop!
        tts.stop();

        if (t1s) timerHandler.removeCallbacks(timerRunnable1sec);
        else timerHandler.removeCallbacks(timerRunnable);

        if (Contador!=90) {
            binding.buttonStartStop.setTag("PonerEnMarcha");
        }
        bTimerEnMarcha=false;
        cancelarInicioPendiente();
        bHemosPasadoPorOnPause = true;

    }

    /**
     * Cancels both stages of the start sequence and restores the clickability that the start tap
     * removed.
     */
    private void cancelarInicioPendiente() {
        if (temporizadorInicio != null) temporizadorInicio.cancel();
        handlerInicio.removeCallbacksAndMessages(null);
        binding.buttonStartStop.setClickable(true);
        binding.imageViewSettings.setClickable(true);
    }

    /**
     * Applies the called style to one cell: size and bold from the panel mode, then either direct
     * colours or the text and/or background animations according to the effect options.
     */
    @SuppressLint("ResourceType")
    private void ponerColorNumero(TextView b) {

        Boolean llamada=true;
        if (!bAllNumbersPanel) {
            b.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.number_size));

            // Bold?
            if (bNegrita) b.setTypeface(null, Typeface.BOLD);
            else b.setTypeface(null, Typeface.NORMAL);

            if (bEfectosVisualesTexto) {
                TxtColorAnim(b,llamada);
            } else {
                b.setTextColor(color_texto_called);
                b.setBackgroundColor(color_fondo_called);
            }
            // With a background effect the text colour is set directly first, so only the
            // background animates.
            if (bEfectosVisualesFondo) {
                b.setTextColor(color_texto_called);
                BKColorAnim (b,llamada);
            }

        } else {
            //Bold?
            if (bNegritaAll) b.setTypeface(null, Typeface.BOLD);
            else b.setTypeface(null,Typeface.NORMAL);

            //TextSize
            b.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.number_size_all_called));
            if (bEfectosVisualesTextoTodos) {
                TxtColorAnim(b,llamada);
            } else {
                b.setTextColor(color_texto_all_called);
                b.setBackgroundColor(color_fondo_all_called);
            }
            if (bEfectosVisualesFondoTodos) {
                b.setTextColor(color_texto_all_called);
                BKColorAnim (b,llamada);
            }
        }



    }

    /**
     * Repaints every cell from its tag and the current colour set, then colours the panels,
     * history, ball display, counters and progress bar. In the plain panel uncalled numbers get
     * text in their background colour, so they stay invisible until called.
     */
    @SuppressLint("DefaultLocale")
    private void ponerColor_UI() {

        for (int i = 1; i < 91; i++) {
            if (bAllNumbersPanel) {
                if (bolas[i].getTag().equals("0")) {
                    bolas[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.number_size_all));
                    bolas[i].setTypeface(null, Typeface.NORMAL);
                    bolas[i].setTextColor(color_texto_all_no_called);
                    bolas[i].setBackgroundColor(color_fondo_all_no_called);
                } else {
                    if (bNegritaAll) bolas[i].setTypeface(null, Typeface.BOLD);
                    else bolas[i].setTypeface(null, Typeface.NORMAL);
                    bolas[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.number_size_all_called));
                    bolas[i].setTextColor(color_texto_all_called);
                    bolas[i].setBackgroundColor(color_fondo_all_called);
                }            } else {

                bolas[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.number_size));
                bolas[i].setTypeface(null, Typeface.NORMAL);


                if (bolas[i].getTag().equals("0")) {
                    bolas[i].setTextColor( color_fondo_no_called);
                    bolas[i].setBackgroundColor(color_fondo_no_called);
                } else {
                    if (bNegrita) bolas[i].setTypeface(null, Typeface.BOLD);
                    else bolas[i].setTypeface(null, Typeface.NORMAL);
                    bolas[i].setTextColor(color_texto_called);
                    bolas[i].setBackgroundColor(color_fondo_called);
                }

            }
        }

        binding.tvUltimosNumeros.setTextColor(color_texto_last);
        binding.tvUltimosNumeros.setBackgroundColor(color_fondo_last);
        binding.view3h.setBackgroundColor(color_fondo_last);
        binding.tvBola.setTextColor(color_texto_ball);
        binding.tvBola.setBackgroundColor(color_fondo_ball);

        if (bAllNumbersPanel) {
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
        // These labels get a colour computed by Utils.getContrastColor from the ball background.
        binding.textViewBallCounter.setTextColor(Utils.getContrastColor(color_fondo_ball));

        binding.imageViewSettings.setColorFilter(Utils.getContrastColor(color_fondo_ball), PorterDuff.Mode.SRC_IN);
        binding.tvMaxBolas.setTextColor(Utils.getContrastColor(color_fondo_ball));

        // The seconds label is reset to 0 with every repaint.
        binding.textViewSegundos.setText(String.format("%s", 0));
        binding.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar));

        binding.progressBar.getProgressDrawable().setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color_progressbar, BlendModeCompat.SRC_ATOP));

        binding.progressBar.setBackgroundColor(color_progressbar_bkg);
    }

    /**
     * Updates the balls-to-stop label and the counter colours. The label shows ballstostop minus
     * Contador and is hidden once that goes below 0. With counter colours on, 0 balls is
     * transparent, 1–49 uses the green set, 50–74 the yellow set and 75–90 the red set; default
     * colours read the resources directly.
     */
    private void ponerColorAlContador() {

        if (bJuegoAutomatico && bballstostop) {
            if (ballstostop-Contador >-1) {
                binding.tvMaxBolas.setVisibility(View.VISIBLE);
                binding.tvMaxBolas.setText(String.format(Locale.getDefault(), "%s: %d", getString(R.string.ballstostop), ballstostop - Contador));
            } else {
                binding.tvMaxBolas.setVisibility(View.GONE);
            }
        } else {
            binding.tvMaxBolas.setVisibility(View.GONE);
        }

        if (bColorContador) {
            if (Contador==0) {
                binding.tvContador.setTextColor(Utils.getContrastColor(color_fondo_ball));
                binding.tvContador.setBackgroundColor(Color.TRANSPARENT);
            } else if (Contador<50) {
                //Get number color
                if (!bDefaultColors) {
                    binding.tvContador.setTextColor(color_texto_counter_green);
                    binding.tvContador.setBackgroundColor(color_fondo_counter_green);
                } else {
                    binding.tvContador.setTextColor(ContextCompat.getColor(this,R.color.default_counter_1a49_color));
                    binding.tvContador.setBackgroundColor(ContextCompat.getColor(this,R.color.default_counter_1a49_background));
                }

            } else if (Contador < 75) {
                if (!bDefaultColors) {
                    binding.tvContador.setTextColor(color_texto_counter_yellow);
                    binding.tvContador.setBackgroundColor(color_fondo_counter_yellow);
                } else {
                    binding.tvContador.setTextColor(ContextCompat.getColor(this,R.color.default_counter_50a74_color));
                    binding.tvContador.setBackgroundColor(ContextCompat.getColor(this,R.color.default_counter_50a74_background));
                }
            } else {
                if (!bDefaultColors) {
                    binding.tvContador.setTextColor(color_texto_counter_red);
                    binding.tvContador.setBackgroundColor(color_fondo_counter_red);
                } else {
                    binding.tvContador.setTextColor(ContextCompat.getColor(this,R.color.default_counter_75a90_color));
                    binding.tvContador.setBackgroundColor(ContextCompat.getColor(this,R.color.default_counter_75a90_background));
                }
            }
        } else {
            binding.tvContador.setTextColor(Utils.getContrastColor(color_fondo_ball));
            binding.tvContador.setBackgroundColor(Color.TRANSPARENT);
            binding.tvMaxBolas.setTextColor(Utils.getContrastColor(color_fondo_ball));
            binding.tvMaxBolas.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Queues a phrase with QUEUE_ADD followed by 400 ms of silence, so consecutive calls play in
     * order with a gap. The text doubles as utterance id, and the listener, replaced on each call,
     * shows a toast when the engine reports an error with a code.
     */
    private void speakOut(String texto) {

        UtteranceProgressListener progressListener = new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Bingo90.this.runOnUiThread(() -> {
                });
            }

            @Override
            public void onDone(String utteranceId) {
                Bingo90.this.runOnUiThread(() -> {
                });
            }
            @Override
            public void onError(String utteranceId, int errorCode) {
                Bingo90.this.runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Error ", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onError(String s) {
            }
        };
        tts.setOnUtteranceProgressListener(progressListener);

        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, texto);
        tts.speak(texto, TextToSpeech.QUEUE_ADD, params, texto);
        tts.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, null);

    }

    /**
     * Name of the recorded voice folder and of its row in voces.
     */
    String nombreVozGrabada="";
    boolean bdevicelanguage=true;
    /**
     * False from a claim's yes or no until play has resumed; while false, draws do not enable the
     * claim button.
     */
    boolean bcorrectofinalizado=true;
    /**
     * Set once the engine reports success; leerConfiguracion calls compruebaTTS only after that.
     */
    boolean bttsInit=false;
    Boolean busarvozgrabada=true;
    @SuppressLint("Range")
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS ) {
            bttsInit = true;
            SQLiteDatabase db;

            // Read values from database
            BingorsDatabaseHelper dbHelper = new BingorsDatabaseHelper(Bingo90.this);
            db = dbHelper.getReadableDatabase();

            try (Cursor cur = db.rawQuery("select * from bingo90 where _id=1", null)) {

                cur.moveToFirst();

                bdevicelanguage = cur.getInt(cur.getColumnIndex("bvozdispositivo")) == 1;
                miPais = cur.getString(cur.getColumnIndex("pais"));
                miLocal = cur.getString(cur.getColumnIndex("local"));
                miVoz = cur.getString(cur.getColumnIndex("voz"));
            }

            db.close();

            compruebaTTS();
        } else Toast.makeText(getApplicationContext(), "TextToSpeech Init failed", Toast.LENGTH_SHORT).show();
    }
    /**
     * Applies the speech language. In device-language mode it uses the default locale; otherwise,
     * when a country is stored, it uses the stored locale tag and voice name. If the chosen
     * language is missing or unsupported it falls back to the device locale, and if that also
     * fails to Spanish for ca, an, eu, gl and es devices or US English otherwise, then shows an
     * alert.
     */
    private void compruebaTTS() {
        if (bdevicelanguage) {
            int result;
            String strLocaleDefault;
            result = tts.setLanguage(Locale.getDefault());
            strLocaleDefault=Locale.getDefault().getDisplayName();

            if (result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED) {
                String variant="";
                String mensaje = "TextToSpeech Language " + strLocaleDefault +" not supported.\n\n";
                // Catalan, Aragonese, Basque, Galician and Spanish device languages all fall back
                // to Spanish; any other language gets US English.
                switch (Locale.getDefault().getLanguage()) {
                    case "ca":	// catalan
                        variant="es";
                        break;
                    case "an":	// aragonés
                        variant="es";
                        break;
                    case "eu":	// euskera
                        variant="es";
                        break;
                    case "gl":	// gallego
                        variant="es";
                        break;
                    case "es":
                        variant="es";
                        break;
                }
                if (variant.equals("es")) {
                    Locale locale = new Locale("spa", "ES");
                    tts.setLanguage(locale);
                    mensaje = mensaje + "TextToSpeech Language now is set to Spanish.";
                } else {
                    result=tts.setLanguage(Locale.US);
                    mensaje = mensaje + "TextToSpeech Language now is set to English.";
                }
                Utils.mostrarAlertaIdioma(this, mensaje,(int)this.getResources().getDimension(R.dimen.alert_text_size));
            }
        } else if (!TextUtils.isEmpty(miPais)) {
            Locale locale = Locale.forLanguageTag(miLocal);
            int ret = tts.setLanguage(locale);
            if (ret == TextToSpeech.LANG_MISSING_DATA || ret == TextToSpeech.LANG_NOT_SUPPORTED) {
                Locale.getDefault().getDisplayName();
                int result=tts.setLanguage(Locale.getDefault());

                if (result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED) {
                    String variant="";
                    String mensaje = "TextToSpeech Language " + Locale.getDefault().getDisplayName() +" not supported.\n\n";

                    switch (Locale.getDefault().getLanguage()) {
                        case "ca":	// catalan
                            variant="es";
                            break;
                        case "an":	// aragonés
                            variant="es";
                            break;
                        case "eu":	// euskera
                            variant="es";
                            break;
                        case "gl":	// gallego
                            variant="es";
                            break;
                        case "es":
                            variant="es";
                            break;
                    }
                    if (variant.equals("es")) {
                        Locale localeEs = new Locale("spa", "ES");
                        tts.setLanguage(localeEs);
                        mensaje = mensaje + "TextToSpeech Language now is set to Spanish.";
                    } else {
                        result=tts.setLanguage(Locale.US);
                        mensaje = mensaje + "TextToSpeech Language now is set to English.";
                    }

                    Utils.mostrarAlertaIdioma(this, mensaje,(int)this.getResources().getDimension(R.dimen.alert_text_size));
                }

            } else {
                // The stored locale is supported, so the named voice is applied with that locale
                // and no network requirement.
                Voice voice;
                voice = new Voice (miVoz,locale,400,1, false,null );
                tts.setVoice(voice);
            }

        }
    }


    /**
     * Starts loading an interstitial for the Bingo 90 ad unit. The ad is kept only after a
     * successful load and cleared once dismissed or failed, so the next draw in moverNumeros
     * starts a new load.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // InterstitialAd
        InterstitialAd.load(this, getResources().getString(R.string.ad_unit_id_bingo90), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd i) {
                interstitialAd = i;

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Code to be executed when the interstitial ad is dismissed.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Code to be executed when the interstitial ad fails to show.
                        interstitialAd = null;
                    }
                    @Override public void onAdShowedFullScreenContent() {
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
     * Animates the progress change on API 24 and later; older versions jump to the value.
     */
    private void updateBarra(int progreso) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(progreso, true);
        } else {
            binding.progressBar.setProgress(progreso);
        }

    }

    /**
     * Shows the seconds and picks a contrast colour: for 0 it contrasts with the bar colour when
     * the bar is full and with the bar background otherwise; any other value contrasts with the
     * bar colour.
     */
    private void updateSegundos(int segundos) {
        binding.textViewSegundos.setText(String.format("%s", segundos));
        if (segundos==0) {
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
     * Opens the scanner with the prize type, the beep option and the called balls as a comma list
     * such as "3,17,42". The trailing comma is cut with substring, so at least one ball must be
     * called; with none, substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    private void scanQRCode(String tipopremio) {
        Intent intentQR = new Intent(Bingo90.this, ScanQR.class);
        intentQR.putExtra("BingoRS", "Bingo90");
        intentQR.putExtra("TipoPremio", tipopremio);
        intentQR.putExtra("beepQR", bBeepQR);

        StringBuilder bolasDadas = new StringBuilder();
        // List of called balls
        for (int i = 1; i < 91; i++) {
            if (bolas[i].getTag().equals("1")) {
                bolasDadas.append(i).append(",");
            }
        }

        bolasDadas = new StringBuilder(bolasDadas.substring(0, bolasDadas.length() - 1));
        intentQR.putExtra("Bolas", bolasDadas.toString());
        ScanQRActivityResultLauncher.launch(intentQR);

    }

    /**
     * Confirms a claim. The first confirmation marks the line, switches the claim button to bingo
     * and resumes play, spoken and timed in automatic mode or at once in manual mode; the second
     * confirmation is the bingo and resets the board.
     */
    private void lineabingoCorrectoSI() {
        binding.imageViewQR.setVisibility(View.INVISIBLE);
        bcorrectofinalizado=false;

        if (!bHanCantadoLinea) {
            bHanCantadoLinea = true;
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_bingo));
            binding.buttonLineaBingo.setText(getResources().getString(R.string.settings_bingo));
            binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
            binding.LinearLayoutCorrecto.setVisibility(View.INVISIBLE);

            actualizarUIv2(bJuegoAutomatico);

            if (bJuegoAutomatico) {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                binding.buttonStartStop.setTag("PararJuego");
                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
            }

            //Decir continuamos
            if (bVoz && bSonidosAdicionales && bHanCantadoLinea) {
                speakOut(sonidocontinuamos);
                while(tts.isSpeaking()){}
            }

            // Same delayed restart as the start button; the claim button is enabled only after the
            // restart and only past 14 balls.
            if (bJuegoAutomatico) {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                binding.buttonStartStop.setTag("PararJuego");
                binding.buttonStartStop.setEnabled(true);
                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);

                new CountDownTimer(1000, 1000) {
                    public void onFinish() {
                        moverNumeros(0);
                        segundosParaMostrar = segundosParaSacarBola - 1;
                        updateSegundos(segundosParaMostrar);


                        Handler handler = new Handler(Looper.getMainLooper());

                        handler.postDelayed(() -> {
                                    if (binding.buttonStartStop.getTag().equals("PararJuego")) {
                                        startTime = System.currentTimeMillis();
                                        if (t1s) timerHandler.postDelayed(timerRunnable1sec, 500);
                                        else timerHandler.postDelayed(timerRunnable, 1000);
                                        bTimerEnMarcha=true;
                                    }
                                    if (Contador > 14) binding.buttonLineaBingo.setEnabled(true);
                                    bcorrectofinalizado=true;
                                },
                                1000);
                    }

                    public void onTick(long millisUntilFinished) {
                    }
                }.start();

            } else {
                bcorrectofinalizado=true;
                bSacarBolaEnable = true;
                binding.buttonSacarBola.setEnabled(true);
                if ((Contador > 4 && !bHanCantadoLinea)) {
                    binding.buttonLineaBingo.setEnabled(true);
                }
                if (Contador > 14 && bHanCantadoLinea) {
                    binding.buttonLineaBingo.setEnabled(true);
                }
            }


        } else {
            //Bingo
            binding.LinearLayoutBotones.setVisibility(View.INVISIBLE);
            binding.LinearLayoutCorrecto.setVisibility(View.INVISIBLE);
            InicializaTablero();

        }

        // Runs on both paths, so the manual draw button's delayed re-enable works again.
        bSacarBolaEnable = true;
    }

    /**
     * Rejects a claim and resumes play without changing line/bingo state. In automatic mode the
     * claim button is enabled after the delayed restart whatever the count; in manual mode the
     * usual thresholds apply.
     */
    private void lineabingoCorrectoNO() {
        bcorrectofinalizado=false;
        actualizarUIv2(bJuegoAutomatico);

        binding.imageViewQR.setVisibility(View.INVISIBLE);

        binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
        binding.LinearLayoutCorrecto.setVisibility(View.INVISIBLE);

        if (bJuegoAutomatico) {
            binding.buttonLineaBingo.setEnabled(false);
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
            binding.buttonStartStop.setTag("PararJuego");
            binding.buttonStartStop.setEnabled(true);

            new CountDownTimer(1000, 1000) {
                public void onFinish() {
                    moverNumeros(0);
                    segundosParaMostrar = segundosParaSacarBola - 1;
                    updateSegundos(segundosParaMostrar);


                    Handler handler = new Handler(Looper.getMainLooper());

                    handler.postDelayed(() -> {
                                if (binding.buttonStartStop.getTag().equals("PararJuego")) {
                                    startTime = System.currentTimeMillis();
                                    if (t1s) timerHandler.postDelayed(timerRunnable1sec, 500);
                                    else timerHandler.postDelayed(timerRunnable, 1000);
                                    bTimerEnMarcha=true;
                                }
                                binding.buttonLineaBingo.setEnabled(true);
                                bcorrectofinalizado=true;
                            },
                            1000);
                }

                public void onTick(long millisUntilFinished) {
                }
            }.start();
        } else {
            binding.buttonSacarBola.setEnabled(true);
            bSacarBolaEnable=true;
            binding.imageButtonStop.setEnabled(true);
            binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop24);

            if (Contador > 4 && !bHanCantadoLinea) {
                binding.buttonLineaBingo.setEnabled(true);
            }
            if (Contador > 14 && bHanCantadoLinea) {
                binding.buttonLineaBingo.setEnabled(true);
            }
        }
    }


    /**
     * Releases the text-to-speech engine and the media player before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (mMediaPlayer != null) mMediaPlayer.release();
        if (tts!=null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();

    }

    /**
     * Walks the view tree recursively and registers every TextView whose resource name contains
     * "tvN" under the number it displays, marked uncalled. An exception on one view (no id,
     * non-numeric text) is caught inside that call, so its siblings are still visited.
     */
    public void findViews(View view) {
        try {
            if (view instanceof ViewGroup ) {
                ViewGroup parent = (ViewGroup) view;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    findViews(parent.getChildAt(i));
                }
            }
            else if (view instanceof TextView) {
                if (getResources().getResourceName(view.getId()).contains("tvN")) {
                    int number = Integer.parseInt(((TextView) view).getText().toString());
                    bolas[number] =  ((TextView) view);
                    bolas[number].setTag("0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable yes/no dialog for exit ("finish"), new game ("inicializatablero") or
     * stop ("stop"). Timer callbacks are removed first but bTimerEnMarcha is left as it is. Yes
     * exits after releasing the player, or resets the board; no on the exit dialog reposts
     * timerRunnable if the loop was running.
     */
    private void alertaGenerica(String mensaje, String opcion) {

        if (t1s) timerHandler.removeCallbacks(timerRunnable1sec);
        else timerHandler.removeCallbacks(timerRunnable);

        AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
        CustomDialogAlertTitleBinding titleBinding = CustomDialogAlertTitleBinding.inflate(getLayoutInflater());

        if (Utils.isDarkMode(contexto)) {
            titleBinding.tvTitle2.setTextColor(Color.WHITE);
        } else {
            titleBinding.tvTitle2.setTextColor(Color.BLACK);
        }
        builder.setCustomTitle(titleBinding.clAlertTitle);
        builder.setMessage(mensaje);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            if (opcion.equals("finish")) {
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
            if (opcion.equals("inicializatablero") || opcion.equals("stop")) InicializaTablero();

                });
        builder.setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> {
            dialog.cancel();
            if (opcion.equals("finish") && bTimerEnMarcha) {
                startTime = System.currentTimeMillis();
                timerHandler.postDelayed(timerRunnable, 1000);
            }

        });

        AlertDialog alertDialog =builder.create();

        // On tablets the message and button text sizes are set once the dialog is shown, since the
        // views exist only then.
        if (Utils.isTabletvg(contexto)) {
            alertDialog.setOnShowListener(dialog -> {
                        TextView msgTxt = alertDialog.findViewById(android.R.id.message);
                        if (msgTxt != null) {
                            int textsize = (int) getResources().getDimension(R.dimen.alert_text_size);
                            int textsizeboton = (int) getResources().getDimension(R.dimen.alert_button_text_size);
                            msgTxt.setTextSize(textsize);
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(textsizeboton);
                            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(textsizeboton);
                        }
                    });
        }
        alertDialog.show();
    }
    
}

/*
 * Runs a 30-ball bingo caller on a landscape screen. It draws unique random numbers from 1 to 30,
 * marks each on a board of TextViews, shows the number with a scrolling history, and announces it
 * either with TextToSpeech or with recorded m4a files. Draws happen on a button press in manual
 * mode, or from a Handler-driven countdown in automatic mode. Players can claim line, diagonal,
 * column or bingo; a claim pauses play for a yes/no check, which may go through a QR-scanning
 * activity, and the answer resumes play or resets the board. Settings come from row 1 of the
 * SQLite table bingo30 in leerConfiguracion, which runs at creation and again when the settings
 * activity returns OK. The state shared across methods is: the "0"/"1" tags on bolas, which mark
 * drawn numbers; Contador; the start/stop button's tag; and the bAcabadoCorrecto flags, which
 * block claims while a verification is being resolved.
 */
package com.galtatia.bingors;

import android.annotation.SuppressLint;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.BaseColumns;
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

import com.galtatia.bingors.databinding.ActivityBingo30v2Binding;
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

/**
 * The activity is also the TextToSpeech init listener, so onInit runs once the engine created in
 * onCreate or onResume is ready.
 */
public class Bingo30 extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Recreated in leerConfiguracion whenever recorded voices are enabled, then reset and
     * re-prepared for every number played in moverNumeros.
     */
    MediaPlayer mMediaPlayer;
    ActivityBingo30v2Binding binding;
    /**
     * Name of the recorded voice; moverNumeros turns its spaces into underscores to build the
     * directory under files/voces that holds the per-number files.
     */
    String nombreVozGrabada = "";
    /**
     * When true, numbers flagged as recorded are played from files instead of spoken;
     * leerConfiguracion sets it false if the voice's row cannot be read.
     */
    Boolean busarvozgrabada = true;
    /**
     * Comma-separated string read from the voces table; split into anumerosGrabados.
     */
    String numerosGrabados;
    /**
     * Indexed directly by ball number, so entry num being "1" makes moverNumeros play num.m4a
     * instead of speaking num.
     */
    String[] anumerosGrabados;

    /**
     * Milliseconds between automatic draws, set to segundostimer * 1000 by leerConfiguracion.
     */
    public int Delay;
    private TextToSpeech tts;
    /**
     * Chooses which timer runnable drives automatic play: timerRunnable1sec when true,
     * timerRunnable otherwise. Every place that posts or removes a timer tests this flag, so all
     * of them must agree on it.
     */
    boolean t1s = false;
    /**
     * Ball count after which automatic play pauses itself; see the performClick at the end of
     * moverNumeros.
     */
    int ballstostop;
    boolean bballstostop;
    /**
     * Stays true except while a rejected claim is being resumed; while it is false, procesaBotones
     * returns at once and moverNumeros leaves the claim buttons disabled.
     */
    boolean bAcabadoCorrectoNO = true;
    /**
     * Same role as bAcabadoCorrectoNO for a confirmed claim; set false at the start of
     * lineabingoCorrectoSI and set true again once play has resumed.
     */
    boolean bAcabadoCorrectoSI = true;
    /**
     * Texts spoken through speakOut for each event when both voice and additional sounds are on.
     */
    String sonidobingo;
    String sonidolinea;
    String sonidoempezamos;
    String sonidocolumna;
    String sonidodiagonal;
    String sonidocontinuamos;
    /**
     * Prize type of the last claim, kept so that tapping the QR icon can reopen the scan for the
     * same prize.
     */
    String globaltipopremio = "";
    /**
     * Country, language tag and voice name for a chosen TTS voice; they apply only when
     * bdevicelanguage is false.
     */
    String miPais, miLocal, miVoz;
    boolean bdevicelanguage = true;
    /**
     * Full history text of the last drawn numbers, rebuilt by moverNumeros for each ball.
     */
    String cadenaNumeros;
    /**
     * Seconds between automatic draws, read from the positionSeekBar column; leerConfiguracion
     * replaces 0 with 3.
     */
    int segundostimer;
    /**
     * Slots 1..30 hold the board cells; findViews fills each slot from the cell's own text. A tag
     * of "1" means drawn and "0" means not drawn, and every loop over the board reads slots 1..30
     * only.
     */
    final TextView[] bolas = new TextView[31];
    /**
     * Number of balls drawn in the current game, 0 to 30; it drives the counter text, the counter
     * colours and the thresholds for enabling claim buttons.
     */
    public int Contador = 0;
    /**
     * Once a prize has been sung, its flag keeps that claim button from re-enabling;
     * leerConfiguracion resets all three flags between games.
     */
    public boolean bHanCantadoLinea = false;
    public boolean bHanCantadoDiagonal = false;
    public boolean bHanCantadoColunma = false;
    /**
     * True while a timer runnable keeps reposting itself; setting it false ends the chain on that
     * runnable's next run, even if the callback was not removed.
     */
    public boolean bTimerEnMarcha = false;
    /**
     * Set by onPause. On the next start press it skips the start/continue speech once, and it
     * affects which icon onResume shows.
     */
    public boolean bHemosPasadoPorOnPause = false;
    /**
     * Set when the QR scan returns and cleared by each draw and each board reset, so onResume can
     * tell a return from scanning apart from an ordinary pause.
     */
    public boolean bHemosPasadoPorEscaneo = false;
    boolean bScanQR = false, bBeepQR = false;
    /**
     * Records whether InicializaTablero showed an interstitial; the start button then clears the
     * pause flag that showing the ad caused.
     */
    public boolean bAdShowed = false;
    /**
     * Selects the "all numbers" colour set and text sizes instead of the standard panel, in which
     * uncalled numbers are hidden.
     */
    public boolean bAllNumbersPanel = false;
    public long startTime = 0;
    /**
     * Horizontal offset between the history view and the finger, captured on ACTION_DOWN so that
     * dragging keeps that offset.
     */
    float dX;
    /**
     * Total pixels the light history text has been shifted left. It is the sum of the widths of
     * the characters scrolled off, and the drag handler also uses it as its left limit.
     */
    float desp_x = 0;
    /**
     * contadorScroll counts the characters scrolled off so far; each overflow scrolls off
     * numeroCaracteresScroll (5) characters, plus caracteresextra on one step;
     * longitudUltimosNumeros is the length of the label prefix.
     */
    int contadorScroll = 0, numeroCaracteresScroll = 5, longitudUltimosNumeros = 0;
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
    boolean bJuegoAutomatico = false;
    boolean bMostrarSegundos = false;
    /**
     * Cleared while a claim is under review so that the delayed re-enable posted by the draw
     * button does not enable drawing in the middle of the check.
     */
    boolean bSacarBolaEnable = true;
    /**
     * mLoop counts overflow steps from 1; on the step where it equals nLoopInt, the extra
     * caracteresextra characters are also removed, so the label prefix leaves the view exactly.
     */
    int mLoop = 1, nLoopInt = 0, caracteresextra = 0;
    /**
     * Duration in milliseconds of the animation that marks a number; unmarking instead uses a
     * random 1000 to 1999 ms so the cells fade back at staggered times.
     */
    int duracionAnimacion = 900;
    /**
     * Bound to the main looper, so both timer runnables run on the UI thread and can touch views
     * directly.
     */
    Handler timerHandler = new Handler(Looper.getMainLooper());
    boolean bDefaultColors = true;
    boolean bNegrita = false;
    boolean bNegritaAll = true;
    int color_fondo_no_called = 0, color_texto_called = 0, color_fondo_called = 0;
    int color_texto_all_no_called = 0, color_fondo_all_no_called = 0, color_texto_all_called = 0, color_fondo_all_called = 0;
    int color_fondo_panel = 0, color_fondo_panel_todos = 0;
    int color_texto_last = 0, color_fondo_last = 0;
    int color_texto_ball = 0, color_fondo_ball = 0;
    int color_texto_counter_green = 0, color_fondo_counter_green = 0;
    int color_texto_counter_yellow = 0, color_fondo_counter_yellow = 0;
    int color_texto_counter_red = 0, color_fondo_counter_red = 0;
    int color_progressbar = 0, color_progressbar_bkg = 0;
    /**
     * Prize types available in the current game; a confirmed claim turns its type off until the
     * next board reset.
     */
    boolean bsejuegalinea = false, bsejuegadiagonal = false, bsejuegacolumna = false;
    /**
     * Saved copies of the prize types from the database, restored by InicializaTablero at the
     * start of each new game.
     */
    boolean bsejuegalineaSQL = false, bsejuegadiagonalSQL = false, bsejuegacolumnaSQL = false;
    /**
     * Claim type set by the last claim button pressed; procesaBotones and lineabingoCorrectoSI
     * branch on it.
     */
    String botonPulsado = "";
    /**
     * segundosParaSacarBola is the full countdown length; segundosParaMostrar is the value shown
     * and counted down by timerRunnable.
     */
    int segundosParaSacarBola = 0, segundosParaMostrar = 0;
    /**
     * maxBarra is segundostimer - 1; the bar counts down from it and wraps around when it passes
     * zero.
     */
    int maxBarra = 0, progresoBarra = 0;
    /**
     * Original text colours of the counter, captured in onCreate so a new game can restore them
     * after coloured counters have been used.
     */
    ColorStateList oldColors;
    /**
     * Set once TextToSpeech reports success; before that, leerConfiguracion defers voice selection
     * to onInit.
     */
    boolean bttsInit = false;
    /**
     * Context used to build dialogs in alertaGenerica; set in onCreate after the first
     * configuration read.
     */
    public Context contexto;

    /**
     * Automatic-play driver used when t1s is set: it draws a ball and reposts itself every 500 ms
     * while bTimerEnMarcha holds.
     */
    Runnable timerRunnable1sec = new Runnable() {
        @Override
        public void run() {
            moverNumeros(0);
            if (bTimerEnMarcha) timerHandler.postDelayed(this, 500);
        }
    };
    /**
     * Default driver: each second it lowers the visible seconds and the bar, and draws when the
     * seconds reach zero. Example with segundostimer 3 (maxBarra 2): after a draw the display
     * shows 2, the next ticks give 1 and then 0 (a draw, then reset to 3), and the bar runs 1, 0,
     * then -1, which wraps to 2. The result is one draw every 3 seconds with the bar in step.
     */
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            segundosParaMostrar -= 1;
            updateSegundos(segundosParaMostrar);
            progresoBarra -= 1;
            updateBarra(progresoBarra);
            // The bar has maxBarra + 1 positions, so reaching -1 means a full cycle has passed; it
            // is put back to full before the next tick.
            if (progresoBarra == -1) {
                progresoBarra = maxBarra;
                updateBarra(progresoBarra);
            }
            // At zero the 0 is shown, the countdown is reloaded with the full length, and the next
            // ball is drawn.
            if (segundosParaMostrar == 0) {
                updateSegundos(segundosParaMostrar);
                segundosParaMostrar = segundosParaSacarBola;
                moverNumeros(0);
                startTime = System.currentTimeMillis();
            }
            if (bTimerEnMarcha) timerHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Settings return RESULT_OK only when something should be reloaded; any other result keeps the
     * current configuration.
     */
    ActivityResultLauncher<Intent> SettingsActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                        leerConfiguracion();
                        }
    });

    /**
     * The scan result arrives before onResume, so the flag is already set when onResume picks the
     * icon. RESULT_OK confirms the claim, RESULT_FIRST_USER rejects it, and RESULT_FIRST_USER + 1
     * leaves the yes/no panel open and shows the QR icon so the scan can be retried.
     */
    ActivityResultLauncher<Intent> ScanQRActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                        bHemosPasadoPorEscaneo = true;
                        if (result.getResultCode() == Activity.RESULT_OK) lineabingoCorrectoSI();
                        if (result.getResultCode() == Activity.RESULT_FIRST_USER) lineabingoCorrectoNO();
                        if (result.getResultCode() == Activity.RESULT_FIRST_USER+1) binding.imageViewQR.setVisibility(View.VISIBLE);
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // para evitar que quede gris la pantalla durante un rato
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //Se carga el layout
        binding = ActivityBingo30v2Binding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        // On API 30 and later the status bar is hidden through the insets controller; older
        // versions use the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            WindowInsetsController wic=getWindow().getInsetsController();
            if (wic!=null) wic.hide(WindowInsets.Type.statusBars());
        } else //noinspection deprecation
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Objects.requireNonNull(getSupportActionBar()).hide();

        // Requests this specific engine package; onInit runs later on success or failure and
        // selects the language.
        tts = new TextToSpeech(this, this, "com.google.android.tts");

        // Ads are initialised and preloaded only when Utils.leerDevice returns 0; the same test
        // controls showing ads in InicializaTablero and reloading them in moverNumeros.
        if (Utils.leerDevice(this) == 0) {
            //inicializar AdMob
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            loadAd();
        }

        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Objects.requireNonNull(getSupportActionBar()).hide();

        // Manual stop stays disabled until the first ball; moverNumeros enables it when Contador
        // reaches 1.
        binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop_24_grey);
        binding.imageButtonStopManual.setEnabled(false);

        // Slot 0 lies outside the 1..30 range that every board loop uses; findViews fills slots by
        // the number each cell displays.
        bolas[0] = binding.tvN1;
        // Must run before leerConfiguracion, because actualizarUIv2 calls ponerColor_UI, which
        // reads the tags of bolas[1..30].
        findViews(binding.MainLayout);

        leerConfiguracion();
        contexto = this;

        // Contador is passed so the settings screen can tell a game is in progress.
        binding.imageViewSettings.setOnClickListener(v -> {
            Intent i = new Intent(this, SettingsActivity.class);
            i.putExtra("BingoRS",  "Bingo30");
            i.putExtra("Contador",  Contador);  //Para indicar que estamos en mitad de la partida y no permitir cambiar el tipo de juego
            SettingsActivityResultLauncher.launch(i);
        });

        //botón nueva partida
        binding.buttonNuevaPartida.setOnClickListener(v -> {
            // Any game that is not finished, including one with no balls drawn, asks for
            // confirmation first; a finished game resets straight away.
            if (Contador != 30) {
                alertaGenerica(getResources().getString(R.string.newgamequestion),"inicializatablero");
            } else {
                InicializaTablero();
            }
        });

        binding.imageButtonStopManual.setOnClickListener(v -> alertaGenerica(getResources().getString(R.string.newgamequestion),"stop"));

        //botón sacar bola
        binding.buttonSacarBola.setOnClickListener(v -> {
            // The button is disabled at once so that a fast double tap cannot draw two balls; it
            // is enabled again after waitTime, but only if no claim has cleared bSacarBolaEnable
            // in the meantime.
            v.setEnabled(false);
            // Numbers are drawn again until an undrawn one comes up; the button is hidden once all
            // 30 are out, so there is always a free number left to find.
            Random aleatorio = new Random();
            int res=0;
            do
            {res = aleatorio.nextInt((30)) + 1;}
            while (bolas[res].getTag().equals("1"));

            // waitTime gives the speech time to finish before another draw. Example: voice on,
            // Contador > 0, ball 15, with repeat and digit-by-digit on, gives 2000 + 2000 + 2000 =
            // 6000 ms. Ball 7 with the same settings gives 4000 ms, because single digits are not
            // spelled out; the first ball always counts the digit time. Without voice the wait is
            // 1000 ms.
            int waitTime = 0;
            if (bVoz) {
                // On the first ball the start phrase is queued, and the loop waits until the
                // engine stops speaking so that the phrase comes before the number.
                if (Contador == 0 && bSonidosAdicionales) {
                    speakOut(sonidoempezamos);
                    while (tts.isSpeaking()) {
                    }
                }
                if (Contador > 0) {
                    if (res<=9) {
                        waitTime = 2000;
                        if (bRepetirNumero) waitTime = waitTime + 2000;
                    } else {
                        waitTime = 2000;
                        if (bRepetirNumero) waitTime = waitTime + 2000;
                        if (bCantarDe1en1) waitTime = waitTime + 2000;
                    }
                } else {
                    waitTime = 2000;
                    if (bRepetirNumero) waitTime = waitTime + 2000;
                    if (bCantarDe1en1) waitTime = waitTime + 2000;
                }
            } else waitTime = 1000;

            v.postDelayed(() -> {
                if(bSacarBolaEnable) v.setEnabled(true);
            }, waitTime);

            moverNumeros(res);
        });

        //botones de LINEA, DIAGONAL, COLUMNA Y BINGO
        binding.buttonLinea30.setOnClickListener(v -> {
            botonPulsado = "linea";
            procesaBotones();
        });
        binding.buttonDiagonal30.setOnClickListener(v -> {
            botonPulsado = "diagonal";
            procesaBotones();
        });
        binding.buttonColumna30.setOnClickListener(v -> {
            botonPulsado = "columna";
            procesaBotones();
        });
        binding.buttonBingo30.setOnClickListener(v -> {
            botonPulsado = "bingo";
            procesaBotones();
        });

        //botones de si y no CORRECTO
        binding.buttonCorrectoSi.setOnClickListener(v -> lineabingoCorrectoSI());
        binding.buttonCorrectoNo.setOnClickListener(v -> lineabingoCorrectoNO());

        //BOTON START-STOP del juego automático
        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
        binding.buttonStartStop.setTag("PonerEnMarcha");
        binding.buttonStartStop.setOnClickListener(v -> {
            // Clicks on this button and on settings are blocked during the transition, and
            // unblocked after 500 ms when stopping or after about 2 s when starting.
            v.setClickable(false);
            binding.imageViewSettings.setClickable(false);
            // Showing an interstitial triggers onPause, which would otherwise suppress the start
            // speech on this first press.
            if(bAdShowed) bHemosPasadoPorOnPause = false;
            // Stop branch: the timer callback is removed and the running flag cleared, then the
            // countdown and bar are set back to full.
            if (binding.buttonStartStop.getTag().toString().equals("PararJuego")) {
                if (t1s) timerHandler.removeCallbacks(timerRunnable1sec);
                else timerHandler.removeCallbacks(timerRunnable);
                bTimerEnMarcha = false;
                progresoBarra = maxBarra;
                segundosParaMostrar = segundosParaSacarBola;
                updateSegundos(0);
                updateBarra(progresoBarra);
                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                // Both cases show the play icon; New game is offered only once at least one ball
                // has been drawn.
                if (Contador == 0) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    binding.buttonStartStop.setTag("PonerEnMarcha");
                } else {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    binding.buttonStartStop.setTag("PonerEnMarcha");
                    binding.buttonNuevaPartida.setVisibility(View.VISIBLE);
                }
                // Re-enables clicks after half a second so a quick second tap does not start play
                // again at once.
                new CountDownTimer(500, 500) {
                    public void onTick(long millisUntilFinished) {}
                    public void onFinish() {
                        v.setClickable(true);
                        binding.imageViewSettings.setClickable(true);
                    }
                }.start();
            } else {
                // Start branch. After a pause the greeting is skipped once; otherwise the start
                // phrase is spoken at Contador 0, or the continue phrase if a line has been sung.
                if (!bHemosPasadoPorOnPause) {
                    if (Contador == 0 && bVoz && bSonidosAdicionales) {
                        speakOut(sonidoempezamos);
                        while (tts.isSpeaking()) {
                        }
                    } else if (bVoz && bSonidosAdicionales && bHanCantadoLinea) {
                        speakOut(sonidocontinuamos);
                        while (tts.isSpeaking()) {
                        }
                    }
                } else bHemosPasadoPorOnPause = false;
                // The grey pause icon shows that play is pending; it becomes the active pause icon
                // only once the timer actually starts.
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);  //En 1 segundos se pondrá el boton
                binding.buttonStartStop.setTag("PararJuego");
                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
                //En 1 segundos empieza el juego.
                new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) { }
                    public void onFinish() {
                        moverNumeros(0);
                        //Para mostrar instantáneamente el tiempo
                        segundosParaMostrar = segundosParaSacarBola-1;
                        updateSegundos(segundosParaMostrar);
                        //iniciar el timer después del retardo de 1000 milisegundos
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                // Checking the tag and the running flag again means that a stop
                                // pressed during the delay, or a timer that is already running,
                                // does not start a second chain.
                                if (binding.buttonStartStop.getTag().equals("PararJuego") && !bTimerEnMarcha) {
                                    startTime = System.currentTimeMillis();
                                    if(t1s) timerHandler.postDelayed(timerRunnable1sec, 500);
                                    else timerHandler.postDelayed(timerRunnable, 1000);
                                    bTimerEnMarcha = true;
                                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                                }
                                v.setClickable(true);
                                binding.imageViewSettings.setClickable(true);
                        }, 1000);
                    }
                }.start();
            }
        });

       //Llamada a la lectura de QR
        binding.imageViewQR.setOnClickListener(v -> scanQRCode(globaltipopremio));

        //ULTIMOS NUMEROS v2
        binding.tvUltimosNumeros.setOnTouchListener((view, event) -> {
            // While automatic play runs, touches are consumed without moving the view, so the
            // scroll position set by moverNumeros stays in place.
            if (bTimerEnMarcha) return true;
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    dX = view.getX() - event.getRawX();
                    break;

                case MotionEvent.ACTION_MOVE: // mientras mueve

                    // Example: with desp_x = 120.4 the limit is -120; a drag to x = 35 snaps to 0,
                    // a drag to -200 snaps to -120, and a drag to -60 follows the finger.
                    int totalDX = Math.round(event.getRawX() + dX);    //la coordenada x donde debería estar el texto
                    int desplazadaDerecha = 0;
                    int maximoDeslizamiento = -Math.round(desp_x) + desplazadaDerecha;   //el máximo posible de desplazamiento es cuando se ha desplazada todo el ancho extra
                    if (totalDX > 0 ) {                                                      //si va a salirse por la izquierda entonces no deslizo
                        binding.tvUltimosNumeros.setX(0);
                    } else {
                            if (totalDX < maximoDeslizamiento) {                            //si va a salirse por la derecha no deslizo
                                binding.tvUltimosNumeros.setX(maximoDeslizamiento);
                            } else {
                                binding.tvUltimosNumeros.animate().x(event.getRawX() + dX).setDuration(0).start(); //desliza instantaneamente
                            }
                        }
                    break;

                // Other actions, such as ACTION_UP, return false so the event is not reported as
                // handled.
                default:
                    return false;
            }
            return true;
        });

        //El texto extra que queremos los últimos números (con el efecto scroll que queremos, con uno será)
        String ultimosnumeros = getResources().getString(R.string.lastnumbers) + " -";
        longitudUltimosNumeros = ultimosnumeros.length();
        int posGuion = ultimosnumeros.indexOf("-") +1 ;
        nLoopInt = longitudUltimosNumeros / numeroCaracteresScroll;
        caracteresextra = posGuion - (nLoopInt * numeroCaracteresScroll);

        //oldColors se usará para resetear el color del color-backgrond del contador, cuando se pulsse "Nueva partida" y no esté en uso "ContadorColor"
        oldColors =  binding.tvContador.getTextColors();

        // Back is turned into a confirmation dialog, so the activity closes only through the
        // dialog's yes button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                alertaGenerica(getResources().getString(R.string.wanttoexit30),"finish");
            }
        });

    }

    /**
     * Draws each listed number in turn through moveNumber, which ignores the view and calls
     * moverNumeros; with automatic play on, moverNumeros replaces each given number with a random
     * undrawn one.
     */
    private void moveFixedNumbers(View view) {
        String[] numbersToMove = "1,3,4,6,8,9,10,12,13,15,18,20,22,24,25,26,28,29".split(",");

        for (String number : numbersToMove) {
            moveNumber(Integer.parseInt(number), view);
        }
    }

    /**
     * Puts the board back to the start of a game: cells fade back, counters, scroll, timer state
     * and prize types are reset, the controls for the current mode are shown, and a purchase check
     * or an ad may follow.
     */
    private void InicializaTablero() {
        bHemosPasadoPorEscaneo = false;
        binding.imageViewSettings.setClickable(true);
        bAcabadoCorrectoNO = true;
        bAcabadoCorrectoSI = true;
        // Drawn cells are animated back before their tags are reset; the animations use fixed
        // colours, so clearing the tags right after does not affect them.
        for (int i = 1; i < 31; i++) {
            if (bolas[i].getTag().equals("1")) {
                //asi se consigue poner el color con un anim
                TxtColorAnim(bolas[i], false);
                BKColorAnim(bolas[i], false);
            }
            bolas[i].setTag("0");
        }
        binding.textViewCorrecto.setText(getResources().getString(R.string.correct_linea));
        binding.buttonSacarBola.setEnabled(true);
        binding.imageButtonStopManual.setEnabled(false);
        binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop_24_grey);
        // Automatic mode shows the start/stop group and hides manual stop; manual mode shows the
        // draw and stop buttons.
        if(bJuegoAutomatico) {
            binding.llStartStop.setVisibility(View.VISIBLE);
            binding.imageButtonStopManual.setVisibility(View.INVISIBLE);
        } else {
            binding.buttonSacarBola.setVisibility(View.VISIBLE);
            binding.imageButtonStopManual.setVisibility(View.VISIBLE);
        }

        binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
        binding.clCorrecto.setVisibility(View.INVISIBLE);
        binding.tvUltimosNumeros.setText(getResources().getString(R.string.lastnumbers));
        binding.tvUltimosNumerosBK.setText(getResources().getString(R.string.lastnumbers));
        if(bContadorCreciente) binding.tvContador.setText(" 0 / 30 ");
        else binding.tvContador.setText(" 30 / 30 ");
        // Restores the counter's original text colours, which ponerColorAlContador may have
        // replaced.
        binding.tvContador.setTextColor(oldColors);
        binding.tvContador.setBackgroundColor(Color.TRANSPARENT);
        Contador = 0;
        //de regalo le ponemos que al inicializar tablero se resetee el máximo nº de bolas para que "salgan todas" (si bjuego automatico)
        if(bJuegoAutomatico && bballstostop) {
            binding.tvMaxBolas.setVisibility(View.VISIBLE);
            binding.tvMaxBolas.setText(String.format(
                    Locale.getDefault(), "%s: %d",
                    getString(R.string.ballstostop),
                    (ballstostop - Contador)));
        }
        // Only the line flag is cleared here; leerConfiguracion clears all three flags when
        // Contador is 0 or 30.
        bHanCantadoLinea = false;
        bTimerEnMarcha = false;
        bHemosPasadoPorOnPause = false;
        binding.tvBola.setText("00");
        // The scroll bookkeeping returns to its initial values and the light history text slides
        // back to x = 0 over one second.
        desp_x = 0;
        contadorScroll = 0;
        mLoop = 1;

        ObjectAnimator bk_animation = ObjectAnimator.ofFloat(binding.tvUltimosNumeros, "translationX", -desp_x);
        bk_animation.setDuration(1000);
        bk_animation.start();

        //Para el juego automatico
        binding.buttonStartStop.setEnabled(true);
        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
        binding.buttonStartStop.setTag("PonerEnMarcha");
        binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);

        // Claim buttons stay disabled until the ball-count thresholds in moverNumeros are reached
        // again.
        binding.buttonLinea30.setEnabled(false);
        binding.buttonColumna30.setEnabled(false);
        binding.buttonDiagonal30.setEnabled(false);
        binding.buttonBingo30.setEnabled(false);
        // Confirmed claims set these flags false during a game; restoring the saved copies makes
        // every configured prize available again.
        bsejuegalinea = bsejuegalineaSQL;
        bsejuegacolumna = bsejuegacolumnaSQL;
        bsejuegadiagonal = bsejuegadiagonalSQL;
        if (bsejuegalinea) {
            binding.buttonLinea30.setBackgroundResource(R.drawable.my_button_bg);
        } else binding.buttonLinea30.setBackgroundResource(android.R.drawable.btn_default);
        if (bsejuegacolumna) {
            binding.buttonColumna30.setBackgroundResource(R.drawable.my_button_bg);
        } else binding.buttonColumna30.setBackgroundResource(android.R.drawable.btn_default);
        if (bsejuegadiagonal) {
            binding.buttonDiagonal30.setBackgroundResource(R.drawable.my_button_bg);
        } else binding.buttonDiagonal30.setBackgroundResource(android.R.drawable.btn_default);

        //Comprobación de compras una de cada 10 veces
        if (new Random().nextInt(10) + 1 > 9) {
            new ChkInAppPurchase(Bingo30.this, "Bingo30");
        }
        //Anuncio para usuarios gratuitos el 40% de las veces
        if(Utils.leerDevice(this)==0) {
            // Values 7 to 10 pass, so about 4 resets in 10 show a loaded interstitial; when none
            // has loaded, bAdShowed is recorded as false.
            if (new Random().nextInt(10) + 1 > 6) {
                if(interstitialAd != null) {
                    interstitialAd.show(Bingo30.this);
                    bAdShowed = true;
                } else bAdShowed = false;
            }
        }
    }

    /**
     * With tipo false it fades a cell's text back to its uncalled look with a random duration;
     * with tipo true it marks the cell. In the standard panel an uncalled cell's text has the same
     * colour as its background, so unmarking fades the number into the background.
     */
    private void TxtColorAnim(TextView texto, Boolean tipo) {
        //Cambia el color de texto de un textview con animacion tipo
        // el tipo true es cuando va a tener color normal, false cuando se ponga gris

        ValueAnimator colorAnimation;
        int duracionanim = duracionAnimacion;
        int start, end;
        if (!tipo) {
            if (!bAllNumbersPanel) {
                start = color_texto_called;
                end = color_fondo_no_called;
            } else {
                texto.setTypeface(null, Typeface.NORMAL);
                texto.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_all_bingo30));
                start = color_texto_all_called;
                end = color_texto_all_no_called;
            }
            // Gives each cell its own fade of 1000 to 1999 ms, so a board reset clears unevenly
            // rather than all at once.
            duracionanim = new Random().nextInt(1000) + 1000;
        } else {
            if (!bAllNumbersPanel) {
                // The background is set to its final colour first, so the text animates against
                // the background it will keep.
                texto.setBackgroundColor(color_fondo_called);
                start = color_fondo_called;
                end = color_texto_called;
            } else {
                texto.setBackgroundColor(color_fondo_all_called);
                start = color_fondo_all_called;
                end = color_texto_all_called;
            }
        }

        // ArgbEvaluator blends each channel between the two colours; the listener applies every
        // intermediate value as the text colour.
        colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        colorAnimation.setDuration(duracionanim); // milliseconds
        colorAnimation.addUpdateListener(animator -> {
            int timedcolor = (int) animator.getAnimatedValue();
            texto.setTextColor(timedcolor);
        });
        colorAnimation.start();
    }

    /**
     * Same structure as TxtColorAnim but animates the background. In the standard panel, marking
     * starts from the called text colour and fades to the called background, which gives a flash
     * on the new number.
     */
    private void BKColorAnim(TextView texto, Boolean tipo) {
        //Cambia el color de back de un textview con animacion tipo
        // el tipo true es cuando va a tener color normal, false cuando se ponga gris

        int start, end;
        int duracionanim = duracionAnimacion;
        if (!tipo) {
            if (!bAllNumbersPanel) {
                start = color_fondo_called;
                end = color_fondo_no_called;
            } else {
                start = color_fondo_all_called;
                end = color_fondo_all_no_called;
            }
            duracionanim = new Random().nextInt(1000) + 1000;
        } else {
            if (!bAllNumbersPanel) {
                start = color_texto_called;
                end = color_fondo_called;
            } else {
                start = color_fondo_all_no_called;
                end = color_fondo_all_called;
            }
        }

        ValueAnimator colorAnimation2 = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        colorAnimation2.setDuration(duracionanim); // milliseconds
        colorAnimation2.addUpdateListener(animator -> {
            int timedcolor = (int) animator.getAnimatedValue();
            texto.setBackgroundColor(timedcolor);
        });
        colorAnimation2.start();
    }

    /**
     * Draws one ball and updates everything that depends on it: sound, cell colour, big number,
     * scrolling history, counter, claim-button availability, and the end-of-game and auto-stop
     * checks. Timer paths pass 0 because automatic mode picks the number here.
     */
    private void moverNumeros(int num) {
        bHemosPasadoPorEscaneo = false;
        //Si no hay anuncio cargado, se carga uno
        if(Utils.leerDevice(this)==0 && interstitialAd == null)
            loadAd();
        // In automatic mode the argument is ignored and an undrawn number from 1 to 30 is chosen;
        // callers only reach here with free numbers left, since play stops at 30.
        if(bJuegoAutomatico) {
            Random aleatorio = new Random();
            do
            {
                num = aleatorio.nextInt((30)) + 1;     //de 1 a 30
            } while (bolas[num].getTag().equals("1")); //Sólo los números que no han salido.
        }

        if (bVoz) {
            // A recording is used only if recorded voices are on and this number is flagged;
            // otherwise the number is spoken by TTS.
            if (busarvozgrabada && anumerosGrabados[num].equals("1")) {
                // Reset returns the player to its idle state so a new data source can be set after
                // the previous number's file.
                mMediaPlayer.reset();

                String filePath = "";
                String dirPath = getApplicationContext().getFilesDir().getPath();
                String nombredir = nombreVozGrabada.replace(" ", "_");
                String nombreFichero = num + ".m4a";
                // Example: a voice named "A B" and ball 15 give <files dir>/voces/A_B/15.m4a.
                filePath = dirPath + "/voces/" + nombredir + "/" + nombreFichero;
                // IO failures while opening or preparing the file are rethrown unchecked.
                try {
                    mMediaPlayer.setDataSource(filePath);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                try {
                    mMediaPlayer.prepare();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                mMediaPlayer.start();

                mMediaPlayer.setOnCompletionListener(mp -> {
                    mMediaPlayer.stop();
                });
            } else {
                // With TTS, repetition and digit spelling apply only when recorded voices are off.
                // Example: ball 27 with both options on queues "27", "27", "2", "7", each followed
                // by 400 ms of silence from speakOut.
                speakOut(Integer.toString(num));  //Aquí se lee el número la primera vez.
                Log.i("busarvg", Boolean.toString(busarvozgrabada));
                if (!busarvozgrabada) {
                    if (bRepetirNumero) speakOut(Integer.toString(num));
                    if (bCantarDe1en1) {
                        if (num > 9) {
                            speakOut(Integer.toString(num).substring(0, 1));
                            speakOut(Integer.toString(num).substring(1, 2));
                        }
                    }
                }
            }
        }
        //Marcamos en la colección como sacado
        bolas[num].setTag("1");
        //El del ultimo numero sacado
        //ojo con todo esto que no se enganche cuando cambios de vertical a horizontal por que cambien tvs
        //Por eso hay que hacer los findViews en el onCreate
        ponerColorNumero(bolas[num]);
        binding.tvBola.setText(Integer.toString(num));

        //efecto de scroll
        String cadenaBK = binding.tvUltimosNumerosBK.getText().toString() + ((num < 10) ? " -  " : " - ") + num;  //para  BK / para alinear
        cadenaNumeros = binding.tvUltimosNumeros.getText().toString() + ((num < 10) ? " -  " : " - ") + num;

        // Overflow is measured on the dark copy. When it would no longer fit, the dark copy drops
        // its leading characters while the light copy keeps the whole history and slides left by
        // the width of those same characters, so the two stay in line.
        if (isTooLarge(binding.tvUltimosNumerosBK, cadenaBK)) {
            //corregir el ancho a caracteres exactos para cuadrar
            String cadenabk = (mLoop == nLoopInt) ? cadenaBK.substring(numeroCaracteresScroll + caracteresextra) : cadenaBK.substring(numeroCaracteresScroll);  //caracteres que se van
            binding.tvUltimosNumerosBK.setText(cadenabk);
            binding.tvUltimosNumeros.setText(cadenaNumeros);
            Paint pp = new Paint(binding.tvUltimosNumeros.getPaint());
            // Example: if the 5 characters from contadorScroll measure 48.5 px, desp_x grows by
            // 48.5 and the text animates to -desp_x; on the step where mLoop equals nLoopInt, the
            // measured slice also includes caracteresextra.
            float widthnumbers = pp.measureText(binding.tvUltimosNumeros.getText().toString().substring(contadorScroll,contadorScroll+numeroCaracteresScroll+(mLoop == nLoopInt ? caracteresextra:0)));  //anchodelscroll; el ultimo desplaza el extra
            desp_x = desp_x + widthnumbers;
            ObjectAnimator animation = ObjectAnimator.ofFloat(binding.tvUltimosNumeros, "translationX", -desp_x);
            animation.setDuration(1000);
            animation.start();
            contadorScroll = contadorScroll + numeroCaracteresScroll + (mLoop == nLoopInt ? caracteresextra:0); //caracteres quitados
            mLoop = mLoop + 1;
        } else {
            binding.tvUltimosNumeros.setText(cadenaNumeros);  //últimos números en claro
            binding.tvUltimosNumerosBK.setText(cadenaBK);  //últimos números oscuros
        }

        // Counted after the cell and history updates, so every check below sees the new total.
        Contador += 1;

        if(bContadorCreciente) binding.tvContador.setText(String.format("%s%s", String.format(Locale.getDefault(), "%d", Contador), " / 30"));
        else binding.tvContador.setText(String.format("%s%s", String.format(Locale.getDefault(), "%d", (30-Contador)), " / 30"));
        ponerColorAlContador();

        //para que los botones se pongan en marcha
        if (Contador > 2 && !bHanCantadoLinea && bAcabadoCorrectoNO && bAcabadoCorrectoSI  && bsejuegalinea) {
            binding.buttonLinea30.setEnabled(true);
        }
        if (Contador > 2 && !bHanCantadoDiagonal && bAcabadoCorrectoNO && bAcabadoCorrectoSI  && bsejuegadiagonal) {
            binding.buttonDiagonal30.setEnabled(true);
        }
        if (Contador > 2 && !bHanCantadoColunma && bAcabadoCorrectoNO && bAcabadoCorrectoSI  && bsejuegacolumna) {
            binding.buttonColumna30.setEnabled(true);
        }
        binding.buttonBingo30.setEnabled(Contador > 8 && bAcabadoCorrectoNO && bAcabadoCorrectoSI);
        if (Contador == 1) {
            binding.imageButtonStopManual.setEnabled(true);
            binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop24);
        }
        //si ya hemos sacado todos...
        if (Contador == 30) {
            binding.imageButtonStopManual.setVisibility(View.INVISIBLE);
            if(bJuegoAutomatico) {
                bTimerEnMarcha = false;
                if(t1s) timerHandler.removeCallbacks(timerRunnable1sec);
                else timerHandler.removeCallbacks(timerRunnable);
                binding.llStartStop.setVisibility(View.INVISIBLE);
                binding.LinearLayoutLineaBingo.setVisibility(View.INVISIBLE);
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                binding.buttonStartStop.setTag("PonerEnMarcha");
            } else {
                binding.buttonSacarBola.setVisibility(View.INVISIBLE);
                binding.LinearLayoutLineaBingo.setVisibility(View.INVISIBLE);
            }
            binding.buttonNuevaPartida.setVisibility(View.VISIBLE);
        }
        // When the limit is reached, a programmatic click on start/stop runs its stop branch while
        // the tag is "PararJuego", pausing at exactly ballstostop balls.
        if(bJuegoAutomatico && bballstostop && Contador == ballstostop) binding.buttonStartStop.performClick();
    }

    /**
     * Rebuilds colours and control visibility from the current configuration; tipoJuego is true
     * for automatic play. It also covers the case where a claim's yes/no panel is open.
     */
    private void actualizarUIv2(boolean tipoJuego) {
        ponerColor_UI();
        //Juego AUTO O MANUAL?
        if (bsejuegalinea) {
            binding.buttonLinea30.setBackgroundResource(R.drawable.my_button_bg);
        } else binding.buttonLinea30.setBackgroundResource(android.R.drawable.btn_default);
        if (bsejuegacolumna) {
            binding.buttonColumna30.setBackgroundResource(R.drawable.my_button_bg);
        } else binding.buttonColumna30.setBackgroundResource(android.R.drawable.btn_default);
        if (bsejuegadiagonal) {
            binding.buttonDiagonal30.setBackgroundResource(R.drawable.my_button_bg);
        } else binding.buttonDiagonal30.setBackgroundResource(android.R.drawable.btn_default);
        // The same ball-count thresholds as in moverNumeros apply, so changing settings in
        // mid-game keeps claim availability consistent with the balls drawn.
        binding.buttonLinea30.setEnabled(bsejuegalinea && Contador > 2);
        binding.buttonColumna30.setEnabled(bsejuegacolumna && Contador > 2);
        binding.buttonDiagonal30.setEnabled(bsejuegadiagonal && Contador > 2);
        binding.buttonBingo30.setEnabled(Contador > 8);
        if(tipoJuego) {
            if(bMostrarSegundos) binding.clSegundos.setVisibility(View.VISIBLE);
            else binding.clSegundos.setVisibility(View.INVISIBLE);
            binding.llStartStop.setVisibility(View.VISIBLE);
            binding.buttonSacarBola.setVisibility(View.INVISIBLE);
            binding.imageButtonStopManual.setVisibility(View.INVISIBLE);
        }
        else
        {
            binding.clSegundos.setVisibility(View.INVISIBLE);
            binding.llStartStop.setVisibility(View.INVISIBLE);
            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
            binding.buttonSacarBola.setVisibility(View.VISIBLE);
            binding.imageButtonStopManual.setVisibility(View.VISIBLE);
        }
        //Mirar si estamos en un estado SI/NO
        if (binding.clCorrecto.getVisibility() == View.VISIBLE) {
            if(bScanQR) binding.imageViewQR.setVisibility(View.VISIBLE);
            else binding.imageViewQR.setVisibility(View.INVISIBLE);
            if(tipoJuego) {
                binding.buttonStartStop.setEnabled(false);
                if (binding.buttonStartStop.getTag().equals("PararJuego"))
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow_24_grey);
                else
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);
            }
            else
            {   binding.buttonSacarBola.setEnabled(false);
                binding.imageButtonStopManual.setEnabled(false);
                binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop_24_grey);
            }
        } else {
            // With no verification pending, the icon follows the timer state: play when stopped or
            // at the start, pause while running.
            if (tipoJuego) {
                binding.buttonStartStop.setEnabled(true);
                if (Contador == 0) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                } else {
                    if (!bTimerEnMarcha) binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    else binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                }
            }
            else {
                binding.buttonSacarBola.setEnabled(true);
                // Manual stop is offered only once a game has begun.
                if(Contador > 0) {
                    binding.imageButtonStopManual.setEnabled(true);
                    binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop24);
                } else {
                    binding.imageButtonStopManual.setEnabled(false);
                    binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop_24_grey);
                }
            }
        }
    }

    /**
     * Loads every setting from row _ID = 1 of bingo30, reloads the recorded voice and colour
     * defaults, then refreshes the countdown and the UI. A missing row or column throws inside the
     * try; fields read before the failure keep their new values and the colours fall back to
     * defaults.
     */
    private void leerConfiguracion() {
        SQLiteDatabase bbdd = new BingorsDatabaseHelper(this).getReadableDatabase();

        try (Cursor c = bbdd.rawQuery("select * from bingo30 where " + BaseColumns._ID + "=1", null)) {
            // With no row, moveToFirst leaves the cursor unpositioned and the first getInt throws,
            // which leads to the catch below.
            c.moveToFirst();
            bDefaultColors = (c.getInt(c.getColumnIndex("bcolorespordefecto")) == 1);

            bColorContador = (c.getInt(c.getColumnIndex("bcolorenelcontador")) == 1);
            bNegrita = (c.getInt(c.getColumnIndex("bnegrita")) == 1);
            bNegritaAll = (c.getInt(c.getColumnIndex("bnegrita_all")) == 1);
            bAllNumbersPanel = (c.getInt(c.getColumnIndex("btodoslosnumerosenpanel")) == 1);
            bVoz = (c.getInt(c.getColumnIndex("bcantarlosnumeros")) == 1);
            bSonidosAdicionales = (c.getInt(c.getColumnIndex("bsonidosadicionales")) == 1);
            bCantarDe1en1 = (c.getInt(c.getColumnIndex("bcantar1en1")) == 1);
            bRepetirNumero = (c.getInt(c.getColumnIndex("brepetirnumero")) == 1);
            bEfectosVisualesTexto = (c.getInt(c.getColumnIndex("befectosvisualestexto")) == 1);
            bEfectosVisualesFondo = (c.getInt(c.getColumnIndex("befectosvisualesfondo")) == 1);
            bEfectosVisualesTextoTodos = (c.getInt(c.getColumnIndex("befectosvisualestextotodos")) == 1);
            bEfectosVisualesFondoTodos = (c.getInt(c.getColumnIndex("befectosvisualesfondotodos")) == 1);
            bJuegoAutomatico = (c.getInt(c.getColumnIndex("bjuegoautomatico")) == 1);
            bMostrarSegundos = (c.getInt(c.getColumnIndex("bmostrarsegundos")) == 1);
            bContadorCreciente = (c.getInt(c.getColumnIndex("bcontadorcreciente")) == 1);
            bScanQR = (c.getInt(c.getColumnIndex("scanqr")) == 1);
            bBeepQR = (c.getInt(c.getColumnIndex("bbeepqr")) == 1);
            segundostimer = c.getInt(c.getColumnIndex("positionSeekBar"));
            bballstostop = (c.getInt(c.getColumnIndex("bballstostop")) == 1);
            ballstostop = c.getInt(c.getColumnIndex("ballstostop"));
            color_fondo_no_called = (c.getInt(c.getColumnIndex("color_fondo_no_called")));
            color_texto_called = (c.getInt(c.getColumnIndex("color_texto_called")));
            color_fondo_called = (c.getInt(c.getColumnIndex("color_fondo_called")));
            color_texto_all_no_called = (c.getInt(c.getColumnIndex("color_texto_all_no_called")));
            color_fondo_all_no_called = (c.getInt(c.getColumnIndex("color_fondo_all_no_called")));
            color_texto_all_called = (c.getInt(c.getColumnIndex("color_texto_all_called")));
            color_fondo_all_called = (c.getInt(c.getColumnIndex("color_fondo_all_called")));
            color_fondo_panel = (c.getInt(c.getColumnIndex("color_fondo_panel")));
            color_fondo_panel_todos = (c.getInt(c.getColumnIndex("color_fondo_panel_todos")));
            color_texto_last = (c.getInt(c.getColumnIndex("color_texto_last")));
            color_fondo_last = (c.getInt(c.getColumnIndex("color_fondo_last")));
            color_texto_ball = (c.getInt(c.getColumnIndex("color_texto_ball")));
            color_fondo_ball = (c.getInt(c.getColumnIndex("color_fondo_ball")));
            color_texto_counter_green = (c.getInt(c.getColumnIndex("color_texto_counter_green")));
            color_texto_counter_yellow = (c.getInt(c.getColumnIndex("color_texto_counter_yellow")));
            color_texto_counter_red = (c.getInt(c.getColumnIndex("color_texto_counter_red")));
            color_fondo_counter_green = (c.getInt(c.getColumnIndex("color_fondo_counter_green")));
            color_fondo_counter_yellow = (c.getInt(c.getColumnIndex("color_fondo_counter_yellow")));
            color_fondo_counter_red = (c.getInt(c.getColumnIndex("color_fondo_counter_red")));
            color_progressbar = (c.getInt(c.getColumnIndex("color_progressbar")));
            color_progressbar_bkg = (c.getInt(c.getColumnIndex("color_progressbar_bkg")));
            sonidobingo = c.getString(c.getColumnIndex("sonidobingo"));
            sonidolinea = c.getString(c.getColumnIndex("sonidolinea"));
            sonidoempezamos = c.getString(c.getColumnIndex("sonidoempezamos"));
            sonidocontinuamos = c.getString(c.getColumnIndex("sonidocontinuamos"));
            busarvozgrabada = c.getInt(c.getColumnIndex("busarvozgrabada")) == 1;
            nombreVozGrabada = c.getString(c.getColumnIndex("vozgrabada"));
            bdevicelanguage = (c.getInt(c.getColumnIndex("bvozdispositivo")) == 1);
            miPais = c.getString(c.getColumnIndex("pais"));
            miLocal = c.getString(c.getColumnIndex("local"));
            miVoz = c.getString(c.getColumnIndex("voz"));

            // Once the engine is ready, the new voice settings take effect at once; before that,
            // onInit applies them.
            if (bttsInit) compruebaTTS();

            sonidocolumna = c.getString(c.getColumnIndex("sonidocolumna"));
            sonidodiagonal = c.getString(c.getColumnIndex("sonidodiagonal"));

            //Para evitar que cambie al hacer el rotado o cerrado settings de en mitad del juego
            if (Contador == 0 || Contador == 30) {
                bHanCantadoLinea = false;
                bHanCantadoDiagonal = false;
                bHanCantadoColunma = false;
                bsejuegalinea = (c.getInt(c.getColumnIndex("bsejuegalinea")) == 1);
                bsejuegadiagonal = (c.getInt(c.getColumnIndex("bsejuegadiagonal")) == 1);
                bsejuegacolumna = (c.getInt(c.getColumnIndex("bsejuegacolumna")) == 1);
                //copia de los valores guardados para restaurarlos en cada partida nueva
                bsejuegalineaSQL = bsejuegalinea;
                bsejuegadiagonalSQL = bsejuegadiagonal;
                bsejuegacolumnaSQL = bsejuegacolumna;
            }
        } catch (Exception e) {   //Si no está inicializado el SQL cojo los valores por defecto
            bDefaultColors = true;
        }

        // The voice row is matched by name with a bound argument; if it is missing or unreadable,
        // recorded voices are turned off for this session.
        if (busarvozgrabada) {
            if (mMediaPlayer != null) mMediaPlayer.release();
            mMediaPlayer = new MediaPlayer();
            try (Cursor gc2 = bbdd.rawQuery("select * from voces" + " where tipobingo='all' and " + "nombrevoz=?", new String[]{nombreVozGrabada})) {
                gc2.moveToFirst();
                numerosGrabados = gc2.getString(gc2.getColumnIndex("numerosgrabados"));
                anumerosGrabados = numerosGrabados.split(",");
            } catch (Exception e) {
                busarvozgrabada = false;
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
            }
        }

        // With default colours on, the database colours are overwritten by resource colours, and
        // bold is fixed to the default style.
        if (bDefaultColors) {
            color_fondo_no_called = ContextCompat.getColor(this, R.color.default_number_background);
            color_texto_called = ContextCompat.getColor(this, R.color.default_number_color);
            color_fondo_called = ContextCompat.getColor(this, R.color.default_number_background);
            color_texto_all_no_called = ContextCompat.getColor(this, R.color.default_number_color_all);
            color_fondo_all_no_called = ContextCompat.getColor(this, R.color.default_number_background_all);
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
            // Counter colours depend on whether coloured counters are enabled, using either the
            // coloured or the plain resource set.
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

        ponerColorAlContador();
        if(bContadorCreciente) binding.tvContador.setText(String.format("%s%s", String.format(Locale.getDefault(), "%d", Contador), " / 30"));
        else binding.tvContador.setText(String.format("%s%s", String.format(Locale.getDefault(), "%d", (30-Contador)), " / 30"));

        // Example: segundostimer 5 gives Delay 5000, a 5-second countdown, and a bar from 4 down
        // to 0.
        if(segundostimer == 0) segundostimer = 3;
        Delay = segundostimer * 1000;
        segundosParaMostrar = segundostimer;
        segundosParaSacarBola = segundostimer;
        progresoBarra=segundostimer-1;
        maxBarra=progresoBarra;
        binding.progressBar.setMax(maxBarra);
        binding.progressBar.setProgress(progresoBarra);
        // A finished game keeps its end screen, because actualizarUIv2 would show the drawing
        // controls again.
        if(Contador != 30) actualizarUIv2(bJuegoAutomatico);

        bbdd.close();
    }

    // metodo para determinar si el texto no cabe en el TextView
    private boolean isTooLarge(TextView texto, String cadena) {
        // The usable width is 92% of the measured width. Example: a 1000 px view gives a 920 px
        // limit, so any text measuring 920 px or more counts as too large.
        Paint newp = texto.getPaint();
        float width;
        float widthKO;
        width = newp.measureText(cadena);
        widthKO = texto.getMeasuredWidth() - texto.getMeasuredWidth() * 8.0F / 100.0F;
        //se deja un 8% de margen a la derecha
        return (width >= widthKO);
    }

    /**
     * Puts the countdown and bar back to full, picks the start/stop icon from the paused, claim
     * and scan state, and recreates the TTS engine, whose onInit then reapplies the voice.
     */
    @Override
    public void onResume() {
        super.onResume();
        progresoBarra=maxBarra;
        segundosParaMostrar = segundosParaSacarBola-1;
        updateSegundos(0);
        updateBarra(progresoBarra);
        // With a claim pending, the grey pause icon is shown to match the disabled button.
        if(binding.clCorrecto.getVisibility() == View.VISIBLE) {
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);
        } else {
            if(Contador == 0) {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
            } else {
                // After a plain pause the play icon invites a restart; returning from a scan keeps
                // the pause icon.
                if(bHemosPasadoPorOnPause && Contador > 0 && !bHemosPasadoPorEscaneo) binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                else binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
            }
            Log.i("milogHCL",Boolean.toString(bHanCantadoLinea));
            if(bHemosPasadoPorEscaneo) binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
        }
        binding.imageViewSettings.setClickable(true);

        // The engine is shut down and a new one is built on each resume, so speech is unavailable
        // until onInit runs again.
        if(tts != null) {
            tts.stop();
            tts.shutdown();
            tts = new TextToSpeech(this, this, "com.google.android.tts");
        }
    }

    /**
     * onPause sets the tag to "PonerEnMarcha" while the game is unfinished, so the next press runs
     * the start branch, and it records the pause for onResume and the start speech.
     */
    @Override
    public void onPause() {
        super.onPause();
        tts.stop();
        timerHandler.removeCallbacks(timerRunnable);
        if(Contador != 30) binding.buttonStartStop.setTag("PonerEnMarcha");
        bTimerEnMarcha = false;
        bHemosPasadoPorOnPause = true;
    }

    /**
     * Marks one drawn cell in the panel's style. Without effects the colours are set directly;
     * with a text effect the text animates in; with a background effect the text colour is set and
     * the background animates.
     */
    private void ponerColorNumero(TextView tv) {
        //color al tableroback y al tableroback abajo
        if (!bAllNumbersPanel) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_bingo30));
            if (bNegrita) tv.setTypeface(null, Typeface.BOLD);
            else tv.setTypeface(null, Typeface.NORMAL);
            if(bEfectosVisualesTexto) TxtColorAnim(tv, true);
            else {
                tv.setTextColor(color_texto_called);
                tv.setBackgroundColor(color_fondo_called);
            }
            // The text colour is set here as well, because with only the background effect on,
            // TxtColorAnim has not run for this cell.
            if(bEfectosVisualesFondo) {
                tv.setTextColor(color_texto_called);
                BKColorAnim(tv, true);
            }
        }
        else {
            if (bNegritaAll) tv.setTypeface(null, Typeface.BOLD);
            else tv.setTypeface(null, Typeface.NORMAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_all_called_bingo30));
            if(bEfectosVisualesTextoTodos) TxtColorAnim(tv, true);
            else {
                tv.setTextColor(color_texto_all_called);
                tv.setBackgroundColor(color_fondo_all_called);
            }
            if(bEfectosVisualesFondoTodos) {
                tv.setTextColor(color_texto_all_called);
                BKColorAnim(tv, true);
            }
        }
    }

    /**
     * Repaints all 30 cells from their tags, then the big number, the history, the panel rows, the
     * settings icon and the progress bar, using the current colour set.
     */
    private void ponerColor_UI() {
        //Para poner todos los colores
        for (int i = 1; i < 31; i++) {     //para todos los números
            if (bAllNumbersPanel) {
                if (bolas[i].getTag().equals("0")) {
                    bolas[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_all_bingo30));
                    bolas[i].setTypeface(null, Typeface.NORMAL);
                    bolas[i].setTextColor(color_texto_all_no_called);
                    bolas[i].setBackgroundColor(color_fondo_all_no_called);
                } else {
                    if(bNegritaAll) bolas[i].setTypeface(null, Typeface.BOLD);
                    else bolas[i].setTypeface(null, Typeface.NORMAL);
                    bolas[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_all_called_bingo30));
                    bolas[i].setTextColor(color_texto_all_called);
                    bolas[i].setBackgroundColor(color_fondo_all_called);
                }
            } else {
                bolas[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_bingo30));
                bolas[i].setTypeface(null, Typeface.NORMAL);
                // In the standard panel an uncalled number has text coloured like its background,
                // so only drawn numbers can be seen.
                if (bolas[i].getTag().equals("0")) {
                    bolas[i].setTextColor(color_fondo_no_called);
                    bolas[i].setBackgroundColor(color_fondo_no_called);
                } else {
                    if(bNegrita) bolas[i].setTypeface(null, Typeface.BOLD);
                    else bolas[i].setTypeface(null, Typeface.NORMAL);
                    bolas[i].setTextColor(color_texto_called);
                    bolas[i].setBackgroundColor(color_fondo_called);
                }
            }
        }
        binding.tvUltimosNumeros.setTextColor(color_texto_last);
        binding.tvUltimosNumeros.setBackgroundColor(color_fondo_last);
        binding.tvBola.setTextColor(color_texto_ball);
        binding.tvBola.setBackgroundColor(color_fondo_ball);

        if (bAllNumbersPanel) {
            binding.clR1.setBackgroundColor(color_fondo_panel_todos);
            binding.clR2.setBackgroundColor(color_fondo_panel_todos);
            binding.clR3.setBackgroundColor(color_fondo_panel_todos);
        } else {
            binding.clR1.setBackgroundColor(color_fondo_panel);
            binding.clR2.setBackgroundColor(color_fondo_panel);
            binding.clR3.setBackgroundColor(color_fondo_panel);
        }
        // The settings icon is tinted with a colour that contrasts with the ball background, so it
        // stays visible whatever colours are configured.
        binding.imageViewSettings.setColorFilter(Utils.getContrastColor(color_fondo_ball), android.graphics.PorterDuff.Mode.SRC_IN);

        binding.textViewSegundos.setText("0");
        // The fill colour is applied to the progress drawable with SRC_ATOP and the track colour
        // as the view background.
        binding.progressBar.getProgressDrawable().setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color_progressbar, BlendModeCompat.SRC_ATOP));
        binding.progressBar.setBackgroundColor(color_progressbar_bkg);
        binding.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar));
    }

    /**
     * Shows how many balls remain before an automatic stop, and colours the counter by stage.
     * Example: ballstostop 20 with Contador 12 shows 8; with Contador 21 the label is hidden.
     * Coloured counters run green for 1 to 16, yellow for 17 to 25 and red for 26 to 30.
     */
    private void ponerColorAlContador() {
        if(bJuegoAutomatico && bballstostop) {
            if ((ballstostop - Contador) > -1) {
                binding.tvMaxBolas.setVisibility(View.VISIBLE);
                binding.tvMaxBolas.setText(String.format(
                        Locale.getDefault(), "%s: %d",
                        getString(R.string.ballstostop),
                        (ballstostop - Contador)));
            } else binding.tvMaxBolas.setVisibility(View.GONE);
        } else binding.tvMaxBolas.setVisibility(View.GONE);
        if(bColorContador) {
            // At zero only the background is cleared; the text colour stays as it was.
            if (Contador == 0) {      //si es 0 no se ve nada
                binding.tvContador.setBackgroundColor(Color.TRANSPARENT);
            } else {
                if (Contador < 17) {    //entre 1 y 16
                    if (!bDefaultColors) {
                        binding.tvContador.setTextColor(color_texto_counter_green);
                        binding.tvContador.setBackgroundColor(color_fondo_counter_green);
                    } else {
                        binding.tvContador.setTextColor(ContextCompat.getColor(this, R.color.default_counter_1a49_color));
                        binding.tvContador.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_1a49_background));
                    }
                } else {
                    if (Contador < 26) {    //entre 17 y 25
                        if (!bDefaultColors) {
                            binding.tvContador.setTextColor(color_texto_counter_yellow);
                            binding.tvContador.setBackgroundColor(color_fondo_counter_yellow);
                        } else {
                            binding.tvContador.setTextColor(ContextCompat.getColor(this, R.color.default_counter_50a74_color));
                            binding.tvContador.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_50a74_background));
                        }
                    } else {    //entre 26 y 30

                        if (!bDefaultColors) {
                            binding.tvContador.setTextColor(color_texto_counter_red);
                            binding.tvContador.setBackgroundColor(color_fondo_counter_red);
                        } else {
                            binding.tvContador.setTextColor(ContextCompat.getColor(this, R.color.default_counter_75a90_color));
                            binding.tvContador.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_75a90_background));
                        }
                    }
                }
            }
        } else binding.tvContador.setBackgroundColor(Color.TRANSPARENT);  //Para resetear si no está seleccionado el colorContador

    }

    /**
     * Queues text after any speech already pending and follows it with 400 ms of silence; the text
     * itself is the utterance id. The listener is replaced on every call, and only the onError
     * overload with an error code shows a toast.
     */
    private void speakOut(String texto) {
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

            @Override
            public void onStart(String s) {
                runOnUiThread(() -> {
                });
            }

            @Override
            public void onDone(String s) {
                runOnUiThread(() -> {
                });
            }

            @Override
            public void onError(String s, int i) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Error ", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onError(String s) {
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, texto);
        tts.speak(texto, TextToSpeech.QUEUE_ADD, bundle, texto);
        tts.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, null);
    }

    /**
     * On success, reads the voice options again from row 1, because this callback can arrive
     * before or after leerConfiguracion, then applies them through compruebaTTS.
     */
    @Override
    public void onInit(int status) {
        if(status == TextToSpeech.SUCCESS) {
            bttsInit=true;
            SQLiteDatabase qbdd = new BingorsDatabaseHelper(this).getReadableDatabase();
            try (Cursor c = qbdd.rawQuery("select * from bingo30 where " + BaseColumns._ID + "=1", null)) {
                c.moveToFirst();
                bdevicelanguage = (c.getInt(c.getColumnIndex("bvozdispositivo")) == 1);
                miPais = c.getString(c.getColumnIndex("pais"));
                miLocal = c.getString(c.getColumnIndex("local"));
                miVoz = c.getString(c.getColumnIndex("voz"));
            }
            qbdd.close();
            compruebaTTS();
        }
        else {
            Toast.makeText(getApplicationContext(), "TextToSpeech Init failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Selects the TTS language. With the device-language option, an unsupported default language
     * falls back to Spanish for es, gl, eu, an and ca, and to US English otherwise, with an alert.
     * With a chosen voice, that voice's language tag is tried first, then the device language,
     * then the same fallback.
     */
    private void compruebaTTS() {
        //Language Device if bdevicelanguage
        if(bdevicelanguage) {
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                String informacion =
                        "TextToSpeech Language " + Locale.getDefault().getDisplayName() + " not supported" + ".\n\n";

                switch (Locale.getDefault().getLanguage()) {
                    case "en":
                        tts.setLanguage(Locale.US);
                        informacion += "TextToSpeech Language now is set to English" + ".";
                        break;
                    case "es":
                    case "gl":
                    case "eu":
                    case "an":
                    case "ca":
                        // Spanish for Spain, built from a three-letter language code, used for the
                        // device languages listed above.
                        Locale locSpanish = new Locale("spa", "ES");
                        tts.setLanguage(locSpanish);
                        informacion += "TextToSpeech Language now is set to Spanish" + ".";
                        break;
                    default:
                        tts.setLanguage(Locale.US);
                        informacion += "TextToSpeech Language now is set to English" + ".";
                        break;
                }

                Utils.mostrarAlertaIdioma(this,informacion, (int)getResources().getDimension(R.dimen.alert_text_size));
            }
        }
        else
        {
            // With no country stored, no language is set at all and the engine keeps its current
            // one.
            if (!TextUtils.isEmpty(miPais)) {
                Locale loc = Locale.forLanguageTag(miLocal);
                int result = tts.setLanguage(loc);

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Locale.getDefault().getDisplayName();

                    //Si el idioma elegido no está disponible se prueba con el del dispositivo
                    int resultDefault = tts.setLanguage(Locale.getDefault());
                    if (resultDefault == TextToSpeech.LANG_MISSING_DATA || resultDefault == TextToSpeech.LANG_NOT_SUPPORTED) {
                        String informacion =
                                "TextToSpeech Language " + Locale.getDefault().getDisplayName() + " not supported" + ".\n\n";

                        switch (Locale.getDefault().getLanguage()) {
                            case "en":
                                tts.setLanguage(Locale.US);
                                informacion += "TextToSpeech Language now is set to English" + ".";
                                break;
                            case "es":
                            case "gl":
                            case "eu":
                            case "an":
                            case "ca":
                                Locale locSpanish = new Locale("spa", "ES");
                                tts.setLanguage(locSpanish);
                                informacion += "TextToSpeech Language now is set to Spanish" + ".";
                                break;
                            default:
                                tts.setLanguage(Locale.US);
                                informacion += "TextToSpeech Language now is set to English" + ".";
                                break;
                        }

                        Utils.mostrarAlertaIdioma(this,informacion, (int)getResources().getDimension(R.dimen.alert_text_size));

                    }

                } else {
                    // A named voice is applied only when its own language is supported: high
                    // quality, latency 1 and no network required.
                    Voice voice = new Voice(miVoz, loc, Voice.QUALITY_HIGH, 1, false, null);
                    tts.setVoice(voice);
                    Log.i("ttsob","voz asignada");
                }
            }
        }
    }

    /**
     * Shared handler for the four claim buttons. It freezes drawing and the timer, shows the
     * yes/no panel with the right text, then starts a QR scan and plays the claim sound if
     * enabled. It returns at once while a previous yes/no is still resuming play.
     */
    public void procesaBotones() {
        if (!bAcabadoCorrectoNO) return;
        if (!bAcabadoCorrectoSI) return;

        // All claims are closed during the check; lineabingoCorrectoSI and lineabingoCorrectoNO
        // open them again as appropriate.
        binding.buttonLinea30.setEnabled(false);
        binding.buttonColumna30.setEnabled(false);
        binding.buttonDiagonal30.setEnabled(false);
        binding.buttonBingo30.setEnabled(false);
        bSacarBolaEnable = false;

        //poner el texto
        if (botonPulsado.equals("linea")) {
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_linea));
        }
        if (botonPulsado.equals("diagonal")) {
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_diagonal));
        }
        if (botonPulsado.equals("columna")) {
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_columna));
        }
        if (botonPulsado.equals("bingo")) {
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_bingo));
        }
        //pasar los layouts
        binding.clCorrecto.setVisibility(View.VISIBLE);
        binding.LinearLayoutLineaBingo.setVisibility(View.INVISIBLE);

        // If automatic play was running, speech stops and the countdown resets, and the tag is set
        // to stopped so the running timer ends.
        if(binding.buttonStartStop.getTag().equals("PararJuego")){
            tts.stop();
            segundosParaMostrar = segundosParaSacarBola-1;
            progresoBarra = maxBarra;
            updateSegundos(0);
            updateBarra(progresoBarra);
            if (t1s) timerHandler.removeCallbacks(timerRunnable1sec);
            else timerHandler.removeCallbacks(timerRunnable);
            bTimerEnMarcha = false;
            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
            binding.buttonStartStop.setTag("PonerEnMarcha");
        }
        // Yes and No stay disabled while the scan and sound are being started, and are enabled
        // again at the end.
        binding.buttonCorrectoSi.setEnabled(false);
        binding.buttonCorrectoNo.setEnabled(false);

        binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
        binding.buttonSacarBola.setEnabled(false);
        binding.buttonStartStop.setEnabled(false);
        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);

        binding.imageButtonStopManual.setEnabled(false);
        binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop_24_grey);

        //hay que mostrar el boton si y no
        if (botonPulsado.equals("linea") && !bHanCantadoLinea) {
            globaltipopremio="linea";
            // The scan runs in another activity; its verdict comes back through
            // ScanQRActivityResultLauncher, which calls the same yes/no handlers as the buttons.
            if(bScanQR) scanQRCode("linea");
            if (bVoz && bSonidosAdicionales) speakOut(sonidolinea);
        }
        if (botonPulsado.equals("diagonal") && !bHanCantadoDiagonal) {
            globaltipopremio="diagonal";
            if(bScanQR) scanQRCode("diagonal");
            if (bVoz && bSonidosAdicionales) speakOut(sonidodiagonal);
        }
        if (botonPulsado.equals("columna") && !bHanCantadoColunma) {
            globaltipopremio="columna";
            if(bScanQR) scanQRCode("columna");
            if (bVoz && bSonidosAdicionales) speakOut(sonidocolumna);
        }
        if (botonPulsado.equals("bingo")) {
            globaltipopremio="bingo";
            if(bScanQR) scanQRCode("bingo");
            if (bVoz && bSonidosAdicionales) speakOut(sonidobingo);
        }

        binding.buttonCorrectoSi.setEnabled(true);
        binding.buttonCorrectoNo.setEnabled(true);
    }

    @SuppressLint("ObsoleteSdkInt")
    private void updateBarra(int progreso) {
        // From API 24 the bar animates to the new value; older versions jump to it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) binding.progressBar.setProgress(progreso,true);
        else binding.progressBar.setProgress(progreso);
    }

    /**
     * The seconds text sits over the bar, so its colour is chosen to contrast with what is behind
     * it: at zero it uses the fill colour when the bar is full and the track colour otherwise.
     */
    private void updateSegundos(int segundos) {
        binding.textViewSegundos.setText(String.format("%s", segundos));
        if (segundos == 0) {
            if(progresoBarra == maxBarra)
                binding.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar));
            else
                binding.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar_bkg));
        }
        else{
            binding.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar));
        }
    }

    /**
     * Releases the TTS engine and the media player before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Clearing the field makes later null checks skip the released player.
            mMediaPlayer = null;
        }

        super.onDestroy();
    }

    /**
     * Null until a load succeeds, and set back to null after the ad is dismissed or fails to show,
     * so a new one can be requested.
     */
    private InterstitialAd interstitialAd;

    /**
     * Requests an interstitial for this screen's ad unit; the callbacks store it or clear it, and
     * InicializaTablero shows it when present.
     */
    public void loadAd() {
        //para abrir un anuncio
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getResources().getString(R.string.ad_unit_id_bingo30), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // SE LE CIERRA AL USUARIO: se pone interstitialAd = null;
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // El anuncio no se ha podido mostrar y se pone interstitialAd = null;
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
     * Opens the scanner with the game, the prize type, the beep option and the drawn numbers in
     * ascending order joined by commas. Example: balls 3, 7 and 12 drawn give "3,7,12" once the
     * trailing comma is removed.
     */
    private void scanQRCode(String tipoPremio) {
        Intent i = new Intent(this, ScanQR.class);
        i.putExtra("BingoRS", "Bingo30");
        i.putExtra("TipoPremio", tipoPremio);
        i.putExtra("beepQR", bBeepQR);
        StringBuilder bolasDadas = new StringBuilder();
        for (int n = 1; n < 31; n++) {
            if (bolas[n].getTag().equals("1")) {
                bolasDadas.append(n).append(",");
            }
        }
        bolasDadas = new StringBuilder(bolasDadas.substring(0, bolasDadas.length() - 1));
        i.putExtra("Bolas", bolasDadas.toString());
        ScanQRActivityResultLauncher.launch(i);
    }

    /**
     * Handles a confirmed claim. For line, diagonal or column, that prize is closed for the rest
     * of the game and play resumes: automatic play restarts after a draw one second later and a
     * timer one second after that, while manual play resumes at once. A confirmed bingo resets the
     * board.
     */
    private void lineabingoCorrectoSI() {
        bAcabadoCorrectoSI = false;
        binding.imageViewQR.setVisibility(View.INVISIBLE);
        if(!botonPulsado.equals("bingo")) {
            //el Texto
            if (bVoz && bSonidosAdicionales) speakOut(sonidocontinuamos);
            while (tts.isSpeaking()) ;

            //para decir por fin que se ha ganado la linea
            if (botonPulsado.equals("linea") && bsejuegalinea && !bHanCantadoLinea) {
                bsejuegalinea = false;
                binding.buttonLinea30.setEnabled(false);
            }
            if (botonPulsado.equals("diagonal") && bsejuegadiagonal && !bHanCantadoDiagonal) {
                bsejuegadiagonal = false;
                binding.buttonDiagonal30.setEnabled(false);
            }
            if (botonPulsado.equals("columna") && bsejuegacolumna && !bHanCantadoColunma) {
                bsejuegacolumna = false;
                binding.buttonColumna30.setEnabled(false);
            }

            binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
            binding.clCorrecto.setVisibility(View.INVISIBLE);
            // The tag is set to running first, so the delayed timer start below goes ahead unless
            // a stop is pressed during the two seconds.
            if(bJuegoAutomatico) {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                binding.buttonStartStop.setTag("PararJuego");
                binding.buttonStartStop.setEnabled(true);
                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                //En 1 segundos empieza el juego.
                new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) { }
                    public void onFinish() {
                        moverNumeros(0);
                        //Para mostrar instantáneamente el tiempo
                        segundosParaMostrar = segundosParaSacarBola-1;
                        updateSegundos(segundosParaMostrar);
                        //iniciar el timer después del retardo de 1000 milisegundos
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            if (binding.buttonStartStop.getTag().equals("PararJuego")) {
                                startTime = System.currentTimeMillis();
                                if(t1s) timerHandler.postDelayed(timerRunnable1sec, 500);
                                else timerHandler.postDelayed(timerRunnable, 1000);
                                bTimerEnMarcha = true;
                            }
                            // Claims are allowed again only once the timer has restarted, so a
                            // claim cannot interrupt play that is half restarted.
                            bAcabadoCorrectoSI = true;
                            binding.buttonLinea30.setEnabled(bsejuegalinea && !bHanCantadoLinea);
                            binding.buttonColumna30.setEnabled(bsejuegacolumna && !bHanCantadoColunma);
                            binding.buttonDiagonal30.setEnabled(bsejuegadiagonal && !bHanCantadoDiagonal);
                            binding.buttonBingo30.setEnabled(Contador > 8);
                        }, 1000);
                    }
                }.start();
            } else {
                bSacarBolaEnable = true;
                bAcabadoCorrectoSI = true;
                binding.buttonSacarBola.setEnabled(true);
                binding.imageButtonStopManual.setEnabled(true);
                binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop24);
                binding.buttonLinea30.setEnabled(bsejuegalinea && !bHanCantadoLinea);
                binding.buttonColumna30.setEnabled(bsejuegacolumna && !bHanCantadoColunma);
                binding.buttonDiagonal30.setEnabled(bsejuegadiagonal && !bHanCantadoDiagonal);
                binding.buttonBingo30.setEnabled(Contador > 8);
            }

        } else {
            //Bingo
            if(!bJuegoAutomatico) {
                bSacarBolaEnable = true;
                binding.buttonSacarBola.setEnabled(true);
            }
            InicializaTablero();
        }
    }

    /**
     * Handles a rejected claim. Prize types stay open and play resumes the same way as after a
     * confirmed line, with claims blocked until the restart is complete.
     */
    private void lineabingoCorrectoNO() {
        bAcabadoCorrectoNO = false;
        binding.imageViewQR.setVisibility(View.INVISIBLE);
        binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
        binding.clCorrecto.setVisibility(View.INVISIBLE); //Están los botones SI y NO
        if(bJuegoAutomatico) {
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
            binding.buttonStartStop.setTag("PararJuego");
            binding.buttonStartStop.setEnabled(true);
            new CountDownTimer(1000, 1000) {
                public void onTick(long millisUntilFinished) { }
                public void onFinish() {
                    moverNumeros(0);
                    //Para mostrar instantáneamente el tiempo
                    segundosParaMostrar = segundosParaSacarBola-1;
                    updateSegundos(segundosParaMostrar);
                    //iniciar el timer después del retardo de 1000 milisegundos
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            if (binding.buttonStartStop.getTag().equals("PararJuego")) {
                                startTime = System.currentTimeMillis();
                                if(t1s) timerHandler.postDelayed(timerRunnable1sec, 500);
                                else timerHandler.postDelayed(timerRunnable, 1000);
                                bTimerEnMarcha = true;
                            }
                            bAcabadoCorrectoNO = true;
                            binding.buttonLinea30.setEnabled(bsejuegalinea && !bHanCantadoLinea);
                            binding.buttonColumna30.setEnabled(bsejuegacolumna && !bHanCantadoColunma);
                            binding.buttonDiagonal30.setEnabled(bsejuegadiagonal && !bHanCantadoDiagonal);
                            binding.buttonBingo30.setEnabled(Contador > 8);
                    }, 1000);
                }
            }.start();
        } else {
            bSacarBolaEnable = true;
            bAcabadoCorrectoNO = true;
            binding.buttonSacarBola.setEnabled(true);
            binding.imageButtonStopManual.setEnabled(true);
            binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop24);
            binding.buttonLinea30.setEnabled(bsejuegalinea && !bHanCantadoLinea);
            binding.buttonColumna30.setEnabled(bsejuegacolumna && !bHanCantadoColunma);
            binding.buttonDiagonal30.setEnabled(bsejuegadiagonal && !bHanCantadoDiagonal);
            binding.buttonBingo30.setEnabled(Contador > 8);
        }
    }

    //Relativo al Binding
    public void findViews(View view) {
        // Walks the layout recursively and stores every leaf TextView whose resource name contains
        // "tvN" at the index given by its displayed number; for example, a cell showing "17"
        // becomes bolas[17] with tag "0". Each recursive call has its own try, so a view with no
        // id or non-numeric text is skipped without stopping its siblings.
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    findViews(vg.getChildAt(i));
                }
            } else {
                if ((view instanceof TextView) && (getResources().getResourceName(view.getId()).contains("tvN"))) {
                    int n = Integer.parseInt(((TextView) view).getText().toString());
                    //bolas es el array de TextView de los números del tablero
                    //aqui se le da valor a bola.
                    bolas[n] = ((TextView) view);
                    bolas[n].setTag("0"); //Ninguno se ha marcado
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The view argument is not used; the call simply draws the given number.
     */
    private void moveNumber(int number, View view) {
        moverNumeros(number);
    }

    /**
     * Stops the countdown and asks for confirmation. "finish" releases the player and closes the
     * activity, while "inicializatablero" and "stop" reset the board. For the exit question, No
     * restarts timerRunnable if play was running; for the other actions, No leaves the timer
     * stopped.
     */
    private void alertaGenerica(
            String mensaje,
    String accion
    ) {
        if(t1s) timerHandler.removeCallbacks(timerRunnable1sec);
        else timerHandler.removeCallbacks(timerRunnable);
        AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
        // This local binding is the dialog title's layout and hides the activity's binding field
        // within this method.
        CustomDialogAlertTitleBinding binding = CustomDialogAlertTitleBinding.inflate(getLayoutInflater());
        if(Utils.isDarkMode(contexto)) binding.tvTitle2.setTextColor(Color.WHITE);
        else binding.tvTitle2.setTextColor(Color.BLACK);
        builder.setCustomTitle(binding.clAlertTitle);
        builder.setMessage(mensaje);
        // The dialog cannot be dismissed by tapping outside it, so one of the two buttons must be
        // chosen.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yes, (dialog1, id) -> {
            if (accion.equals("finish")) {
                if(mMediaPlayer != null) {
                    try {
                        mMediaPlayer.reset();
                        mMediaPlayer.release();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                finish();
            }
            if (accion.equals("inicializatablero")) InicializaTablero();
            if (accion.equals("stop")) InicializaTablero();
        });
        builder.setNegativeButton(getResources().getString(R.string.no), (dialog12, id) -> {
            dialog12.cancel();
            if (accion.equals("finish") && bTimerEnMarcha) {
                startTime = System.currentTimeMillis();
                timerHandler.postDelayed(timerRunnable, 1000);
            }
        });
        AlertDialog dialog = builder.create();
        // On tablets, the message and button text sizes are enlarged once the dialog is shown,
        // because its views exist only after show.
        if (Utils.isTabletvg(contexto)) {
            dialog.setOnShowListener(dialog13 -> {
                // Get the TextView of the dialog's message
                TextView messageTextView = dialog.findViewById(android.R.id.message);
                if (messageTextView != null) {
                    Log.i("message", "NOTNULL");
                    int textSize = (int)getResources().getDimension(R.dimen.alert_text_size);
                    int buttonTextSize = (int)getResources().getDimension(R.dimen.alert_button_text_size);

                    // Set the text size of the dialog's message
                    messageTextView.setTextSize(textSize);
                    // Set the text size of the buttons to a specific value
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(buttonTextSize);
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(buttonTextSize);
                } else {
                    // Handle the case where the message TextView is not found
                    Log.i("message", "NULL");
                }
            });
        }
        dialog.show();
    }
}

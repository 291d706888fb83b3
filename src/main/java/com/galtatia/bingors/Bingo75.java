/*
 * Runs a full-screen, landscape 75-ball bingo caller. Each draw, whether from the manual button,
 * the periodic Handler runnables or a claim verdict that resumes play, goes through moverNumeros.
 * That method tags the ball's TextView "1", animates its colours, announces it by text-to-speech
 * or recorded m4a files, appends it to the scrolling last-numbers strip, advances Contador and
 * decides whether the line/bingo claim button may be enabled. Settings come from row _id=1 of the
 * bingo75 table in leerConfiguracion, which is read again whenever the settings screen returns
 * RESULT_OK. A claim stops the timers and waits for a verdict, given either by the on-screen
 * yes/no buttons or by the QR scan screen's result code; a confirmed bingo resets the board
 * through InicializaTablero.
 */
package com.galtatia.bingors;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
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
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtatia.bingors.databinding.ActivityBingo75v2Binding;
import com.galtatia.bingors.databinding.CustomDialogAlertTitleBinding;
import com.galtatia.bingors.databinding.DialogSelectpatternBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * The activity is its own TextToSpeech.OnInitListener, so onInit runs for every TextToSpeech it
 * creates: the one in onCreate and each replacement built in onResume.
 */
public class Bingo75 extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Patterns loaded once in onCreate. ponPattern(true) picks a random index into this list,
     * which is separate from the lists the selection dialog rebuilds.
     */
    List<Pattern75> Patrones75;
    /**
     * The loaded interstitial, or null. It is cleared when the ad is dismissed or fails to show,
     * and moverNumeros then requests a new one on the next draw.
     */
    private InterstitialAd interstitialAd;
    private ActivityBingo75v2Binding binding;
    /**
     * Offset between the strip's x position and the raw touch x, captured on ACTION_DOWN so that
     * later moves keep the finger at the same point of the strip.
     */
    float dX;
    /**
     * Chooses which runnable every start, stop and removal uses: true means timerRunnable1sec,
     * false means the per-second countdown timerRunnable.
     */
    boolean t1s = false;
    /**
     * The prize being verified, "linea" or "bingo". It is set when a claim is made and passed
     * again when the QR icon is tapped to rescan.
     */
    String globaltipopremio = "";
    /**
     * Position of the current pattern in the list, used to scroll the selection dialog to it.
     */
    int patternListPosition = 0;

    @SuppressLint("ClickableViewAccessibility")
    final TextView[] bolas = new TextView[76];
    /**
     * Pattern grid cells indexed 1 to 25, row by row. Cell 13 is the centre square, which is
     * always painted with the centre colour and never counted.
     */
    final TextView[] pattern = new TextView[26];
    private int miPattern = 0;
    /**
     * Number of marked pattern cells, leaving out the centre. The bingo claim becomes available
     * only once Contador reaches this value.
     */
    private int numeroMinimoBolasBingo = 0;
    /**
     * Balls drawn so far in this game, from 0 to 75. Several branches treat 0 as "not started" and
     * 75 as "finished".
     */
    public int Contador = 0;
    /**
     * True once a line has been confirmed, and always true in bingo-only mode. It makes the claim
     * button ask for bingo instead of a line.
     */
    public boolean bHanCantadoLinea = false;
    boolean bJuegoSoloBingo = false;
    /**
     * The periodic runnables re-post themselves only while this is true, so clearing it together
     * with removeCallbacks stops automatic drawing.
     */
    public boolean bTimerEnMarcha = false;

    /**
     * Set in onPause. The start button then skips the opening phrase once, because the game is
     * being resumed and not started.
     */
    public boolean bHemosPasadoPorOnPause = false;
    /**
     * Set when the QR scan screen returns, so onResume shows the pause icon. Each draw clears it.
     */
    public boolean bHemosPasadoPorEscaneo = false;
    public boolean bAdShowed = false;
    /**
     * bScanQR sends claims through the ScanQR screen; bBeepQR is passed to that screen as an
     * extra.
     */
    boolean bScanQR = false;
    boolean bBeepQR = false;
    public long startTime = 0;
    /**
     * Total pixel width the last-numbers strip has been shifted left. It is also the left bound
     * for dragging the strip by hand.
     */
    float desp_x = 0;
    /**
     * Character index in the visible strip's text where the next scroll chunk starts. It grows by
     * the number of characters scrolled on each overflow.
     */
    int contadorScroll = 0;
    public int Delay;
    /**
     * Each strip entry is exactly six characters wide: " - N42" for two-digit numbers and " -  B7"
     * (two spaces) for one-digit numbers. Scrolling by six characters therefore removes exactly
     * one entry.
     */
    int numeroCaracteresScroll = 6;
    int longitudUltimosNumeros = 0;
    /**
     * Voice options read from settings. bCantarDe1en1 also speaks the digits one by one,
     * bCantarLetraBingo lengthens the manual re-enable delay, and bRepetirNumero repeats letter
     * and number.
     */
    boolean bVoz = false, bSonidosAdicionales = false, bCantarDe1en1 = false, bCantarLetraBingo = false, bRepetirNumero = false;
    boolean bColorContador = false;
    boolean bEfectosVisualesTexto = false, bEfectosVisualesFondo = false, bEfectosVisualesTextoTodos = false, bEfectosVisualesFondoTodos = false;
    /**
     * Effects on the B-I-N-G-O header letter of the drawn ball's column, again split between the
     * classic and the all-numbers panel.
     */
    boolean bEfectosBingoTexto = false, bEfectosBingoFondo = false, bEfectosBingoTextoTodos = false, bEfectosBingoFondoTodos = false;
    /**
     * Counter direction: true shows balls drawn ("12 / 75"), false shows balls left ("63 / 75").
     */
    boolean bContadorCreciente = true;
    public Context contexto;
    /**
     * Automatic mode draws on a timer through the start/stop button. Manual mode draws one ball
     * per press of the draw button.
     */
    boolean bJuegoAutomatico = false;
    boolean bMostrarSegundos = false;
    /**
     * Cleared when a claim is made so the pending re-enable posted by the draw button does not
     * turn that button back on during verification.
     */
    boolean bSacarBolaEnable = true;
    /**
     * Working copy of the visible strip's text with the new entry appended, built in moverNumeros.
     */
    String cadenaNumeros;
    /**
     * Counts scroll steps starting at 1. On the step equal to nLoopInt, caracteresextra extra
     * characters are dropped so the heading text scrolls away cleanly.
     */
    int mLoop = 1;
    int nLoopInt = 0;
    int caracteresextra = 0;
    /**
     * Duration in milliseconds of the background animation for a newly called number. Un-calling
     * uses a random 1000 to 1999 ms instead.
     */
    int duracionAnimacion = 900;
    /**
     * Bound to the main looper, so both draw runnables run on the UI thread and can touch views
     * directly.
     */
    Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * True when the board shows all 75 numbers and marks the called ones. False for the classic
     * panel, where uncalled numbers are painted in their background colour and so are invisible.
     */
    boolean bAllNumbersPanel = false;

    /**
     * When true, every configurable colour is replaced with the app's colour resources after
     * settings are read.
     */
    boolean bDefaultColors = true;
    /**
     * Bold for called numbers on the classic panel (bNegrita) and on the all-numbers panel
     * (bNegritaAll).
     */
    boolean bNegrita = false;
    boolean bNegritaAll = true;

    /**
     * The counter's text colours as first inflated. A new game restores them after
     * ponerColorAlContador has recoloured the counter.
     */
    ColorStateList oldColors;

    /**
     * Colour fields are loaded from the settings row in leerConfiguracion and then overwritten by
     * resource defaults when bDefaultColors is set. Names ending in "all" belong to the
     * all-numbers panel.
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
    /**
     * Counter band colours: green below 40 balls, yellow from 40 to 59, red from 60.
     */
    int color_texto_counter_green = 0;
    int color_fondo_counter_green = 0;
    int color_texto_counter_yellow = 0;
    int color_fondo_counter_yellow = 0;
    int color_texto_counter_red = 0;
    int color_fondo_counter_red = 0;
    int color_fondo_pattern_free = 0;
    int color_fondo_pattern_marked = 0;
    int color_fondo_pattern_center = 0;
    int color_fondo_pattern_panel = 0;
    int color_progressbar = 0;
    int color_progressbar_bkg = 0;

    /**
     * Helper and database opened in onCreate, closed and reopened by the pattern dialog, and
     * closed in onDestroy.
     */
    private SQLiteDatabase db;
    private BingorsDatabaseHelper bingorsDatabaseHelper;
    /**
     * SQL id of the pattern last chosen in the dialog.
     */
    private int mSQL_ID = 0;

    /**
     * Seconds between automatic draws, from the seek-bar setting, with 3 used when the setting is
     * 0.
     */
    int segundosParaSacarBola = 0;
    /**
     * Seconds left until the next draw as shown in textViewSegundos. timerRunnable counts it down.
     */
    int segundosParaMostrar = 0;
    /**
     * The progress bar's maximum is the interval minus one. For a 5-second interval it runs 4, 3,
     * 2, 1, 0 and then wraps back to 4.
     */
    int maxBarra = 0;
    int progresoBarra = 0;
    /**
     * Raw interval in seconds from the settings column positionSeekBar.
     */
    int segundostimer;
    /**
     * False while a claim verdict is being applied and play resumes. Every branch that would
     * enable the claim button checks it first, so the button cannot be pressed again in that
     * window.
     */
    boolean bcorrectofinalizado = true;

    /**
     * Created only when a recorded voice is in use. It plays the letter file and then the number
     * file for each call.
     */
    MediaPlayer mMediaPlayer;
    /**
     * Phrases spoken through text-to-speech at start, on a line claim, on a bingo claim and on
     * resuming after a confirmed line.
     */
    String sonidobingo, sonidolinea, sonidoempezamos, sonidocontinuamos;

    /**
     * Set in onInit. leerConfiguracion re-applies the language only after this, since TextToSpeech
     * cannot take a language before initialisation.
     */
    boolean bttsInit = false;
    private TextToSpeech tts;
    /**
     * True uses the device locale for speech. False uses the saved locale tag (miLocal) and voice
     * name (miVoz), provided miPais is not empty.
     */
    boolean bdevicelanguage = true;
    String miPais, miLocal, miVoz;

    /**
     * Portuguese-locale options that relabel the columns A, J, U, D, E instead of B, I, N, G, O:
     * the first for the classic panel, the second for the all-numbers panel.
     */
    boolean bUsarAjudeClasico = false;
    boolean bUsarAjudeTodos = false;

    /*VOZ COMPILADA*/
    String numerosGrabados;
    /**
     * Comma-separated flags from the voces table, split into arrays. The numbers array is indexed
     * by ball number, and a "1" means a recording for that number exists.
     */
    String[] anumerosGrabados;
    /**
     * Letter recording flags indexed by column 1 to 5. Index 0 is read whenever the drawn letter
     * belongs to the other alphabet.
     */
    String[] aletrasGrabadasAjude;
    String[] aletrasGrabadasBingo;
    String letrasGrabadasAjude;
    String letrasGrabadasBingo;
    /**
     * Folder name of the recorded voice under the app's files directory in "voces", and also the
     * key for its row in the voces table.
     */
    String nombreVozGrabada = "";
    Boolean busarvozgrabada = true;

    /**
     * listPatterns75 feeds the dialog's adapter and its positions. listPatterns75v2 is a second
     * copy handed to PatternAdapter.filter as the search source.
     */
    public List<Pattern75> listPatterns75;
    public List<Pattern75> listPatterns75v2;
    public PatternAdapter PatternAdapterRecycler;

    /**
     * The current pattern as 25 comma-separated one-character flags. The centre flag sits at
     * character 24 because flag k is at position 2k, so flag 12 is at 24.
     */
    String stringPatternActual;
    /**
     * Holds a list index, not an SQL id: ponPattern stores the random index here and uses it to
     * avoid picking the same pattern twice in a row.
     */
    int sqlidPatternActual;

    /**
     * Computed from the voice options in leerConfiguracion: a base of 4 seconds plus 3, 2 and 1
     * for repeat, digit-by-digit and letter.
     */
    int desfaseSegundos;
    /**
     * When bballstostop is on in automatic mode, play pauses automatically after this many balls.
     */
    int ballstostop;
    boolean bballstostop;

    /**
     * Fast draw loop: draws a ball every 500 ms, without counting down, for as long as
     * bTimerEnMarcha stays true.
     */
    Runnable timerRunnable1sec = new Runnable() {
        @Override
        public void run() {
            // Passing 0 is safe only in automatic mode, where moverNumeros replaces the argument
            // with a random uncalled ball.
            moverNumeros(0);
            if (bTimerEnMarcha) {
                timerHandler.postDelayed(this, 500);
            }
        }
    };
    /**
     * Ticks once a second, lowering both the shown seconds and the bar. With a 5-second interval
     * (maxBarra 4), the first interval after start runs 3, 2, 1, 0 and then draws; after that the
     * seconds reset to 5 and the bar wraps from -1 to 4, so later draws come every 5 ticks.
     */
    Runnable timerRunnable = new Runnable() {
        public void run() {
            segundosParaMostrar = segundosParaMostrar - 1;
            updateSegundos(segundosParaMostrar);
            progresoBarra = progresoBarra - 1;
            updateBarra(progresoBarra);
            // The bar reaches -1 one tick after the draw and is put back to full. That keeps its
            // cycle aligned with the seconds that restarted at the full interval.
            if (progresoBarra == -1) {
                progresoBarra = maxBarra;
                updateBarra(progresoBarra);
            }
            // When the countdown reaches zero, show 0, reload the interval, draw the next ball and
            // stamp the start time.
            if (segundosParaMostrar == 0) {
                updateSegundos(segundosParaMostrar);
                segundosParaMostrar = segundosParaSacarBola;
                moverNumeros(0);
                startTime = System.currentTimeMillis();
            }
            // Re-posting only while running means pause, claim and onPause need only clear the
            // flag and remove callbacks.
            if (bTimerEnMarcha) {
                timerHandler.postDelayed(this, 1000);
            }
        }

    };

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole session, since an automatic game can run without any
        // touch.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = ActivityBingo75v2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /**
         * Open Fullscreen Activity
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            //noinspection deprecation
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        // Ads are set up only when Utils.leerDevice returns 0. The same check controls reloading
        // in moverNumeros and showing in InicializaTablero.
        if (Utils.leerDevice(this) == 0) {
            MobileAds.initialize(this, initializationStatus -> {
            });

            loadAd();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Objects.requireNonNull(getSupportActionBar()).hide();

        // Asks for the Google text-to-speech engine by package name; onInit of this activity
        // receives the result.
        tts = new TextToSpeech(this, this, "com.google.android.tts");

        // The stop button stays grey and disabled until moverNumeros draws the first ball.
        binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop_24_grey);
        binding.imageButtonStop.setEnabled(false);

        // findViews fills bolas[1..75] by parsing each tvN view's text as its number. It must run
        // before leerConfiguracion, which repaints all 75 balls and reads their tags.
        bolas[0] = binding.tvN1;
        findViews(binding.MainLayout);

        leerConfiguracion();

        // The pattern cells must be collected before ponPattern paints them a few steps later.
        findViews(binding.tableLayoutPattern);

        // The current count goes to the settings screen. A RESULT_OK return re-reads settings and
        // repaints the current pattern without choosing a new one.
        binding.imageViewSettings.setOnClickListener(v -> {
            Intent i = new Intent(Bingo75.this, SettingsActivity.class);
            i.putExtra("BingoRS", "Bingo75");
            i.putExtra("Contador", Contador);
            SettingsActivityResultLauncher.launch(i);
        });

        binding.buttonNuevaPartida.setOnClickListener(v -> {
            // Confirmation is asked only for an unfinished game. After all 75 balls the board
            // resets immediately.
            if( Contador != 75) {
                alertaGenerica(getResources().getString(R.string.newgamequestion), "inicializatablero");
            } else {
                InicializaTablero();
            }
        });

        binding.imageButtonStop.setOnClickListener(v -> alertaGenerica(getResources().getString(R.string.newgamequestion), "stop"));
        contexto = this;

        binding.buttonCambiarPattern.setOnClickListener(v -> selectPattern());
        // Manual draw. The button disables itself and re-enables after a delay long enough for the
        // announcement, so balls cannot be drawn over the voice.
        binding.buttonSacarBola.setOnClickListener(v -> {
            int delay = 1000, numero = 0;
            binding.buttonCambiarPattern.setEnabled(false);
            v.setEnabled(false);
            // getNumeroacantar returns an uncalled ball, so the caller needs no duplicate check.
            numero = getNumeroacantar();
            if (bVoz) {
                // Before the first ball the opening phrase is queued. The loop then spins on the
                // main thread until the engine reports it has stopped speaking, so the number
                // follows the phrase.
                if (Contador == 0 && bSonidosAdicionales) {
                    speakOut(sonidoempezamos);
                    while (tts.isSpeaking()) {
                    }
                }
                // Re-enable delay in milliseconds. For ball 42 with repeat and letter on and
                // digit-by-digit off, it is 3000 + 3000 + 1000 = 7000; for ball 7 with the same
                // options, 3000 + 2000 + 1000 = 6000.
                if (Contador > 0) {
                    if (numero <= 9) {
                        delay = 3000 + (bRepetirNumero ? 2000 : 0) + (bCantarLetraBingo ? 1000 : 0);
                    } else {
                        delay = 3000 + (bRepetirNumero ? 3000 : 0) + (bCantarLetraBingo ? 1000 : 0) + (bCantarDe1en1 ? 2000 : 0);
                    }
                } else {
                    // Before the first ball the base is 2000 instead of 3000. Without voice the
                    // delay stays at its initial 1000 ms.
                    delay = 2000 + (bRepetirNumero ? 2000 : 0) + (bCantarDe1en1 ? 2000 : 0) + (bCantarLetraBingo ? 1000 : 0);
                }
            }
            final int finalDelay = delay;
            v.postDelayed(() -> {
                // A claim made within the delay clears bSacarBolaEnable, so the button stays
                // disabled until the verdict.
                if(bSacarBolaEnable) {
                    v.setEnabled(true);
                }
            }, finalDelay);
            moverNumeros(numero);
        });

        // Claim button. It stops any automatic drawing, disables every control except the verdict
        // buttons, and decides whether the claim is a line or a bingo.
        binding.buttonLineaBingo.setOnClickListener(v -> {
            binding.LinearLayoutCorrecto.setVisibility(View.VISIBLE);
            binding.buttonLineaBingo.setEnabled(false);
            binding.LinearLayoutLineaBingo.setVisibility(View.INVISIBLE);

            bSacarBolaEnable = false;

            // Cuts off any announcement still playing so the claim phrase is heard at once.
            tts.stop();
            if (t1s) {
                timerHandler.removeCallbacks(timerRunnable1sec);
            } else {
                timerHandler.removeCallbacks(timerRunnable);
            }
            bTimerEnMarcha = false;
            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
            // Resetting the tag means a later press of start/stop is treated as "start" and not
            // "stop".
            binding.buttonStartStop.setTag("PonerEnMarcha");
            progresoBarra = maxBarra;
            updateSegundos(0);
            updateBarra(progresoBarra);
            segundosParaMostrar = segundosParaSacarBola;
            // Verdict buttons stay disabled while the claim is announced and the scan screen is
            // launched, then are enabled at the end of this handler.
            binding.buttonCorrectoSi.setEnabled(false);
            binding.buttonCorrectoNo.setEnabled(false);
            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
            binding.buttonSacarBola.setEnabled(false);
            binding.buttonStartStop.setEnabled(false);
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);
            binding.imageButtonStop.setEnabled(false);
            binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop_24_grey);
            // In bingo-only mode every claim is a bingo. The bingo phrase is spoken only when
            // bHanCantadoLinea is set, which onCreate and InicializaTablero both ensure in this
            // mode.
            if (bJuegoSoloBingo) {
                globaltipopremio = "bingo";
                if (bScanQR) {
                    scanQRCode("bingo");
                }
                if (bVoz && bSonidosAdicionales && bHanCantadoLinea) {
                    speakOut(sonidobingo);
                }
            } else {
                // Otherwise the first claim of a game is a line. Once a line has been confirmed,
                // every claim is a bingo.
                if (bHanCantadoLinea) {
                    globaltipopremio = "bingo";
                    if (bScanQR) {
                        scanQRCode("bingo");
                    }
                    if (bVoz && bSonidosAdicionales) {
                        speakOut(sonidobingo);
                    }
                } else {
                    globaltipopremio = "linea";
                    if (bScanQR) {
                        scanQRCode("linea");
                    }
                    if (bVoz && bSonidosAdicionales) {
                        speakOut(sonidolinea);
                    }
                }
            }
            binding.buttonCorrectoSi.setEnabled(true);
            binding.buttonCorrectoNo.setEnabled(true);
        });

        binding.buttonCorrectoSi.setOnClickListener(v -> lineabingoCorrectoSI());

        binding.buttonCorrectoNo.setOnClickListener(v -> lineabingoCorrectoNO());

        // The tag on the start/stop button is its state: "PonerEnMarcha" means the next press
        // starts, "PararJuego" means the next press pauses.
        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
        binding.buttonStartStop.setTag("PonerEnMarcha");

        binding.buttonStartStop.setOnClickListener(v -> {
            // The button and the settings icon stay unclickable until the start sequence or the
            // pause countdown finishes, so quick repeated presses cannot post the runnable twice.
            v.setClickable(false);
            binding.imageViewSettings.setClickable(false);
            // After an interstitial, the onPause flag comes from the ad and not from the user
            // leaving, so it is cleared and the opening phrase can play.
            if(bAdShowed) {
                bHemosPasadoPorOnPause = false;
            }
            if (!binding.buttonStartStop.getTag().toString().equals("PararJuego")) {
                binding.buttonCambiarPattern.setEnabled(false);
                if (!bHemosPasadoPorOnPause) {
                    // The opening phrase is spoken only when starting a fresh game. Resuming after
                    // onPause skips it once and clears the flag.
                    if (Contador == 0 && bVoz && bSonidosAdicionales) {
                        speakOut(sonidoempezamos);
                        while (tts.isSpeaking()) {

                        }
                    }
                } else {
                    bHemosPasadoPorOnPause = false;
                }
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey);
                binding.buttonStartStop.setTag("PararJuego");
                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
                // Start sequence: after 1 s the first ball is drawn and the countdown shows the
                // interval minus one; 1 s later the periodic runnable is posted. For a 5-second
                // interval the screen shows 4 right after the first ball.
                new CountDownTimer(1000, 1000) {
                    @SuppressLint("SetTextI18n")
                    public void onFinish() {
                        moverNumeros(0);
                        segundosParaMostrar = segundosParaSacarBola - 1;
                        updateSegundos(segundosParaMostrar);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            // Posts the runnable only if the user has not paused during these two
                            // seconds and no runnable is already running, so only one draw loop
                            // exists at a time.
                            if (binding.buttonStartStop.getTag().equals("PararJuego") && !bTimerEnMarcha) {
                                startTime = System.currentTimeMillis();
                                if (t1s) {
                                    timerHandler.postDelayed(timerRunnable1sec, 500);
                                } else {
                                    timerHandler.postDelayed(timerRunnable, 1000);
                                }
                                bTimerEnMarcha = true;
                                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                            }
                            v.setClickable(true);
                            binding.imageViewSettings.setClickable(true);
                        }, 1000);
                    }
                    public void onTick(long millisUntilFinished) {
                    }
                }.start();
            } else {
                // Pause branch: stop the runnable, put the countdown and bar back to full, and
                // unlock the button after 500 ms.
                if (t1s) {
                    timerHandler.removeCallbacks(timerRunnable1sec);
                } else {
                    timerHandler.removeCallbacks(timerRunnable);
                }
                bTimerEnMarcha = false;
                progresoBarra = maxBarra;
                segundosParaMostrar = segundosParaSacarBola;
                updateSegundos(0);
                updateBarra(progresoBarra);
                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                new CountDownTimer(500, 500) {
                    public void onFinish() {
                        v.setClickable(true);
                        binding.imageViewSettings.setClickable(true);
                    }
                    public void onTick(long millisUntilFinished) {
                    }
                }.start();
                // Both branches restore the play icon. The new-game button appears only when at
                // least one ball has been drawn.
                if (Contador == 0) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    binding.buttonStartStop.setTag("PonerEnMarcha");
                } else {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    binding.buttonStartStop.setTag("PonerEnMarcha");
                    binding.buttonNuevaPartida.setVisibility(View.VISIBLE);
                }
            }
        });

        // Lets the user rescan for the same prize, using the type stored at claim time.
        binding.imageViewQR.setOnClickListener(v -> scanQRCode(globaltipopremio));

        // Drag-to-scroll for the last-numbers strip. It works only while automatic drawing is
        // stopped and consumes the touch in that case too.
        binding.tvUltimosNumeros.setOnTouchListener((view, event) -> {
            if(bTimerEnMarcha) {
                return true;
            }
            int maxwidth;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dX = view.getX() - event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The new x is clamped to the range from -desp_x to 0. With desp_x 120 and a
                    // touch giving -150, the strip is set to -120; a touch giving +10 snaps it to
                    // 0.
                    int posicionToque = Math.round(event.getRawX() + dX);
                    maxwidth = -Math.round(desp_x);
                    if (posicionToque > 0) {
                        view.setX(0);
                    } else {
                        if (posicionToque < maxwidth) {
                            view.setX(maxwidth);
                        } else {
                            view.animate().x(event.getRawX() + dX).setDuration(0).start();
                        }
                    }
                    break;
                default:
                    return false;
            }
            return true;
        });

        // Derives the scroll counters from the heading. With a 12-character heading, the string
        // with " -" is 14 long and position is 14, giving nLoopInt 2 and caracteresextra 2. The
        // second overflow scroll then drops 8 characters instead of 6.
        String cadenaultimosnumeros = getResources().getString(R.string.lastnumbers) + " -";
        longitudUltimosNumeros = cadenaultimosnumeros.length();
        int position = (cadenaultimosnumeros.indexOf("-")+1);
        nLoopInt = longitudUltimosNumeros / numeroCaracteresScroll;
        caracteresextra = position-(nLoopInt*numeroCaracteresScroll);

        bingorsDatabaseHelper = new BingorsDatabaseHelper(this);
        // The database and helper stay open for the activity's lifetime and are closed in
        // onDestroy.
        db = bingorsDatabaseHelper.getReadableDatabase();

        Patrones75 = bingorsDatabaseHelper.getAllPatterns();

        // The first pattern is chosen at random, with a different index from the initial value 0.
        ponPattern(true);

        binding.buttonLineaBingo.setEnabled(false);

        // In bingo-only mode the claim is relabelled and the line flag is preset, so the first
        // claim counts as a bingo.
        if (bJuegoSoloBingo) {
            binding.buttonLineaBingo.setText(R.string.settings_bingo);
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_bingo));
            bHanCantadoLinea = true;
        } else {
            binding.buttonLineaBingo.setText(R.string.settings_line);
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_linea));
        }

        // Captured here, before any ball is drawn, so InicializaTablero can put the counter back
        // to its inflated colours.
        oldColors = binding.tvContador.getTextColors();
        // Back press does not leave directly. It asks for confirmation through alertaGenerica with
        // the "finish" action.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                alertaGenerica(getResources().getString(R.string.wanttoexit75), "finish");
            }
        });
    }

    /**
     * Sets the draw delay to 1000 ms and the called-number animation to 500 ms; the view argument
     * is not read.
     */
    private void restoreDefaultSpeed(View view) {
            Delay = 1000;
            duracionAnimacion = 500;
    }

    /**
     * Draws a fixed sequence of 42 balls through moverNumeros in the listed order. In automatic
     * mode each of these draws is replaced by a random uncalled ball.
     */
    private void sacarNumerosFijos(View v) {
        String cadenaJugada = "2,3,4,5,7,8,10,12,13,15,19,20,24,25,27,28,31,32,33,34,37,38,39,41,46,47,48,49,50,52,55,58,60,61,63,64,69,70,71,72,73,74";

        String[] arrayJugada = cadenaJugada.split(",");
        for (String s : arrayJugada) {
            moverNumeros(Integer.parseInt(s));
        }
    }

    /**
     * Rejection sampling: keeps drawing from 1 to 75 until it finds a ball whose tag is not "1".
     * At least one ball must still be uncalled, otherwise the loop never ends.
     */
    private int getNumeroacantar() {
        int numero = 0;
        boolean bNumeroValido = false;
        do {
            Random rand = new Random();
            int randomNum = rand.nextInt(75) + 1;
            if(!bolas[randomNum].getTag().equals("1")) {
                numero = randomNum;
                bNumeroValido = true;
            }
        }while (!bNumeroValido);
        return numero;
    }

    /**
     * Resets everything for a new game: ball tags and colours, claim state, counter, strip scroll,
     * pattern, timers and the countdown display. It may also show an interstitial or create the
     * purchase check.
     */
    private void InicializaTablero() {
        int i;
        bTimerEnMarcha = false;
        bHemosPasadoPorEscaneo = false;
        bcorrectofinalizado = true;
        binding.imageViewSettings.setClickable(true);
        for (i = 1; i < 76; i++) {
            // Only balls that were called are animated back. Every tag is then reset, including
            // uncalled ones.
            if (bolas[i].getTag().equals("1")) {
                TxtColorAnim(bolas[i], false);
                BKColorAnim(bolas[i], false);
            }
            bolas[i].setTag("0");
        }

        binding.textViewCorrecto.setText(getResources().getString(R.string.correct_linea));
        binding.buttonLineaBingo.setEnabled(false);
        binding.buttonStartStop.setEnabled(true);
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

        if (bJuegoSoloBingo) {
            binding.buttonLineaBingo.setText(getResources().getString(R.string.settings_bingo));
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_bingo));
            bHanCantadoLinea = true;
        } else {
            binding.buttonLineaBingo.setText(getResources().getString(R.string.settings_line));
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_linea));
            bHanCantadoLinea = false;
        }
        binding.tvUltimosNumeros.setText(getResources().getString(R.string.lastnumbers));
        binding.tvUltimosNumerosBK.setText(getResources().getString(R.string.lastnumbers));
        // The counter restarts at "0 / 75" or "75 / 75" depending on its direction.
        if (bContadorCreciente) {
            binding.tvContador.setText( " 0 / 75 ");
        } else {
            binding.tvContador.setText(" 75 / 75 ");
        }
        binding.tvContador.setTextColor(oldColors);
        binding.tvContador.setBackgroundColor(Color.TRANSPARENT);
        Contador = 0;
        // With auto-stop on, the remaining count shows the full limit again.
        if (bJuegoAutomatico && bballstostop) {
            binding.tvMaxBolas.setVisibility(View.VISIBLE);
            binding.tvMaxBolas.setText(String.format(Locale.getDefault(), "%s: %d", Bingo75.this.getString(R.string.ballstostop), ballstostop - Contador));
        }

        bTimerEnMarcha = false;
        bHemosPasadoPorOnPause = false;
        binding.tvBola.setText("00");
        // Scroll state returns to its start values, and the strip animates back to translation 0
        // over one second.
        desp_x = 0;
        contadorScroll = 0;
        mLoop =1;

        ObjectAnimator moveAnimation = ObjectAnimator.ofFloat(binding.tvUltimosNumeros, "translationX", -desp_x);
        moveAnimation.setDuration(1000);
        moveAnimation.start();

        binding.buttonStartStop.setEnabled(true);
        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
        binding.buttonStartStop.setTag("PonerEnMarcha");
        binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
        // A new game always gets a new random pattern, which enables the pattern button again.
        ponPattern(true);
        binding.buttonCambiarPattern.setEnabled(true);

        // nextInt(10) + 1 gives 1 to 10, so only a 10 creates the purchase check, a one-in-ten
        // chance per new game.
        int numero = new Random().nextInt(10) + 1;
        if (numero > 9) {
            ChkInAppPurchase chk = new ChkInAppPurchase(this, "Bingo75");
        }

        if (Utils.leerDevice(this) == 0) {
            // Values 7 to 10 show the interstitial, about 40 percent of new games, but only if one
            // has already loaded.
            numero = new Random().nextInt(10) + 1;
            if (numero > 6) {
                if (interstitialAd != null) {
                    interstitialAd.show(Bingo75.this);
                    bAdShowed = true;
                } else {
                    bAdShowed = false;
                }
            }
        }
        // Any pending draw runnable is removed so no ball lands on the fresh board.
        if (t1s) {
            timerHandler.removeCallbacks(timerRunnable1sec);
        } else {
            timerHandler.removeCallbacks(timerRunnable);
        }
        Log.i("notfin","updatebarra");
        progresoBarra = maxBarra;
        segundosParaMostrar = segundosParaSacarBola;
        updateSegundos(0);
        updateBarra(progresoBarra);
    }

    /**
     * Animates a view's text colour over a random 1000 to 1999 ms. With llamada true it fades a
     * called number in from its background colour, or gives a header letter a colour change. With
     * false it fades a number back to its uncalled look.
     */
    private void TxtColorAnim (final TextView view,Boolean llamada) {
        int colorfrom, colorto,random_duration = new Random().nextInt(1000) + 1000;
        if (llamada) {
            // isDigitsOnly separates ball cells, which hold digits, from the header letters, which
            // take the letter branch.
            if (TextUtils.isDigitsOnly(view.getText().toString())) {//es un número
                if (!bAllNumbersPanel) {
                    view.setBackgroundColor(color_fondo_called);
                    colorfrom = color_fondo_called;
                    colorto = color_texto_called;
                } else {
                    view.setBackgroundColor(color_fondo_all_called);
                    colorfrom = color_fondo_all_called;
                    colorto = color_texto_all_called;
                }
            } else { //es una letra
                // Header letters always end on the letra_B colour and start from their column's
                // background colour. A letter outside both alphabets starts from 0, which is
                // transparent.
                colorto = ContextCompat.getColor(this, R.color.letra_B);//valor por defecto
                switch (view.getText().toString()) {
                    case "B":
                    case "A":
                        colorfrom = ContextCompat.getColor(this, R.color.letraB_background);
                        break;
                    case "I":
                    case "J":
                        colorfrom = ContextCompat.getColor(this, R.color.letraI_background);
                        break;
                    case "N":
                    case "U":
                        colorfrom = ContextCompat.getColor(this, R.color.letraN_background);
                        break;
                    case "G":
                    case "D":
                        colorfrom = ContextCompat.getColor(this, R.color.letraG_background);
                        break;
                    case "O":
                    case "E":
                        colorfrom = ContextCompat.getColor(this, R.color.letraO_background);
                        break;
                    default:
                        colorfrom = 0;
                        break;
                }
            }
        } else {
            // Un-calling on the classic panel fades the text into the uncalled background, so the
            // number disappears.
            if (!bAllNumbersPanel) {
                colorfrom =color_texto_called;
                colorto = color_fondo_no_called;
            } else {
                // On the all-numbers panel, un-calling also restores normal weight and the smaller
                // uncalled text size.
                view.setTypeface(null, Typeface.NORMAL);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_all_75));
                colorfrom =color_texto_all_called;
                colorto = color_texto_all_no_called;
            }
        }
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), colorfrom, colorto);
        colorAnim.setDuration(random_duration);
        colorAnim.addUpdateListener(animation -> view.setTextColor((int) animation.getAnimatedValue()));
        colorAnim.start();
    }

    /**
     * Animates a number's background colour. Calling uses duracionAnimacion; un-calling uses a
     * random 1000 to 1999 ms, like the text fade.
     */
    private void BKColorAnim (TextView view,Boolean llamada) {
        int colorfrom, colorto, random_duration = duracionAnimacion;
        if (llamada) {
            if (!bAllNumbersPanel) {
                colorfrom = color_texto_called;
                colorto = color_fondo_called;
            } else {
                colorfrom = color_fondo_all_no_called;
                colorto = color_fondo_all_called;
            }

        } else {
            if (!bAllNumbersPanel) {
                colorfrom = color_fondo_called;
                colorto = color_fondo_no_called;
            } else {
                colorfrom = color_fondo_all_called;
                colorto = color_fondo_all_no_called;
            }
            random_duration = new Random().nextInt(1000) + 1000;
        }

        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), colorfrom, colorto);
        colorAnim.setDuration(random_duration);
        colorAnim.addUpdateListener(animation -> view.setBackgroundColor((int) animation.getAnimatedValue()));
        colorAnim.start();
    }

    /**
     * Flashes a header letter's background from blue to its column colour, over duracionAnimacion
     * milliseconds.
     */
    private void BKColorAnimLetrasBingo (TextView view) {
        int colorfrom, colorto, random_duration = duracionAnimacion;

        colorfrom = Color.BLUE;
        switch (view.getText().toString()) {
            case "B":
            case "A":
                colorto = ContextCompat.getColor(this, R.color.letraB_background);
                break;
            case "I":
            case "J":
                colorto = ContextCompat.getColor(this, R.color.letraI_background);
                break;
            case "N":
            case "U":
                colorto = ContextCompat.getColor(this, R.color.letraN_background);
                break;
            case "G":
            case "D":
                colorto = ContextCompat.getColor(this, R.color.letraG_background);
                break;
            case "O":
            case "E":
                colorto = ContextCompat.getColor(this, R.color.letraO_background);
                break;
            default:
                colorto = 0;
                break;
        }
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), colorfrom, colorto);
        colorAnim.setDuration(random_duration);
        colorAnim.addUpdateListener(animation -> view.setBackgroundColor((int) animation.getAnimatedValue()));
        colorAnim.start();
    }

    /**
     * Maps a ball number to its column by range: 1-15, 16-30, 31-45, 46-60 and 61-75. It returns
     * the header's current text, so 42 gives "N", or "U" when the Portuguese A-J-U-D-E labels are
     * on.
     */
    private String devolverLetraInt(int cual) {
        String letra;
        if (cual < 16) {
            letra = binding.textViewB.getText().toString();
        } else {
            if (cual < 31) {
                letra = binding.textViewI.getText().toString();
            } else {
                if (cual < 46) {
                    letra = binding.textViewN.getText().toString();
                } else {
                    if (cual < 61) {
                        letra = binding.textViewG.getText().toString();
                    } else {
                        letra = binding.textViewO.getText().toString();
                    }
                }
            }
        }
        return letra;
    }

    @SuppressLint("MissingPermission")
    private void moverNumeros(int cual) {
        bHemosPasadoPorEscaneo = false;
        final int[] random;
        // If the previous interstitial was shown or failed, a new one is requested here so one may
        // be ready by the next new game.
        if (Utils.leerDevice(this) == 0) {
            if (this.interstitialAd == null) {
                loadAd();
            }
        }
        // Automatic draws pick their own uncalled ball. Because the game stops at 75 balls, an
        // uncalled ball is always available here.
        if (bJuegoAutomatico) {
            Random r = new Random();
            int randomNum;
            do {
                randomNum = r.nextInt(75) + 1;
            } while (bolas[randomNum].getTag().equals("1"));
            cual = randomNum;
        }

        // A one-element array holds the chosen number. Later lambdas copy it into final locals
        // before use.
        random = new int[]{cual};

        // The tag is set first, because scanning, resetting, repainting and the random draws all
        // use it to tell called balls from the rest.
        bolas[random[0]].setTag("1");

        ponerColorNumero(bolas[random[0]]);

        // Column header effects use the all-numbers flags or the classic flags depending on the
        // panel. Both alphabets are listed in each case.
        if (bAllNumbersPanel) {

            if (bEfectosBingoTextoTodos) {
                String letraGrupo = devolverLetraInt(random[0]);
                switch (letraGrupo) {
                    case "B":
                    case "A":
                        TxtColorAnim(binding.textViewB, true);
                        break;
                    case "I":
                    case "J":
                        TxtColorAnim(binding.textViewI, true);
                        break;
                    case "N":
                    case "U":
                        TxtColorAnim(binding.textViewN, true);
                        break;
                    case "G":
                    case "D":
                        TxtColorAnim(binding.textViewG, true);
                        break;
                    case "O":
                    case "E":
                        TxtColorAnim(binding.textViewO, true);
                        break;
                }
            }
            if (bEfectosBingoFondoTodos) {
                String letraGrupo = devolverLetraInt(random[0]);
                switch (letraGrupo) {
                    case "B":
                    case "A":
                        BKColorAnimLetrasBingo(binding.textViewB);
                        break;
                    case "I":
                    case "J":
                        BKColorAnimLetrasBingo(binding.textViewI);
                        break;
                    case "N":
                    case "U":
                        BKColorAnimLetrasBingo(binding.textViewN);
                        break;
                    case "G":
                    case "D":
                        BKColorAnimLetrasBingo(binding.textViewG);
                        break;
                    case "O":
                    case "E":
                        BKColorAnimLetrasBingo(binding.textViewO);
                        break;
                }
            }

        } else {
            if (bEfectosBingoTexto) {
                String letraGrupo = devolverLetraInt(random[0]);
                switch (letraGrupo) {
                    case "B":
                    case "A":
                        TxtColorAnim(binding.textViewB, true);
                        break;
                    case "I":
                    case "J":
                        TxtColorAnim(binding.textViewI, true);
                        break;
                    case "N":
                    case "U":
                        TxtColorAnim(binding.textViewN, true);
                        break;
                    case "G":
                    case "D":
                        TxtColorAnim(binding.textViewG, true);
                        break;
                    case "O":
                    case "E":
                        TxtColorAnim(binding.textViewO, true);
                        break;
                }
            }
            if (bEfectosBingoFondo) {
                String letraGrupo = devolverLetraInt(random[0]);
                switch (letraGrupo) {
                    case "B":
                    case "A":
                        BKColorAnimLetrasBingo(binding.textViewB);
                        break;
                    case "I":
                    case "J":
                        BKColorAnimLetrasBingo(binding.textViewI);
                        break;
                    case "N":
                    case "U":
                        BKColorAnimLetrasBingo(binding.textViewN);
                        break;
                    case "G":
                    case "D":
                        BKColorAnimLetrasBingo(binding.textViewG);
                        break;
                    case "O":
                    case "E":
                        BKColorAnimLetrasBingo(binding.textViewO);
                        break;
                }
            }
        }
        // col indexes the B-I-N-G-O letters and colAjude the A-J-U-D-E letters, both from 1 to 5;
        // the other index stays 0. For "N", col is 3 and colAjude is 0, so aletrasGrabadasBingo[3]
        // and aletrasGrabadasAjude[0] are both checked.
        if (bVoz) {
            final int finalRandom = random[0];
            String letra = devolverLetraInt(finalRandom);
            int col = 0;
            if (letra.equals("B")) {
                col = 1;
            }
            if (letra.equals("I")) {
                col = 2;
            }
            if (letra.equals("N")) {
                col = 3;
            }
            if (letra.equals("G")) {
                col = 4;
            }
            if (letra.equals("O")) {
                col = 5;
            }

            int colAjude = 0;
            if (letra.equals("A")) {
                colAjude = 1;
            }
            if (letra.equals("J")) {
                colAjude = 2;
            }
            if (letra.equals("U")) {
                colAjude = 3;
            }
            if (letra.equals("D")) {
                colAjude = 4;
            }
            if (letra.equals("E")) {
                colAjude = 5;
            }

            Boolean tieneGrabacion = false;
            if (busarvozgrabada) {
                if (aletrasGrabadasBingo[col].equals("1")) {
                    tieneGrabacion = true;
                }
                if (aletrasGrabadasAjude[colAjude].equals("1")) {
                    tieneGrabacion = true;
                }
            }
            // Plays <files>/voces/<voice>/<letter>.m4a and, when it completes, chains to
            // cantarunnumero for the number. An IOException from the source or from prepare is
            // rethrown unchecked.
            if (busarvozgrabada && tieneGrabacion) {
                mMediaPlayer.reset();

                String ruta = this.getApplicationContext().getFilesDir().getPath();
                String nombrefichero = letra + ".m4a";
                ruta += "/voces/" + nombreVozGrabada + "/" + nombrefichero;
                try {
                    mMediaPlayer.setDataSource(ruta);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

                try {
                    mMediaPlayer.prepare();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                mMediaPlayer.start();
                final int numeroacantar = random[0];
                mMediaPlayer.setOnCompletionListener(mp -> {
                    cantarunnumero(numeroacantar);
                });
            } else {
                // Text-to-speech path. The letter is queued and the listener set by
                // ttsspeakOutLetra speaks the number when the letter finishes.
                ttsspeakOutLetra(devolverLetraInt(random[0]), random[0]);
            }
        }

        // The big ball shows the bare number. The strip entry adds the column letter and keeps the
        // six-character width, for example " -  B7" or " - N42".
        binding.tvBola.setText(Integer.toString(random[0]));
        String cadenaultimosnumeros = binding.tvUltimosNumerosBK.getText().toString();
        String cadenanuevonumero = ((random[0]<10) ? " -  " : " - ") + devolverLetraInt(random[0]) + random[0];
        cadenaultimosnumeros += cadenanuevonumero;
        cadenaNumeros = binding.tvUltimosNumeros.getText().toString();
        cadenaNumeros += cadenanuevonumero;
        // tvUltimosNumerosBK holds only what should be visible. When its new text reaches 90
        // percent of the view width, its leading characters are dropped and the full strip slides
        // left by the width of the characters scrolled away.
        if(isTooLarge(binding.tvUltimosNumerosBK, cadenaultimosnumeros)) {
            cadenaultimosnumeros = (mLoop==nLoopInt)?cadenaultimosnumeros.substring(numeroCaracteresScroll + caracteresextra):cadenaultimosnumeros.substring(numeroCaracteresScroll);
            binding.tvUltimosNumerosBK.setText(cadenaultimosnumeros);
            binding.tvUltimosNumeros.setText(cadenaNumeros);
            Paint paint = new Paint(binding.tvUltimosNumeros.getPaint());
            // Measures, in the strip's own paint, the chunk of 6 characters (6 + caracteresextra
            // on step nLoopInt) that starts at contadorScroll. That pixel width is added to the
            // total shift.
            float desp_x_aux = paint.measureText(binding.tvUltimosNumeros.getText().toString().substring(contadorScroll,contadorScroll+numeroCaracteresScroll+((mLoop==nLoopInt)?caracteresextra:0)));
            desp_x += desp_x_aux;
            ObjectAnimator moveAnimation = ObjectAnimator.ofFloat(binding.tvUltimosNumeros, "translationX", -desp_x);
            moveAnimation.setDuration(1000);
            moveAnimation.start();

            contadorScroll += (numeroCaracteresScroll + ((mLoop==nLoopInt)?caracteresextra:0));
            mLoop++;
        } else {
            binding.tvUltimosNumeros.setText(cadenaNumeros);
            binding.tvUltimosNumerosBK.setText(cadenaultimosnumeros);
        }

        // The counter advances only after the strip is updated. Everything below relies on the new
        // value, including the first-ball and last-ball checks.
        Contador++;

        if (bContadorCreciente) {
            binding.tvContador.setText(String.format("%s%s", String.format(Locale.getDefault(), "%d", Contador), " / 75"));
        } else {
            binding.tvContador.setText(String.format("%s%s", String.format(Locale.getDefault(), "%d", 75 - Contador), " / 75"));
        }

        ponerColorAlContador();

        // A line claim becomes possible from the fourth ball, if no line has been confirmed and no
        // verdict is pending.
        if (Contador > 3 && !bHanCantadoLinea) {
            if (!bJuegoSoloBingo) {
                if (bcorrectofinalizado) {
                    binding.buttonLineaBingo.setEnabled(true);
                }
            }
        }

        // A bingo claim needs at least as many balls as marked pattern cells. Outside bingo-only
        // mode the button must also already show the bingo label.
        if (bJuegoSoloBingo) {
            if (Contador >= numeroMinimoBolasBingo) {
                if (bcorrectofinalizado) {
                    binding.buttonLineaBingo.setEnabled(true);
                }
            }
        } else {
            if (Contador >= numeroMinimoBolasBingo && binding.buttonLineaBingo.getText().toString().equals(getResources().getString(R.string.settings_bingo))) {
                if (bcorrectofinalizado) {
                    binding.buttonLineaBingo.setEnabled(true);
                }
            }
        }

        // The first ball enables the stop button; until then there is nothing to stop.
        if (Contador == 1) { //Ponemos botón stop en activo si es la primera bola cantada
            binding.imageButtonStop.setEnabled(true);
            binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop24);
        }

        // All 75 balls drawn: automatic drawing ends, the draw and claim controls are hidden, and
        // the new-game button appears.
        if (Contador == 75) {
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

        // Auto-stop simulates a press of start/stop. The tag is "PararJuego" while running, so the
        // press takes the pause branch.
        if ((bJuegoAutomatico) && (bballstostop) && (Contador == ballstostop)) {
            binding.buttonStartStop.performClick();
        }
    }

    /**
     * Repaints every ball from its tag with the current colours and sizes, then recolours the
     * strip, the big ball, the panel rows, the settings icon and the progress bar. It is used
     * after settings change.
     */
    private void ponerColor_UI() {
        for (int i = 1; i < 76; i++) {
            if (!bAllNumbersPanel) {
                bolas[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_75));
                bolas[i].setTypeface(null, Typeface.NORMAL);
                if (bolas[i].getTag().equals("0")) {
                    // On the classic panel uncalled numbers get text and background in the same
                    // colour, which hides them.
                    bolas[i].setTextColor(color_fondo_no_called);
                    bolas[i].setBackgroundColor(color_fondo_no_called);
                } else {
                    bolas[i].setTextColor(color_texto_called);
                    bolas[i].setBackgroundColor(color_fondo_called);
                    if (bNegrita) {
                        bolas[i].setTypeface(null, Typeface.BOLD);
                    } else {
                        bolas[i].setTypeface(null, Typeface.NORMAL);
                    }
                }
            } else {
                if (bolas[i].getTag().equals("0")) {
                    bolas[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_all_75));
                    bolas[i].setTypeface(null, Typeface.NORMAL);
                    bolas[i].setTextColor(color_texto_all_no_called);
                    bolas[i].setBackgroundColor(color_fondo_all_no_called);
                } else {
                    if (bNegritaAll)
                        bolas[i].setTypeface(null, Typeface.BOLD);
                    else
                        bolas[i].setTypeface(null, Typeface.NORMAL);

                    bolas[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_all_called_75));
                    bolas[i].setTextColor(color_texto_all_called);
                    bolas[i].setBackgroundColor(color_fondo_all_called);
                }
            }
        }
        binding.tvUltimosNumeros.setTextColor(color_texto_last);
        binding.tvUltimosNumeros.setBackgroundColor(color_fondo_last);
        binding.tvBola.setTextColor(color_texto_ball);
        binding.tvBola.setBackgroundColor(color_fondo_ball);
        if (!bAllNumbersPanel) {
            binding.clR1.setBackgroundColor(color_fondo_panel);
            binding.clR2.setBackgroundColor(color_fondo_panel);
            binding.clR3.setBackgroundColor(color_fondo_panel);
            binding.clR4.setBackgroundColor(color_fondo_panel);
            binding.clR5.setBackgroundColor(color_fondo_panel);
        } else {
            binding.clR1.setBackgroundColor(color_fondo_panel_todos);
            binding.clR2.setBackgroundColor(color_fondo_panel_todos);
            binding.clR3.setBackgroundColor(color_fondo_panel_todos);
            binding.clR4.setBackgroundColor(color_fondo_panel_todos);
            binding.clR5.setBackgroundColor(color_fondo_panel_todos);
        }
        // The settings icon and the seconds label take colours from Utils.getContrastColor so they
        // stay readable on the chosen ball and bar colours.
        binding.imageViewSettings.setColorFilter(Utils.getContrastColor(this.color_fondo_ball), PorterDuff.Mode.SRC_IN);

        binding.textViewSegundos.setText("0");
        binding.progressBar.getProgressDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color_progressbar, BlendModeCompat.SRC_ATOP));
        binding.progressBar.setBackgroundColor(color_progressbar_bkg);
        binding.textViewSegundos.setTextColor(Utils.getContrastColor(this.color_progressbar));
    }
    /**
     * Shows the controls for the chosen mode, then restores the claim and verdict state. If a
     * verdict is pending the controls stay disabled; otherwise the claim, start and stop buttons
     * are enabled from Contador and the line flag.
     */
    private void actualizarUIv2(boolean automatico) {
        ponerColor_UI();
        if (automatico) {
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

        // While the verdict panel is visible, drawing stays blocked and only the QR icon's
        // visibility follows the scan setting.
        if (binding.LinearLayoutCorrecto.getVisibility() == View.VISIBLE) {
            if (bScanQR) {
                binding.imageViewQR.setVisibility(View.VISIBLE);
            } else {
                binding.imageViewQR.setVisibility(View.INVISIBLE);
            }

            if (automatico) {
                binding.buttonStartStop.setEnabled(false);
                if(binding.buttonStartStop.getTag().equals("PararJuego")) {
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
            // In bingo-only mode the line flag is forced on, so a settings change into this mode
            // relabels the claim as bingo.
            if (bJuegoSoloBingo) {
                bHanCantadoLinea = true;
                binding.buttonLineaBingo.setText(R.string.settings_bingo);
                binding.textViewCorrecto.setText(R.string.correct_bingo);
                if (Contador >= numeroMinimoBolasBingo) {
                    if (bHanCantadoLinea) {
                        if (bcorrectofinalizado) {
                            binding.buttonLineaBingo.setEnabled(true);
                        }
                    }
                }
            } else {
                // Line claim rule: more than 3 balls, no line yet, and no verdict pending. With 5
                // balls and no line the button is enabled with the line label.
                binding.buttonLineaBingo.setEnabled(Contador > 3 && !bHanCantadoLinea && bcorrectofinalizado);
                if (!bHanCantadoLinea) {
                    binding.buttonLineaBingo.setText(R.string.settings_line);
                    binding.textViewCorrecto.setText(R.string.correct_linea);
                } else {
                    binding.buttonLineaBingo.setText(R.string.settings_bingo);
                    binding.textViewCorrecto.setText(R.string.correct_bingo);
                }
                // Once a line is confirmed and the pattern minimum is reached, the same button is
                // enabled again with the bingo label.
                if (Contador >= numeroMinimoBolasBingo) {
                    if (bHanCantadoLinea) {
                        if (bcorrectofinalizado) {
                            binding.buttonLineaBingo.setEnabled(true);
                            binding.buttonLineaBingo.setText(R.string.settings_bingo);
                            binding.textViewCorrecto.setText(R.string.correct_bingo);
                        }
                    }
                }
            }

            if (automatico) {
                binding.buttonStartStop.setEnabled(true);
                // Before the first ball the pattern may still be changed. After that the pattern
                // button is locked and the icon shows whether drawing is running.
                if (Contador == 0) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                    binding.buttonCambiarPattern.setEnabled(true);
                } else {
                    binding.buttonCambiarPattern.setEnabled(false);
                    if (!bTimerEnMarcha) {
                        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                    } else {
                        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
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
     * Paints a newly called number. Effect flags choose between animated and direct colours,
     * separately for the classic and the all-numbers panel. When neither effect flag is set,
     * called colours are applied at once.
     */
    private void ponerColorNumero(TextView tv) {
        Boolean bAperturaPanel = true;
        if (!bAllNumbersPanel) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_75));
            if (bNegrita) {
                tv.setTypeface(null, Typeface.BOLD);
            } else {
                tv.setTypeface(null, Typeface.NORMAL);
            }
            if (bEfectosVisualesTexto) {
                TxtColorAnim(tv, bAperturaPanel);
            } else {
                tv.setTextColor(color_texto_called);
                tv.setBackgroundColor(color_fondo_called);
            }
            // With the background effect, the text gets its final colour directly and only the
            // background is animated.
            if (bEfectosVisualesFondo) {
                tv.setTextColor(color_texto_called);
                BKColorAnim(tv, bAperturaPanel);
            }
        } else {
            if (bNegritaAll) {
                tv.setTypeface(null, Typeface.BOLD);
            } else {
                tv.setTypeface(null, Typeface.NORMAL);
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size_all_called_75));
            if (bEfectosVisualesTextoTodos) {
                TxtColorAnim(tv, bAperturaPanel);
            } else {
                tv.setTextColor(color_texto_all_called);
                tv.setBackgroundColor(color_fondo_all_called);
            }
            if (bEfectosVisualesFondoTodos) {
                tv.setTextColor(color_texto_all_called);
                BKColorAnim(tv, bAperturaPanel);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void leerConfiguracion() {
        SQLiteDatabase sqlb = new BingorsDatabaseHelper(this).getReadableDatabase();

            try {
                try (Cursor cursorppal = sqlb.rawQuery("select * from bingo75 where _id=1", null)) {
                    // The row is assumed to exist. An empty cursor or an absent column throws
                    // here, and the catch below handles it by using default colours.
                    cursorppal.moveToFirst();
                    int quecolores = cursorppal.getInt(cursorppal.getColumnIndex("bcolorespordefecto"));
                    bDefaultColors = quecolores == 1;

                    int valor = cursorppal.getInt(cursorppal.getColumnIndex("bcolorenelcontador"));
                    bColorContador = (valor == 1);

                    int lanegrita = cursorppal.getInt(cursorppal.getColumnIndex("bnegrita"));
                    bNegrita = (lanegrita == 1);

                    lanegrita = cursorppal.getInt(cursorppal.getColumnIndex("bnegrita_all"));
                    bNegritaAll = (lanegrita == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("btodoslosnumerosenpanel"));
                    bAllNumbersPanel = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("bcantarlosnumeros"));
                    bVoz = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("bsonidosadicionales"));
                    bSonidosAdicionales = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("bcantar1en1"));
                    bCantarDe1en1 = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("bcantarletrabingo"));
                    bCantarLetraBingo = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("brepetirnumero"));
                    bRepetirNumero = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("befectosvisualestexto"));
                    bEfectosVisualesTexto = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("befectosvisualesfondo"));
                    bEfectosVisualesFondo = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("befectosvisualestextotodos"));
                    bEfectosVisualesTextoTodos = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("befectosvisualesfondotodos"));
                    bEfectosVisualesFondoTodos = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("bjuegoautomatico"));
                    bJuegoAutomatico = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("bmostrarsegundos"));
                    bMostrarSegundos = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("bcontadorcreciente"));
                    bContadorCreciente = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("scanqr"));
                    bScanQR = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("bbeepqr"));
                    bBeepQR = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("busarajudeclasico"));
                    bUsarAjudeClasico = (valor == 1);

                    valor = cursorppal.getInt(cursorppal.getColumnIndex("busarajudetodos"));
                    bUsarAjudeTodos = (valor == 1);

                    // Only in a Portuguese locale can the headers switch to A-J-U-D-E; the panel
                    // mode decides which of the two flags applies.
                    if (Locale.getDefault().getLanguage().equals("pt")) {
                        if (bAllNumbersPanel) {
                            if (bUsarAjudeTodos) {
                                binding.textViewB.setText("A");
                                binding.textViewI.setText("J");
                                binding.textViewN.setText("U");
                                binding.textViewG.setText("D");
                                binding.textViewO.setText("E");
                            } else {
                                binding.textViewB.setText("B");
                                binding.textViewI.setText("I");
                                binding.textViewN.setText("N");
                                binding.textViewG.setText("G");
                                binding.textViewO.setText("O");
                            }
                        } else {
                            if (bUsarAjudeClasico) {
                                binding.textViewB.setText("A");
                                binding.textViewI.setText("J");
                                binding.textViewN.setText("U");
                                binding.textViewG.setText("D");
                                binding.textViewO.setText("E");
                            } else {
                                binding.textViewB.setText("B");
                                binding.textViewI.setText("I");
                                binding.textViewN.setText("N");
                                binding.textViewG.setText("G");
                                binding.textViewO.setText("O");
                            }
                        }
                        // Rewrites the letters of entries already in the strip. Everything from
                        // the first "-" has its letters swapped, so "- B5 - N42" becomes "- A5 -
                        // U42", and the heading is prefixed again.
                        int indexDespuesDe = binding.tvUltimosNumeros.getText().toString().indexOf("-");
                        if (indexDespuesDe != -1) {
                            String textoDespuesDe = binding.tvUltimosNumeros.getText().toString().substring(indexDespuesDe);
                            if (bUsarAjudeClasico || bUsarAjudeTodos) {
                                textoDespuesDe = textoDespuesDe.replace("B", "A").replace("I", "J").replace("N", "U").replace("G", "D").replace("O", "E");
                            } else {
                                textoDespuesDe = textoDespuesDe.replace("A", "B").replace("J", "I").replace("U", "N").replace("D", "G").replace("E", "O");
                            }
                            binding.tvUltimosNumeros.setText(String.format(Locale.getDefault(), "%s %s", getString(R.string.lastnumbers), textoDespuesDe));
                            binding.tvUltimosNumerosBK.setText(String.format(Locale.getDefault(), "%s %s", getString(R.string.lastnumbers), textoDespuesDe));
                        }
                    }
                    // Seconds per automatic draw and the auto-stop settings.
                    segundostimer = cursorppal.getInt(cursorppal.getColumnIndex("positionSeekBar"));
                    bballstostop = cursorppal.getInt(cursorppal.getColumnIndex("bballstostop")) == 1;
                    ballstostop = cursorppal.getInt(cursorppal.getColumnIndex("ballstostop"));

                    color_fondo_no_called = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_no_called"));
                    color_texto_called = cursorppal.getInt(cursorppal.getColumnIndex("color_texto_called"));
                    color_fondo_called = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_called"));
                    color_texto_all_no_called = cursorppal.getInt(cursorppal.getColumnIndex("color_texto_all_no_called"));
                    color_fondo_all_no_called = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_all_no_called"));
                    color_texto_all_called = cursorppal.getInt(cursorppal.getColumnIndex("color_texto_all_called"));
                    color_fondo_all_called = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_all_called"));
                    color_fondo_panel = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_panel"));
                    color_fondo_panel_todos = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_panel_todos"));
                    color_texto_last = cursorppal.getInt(cursorppal.getColumnIndex("color_texto_last"));
                    color_fondo_last = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_last"));
                    color_texto_ball = cursorppal.getInt(cursorppal.getColumnIndex("color_texto_ball"));
                    color_fondo_ball = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_ball"));
                    color_texto_counter_green = cursorppal.getInt(cursorppal.getColumnIndex("color_texto_counter_green"));
                    color_texto_counter_yellow = cursorppal.getInt(cursorppal.getColumnIndex("color_texto_counter_yellow"));
                    color_texto_counter_red = cursorppal.getInt(cursorppal.getColumnIndex("color_texto_counter_red"));
                    color_fondo_counter_green = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_counter_green"));
                    color_fondo_counter_yellow = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_counter_yellow"));
                    color_fondo_counter_red = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_counter_red"));
                    color_progressbar = cursorppal.getInt(cursorppal.getColumnIndex("color_progressbar"));
                    color_progressbar_bkg = cursorppal.getInt(cursorppal.getColumnIndex("color_progressbar_bkg"));

                    sonidobingo = cursorppal.getString(cursorppal.getColumnIndex("sonidobingo"));
                    sonidolinea = cursorppal.getString(cursorppal.getColumnIndex("sonidolinea"));
                    sonidoempezamos = cursorppal.getString(cursorppal.getColumnIndex("sonidoempezamos"));
                    sonidocontinuamos = cursorppal.getString(cursorppal.getColumnIndex("sonidocontinuamos"));

                    busarvozgrabada = cursorppal.getInt(cursorppal.getColumnIndex("busarvozgrabada")) == 1;
                    nombreVozGrabada = cursorppal.getString(cursorppal.getColumnIndex("vozgrabada"));

                    bdevicelanguage = cursorppal.getInt(cursorppal.getColumnIndex("bvozdispositivo")) == 1;
                    miPais = cursorppal.getString(cursorppal.getColumnIndex("pais"));
                    miLocal = cursorppal.getString(cursorppal.getColumnIndex("local"));
                    miVoz = cursorppal.getString(cursorppal.getColumnIndex("voz"));
                    // Applies new voice settings at once if the engine is ready; otherwise onInit
                    // applies them when initialisation completes.
                    if (bttsInit) {
                        compruebaTTS();
                    }

                    // A value of 1 in this column selects bingo-only play, with no line round.
                    bJuegoSoloBingo = cursorppal.getInt(cursorppal.getColumnIndex("bsejuegalinea")) == 1;


                    bEfectosBingoTexto = cursorppal.getInt(cursorppal.getColumnIndex("befectosvisualestextobingo")) == 1;
                    bEfectosBingoFondo = cursorppal.getInt(cursorppal.getColumnIndex("befectosvisualesfondobingo")) == 1;
                    bEfectosBingoTextoTodos = cursorppal.getInt(cursorppal.getColumnIndex("befectosvisualestextobingotodos")) == 1;
                    bEfectosBingoFondoTodos = cursorppal.getInt(cursorppal.getColumnIndex("befectosvisualesfondobingotodos")) == 1;

                    color_fondo_pattern_free = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_pattern_free"));
                    color_fondo_pattern_marked = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_pattern_marked"));
                    color_fondo_pattern_center = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_pattern_center"));
                    color_fondo_pattern_panel = cursorppal.getInt(cursorppal.getColumnIndex("color_fondo_pattern_panel"));
                }
            } catch (Exception ignored) {
                bDefaultColors = true;
            }
        // Defaults replace the colours read above, including the pattern colours, and fix the bold
        // settings.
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
            color_fondo_pattern_free = ContextCompat.getColor(this, R.color.default_pattern_free);
            color_fondo_pattern_marked = ContextCompat.getColor(this, R.color.default_pattern_marked);
            color_fondo_pattern_center = ContextCompat.getColor(this, R.color.default_pattern_center);
            color_fondo_pattern_panel = ContextCompat.getColor(this, R.color.default_pattern_panel);
            color_progressbar = ContextCompat.getColor(this, R.color.default_progressbar);
            color_progressbar_bkg = ContextCompat.getColor(this, R.color.default_progressbar_bkg);

            bNegrita = false;
            bNegritaAll = true;
            // Counter colours come from a coloured set or a plain set depending on the
            // counter-colour option.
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

        // At the start or end of a game no line has been confirmed. actualizarUIv2 sets the flag
        // again for bingo-only mode.
        if (Contador == 0 || Contador == 75) {
            bHanCantadoLinea = false;
        }

        if (bContadorCreciente) {
            binding.tvContador.setText(String.format("%s%s", String.format(Locale.getDefault(), "%d", Contador), " / 75"));
        } else {
            binding.tvContador.setText(String.format("%s%s", String.format(Locale.getDefault(), "%d", 75 - Contador), " / 75"));
        }
        // Voice-dependent offset in seconds: 4 with no voice options, up to 4 + 3 + 2 + 1 = 10
        // with repeat, digits and letter all on.
        desfaseSegundos = 4;
        if (bVoz) {
            if (bRepetirNumero) {
                desfaseSegundos += 3;
            }
            if (bCantarDe1en1) {
                desfaseSegundos += 2;
            }
            if (bCantarLetraBingo) {
                desfaseSegundos += 1;
            }
        }
        // A stored 0 means 3 seconds. For 5 seconds: Delay 5000, countdown 5, bar maximum 4.
        if (segundostimer == 0) {
            segundostimer = 3;
        }
        Delay = segundostimer * 1000;
        segundosParaMostrar = segundostimer;
        segundosParaSacarBola = segundostimer;
        maxBarra = segundostimer - 1;
        progresoBarra = maxBarra;

        binding.progressBar.setMax(maxBarra);
        binding.progressBar.setProgress(progresoBarra);
        // A finished game keeps its end-of-game layout instead of having draw controls restored.
        if ( Contador != 75 ){
            actualizarUIv2(bJuegoAutomatico);
        }
        // Loads the recorded voice's comma-separated flags for the voice named in settings. Any
        // failure, such as no matching row, switches recorded voice off for this session.
        if (busarvozgrabada) {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            try (Cursor cursorvoz = sqlb.rawQuery("select * from voces where tipobingo='all' and nombrevoz=?", new String[]{nombreVozGrabada})) {
                cursorvoz.moveToFirst();
                numerosGrabados = cursorvoz.getString(cursorvoz.getColumnIndex("numerosgrabados"));
                letrasGrabadasBingo = cursorvoz.getString(cursorvoz.getColumnIndex("letrasgrabadasbingo"));
                letrasGrabadasAjude = cursorvoz.getString(cursorvoz.getColumnIndex("letrasgrabadasajude"));
                anumerosGrabados = numerosGrabados.split(",");
                aletrasGrabadasBingo = letrasGrabadasBingo.split(",");
                aletrasGrabadasAjude = letrasGrabadasAjude.split(",");
            } catch (Exception e) {
                System.out.println("Error " + e.getMessage());
                busarvozgrabada = false;
            }
        } else {
            // Without a recorded voice the player is released and set to null.
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        sqlb.close();
    }

    /**
     * True when the measured width of newText reaches 90 percent of the view's measured width; for
     * a 1000 px view the threshold is 900 px.
     */
    private boolean isTooLarge(TextView text, String newText)
    {
        float textWidth = text.getPaint().measureText(newText);
        return (textWidth >= (text.getMeasuredWidth() - (text.getMeasuredWidth()*10.0F)/100.0F)) ;
    }

    @Override
    public void onResume() {
        super.onResume();
        progresoBarra = maxBarra;
        segundosParaMostrar = segundosParaSacarBola;
        updateSegundos(0);
        updateBarra(progresoBarra);
        if (binding.LinearLayoutCorrecto.getVisibility() == View.VISIBLE) {
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey); //Botón start/stop
        } else {
            if (Contador == 0) {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
            } else {
                if (!bHemosPasadoPorOnPause || Contador == 0 || bHemosPasadoPorEscaneo) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                } else {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24);
                }
            }
            if(bHemosPasadoPorEscaneo) {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
            }
        }
        binding.imageViewSettings.setClickable(true);
        // The engine is shut down and rebuilt on every resume, and the new instance's onInit
        // applies the language again.
        if (tts !=null){
            tts.stop();
            tts.shutdown();
            tts = new TextToSpeech(this, this,"com.google.android.tts");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        tts.stop();
        if (t1s) {
            timerHandler.removeCallbacks(timerRunnable1sec);
        } else {
            timerHandler.removeCallbacks(timerRunnable);
        }
        if( Contador != 75) {
            binding.buttonStartStop.setTag("PonerEnMarcha");
        }
        bTimerEnMarcha = false;
        bHemosPasadoPorOnPause = true;
    }

    /**
     * Paints the pattern grid and counts marked cells into numeroMinimoBolasBingo. With bAleatorio
     * true it first picks a random pattern whose index differs from the current one, so the list
     * must hold at least two patterns for the loop to end.
     */
    private void ponPattern(boolean bAleatorio) {
        int i = 0;
        numeroMinimoBolasBingo = 0;
        if (bAleatorio) {
            //Cargar Patrón
            Random rand2 = new Random();
            do {
                miPattern = rand2.nextInt(Patrones75.size());
            } while (sqlidPatternActual == miPattern);
            if (miPattern < 0) {
                miPattern = 0;
            }
            if (miPattern > Patrones75.size()) {
                miPattern = Patrones75.size() - 1;
            }
            sqlidPatternActual = miPattern;
            stringPatternActual = Patrones75.get(sqlidPatternActual).getPattern();
            patternListPosition = sqlidPatternActual;

            //Borramos la variable pattern de la posición que no tiene nada. Así nos evitamos la primera casilla gris.
        }
        // Sets the centre flag (character 24, the 13th flag) to 0, so the centre square is never
        // counted toward the bingo minimum.
        stringPatternActual = stringPatternActual.substring(0, 24) + "0" + stringPatternActual.substring(25);

        String[] arrayJugada = stringPatternActual.split(",");

        // The centre cell always gets the centre colour and is skipped in the loop below.
        if (bDefaultColors) {
            binding.tableLayoutPattern.setBackgroundColor(ContextCompat.getColor(this.contexto, R.color.default_pattern_panel));
            pattern[13].setBackgroundColor(ContextCompat.getColor(this.contexto, R.color.default_pattern_center));
        } else {
            binding.tableLayoutPattern.setBackgroundColor(color_fondo_pattern_panel);
            pattern[13].setBackgroundColor(color_fondo_pattern_center);
        }
        // arrayJugada[i] is cell i + 1. A pattern marking the whole top row plus the centre counts
        // 5, so bingo is allowed from the fifth ball.
        for (i = 0; i < 25; i++) {
            if (i + 1 != 13) {
                if (arrayJugada[i].equals("1")) {
                    if (bDefaultColors) {
                        pattern[i + 1].setBackgroundColor(ContextCompat.getColor(this.contexto, R.color.default_pattern_marked));
                    } else {
                        pattern[i + 1].setBackgroundColor(color_fondo_pattern_marked);
                    }
                    numeroMinimoBolasBingo++;
                } else {
                    if (bDefaultColors) {
                        pattern[i + 1].setBackgroundColor(ContextCompat.getColor(this.contexto, R.color.default_pattern_free));
                    } else {
                        pattern[i + 1].setBackgroundColor(color_fondo_pattern_free);
                    }
                }
            }
        }
    }

    /**
     * Updates the remaining-balls label for auto-stop, for example 30 minus 12 drawn shows 18, and
     * hides it once the limit has passed. It then colours the counter by band: 1-39, 40-59 and 60
     * or more.
     */
    private void ponerColorAlContador() {
        if(bJuegoAutomatico && bballstostop) {
            if (ballstostop - Contador > -1) {
                binding.tvMaxBolas.setVisibility(View.VISIBLE);
                binding.tvMaxBolas.setText(String.format(Locale.getDefault(), "%s: %d", Bingo75.this.getString(R.string.ballstostop), ballstostop - Contador));
            } else {
                binding.tvMaxBolas.setVisibility(View.GONE);
            }
        } else {
            binding.tvMaxBolas.setVisibility(View.GONE);
        }
        if (bColorContador) {
            if (Contador == 0) {
                binding.tvContador.setBackgroundColor(Color.TRANSPARENT);
            } else {
                if (Contador < 40) {
                    if (!bDefaultColors) {
                        binding.tvContador.setTextColor(color_texto_counter_green);
                        binding.tvContador.setBackgroundColor(color_fondo_counter_green);
                    } else {
                        binding.tvContador.setTextColor(ContextCompat.getColor(this, R.color.default_counter_1a49_color));
                        binding.tvContador.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_1a49_background));
                    }
                } else {
                    if (Contador < 60) {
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
                }
            }
        } else {
            binding.tvContador.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Queues text after anything already speaking, followed by 400 ms of silence. Setting this
     * listener replaces the one ttsspeakOutLetra set, so a finished number does not trigger
     * another number.
     */
    private void speakOut(String texto) {
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

            @Override
            public void onStart(String utteranceId) {
                runOnUiThread(() -> {

                });
            }

            @Override
            public void onDone(String utteranceId) {
                runOnUiThread(() -> {

                });
            }

            @Override
            public void onError(String utteranceId) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Error ", Toast.LENGTH_SHORT).show());
            }
        });
        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        tts.speak(texto, TextToSpeech.QUEUE_ADD, null, null);
        tts.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, null);

    }

    /**
     * Queues the column letter and a pause, then sets a listener whose onDone speaks the number.
     * cantarunnumero goes through speakOut, which replaces this listener.
     */
    private void ttsspeakOutLetra(String texto,int numero) {
        tts.speak(texto, TextToSpeech.QUEUE_ADD, null, "utteranceId");
        tts.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, null);

        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart (String utteranceId) {

            }

            @Override
            public void onDone (String utteranceId) {
                cantarunnumero(numero);
            }

            @Override
            public void onError (String utteranceId) {

            }
        });
    }

    @SuppressLint("Range")
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            bttsInit = true;
            SQLiteDatabase sqlb = new BingorsDatabaseHelper(this).getReadableDatabase();
            try (Cursor cursorppal = sqlb.rawQuery("select * from bingo75 where _id=1", null)) {
                cursorppal.moveToFirst();
                bdevicelanguage = cursorppal.getInt(cursorppal.getColumnIndex("bvozdispositivo")) == 1;
                miPais = cursorppal.getString(cursorppal.getColumnIndex("pais"));
                miLocal = cursorppal.getString(cursorppal.getColumnIndex("local"));
                miVoz = cursorppal.getString(cursorppal.getColumnIndex("voz"));
            }
            sqlb.close();
            compruebaTTS();

        } else { //TextToSpeech Init failed
            Toast.makeText(getApplicationContext(), "TextToSpeech Init failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the speech language. The device locale is used when configured; otherwise the saved
     * locale tag is tried, then the device locale. If none is supported it falls back to Spanish
     * for es, an, ca, eu and gl devices, or to US English for others, and shows a warning.
     */
    private void compruebaTTS() {
        int result;
        String language, warning;
        if (bdevicelanguage) {
            result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                language = Locale.getDefault().getDisplayName();
                warning = "TextToSpeech Language " + language + " not supported.\n\n";
                switch (Locale.getDefault().getLanguage()) {
                    case "es", "an", "ca", "eu", "gl" ->//SPANISH
                    {
                        Locale spanish = new Locale("spa", "ES");
                        tts.setLanguage(spanish);
                        warning += "TextToSpeech Language now is set to Spanish.";
                    }
                    default ->//USA English
                    {
                        tts.setLanguage(Locale.US);
                        warning += "TextToSpeech Language now is set to English.";
                    }
                }
                Utils.mostrarAlertaIdioma(this, warning, (int) getResources().getDimension(R.dimen.alert_text_size));
            }
        } else {
            if (!TextUtils.isEmpty(miPais)) {
                Locale locale = Locale.forLanguageTag(miLocal);
                result = tts.setLanguage(locale);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    language = Locale.getDefault().getDisplayName();
                    result = tts.setLanguage(Locale.getDefault());
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        language = Locale.getDefault().getDisplayName();
                        warning = "TextToSpeech Language " + language + " not supported.\n\n";
                        switch (Locale.getDefault().getLanguage()) {
                            case "es", "an", "ca", "eu", "gl" ->//SPANISH
                            {
                                Locale spanish = new Locale("spa", "ES");
                                tts.setLanguage(spanish);
                                warning += "TextToSpeech Language now is set to Spanish.";
                            }
                            default ->//USA English
                            {
                                tts.setLanguage(Locale.US);
                                warning += "TextToSpeech Language now is set to English.";
                            }
                        }
                        Utils.mostrarAlertaIdioma(this, warning, (int) getResources().getDimension(R.dimen.alert_text_size));
                    }
                } else {
                    // The saved locale worked, so the saved voice name is applied with it.
                    @SuppressLint("MissingPermission")
                    Voice voz = new Voice(miVoz, locale, Voice.QUALITY_HIGH, 1, false, null);
                    tts.setVoice(voz);
                }
            }
        }
    }


    /**
     * Requests the interstitial for this screen's ad unit. The ad is kept in the field until it is
     * dismissed or fails to show, and the field is set to null again on a load failure.
     */
    public void loadAd() {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, getResources().getString(R.string.ad_unit_id_bingo75), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    Bingo75.this.interstitialAd = interstitialAd;
                    Bingo75.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Bingo75.this.interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Bingo75.this.interstitialAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadError) {
                    interstitialAd = null;
                }
            });
        }

    @Override
    public void onDestroy() {
        if (tts !=null){
            tts.stop();
            tts.shutdown();
        }
        if (bingorsDatabaseHelper != null) {
            bingorsDatabaseHelper.close();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        super.onDestroy();

    }

    /**
     * Opens the pattern picker. The list can be searched, a tapped pattern is painted at once, and
     * the random button calls ponPattern(true). The helper is reopened so the lists reflect the
     * current database.
     */
    private void selectPattern() {
        Dialog dialog = new Dialog(this);
        DialogSelectpatternBinding binding;
        binding = DialogSelectpatternBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        if (bingorsDatabaseHelper != null) {
            bingorsDatabaseHelper.close();
        }
        bingorsDatabaseHelper = new BingorsDatabaseHelper(this);
        db = bingorsDatabaseHelper.getReadableDatabase();
        binding.rvPatternSelect.setLayoutManager(new LinearLayoutManager(this));

        // Two separate loads: the adapter shows and indexes listPatterns75, while
        // PatternAdapter.filter takes listPatterns75v2 as the search source.
        listPatterns75 = bingorsDatabaseHelper.getAllPatterns();
        listPatterns75v2 = bingorsDatabaseHelper.getAllPatterns();

        PatternAdapterRecycler = new PatternAdapter(this, listPatterns75);

        binding.rvPatternSelect.setAdapter(PatternAdapterRecycler);
        binding.rvPatternSelect.scrollToPosition(patternListPosition);
        binding.searchView2.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                PatternAdapter.filter(text, listPatterns75v2);
                PatternAdapterRecycler.notifyDataSetChanged();
                return true;
            }
            @Override
            public boolean onQueryTextChange(String text) {
                PatternAdapter.filter(text, listPatterns75v2);
                PatternAdapterRecycler.notifyDataSetChanged();
                return true;
            }
        });

        PatternAdapter.setOnItemClickListener(new PatternAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The click position indexes listPatterns75. The chosen pattern's centre is
                // cleared, the other cells are repainted, and the marked ones are recounted for
                // the bingo minimum.
                numeroMinimoBolasBingo = 0;
                mSQL_ID = listPatterns75.get(position).getSQLId();
                patternListPosition = position;
                stringPatternActual = listPatterns75.get(position).getPattern();
                miPattern = mSQL_ID;
                stringPatternActual = stringPatternActual.substring(0, 24) + "0" + stringPatternActual.substring(25);

                String[] arrayJugada = stringPatternActual.split(",");

                for (int i = 0; i < 25; i++) {
                    if (i + 1 != 13) {
                        if (arrayJugada[i].equals("1")) {
                            if (bDefaultColors) {
                                pattern[i + 1].setBackgroundColor(ContextCompat.getColor(contexto, R.color.default_pattern_marked));
                            } else {
                                pattern[i + 1].setBackgroundColor(color_fondo_pattern_marked);
                            }
                            numeroMinimoBolasBingo++;
                        } else {
                            if (bDefaultColors) {
                                pattern[i + 1].setBackgroundColor(ContextCompat.getColor(contexto, R.color.default_pattern_free));
                            } else {
                                pattern[i + 1].setBackgroundColor(color_fondo_pattern_free);
                            }
                        }
                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void onItemLongClick(int position, View v) {

            }
        });
        binding.buttonRandom.setOnClickListener(v -> {
            ponPattern(true);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Uses the animated setProgress on API 24 and above.
     */
    private void updateBarra(int progreso) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(progreso,true);
        } else {
            binding.progressBar.setProgress(progreso);
        }
    }

    /**
     * The seconds label sits over the bar. At 0 it contrasts with the bar colour when the bar is
     * full and with the bar background otherwise.
     */
    private void updateSegundos(int segundos) {
        binding.textViewSegundos.setText(String.format("%s", segundos));
        int color;
        if(segundos == 0) {
            if(progresoBarra == maxBarra) {
                color = Utils.getContrastColor(this.color_progressbar);
            } else {
                color = Utils.getContrastColor(this.color_progressbar_bkg);
            }
            binding.textViewSegundos.setTextColor(color);
        } else {
            binding.textViewSegundos.setTextColor(Utils.getContrastColor(this.color_progressbar));
        }
    }

    /**
     * Scan result codes: RESULT_OK confirms the claim, RESULT_FIRST_USER rejects it, and
     * RESULT_FIRST_USER + 1 shows the QR icon again so the user can rescan. The scan flag is set
     * for onResume in every case.
     */
    ActivityResultLauncher<Intent> ScanQRActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                bHemosPasadoPorEscaneo = true;
                if(result.getResultCode() == Activity.RESULT_OK){
                    lineabingoCorrectoSI();
                }
                if(result.getResultCode() == Activity.RESULT_FIRST_USER){
                    lineabingoCorrectoNO();
                }
                if(result.getResultCode() == Activity.RESULT_FIRST_USER+1){
                    binding.imageViewQR.setVisibility(View.VISIBLE);
                }
            });

    /**
     * Settings saved: reload them and repaint the current pattern string without choosing a new
     * one.
     */
    ActivityResultLauncher<Intent> SettingsActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if(result.getResultCode() == Activity.RESULT_OK){
                    leerConfiguracion();
                    ponPattern(false);
                }
            });

    /**
     * Confirms a claim. A first line (not bingo-only) flips the game to bingo mode and resumes
     * play, restarting automatic drawing after 1 s plus 1 s. A confirmed bingo hides the controls
     * and resets the board for a new game.
     */
    private void lineabingoCorrectoSI() {
        binding.imageViewQR.setVisibility(View.INVISIBLE);
        // Kept false while play resumes so the claim button cannot be enabled until the resume
        // steps have finished.
        bcorrectofinalizado = false;
        if (bJuegoAutomatico) {
            binding.LinearLayoutBotones.setVisibility(View.VISIBLE);
            binding.LinearLayoutCorrecto.setVisibility(View.INVISIBLE);
            binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
            binding.buttonStartStop.setEnabled(true);
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
            binding.buttonStartStop.setTag("PararJuego");
            binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
        } else {
            binding.imageButtonStop.setEnabled(true);
            binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop24);
            binding.LinearLayoutLineaBingo.setVisibility(View.VISIBLE);
            binding.LinearLayoutCorrecto.setVisibility(View.INVISIBLE);
        }
        if (!bHanCantadoLinea && !bJuegoSoloBingo) {
            bHanCantadoLinea = true;
            binding.textViewCorrecto.setText(getResources().getString(R.string.correct_bingo));
            binding.buttonLineaBingo.setText(getResources().getString(R.string.settings_bingo));
            if (bVoz && bSonidosAdicionales && bHanCantadoLinea) {
                speakOut(sonidocontinuamos);
                // Waits on the main thread until the continue phrase has been spoken before play
                // resumes.
                while (tts.isSpeaking()) {
                }
            }
            if (bJuegoAutomatico) {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24);
                binding.buttonStartStop.setTag("PararJuego");
                binding.buttonStartStop.setEnabled(true);
                segundosParaMostrar = segundosParaSacarBola - 1;
                updateSegundos(segundosParaMostrar);
                binding.buttonNuevaPartida.setVisibility(View.INVISIBLE);
                new CountDownTimer(1000, 1000) {
                    @SuppressLint("SetTextI18n")
                    public void onFinish() {
                        moverNumeros(0);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            if (binding.buttonStartStop.getTag().equals("PararJuego")) {
                                startTime = System.currentTimeMillis();
                                if (t1s) {
                                    timerHandler.postDelayed(timerRunnable1sec, 500);
                                } else {
                                    timerHandler.postDelayed(timerRunnable, 1000);
                                }
                                bTimerEnMarcha = true;
                            }
                            // Play has resumed. The bingo claim is enabled only once enough balls
                            // for the pattern have been drawn.
                            bcorrectofinalizado = true;
                            if (Contador >= numeroMinimoBolasBingo) {
                                binding.buttonLineaBingo.setEnabled(true);
                            }
                        }, 1000);
                    }
                    public void onTick(long millisUntilFinished) {
                    }
                }.start();
            } else {
                bcorrectofinalizado = true;
                bSacarBolaEnable = true;
                binding.buttonSacarBola.setEnabled(true);

                binding.imageButtonStop.setEnabled(true);
                if (Contador >= numeroMinimoBolasBingo) {
                    if (binding.buttonLineaBingo.getText().toString().equals(getResources().getString(R.string.settings_bingo))) {
                        if (bcorrectofinalizado) {
                            binding.buttonLineaBingo.setEnabled(true);
                        }
                    }
                }
            }
        } else {
            // Bingo confirmed: the game ends, and InicializaTablero prepares the next board and
            // may show an interstitial.
            binding.LinearLayoutBotones.setVisibility(View.INVISIBLE);
            binding.LinearLayoutCorrecto.setVisibility(View.INVISIBLE);
            binding.buttonNuevaPartida.setVisibility(View.VISIBLE);
            InicializaTablero();
        }
        bSacarBolaEnable = true;
    }

    /**
     * Rejects a claim and resumes: automatic play draws again after 1 s and restarts the runnable
     * 1 s later, while manual play simply re-enables the draw and stop buttons.
     */
    private void lineabingoCorrectoNO() {
        bcorrectofinalizado = false;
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
                @SuppressLint("SetTextI18n")
                public void onFinish() {
                    moverNumeros(0);
                    segundosParaMostrar = segundosParaSacarBola - 1;
                    updateSegundos(segundosParaMostrar);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (binding.buttonStartStop.getTag().equals("PararJuego")) {
                            startTime = System.currentTimeMillis();
                            if (t1s) {
                                timerHandler.postDelayed(timerRunnable1sec, 500);
                            } else {
                                timerHandler.postDelayed(timerRunnable, 1000);
                            }
                            bTimerEnMarcha = true;
                        }
                        binding.buttonLineaBingo.setEnabled(true);
                        bcorrectofinalizado = true;
                    }, 1000);
                }
                public void onTick(long millisUntilFinished) {
                }
            }.start();
        } else {
            binding.buttonSacarBola.setEnabled(true);
            bSacarBolaEnable = true;
            bcorrectofinalizado = true;

            binding.imageButtonStop.setEnabled(true);
            binding.imageButtonStop.setImageResource(R.drawable.ic_baseline_stop24);
            // After a rejected claim, the button comes back under the usual rule: more than 3
            // balls for a line, or the pattern minimum in bingo-only mode.
            if(!bJuegoSoloBingo) {
                if (Contador > 3) {
                    binding.buttonLineaBingo.setEnabled(true);
                }
            } else {
                if (Contador >= numeroMinimoBolasBingo) {
                    binding.buttonLineaBingo.setEnabled(true);
                }
            }
        }
    }

    /**
     * Starts the ScanQR screen with the prize type, the beep option, the called balls in ascending
     * order ("1,5,42") and the current pattern string. At least one ball must be called: with
     * none, the builder is empty and substring(0, -1) throws.
     */
    private void scanQRCode(String tipoPremio) {
        Intent goScanQRCode = new Intent(Bingo75.this, ScanQR.class);
        goScanQRCode.putExtra("BingoRS", "Bingo75");
        goScanQRCode.putExtra("TipoPremio", tipoPremio);
        goScanQRCode.putExtra("beepQR", bBeepQR);
        StringBuilder balls;
        balls = new StringBuilder();
        for (int i = 1; i < 76; i++) {
            if (bolas[i].getTag().equals("1")) {
                balls.append(i).append(",");
            }
        }
        balls = new StringBuilder(balls.substring(0, balls.length() - 1));
        goScanQRCode.putExtra("Bolas", balls.toString());
        goScanQRCode.putExtra("Pattern", stringPatternActual);
        ScanQRActivityResultLauncher.launch(goScanQRCode);
    }

    /**
     * Walks the view tree recursively. Each recursive call has its own try, so a view without an
     * id resource, for which getResourceName throws, is skipped without stopping its siblings.
     */
    public void findViews(View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup cont = (ViewGroup) view;
                int i = 0;
                while (i < cont.getChildCount()) {
                    View child = cont.getChildAt(i);
                    findViews(child);
                    i++;
                }
            } else {
                if (view instanceof TextView) {
                    // Ball cells are found by "tvN" in the resource name and indexed by the number
                    // shown in their text, which must parse as an integer. Their tag starts at
                    // "0".
                    if (getResources().getResourceName(view.getId()).contains("tvN")) {
                        int mnumero = Integer.parseInt(((TextView) view).getText().toString());
                        bolas[mnumero] = (TextView) view;
                        bolas[mnumero].setTag("0");
                    }
                    //Cargamos los TV del patrón en un array
                    if (getResources().getResourceName(view.getId()).contains("tvP")) {
                        // The resource name has the form "package:id/entry". With this package,
                        // "com.galtatia.bingors:id/tvP" is exactly 27 characters, so
                        // substring(27) leaves only the digits after "tvP". For example, tvP13
                        // gives 13. Renaming the package or the ids changes that offset.
                        int mnumero = Integer.parseInt(getResources().getResourceName(view.getId()).substring(27));
                        pattern[mnumero] = (TextView) view;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a specific ball; the view argument is not read.
     */
    private void moverNumeroAlPulsar(int cual, View v) {
        moverNumeros(cual);
    }

    /**
     * Shows a yes/no confirmation for "finish", "inicializatablero" or "stop", after removing any
     * pending draw runnable. Yes exits or resets the board. No restarts timerRunnable only for the
     * exit question and only if drawing was running.
     */
    private void alertaGenerica(String cadena, final String accion) {
        // Use the Builder class for convenient dialog construction
        if (t1s) {
            timerHandler.removeCallbacks(timerRunnable1sec);
        } else {
            timerHandler.removeCallbacks(timerRunnable);
        }

        CustomDialogAlertTitleBinding binding;
        AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
        binding = CustomDialogAlertTitleBinding.inflate(getLayoutInflater());
        if(Utils.isDarkMode(contexto)) {
            binding.tvTitle2.setTextColor(Color.WHITE);
        } else {
            binding.tvTitle2.setTextColor(Color.BLACK);
        }
        builder.setCustomTitle(binding.clAlertTitle);
        builder.setMessage(cadena)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    if (accion.equals("finish")) {
                        if (mMediaPlayer != null) {
                            try {
                                mMediaPlayer.reset();
                                mMediaPlayer.release();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        finish();
                    }
                    if (accion.equals("inicializatablero") || accion.equals("stop")) {
                        InicializaTablero();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), (dialog, id) -> {
                    dialog.cancel();
                    if (accion.equals("finish")) {
                        if (bTimerEnMarcha) {
                            startTime = System.currentTimeMillis();
                            timerHandler.postDelayed(timerRunnable, 1000);
                        }
                    }
                }
        );
        final AlertDialog dialog = builder.create();
        // On tablets the message and button text are enlarged once the dialog is shown.
        if (Utils.isTabletvg(contexto)) {
            dialog.setOnShowListener(dialog1 -> {
                TextView messageText = dialog.findViewById(android.R.id.message);
                if (messageText != null) {
                    int textSize = (int) getResources().getDimension(R.dimen.alert_text_size);
                    int buttonTextSize = (int) getResources().getDimension(R.dimen.alert_button_text_size);

                    messageText.setTextSize(textSize);
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(buttonTextSize);
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(buttonTextSize);
                }
            });
        }

        dialog.show();
    }

    @SuppressLint("MissingPermission")
    private void cantarunnumero(int numero) {
        if (busarvozgrabada && anumerosGrabados[numero].equals("1")) {
            mMediaPlayer.reset();
            String ruta = this.getApplicationContext().getFilesDir().getPath();
            String nombrefichero = numero + ".m4a";
            ruta += "/voces/" + nombreVozGrabada + "/" + nombrefichero;

            try {
                mMediaPlayer.setDataSource(ruta);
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
            speakOut(Integer.toString(numero));
            if(!busarvozgrabada) {
                if (bRepetirNumero) {
                    speakOut(devolverLetraInt(numero));
                    speakOut(Integer.toString(numero));
                }
                if (bCantarDe1en1 && numero > 9) {
                    speakOut(Integer.toString(numero).substring(0, 1));
                    speakOut(Integer.toString(numero).substring(1, 2));
                }
            }
        }
    }


}

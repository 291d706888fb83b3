/*
 * Edits and saves the settings of one bingo variant. The variant name arrives in the "BingoRS"
 * intent extra and also picks the table whose row _id=1 onCreate reads and grabarPreferencias
 * writes back. onCreate copies every column into fields of the activity. mostrarMenuv2 then
 * rebuilds the panel for the chosen menu key, and each control of that panel writes straight into
 * those fields. Most changes reach the database only when the back callback or the Up button calls
 * grabarPreferencias; recorded-voice rows and the text-to-speech voice choice are written at once
 * through BingorsDatabaseHelper. The TextToSpeech engine started in onCreate reports in onInit,
 * and ajustarsegundosv3 keeps the automatic-call interval inside a range that depends on variant
 * and voice options.
 */
package com.galtatia.bingors;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.galtatia.bingors.databinding.ActivitySettingsBinding;
import com.galtatia.bingors.databinding.DialogSelectvoiceBinding;
import com.galtatia.bingors.databinding.SettingsAdicionalesBinding;
import com.galtatia.bingors.databinding.SettingsAutomaticoBinding;
import com.galtatia.bingors.databinding.SettingsBolaBinding;
import com.galtatia.bingors.databinding.SettingsContadorBinding;
import com.galtatia.bingors.databinding.SettingsDefectoBinding;
import com.galtatia.bingors.databinding.SettingsPanelClasicoBinding;
import com.galtatia.bingors.databinding.SettingsPanelTodosBinding;
import com.galtatia.bingors.databinding.SettingsPatronesBinding;
import com.galtatia.bingors.databinding.SettingsQrBinding;
import com.galtatia.bingors.databinding.SettingsSonidoBinding;
import com.galtatia.bingors.databinding.SettingsTipojuego30Binding;
import com.galtatia.bingors.databinding.SettingsTipojuego75Binding;
import com.galtatia.bingors.databinding.SettingsTipojuego80Binding;
import com.galtatia.bingors.databinding.SettingsUltimosBinding;
import com.galtatia.bingors.databinding.SettingsVozBinding;
import com.galtatia.cartonesrs.GoogleMobileAdsConsentManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.slider.Slider;
import de.psdev.licensesdialog.LicensesDialog;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Settings screen for one bingo variant, chosen by the "BingoRS" intent extra. It loads row _id=1
 * of that variant's table, opens the last-used menu section, and saves the settings when the user
 * presses back.
 *
 * Settings screen. The color fields start at 0 and change only when the color picker's positive
 * button is pressed.
 *
 * Settings screen. Each menu entry rebuilds its own panel inside llcontainer through
 * mostrarMenuv2, and every control writes straight into a field of this activity. The TextToSpeech
 * init callback comes in through OnInitListener.
 */
public class SettingsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Root view binding; the recorded-voice list, the ad container and the menu entries live here,
     * while each right-hand panel gets its own binding, inflated anew on every visit in
     * mostrarMenuv2.
     */
    ActivitySettingsBinding binding;

    /**
     * Recorded voices of the "all" group as returned by getAllVoices_v2; reloaded whenever the
     * recorded-voice panel opens, a voice is deleted, or the recording screen returns.
     */
    public List<VozGrabadaClass> listvocesGrabadas = new ArrayList<>();
    /**
     * Adapter over listvocesGrabadas; a new instance is created each time the list is reloaded,
     * and its click handler is attached at the end of the recorded-voice branch of mostrarMenuv2.
     */
    private VozGrabadaAdapter VocesGrabadasAdapterRecycler;

    /**
     * Handle opened in onCreate and kept for the activity's life; grabarPreferencias issues its
     * update through it.
     */
    private SQLiteDatabase db;
    /**
     * Cursor on the variant's row _id=1, moved to the first row in onCreate, where every setting
     * is read from it.
     */
    Cursor cursor;

    //anuncios
    private AdView adView;
    /**
     * Fetched from the consent manager's singleton when the options menu is built or when the
     * privacy item is tapped.
     */
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /**
     * Country label of the chosen text-to-speech voice; empty when no voice has been picked, in
     * which case the chosen-voice mode cannot be entered or tested.
     */
    String miPais;
    /**
     * Language tag passed to Locale.forLanguageTag; selectVoice stores it with '-' separators,
     * e.g. es-ES.
     */
    String miLocal;
    /**
     * Engine voice name, used by compruebaTTS to build the Voice object it passes to setVoice.
     */
    String miVoz;
    // TTS
    private TextToSpeech tts;
    /**
     * Set only when onInit reports SUCCESS; the language button does nothing and the test controls
     * show a toast while it is false.
     */
    boolean bttsInit = false;
    /**
     * Index of the current voice in the picker list; selectVoice sets it from the first entry
     * whose country equals miPais and keeps the old value, initially 0, when none matches.
     */
    int positionVoice = 0;
    /**
     * True when speech uses the device locale; false when it uses miLocal and miVoz from the row.
     */
    boolean bdevicelanguage = true;

    /**
     * The menu and menuLL arrays each hold seven entries.
     * Both arrays hold seven entries, and mostrarMenuv2 touches every element. All slots must be
     * filled before the first call, because a null element throws in the reset loops.
     */
    final TextView[] menu = new TextView[7];
    final LinearLayout[] menuLL = new LinearLayout[7];

    /**
     * Text colours of the menu entries captured before any highlight, so mostrarMenuv2 can restore
     * every entry before highlighting the chosen one.
     */
    ColorStateList coloresMenu;
    /**
     * Original text colours of the first counter preview, captured when the counter panel is built
     * and reapplied by ponColorAlContador while counter colouring is off.
     */
    ColorStateList oldColors;

    /**
     * Read from and written to the bsejuegalinea column of bingo75; the type-of-game checkbox
     * shows its negation.
     */
    boolean bJuegoSoloBingo75;
    /**
     * One of "Bingo30", "Bingo75", "Bingo80" or "Bingo90"; any other value leaves cursor null in
     * onCreate and makes grabarPreferencias write nothing.
     */
    String tipoBingo;
    /**
     * Total balls of the variant (90, 75, 80 or 30), set when the automatic panel is built and
     * compared with Contador to decide whether the stop controls may change.
     */
    int maximobolasbingo = 0;

    /**
     * Value of the positionSeekBar column as loaded; valueSlider, read from the same column, is
     * the one that is edited and saved.
     */
    int positionSeekBar;
    int desfaseSegundos; // Segundos de margen para la locución del número
    /**
     * Set only by sliderSegundosCambiado when the seconds slider moves.
     */
    boolean bcambiadovalorslider = false;
    /**
     * Speak each called number; the repeat, one-by-one, letter, column-colour and extra-sounds
     * switches are enabled only while this is on.
     */
    boolean bVoz;
    /**
     * Say the digits one at a time; adds 2 seconds to the minimum interval and is required for the
     * Bingo75 letter switch.
     */
    boolean bDe1En1;
    /**
     * Seconds between automatic calls; loaded from positionSeekBar, saved back to it, and clamped
     * into [valueSliderMin, valueSliderMax] by ajustarsegundosv3.
     */
    int valueSlider;
    /**
     * Upper bound of the seconds slider; ajustarsegundosv3 always sets it to 40.
     */
    int valueSliderMax;
    /**
     * Lower bound of the seconds slider, derived by ajustarsegundosv3 from the variant, voice,
     * repeat, one-by-one, letter and column-colour switches.
     */
    int valueSliderMin;
    /**
     * Repeat each number; adds 2 or 3 seconds to the minimum interval depending on the variant and
     * column colour.
     */
    boolean bRepetirNumero;
    /**
     * Bingo75 only: sing the column letter; in ajustarsegundosv3 it counts only together with
     * one-by-one.
     */
    boolean bCantarLetraBingo;
    /**
     * When true, previews show the colour resources and the colour buttons are disabled; the
     * stored colour fields keep their values and are still saved.
     */
    boolean bDefaultColors = true;
    /**
     * Bold called numbers on the classic panel preview.
     */
    boolean bNegrita = false;
    /**
     * Bold called numbers on the all-numbers panel preview.
     */
    boolean bNegritaAll = true;

    /**
     * An int colour of 0 is fully transparent ARGB, so any colour that is never loaded is saved as
     * transparent.
     * Packed ARGB colours, 0 until loaded or reset. While bDefaultColors is true the previews use
     * the colour resources, not these fields.
     */
    int color_fondo_no_called = 0;
    int color_texto_called = 0;
    int color_fondo_called = 0;

    int color_texto_last = 0;
    int color_fondo_last = 0;
    int color_texto_all_no_called = 0;
    int color_fondo_all_no_called = 0;
    int color_texto_all_called = 0;
    int color_fondo_all_called = 0;
    int color_fondo_panel = 0;
    int color_fondo_panel_todos = 0;
    int color_texto_ball = 0;
    int color_fondo_ball = 0;

    //Colores del contador
    int color_texto_counter_green = 0;
    int color_fondo_counter_green = 0;
    int color_texto_counter_yellow = 0;
    int color_fondo_counter_yellow = 0;
    int color_texto_counter_red = 0;
    int color_fondo_counter_red = 0;

    /**
     * Bar and track colours of the automatic-play progress preview; the seconds label takes a
     * contrast colour against the bar.
     */
    int color_progressbar = 0;
    int color_progressbar_bkg = 0;

    /**
     * Key of the panel on screen; restored from the ultimomenu column, set by mostrarMenuv2 and
     * saved so the next visit opens the same panel.
     */
    String ultimoMenu = "sonido";

    /**
     * Whether automatic play stops after ballstostop balls; cleared whenever automatic play is
     * switched off.
     */
    boolean bballstostop;
    /**
     * Ball count at which automatic play stops, ranging from 2 up to one less than the variant's
     * total.
     */
    int ballstostop;
    /**
     * Copied from bAutomatico each time the automatic switch is clicked.
     */
    boolean bstopgameenabled;
    /**
     * Scan QR codes; the beep switch is enabled only while this is on.
     */
    boolean bScanQR;

    /**
     * Counter value passed by the caller, 100 if absent; 0 or the variant's total ball count
     * unlocks the game-rule, stop and ajude controls.
     */
    int Contador = 0;
    boolean bBeepQR;
    /**
     * Colour the counter by range; while off, the counter previews show a transparent background
     * and the layout's plain text colours.
     */
    boolean bColorContador;
    /**
     * Counter direction; the increasing radio sets true and the decreasing radio sets false.
     */
    boolean bContadorCreciente;

    //Ajustes visuales
    boolean bNumerosPanel;
    /**
     * Show seconds in automatic play; its switch is enabled only while automatic play is on.
     */
    boolean bMostrarSegundos;

    //CheckBox para efectos del juego clasico
    boolean bEfectosBingoFondo;
    boolean bEfectosBingoFondoTodos;
    boolean bEfectosBingoTexto;
    boolean bEfectosBingoTextoTodos;

    //Colores de los patrones
    int color_fondo_pattern_free;
    int color_fondo_pattern_marked = 0;
    int color_fondo_pattern_center; //Color que se aplicara al centro de las tablas de bingo
    int color_fondo_pattern_panel; //Color que se aplicara al panel B-I-N-G-O...

    //Checkbox de COLORES PATRONES
    boolean bBingo80_centro;
    boolean bBingo80_4esquinas;
    boolean bBingo80_ColorColumna;
    boolean bBingo80_1linea;
    boolean bBingo80_2lineas;
    boolean bBingo80_3lineas;

    //Checkbox para efectos visuales al realizar un bingo
    boolean bEfectosVisualesTexto;
    boolean bEfectosVisualesTextoTodos;
    boolean bEfectosVisualesFondo;
    boolean bEfectosVisualesFondoTodos;

    /**
     * Play the extra phrases; its switch in the sound panel is enabled only with voice on.
     */
    boolean bSonidosAdicionales;
    /**
     * Automatic ball calling; enables the seconds slider, the show-seconds switch and the stop
     * controls, and raises the minimum interval when voice options are on.
     */
    boolean bAutomatico;

    /**
     * Portuguese Bingo75 only: ajude option per panel, editable at 0 or 75 balls and sent to the
     * recording screen as "1" or "0".
     */
    boolean bUsarAjudeClasico = false;
    boolean bUsarAjudeTodos = false;

    //Sonidos de voz automatica
    String sonidobingo;
    /**
     * Phrases edited in the extra-sounds panel; each variant reads and saves only the ones its
     * table holds, and a null value shows as an empty field.
     */
    String sonidolinea;
    String sonidocentro;
    String sonido2lineas;
    String sonido3lineas;
    String sonido4esquinas;
    String sonidocolumna;
    String sonidodiagonal;
    String sonidocontinuamos;
    String sonidoempezamos;

    /**
     * Banner container height in pixels from the last session, 0 if never stored; onDestroy and
     * lanzarVozGrabada store the current height when it differs.
     */
    int altura_banner = 0;

    /**
     * Name of the selected recorded voice, which is also its folder name under filesDir/voces;
     * empty when none is selected.
     */
    String nombreVozGlobal = "";
    /**
     * When true, the sound panel disables the repeat, one-by-one and letter switches, and
     * ajustarsegundosv3 skips their extra seconds.
     */
    Boolean bUsarVozGrabada = false;
    // CheckBox para bingo 30 bolas
    boolean bBingo30Linea;
    boolean bBingo30Diagonal;
    boolean bBingo30Columna;

    //Launchers para abrir actividad y recoger un retorno de la misma
    ActivityResultLauncher<Intent> CompraResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Registered as a field initializer because result launchers must be registered
                // before the activity reaches STARTED; a purchase screen returning RESULT_OK may
                // have changed the device state, so the ad container visibility is recomputed.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    // The ad container is hidden only when Utils.leerDevice returns 1. Any other
                    // value shows it. Other result codes leave it unchanged.
                    binding.adViewContainer.setVisibility(Utils.leerDevice(this) == 1 ? View.GONE : View.VISIBLE);
                }
            }
    );

    /**
     * Runs for any result code of the recording screen: it reloads the voice list, rebuilds the
     * adapter, scrolls to nombreVozGlobal and, after a short delay, clicks that row so the
     * selection handler runs.
     */
    ActivityResultLauncher<Intent> CrearVozResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                //Actualizar Lista
                final int[] finalItemPosition = new int[1];
                BingorsDatabaseHelper db_helper = new BingorsDatabaseHelper(this);
                // Fresh copy from the database, because the recording screen may have added or
                // changed rows of the "all" group.
                listvocesGrabadas = db_helper.getAllVoices_v2("all");

                binding.switchUsarVozGrabada.setEnabled(!listvocesGrabadas.isEmpty());

                //Inicializar Adaptador de la lista
                VocesGrabadasAdapterRecycler = new VozGrabadaAdapter(this, listvocesGrabadas);
                //Añadir al RecyclerView
                binding.rvVocesGrabadas.setAdapter(VocesGrabadasAdapterRecycler);
                VocesGrabadasAdapterRecycler.notifyDataSetChanged();

                //Seleccionar la nueva voz
                for (int i=0; i<listvocesGrabadas.size(); i++){
                    if (listvocesGrabadas.get(i).getNombreVoz().equals(nombreVozGlobal)){
                        //Mostrar la lista en esa posicion.
                        binding.rvVocesGrabadas.smoothScrollToPosition(i);
                        // Kept in an array because the runnable below can capture only effectively
                        // final locals; without a match the index stays 0 and the first row is
                        // clicked.
                        finalItemPosition[0] =i;
                        break;
                    }
                }

                // The delay gives the RecyclerView time to bind rows;
                // findViewHolderForAdapterPosition returns null for a row not yet bound, and the
                // resulting NullPointerException is caught and only logged.
                new android.os.Handler().postDelayed(
                        new Runnable() { //Pulsar la voz seleccionada tras un pequeño retraso
                            @Override
                            public void run() {
                                try {
                                    View view = binding.rvVocesGrabadas.findViewHolderForAdapterPosition(finalItemPosition[0]).itemView;
                                    view.performClick();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        100); // delay in millisec

                // Delete and edit are disabled and greyed together, so their icons always match
                // their state.
                if (listvocesGrabadas.isEmpty()){
                    binding.switchUsarVozGrabada.setEnabled(false);
                    binding.ibDelete.setEnabled(false);
                    binding.ibEdit.setEnabled(false);
                    binding.ibDelete.setImageResource(R.drawable.ic_baseline_delete_20sdp_grey);
                    binding.ibEdit.setImageResource(R.drawable.baseline_edit_20sdp_grey);

                }else{
                    binding.switchUsarVozGrabada.setEnabled(true);
                    binding.ibDelete.setEnabled(true);
                    binding.ibEdit.setEnabled(true);
                    binding.ibDelete.setImageResource(R.drawable.ic_baseline_delete_20sdp);
                    binding.ibEdit.setImageResource(R.drawable.baseline_edit_20sdp);
                }

            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView so the root it owns is the view that is
        // shown and that every later binding.* access reaches.
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());

        // Set screen orientation to landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(binding.getRoot());


        // Utils.leerDevice returning 1 is also what adds "Premium" to the title below; only 0
        // creates and loads a banner, so any other value shows an empty container.
        if (Utils.leerDevice(this) == 1) {
            binding.adViewContainer.setVisibility(View.GONE);
        } else {
            binding.adViewContainer.setVisibility(View.VISIBLE);
        }

        // Hide the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later the status bar is hidden through WindowInsetsController; older
            // versions use the full-screen window flag.
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        // Text to speech engine
        tts = new TextToSpeech(this, this, "com.google.android.tts");
        // Banner setup runs only for device state 0; adView stays null otherwise, which onDestroy
        // checks before destroying it.
        if (Utils.leerDevice(this) == 0) {
            // Initialize the Google Mobile Ads SDK
            MobileAds.initialize(this);
            // Create the BannerView
            adView = new AdView(this);
            // The AdView is attached to the container first; loadBanner then sets its unit id and
            // size and requests an ad.
            binding.adViewContainer.addView(adView);
            // The height stored by onDestroy is applied before the ad loads, so the container
            // starts at the size measured last time; onAdLoaded later switches it to WRAP_CONTENT.
            SharedPreferences prefs = getSharedPreferences("BingoRS", MODE_PRIVATE);
            altura_banner = prefs.getInt("altura_banner", 0);
            if (altura_banner > 0) {
                ViewGroup.LayoutParams lp = binding.adViewContainer.getLayoutParams();
                lp.height = altura_banner;
                binding.adViewContainer.requestLayout();
            }
            loadBanner();
        }

        // The caller must pass "BingoRS" with one of the four variant names; tipoBingo.equals is
        // called on it below without a null check.
        Intent i = getIntent();
        tipoBingo = i.getStringExtra("BingoRS");
        Contador = i.getIntExtra("Contador", 100);
        ActionBar actionBar = getSupportActionBar();
        // Up arrow shown without the home icon; onOptionsItemSelected handles android.R.id.home by
        // saving and finishing.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);


        // Crear array con todos los textview del menu
        menu[0] = binding.textViewSonido;
        menu[1] = binding.textViewVoz;
        menu[2] = binding.textViewVozGrabada;
        menu[3] = binding.textViewSonidosAdicionales;
        menu[4] = binding.textViewExtraccion;
        menu[5] = binding.textViewTipoJuego;
        menu[6] = binding.textViewQR;

        menuLL[0] = binding.llColoresPanelClasico;
        menuLL[1] = binding.llColoresPanelTodos;
        menuLL[2] = binding.llColoresBola;
        menuLL[3] = binding.llColoresUltimosNumeros;
        menuLL[4] = binding.llColoresContador;
        menuLL[5] = binding.llColoresPatrones;
        menuLL[6] = binding.llColoresPorDefecto;

        // Guardar colores del menu
        coloresMenu = binding.textViewVoz.getTextColors();

        // Title example for a premium Bingo75 session: settings_title + " Bingo RS " + "Premium "
        // + settings_title_75.
        String BingoRSversion = getResources().getString(R.string.settings_title);
        BingoRSversion += " Bingo RS ";
        Boolean bPremium = Utils.leerDevice(this) == 1;
        if (bPremium) {
            BingoRSversion += "Premium ";

        }
        binding.textViewVoz.setVisibility(View.VISIBLE);
        // Pattern colours exist only for Bingo75, so every other variant hides that entry; Bingo90
        // also hides the type-of-game entry because it has no rule options.
        if (tipoBingo.equals("Bingo90")) {
            BingoRSversion += getResources().getString(R.string.settings_title_90);
            binding.llColoresPatrones.setVisibility(View.GONE);
            binding.textViewTipoJuego.setVisibility(View.GONE);
        }
        if (tipoBingo.equals("Bingo75"))
            BingoRSversion += getResources().getString(R.string.settings_title_75);
        if (tipoBingo.equals("Bingo80")) {
            BingoRSversion += getResources().getString(R.string.settings_title_80);
            binding.llColoresPatrones.setVisibility(View.GONE);
        }
        if (tipoBingo.equals("Bingo30")) {
            BingoRSversion += getResources().getString(R.string.settings_title_30);
            binding.llColoresPatrones.setVisibility(View.GONE);
        }
        actionBar.setTitle(BingoRSversion);

        // Same condition as the banner creation above, so adView is non-null here; the catch only
        // logs.
        if (Utils.leerDevice(this) == 0) {
            // Resize the banner container once an ad is loaded
            try {
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Once an ad arrives the preset height gives way to WRAP_CONTENT, so the
                        // container matches the real ad size, which onDestroy then records.
                        binding.adViewContainer.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        binding.adViewContainer.requestLayout();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        BingorsDatabaseHelper hlp = new BingorsDatabaseHelper(this);
        // The handle is kept in db; the cursors below read from it and grabarPreferencias later
        // updates through it.
        db = hlp.getReadableDatabase();


        // Each variant reads only its own extra columns here; the columns common to all four
        // tables are read from the same cursor after these blocks.
        if (tipoBingo.equals("Bingo30")) {
            cursor = db.rawQuery("select * from bingo30 where _id=1", null);
            // moveToFirst positions the cursor on row _id=1; if that row is missing it returns
            // false and the reads that follow throw.
            cursor.moveToFirst();
            // Boolean settings are stored as integers, with 1 meaning true; any other value reads
            // as false.
            bBingo30Linea = cursor.getInt(cursor.getColumnIndex("bsejuegalinea")) == 1;
            bBingo30Diagonal = cursor.getInt(cursor.getColumnIndex("bsejuegadiagonal")) == 1;
            bBingo30Columna = cursor.getInt(cursor.getColumnIndex("bsejuegacolumna")) == 1;
            sonidocolumna = cursor.getString(cursor.getColumnIndex("sonidocolumna"));
            sonidodiagonal = cursor.getString(cursor.getColumnIndex("sonidodiagonal"));
        }

        // Bingo75 also loads its pattern colours and the ajude flags, which only its table holds.
        if (tipoBingo.equals("Bingo75")) {
            cursor = db.rawQuery("select * from bingo75 where _id=1", null);
            cursor.moveToFirst();
            bEfectosBingoTexto = cursor.getInt(cursor.getColumnIndex("befectosvisualestextobingo")) == 1;
            bEfectosBingoFondo = cursor.getInt(cursor.getColumnIndex("befectosvisualesfondobingo")) == 1;
            bEfectosBingoTextoTodos = cursor.getInt(cursor.getColumnIndex("befectosvisualestextobingotodos")) == 1;
            bEfectosBingoFondoTodos = cursor.getInt(cursor.getColumnIndex("befectosvisualesfondobingotodos")) == 1;
            // bingo75 keeps this flag in the column other variants use for playing the line prize.
            bJuegoSoloBingo75 = cursor.getInt(cursor.getColumnIndex("bsejuegalinea")) == 1;
            bCantarLetraBingo = cursor.getInt(cursor.getColumnIndex("bcantarletrabingo")) == 1;

            color_fondo_pattern_free = cursor.getInt(cursor.getColumnIndex("color_fondo_pattern_free"));
            color_fondo_pattern_marked = cursor.getInt(cursor.getColumnIndex("color_fondo_pattern_marked"));
            color_fondo_pattern_center = cursor.getInt(cursor.getColumnIndex("color_fondo_pattern_center"));
            color_fondo_pattern_panel = cursor.getInt(cursor.getColumnIndex("color_fondo_pattern_panel"));

            bUsarAjudeClasico = cursor.getInt(cursor.getColumnIndex("busarajudeclasico")) == 1;
            bUsarAjudeTodos = cursor.getInt(cursor.getColumnIndex("busarajudetodos")) == 1;
        }

        // Bingo80 reads its five prize switches, the column-colour option and the phrase for each
        // prize.
        if (tipoBingo.equals("Bingo80")) {
            cursor = db.rawQuery("select * from bingo80 where _id=1", null);
            cursor.moveToFirst();
            bBingo80_1linea = cursor.getInt(cursor.getColumnIndex("bsejuega1linea")) == 1;
            bBingo80_2lineas = cursor.getInt(cursor.getColumnIndex("bsejuega2lineas")) == 1;
            bBingo80_3lineas = cursor.getInt(cursor.getColumnIndex("bsejuega3lineas")) == 1;
            bBingo80_4esquinas = cursor.getInt(cursor.getColumnIndex("bsejuega4esquinas")) == 1;
            bBingo80_centro = cursor.getInt(cursor.getColumnIndex("bsejuegacentro")) == 1;
            bBingo80_ColorColumna = cursor.getInt(cursor.getColumnIndex("bcantarcolorcolumna")) == 1;
            sonidolinea = cursor.getString(cursor.getColumnIndex("sonido1linea"));
            sonido2lineas = cursor.getString(cursor.getColumnIndex("sonido2lineas"));
            sonido3lineas = cursor.getString(cursor.getColumnIndex("sonido3lineas"));
            sonido4esquinas = cursor.getString(cursor.getColumnIndex("sonido4esquinas"));
            sonidocentro = cursor.getString(cursor.getColumnIndex("sonidocentro"));
        }
        // Bingo90 has no extra columns, so only the common reads below apply.
        if (tipoBingo.equals("Bingo90")) {
            cursor = db.rawQuery("select * from bingo90 where _id=1", null);
            cursor.moveToFirst();
        }

        // Common columns, read from whichever variant's cursor was opened above; with an unknown
        // tipoBingo cursor is still null and this line throws.
        bDefaultColors = cursor.getInt(cursor.getColumnIndex("bcolorespordefecto")) == 1;
        bColorContador = cursor.getInt(cursor.getColumnIndex("bcolorenelcontador")) == 1;
        bNegrita = cursor.getInt(cursor.getColumnIndex("bnegrita")) == 1;
        bNegritaAll = cursor.getInt(cursor.getColumnIndex("bnegrita_all")) == 1;
        bNumerosPanel = cursor.getInt(cursor.getColumnIndex("btodoslosnumerosenpanel")) == 1;
        bVoz = cursor.getInt(cursor.getColumnIndex("bcantarlosnumeros")) == 1;
        bSonidosAdicionales = cursor.getInt(cursor.getColumnIndex("bsonidosadicionales")) == 1;
        bDe1En1 = cursor.getInt(cursor.getColumnIndex("bcantar1en1")) == 1;
        bRepetirNumero = cursor.getInt(cursor.getColumnIndex("brepetirnumero")) == 1;
        bEfectosVisualesTexto = cursor.getInt(cursor.getColumnIndex("befectosvisualestexto")) == 1;
        bEfectosVisualesFondo = cursor.getInt(cursor.getColumnIndex("befectosvisualesfondo")) == 1;
        bScanQR = cursor.getInt(cursor.getColumnIndex("scanqr")) == 1;
        bBeepQR = cursor.getInt(cursor.getColumnIndex("bbeepqr")) == 1;
        bEfectosVisualesTextoTodos = cursor.getInt(cursor.getColumnIndex("befectosvisualestextotodos")) == 1;
        bEfectosVisualesFondoTodos = cursor.getInt(cursor.getColumnIndex("befectosvisualesfondotodos")) == 1;
        bAutomatico = cursor.getInt(cursor.getColumnIndex("bjuegoautomatico")) == 1;
        bMostrarSegundos = cursor.getInt(cursor.getColumnIndex("bmostrarsegundos")) == 1;
        bContadorCreciente = cursor.getInt(cursor.getColumnIndex("bcontadorcreciente")) == 1;
        // The same column feeds both fields: positionSeekBar keeps the raw value, valueSlider may
        // be replaced by the default computed below.
        positionSeekBar = cursor.getInt(cursor.getColumnIndex("positionSeekBar"));
        valueSlider = cursor.getInt(cursor.getColumnIndex("positionSeekBar"));
        bballstostop = cursor.getInt(cursor.getColumnIndex("bballstostop")) == 1;
        ballstostop = cursor.getInt(cursor.getColumnIndex("ballstostop"));
        nombreVozGlobal = cursor.getString(cursor.getColumnIndex("vozgrabada"));
        bUsarVozGrabada = cursor.getInt(cursor.getColumnIndex("busarvozgrabada")) == 1;

        // Default slider value depends on how long the number call takes
        if (tipoBingo.equals("Bingo75")) {
            // Bingo75: 3 seconds base; with voice +1, then +3 for repeat, +2 for one-by-one and +1
            // for the letter. Example with all on: 3+1+3+2+1 = 10.
            desfaseSegundos = 3;
            if (bVoz) {
                desfaseSegundos++;
                if (bRepetirNumero) desfaseSegundos += 3;
                if (bDe1En1) desfaseSegundos += 2;
                if (bCantarLetraBingo) desfaseSegundos++;
            }
        }
        // Bingo90 and Bingo30 add their extras even when voice is off: 3 + 2 for repeat + 2 for
        // one-by-one, so at most 7.
        if (tipoBingo.equals("Bingo90") || tipoBingo.equals("Bingo30")) {
            desfaseSegundos = 3;
            if (bRepetirNumero) desfaseSegundos += 2;
            if (bDe1En1) desfaseSegundos += 2;
        }

        // Bingo80 with voice, column colour, repeat and one-by-one: 3 + 2 + 3 + 2 = 10; without
        // column colour repeat adds only 2.
        if (tipoBingo.equals("Bingo80")) {
            desfaseSegundos = 3;
            if (bVoz) {
                if (bBingo80_ColorColumna) {
                    desfaseSegundos++; // cantar color columna
                    desfaseSegundos++; // Sonido antes de cantar color columna
                }
                if (bRepetirNumero) {
                    if (bBingo80_ColorColumna) desfaseSegundos += 3;
                    else desfaseSegundos += 2;
                }
                if (bDe1En1) desfaseSegundos += 2;
            }
        }

        // A stored 0 means the interval was never set, so the variant default computed above is
        // used; ajustarsegundosv3 clamps it later when the automatic panel opens.
        if (valueSlider == 0) valueSlider = desfaseSegundos;

        // Colour columns are packed ARGB ints read as stored, whatever bDefaultColors says; each
        // panel decides whether to show these or the resources.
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

        sonidobingo = cursor.getString(cursor.getColumnIndex("sonidobingo"));
        sonidolinea = cursor.getString(cursor.getColumnIndex("sonidolinea"));
        sonidoempezamos = cursor.getString(cursor.getColumnIndex("sonidoempezamos"));
        sonidocontinuamos = cursor.getString(cursor.getColumnIndex("sonidocontinuamos"));

        // Voice settings are read again from the row in onInit and before each voice test.
        bdevicelanguage = cursor.getInt(cursor.getColumnIndex("bvozdispositivo")) == 1;
        miPais = cursor.getString(cursor.getColumnIndex("pais"));
        miLocal = cursor.getString(cursor.getColumnIndex("local"));
        miVoz = cursor.getString(cursor.getColumnIndex("voz"));
        // A stored key that matches no branch of mostrarMenuv2 leaves the right pane empty and no
        // menu entry highlighted.
        ultimoMenu = cursor.getString(cursor.getColumnIndex("ultimomenu"));

        // Each menu entry rebuilds the right pane for its key; these are the same keys stored in
        // the ultimomenu column.
        binding.textViewSonido.setOnClickListener(view -> mostrarMenuv2("sonido"));
        binding.textViewSonidosAdicionales.setOnClickListener(view -> mostrarMenuv2("adicionales"));

        binding.textViewVoz.setOnClickListener(view -> mostrarMenuv2("voz"));
        binding.textViewVozGrabada.setOnClickListener(view -> mostrarMenuv2("vozgrabada"));

        binding.textViewExtraccion.setOnClickListener(view -> mostrarMenuv2("automatico"));
        binding.textViewTipoJuego.setOnClickListener(view -> mostrarMenuv2("tipojuego"));
        binding.textViewQR.setOnClickListener(view -> mostrarMenuv2("qr"));

        binding.llColoresBola.setOnClickListener(view -> mostrarMenuv2("bola"));
        binding.llColoresPanelClasico.setOnClickListener(view -> mostrarMenuv2("panelclasico"));
        binding.llColoresPanelTodos.setOnClickListener(view -> mostrarMenuv2("paneltodos"));
        binding.llColoresUltimosNumeros.setOnClickListener(view -> mostrarMenuv2("ultimos"));
        binding.llColoresContador.setOnClickListener(view -> mostrarMenuv2("contador"));
        binding.llColoresPatrones.setOnClickListener(view -> mostrarMenuv2("patrones"));
        binding.llColoresPorDefecto.setOnClickListener(view -> mostrarMenuv2("defecto"));

        // Restores the last panel, then scrolls the left menu so its entry comes to the top; the
        // switch repeats the key-to-view mapping of the listeners above.
        mostrarMenuv2(ultimoMenu);
        switch (ultimoMenu) {
            case "sonido":
                scrollToViewTop(binding.scrollviewOpciones, binding.textViewSonido);
                break;
            case "adicionales":
                scrollToViewTop(binding.scrollviewOpciones, binding.textViewSonidosAdicionales);
                break;
            case "voz":
                scrollToViewTop(binding.scrollviewOpciones, binding.textViewVoz);
                break;
            case "vozgrabada":
                scrollToViewTop(binding.scrollviewOpciones, binding.textViewVozGrabada);
                break;
            case "automatico":
                scrollToViewTop(binding.scrollviewOpciones, binding.textViewExtraccion);
                break;
            case "tipojuego":
                scrollToViewTop(binding.scrollviewOpciones, binding.textViewTipoJuego);
                break;
            case "qr":
                scrollToViewTop(binding.scrollviewOpciones, binding.textViewQR);
                break;
            case "bola":
                scrollToViewTop(binding.scrollviewOpciones, binding.llColoresBola);
                break;
            case "panelclasico":
                scrollToViewTop(binding.scrollviewOpciones, binding.llColoresPanelClasico);
                break;
            case "paneltodos":
                scrollToViewTop(binding.scrollviewOpciones, binding.llColoresPanelTodos);
                break;
            case "ultimos":
                scrollToViewTop(binding.scrollviewOpciones, binding.llColoresUltimosNumeros);
                break;
            case "contador":
                scrollToViewTop(binding.scrollviewOpciones, binding.llColoresContador);
                break;
            case "patrones":
                scrollToViewTop(binding.scrollviewOpciones, binding.llColoresPatrones);
                break;
            case "defecto":
                scrollToViewTop(binding.scrollviewOpciones, binding.llColoresPorDefecto);
                break;
        }

        // Back saves every field into the variant row before returning RESULT_OK; the Up arrow
        // path in onOptionsItemSelected does the same.
        getOnBackPressedDispatcher().addCallback(
                this /* lifecycle owner */,
                new OnBackPressedCallback(true /* enabled by default */) {
                    @Override
                    public void handleOnBackPressed() {
                        grabarPreferencias();
                        Intent returnIntent = new Intent();
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Computed for every item but used only by the attribution, EULA and privacy pages.
        String defLanguage = detectarIdiomav2();
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            grabarPreferencias();
            Intent resultIntent = new Intent();
            setResult(RESULT_OK, resultIntent);
            finish();
            return true;
        }
        if (id == R.id.action_remove_ads)
        {
            // Premium devices only get an informational dialog; otherwise the purchase screen
            // opens only with a network connection.
            if (Utils.leerDevice(this) == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.comprar_ispremium_title));
                builder.setIcon(R.drawable.ic_baseline_warning_24);
                builder.setMessage(getResources().getString(R.string.comprar_ispremium))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok), (dialog, id2) -> {
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
            else
            {
                if (!Utils.isInternetConnection(this)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.comprar_nodatos));
                    builder.setIcon(R.drawable.ic_baseline_warning_24);
                    builder.setMessage(getResources().getString(R.string.comprar_nointernet))
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.ok), (dialog, id2) -> {
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                else {
                    // The purchase screen's result refreshes the ad container through
                    // CompraResultLauncher.
                    Intent intent = new Intent(this, Iap.class);
                    CompraResultLauncher.launch(intent);
                }
            }

            return true;
        }
        if (id == R.id.action_attributions)
        {
            Intent intent = new Intent(this, WebViewActivity.class);
            final Bundle bundle = new Bundle();

            // Attribution pages exist only in Spanish and English, so fr, pt and it fall back to
            // en.
            if (!defLanguage.equals("es")) defLanguage ="en";
            bundle.putString("html", defLanguage + "_atribuciones.html");
            intent.putExtras(bundle);

            startActivity(intent);
            return true;
        }

        if (id == R.id.action_getcartones)
        {
            Intent intent = new Intent(this, descargacartonesrs.class);
            final Bundle bundle = new Bundle();
            // The download screen receives this flag as the string "1".
            bundle.putString("mostrarimprimir","1");
            intent.putExtras(bundle);

            startActivity(intent);
            return true;
        }

        if (id == R.id.action_licenses)
        {
            // Licence notices are read from the raw notices resource.
            new LicensesDialog.Builder(this)
                    .setNotices(R.raw.notices)
                    .setTitle(getResources().getString(R.string.action_licenses))
                    .setCloseText(getResources().getString(R.string.action_close))
                    .build()
                    .show();
            return true;
        }

        if (id == R.id.action_eula)
        {
            Intent intent = new Intent(this, WebViewActivity.class);
            final Bundle bundle = new Bundle();

            // EULA and privacy pages are chosen by the code from detectarIdiomav2: es, fr, pt, it
            // or en.
            bundle.putString("html", defLanguage + "_eula.html");
            intent.putExtras(bundle);

            startActivity(intent);
            return true;
        }

        if (id == R.id.action_privacy)
        {
            Intent intent = new Intent(this, WebViewActivity.class);
            final Bundle bundle = new Bundle();

            bundle.putString("html", defLanguage + "_privacidad.html");
            intent.putExtras(bundle);

            startActivity(intent);
            return true;
        }

        if (id == R.id.action_privacy_settings)
        {
            // The form reports through the callback; a null formError means it closed without
            // error, and any error is shown as a toast.
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());

            // Show the privacy options form; report any form error
            googleMobileAdsConsentManager.showPrivacyOptionsForm(
                    this,
                    formError -> {
                        if (formError != null) {
                            Toast.makeText(this, formError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
            return true;
        }

        if (id == R.id.action_about)
        {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a circular colour wheel with a lightness slider and no alpha, starting from color.
     * Only the positive button changes anything: idobjeto chooses which field receives the colour
     * and how obj1..obj3 are cast, so callers pass TextViews for text and cell keys,
     * ConstraintLayouts for panel keys and a ProgressBar plus TextView for progressbar; a
     * mismatched view throws ClassCastException. A key not listed leaves every field unchanged.
     */
    private void mostrarColorPickerv5(int color, final String idobjeto,
                                      final Object obj1, final Object obj2, final Object obj3) {
        // The list always ends with "T1" and "T2", so index 1 exists even for keys
        // devuelveTextoColorPicker does not list; for those the title reads "<choose> T1 T2".
        ArrayList<String> textos = devuelveTextoColorPicker(idobjeto);
        String title = getResources().getString(R.string.colorpicker_choose) + " " + textos.get(0) + " " + textos.get(1);

        ColorPickerDialogBuilder
                .with(this)
                .setTitle(title)
                .initialColor(color)
                .showAlphaSlider(false)
                .showLightnessSlider(true)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(14)
                .setOnColorSelectedListener(selectedColor -> {
                })
                .setPositiveButton(getResources().getString(R.string.colorpicker_ok), (dialog, selectedColor, allColors) -> {

                    // Apply the chosen color to the preview view(s) and remember it
                    switch (idobjeto) {
                        // Text keys call setTextColor, keys starting with bkg and the pattern keys
                        // call setBackgroundColor; only the preview and the field change here, and
                        // the database waits for grabarPreferencias.
                        case "bkgcantadoclasico":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_called = selectedColor;
                            break;
                        case "bkgnocantadoclasico":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_no_called = selectedColor;
                            break;
                        case "bkgcantadotodos":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_all_called = selectedColor;
                            break;
                        case "bkgnocantadotodos":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_all_no_called = selectedColor;
                            break;
                        // Panel keys colour both the not-called and the called preview containers;
                        // the 80 keys pass a single container.
                        case "panelclasico":
                            ((ConstraintLayout) obj1).setBackgroundColor(selectedColor);
                            ((ConstraintLayout) obj2).setBackgroundColor(selectedColor);
                            color_fondo_panel = selectedColor;
                            break;
                        case "panelclasico80":
                            ((ConstraintLayout) obj1).setBackgroundColor(selectedColor);
                            color_fondo_panel = selectedColor;
                            break;
                        case "paneltodos":
                            ((ConstraintLayout) obj1).setBackgroundColor(selectedColor);
                            ((ConstraintLayout) obj2).setBackgroundColor(selectedColor);
                            color_fondo_panel_todos = selectedColor;
                            break;
                        case "paneltodos80":
                            ((ConstraintLayout) obj1).setBackgroundColor(selectedColor);
                            color_fondo_panel_todos = selectedColor;
                            break;
                        case "bkgultimos":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_last = selectedColor;
                            break;
                        case "bola":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_ball = selectedColor;
                            break;
                        case "bkgbola":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_ball = selectedColor;
                            break;
                        case "cantadoclasico":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_called = selectedColor;
                            break;
                        case "cantadotodos":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_all_called = selectedColor;
                            break;
                        case "nocantadotodos":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_all_no_called = selectedColor;
                            break;
                        case "bkg1a49":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_counter_green = selectedColor;
                            break;
                        case "1a49":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_counter_green = selectedColor;
                            break;
                        case "bkg50a74":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_counter_yellow = selectedColor;
                            break;
                        case "50a74":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_counter_yellow = selectedColor;
                            break;
                        case "bkg75a90":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_counter_red = selectedColor;
                            break;
                        case "75a90":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_counter_red = selectedColor;
                            break;
                        case "ultimos":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_last = selectedColor;
                            break;
                        case "patronmarcado":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_pattern_marked = selectedColor;
                            break;
                        case "patronlibre":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_pattern_free = selectedColor;
                            break;
                        case "patroncentral":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_pattern_center = selectedColor;
                            break;
                        // The pattern panel colour repaints the three pattern preview containers
                        // together.
                        case "patronpanel":
                            ((ConstraintLayout)obj1).setBackgroundColor(selectedColor);
                            ((ConstraintLayout)obj2).setBackgroundColor(selectedColor);
                            ((ConstraintLayout) obj3).setBackgroundColor(selectedColor);
                            color_fondo_pattern_panel = selectedColor;
                            break;
                        // The bar colour tints the progress drawable with SRC_ATOP, and the
                        // seconds label takes Utils.getContrastColor of it so the number stays
                        // readable on the bar.
                        case "progressbar":
                            ((ProgressBar)obj1).getProgressDrawable().setColorFilter(
                                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                            selectedColor,
                                            BlendModeCompat.SRC_ATOP
                                    )
                            );
                            ((TextView)obj2).setTextColor(Utils.getContrastColor(selectedColor));
                            color_progressbar = selectedColor;
                            break;
                        case "bkgprogressbar":
                            ((ProgressBar)obj1).setBackgroundColor(selectedColor);
                            color_progressbar_bkg = selectedColor;
                            break;
                    }
                })
                .setNegativeButton(getResources().getString(R.string.colorpicker_cancel), (dialog, which) -> {
                })
                .build()
                .show();
    }
    /**
     * Variant names compared with tipoBingo in grabarPreferencias; the same literals appear
     * unnamed in the rest of the class.
     */
    private static final String STR_BINGO_80 = "Bingo80";
    private static final String STR_BINGO_30 = "Bingo30";
    private static final String STR_BINGO_90 = "Bingo90";
    private static final String STR_BINGO_75 = "Bingo75";

    /**
     * Writes every setting field into row _id=1 of the table for tipoBingo with one update. Common
     * columns go in first; each variant block then adds its own columns before its update, so a
     * common column that some table lacks would make that table's update throw. Booleans are
     * stored as 1 or 0, and an unknown tipoBingo writes nothing.
     */
    public void grabarPreferencias() {
        ContentValues valores = new ContentValues();
        valores.put("bcolorespordefecto", bDefaultColors ? 1 : 0);
        valores.put("bcolorenelcontador", bColorContador ? 1 : 0);
        valores.put("bnegrita", bNegrita ? 1 : 0);
        valores.put("bnegrita_all", bNegritaAll ? 1 : 0);
        valores.put("btodoslosnumerosenpanel", bNumerosPanel ? 1 : 0);
        valores.put("bcantarlosnumeros", bVoz ? 1 : 0);
        valores.put("bsonidosadicionales", bSonidosAdicionales ? 1 : 0);
        valores.put("bcantar1en1", bDe1En1 ? 1 : 0);
        valores.put("brepetirnumero", bRepetirNumero ? 1 : 0);
        valores.put("befectosvisualestexto", bEfectosVisualesTexto ? 1 : 0);
        valores.put("befectosvisualesfondo", bEfectosVisualesFondo ? 1 : 0);
        valores.put("befectosvisualestextotodos", bEfectosVisualesTextoTodos ? 1 : 0);
        valores.put("befectosvisualesfondotodos", bEfectosVisualesFondoTodos ? 1 : 0);
        valores.put("bjuegoautomatico", bAutomatico ? 1 : 0);
        valores.put("bcontadorcreciente", bContadorCreciente ? 1 : 0);
        valores.put("bmostrarsegundos", bMostrarSegundos ? 1 : 0);
        valores.put("scanqr", bScanQR ? 1 : 0);
        valores.put("bbeepqr", bBeepQR ? 1 : 0);
        // valueSlider is saved under positionSeekBar, the column onCreate fills both
        // positionSeekBar and valueSlider from.
        valores.put("positionSeekBar", valueSlider);
        valores.put("bballstostop", bballstostop ? 1 : 0);
        valores.put("ballstostop", ballstostop);
        valores.put("vozgrabada", nombreVozGlobal);
        valores.put("busarvozgrabada", bUsarVozGrabada ? 1 : 0);
        valores.put("color_fondo_no_called", color_fondo_no_called);
        valores.put("color_texto_called", color_texto_called);
        valores.put("color_fondo_called", color_fondo_called);
        valores.put("color_texto_all_no_called", color_texto_all_no_called);
        valores.put("color_fondo_all_no_called", color_fondo_all_no_called);
        valores.put("color_texto_all_called", color_texto_all_called);
        valores.put("color_fondo_all_called", color_fondo_all_called);
        valores.put("color_fondo_panel", color_fondo_panel);
        valores.put("color_fondo_panel_todos", color_fondo_panel_todos);
        valores.put("color_texto_last", color_texto_last);
        valores.put("color_fondo_last", color_fondo_last);
        valores.put("color_texto_ball", color_texto_ball);
        valores.put("color_fondo_ball", color_fondo_ball);

        valores.put("color_texto_counter_green", color_texto_counter_green);
        valores.put("color_texto_counter_yellow", color_texto_counter_yellow);
        valores.put("color_texto_counter_red", color_texto_counter_red);
        valores.put("color_fondo_counter_green", color_fondo_counter_green);
        valores.put("color_fondo_counter_yellow", color_fondo_counter_yellow);
        valores.put("color_fondo_counter_red", color_fondo_counter_red);

        valores.put("color_progressbar", color_progressbar);
        valores.put("color_progressbar_bkg", color_progressbar_bkg);
        valores.put("sonidobingo", sonidobingo);
        valores.put("sonidolinea", sonidolinea);
        valores.put("sonidoempezamos", sonidoempezamos);
        valores.put("sonidocontinuamos", sonidocontinuamos);
        valores.put("ultimomenu", ultimoMenu);
        // Put as a Boolean; SQLite stores it as 1 or 0, which is how onCreate and onInit read it
        // back.
        valores.put("bvozdispositivo", bdevicelanguage);

        // Each variant block adds its own columns to the same ContentValues and then updates only
        // its own table.
        if (tipoBingo.equals(STR_BINGO_90)) {
            db.update("bingo90", valores, "_id=1", null);
        }
        if (tipoBingo.equals(STR_BINGO_30)) {
            valores.put("bsejuegalinea", bBingo30Linea ? 1 : 0);
            valores.put("bsejuegacolumna", bBingo30Columna ? 1 : 0);
            valores.put("bsejuegadiagonal", bBingo30Diagonal ? 1 : 0);
            valores.put("sonidocolumna", sonidocolumna);
            valores.put("sonidodiagonal", sonidodiagonal);
            db.update("bingo30", valores, "_id=1", null);
        }
        if (tipoBingo.equals(STR_BINGO_75)) {
            // The type-of-game checkbox shows !bJuegoSoloBingo75, so a checked box saves 0 here.
            valores.put("bsejuegalinea", bJuegoSoloBingo75 ? 1 : 0);
            valores.put("befectosvisualestextobingo", bEfectosBingoTexto ? 1 : 0);
            valores.put("befectosvisualesfondobingo", bEfectosBingoFondo ? 1 : 0);
            valores.put("befectosvisualestextobingotodos", bEfectosBingoTextoTodos ? 1 : 0);
            valores.put("befectosvisualesfondobingotodos", bEfectosBingoFondoTodos ? 1 : 0);
            valores.put("bcantarletrabingo", bCantarLetraBingo ? 1 : 0);
            valores.put("color_fondo_pattern_free", color_fondo_pattern_free);
            valores.put("color_fondo_pattern_marked", color_fondo_pattern_marked);
            valores.put("color_fondo_pattern_center", color_fondo_pattern_center);
            valores.put("color_fondo_pattern_panel", color_fondo_pattern_panel);
            valores.put("busarajudeclasico", bUsarAjudeClasico ? 1 : 0);
            valores.put("busarajudetodos", bUsarAjudeTodos ? 1 : 0);

            db.update("bingo75", valores, "_id=1", null);
        }
        if (tipoBingo.equals(STR_BINGO_80)) {
            valores.put("bcantarcolorcolumna", bBingo80_ColorColumna ? 1 : 0);
            valores.put("bsejuega1linea", bBingo80_1linea ? 1 : 0);
            valores.put("bsejuega2lineas", bBingo80_2lineas ? 1 : 0);
            valores.put("bsejuega3lineas", bBingo80_3lineas ? 1 : 0);
            valores.put("bsejuega4esquinas", bBingo80_4esquinas ? 1 : 0);
            valores.put("bsejuegacentro", bBingo80_centro ? 1 : 0);
            // Bingo80 also keeps the line phrase under sonido1linea, next to the common
            // sonidolinea column put above.
            valores.put("sonido1linea", sonidolinea);
            valores.put("sonido2lineas", sonido2lineas);
            valores.put("sonido3lineas", sonido3lineas);
            valores.put("sonido4esquinas", sonido4esquinas);
            valores.put("sonidocentro", sonidocentro);
            db.update("bingo80", valores, "_id=1", null);
        }
    }

    /**
     * Maps the device language to the code of a bundled page set: Spanish and the regional
     * languages ca, gl and eu share "es"; fr, pt and it map to themselves; anything else is "en".
     * Example: a device in gl gets "es".
     */
    private String detectarIdiomav2() {
        String code = Locale.getDefault().getLanguage();
        switch (code) {
            case "es":
            case "ca":
            case "gl":
            case "eu":
                return "es";
            case "fr":
                return "fr";
            case "pt":
                return "pt";
            case "it":
                return "it";
            default:
                return "en";
        }
    }

    /**
     * Sets which counter colour controls are usable and what the three range previews show.
     * Controls are enabled only with default colours off and counter colouring on, and the default
     * notice is changed only in the two first branches. Previews are plain while colouring is off,
     * resource colours with defaults on, and the counter fields otherwise. oldColors must already
     * hold the panel's text colours before this runs.
     */
    private void ponColorAlContador(SettingsContadorBinding binding) {
        if (bDefaultColors) {
            binding.textViewDefecto.setVisibility(View.VISIBLE);
            binding.buttonTextoRango1.setEnabled(false);
            binding.buttonTextoRango2.setEnabled(false);
            binding.buttonTextoRango3.setEnabled(false);
            binding.buttonFondoRango1.setEnabled(false);
            binding.buttonFondoRango2.setEnabled(false);
            binding.buttonFondoRango3.setEnabled(false);
            binding.ibswapRango1.setEnabled(false);
            binding.ibswapRango2.setEnabled(false);
            binding.ibswapRango3.setEnabled(false);
            binding.ibswapRango1.setImageResource(R.drawable.swapv9_grey);
            binding.ibswapRango2.setImageResource(R.drawable.swapv9_grey);
            binding.ibswapRango3.setImageResource(R.drawable.swapv9_grey);
        } else if (bColorContador) {
            // Enabled only here: custom colours and counter colouring both on.
            binding.textViewDefecto.setVisibility(View.GONE);
            binding.buttonTextoRango1.setEnabled(true);
            binding.buttonTextoRango2.setEnabled(true);
            binding.buttonTextoRango3.setEnabled(true);
            binding.buttonFondoRango1.setEnabled(true);
            binding.buttonFondoRango2.setEnabled(true);
            binding.buttonFondoRango3.setEnabled(true);
            binding.ibswapRango1.setEnabled(true);
            binding.ibswapRango2.setEnabled(true);
            binding.ibswapRango3.setEnabled(true);
            binding.ibswapRango1.setImageResource(R.drawable.swapv9);
            binding.ibswapRango2.setImageResource(R.drawable.swapv9);
            binding.ibswapRango3.setImageResource(R.drawable.swapv9);
        } else {
            // Colouring off with custom colours: the controls lock, and the default notice keeps
            // whatever visibility the panel gave it.
            binding.buttonTextoRango1.setEnabled(false);
            binding.buttonTextoRango2.setEnabled(false);
            binding.buttonTextoRango3.setEnabled(false);
            binding.buttonFondoRango1.setEnabled(false);
            binding.buttonFondoRango2.setEnabled(false);
            binding.buttonFondoRango3.setEnabled(false);
            binding.ibswapRango1.setEnabled(false);
            binding.ibswapRango2.setEnabled(false);
            binding.ibswapRango3.setEnabled(false);
            binding.ibswapRango1.setImageResource(R.drawable.swapv9_grey);
            binding.ibswapRango2.setImageResource(R.drawable.swapv9_grey);
            binding.ibswapRango3.setImageResource(R.drawable.swapv9_grey);
        }

        // The preview branch is chosen separately from the enablement branch: with defaults on and
        // colouring off, buttons are disabled and previews are plain.
        if (!bColorContador) {
            binding.textViewRango1.setBackgroundColor(Color.TRANSPARENT);
            binding.textViewRango2.setBackgroundColor(Color.TRANSPARENT);
            binding.textViewRango3.setBackgroundColor(Color.TRANSPARENT);
            binding.textViewRango1.setTextColor(oldColors);
            binding.textViewRango2.setTextColor(oldColors);
            binding.textViewRango3.setTextColor(oldColors);
        } else if (bDefaultColors) {
            binding.textViewRango1.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_1a49_background));
            binding.textViewRango2.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_50a74_background));
            binding.textViewRango3.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_75a90_background));
            binding.textViewRango1.setTextColor(ContextCompat.getColor(this, R.color.default_counter_1a49_color));
            binding.textViewRango2.setTextColor(ContextCompat.getColor(this, R.color.default_counter_50a74_color));
            binding.textViewRango3.setTextColor(ContextCompat.getColor(this, R.color.default_counter_75a90_color));
        } else {
            binding.textViewRango1.setBackgroundColor(color_fondo_counter_green);
            binding.textViewRango2.setBackgroundColor(color_fondo_counter_yellow);
            binding.textViewRango3.setBackgroundColor(color_fondo_counter_red);
            binding.textViewRango1.setTextColor(color_texto_counter_green);
            binding.textViewRango2.setTextColor(color_texto_counter_yellow);
            binding.textViewRango3.setTextColor(color_texto_counter_red);
        }
    }

    /**
     * Anchored adaptive banner sized for the full screen width in dp in the current orientation.
     */
    private static AdSize getAdSize(AppCompatActivity activity) {
        int adWidth = activity.getResources().getConfiguration().screenWidthDp;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Called only after adView has been created and added to the container; the unit id comes from
     * a string resource.
     */
    private void loadBanner() {
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_id_settings));
        AdSize adSize = getAdSize(this);
        adView.setAdSize(adSize);
    
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        MenuItem item = menu.findItem(R.id.action_privacy_settings);
        // Premium devices never show privacy options; others show them only when the consent
        // manager reports they are required.
        if (Utils.leerDevice(this)==1) {
            item.setVisible(false);
        } else {
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
            item.setVisible(googleMobileAdsConsentManager.isPrivacyOptionsRequired());
        }

        return true;
    }


    // Muestra el panel de ajustes elegido en el menú y enlaza sus controles
    @SuppressLint("SetTextI18n")
    public void mostrarMenuv2(String menush){
        // Oculta el teclado
        View view = this.getCurrentFocus();
        // Hides the soft keyboard first, so a text field of the panel being removed does not leave
        // it open.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Every panel except the recorded-voice one uses scrollviewShow; that branch swaps the two
        // visibilities back.
        binding.scrollviewShow.setVisibility(View.VISIBLE);
        binding.clVocesGrabadas.setVisibility(View.GONE);

        binding.scrollviewShow.fullScroll(ScrollView.FOCUS_UP);
        // Old panel views are discarded together with their bindings and listeners; each call
        // inflates a fresh panel, so panel state lives only in the activity fields.
        binding.llcontainer.removeAllViews(); //borro contenido

        // Second scroll to the top after 40 ms, once the new panel has been added and laid out;
        // the immediate call above acts on the old content.
        binding.scrollviewShow.postDelayed(() -> binding.scrollviewShow.fullScroll(ScrollView.FOCUS_UP), 40);

        // Stored before the branches so grabarPreferencias saves the panel in view; an unknown key
        // leaves the pane empty.
        ultimoMenu=menush;

        // Clears the highlight of every entry, text entries and colour rows alike; the matching
        // branch below highlights the chosen one.
        for (TextView a : menu){
            a.setTextColor(coloresMenu);
            a.setBackgroundColor(Color.TRANSPARENT);
        }

        for (LinearLayout b : menuLL){
            b.setBackgroundColor(Color.TRANSPARENT);

            for (int x = 0; x < b.getChildCount(); x++){
                if(b.getChildAt(x) instanceof TextView){
                    ((TextView) b.getChildAt(x)).setBackgroundColor(Color.TRANSPARENT);
                    ((TextView) b.getChildAt(x)).setTextColor(coloresMenu);
                }
            }
        }

        // Sound panel: the letter switch is Bingo75-only and the column-colour switch
        // Bingo80-only. Repeat, one-by-one and letter need voice on and no recorded voice, and the
        // letter switch also needs one-by-one.
        if (ultimoMenu.equals("sonido")) {
            seleccionarOpcion(binding.textViewSonido);
            SettingsSonidoBinding bindingSonido=SettingsSonidoBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingSonido.getRoot());

            if (tipoBingo.equals("Bingo90") ||  tipoBingo.equals("Bingo80") || tipoBingo.equals("Bingo30")) {
                bindingSonido.switchcantarletrabingo.setVisibility(View.GONE);

            }
            if (tipoBingo.equals("Bingo90") || tipoBingo.equals("Bingo75") || tipoBingo.equals("Bingo30")) {
                bindingSonido.switchCantarColor80.setVisibility(View.GONE);
            }

            // Checked states mirror the fields; enablement depends on voice and on recorded-voice
            // use.
            bindingSonido.switchCantar.setChecked(bVoz);

            bindingSonido.switchSonidosAdicionales.setChecked(bSonidosAdicionales);
            bindingSonido.switchSonidosAdicionales.setEnabled(bVoz);

            bindingSonido.switch1en1.setChecked(bDe1En1);
            bindingSonido.switch1en1.setEnabled(bVoz && !bUsarVozGrabada);
            bindingSonido.switchrepetir.setChecked(bRepetirNumero);

            bindingSonido.switchrepetir.setEnabled(bVoz && !bUsarVozGrabada);
            bindingSonido.switchcantarletrabingo.setEnabled(bVoz && bDe1En1 && !bUsarVozGrabada);
            bindingSonido.switchcantarletrabingo.setChecked(bCantarLetraBingo);

            bindingSonido.switchCantarColor80.setChecked(bBingo80_ColorColumna);
            bindingSonido.switchCantarColor80.setEnabled(bVoz);

            // Portuguese only: the letter switch label uses the _ajude string when the ajude
            // option of the panel in use is on, and bNumerosPanel decides whether the all-numbers
            // or the classic option counts.
            if (Locale.getDefault().getLanguage().equals("pt")) {
                if (bNumerosPanel){
                    if (bUsarAjudeTodos){
                        bindingSonido.switchcantarletrabingo.setText(getString(R.string.settings_prefix_cantar1en1_ajude));
                    }else{
                        bindingSonido.switchcantarletrabingo.setText(getString(R.string.settings_prefix_cantar1en1));
                    }
                }else{
                    if (bUsarAjudeClasico){
                        bindingSonido.switchcantarletrabingo.setText(getString(R.string.settings_prefix_cantar1en1_ajude));
                    }else{
                        bindingSonido.switchcantarletrabingo.setText(getString(R.string.settings_prefix_cantar1en1));
                    }
                }
            }

            // After the general rule, voice on makes the letter switch follow bDe1En1, so its
            // final state is bDe1En1 with voice on and disabled with voice off. Every timing
            // switch also shows the link to the automatic panel and reclamps the interval.
            bindingSonido.switchCantar.setOnClickListener(v -> {
                bVoz = bindingSonido.switchCantar.isChecked();

                bindingSonido.switchrepetir.setEnabled(bVoz && ! bUsarVozGrabada);
                bindingSonido.switch1en1.setEnabled(bVoz && !bUsarVozGrabada);
                bindingSonido.switchcantarletrabingo.setEnabled(bVoz && !bUsarVozGrabada);
                bindingSonido.switchSonidosAdicionales.setEnabled(bVoz);
                bindingSonido.switchCantarColor80.setEnabled(bVoz);
                if (bVoz) bindingSonido.switchcantarletrabingo.setEnabled(bDe1En1);
                bindingSonido.textViewCheckSpeed.setVisibility(View.VISIBLE);
                // Recomputes valueSliderMin and clamps valueSlider, because the voice options
                // change how long a call takes.
                ajustarsegundosv3();

            });

            bindingSonido.switchSonidosAdicionales.setOnClickListener(v -> {
                bSonidosAdicionales = bindingSonido.switchSonidosAdicionales.isChecked();
            });

            bindingSonido.switch1en1.setOnClickListener(v -> {
                bDe1En1 = bindingSonido.switch1en1.isChecked();
                // The letter switch follows one-by-one here without checking voice; the one-by-one
                // switch itself is only enabled while voice is on.
                bindingSonido.switchcantarletrabingo.setEnabled(bDe1En1);
                bindingSonido.textViewCheckSpeed.setVisibility(View.VISIBLE);
               ajustarsegundosv3();

            });

            bindingSonido.switchcantarletrabingo.setOnClickListener(v -> {
                 bCantarLetraBingo = bindingSonido.switchcantarletrabingo.isChecked();
                bindingSonido.textViewCheckSpeed.setVisibility(View.VISIBLE);
               ajustarsegundosv3();
            });

            bindingSonido.switchrepetir.setOnClickListener(v -> {
                bRepetirNumero = bindingSonido.switchrepetir.isChecked();
                bindingSonido.textViewCheckSpeed.setVisibility(View.VISIBLE);
               ajustarsegundosv3();
            });

            bindingSonido.switchCantarColor80.setOnClickListener(v ->{
                bBingo80_ColorColumna = bindingSonido.switchCantarColor80.isChecked();
                bindingSonido.textViewCheckSpeed.setVisibility(View.VISIBLE);
               ajustarsegundosv3();
            } );

            // Opens the automatic panel so the user can see the interval after the change.
            bindingSonido.textViewCheckSpeed.setOnClickListener(v -> {
                mostrarMenuv2("automatico");
            });
        }

        // Voice panel: device language versus a chosen engine voice; the choose-language button
        // works only in the second mode and only after the engine has initialised.
        if (ultimoMenu.equals("voz")) {
            seleccionarOpcion(binding.textViewVoz);
            SettingsVozBinding bindingvoz=SettingsVozBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingvoz.getRoot());

            // Exactly one radio is checked: device language when bdevicelanguage is true, the
            // chosen voice otherwise.
            bindingvoz.radioButtonLanguageDevice.setChecked(bdevicelanguage);
            bindingvoz.radioButtonLanguage.setChecked(!bdevicelanguage);
            bindingvoz.buttonIdioma.setEnabled(!bdevicelanguage);


            // miPais labels the second radio; with no voice chosen it shows the prompt string.
            if (!TextUtils.isEmpty(miPais)){
                bindingvoz.radioButtonLanguage.setText(miPais);
            }else{
                bindingvoz.radioButtonLanguage.setText(getResources().getString(R.string.settings_choose_language));
            }

            bindingvoz.buttonIdioma.setOnClickListener(l -> {
                if (bttsInit) {
                    selectVoice(bindingvoz);
                }
            });

            // Choosing the device language only flips bdevicelanguage and enables the test button;
            // the stored country, locale and voice name stay as they are.
            bindingvoz.radioButtonLanguageDevice.setOnClickListener(v -> {

                bdevicelanguage = true;
                bindingvoz.buttonIdioma.setEnabled(!bindingvoz.radioButtonLanguageDevice.isChecked());
                bindingvoz.imageButtonPrueba.setEnabled(true);

                if (Utils.isDarkMode(this)) {
                    bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_white_24);
                }else{
                    bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                }

            });

            bindingvoz.radioButtonLanguage.setOnClickListener(v -> {

                // The chosen-voice mode needs a stored country; without one bdevicelanguage is not
                // changed and the test button is greyed out.
                if (!TextUtils.isEmpty(miPais)) {
                    bdevicelanguage = false;
                    bindingvoz.imageButtonPrueba.setEnabled(true);

                    if (Utils.isDarkMode(this)) {
                        bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_white_24);
                    } else {
                        bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    }

                }else{
                    bindingvoz.imageButtonPrueba.setEnabled(false);
                    bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_24_grey);
                }

                bindingvoz.buttonIdioma.setEnabled(bindingvoz.radioButtonLanguage.isChecked());

            });


            // Both test controls reload pais, local and voz from the row first, because
            // selectVoice writes the choice to the database and sets only miPais in memory. The
            // table name is tipoBingo, which SQLite matches to the lower-case table since
            // identifiers are case-insensitive.
            bindingvoz.textViewTest.setOnClickListener(l -> {
                if (bttsInit) {
                    SQLiteDatabase db = new BingorsDatabaseHelper(this).getReadableDatabase();

                    try (Cursor cursor = db.rawQuery("select * from " + tipoBingo + " where _id=1", null)) {
                        cursor.moveToFirst();

                        miPais = cursor.getString(cursor.getColumnIndex("pais"));
                        miLocal = cursor.getString(cursor.getColumnIndex("local"));
                        miVoz = cursor.getString(cursor.getColumnIndex("voz"));
                    }
                    db.close();

                    compruebaTTS();
                } else {
                    Toast.makeText(getApplicationContext(), "TextToSpeech Init failed", Toast.LENGTH_SHORT).show();

                }
            });


            // Same test as the text link above.
            bindingvoz.imageButtonPrueba.setOnClickListener(l -> {
                if (bttsInit) {
                    SQLiteDatabase db = new BingorsDatabaseHelper(this).getReadableDatabase();

                    try (Cursor cursor = db.rawQuery("select * from " + tipoBingo + " where _id=1", null)) {
                        cursor.moveToFirst();

                        miPais = cursor.getString(cursor.getColumnIndex("pais"));
                        miLocal = cursor.getString(cursor.getColumnIndex("local"));
                        miVoz = cursor.getString(cursor.getColumnIndex("voz"));
                    }
                    db.close();

                    compruebaTTS();
                } else {
                    Toast.makeText(getApplicationContext(), "TextToSpeech Init failed", Toast.LENGTH_SHORT).show();

                }
            });


            // Same language mapping as detectarIdiomav2, used to pick the voice help page, e.g.
            // "fr_voces.html".
            bindingvoz.buttonAyuda.setOnClickListener(l -> {
                String str;
                switch (Locale.getDefault().getLanguage()) {
                    case "ca":
                    case "gl":
                    case "eu":
                    case "es": str = "es"; break;
                    case "fr": str = "fr"; break;
                    case "pt": str = "pt"; break;
                    case "it": str = "it"; break;
                    default: str = "en"; break;
                }

                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("html", str + "_voces.html");
                intent.putExtras(bundle);
                startActivity(intent);
            });

        }

        // The recorded-voice panel lives in clVocesGrabadas of the root layout, not in
        // llcontainer, so its views persist between visits and their listeners and adapter are
        // reassigned each time.
        if (ultimoMenu.equals("vozgrabada")){
            binding.scrollviewShow.setVisibility(View.GONE);
            binding.clVocesGrabadas.setVisibility(View.VISIBLE);
            seleccionarOpcion(binding.textViewVozGrabada);
            scrollToViewTop(binding.scrollviewOpciones, binding.textViewVozGrabada);

            // This local db is the helper and hides the field of the same name; database is the
            // handle its methods take.
            BingorsDatabaseHelper db = new BingorsDatabaseHelper(this);
            SQLiteDatabase database = db.getReadableDatabase();

            // Voices of the "all" group; delete and edit need at least one.
            listvocesGrabadas = db.getAllVoices_v2("all");
            binding.ibDelete.setEnabled(!listvocesGrabadas.isEmpty());
            binding.ibEdit.setEnabled(!listvocesGrabadas.isEmpty());

            if (listvocesGrabadas.isEmpty()) {
                binding.ibDelete.setImageResource(R.drawable.ic_baseline_delete_20sdp_grey);
                binding.ibEdit.setImageResource(R.drawable.baseline_edit_20sdp_grey);
            } else {
                binding.ibDelete.setImageResource(R.drawable.ic_baseline_delete_20sdp);
                binding.ibEdit.setImageResource(R.drawable.baseline_edit_20sdp);
            }

            // A new adapter on every visit; its click listener is attached at the end of this
            // branch.
            binding.rvVocesGrabadas.setLayoutManager(new LinearLayoutManager(this));
            VocesGrabadasAdapterRecycler = new VozGrabadaAdapter(this, listvocesGrabadas);

            binding.rvVocesGrabadas.setAdapter(VocesGrabadasAdapterRecycler);

            // Add stays disabled until the name field has text; the watcher below toggles it.
            binding.ibAddVoice.setEnabled(false);
            binding.ibAddVoice.setImageResource(R.drawable.baseline_add_20sdp_grey);

            binding.rvVocesGrabadas.requestFocus();

            binding.switchUsarVozGrabada.setEnabled(!listvocesGrabadas.isEmpty());

            //Buscar posicion de la voz grabada  y enviarlo a la posicion y seleccionarlo
            if (!TextUtils.isEmpty(nombreVozGlobal)) {

                // With a saved name, the switch shows the saved choice, the list scrolls to that
                // voice and its row is clicked after 100 ms so the selection handler runs; if the
                // name is no longer listed, row 0 is clicked instead.
                binding.switchUsarVozGrabada.setChecked(bUsarVozGrabada);
                int i;
                for (i = 0; i < listvocesGrabadas.size(); i++) {
                    if (listvocesGrabadas.get(i).getNombreVoz().equals(nombreVozGlobal)) {
                        binding.rvVocesGrabadas.smoothScrollToPosition(i);
                        break;
                    }
                }

                // si no se encuentra la voz, se selecciona la primera
                if (i >= listvocesGrabadas.size()) {
                    i = 0;
                }

                int finalI = i;
                // The delay lets the RecyclerView bind the row; an unbound row gives a null
                // holder, requireNonNull throws and the catch only logs.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    try {
                        Objects.requireNonNull(binding.rvVocesGrabadas.findViewHolderForAdapterPosition(finalI)).itemView.performClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 100);

            } else {
                // Without a saved name the switch, delete and edit stay disabled until a row is
                // clicked.
                binding.switchUsarVozGrabada.setEnabled(false);
                binding.ibDelete.setEnabled(false);
                binding.ibEdit.setEnabled(false);
                binding.ibDelete.setImageResource(R.drawable.ic_baseline_delete_20sdp_grey);
                binding.ibEdit.setImageResource(R.drawable.baseline_edit_20sdp_grey);
            }

            // The switch only records the choice; grabarPreferencias saves it with the voice name.
            binding.switchUsarVozGrabada.setOnClickListener(v -> {
                bUsarVozGrabada = binding.switchUsarVozGrabada.isChecked();
            });

            // Folder-name filter: when the last character of the inserted text is one of ? : " * |
            // / \ < > or a space, that character is dropped. A single typed character is rejected
            // by returning an empty string; a longer insertion loses only its last character, e.g.
            // pasting "ab?" keeps "ab". Returning null accepts the input unchanged.
            InputFilter filtroNombreCarpeta = (source, start, end, dest, dstart, dend) -> {
                // handle user deleting a character:
                if (source.length() < 1) return null;

                // utiliza el último caracter introducido
                if( "?:\"*|/\\<> ".indexOf(source.charAt(source.length() - 1)) > -1 ) {

                    if (source.length() == 1 ) {
                        // la entrada es solo ese caracter y se descarta
                        return "";
                    } else {
                        return source.subSequence(0, source.length() - 1);
                    }
                }

                return null;
            };

            // The length filter runs after the character filter, capping names at 15 characters.
            InputFilter lengthFilter = new InputFilter.LengthFilter(15);

            binding.etNombrevoz.setFilters(new InputFilter[]{filtroNombreCarpeta, lengthFilter});

            binding.etNombrevoz.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(s.toString())) {
                        binding.ibAddVoice.setEnabled(false);
                        binding.ibAddVoice.setImageResource(R.drawable.baseline_add_20sdp_grey);
                    } else {
                        binding.ibAddVoice.setEnabled(true);
                        binding.ibAddVoice.setImageResource(R.drawable.baseline_add_20sdp);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Names must be unique in the "all" group; a new name becomes the selection, gets its
            // folder under filesDir/voces and a database row, and the recording screen opens for
            // it.
            binding.ibAddVoice.setOnClickListener(v -> {
                String voz = binding.etNombrevoz.getText().toString();

                // A duplicate name shows an alert that leaves the recorded-voice switch as it is.
                if (db.existeVoz(database, "all", voz)){
                    alertaGenerica(getResources().getString(R.string.settings_voice_exist).replace("[VOZ]", voz), false);
                }else {

                    nombreVozGlobal = voz;
                    // Voice folders live under the app's private files directory, one per voice
                    // name.
                    String f = getApplicationContext().getFilesDir().getPath();
                    String carpeta = f + "/voces";
                    File file = new File(carpeta);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    carpeta = f + "/voces/" + voz;
                    file = new File(carpeta);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // The row is created before the recording screen opens, so the launcher's
                    // callback finds the new name in getAllVoices_v2.
                    db.crearVoz(database, "all", voz, false);
                    binding.etNombrevoz.setText("");

                    lanzarVozGrabada();
                }
            });

            // Edit reopens the recording screen for the selected voice; with none selected the
            // alert also turns the recorded-voice switch off.
            binding.ibEdit.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(nombreVozGlobal)) {
                    lanzarVozGrabada();
                } else {
                    alertaGenerica(getResources().getString(R.string.settings_voice_empty_delete_edit), true);
                }
            });

            // Delete asks first, then removes the folder, the database row and the selection. The
            // toast is built before nombreVozGlobal is cleared, so it still names the deleted
            // voice.
            binding.ibDelete.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(nombreVozGlobal)) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.app_name);
                    builder.setIcon(R.drawable.bola26v2);
                    builder.setMessage(getResources().getString(R.string.settings_voice_delete).replace("[VOZ]", nombreVozGlobal))
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> {
                                String f = getApplicationContext().getFilesDir().getPath();
                                String carpeta = f + "/voces/" + nombreVozGlobal;
                                Log.i("borrando", carpeta);
                                File file = new File(carpeta);
                                // deleteRecursive removes the folder's contents before the folder
                                // itself.
                                deleteRecursive(file);

                                db.borrarVoz(database, "all", nombreVozGlobal);

                                listvocesGrabadas = db.getAllVoices_v2("all");
                                VocesGrabadasAdapterRecycler = new VozGrabadaAdapter(this,listvocesGrabadas);

                                binding.rvVocesGrabadas.setAdapter(VocesGrabadasAdapterRecycler);
                                VocesGrabadasAdapterRecycler.notifyDataSetChanged();

                                Toast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.settings_voice_deleted).replace("[VOZ]", nombreVozGlobal),
                                        Toast.LENGTH_SHORT).show();

                                nombreVozGlobal = "";

                                binding.switchUsarVozGrabada.setChecked(false);
                                // The field is cleared with the switch so grabarPreferencias does
                                // not save recorded-voice use with no voice.
                                bUsarVozGrabada = false;
                                binding.switchUsarVozGrabada.setEnabled(false);

                                binding.ibDelete.setEnabled(false);
                                binding.ibEdit.setEnabled(false);
                                binding.ibDelete.setImageResource(R.drawable.ic_baseline_delete_20sdp_grey);
                                binding.ibEdit.setImageResource(R.drawable.baseline_edit_20sdp_grey);
                            })
                            .setNegativeButton(getResources().getString(R.string.no), (dialog, id) -> dialog.cancel());

                    AlertDialog alert = builder.create();

                    //si es una tablet
                    if (Utils.isTabletvg(this)) {
                        // On tablets the message, title and buttons get the alert_text_size
                        // dimension once the dialog is shown, because those views exist only after
                        // show.
                        alert.setOnShowListener(dialog -> {
                            TextView Message = alert.findViewById(android.R.id.message);
                            if (Message != null) {
                                int iNewTextSize = (int) getResources().getDimension(R.dimen.alert_text_size);
                                int iNewButtonSize = (int) getResources().getDimension(R.dimen.alert_button_text_size);
                                Message.setTextSize(iNewTextSize);
                                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(iNewButtonSize);
                                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(iNewButtonSize);
                            }

                            TextView titulo = alert.findViewById(R.id.alertTitle);
                            if (titulo != null) {
                                int iNewTextSize = (int) getResources().getDimension(R.dimen.alert_text_size);
                                titulo.setTextSize(iNewTextSize);
                            }


                        });

                    }

                    alert.show();
                } else {

                    alertaGenerica(getResources().getString(R.string.settings_voice_empty_delete_edit), false);
                }
            });

            // Only onClick acts: it records the clicked voice as the selection and enables the
            // switch, delete and edit.
            VocesGrabadasAdapterRecycler.setOnItemClickListener(new VozGrabadaAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v, String tipo) {
                }

                @Override
                public void onItemLongClick(int position, View v) {
                }

                @Override
                public void onClick(int position, VozGrabadaClass vgc) {

                    nombreVozGlobal = vgc.getNombreVoz();
                    binding.switchUsarVozGrabada.setEnabled(true);
                    binding.ibDelete.setEnabled(true);
                    binding.ibEdit.setEnabled(true);
                    binding.ibDelete.setImageResource(R.drawable.ic_baseline_delete_20sdp);
                    binding.ibEdit.setImageResource(R.drawable.baseline_edit_20sdp);

                }
            });

        }

        // Phrases spoken on game events. Bingo90 and Bingo75 show only the start, continue, line
        // and bingo fields; Bingo30 adds column and diagonal; Bingo80 hides none. The last visible
        // field gets a bottom margin.
        if (ultimoMenu.equals("adicionales")) {
            seleccionarOpcion(binding.textViewSonidosAdicionales);

            SettingsAdicionalesBinding bindingadicionales=SettingsAdicionalesBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingadicionales.getRoot());

            if (tipoBingo.equals("Bingo90") || tipoBingo.equals("Bingo75")) {
                bindingadicionales.til2lineas.setVisibility(View.GONE);
                bindingadicionales.til3lineas.setVisibility(View.GONE);
                bindingadicionales.til4esquinas.setVisibility(View.GONE);
                bindingadicionales.tilCentro.setVisibility(View.GONE);
                bindingadicionales.tilColumna.setVisibility(View.GONE);
                bindingadicionales.tilDiagonal.setVisibility(View.GONE);
                // Margins are 10 dp converted to pixels at the sides and 50 raw pixels at the
                // bottom.
                setMargins(bindingadicionales.tilBingo, (int) Utils.pxFromDp(this, 10), 0, (int) Utils.pxFromDp(this, 10), 50);
            }

            // Bingo80 shows every phrase field, so diagonal is the last one and gets the bottom
            // margin.
            if (tipoBingo.equals("Bingo80")) {
                setMargins(bindingadicionales.tilDiagonal, (int) Utils.pxFromDp(this, 10), 0, (int) Utils.pxFromDp(this, 10), 50);
            }

            if (tipoBingo.equals("Bingo30")) {
                bindingadicionales.til2lineas.setVisibility(View.GONE);
                bindingadicionales.til3lineas.setVisibility(View.GONE);
                bindingadicionales.til4esquinas.setVisibility(View.GONE);
                bindingadicionales.tilCentro.setVisibility(View.GONE);
                setMargins(bindingadicionales.tilDiagonal, (int) Utils.pxFromDp(this, 10), 0, (int) Utils.pxFromDp(this, 10), 50);
            }

            // Fields are filled before the watchers are attached, so these setText calls do not
            // fire them; a null phrase shows as an empty field.
            bindingadicionales.etEmpezamos.setText(sonidoempezamos);
            bindingadicionales.etContinuamos.setText(sonidocontinuamos);
            bindingadicionales.etLinea.setText(sonidolinea);
            bindingadicionales.etBingo.setText(sonidobingo);
            bindingadicionales.et2lineas.setText(sonido2lineas);
            bindingadicionales.et3lineas.setText(sonido3lineas);
            bindingadicionales.et4esquinas.setText(sonido4esquinas);
            bindingadicionales.etCentro.setText(sonidocentro);
            bindingadicionales.etColumna.setText(sonidocolumna);
            bindingadicionales.etDiagonal.setText(sonidodiagonal);

            // Each watcher copies the whole field into its phrase on every edit; only the
            // in-memory value changes until grabarPreferencias.
            bindingadicionales.etEmpezamos.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidoempezamos = Objects.requireNonNull(bindingadicionales.etEmpezamos.getText()).toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.etContinuamos.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidocontinuamos = Objects.requireNonNull(bindingadicionales.etContinuamos.getText()).toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.etLinea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidolinea = Objects.requireNonNull(bindingadicionales.etLinea.getText()).toString();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.etBingo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidobingo = Objects.requireNonNull(bindingadicionales.etBingo.getText()).toString();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            bindingadicionales.et2lineas.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonido2lineas = Objects.requireNonNull(bindingadicionales.et2lineas.getText()).toString();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.et3lineas.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonido3lineas = Objects.requireNonNull(bindingadicionales.et3lineas.getText()).toString();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.et4esquinas.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonido4esquinas = Objects.requireNonNull(bindingadicionales.et4esquinas.getText()).toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            bindingadicionales.etCentro.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidocentro = Objects.requireNonNull(bindingadicionales.etCentro.getText()).toString();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.etColumna.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidocolumna = Objects.requireNonNull(bindingadicionales.etColumna.getText()).toString();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.etDiagonal.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidodiagonal = Objects.requireNonNull(bindingadicionales.etDiagonal.getText()).toString();


                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


        }

        // Automatic-play panel: seconds slider and stop-after-N-balls slider. ajustarsegundosv3
        // runs before the sliders are configured so valueSlider already lies inside
        // [valueSliderMin, valueSliderMax] when setValue is called, since a Material Slider
        // rejects a value outside its range.
        if (ultimoMenu.equals("automatico")) {
            seleccionarOpcion(binding.textViewExtraccion);

            SettingsAutomaticoBinding bindingautomatico=SettingsAutomaticoBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingautomatico.getRoot());
            ajustarsegundosv3();

            bindingautomatico.textViewmin.setText(String.format(Locale.getDefault(),"%d", valueSliderMin));
            bindingautomatico.textViewmax.setText(String.format(Locale.getDefault(),"%d", valueSliderMax));


            // The ball count inside the label is enlarged by Utils.setFontSizeForPath, using the
            // switch text size plus a resource increment.
            String texto2=String.format(Locale.getDefault(), "%s %d %s",getString(R.string.settings_stopgame),ballstostop,
                    getString(R.string.settings_stopgameball));
            SpannableString text2=new SpannableString(texto2);
            int incremento_text= (int)bindingautomatico.switchparar.getTextSize()+ getResources().getInteger(R.integer.setting_incremento_texto_switch);
            Utils.setFontSizeForPath(text2,String.valueOf(ballstostop),incremento_text);
            bindingautomatico.switchparar.setText(text2);

            // The stop switch shows the saved flag; its slider is editable only while the flag is
            // on.
            bindingautomatico.switchparar.setChecked(bballstostop);
            bindingautomatico.sliderparar.setValue(ballstostop);
            bindingautomatico.sliderparar.setEnabled(bballstostop);
            bindingautomatico.textViewminparar.setText("2");
            // Stop range is 2 up to total balls minus one, e.g. 2..89 for Bingo90.
            bindingautomatico.sliderparar.setValueFrom(2);

            switch (tipoBingo) {
                case "Bingo90":
                    bindingautomatico.textViewmaxparar.setText("89");
                    bindingautomatico.sliderparar.setValueTo(89);
                    maximobolasbingo=90;
                    break;
                case "Bingo75":
                    bindingautomatico.textViewmaxparar.setText("74");
                    bindingautomatico.sliderparar.setValueTo(74);
                    maximobolasbingo=75;
                    break;
                case "Bingo80":
                    bindingautomatico.textViewmaxparar.setText("79");
                    bindingautomatico.sliderparar.setValueTo(79);
                    maximobolasbingo=80;
                    break;
                case "Bingo30":
                    bindingautomatico.textViewmaxparar.setText("29");
                    bindingautomatico.sliderparar.setValueTo(29);
                    maximobolasbingo=30;
                    break;
            }

            // Stop controls can change at the start or the end of a game: a count equal to the
            // total enables them, any other non-zero count disables them, and 0 leaves the state
            // set above. Example: Contador 40 in Bingo90 disables them.
            if (Contador == maximobolasbingo){
                bindingautomatico.switchparar.setEnabled(true);
                bindingautomatico.sliderparar.setEnabled(true);
            }else if(Contador!=0){
                bindingautomatico.switchparar.setEnabled(false);
                bindingautomatico.sliderparar.setEnabled(false);
            }

            // Bounds come from ajustarsegundosv3 above; e.g. Bingo90 with automatic play, voice,
            // repeat and one-by-one gives 7..40.
            bindingautomatico.slidersegundos.setValueFrom(valueSliderMin);
            bindingautomatico.slidersegundos.setValueTo(valueSliderMax);
            bindingautomatico.slidersegundos.setValue(valueSlider);

            String texto=String.format(Locale.getDefault(), "%s %d %s",getString(R.string.settings_automatic),valueSlider,
                    getString(R.string.settings_seconds));
            SpannableString text=new SpannableString(texto);
            // The seconds number is enlarged by a fixed 25 over the switch text size.
            incremento_text= (int)bindingautomatico.switchAutomatic2.getTextSize()+25;
            Utils.setFontSizeForPath(text,String.valueOf(valueSlider),incremento_text);
            bindingautomatico.switchAutomatic2.setText(text);

            // The seconds slider and the show-seconds switch are editable only with automatic play
            // on.
            bindingautomatico.switchAutomatic2.setChecked(bAutomatico);
            bindingautomatico.slidersegundos.setEnabled(bAutomatico);

            // Bar colour buttons and the swap button lock under default colours.
            bindingautomatico.buttonColorProgressbar.setEnabled(!bDefaultColors);
            bindingautomatico.buttonColorProgressbarBkg.setEnabled(!bDefaultColors);
            bindingautomatico.ibswapbarra.setEnabled(!bDefaultColors);

            bindingautomatico.switchShowSeconds.setEnabled(bAutomatico);
            bindingautomatico.switchShowSeconds.setChecked(bMostrarSegundos);

            // Defaults show the resource bar colours and grey out the swap icon; custom colours
            // show color_progressbar and color_progressbar_bkg.
            if (bDefaultColors){
                bindingautomatico.textViewDefecto.setVisibility(View.VISIBLE);
                bindingautomatico.progressBar2.getProgressDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(this, R.color.default_progressbar), BlendModeCompat.SRC_ATOP));
                bindingautomatico.progressBar2.setBackgroundColor(ContextCompat.getColor(this, R.color.default_progressbar_bkg));
                bindingautomatico.textViewSegundos.setTextColor(Utils.getContrastColor(ContextCompat.getColor(this, R.color.default_progressbar)));

                bindingautomatico.ibswapbarra.setImageResource(R.drawable.swapv9_grey);
            }else{
                bindingautomatico.textViewDefecto.setVisibility(View.GONE);
                bindingautomatico.progressBar2.getProgressDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        color_progressbar, BlendModeCompat.SRC_ATOP));
                bindingautomatico.progressBar2.setBackgroundColor(color_progressbar_bkg);
                bindingautomatico.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar));
                bindingautomatico.ibswapbarra.setImageResource(R.drawable.swapv9);
            }

            bindingautomatico.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar));

            // With automatic play off the stop controls are disabled, whatever Contador is.
            if (bAutomatico){
                bindingautomatico.switchShowSeconds.setEnabled(true);
            }else{
                bindingautomatico.switchparar.setEnabled(false);
                bindingautomatico.sliderparar.setEnabled(false);
            }


            // Colour keys route the choice back through mostrarColorPickerv5; the initial colour
            // argument is read when the button is clicked, so it reflects earlier swaps.
            bindingautomatico.buttonColorProgressbar.setOnClickListener(v -> mostrarColorPickerv5(color_progressbar,
                            "progressbar", bindingautomatico.progressBar2, bindingautomatico.textViewSegundos, null)
            );

            bindingautomatico.buttonColorProgressbarBkg.setOnClickListener(v -> mostrarColorPickerv5(color_progressbar_bkg,
                            "bkgprogressbar", bindingautomatico.progressBar2,null, null)
            );

            // Swaps bar and track colours: the preview is repainted from the old values, then the
            // two fields exchange. Example: bar A with track B becomes bar B with track A.
            bindingautomatico.ibswapbarra.setOnClickListener(l ->{
                int temp= color_progressbar;
                int temp2= color_progressbar_bkg;

                bindingautomatico.progressBar2.getProgressDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        color_progressbar_bkg, BlendModeCompat.SRC_ATOP));
                bindingautomatico.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar_bkg));
                bindingautomatico.progressBar2.setBackgroundColor(temp);

                color_progressbar=temp2;
                color_progressbar_bkg=temp;
            });

            // Order matters: stop controls first follow bAutomatico, then the counter check
            // enables them at 0 or the total and disables them mid-game, and finally automatic off
            // disables them and clears bballstostop. Example: automatic on at Contador 0 enables
            // the stop switch and leaves its slider enabled only if bballstostop is set.
            bindingautomatico.switchAutomatic2.setOnClickListener(v -> {

                bindingautomatico.slidersegundos.setEnabled(!bAutomatico);
                bAutomatico = bindingautomatico.switchAutomatic2.isChecked();
                bindingautomatico.switchShowSeconds.setEnabled(bAutomatico);
                bindingautomatico.slidersegundos.setEnabled(bAutomatico);
                bindingautomatico.switchparar.setEnabled(bAutomatico);
                bstopgameenabled =bAutomatico;
                bindingautomatico.sliderparar.setEnabled(bAutomatico && bballstostop);
                if (Contador == maximobolasbingo || Contador==0) {
                    bindingautomatico.switchparar.setEnabled(true);
                    bindingautomatico.sliderparar.setEnabled(true);
                } else {
                    bindingautomatico.switchparar.setEnabled(false);
                    bindingautomatico.sliderparar.setEnabled(false);
                }

                if (!bAutomatico) {
                    bballstostop = false;
                    bindingautomatico.switchparar.setChecked(false);
                    bindingautomatico.switchparar.setEnabled(false);
                    bindingautomatico.sliderparar.setEnabled(false);
                }else{
                    bindingautomatico.sliderparar.setEnabled(bballstostop);
                }
                // Automatic play changes the minimum in ajustarsegundosv3, so the interval is
                // reclamped; the slider's own range stays as set until the panel is rebuilt.
                ajustarsegundosv3();

            });

            // Only stores the flag; no other control in this panel depends on it.
            bindingautomatico.switchShowSeconds.setOnClickListener(v -> bMostrarSegundos = bindingautomatico.switchShowSeconds.isChecked());

            // Each move rewrites the switch label with the enlarged number, stores the value and
            // reclamps it.
            bindingautomatico.slidersegundos.addOnChangeListener((slider, value, fromUser) -> {
                String texto1=String.format(Locale.getDefault(), "%s %d %s",getString(R.string.settings_automatic),(int)value,
                        getString(R.string.settings_seconds));
                SpannableString text1=new SpannableString(texto1);
                int incremento_text_v1 = (int)bindingautomatico.switchAutomatic2.getTextSize()+25;
                Utils.setFontSizeForPath(text1,String.valueOf((int)value),incremento_text_v1);
                bindingautomatico.switchAutomatic2.setText(text1);
                valueSlider=(int)value;
                ajustarsegundosv3();
            });

            // Values below 10 use an increment one lower, so one-digit counts are drawn slightly
            // smaller.
            bindingautomatico.sliderparar.addOnChangeListener((slider, value, fromUser) -> {
                String texto1=String.format(Locale.getDefault(),"%s %d %s",getString(R.string.settings_stopgame),(int)value,
                        getString(R.string.settings_stopgameball));
                SpannableString text1=new SpannableString(texto1);
                int incremento_text_v1 = (int)bindingautomatico.switchparar.getTextSize()+ getResources().getInteger(R.integer.setting_incremento_texto_switch);

                if (value < 10){
                    incremento_text_v1 = (int)bindingautomatico.switchparar.getTextSize()+ getResources().getInteger(R.integer.setting_incremento_texto_switch)-1;
                }
                Utils.setFontSizeForPath(text1,String.valueOf((int)value),incremento_text_v1);
                bindingautomatico.switchparar.setText(text1);
                ballstostop=(int)value;

                ajustarsegundosv3();
            });

            // Turning the stop on scrolls the panel down so the slider comes into view; turning it
            // off scrolls back up.
            bindingautomatico.switchparar.setOnClickListener(v -> {
                bballstostop = bindingautomatico.switchparar.isChecked();
                bindingautomatico.sliderparar.setEnabled(bballstostop);
                if (bballstostop){
                    binding.scrollviewShow.fullScroll(ScrollView.FOCUS_DOWN);
                }else{
                    binding.scrollviewShow.fullScroll(ScrollView.FOCUS_UP);
                }
            });

            // Tapping the default-colours notice turns defaults off and rebuilds this panel so its
            // colour controls become enabled.
            bindingautomatico.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("automatico");
            });
        }

        // Bingo90 has no branch here; its menu entry is hidden in onCreate.
        if (ultimoMenu.equals("tipojuego")) {
            seleccionarOpcion(binding.textViewTipoJuego);

            if (tipoBingo.equals("Bingo80")){
                SettingsTipojuego80Binding bindingtipojuego80=SettingsTipojuego80Binding.inflate(this.getLayoutInflater());
                binding.llcontainer.addView(bindingtipojuego80.getRoot());

                // Game rules can change only before the first ball (0) or when all 80 have been
                // drawn.
                if (Contador == 0 || Contador==80) {
                    bindingtipojuego80.checkBox1Linea.setEnabled(true);
                    bindingtipojuego80.checkBox2lineas.setEnabled(true);
                    bindingtipojuego80.checkBox3lineas.setEnabled(true);
                    bindingtipojuego80.checkBox4esquinas.setEnabled(true);
                    bindingtipojuego80.checkBoxcentro.setEnabled(true);
                } else {
                    bindingtipojuego80.checkBox1Linea.setEnabled(false);
                    bindingtipojuego80.checkBox2lineas.setEnabled(false);
                    bindingtipojuego80.checkBox3lineas.setEnabled(false);
                    bindingtipojuego80.checkBox4esquinas.setEnabled(false);
                    bindingtipojuego80.checkBoxcentro.setEnabled(false);
                }


                bindingtipojuego80.checkBox1Linea.setChecked(bBingo80_1linea);
                bindingtipojuego80.checkBox2lineas.setChecked(bBingo80_2lineas);
                bindingtipojuego80.checkBox3lineas.setChecked(bBingo80_3lineas);
                bindingtipojuego80.checkBox4esquinas.setChecked(bBingo80_4esquinas);
                bindingtipojuego80.checkBoxcentro.setChecked(bBingo80_centro);

                // Checked-change listeners are attached after setChecked, so the initial state
                // does not write back into the fields.
                bindingtipojuego80.checkBox1Linea.setOnCheckedChangeListener((button, value) -> {
                    bBingo80_1linea = button.isChecked();

                });

                bindingtipojuego80.checkBox2lineas.setOnCheckedChangeListener((button, value) -> {
                    bBingo80_2lineas = button.isChecked();

                });

                bindingtipojuego80.checkBox3lineas.setOnCheckedChangeListener((button, value) -> {
                    bBingo80_3lineas = button.isChecked();

                });

                bindingtipojuego80.checkBox4esquinas.setOnCheckedChangeListener((button, value) -> {
                    bBingo80_4esquinas = button.isChecked();

                });

                bindingtipojuego80.checkBoxcentro.setOnCheckedChangeListener((button, value) -> {
                    bBingo80_centro = button.isChecked();

                });
            }

            if (tipoBingo.equals("Bingo75") ){
                SettingsTipojuego75Binding bindingtipojuego75=SettingsTipojuego75Binding.inflate(this.getLayoutInflater());
                binding.llcontainer.addView(bindingtipojuego75.getRoot());
                // The checkbox means the line prize is played; it is the inverse of
                // bJuegoSoloBingo75 and editable only at 0 or 75 balls.
                bindingtipojuego75.checkBoxLine75.setEnabled(Contador == 0 || Contador == 75);
                bindingtipojuego75.checkBoxLine75.setChecked(!bJuegoSoloBingo75);
                bindingtipojuego75.checkBoxLine75.setOnClickListener(v-> bJuegoSoloBingo75 = !bindingtipojuego75.checkBoxLine75.isChecked());
            }

            if (tipoBingo.equals("Bingo30")){
                SettingsTipojuego30Binding bindingtipojuego30=SettingsTipojuego30Binding.inflate(this.getLayoutInflater());
                binding.llcontainer.addView(bindingtipojuego30.getRoot());

                // Same rule as Bingo80: editable only at 0 or 30 balls.
                bindingtipojuego30.checkBoxLine.setEnabled(Contador == 0||Contador==30);
                bindingtipojuego30.checkBoxColumn.setEnabled(Contador == 0||Contador==30);
                bindingtipojuego30.checkBoxDiagonal.setEnabled(Contador == 0||Contador==30);

                bindingtipojuego30.checkBoxLine.setChecked(bBingo30Linea);
                bindingtipojuego30.checkBoxColumn.setChecked(bBingo30Columna);
                bindingtipojuego30.checkBoxDiagonal.setChecked(bBingo30Diagonal);

                bindingtipojuego30.checkBoxLine.setOnCheckedChangeListener((button, value) ->  bBingo30Linea = button.isChecked());
                bindingtipojuego30.checkBoxColumn.setOnCheckedChangeListener((button, value) ->  bBingo30Columna = button.isChecked());
                bindingtipojuego30.checkBoxDiagonal.setOnCheckedChangeListener((button, value) ->  bBingo30Diagonal = button.isChecked());

            }
        }

        // QR panel: the beep only matters while scanning is on, so its switch follows bScanQR.
        if (ultimoMenu.equals("qr")) {
            seleccionarOpcion(binding.textViewQR);
            SettingsQrBinding bindingQR=SettingsQrBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingQR.getRoot());

            bindingQR.switchScanQR.setChecked(bScanQR);
            bindingQR.switchQRbeep.setChecked(bBeepQR);

            bindingQR.switchQRbeep.setEnabled(bScanQR);

            bindingQR.switchScanQR.setOnClickListener(v -> {

                bScanQR = bindingQR.switchScanQR.isChecked();
                bindingQR.switchQRbeep.setEnabled(bScanQR);
            });

            bindingQR.switchQRbeep.setOnClickListener(v -> bBeepQR = bindingQR.switchQRbeep.isChecked());
            // Opens the store listing through the market: scheme, falling back to the web URL when
            // no installed app handles it.
            bindingQR.textViewQR.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.cartones")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.cartones")));
                }
            });
        }

        // Ball preview: text and background from the resources under defaults, from the fields
        // otherwise.
        if (ultimoMenu.equals("bola")) {
            seleccionarOpcionll(binding.llColoresBola);
            SettingsBolaBinding bindingbola=SettingsBolaBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingbola.getRoot());

            if (bDefaultColors) {
                bindingbola.textViewDefecto.setVisibility(View.VISIBLE);
                bindingbola.textViewBola90.setTextColor(ContextCompat.getColor(this, R.color.default_ball_color));
                bindingbola.textViewBola90.setBackgroundColor(ContextCompat.getColor(this, R.color.default_ball_background));

                bindingbola.ibswapbola.setEnabled(false);
                bindingbola.ibswapbola.setImageResource(R.drawable.swapv9_grey);

            } else {
                bindingbola.textViewDefecto.setVisibility(View.GONE);
                bindingbola.textViewBola90.setTextColor(color_texto_ball);
                bindingbola.textViewBola90.setBackgroundColor(color_fondo_ball);

                bindingbola.ibswapbola.setEnabled(true);
                bindingbola.ibswapbola.setImageResource(R.drawable.swapv9);
            }

            // Exchanges the ball's text and background colours in the preview and in the fields,
            // e.g. white on red becomes red on white.
            bindingbola.ibswapbola.setOnClickListener(l ->{
                int temp= color_texto_ball;
                int temp2= color_fondo_ball;

                bindingbola.textViewBola90.setTextColor(color_fondo_ball);
                bindingbola.textViewBola90.setBackgroundColor(color_texto_ball);

                color_texto_ball=temp2;
                color_fondo_ball=temp;
            });

            // Colour buttons lock under defaults.
            bindingbola.buttonFondoBola.setEnabled(!bDefaultColors);
            bindingbola.buttonTextoBola.setEnabled(!bDefaultColors);

            // Key "bola" sets the ball text colour and "bkgbola" its background.
            bindingbola.buttonTextoBola.setOnClickListener(v -> mostrarColorPickerv5(color_texto_ball, "bola",
                            bindingbola.textViewBola90, null, null)
            );

            bindingbola.buttonFondoBola.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_ball, "bkgbola",
                            bindingbola.textViewBola90, null, null)
            );

            // Turns defaults off and rebuilds this panel so its colour buttons become active.
            bindingbola.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("bola");
            });

        }

        if (ultimoMenu.equals("defecto")) {

            seleccionarOpcionll(binding.llColoresPorDefecto);

            SettingsDefectoBinding bindingdefecto=SettingsDefectoBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingdefecto.getRoot());

            //activar juego con los colores por defecto
            bindingdefecto.switchDefaultColors.setChecked(bDefaultColors);

            // Only flips the flag; the colour fields keep their values, so turning defaults off
            // shows the last custom colours.
            bindingdefecto.switchDefaultColors.setOnClickListener(v -> bDefaultColors = bindingdefecto.switchDefaultColors.isChecked());

            // Reset copies every colour resource into its field and turns defaults off, so the
            // defaults become editable custom colours; bold goes back to off for the classic panel
            // and on for the all-numbers panel. Nothing is saved until back.
            bindingdefecto.buttonResetColores.setOnClickListener(v -> {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name);
                builder.setIcon(R.drawable.bola26v2);
                builder.setMessage(getResources().getString(R.string.settings_color_reset_colors))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> {
                            bindingdefecto.switchDefaultColors.setChecked(false);
                            bDefaultColors = false;

                            //BOLAS NO CANTADAS
                            color_fondo_no_called=ContextCompat.getColor(this,R.color.default_number_background);

                            //BOLAS CANTADAS
                            color_texto_called=  ContextCompat.getColor(this,R.color.default_number_color);
                            // Called cells start with the same background resource as not-called
                            // cells; only the text colour differs.
                            color_fondo_called=ContextCompat.getColor(this,R.color.default_number_background);

                            //ULTIMOS NUMEROS
                            color_texto_last=  ContextCompat.getColor(this,R.color.default_lastnumbers_color);
                            color_fondo_last=  ContextCompat.getColor(this,R.color.default_lastnumbers_background);

                            //BOLA
                            color_texto_ball=  ContextCompat.getColor(this,R.color.default_ball_color);
                            color_fondo_ball=  ContextCompat.getColor(this,R.color.default_ball_background);

                            //panel
                            color_fondo_panel=  ContextCompat.getColor(this,R.color.default_panel_background);
                            color_fondo_panel_todos=  ContextCompat.getColor(this,R.color.default_panel_background);

                            //COLOR TODAS LAS BOLAS TODAS
                            //NO CANTADAS
                            color_texto_all_no_called=  ContextCompat.getColor(this,R.color.default_number_color_all);
                            color_fondo_all_no_called=  ContextCompat.getColor(this,R.color.default_number_background_all);

                            //CANTADAS
                            color_texto_all_called=  ContextCompat.getColor(this,R.color.default_number_color_all_called);
                            color_fondo_all_called=  ContextCompat.getColor(this,R.color.default_number_background_all_called);

                            //CONTADOR
                            color_texto_counter_green=  ContextCompat.getColor(this,R.color.default_counter_1a49_color);
                            color_texto_counter_yellow=  ContextCompat.getColor(this,R.color.default_counter_50a74_color);
                            color_texto_counter_red=  ContextCompat.getColor(this,R.color.default_counter_75a90_color);

                            color_fondo_counter_green=  ContextCompat.getColor(this,R.color.default_counter_1a49_background);
                            color_fondo_counter_yellow=  ContextCompat.getColor(this,R.color.default_counter_50a74_background);
                            color_fondo_counter_red=  ContextCompat.getColor(this,R.color.default_counter_75a90_background);

                            //PATRONES
                            color_fondo_pattern_free=  ContextCompat.getColor(this,R.color.default_pattern_free);
                            color_fondo_pattern_marked=  ContextCompat.getColor(this,R.color.default_pattern_marked);
                            color_fondo_pattern_center=  ContextCompat.getColor(this,R.color.default_pattern_center);
                            color_fondo_pattern_panel=  ContextCompat.getColor(this,R.color.default_pattern_panel);

                            //PROGRESS BAR
                            color_progressbar=  ContextCompat.getColor(this,R.color.default_progressbar);
                            color_progressbar_bkg=  ContextCompat.getColor(this,R.color.default_progressbar_bkg);

                            bNegrita=false;
                            bNegritaAll=true;

                        })
                        .setNegativeButton(getResources().getString(R.string.no), (dialog, id) -> dialog.cancel());
                AlertDialog alert = builder.create();

                alert.show();
            });
        }

        if (ultimoMenu.equals("ultimos")) {
            seleccionarOpcionll(binding.llColoresUltimosNumeros);

            SettingsUltimosBinding bindingultimos=SettingsUltimosBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingultimos.getRoot());

            if (bDefaultColors){
                bindingultimos.textViewDefecto.setVisibility(View.VISIBLE);
                bindingultimos.textViewUltimosNumeros.setTextColor(ContextCompat.getColor(this, R.color.default_lastnumbers_color));
                bindingultimos.textViewUltimosNumeros.setBackgroundColor(ContextCompat.getColor(this, R.color.default_lastnumbers_background));
                bindingultimos.ibswapultimosnumeros.setEnabled(false);
                bindingultimos.ibswapultimosnumeros.setImageResource(R.drawable.swapv9_grey);

            }else{
                bindingultimos.textViewDefecto.setVisibility(View.GONE);
                bindingultimos.textViewUltimosNumeros.setTextColor(color_texto_last);
                bindingultimos.textViewUltimosNumeros.setBackgroundColor(color_fondo_last);
                bindingultimos.ibswapultimosnumeros.setEnabled(true);
                bindingultimos.ibswapultimosnumeros.setImageResource(R.drawable.swapv9);
            }

            bindingultimos.ibswapultimosnumeros.setOnClickListener(l ->{
                int temp= color_texto_last;
                int temp2= color_fondo_last;

                bindingultimos.textViewUltimosNumeros.setTextColor(color_fondo_last);
                bindingultimos.textViewUltimosNumeros.setBackgroundColor(color_texto_last);

                color_texto_last=temp2;
                color_fondo_last=temp;
            });

            // Fixed sample text so the colours can be judged on realistic content.
            bindingultimos.textViewUltimosNumeros.setText(String.format("%s%s", getResources().getString(R.string.lastnumbers),
                    " - 29 - 14 - "));

            bindingultimos.buttonTextoUltimosNumeros.setEnabled(!bDefaultColors);
            bindingultimos.buttonFondoUltimosNumeros.setEnabled(!bDefaultColors);

            bindingultimos.buttonTextoUltimosNumeros.setOnClickListener(v -> mostrarColorPickerv5(color_texto_last,
                            "ultimos", bindingultimos.textViewUltimosNumeros, null, null)
            );

            bindingultimos.buttonFondoUltimosNumeros.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_last,
                            "bkgultimos", bindingultimos.textViewUltimosNumeros, null,null)
            );

            bindingultimos.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("ultimos");
            });

        }

        if (ultimoMenu.equals("contador")) {
            seleccionarOpcionll(binding.llColoresContador);

            SettingsContadorBinding bindingcont=SettingsContadorBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingcont.getRoot());

            // Captured before ponColorAlContador runs, so the plain preview can restore the
            // layout's text colours.
            oldColors = bindingcont.textViewRango1.getTextColors();


            if (bDefaultColors) {
                bindingcont.textViewDefecto.setVisibility(View.VISIBLE);
            } else {
                bindingcont.textViewDefecto.setVisibility(View.GONE);
            }

            // Range labels follow the variant's ball count; Bingo90 keeps the layout's
            // radio-button texts.
            if (tipoBingo.equals("Bingo90")){
                bindingcont.textViewCounterRango1.setText(getResources().getString(R.string.settings_color_green_90));
                bindingcont.textViewCounterRango2.setText(getResources().getString(R.string.settings_color_yellow_90));
                bindingcont.textViewCounterRango3.setText(getResources().getString(R.string.settings_color_red_90));

                bindingcont.textViewRango1.setText(getResources().getString(R.string.settings_text_green_90));
                bindingcont.textViewRango2.setText(getResources().getString(R.string.settings_text_yellow_90));
                bindingcont.textViewRango3.setText(getResources().getString(R.string.settings_text_red_90));

            }

            if (tipoBingo.equals("Bingo75")){
                bindingcont.radioButtonCreciente.setText(R.string.settings_increasing75);
                bindingcont.radioButtonDecreciente.setText(R.string.settings_decreasing75);

                bindingcont.textViewCounterRango1.setText(getResources().getString(R.string.settings_color_green_75));
                bindingcont.textViewCounterRango2.setText(getResources().getString(R.string.settings_color_yellow_75));
                bindingcont.textViewCounterRango3.setText(getResources().getString(R.string.settings_color_red_75));

                bindingcont.textViewRango1.setText(getResources().getString(R.string.settings_text_green_75));
                bindingcont.textViewRango2.setText(getResources().getString(R.string.settings_text_yellow_75));
                bindingcont.textViewRango3.setText(getResources().getString(R.string.settings_text_red_75));
            }

            if (tipoBingo.equals("Bingo80")){
                bindingcont.radioButtonCreciente.setText(R.string.settings_increasing80);
                bindingcont.radioButtonDecreciente.setText(R.string.settings_decreasing80);

                bindingcont.textViewCounterRango1.setText(getResources().getString(R.string.settings_color_green_80));
                bindingcont.textViewCounterRango2.setText(getResources().getString(R.string.settings_color_yellow_80));
                bindingcont.textViewCounterRango3.setText(getResources().getString(R.string.settings_color_red_80));

                bindingcont.textViewRango1.setText(getResources().getString(R.string.settings_text_green_80));
                bindingcont.textViewRango2.setText(getResources().getString(R.string.settings_text_yellow_80));
                bindingcont.textViewRango3.setText(getResources().getString(R.string.settings_text_red_80));

            }

            if (tipoBingo.equals("Bingo30")){
                bindingcont.radioButtonCreciente.setText(R.string.settings_increasing30);
                bindingcont.radioButtonDecreciente.setText(R.string.settings_decreasing30);

                bindingcont.textViewCounterRango1.setText(getResources().getString(R.string.settings_color_green_30));
                bindingcont.textViewCounterRango2.setText(getResources().getString(R.string.settings_color_yellow_30));
                bindingcont.textViewCounterRango3.setText(getResources().getString(R.string.settings_color_red_30));

                bindingcont.textViewRango1.setText(getResources().getString(R.string.settings_text_green_30));
                bindingcont.textViewRango2.setText(getResources().getString(R.string.settings_text_yellow_30));
                bindingcont.textViewRango3.setText(getResources().getString(R.string.settings_text_red_30));

            }


            // Shows the saved flag; ponColorAlContador below applies its effect.
            bindingcont.switchColorContador.setChecked(bColorContador);

            // Exactly one radio is checked: increasing or decreasing counter.
            if (bContadorCreciente){
                bindingcont.radioButtonCreciente.setChecked(true);
            }else{
                bindingcont.radioButtonDecreciente.setChecked(true);
            }

            // Keys 1a49, 50a74 and 75a90 set the text colours of the three counter ranges; their
            // bkg forms set the backgrounds.
            bindingcont.buttonTextoRango1.setOnClickListener(v -> mostrarColorPickerv5(color_texto_counter_green,
                            "1a49", bindingcont.textViewRango1, null, null)
            );

            bindingcont.buttonFondoRango1.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_counter_green,
                            "bkg1a49", bindingcont.textViewRango1, null, null)
            );

            bindingcont.buttonTextoRango2.setOnClickListener(v -> mostrarColorPickerv5(color_texto_counter_yellow,
                            "50a74", bindingcont.textViewRango2, null, null)
            );

            bindingcont.buttonFondoRango2.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_counter_yellow,
                            "bkg50a74", bindingcont.textViewRango2, null, null)
            );

            bindingcont.buttonTextoRango3.setOnClickListener(v -> mostrarColorPickerv5(color_texto_counter_red,
                            "75a90", bindingcont.textViewRango3, null, null)
            );

            bindingcont.buttonFondoRango3.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_counter_red,
                            "bkg75a90", bindingcont.textViewRango3, null, null)
            );


           // Applies enablement and previews once the panel is filled; switching counter colouring
           // calls it again.
           ponColorAlContador(bindingcont);

            // Swaps text and background of range 1 in the preview and in the fields; ranges 2 and
            // 3 do the same with their own pairs.
            bindingcont.ibswapRango1.setOnClickListener(l ->{
                int temp= color_texto_counter_green;
                int temp2= color_fondo_counter_green;

                bindingcont.textViewRango1.setTextColor(color_fondo_counter_green);
                bindingcont.textViewRango1.setBackgroundColor(color_texto_counter_green);

                color_texto_counter_green=temp2;
                color_fondo_counter_green=temp;
            });

            bindingcont.ibswapRango2.setOnClickListener(l ->{
                int temp= color_texto_counter_yellow;
                int temp2= color_fondo_counter_yellow;

                bindingcont.textViewRango2.setTextColor(color_fondo_counter_yellow);
                bindingcont.textViewRango2.setBackgroundColor(color_texto_counter_yellow);

                color_texto_counter_yellow=temp2;
                color_fondo_counter_yellow=temp;
            });

            bindingcont.ibswapRango3.setOnClickListener(l ->{
                int temp= color_texto_counter_red;
                int temp2= color_fondo_counter_red;

                bindingcont.textViewRango3.setTextColor(color_fondo_counter_red);
                bindingcont.textViewRango3.setBackgroundColor(color_texto_counter_red);

                color_texto_counter_red=temp2;
                color_fondo_counter_red=temp;
            });


            // Rechecks enablement and previews after counter colouring changes.
            bindingcont.switchColorContador.setOnClickListener(v -> {

                bColorContador = bindingcont.switchColorContador.isChecked();

                ponColorAlContador(bindingcont);
            });

            // The radio buttons only set the direction field.
            bindingcont.radioButtonCreciente.setOnClickListener(v-> bContadorCreciente = true);

            bindingcont.radioButtonDecreciente.setOnClickListener(v-> bContadorCreciente = false);

            bindingcont.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("contador");
            });
        }

        // Pattern colours, reachable only for Bingo75: free, marked and centre cells plus one
        // panel colour shared by the three containers.
        if (ultimoMenu.equals("patrones")) {
            seleccionarOpcionll(binding.llColoresPatrones);

            SettingsPatronesBinding bindingpatrones=SettingsPatronesBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingpatrones.getRoot());

            // Pattern colour buttons lock under defaults.
            bindingpatrones.buttonFondoPatternFree.setEnabled(!bDefaultColors);
            bindingpatrones.buttonFondoPatternMarked.setEnabled(!bDefaultColors);
            bindingpatrones.buttonFondoPatternCenter.setEnabled(!bDefaultColors);
            bindingpatrones.buttonFondoPanel.setEnabled(!bDefaultColors);


            if (bDefaultColors) {
                bindingpatrones.textViewDefecto.setVisibility(View.VISIBLE);
                bindingpatrones.textViewPatternFree.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_free));
                bindingpatrones.textViewPatternMarked.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_marked));
                bindingpatrones.textViewPatternCenter.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_center));
                bindingpatrones.clPatternFree.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_panel));
                bindingpatrones.clPatternMarked.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_panel));
                bindingpatrones.clPatternCenter.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_panel));

            } else {
                bindingpatrones.textViewDefecto.setVisibility(View.GONE);
                bindingpatrones.textViewPatternFree.setBackgroundColor(color_fondo_pattern_free);
                bindingpatrones.textViewPatternMarked.setBackgroundColor(color_fondo_pattern_marked);
                bindingpatrones.textViewPatternCenter.setBackgroundColor(color_fondo_pattern_center);
                bindingpatrones.clPatternFree.setBackgroundColor(color_fondo_pattern_panel);
                bindingpatrones.clPatternMarked.setBackgroundColor(color_fondo_pattern_panel);
                bindingpatrones.clPatternCenter.setBackgroundColor(color_fondo_pattern_panel);

            }

            bindingpatrones.buttonFondoPatternFree.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_pattern_free,
                            "patronlibre", bindingpatrones.textViewPatternFree, null, null)
            );
            bindingpatrones.buttonFondoPatternMarked.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_pattern_marked,
                            "patronmarcado", bindingpatrones.textViewPatternMarked, null, null)
            );
            bindingpatrones.buttonFondoPatternCenter.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_pattern_center,
                            "patroncentral", bindingpatrones.textViewPatternCenter, null, null)
            );

            // The panel key repaints the free, centre and marked containers together.
            bindingpatrones.buttonFondoPanel.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_pattern_panel,
                            "patronpanel", bindingpatrones.clPatternFree, bindingpatrones.clPatternCenter,
                            bindingpatrones.clPatternMarked)
            );

            // Opens the pattern screen for 75-ball games.
            bindingpatrones.buttonPatterns.setOnClickListener(v -> {
                Intent patterns = new Intent(this, Patterns75.class);
                startActivity(patterns);
            });

            bindingpatrones.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("patrones");
            });


        }

        // Classic panel: bingo-effect switches only for Bingo75; the Bingo80 row and bold switch
        // only for Bingo80, which hides the two-panel preview instead.
        if (ultimoMenu.equals("panelclasico")) {
            seleccionarOpcionll(binding.llColoresPanelClasico);

            SettingsPanelClasicoBinding bindingpanelclasico=SettingsPanelClasicoBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingpanelclasico.getRoot());

            if (tipoBingo.equals("Bingo90") ||  tipoBingo.equals("Bingo80") || tipoBingo.equals("Bingo30")) {
                bindingpanelclasico.LinearLayoutBingoEffectsClasico.setVisibility(View.GONE);
            }

            if (tipoBingo.equals("Bingo90") || tipoBingo.equals("Bingo75") || tipoBingo.equals("Bingo30")) {
                bindingpanelclasico.clbingo80.setVisibility(View.GONE);
                bindingpanelclasico.switchNegritaCantadoClasicoBingo80.setVisibility(View.GONE);
            }

            if (tipoBingo.equals("Bingo80")){
                bindingpanelclasico.llpanelesclasico.setVisibility(View.GONE);
            }

            if (tipoBingo.equals("Bingo75")){
                // The ajude switch appears only for Bingo75 in Portuguese and can change only at 0
                // or 75 balls.
                if (Locale.getDefault().getLanguage().equals("pt")) {
                    bindingpanelclasico.switchAjude.setVisibility(View.VISIBLE);
                    bindingpanelclasico.switchAjude.setEnabled(Contador == 0 || Contador == 75);
                }else{
                    bindingpanelclasico.switchAjude.setVisibility(View.GONE);
                }
            }else{
                bindingpanelclasico.switchAjude.setVisibility(View.GONE);
            }

            bindingpanelclasico.buttonFondoNoCantadoClasico.setEnabled(!bDefaultColors);
            bindingpanelclasico.buttonTextoCantadoClasico.setEnabled(!bDefaultColors);
            bindingpanelclasico.buttonFondoCantadoClasico.setEnabled(!bDefaultColors);
            bindingpanelclasico.buttonPanelClasico.setEnabled(!bDefaultColors);

            // Both bold switches show the same flag; only the one for the variant in use is
            // visible.
            bindingpanelclasico.switchNegritaCantadoClasico.setChecked(bNegrita);
            bindingpanelclasico.switchNegritaCantadoClasicoBingo80.setChecked(bNegrita);

            if (bDefaultColors) {
                bindingpanelclasico.textViewDefecto.setVisibility(View.VISIBLE);
                bindingpanelclasico.textViewNoCantadoClasico.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background));
                bindingpanelclasico.textViewCantadoClasico.setTextColor(ContextCompat.getColor(this, R.color.default_number_color));
                bindingpanelclasico.textViewCantadoClasico.setTypeface(null, Typeface.NORMAL);
                bindingpanelclasico.textViewCantadoClasico.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background));
                bindingpanelclasico.clNoCantadoClasico.setBackgroundColor(ContextCompat.getColor(this, R.color.default_panel_background));
                bindingpanelclasico.clCantadoClasico.setBackgroundColor(ContextCompat.getColor(this, R.color.default_panel_background));

                // Under defaults the bold switches show off and are locked, but bNegrita itself is
                // not changed and is still saved.
                bindingpanelclasico.switchNegritaCantadoClasico.setChecked(false);
                bindingpanelclasico.switchNegritaCantadoClasico.setEnabled(false);
                bindingpanelclasico.switchNegritaCantadoClasicoBingo80.setChecked(false);
                bindingpanelclasico.switchNegritaCantadoClasicoBingo80.setEnabled(false);

                bindingpanelclasico.ibswapcantadoclasico.setEnabled(false);
                bindingpanelclasico.ibswapcantadoclasico.setImageResource(R.drawable.swapv6v_grey);

                if (tipoBingo.equals("Bingo80")){
                    bindingpanelclasico.clR1C.setBackgroundColor(ContextCompat.getColor(this, R.color.default_panel_background));
                }

            } else {
                bindingpanelclasico.textViewDefecto.setVisibility(View.GONE);
                bindingpanelclasico.textViewNoCantadoClasico.setBackgroundColor(color_fondo_no_called);
                bindingpanelclasico.textViewCantadoClasico.setTextColor(color_texto_called);
                bindingpanelclasico.textViewCantadoClasico.setBackgroundColor(color_fondo_called);
                bindingpanelclasico.clNoCantadoClasico.setBackgroundColor(color_fondo_panel);
                bindingpanelclasico.clCantadoClasico.setBackgroundColor(color_fondo_panel);

                bindingpanelclasico.switchNegritaCantadoClasico.setEnabled(true);
                bindingpanelclasico.switchNegritaCantadoClasicoBingo80.setEnabled(true);

                bindingpanelclasico.ibswapcantadoclasico.setEnabled(true);
                bindingpanelclasico.ibswapcantadoclasico.setImageResource(R.drawable.swapv6v);

                if (tipoBingo.equals("Bingo80")){
                    bindingpanelclasico.clR1C.setBackgroundColor(color_fondo_panel);
                }
            }

            // Swaps called text and background colours in the preview and in the fields.
            bindingpanelclasico.ibswapcantadoclasico.setOnClickListener(l ->{
                int temp= color_texto_called;
                int temp2= color_fondo_called;

                bindingpanelclasico.textViewCantadoClasico.setTextColor(color_fondo_called);
                bindingpanelclasico.textViewCantadoClasico.setBackgroundColor(color_texto_called);

                color_texto_called=temp2;
                color_fondo_called=temp;
            });

            bindingpanelclasico.switchNegritaCantadoClasico.setOnClickListener(v -> {
                bNegrita = bindingpanelclasico.switchNegritaCantadoClasico.isChecked();
                if (bNegrita) {
                    bindingpanelclasico.textViewCantadoClasico.setTypeface(null, Typeface.BOLD);
                }else{
                    bindingpanelclasico.textViewCantadoClasico.setTypeface(null, Typeface.NORMAL);
                }
            });

            bindingpanelclasico.switchNegritaCantadoClasicoBingo80.setOnClickListener(v -> bNegrita=bindingpanelclasico.switchNegritaCantadoClasicoBingo80.isChecked());

            // Bingo80 colours its single panel row; other variants colour both preview panels.
            bindingpanelclasico.buttonPanelClasico.setOnClickListener(v -> {
                if (tipoBingo.equals("Bingo80")){
                    mostrarColorPickerv5(color_fondo_panel, "panelclasico80", bindingpanelclasico.clR1C, null, null);
                }else {
                    mostrarColorPickerv5(color_fondo_panel, "panelclasico", bindingpanelclasico.clNoCantadoClasico, bindingpanelclasico.clCantadoClasico, null);
                }
            });

            bindingpanelclasico.switchEfectosVisualesTextoClasico.setChecked(bEfectosVisualesTexto);
            bindingpanelclasico.switchEfectosVisualesFondoClasico.setChecked(bEfectosVisualesFondo);
            bindingpanelclasico.switchEfectosBingoTextoClasico.setChecked(bEfectosBingoTexto);
            bindingpanelclasico.switchEfectosBingoFondoClasico.setChecked(bEfectosBingoFondo);
            bindingpanelclasico.switchAjude.setChecked(bUsarAjudeClasico);


            // Effect switches write straight into their fields; the Bingo75-only group is hidden
            // for other variants but its listeners are still attached.
            bindingpanelclasico.switchEfectosBingoTextoClasico.setOnClickListener(v -> bEfectosBingoTexto = bindingpanelclasico.switchEfectosBingoTextoClasico.isChecked());

            bindingpanelclasico.switchEfectosBingoFondoClasico.setOnClickListener(v -> bEfectosBingoFondo = bindingpanelclasico.switchEfectosBingoFondoClasico.isChecked());

            bindingpanelclasico.switchEfectosVisualesTextoClasico.setOnClickListener(v -> bEfectosVisualesTexto = bindingpanelclasico.switchEfectosVisualesTextoClasico.isChecked());

            bindingpanelclasico.switchEfectosVisualesFondoClasico.setOnClickListener(v -> bEfectosVisualesFondo = bindingpanelclasico.switchEfectosVisualesFondoClasico.isChecked());

            bindingpanelclasico.switchAjude.setOnClickListener(v -> bUsarAjudeClasico = bindingpanelclasico.switchAjude.isChecked());

            bindingpanelclasico.buttonFondoNoCantadoClasico.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_no_called,
                            "bkgnocantadoclasico", bindingpanelclasico.textViewNoCantadoClasico, null, null)
            );

            bindingpanelclasico.buttonTextoCantadoClasico.setOnClickListener(v -> mostrarColorPickerv5(color_texto_called,
                            "cantadoclasico", bindingpanelclasico.textViewCantadoClasico, null, null)
            );

            bindingpanelclasico.buttonFondoCantadoClasico.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_called,
                            "bkgcantadoclasico", bindingpanelclasico.textViewCantadoClasico, null, null)
            );

            // This runs after the default branch, so the called preview's weight always ends
            // following bNegrita.
            if (bNegrita) {
                bindingpanelclasico.textViewCantadoClasico.setTypeface(null, Typeface.BOLD);
            }else{
                bindingpanelclasico.textViewCantadoClasico.setTypeface(null, Typeface.NORMAL);
            }


            bindingpanelclasico.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("panelclasico");
            });
        }

        if (ultimoMenu.equals("paneltodos")) {
            seleccionarOpcionll(binding.llColoresPanelTodos);

            SettingsPanelTodosBinding bindingpaneltodos=SettingsPanelTodosBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingpaneltodos.getRoot());

            if (tipoBingo.equals("Bingo90") ||  tipoBingo.equals("Bingo80") || tipoBingo.equals("Bingo30")) {
                bindingpaneltodos.LinearLayoutBingoEffectsTodos.setVisibility(View.GONE);
            }

            if (tipoBingo.equals("Bingo80")){
                bindingpaneltodos.llpanelestodos.setVisibility(View.GONE);
            }

            if (tipoBingo.equals("Bingo75")){
                if (Locale.getDefault().getLanguage().equals("pt")) {
                    bindingpaneltodos.switchAjude.setVisibility(View.VISIBLE);
                    bindingpaneltodos.switchAjude.setEnabled(Contador == 0 || Contador == 75);
                }else{
                    bindingpaneltodos.switchAjude.setVisibility(View.GONE);
                }
            }else{
                bindingpaneltodos.switchAjude.setVisibility(View.GONE);
            }


            if (tipoBingo.equals("Bingo90") || tipoBingo.equals("Bingo75") || tipoBingo.equals("Bingo30")) {
                bindingpaneltodos.clBingo80Todos.setVisibility(View.GONE);
                bindingpaneltodos.switchNegritaCantadoTodosBingo80.setVisibility(View.GONE);
            }

            // Set from bNegrita here; the later setChecked with bNegritaAll decides what it
            // finally shows.
            bindingpaneltodos.switchNegritaTodos.setChecked(bNegrita);
            bindingpaneltodos.switchNegritaCantadoTodosBingo80.setChecked(bNegritaAll);
            bindingpaneltodos.switchTodosNumerosPanel.setChecked(bNumerosPanel);

            bindingpaneltodos.buttonTextoTodosNoCantado.setEnabled(!bDefaultColors);
            bindingpaneltodos.buttonFondoTodosNoCantado.setEnabled(!bDefaultColors);
            bindingpaneltodos.buttonTextoTodosCantado.setEnabled(!bDefaultColors);
            bindingpaneltodos.buttonFondoTodosCantado.setEnabled(!bDefaultColors);
            bindingpaneltodos.buttonPanelTodos.setEnabled(!bDefaultColors);

            // Defaults show resource colours, bold called numbers and locked swap buttons.
            if (bDefaultColors) {

                bindingpaneltodos.textViewDefecto.setVisibility(View.VISIBLE);
                bindingpaneltodos.textViewTodosNoCantado.setTextColor(ContextCompat.getColor(this, R.color.default_number_color_all));
                bindingpaneltodos.textViewTodosNoCantado.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background_all));
                bindingpaneltodos.textViewTodosCantado.setTextColor(ContextCompat.getColor(this, R.color.default_number_color_all_called));
                bindingpaneltodos.textViewTodosCantado.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background_all_called));
                bindingpaneltodos.textViewTodosCantado.setTypeface(null, Typeface.BOLD);
                bindingpaneltodos.clNoCantadoTodos.setBackgroundColor(ContextCompat.getColor(this, R.color.default_panel_background));
                bindingpaneltodos.clCantadoTodos.setBackgroundColor(ContextCompat.getColor(this, R.color.default_panel_background));

                bindingpaneltodos.switchNegritaTodos.setChecked(true);
                bindingpaneltodos.switchNegritaTodos.setEnabled(false);

                bindingpaneltodos.ibswapnocantadotodos.setEnabled(false);
                bindingpaneltodos.ibswapcantadotodos.setEnabled(false);

                bindingpaneltodos.ibswapnocantadotodos.setImageResource(R.drawable.swapv6v_grey);
                bindingpaneltodos.ibswapcantadotodos.setImageResource(R.drawable.swapv6v_grey);

                if (tipoBingo.equals("Bingo80")){
                    bindingpaneltodos.clR1T.setBackgroundColor(ContextCompat.getColor(this, R.color.default_panel_background));
                }

            } else {
                bindingpaneltodos.textViewDefecto.setVisibility(View.GONE);
                bindingpaneltodos.textViewTodosNoCantado.setTextColor(color_texto_all_no_called);
                bindingpaneltodos.textViewTodosNoCantado.setBackgroundColor(color_fondo_all_no_called);
                bindingpaneltodos.textViewTodosCantado.setTextColor(color_texto_all_called);
                bindingpaneltodos.textViewTodosCantado.setBackgroundColor(color_fondo_all_called);
                bindingpaneltodos.clNoCantadoTodos.setBackgroundColor(color_fondo_panel_todos);
                bindingpaneltodos.clCantadoTodos.setBackgroundColor(color_fondo_panel_todos);
                bindingpaneltodos.switchNegritaTodos.setEnabled(true);

                if (tipoBingo.equals("Bingo80")){
                    bindingpaneltodos.clR1T.setBackgroundColor(color_fondo_panel_todos);
                }
            }

            // Swaps called text and background colours of the all-numbers preview and its fields;
            // the next handler does the same for not-called numbers.
            bindingpaneltodos.ibswapcantadotodos.setOnClickListener(l ->{
                int temp= color_texto_all_called;
                int temp2= color_fondo_all_called;

                bindingpaneltodos.textViewTodosCantado.setTextColor(color_fondo_all_called);
                bindingpaneltodos.textViewTodosCantado.setBackgroundColor(color_texto_all_called);

                color_texto_all_called=temp2;
                color_fondo_all_called=temp;
            });

            bindingpaneltodos.ibswapnocantadotodos.setOnClickListener(v -> {
                int temp= color_texto_all_no_called;
                int temp2= color_fondo_all_no_called;

                bindingpaneltodos.textViewTodosNoCantado.setTextColor(color_fondo_all_no_called);
                bindingpaneltodos.textViewTodosNoCantado.setBackgroundColor(color_texto_all_no_called);

                color_texto_all_no_called=temp2;
                color_fondo_all_no_called=temp;
            });

            // Runs after the default branch and the earlier setChecked, so the switch ends showing
            // bNegritaAll in every case.
            bindingpaneltodos.switchNegritaTodos.setChecked(bNegritaAll);

            // Whether the game shows all numbers on its panel; the Portuguese label in the sound
            // panel also reads this flag.
            bindingpaneltodos.switchTodosNumerosPanel.setOnClickListener(v -> bNumerosPanel=bindingpaneltodos.switchTodosNumerosPanel.isChecked());
            bindingpaneltodos.switchNegritaTodos.setOnClickListener(v -> {
                bNegritaAll = bindingpaneltodos.switchNegritaTodos.isChecked();
                if (bNegritaAll) {
                    bindingpaneltodos.textViewTodosCantado.setTypeface(null, Typeface.BOLD);
                }else{
                    bindingpaneltodos.textViewTodosCantado.setTypeface(null, Typeface.NORMAL);
                }
            });

            bindingpaneltodos.switchNegritaCantadoTodosBingo80.setOnClickListener(v -> bNegritaAll=bindingpaneltodos.switchNegritaCantadoTodosBingo80.isChecked());
            // A second listener set further down replaces this one and picks the key by variant.
            bindingpaneltodos.buttonPanelTodos.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_panel_todos,
                            "paneltodos", bindingpaneltodos.clNoCantadoTodos, bindingpaneltodos.clCantadoTodos, null)
            );

            bindingpaneltodos.switchEfectosVisualesTextoTodos.setChecked(bEfectosVisualesTextoTodos);
            bindingpaneltodos.switchEfectosVisualesFondoTodos.setChecked(bEfectosVisualesFondoTodos);
            bindingpaneltodos.switchEfectosBingoTextoTodos.setChecked(bEfectosBingoTextoTodos);
            bindingpaneltodos.switchEfectosBingoFondoTodos.setChecked(bEfectosBingoFondoTodos);
            bindingpaneltodos.switchAjude.setChecked(bUsarAjudeTodos);


            bindingpaneltodos.switchEfectosBingoTextoTodos.setOnClickListener(v -> bEfectosBingoTextoTodos = bindingpaneltodos.switchEfectosBingoTextoTodos.isChecked());

            bindingpaneltodos.switchEfectosBingoFondoTodos.setOnClickListener(v -> bEfectosBingoFondoTodos = bindingpaneltodos.switchEfectosBingoFondoTodos.isChecked());

            bindingpaneltodos.switchEfectosVisualesTextoTodos.setOnClickListener(v -> bEfectosVisualesTextoTodos = bindingpaneltodos.switchEfectosVisualesTextoTodos.isChecked());

            bindingpaneltodos.switchEfectosVisualesFondoTodos.setOnClickListener(v -> bEfectosVisualesFondoTodos = bindingpaneltodos.switchEfectosVisualesFondoTodos.isChecked());

            bindingpaneltodos.switchAjude.setOnClickListener(v -> bUsarAjudeTodos = bindingpaneltodos.switchAjude.isChecked());

            // Keys nocantadotodos and cantadotodos set the text colours of the all-numbers
            // previews; their bkg forms set the backgrounds.
            bindingpaneltodos.buttonTextoTodosNoCantado.setOnClickListener(v -> mostrarColorPickerv5(color_texto_all_no_called,
                            "nocantadotodos", bindingpaneltodos.textViewTodosNoCantado, null, null)
            );

            bindingpaneltodos.buttonFondoTodosNoCantado.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_all_no_called,
                            "bkgnocantadotodos", bindingpaneltodos.textViewTodosNoCantado, null, null)
            );

            bindingpaneltodos.buttonTextoTodosCantado.setOnClickListener(v -> mostrarColorPickerv5(color_texto_all_called,
                            "cantadotodos", bindingpaneltodos.textViewTodosCantado, null, null)
            );

            bindingpaneltodos.buttonFondoTodosCantado.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_all_called,
                            "bkgcantadotodos", bindingpaneltodos.textViewTodosCantado, null, null)
            );

            // Replaces the listener assigned above; Bingo80 colours its single row, other variants
            // both preview panels.
            bindingpaneltodos.buttonPanelTodos.setOnClickListener(v -> {
                if (tipoBingo.equals("Bingo80")){
                    mostrarColorPickerv5(color_fondo_panel_todos, "paneltodos80", bindingpaneltodos.clR1T, null, null);
                }else {
                    mostrarColorPickerv5(color_fondo_panel_todos, "paneltodos", bindingpaneltodos.clNoCantadoTodos, bindingpaneltodos.clCantadoTodos, null);
                }
            });

            // Runs after the default branch, so the called preview's weight always follows
            // bNegritaAll.
            if (bNegritaAll) {
                bindingpaneltodos.textViewTodosCantado.setTypeface(null, Typeface.BOLD);
            }else{
                bindingpaneltodos.textViewTodosCantado.setTypeface(null, Typeface.NORMAL);
            }

            bindingpaneltodos.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("paneltodos");
            });

        }

    }

    /**
     * Handles a move of the seconds slider: stores the integer value, rewrites the switch label
     * with the number enlarged by 25 over the text size and marks the slider as changed; it does
     * not reclamp through ajustarsegundosv3.
     */
    void sliderSegundosCambiado(SettingsAutomaticoBinding bindingauto,
            Slider slider, float value, boolean fromUser) {
        valueSlider = (int) value;
        String texto = String.format(Locale.getDefault(), "%s %d %s",
                getString(R.string.settings_automatic), valueSlider, getString(R.string.settings_seconds));
        SpannableString spannable = new SpannableString(texto);
        Utils.setFontSizeForPath(spannable, String.valueOf(valueSlider),
                (int) bindingauto.switchAutomatic2.getTextSize() + 25);
        bindingauto.switchAutomatic2.setText(spannable);
        bcambiadovalorslider = true;
    }

    /**
     * Handles a move of the stop slider: stores the ball count and rewrites the stop switch label
     * with the number enlarged by 25 over the text size.
     */
    void sliderPararCambiado(SettingsAutomaticoBinding bindingauto,
            Slider slider, float value, boolean fromUser) {
        ballstostop = (int) value;
        String texto = String.format(Locale.getDefault(), "%s %d %s",
                getString(R.string.settings_stopgame), ballstostop, getString(R.string.settings_stopgameball));
        SpannableString spannable = new SpannableString(texto);
        Utils.setFontSizeForPath(spannable, String.valueOf(ballstostop),
                (int) bindingauto.switchparar.getTextSize() + 25);
        bindingauto.switchparar.setText(spannable);
    }

    /**
     * Highlights a text menu entry with the default number background and a contrasting text
     * colour, scrolling the menu only when the entry is not fully in view.
     */
    public void seleccionarOpcion(TextView view) {
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background));
        view.setTextColor(Utils.getContrastColor(ContextCompat.getColor(this, R.color.default_number_background)));
        if (!isViewVisible(view)) {
            scrollToViewTop(binding.scrollviewOpciones, view);
        }
    }

    /**
     * Highlights a colour-section row and each direct TextView child; children of other types keep
     * their colours.
     */
    public void seleccionarOpcionll(LinearLayout layout) {
        layout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background));
        if (!isViewVisible(layout)) {
            scrollToViewTop(binding.scrollviewOpciones, layout);
        }
        // Highlight every text child of the selected option
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView) {
                TextView hijo = (TextView) layout.getChildAt(i);
                hijo.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background));
                hijo.setTextColor(Utils.getContrastColor(ContextCompat.getColor(this, R.color.default_number_background)));
            }
        }
    }

    @Override
    protected void onResume() {
        // Rechecked on every resume so the ad area reflects a purchase completed in another
        // screen.
        super.onResume();
        binding.adViewContainer.setVisibility(Utils.leerDevice(this) == 1 ? View.GONE : View.VISIBLE);
    }

    // Computes the minimum seconds between balls depending on the game type and voice options
    private void ajustarsegundosv3() {
        // Bingo90 and Bingo30: 2 seconds without voice, 3 with it; with automatic play, voice and
        // no recorded voice, +2 for repeat and +2 for one-by-one. Example: all on gives 7.
        if (tipoBingo.equals("Bingo90") || tipoBingo.equals("Bingo30")) {
            valueSliderMin = bVoz ? 3 : 2;
            if (bAutomatico && bVoz && !bUsarVozGrabada) {
                valueSliderMin = valueSliderMin + (bRepetirNumero ? 2 : 0) + (bDe1En1 ? 2 : 0);
            }
        }
        // Bingo75 with automatic play and synthesized voice: 3 + 3 for repeat + 2 for one-by-one +
        // 1 for the letter, which counts only with one-by-one, so at most 9. A recorded voice
        // keeps it at 3.
        if (tipoBingo.equals("Bingo75")) {
            valueSliderMin = bVoz ? 3 : 2;
            if (bAutomatico) {
                if (bVoz && !bUsarVozGrabada) {
                    if (bRepetirNumero) {
                        valueSliderMin += 3;
                    }
                    if (bDe1En1) {
                        valueSliderMin += 2;
                    }
                    if (bCantarLetraBingo && bDe1En1) {
                        valueSliderMin++;
                    }
                } else if (bVoz) {
                    valueSliderMin = 3;
                }
            }
        }
        // Bingo80 with automatic play and synthesized voice: 3, +1 for column colour, +3 for
        // repeat with column colour or +2 without, +2 for one-by-one, at most 9. A recorded voice
        // gives 4 with column colour, 3 without.
        if (tipoBingo.equals("Bingo80")) {
            valueSliderMin = bVoz ? 3 : 2;
            if (bAutomatico) {
                if (bVoz && !bUsarVozGrabada) {
                    if (bBingo80_ColorColumna) {
                        valueSliderMin++;
                    }
                    if (bRepetirNumero) {
                        valueSliderMin += bBingo80_ColorColumna ? 3 : 2;
                    }
                    if (bDe1En1) {
                        valueSliderMin += 2;
                    }
                } else if (bVoz) {
                    valueSliderMin = (bBingo80_ColorColumna ? 1 : 0) + 3;
                }
            }
        }
        // Clamps valueSlider into the range. Example: minimum 7 and stored 5 gives 7; stored 55
        // gives 40. Without automatic play the minimum is only 2 or 3.
        valueSliderMax = 40;
        if (valueSlider < valueSliderMin) {
            valueSlider = valueSliderMin;
        }
        if (valueSlider > valueSliderMax) {
            valueSlider = valueSliderMax;
        }
    }

    /**
     * Posts the scroll instead of scrolling now, so view.getTop is read when the message is
     * handled rather than at call time; getTop is relative to the view's parent, the scroll
     * content.
     */
    public void scrollToViewTop(ScrollView scrollView, View view) {
        scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, view.getTop()), 0L);
    }

    /**
     * Changes margins only when the view's layout params support them, otherwise does nothing; all
     * values are pixels.
     */
    private void setMargins(View view, int startMargin, int topMargin, int endMargin, int bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(startMargin, topMargin, endMargin, bottomMargin);
            view.requestLayout();
        }
    }

    /**
     * Gestiona la inicialización del objeto Text-To-Speech para configurar el idioma
     * del motor de síntesis de voz.
     *
     * @param status El estado de la inicialización del Text-To-Speech Engine.
     */
    @Override
    public void onInit(int status) {
        // On success the voice settings are reread from the row of tipoBingo. A stored voice
        // locale is tried first, then the device locale, then Spanish of Spain for es, ca, eu, an
        // and gl devices or US English otherwise, with a toast at each failed step.
        if (status == TextToSpeech.SUCCESS) {
            bttsInit = true;


            BingorsDatabaseHelper dbHelper = new BingorsDatabaseHelper(this);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query = "select * from " + tipoBingo + " where _id=1";

            // try-with-resources closes the cursor before the database is closed below.
            try (Cursor cursor = db.rawQuery(query, null)) {
                cursor.moveToFirst();

                // Get the values for each column
                int column1Index = cursor.getColumnIndex("bvozdispositivo");
                int column2Index = cursor.getColumnIndex("pais");
                int column3Index = cursor.getColumnIndex("local");
                int column4Index = cursor.getColumnIndex("voz");

                // Overwrites the values read in onCreate with the current row, which selectVoice
                // may have updated.
                bdevicelanguage = cursor.getInt(column1Index) == 1;
                miPais = cursor.getString(column2Index);
                miLocal = cursor.getString(column3Index);
                miVoz = cursor.getString(column4Index);
            }
            db.close();

            if (!TextUtils.isEmpty(miPais)) {
                // miLocal holds a language tag such as es-ES, the form forLanguageTag expects.
                Locale miLenguaje = Locale.forLanguageTag(miLocal);
                int resultado = tts.setLanguage(miLenguaje);
                if (resultado == TextToSpeech.LANG_MISSING_DATA || resultado == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getApplicationContext(), "TextToSpeech Language " + miPais + " not supported", Toast.LENGTH_SHORT)
                            .show();
                    // When the saved voice's language is missing, the device locale is tried next.
                    resultado = tts.setLanguage(Locale.getDefault());
                    if (resultado == TextToSpeech.LANG_MISSING_DATA || resultado == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(getApplicationContext(), "TextToSpeech Language " + Locale.getDefault() + " not supported", Toast.LENGTH_SHORT)
                                .show();
                        switch (Locale.getDefault().getLanguage()) {
                            case "es":
                            case "ca":
                            case "eu":
                            case "an":
                            case "gl":
                                // Locale built from the three-letter code spa with country ES.
                                Locale loc = new Locale("spa", "ES");
                                tts.setLanguage(loc);
                                break;

                            default:
                                Locale loc2 = Locale.US;
                                tts.setLanguage(loc2);
                                break;
                        }

                        tts.getVoice().getLocale().toString();
                        tts.getVoice().getLocale().getCountry();

                    }
                }
            } else {
                // There is not selected voice, set locale language
                int result = tts.setLanguage(Locale.getDefault());

                // No saved voice: the device locale is used, with the Spanish or US English
                // fallback when the engine lacks it.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getApplicationContext(), "TextToSpeech Language " + Locale.getDefault() + " not supported", Toast.LENGTH_SHORT)
                            .show();
                    switch (Locale.getDefault().getLanguage()) {
                        case "es":
                        case "ca":
                        case "eu":
                        case "an":
                        case "gl":
                            Locale loc = new Locale("spa", "ES");
                            tts.setLanguage(loc);
                            break;

                        default:
                            tts.setLanguage(Locale.US);
                            break;
                    }

                    tts.getVoice().getLocale().toString();
                    tts.getVoice().getLocale().getCountry();

                }
            }
        } else {
            // On failure bttsInit stays false, so the language button does nothing and the test
            // controls show this toast again.
            Toast.makeText(getApplicationContext(), "TextToSpeech Init failed", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Muestra un cuadro de diálogo que permite seleccionar una voz desde una lista de voces disponibles.
     *
     * @param bindingvoz El enlace de vista para la actividad de configuración de voz.
     */

    private void selectVoice(SettingsVozBinding bindingvoz) {

        // A plain Dialog hosts the voice list and closes when an item is chosen.
        final Dialog dialog = new Dialog(this);
        DialogSelectvoiceBinding bindingdialog = DialogSelectvoiceBinding.inflate(getLayoutInflater());

        dialog.setContentView(bindingdialog.getRoot());

        bindingdialog.rvVoiceSelect.setLayoutManager(new LinearLayoutManager(this));

        // Populate the list of voices
        List<Voz> misvoces = devuelveVoces();
        // devuelveVoces returns null when the engine's voices cannot be read; the else branch then
        // forces the device language.
        if (misvoces != null) {
            VozAdapter vozAdapter = new VozAdapter(this, misvoces);
            bindingdialog.rvVoiceSelect.setAdapter(vozAdapter);

            // Starts at -1 so the first item gets index 0.
            int i = -1;
            for (Voz item : misvoces) {
                i++;
                // Matching compares each item's country value with miPais, which a pick stores
                // from the same getCountry value.
                if (item.getCountry().equals(miPais)) {
                    positionVoice = i;
                    break;
                }
            }

            // Scroll to the current selection
            bindingdialog.rvVoiceSelect.scrollToPosition(positionVoice);

            // Set the onItemClick listener for the adapter
            VozAdapter.setOnItemClickListener(new VozAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // The listener is registered through a static method on VozAdapter. Picking a
                    // voice writes country, locale tag and voice name to the row at once with
                    // bvozdispositivo 0, unlike the settings that wait for grabarPreferencias.
                    positionVoice = position;
                    // Locale strings like es_ES become es-ES so Locale.forLanguageTag can parse
                    // them later.
                    String mylocalecode = misvoces.get(position).getLocalecode().replace("_", "-");
                    bdevicelanguage = false;

                    BingorsDatabaseHelper dbHelper = new BingorsDatabaseHelper(SettingsActivity.this);
                    SQLiteDatabase db = dbHelper.getReadableDatabase();
                    dbHelper.updateVoz(db, tipoBingo, misvoces.get(position).getCountry(), mylocalecode,
                            misvoces.get(position).getVoice(), (bdevicelanguage ? 1 : 0));
                    db.close();

                    // Only miPais is updated in memory; the test controls reread miLocal and miVoz
                    // from the row.
                    bindingvoz.radioButtonLanguage.setText(misvoces.get(position).getCountry());
                    miPais = misvoces.get(position).getCountry();
                    bindingvoz.imageButtonPrueba.setEnabled(!TextUtils.isEmpty(miPais));

                    if (!TextUtils.isEmpty(miPais)) {
                        bindingvoz.imageButtonPrueba.setEnabled(true);
                        bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    } else {
                        bindingvoz.imageButtonPrueba.setEnabled(false);
                        bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_24_grey);
                    }

                    // The final icon depends on dark mode and replaces the one set just above.
                    bindingvoz.imageButtonPrueba.setEnabled(!TextUtils.isEmpty(miPais));

                    if (Utils.isDarkMode(SettingsActivity.this)) {
                        bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_white_24);
                    } else {
                        bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_black_24);
                    }

                    dialog.dismiss();
                }

                @Override
                public void onItemLongClick(int position, View v) {

                }
            });

            dialog.show();
        } else {
            // No voices available: warns, switches back to the device language and disables the
            // chosen-voice radio for this panel instance.
            int fsize = (int) getResources().getDimension(R.dimen.alert_text_size);

            Utils.mostrarAlertaIdioma(SettingsActivity.this, getResources().getString(R.string.settings_no_voces), fsize );
            bindingvoz.radioButtonLanguageDevice.setChecked(true);
            bdevicelanguage = true;
            bindingvoz.radioButtonLanguage.setEnabled(false);

            bindingvoz.imageButtonPrueba.setEnabled(true);

            if (Utils.isDarkMode(SettingsActivity.this)) {
                bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_white_24);
            } else {
                bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_black_24);
            }
        }
    }

    /**
     * Devuelve una lista de objetos Voz que contienen información sobre las voces disponibles para el Text-to-Speech.
     *
     * @return Una lista de objetos Voz que contienen información sobre las voces disponibles para el Text-to-Speech,
     * o null si ocurre una excepción durante la recuperación de información sobre la voz.
     */

    private ArrayList<Voz> devuelveVoces() {
        // Builds one "label,locale,name" string per engine voice, sorts them case-insensitively,
        // then splits them back and numbers repeated labels. Example: two voices labelled English
        // (United States) become English (United States) (#1) and (#2), while a label seen once
        // gets (#1).
        List<String> salida = new ArrayList<>();
        ArrayList<Voz> salidaescape = new ArrayList<>();

        try {

            for (Voice tmpVoice : tts.getVoices()) {
                // The label is Language (Country), or just Language when the locale has no display
                // country.
                salida.add(
                        (!TextUtils.isEmpty(tmpVoice.getLocale().getDisplayCountry())
                                ? tmpVoice.getLocale().getDisplayLanguage() + " (" + tmpVoice.getLocale().getDisplayCountry() + ")"
                                : tmpVoice.getLocale().getDisplayLanguage()) + "," + tmpVoice.getLocale().toString() + "," + tmpVoice.getName()
                );
            }

            // Sorting puts equal labels next to each other, which the numbering loop below needs.
            Collections.sort(salida, String::compareToIgnoreCase);

            // The first record always differs from this starting value and so gets number 1.
            String valor = "NULL";
            int numreg = 0;

            // Number voices that share the same display name
            for (String reg : salida) {
                // Split on commas into label, locale string and voice name.
                String[] listaseparaelemento = reg.split(",");
                if (listaseparaelemento[0].equals(valor))
                    numreg++;
                else {
                    valor = listaseparaelemento[0];
                    numreg = 1;
                }
                // The numbered label becomes the display text, kept with the locale string and
                // voice name.
                salidaescape.add(new Voz(listaseparaelemento[0] + " (#" + numreg + ")",listaseparaelemento[1],listaseparaelemento[2]));
            }

        } catch (Exception e) {
            // Maneja excepciones relacionadas con la recuperación de información sobre la voz
            e.printStackTrace();
            // Any failure, including an engine that returns no voice set, returns null so
            // selectVoice shows the no-voices alert.
            return null;
        }

        return salidaescape;
    }


    /**
     * Speaks "26" followed by 400 ms of silence with the current voice setting. Device-language
     * mode tries the device locale and, if the engine lacks it, switches to Spanish or US English
     * and shows a notice without speaking. Saved-voice mode sets the saved voice when its locale
     * is available; otherwise it falls back to the device locale without speaking, or to Spanish
     * or English with a notice. With no saved country nothing happens.
     */
    private void compruebaTTS() {
        if (bdevicelanguage) {
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                String aviso = "TextToSpeech Language " + Locale.getDefault().getDisplayName() + " not supported.\n\n";
                switch (Locale.getDefault().getLanguage()) {
                    case "es":
                    case "ca":
                    case "an":
                    case "eu":
                    case "gl":
                        Locale locSpanish = new Locale("spa", "ES");
                        tts.setLanguage(locSpanish);
                        aviso += "TextToSpeech Language now is set to Spanish.";
                        break;
                    default:
                        tts.setLanguage(Locale.US);
                        aviso += "TextToSpeech Language now is set to English.";
                        break;
                }
                int alertDialogSize = (int) getResources().getDimension(R.dimen.alert_text_size);
                Utils.mostrarAlertaIdioma(SettingsActivity.this,aviso,alertDialogSize);
            } else {
                // QUEUE_ADD appends to any utterance still playing, so repeated taps queue up.
                tts.speak("26", TextToSpeech.QUEUE_ADD, null, null);
                tts.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, null);
            }
        } else {
            if (!TextUtils.isEmpty(miPais)) {
                // miLocal is a language tag such as es-ES, saved by selectVoice.
                Locale localeGuardado = Locale.forLanguageTag(miLocal);
                int result = tts.setLanguage(localeGuardado);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    String aviso = "";
                    Locale.getDefault().getDisplayName();
                    result = tts.setLanguage(Locale.getDefault());
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        aviso = "TextToSpeech Language " + Locale.getDefault().getDisplayName() + " not supported.\n\n";
                        switch (Locale.getDefault().getLanguage()) {
                            case "es":
                            case "ca":
                            case "an":
                            case "eu":
                            case "gl":
                                Locale locSpanish2 = new Locale("spa", "ES");
                                tts.setLanguage(locSpanish2);
                                aviso += "TextToSpeech Language now is set to Spanish.";
                                break;
                            default:
                                tts.setLanguage(Locale.US);
                                aviso += "TextToSpeech Language now is set to English.";
                                break;
                        }
                        int alertDialogSize = (int) getResources().getDimension(R.dimen.alert_text_size);
                        Utils.mostrarAlertaIdioma(SettingsActivity.this,aviso,alertDialogSize);
                    }
                } else {
                    // The Voice is built from the stored name and locale with high quality,
                    // latency 1 and no network requirement, then set on the engine before
                    // speaking.
                    Voice voz2 = new Voice(miVoz, localeGuardado, Voice.QUALITY_HIGH, 1, false, null);
                    tts.setVoice(voz2);
                    tts.speak("26", TextToSpeech.QUEUE_ADD, null, null);
                    tts.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, null);
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Stops speech and releases the engine before the activity goes away.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        SharedPreferences configura = getSharedPreferences("BingoRS", Context.MODE_PRIVATE);
        // Stores the banner container height when it differs from the one loaded in onCreate, so
        // the next visit starts with it.
        if (binding.adViewContainer.getHeight()!=altura_banner){
            SharedPreferences.Editor editor = configura.edit();
            editor.putInt("altura_banner", binding.adViewContainer.getHeight());
            editor.apply();
        }
        // adView exists only when the banner was created in onCreate.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
    /**
     * True only when the view lies strictly inside the visible part of the menu scroll view; a
     * view touching either edge counts as hidden.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        // getDrawingRect gives the visible rectangle in content coordinates, shifted by the
        // current scroll offset.
        binding.scrollviewOpciones.getDrawingRect(scrollBounds);

        float top = view.getY();
        float bottom = top + view.getHeight();

        return scrollBounds.top < top && scrollBounds.bottom > bottom;
    }
    /**
     * Returns the two title words for a colour key followed by T1 and T2. For several keys the
     * order of the two words swaps when the default locale's country is "EN"; e.g. "bkgultimos"
     * gives the last-numbers word then the upper-cased background word under "EN", and the reverse
     * otherwise. Keys not listed get only T1 and T2.
     */
    private ArrayList<String> devuelveTextoColorPicker(String tipo) {
        ArrayList<String> devuelve = new ArrayList<>();

        switch (tipo) {
            case "panelclasico":
            case "panelclasico80":
                devuelve.add(getResources().getString(R.string.settings_color_panel));
                devuelve.add(" ");
                break;
            case "paneltodos":
            case "paneltodos80":
                devuelve.add(getResources().getString(R.string.settings_color_panel_all_numbers));
                devuelve.add(" ");
                break;
            case "cantadotodos":
            case "cantadoclasico":
                if (Locale.getDefault().getCountry().equals("EN")) {
                    devuelve.add(getResources().getString(R.string.settings_color_called));
                    devuelve.add(getResources().getString(R.string.settings_color_number));
                } else {
                    devuelve.add(getResources().getString(R.string.settings_color_number));
                    devuelve.add(getResources().getString(R.string.settings_color_called));
                }
                break;
            case "bola":
                devuelve.add(getResources().getString(R.string.settings_color_ball));
                devuelve.add(getResources().getString(R.string.settings_color_number));
                break;
            case "ultimos":
                if (Locale.getDefault().getCountry().equals("EN")) {
                    devuelve.add(getResources().getString(R.string.lastnumbers));
                    devuelve.add(getResources().getString(R.string.settings_color_text));
                } else {
                    devuelve.add(getResources().getString(R.string.settings_color_text));
                    devuelve.add(getResources().getString(R.string.lastnumbers));
                }
                break;
            case "50a74":
                devuelve.add(getResources().getString(R.string.settings_color_yellow_90));
                devuelve.add(getResources().getString(R.string.settings_color_text));
                break;
            case "75a90":
                devuelve.add(getResources().getString(R.string.settings_color_red_90));
                devuelve.add(getResources().getString(R.string.settings_color_text));
                break;
            case "1a49":
                devuelve.add(getResources().getString(R.string.settings_color_green_90));
                devuelve.add(getResources().getString(R.string.settings_color_text));
                break;
            case "bkgbola":
                devuelve.add(getResources().getString(R.string.settings_color_ball));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                break;
            case "bkg50a74":
                devuelve.add(getResources().getString(R.string.settings_color_yellow_90));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                break;
            case "bkg75a90":
                devuelve.add(getResources().getString(R.string.settings_color_red_90));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                break;
            case "bkg1a49":
                devuelve.add(getResources().getString(R.string.settings_color_green_90));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                break;
            case "bkgcantadoclasico":
            case "bkgcantadotodos":
                if (Locale.getDefault().getCountry().equals("EN")) {
                    devuelve.add(getResources().getString(R.string.settings_color_called));
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                } else {
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                    devuelve.add(getResources().getString(R.string.settings_color_called));
                }
                break;
            case "bkgnocantadoclasico":
            case "bkgnocantadotodos":
                if (Locale.getDefault().getCountry().equals("EN")) {
                    devuelve.add(getResources().getString(R.string.settings_color_no_called));
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                } else {
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                    devuelve.add(getResources().getString(R.string.settings_color_no_called));
                }
                break;
            case "bkgultimos":
                if (Locale.getDefault().getCountry().equals("EN")) {
                    devuelve.add(getResources().getString(R.string.lastnumbers));
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                } else {
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                    devuelve.add(getResources().getString(R.string.lastnumbers));
                }
                break;
            case "bkgprogressbar":
                if (Locale.getDefault().getCountry().equals("EN")) {
                    devuelve.add(getResources().getString(R.string.settings_color_bar).toUpperCase());
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                } else {
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                    devuelve.add(getResources().getString(R.string.settings_color_bar).toUpperCase());
                }
                break;
            case "progressbar":
                devuelve.add(getResources().getString(R.string.settings_color_bar).toUpperCase());
                devuelve.add(" ");
                break;
            case "nocantadotodos":
                devuelve.add(getResources().getString(R.string.settings_color_no_called));
                devuelve.add(" ");
                break;
            case "patroncentral":
                devuelve.add(getResources().getString(R.string.settings_color_pattern_center));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk));
                break;
            case "patronmarcado":
                devuelve.add(getResources().getString(R.string.settings_color_pattern_marked));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk));
                break;
            case "patronlibre":
                devuelve.add(getResources().getString(R.string.settings_color_pattern_free));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk));
                break;
            case "patronpanel":
                devuelve.add(getResources().getString(R.string.settings_color_pattern_panel));
                devuelve.add("");
                break;
        }
        devuelve.add("T1");
        devuelve.add("T2");
        return devuelve;
    }
    /**
     * Deletes children depth first because File.delete removes only empty folders; a folder whose
     * listing fails makes requireNonNull throw.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles())) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }
    // --- Funciones del alerta genérica

    private void alertaGenerica(String msg, Boolean bvoz) {
        // Shows a single-button alert; with bvoz the OK button also turns the recorded-voice
        // switch off, clears bUsarVozGrabada and enables the switch only if voices exist.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(SettingsActivity.this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.bola26v2);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> {
                            if (bvoz) {
                                binding.switchUsarVozGrabada.setChecked(false);
                                bUsarVozGrabada = false;
                                binding.switchUsarVozGrabada.setEnabled(
                                        !listvocesGrabadas.isEmpty());
                            }
                            dialog.cancel();
                        }
                );
        AlertDialog alert = builder.create();
        // On tablets the message, title and buttons are enlarged to alert_text_size when the
        // dialog shows.
        if (Utils.isTabletvg(this)) {
            alert.setOnShowListener(arg0 -> {
                TextView messageView = alert.findViewById(android.R.id.message);
                if (messageView != null) {
                    int alertDialogSize =
                            (int) getResources().getDimension(R.dimen.alert_text_size);
                    messageView.setTextSize(alertDialogSize);
                    alert.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextSize(alertDialogSize);
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                            .setTextSize(alertDialogSize);
                }
                TextView titleView = alert.findViewById(R.id.alertTitle);
                if (titleView != null) {
                    int alertDialogSize =
                            (int) getResources().getDimension(R.dimen.alert_text_size);
                    titleView.setTextSize(alertDialogSize);
                }
            });
        }
        alert.show();
    }

    /**
     * Opens the recording screen for nombreVozGlobal through CrearVozResultLauncher, whose
     * callback reloads the list; the banner height is stored first, as onDestroy does.
     */
    private void lanzarVozGrabada() {
        SharedPreferences configura = getSharedPreferences("BingoRS", Context.MODE_PRIVATE);
        if (binding.adViewContainer.getHeight()!=altura_banner){
            SharedPreferences.Editor editor = configura.edit();
            editor.putInt("altura_banner", binding.adViewContainer.getHeight());
            editor.apply();
        }
        Intent intentVoz = new Intent(SettingsActivity.this, VozGrabada.class);
        intentVoz.putExtra("nombreVoz", nombreVozGlobal);
        intentVoz.putExtra("tipobingo", tipoBingo);
        // Ajude flags go as "1"/"0" strings only for Portuguese Bingo75; every other case sends
        // "0" for both.
        if (Locale.getDefault().getLanguage().equals("pt") && tipoBingo.equals("Bingo75")) {
            intentVoz.putExtra("bajudeclasico", bUsarAjudeClasico ? "1" : "0");
            intentVoz.putExtra("bajudetodos", bUsarAjudeTodos ? "1" : "0");
        } else {
            intentVoz.putExtra("bajudeclasico", "0");
            intentVoz.putExtra("bajudetodos", "0");
        }
        CrearVozResultLauncher.launch(intentVoz);
    }
}

package com.galtatia.bingors;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.galtatia.bingors.databinding.ActivitySettingsBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Settings screen for one bingo variant, chosen by the "BingoRS" intent extra. It loads row _id=1
 * of that variant's table, opens the last-used menu section, and saves the settings when the user
 * presses back.
 */
public class SettingsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    private SQLiteDatabase db;

    final TextView[] menu = new TextView[7];
    final LinearLayout[] menuLL = new LinearLayout[7];

    Cursor cursor;

    int valueSlider;

    boolean bSonidosAdicionales;
    boolean bColorContador;
    boolean bDefaultColors = true;
    boolean bNegrita = false;
    boolean bNegritaAll = true;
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
    int color_fondo_pattern_free = 0;
    int color_fondo_pattern_marked = 0;
    int color_fondo_pattern_center = 0;
    int color_fondo_pattern_panel = 0;
    int color_progressbar = 0;
    int color_progressbar_bkg = 0;
    String sonidobingo;
    String sonidolinea;
    String sonidoempezamos;
    String sonidocontinuamos;
    boolean bVoz;
    boolean bDe1En1;
    boolean bRepetirNumero;
    boolean bNumerosPanel;
    boolean bEfectosVisualesTexto;
    boolean bEfectosVisualesFondo;
    boolean bEfectosVisualesTextoTodos;
    boolean bEfectosVisualesFondoTodos;
    boolean bCantarLetraBingo;
    boolean bScanQR;
    boolean bBeepQR;
    boolean bAutomatico;
    boolean bballstostop;
    boolean bMostrarSegundos;
    boolean bContadorCreciente;
    int ballstostop;
    String tipoBingo;

    // TTS
    private TextToSpeech tts;
    String miVoz;
    String miLocal;
    String miPais;
    boolean bdevicelanguage = true;

    String ultimoMenu = "sonido";
    ColorStateList coloresMenu;

    boolean bBingo80_1linea;
    boolean bBingo80_2lineas;
    boolean bBingo80_3lineas;
    boolean bBingo80_4esquinas;
    boolean bBingo80_centro;
    boolean bBingo80_ColorColumna;
    String sonido2lineas;
    String sonido3lineas;
    String sonido4esquinas;
    String sonidocentro;
    String sonidocolumna;
    boolean bEfectosBingoTextoTodos;
    boolean bEfectosBingoFondoTodos;
    int positionSeekBar;
    int Contador = 0;

    ActivitySettingsBinding binding;

    //anuncios
    private AdView adView;


    boolean bEfectosBingoTexto;
    boolean bEfectosBingoFondo;
    boolean bJuegoSoloBingo75;

    boolean bBingo30Linea;
    boolean bBingo30Diagonal;
    boolean bBingo30Columna;
    String sonidodiagonal;

    int desfaseSegundos; // Segundos de margen para la locución del número

    boolean bUsarAjudeClasico = false;
    boolean bUsarAjudeTodos = false;
    int altura_banner = 0;

    String nombreVozGlobal = "";
    Boolean bUsarVozGrabada = false;

    /**
     * The "BingoRS" extra must be present. Its value must also be one of Bingo30, Bingo75, Bingo80
     * or Bingo90, because the shared column reads further down use the cursor opened by one of
     * those four branches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());

        // Set screen orientation to landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(binding.getRoot());


        // leerDevice == 1 is the premium case, as bPremium below shows. The ad container is hidden
        // then, and no ad SDK work is done.
        if (Utils.leerDevice(this) == 1) {
            binding.adViewContainer.setVisibility(View.GONE);
        } else {
            binding.adViewContainer.setVisibility(View.VISIBLE);
        }

        // Hide the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            // Before Android R, the fullscreen window flag is used instead of
            // WindowInsetsController to hide the status bar.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        // Text to speech engine
        tts = new TextToSpeech(this, this, "com.google.android.tts");
        // adView is created only on this branch. The listener block further down is guarded by the
        // same condition, because adView is still null otherwise.
        if (Utils.leerDevice(this) == 0) {
            // Initialize the Google Mobile Ads SDK
            MobileAds.initialize(this);
            // Create the BannerView
            adView = new AdView(this);
            binding.adViewContainer.addView(adView);
            SharedPreferences prefs = getSharedPreferences("BingoRS", MODE_PRIVATE);
            altura_banner = prefs.getInt("altura_banner", 0);
            // A banner height saved in the "BingoRS" preferences is applied to the container
            // before the ad loads. A value of 0 means none was saved, and the layout height is
            // left unchanged.
            if (altura_banner > 0) {
                ViewGroup.LayoutParams lp = binding.adViewContainer.getLayoutParams();
                lp.height = altura_banner;
                binding.adViewContainer.requestLayout();
            }
            loadBanner();
        }

        Intent i = getIntent();
        tipoBingo = i.getStringExtra("BingoRS");
        // If the caller sends no "Contador" extra, the value defaults to 100.
        Contador = i.getIntExtra("Contador", 100);
        ActionBar actionBar = getSupportActionBar();
        // This assumes the theme provides a support action bar. getSupportActionBar returns null
        // otherwise.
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

        String BingoRSversion = getResources().getString(R.string.settings_title);
        BingoRSversion += " Bingo RS ";
        Boolean bPremium = Utils.leerDevice(this) == 1;
        if (bPremium) {
            BingoRSversion += "Premium ";

        }
        // The voice entry is shown for every variant. The branches below hide only the sections
        // that a variant does not use.
        binding.textViewVoz.setVisibility(View.VISIBLE);
        // Bingo90 hides both the pattern colours and the game-type section. Bingo80 and Bingo30
        // hide only the pattern colours, so pattern colours remain only for Bingo75.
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

        if (Utils.leerDevice(this) == 0) {
            // Resize the banner container once an ad is loaded
            try {
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Once an ad has loaded, the container switches from the fixed saved
                        // height to WRAP_CONTENT.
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
        // One cursor is assigned per variant and shared by all the reads that follow.
        db = hlp.getReadableDatabase();


        if (tipoBingo.equals("Bingo30")) {
            cursor = db.rawQuery("select * from bingo30 where _id=1", null);
            // The moveToFirst result is not checked, so row _id=1 must already exist in bingo30.
            // The same applies to the other three tables below.
            cursor.moveToFirst();
            bBingo30Linea = cursor.getInt(cursor.getColumnIndex("bsejuegalinea")) == 1;
            bBingo30Diagonal = cursor.getInt(cursor.getColumnIndex("bsejuegadiagonal")) == 1;
            bBingo30Columna = cursor.getInt(cursor.getColumnIndex("bsejuegacolumna")) == 1;
            sonidocolumna = cursor.getString(cursor.getColumnIndex("sonidocolumna"));
            sonidodiagonal = cursor.getString(cursor.getColumnIndex("sonidodiagonal"));
        }

        if (tipoBingo.equals("Bingo75")) {
            cursor = db.rawQuery("select * from bingo75 where _id=1", null);
            cursor.moveToFirst();
            bEfectosBingoTexto = cursor.getInt(cursor.getColumnIndex("befectosvisualestextobingo")) == 1;
            bEfectosBingoFondo = cursor.getInt(cursor.getColumnIndex("befectosvisualesfondobingo")) == 1;
            bEfectosBingoTextoTodos = cursor.getInt(cursor.getColumnIndex("befectosvisualestextobingotodos")) == 1;
            bEfectosBingoFondoTodos = cursor.getInt(cursor.getColumnIndex("befectosvisualesfondobingotodos")) == 1;
            // For Bingo75, the "bsejuegalinea" column is read into bJuegoSoloBingo75, not into a
            // line flag.
            bJuegoSoloBingo75 = cursor.getInt(cursor.getColumnIndex("bsejuegalinea")) == 1;
            bCantarLetraBingo = cursor.getInt(cursor.getColumnIndex("bcantarletrabingo")) == 1;

            color_fondo_pattern_free = cursor.getInt(cursor.getColumnIndex("color_fondo_pattern_free"));
            color_fondo_pattern_marked = cursor.getInt(cursor.getColumnIndex("color_fondo_pattern_marked"));
            color_fondo_pattern_center = cursor.getInt(cursor.getColumnIndex("color_fondo_pattern_center"));
            color_fondo_pattern_panel = cursor.getInt(cursor.getColumnIndex("color_fondo_pattern_panel"));

            bUsarAjudeClasico = cursor.getInt(cursor.getColumnIndex("busarajudeclasico")) == 1;
            bUsarAjudeTodos = cursor.getInt(cursor.getColumnIndex("busarajudetodos")) == 1;
        }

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
        if (tipoBingo.equals("Bingo90")) {
            cursor = db.rawQuery("select * from bingo90 where _id=1", null);
            cursor.moveToFirst();
        }

        // These columns are read from whichever variant table was queried above, so every one of
        // them must exist in all four tables. getColumnIndex returns -1 for a missing column, and
        // getInt(-1) then throws.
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
        positionSeekBar = cursor.getInt(cursor.getColumnIndex("positionSeekBar"));
        // positionSeekBar and valueSlider start from the same stored column. Only valueSlider can
        // be replaced by the computed default further down.
        valueSlider = cursor.getInt(cursor.getColumnIndex("positionSeekBar"));
        bballstostop = cursor.getInt(cursor.getColumnIndex("bballstostop")) == 1;
        ballstostop = cursor.getInt(cursor.getColumnIndex("ballstostop"));
        nombreVozGlobal = cursor.getString(cursor.getColumnIndex("vozgrabada"));
        bUsarVozGrabada = cursor.getInt(cursor.getColumnIndex("busarvozgrabada")) == 1;

        // Default slider value depends on how long the number call takes
        if (tipoBingo.equals("Bingo75")) {
            // Worked example: Bingo75 with voice, repeat, one-by-one and letter calling gives 3 +
            // 1 + 3 + 2 + 1 = 10 seconds. With voice off, the value stays at 3.
            desfaseSegundos = 3;
            if (bVoz) {
                desfaseSegundos++;
                if (bRepetirNumero) desfaseSegundos += 3;
                if (bDe1En1) desfaseSegundos += 2;
                if (bCantarLetraBingo) desfaseSegundos++;
            }
        }
        // For Bingo90 and Bingo30, bVoz is not checked. Repeat and one-by-one add time whether or
        // not numbers are spoken, so with both on the value is 3 + 2 + 2 = 7.
        if (tipoBingo.equals("Bingo90") || tipoBingo.equals("Bingo30")) {
            desfaseSegundos = 3;
            if (bRepetirNumero) desfaseSegundos += 2;
            if (bDe1En1) desfaseSegundos += 2;
        }

        if (tipoBingo.equals("Bingo80")) {
            desfaseSegundos = 3;
            if (bVoz) {
                // Worked example: Bingo80 with voice, column colour, repeat and one-by-one gives 3
                // + 2 + 3 + 2 = 10. Without column colour the same options give 3 + 2 + 2 = 7.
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

        // A stored slider value of 0 counts as unset and is replaced by the computed margin. Any
        // non-zero stored value is kept, even if the voice options have changed since it was
        // saved.
        if (valueSlider == 0) valueSlider = desfaseSegundos;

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

        bdevicelanguage = cursor.getInt(cursor.getColumnIndex("bvozdispositivo")) == 1;
        miPais = cursor.getString(cursor.getColumnIndex("pais"));
        miLocal = cursor.getString(cursor.getColumnIndex("local"));
        miVoz = cursor.getString(cursor.getColumnIndex("voz"));
        // ultimoMenu comes from the stored row and decides which section opens first. Its values
        // must match the keys passed to mostrarMenuv2 in the listeners below.
        ultimoMenu = cursor.getString(cursor.getColumnIndex("ultimomenu"));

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

        // mostrarMenuv2 runs before the scroll, so the section is already set up when it is
        // scrolled to the top. A stored key not listed in the switch still goes to mostrarMenuv2
        // but causes no scroll.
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

        getOnBackPressedDispatcher().addCallback(
                this /* lifecycle owner */,
                new OnBackPressedCallback(true /* enabled by default */) {
                    @Override
                    public void handleOnBackPressed() {
                        // Settings are saved before setResult and finish, so the screen that
                        // started this one receives RESULT_OK only after the saved values are in
                        // place.
                        grabarPreferencias();
                        Intent returnIntent = new Intent();
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                });

    }

}

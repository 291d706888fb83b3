package com.galtatia.bingors;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.galtatia.bingors.databinding.ActivitySettingsBinding;
import com.google.android.gms.ads.AdView;
import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    ActivitySettingsBinding binding;

    public List<VozGrabadaClass> listvocesGrabadas = new ArrayList<>();
    private VozGrabadaAdapter VocesGrabadasAdapterRecycler;

    private SQLiteDatabase db;
    Cursor cursor;

    private AdView adView;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    String miPais;
    String miLocal;
    String miVoz;
    private TextToSpeech tts;
    boolean bttsInit = false;
    int positionVoice = 0;
    boolean bdevicelanguage = true;

    /**
     * The menu and menuLL arrays each hold seven entries.
     */
    final TextView[] menu = new TextView[7];
    final LinearLayout[] menuLL = new LinearLayout[7];

    ColorStateList coloresMenu;
    ColorStateList oldColors;

    boolean bJuegoSoloBingo75;
    String tipoBingo;
    int maximobolasbingo = 0;

    int positionSeekBar;
    int desfaseSegundos;
    boolean bcambiadovalorslider = false;
    boolean bVoz;
    boolean bDe1En1;
    int valueSlider;
    int valueSliderMax;
    int valueSliderMin;
    boolean bRepetirNumero;
    boolean bCantarLetraBingo;
    boolean bDefaultColors = true;
    boolean bNegrita = false;
    boolean bNegritaAll = true;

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

    int color_progressbar = 0;
    int color_progressbar_bkg = 0;

    String ultimoMenu = "sonido";

    boolean bballstostop;
    int ballstostop;
    boolean bstopgameenabled;
    boolean bScanQR;

    int Contador = 0;
    boolean bBeepQR;
    boolean bColorContador;
    boolean bContadorCreciente;

    //Ajustes visuales
    boolean bNumerosPanel;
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

    boolean bSonidosAdicionales;
    boolean bAutomatico;

    boolean bUsarAjudeClasico = false;
    boolean bUsarAjudeTodos = false;

    //Sonidos de voz automatica
    String sonidobingo;
    String sonidolinea;
    String sonidocentro;
    String sonido2lineas;
    String sonido3lineas;
    String sonido4esquinas;
    String sonidocolumna;
    String sonidodiagonal;
    String sonidocontinuamos;
    String sonidoempezamos;

    int altura_banner = 0;

    String nombreVozGlobal = "";
    Boolean bUsarVozGrabada = false;
    // CheckBox para bingo 30 bolas
    boolean bBingo30Linea;
    boolean bBingo30Diagonal;
    boolean bBingo30Columna;

    /**
     * Launchers are created in field initializers so they are registered before the activity is
     * started, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> CompraResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The ad container is hidden only when Utils.leerDevice returns 1. Any other
                    // value shows it. Other result codes leave it unchanged.
                    binding.adViewContainer.setVisibility(Utils.leerDevice(this) == 1 ? View.GONE : View.VISIBLE);
                }
            }
    );

    /**
     * This runs for every result code, not just RESULT_OK. The voice list is always reloaded from
     * the database.
     */
    ActivityResultLauncher<Intent> CrearVozResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                //Actualizar Lista
                final int[] finalItemPosition = new int[1];
                BingorsDatabaseHelper db_helper = new BingorsDatabaseHelper(this);
                // This replaces the list reference, so a new adapter is built below to bind to the
                // new list.
                listvocesGrabadas = db_helper.getAllVoices_v2("all");

                binding.switchUsarVozGrabada.setEnabled(!listvocesGrabadas.isEmpty());

                //Inicializar Adaptador de la lista
                VocesGrabadasAdapterRecycler = new VozGrabadaAdapter(this, listvocesGrabadas);
                //Añadir al RecyclerView
                binding.rvVocesGrabadas.setAdapter(VocesGrabadasAdapterRecycler);
                VocesGrabadasAdapterRecycler.notifyDataSetChanged();

                //Seleccionar la nueva voz
                for (int i=0; i<listvocesGrabadas.size(); i++){
                    // Voices are matched by name against nombreVozGlobal. If no name matches, the
                    // index stays 0 and the first voice is clicked.
                    if (listvocesGrabadas.get(i).nombreVoz.equals(nombreVozGlobal)){
                        //Mostrar la lista en esa posicion.
                        binding.rvVocesGrabadas.smoothScrollToPosition(i);
                        finalItemPosition[0] =i;
                        break;
                    }
                }

                // The 100 ms delay lets the RecyclerView bind the new adapter and start scrolling
                // before the row's view holder is looked up.
                new android.os.Handler().postDelayed(
                        new Runnable() { //Pulsar la voz seleccionada tras un pequeño retraso
                            @Override
                            public void run() {
                                try {
                                    // findViewHolderForAdapterPosition returns null while the row
                                    // is not laid out, for example when the list is empty or the
                                    // scroll has not reached it yet. The NullPointerException is
                                    // caught, so in that case nothing is clicked.
                                    View view = binding.rvVocesGrabadas.findViewHolderForAdapterPosition(finalItemPosition[0]).itemView;
                                    view.performClick();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        100); // delay in millisec

                // With no recorded voices, the switch, delete and edit controls are disabled and
                // the icons are swapped to their grey versions. Otherwise they are enabled with
                // the normal icons.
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
}

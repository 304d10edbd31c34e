/*
 * Controls LED display panels over a Bluetooth serial link from a single screen. It opens an
 * RFCOMM socket to the device picked in a list screen and starts a reader thread, whose received
 * chunks reach the UI through mHandler. Button clicks, menu items and sub-screen results become
 * command buffers, most of them built by BluetoothSendMessages with the current panel address and
 * written through a fresh ConnectedThread wrapper on the shared socket. Phrase and price frames
 * are built here instead: a 4-byte header followed by a 140-byte frame closed by a checksum and an
 * end marker. The static conexao flag gates most actions, each command first clears the
 * received-text view so that replies collect per command, and inline screens are swapped by
 * toggling LinearLayout visibility.
 */
package br.com.lorlelix.brasil;

import android.app.ActionBar;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Dimension;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * One activity holds both the UI and the Bluetooth link. The socket, reader thread and sound
 * players are instance fields. The panel address, memory bank and connection flag are static, so
 * every instance in the process shares them and they outlive a recreated screen, though onDestroy
 * resets conexao.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code for the system prompt that enables Bluetooth. If the user declines,
     * onActivityResult finishes the activity.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 1; //constantes que identificam o Bluetooth ativados
    /**
     * Handler message code whose msg.obj carries the freshly connected socket; the handler builds
     * and starts the reader thread from it.
     */
    private static final int SUCCESS_CONECT = 0; //constantes que identificam o Bluetooth ativados
    /**
     * Request code for the device-list screen. It shares the value 2 with MESSAGE_READ without
     * clashing, because one is an activity request code and the other a Handler message code.
     */
    private static final int REQUEST_CONNECTION_BLUETOOTH = 2; //constantes que identificam o Bluetooth ativados
    /**
     * Handler message code for one received chunk: arg1 holds the byte count and obj the 1024-byte
     * buffer it was read into.
     */
    private static final int MESSAGE_READ = 2; //Constante para a mensagem de leitura
    /**
     * Operation codes sent as the tipoCronometro byte of cronometroDigital. 1 and 7 choose
     * counting up or down when the chronometer is activated; the others drive shutdown, start,
     * stop, reset and preset, always with zero time except for the preset.
     */
    private static final int CRONOMETRO_PROGRESSIVO = 1;
    private static final int ZERAR_CRONOMETRO = 5;
    private static final int START_CRONOMETRO = 3;
    private static final int STOP_CRONOMETRO = 4;
    private static final int ENCERRAR_CRONOMETRO = 2;
    private static final int CRONOMETRO_REGRESSIVO = 7;
    private static final int INICIALIZAR_CRONOMETRO = 6;
    private static final int TST = 100;
    /**
     * Request codes for the sub-screens. onActivityResult switches on these first and then on the
     * result code that each screen returns, which differs from screen to screen.
     */
    private static final int TELA_RELOGIO_DIGITAL = 25;
    private static final int TELA_PAINEL_DE_SENHAS = 27;
    private static final int TELA_FUNCOES_DO_PAINEL = 28;
    private static final int TELA_PAINEL_CIPA = 29;
    private static final int TELA_MANUTENCAO_PAINEL = 30;
    private static final int TELA_BLOQUEIO_PAINEL = 31;
    private static final int TELA_ATUALIZACAO_FIRMWARE = 32;
    private static final int TELA_DING_DONG = 33;
    private static final int TELA_OFFSET_TEMPERATURA = 34;
    private static final int TELA_PROGRAMACAO_TIMER = 26;
    private static final int TELA_LUMINOSIDADE = 10;
    private static final int TELA_ORIENTACAO = 11;
    private static final int TELA_ENDERECO_PAINEL = 12;
    private static final int TELA_MEMORIA_DA_FRASE = 13;
    private static final int TELA_TOTEM_PRECOS = 14;
    /**
     * Bytes for the ticket-call panel. The first two go to ativarPainelDeSenhas and the last three
     * to funcoesPainelDeSenhas, so ATIVAR_PAINEL_SENHA and ZERAR_CONTADOR_SENHA can share the
     * value 1 without colliding.
     */
    private static final byte DESATIVAR_PAINEL_SENHA = (byte) 0;
    private static final byte ATIVAR_PAINEL_SENHA = (byte) 1;
    private static final byte ZERAR_CONTADOR_SENHA = (byte) 1;
    private static final byte CHAMAR_SENHA_CONTADOR = (byte) 5;
    private static final byte CAMPAINHA_SENHA = (byte) 2;

    /**
     * Panel address put into almost every command frame and into the 4-byte phrase header. Results
     * from the address screen are held to 1..99 with 1 as the fallback, and the toolbar subtitle
     * shows the current value.
     */
    public static byte enderecoDoPainel = (byte) 1;
    /**
     * Memory bank written at byte 0x77 of each phrase frame. Results from the memory screen are
     * held to 0..99 with 0 as the fallback, and changing this field sends nothing to the panel by
     * itself.
     */
    public static byte memoriaDaFrase = (byte) 0;

    /**
     * Set only after connect() succeeds, and cleared on disconnect, on a failed connect or when
     * this activity is destroyed. Most buttons check it before sending.
     */
    public static Boolean conexao = false;

    /**
     * MAC of the device chosen in the list screen; it is read from the result extras right before
     * the socket is created.
     */
    private static String stringMAC = null;
    // identification unique of the serial communication in the bluetooth
    UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /**
     * Default adapter, or null on a device without Bluetooth, in which case onCreate only shows a
     * message and the send paths stay unusable because no socket is ever made.
     */
    BluetoothAdapter meuBluetoothAdapter = null;
    BluetoothDevice meuBluetoothDevice = null;
    /**
     * Socket shared by the reader thread and by every send method; each send wraps it in a new
     * ConnectedThread only to reach its output stream.
     */
    BluetoothSocket meuBluetoothSocket = null;
    // The reader started on SUCCESS_CONECT; onDestroy stops it with the socket.
    ConnectedThread connectedThread;
    /**
     * Click sounds created once in onCreate and replayed with start(); onDestroy releases them.
     * The one-shot players made elsewhere release themselves through a completion listener
     * instead.
     */
    MediaPlayer mp20, mp21, mp22, mp, mp3, mp4, mediaPlayer2;
    Button buttonDigitarFraseEOpcoes;
    Button buttonLimparFrase_;
    Button buttonEnviarFrase_;
    Button buttonSincronizarRelogioPainel_;
    Button buttonResetarPainel_;
    Button buttonVerificarEnderecosPaineis_;
    Button buttonMudarEnderecoPainel_;
    Button buttonMudarBancoMemoria_;
    Button buttonMudarPrecosNoTotem_;
    Button buttonOrientacaoDoPainel_;
    Button buttonAjusteDaLuminosidade_;
    Button buttonPainelSenhas_;
    Button buttonCronometro_;
    Button buttonDesligarPainel_;
    Button buttonRetornarSenha;
    Button buttonCampanhinhaSenha;
    Button buttonDesativarPainelSenhas;
    Button buttonAtivarPainelSenhas;
    Button buttonChamarSenha;
    Button buttonSenhaAnterior;
    Button buttonProximaSenha;
    Button buttonZerarSenha;
    Button buttonAtivarCronometro;
    Button buttonEncerrarCronometro;
    Button buttonDesativarCronometro_;
    Button buttonRetornarTotemPrecos_;
    Button buttonEnviarTotemDisplay1_;
    Button buttonEnviarTotemDisplay2_;
    Button buttonEnviarTotemDisplay3_;
    Button buttonEnviarTotemDisplay4_;
    Button buttonEnviarTotemDisplay5_;
    Button buttonEnviarTotemDisplay6_;
    Button buttonEnviarTotemValorManual_;
    Button buttonRetornarDadosTecnicosPainel_;
    Button buttonApagarTodasAsFrases_;
    Button buttonStartCronometro;
    Button buttonStopCronometro;
    Button buttonZerarCronometro;
    Button buttonInicializarCronometro;
    Button buttonTimer_;
    Button buttonRelogios_;
    Button buttonPainelCIPA_;
    Button buttonVersaoFirmware_;
    Button buttonTemperaturaProcessador_;
    Button buttonTemperaturaInterna_;
    Button buttonTemperaturaExterna_;
    Button buttonTesteComunicacaoX_;
    Button buttonIniciarTesteDeLeds_;
    Button buttonProximoTesteDeLeds_;
    Button buttonFinalizarTesteDeLeds_;
    Button buttonDingDong_;
    Button buttonFigArrowDown_;
    Button buttonFigArrowLeft_;
    Button buttonFigArrowRight_;
    Button buttonFigArrowUp_;
    Button buttonFigBycicle_;
    Button buttonFigCar_;
    Button buttonFigCross_;
    Button buttonFigDuck_;
    Button buttonFigFish_;
    Button buttonFigFlag_;
    Button buttonFigGlasses_;
    Button buttonFigPhone_;
    Button buttonFigPickup_;
    Button buttonFigSmile_;
    Button buttonFigTree_;
    Button buttonRetornarPrincipalFrases_;
    TextView textViewMensagensRecebidas;
    EditText editTextFraseASerEnviada_;
    EditText editTextContadorSenha;
    CheckBox checkBoxFraseDinamica_;
    CheckBox checkBoxFraseDinamicaExpandida_;
    CheckBox checkBoxFraseEstatica_;
    CheckBox checkBoxFraseCaindo_;
    CheckBox checkBoxFrasePiscando_;
    CheckBox checkBoxFraseInvertendo_;
    CheckBox checkBoxFraseJustificadaADireita_;
    CheckBox checkBoxFraseAparecendo_;
    CheckBox checkBoxFraseRevelandose_;
    CheckBox checkBoxFraseEmCamadas_;
    CheckBox checkBoxFraseDesvanecendose_;
    CheckBox checkBoxFraseApagandose_;
    CheckBox checkBoxMostrarHora_;
    CheckBox checkBoxMostrarData_;
    CheckBox checkBoxMostrarTemperatura_;
    CheckBox checkBoxMostrarSaudacao_;
    CheckBox checkBoxMostrarDiaDaSemana_;
    CheckBox checkBoxPacMan_;
    CheckBox checkBoxCaminhonete_;
    CheckBox checkBoxPato_;
    CheckBox checkBoxPeixe_;
    NumberPicker numberPickerVelocidadeFrase_;
    NumberPicker numberPickerHora;
    NumberPicker numberPickerMinuto;
    NumberPicker numberPickerSegundo;
    RadioButton radioButtonCronometroProgressivo;
    RadioButton radioButtonCronometroRegressivo;
    TextView textViewVelocidadeFrase_;
    EditText editTextTotemDisplay1_;
    EditText editTextTotemDisplay2_;
    EditText editTextTotemDisplay3_;
    EditText editTextTotemDisplay4_;
    EditText editTextTotemDisplay5_;
    EditText editTextTotemDisplay6_;
    EditText editTextTotemEnderecoManual_;
    EditText editTextTotemValorManual_;
    LinearLayout linearLayoutOpcoesDaFrase_;
    LinearLayout linearLayoutMenuFuncoesPricipais_;
    LinearLayout linearLayoutCaracterisitasDaFrase_;
    LinearLayout linearLayoutAnimacoesDaFrase_;
    LinearLayout linearLayoutFraseDinamica_;
    LinearLayout linearLayoutApendicesDaFrase_;
    LinearLayout linearLayoutFigurasDaFrase_;
    private LinearLayout linearLayoutTamanhoFonteNumerica_;
    private LinearLayout linearLayoutTamanhoFonteNumerica1_;
    LinearLayout linearLayoutEnviarFrase_;
    LinearLayout linearLayoutDigitarFrase;
    LinearLayout linearLayoutPrecosTotem_;
    LinearLayout linearLayoutCronometro;
    LinearLayout linearLayoutDadosTecnicosPainel_;
    LinearLayout linearLayoutPainelDeSenha;
    TextView textViewCaracterisitasDaFrase_;
    TextView textViewApendicesDaFrase_;
    TextView textViewAnimacoesDaFrase_;
    private TextView textViewTamanhoFonteNumerica_;
    private TextView textViewTamanhoFonteNumerica1_;
    TextView textViewFigurasDaFrase_;
    TextView textViewPassword_;
    private RadioButton radioButtonFonteAutomatica_;
    private RadioButton radioButtonFonteSimples_;
    private RadioButton radioButtonFonteReduzida_;
    private RadioButton radioButtonFonteDupla_;
    private RadioButton radioButtonFonteExtra_;
    private RadioButton radioButtonFonteExpandida_;
    private TextView textViewExFonteNumerica_;
    private RadioButton radioButtonFonteAutomatica1_;
    private RadioButton radioButtonFonteSimples1_;
    private RadioButton radioButtonFonteReduzida1_;
    private RadioButton radioButtonFonteDupla1_;
    private RadioButton radioButtonFonteExtra1_;
    private RadioButton radioButtonFonteExpandida1_;
    private TextView textViewExFonteNumerica1_;
    /**
     * Two-second timer that each communication test from the menu restarts; its onFinish puts back
     * the normal test icon.
     */
    CountDownTimer countDownTimer_;
    //Cria a Toolbar para Bluetooth
    Toolbar myToolbar;
    /**
     * Menu captured in onCreateOptionsMenu. countDownTimer_ and the test menu branch look up the
     * test item through it to swap its icon.
     */
    Menu myMenu;
    ActionBar actionBar;
    //Handler que recebe as mensagens da conexão Bluetooth
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String readMessageString;//Declaração da String

            // The handler is built on the main thread, so these cases run on the UI thread and may
            // touch views; the reader thread only posts messages to it.
            switch (msg.what) {
                case SUCCESS_CONECT:
                    // INICIANDO A CONEXÃO
                    try {
                        // The reader is started here, after onActivityResult has returned, and its
                        // streams are taken from the socket carried by the message.
                        BluetoothSocket socketConectado = (BluetoothSocket) msg.obj;
                        connectedThread = new ConnectedThread(socketConectado);
                        connectedThread.start();
                    } catch (Exception erro) {
                        Toast.makeText(getApplicationContext(), String.format("Ocorreu um Erro Y: %s", erro), Toast.LENGTH_LONG).show();
                    }
                    break;

                case MESSAGE_READ:
                    // Interpreta as mensagens trocadas entre os dispositivos.
                    byte[] readBuf = (byte[]) msg.obj;
                    // arg1 is the count that read() returned, so only that prefix of the 1024-byte
                    // buffer is decoded; the rest is left over from a fresh zeroed array.
                    int countBytes = msg.arg1;
                    try {
                        // ISO-8859-1 maps each byte to exactly one char, so no byte from the panel
                        // is dropped or merged, and accented Latin text survives.
                        readMessageString = new String(readBuf, 0, countBytes, "ISO-8859-1");
                    } catch (UnsupportedEncodingException e) {
                        readMessageString = null;
                        e.printStackTrace();
                    }
                    //mostra a mensagem trocada
                    textViewMensagensRecebidas.setText(textViewMensagensRecebidas.getText() + readMessageString);
                    // The view holds every chunk since the last command cleared it, so these
                    // checks see the whole reply so far. Once a reply contains either phrase,
                    // later chunks of the same reply raise no Snackbar either, until the next
                    // command clears the view.
                    Boolean frasesGravadas = textViewMensagensRecebidas.getText().toString().contains("Frases gravadas");
                    Boolean luminosidade = textViewMensagensRecebidas.getText().toString().contains("Luminosidade");
                    if (! (frasesGravadas || luminosidade) )
                        Snackbar.make(findViewById(R.id.linearLayoutEverythingFrase), textViewMensagensRecebidas.getText(), Snackbar.LENGTH_LONG).show();
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Font-size codes 0..5, one for phrases and one for the totem. The senders shift them into the
     * high nibble of byte 0x79; for example, code 3 becomes 0x30.
     */
    private int tamanhoFonteNumerica = 0;
    private int tamanhoFonteNumerica1 = 0;
    /**
     * Current ticket number. The text watcher updates it from editTextContadorSenha, and the
     * ticket buttons write it back to that field zero-padded.
     */
    private int contadorSenha = 0;
    /**
     * Each of these flags is true while its option section is closed, so the next tap on that
     * section's title opens it.
     */
    private boolean layoutCaractFrases = true;
    private boolean layoutApendicesFrases = true;
    private boolean layoutTamanhoFonteNumerica = true;
    private boolean layoutTamanhoFonteNumerica1 = true;
    private boolean layoutAnimacoesFrases = true;
    private boolean layoutFigurasFrases = true;
    /**
     * On/off state last requested by the power button. It starts as on and is not read back from
     * the panel.
     */
    private boolean painelLigado = true;
    /**
     * Chooses what the access dialog opens; the two maintenance menu items set it just before
     * calling acessoManutencao.
     */
    private boolean layoutOffSetTemperatura = false;

    // Hide the keyboard
    public static void hideKeyboard(Activity activity) {
        // The content root shares the window's token, and hiding the keyboard only needs that
        // token, so no focused view is required; a null root simply skips the call.
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onBackPressed() {
        // Back opens a confirmation instead of calling super. Only the positive button finishes
        // the activity, and the non-cancelable dialog cannot be dismissed by the back key or by
        // touching outside.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        int imageResource = R.drawable.dialog_;
        Drawable image = getResources().getDrawable(imageResource);
        builder
                .setTitle("TechnoLEDs")
                .setMessage("Encerrar o app?")
                .setIcon(image)
                .setCancelable(false)
                .setPositiveButton("Sim",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                MainActivity.this.finish();
                            }
                        })
                .setNegativeButton("não",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * The socket, its reader and the sound players belong to this instance, so they end with it;
     * a recreated screen (a rotation, say) starts disconnected.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        conexao = false;
        // Interrupting sets the flag that the reader loop checks on its next pass, and cancel
        // closes the shared socket if it is still connected.
        if (connectedThread != null) {
            connectedThread.interrupt();
            connectedThread.cancel();
        }
        for (MediaPlayer player : new MediaPlayer[] {mp20, mp21, mp22, mp, mp3, mp4, mediaPlayer2})
            player.release();
    }

    /**
     * Looks up every widget and attaches every listener, then checks the Bluetooth adapter last.
     * Listeners read fields at click time, so a listener can use a layout that is only looked up
     * further down, as the chronometer, totem and ticket buttons do.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // efeitos sonoros
        mp20 = MediaPlayer.create(this, R.raw.beep11);
        mp21 = MediaPlayer.create(this, R.raw.beep34);
        mp22 = MediaPlayer.create(this, R.raw.button_click2);
        mp = MediaPlayer.create(this, R.raw.button1);
        mp3 = MediaPlayer.create(this, R.raw.button_click3);
        mp4 = MediaPlayer.create(this, R.raw.beep1);
        mediaPlayer2 = MediaPlayer.create(this, R.raw.b3);
        // Find the toolbar view inside the activity layout
        myToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        // Make sure the toolbar exists in the activity and is not null
        setSupportActionBar(myToolbar);
        // The navigation icon doubles as the connection indicator: this icon while disconnected,
        // another one after a successful connect, and this one again after a disconnect.
        myToolbar.setNavigationIcon(R.drawable.bluetooth1pb);
        myToolbar.setTitleTextColor(Color.WHITE);
        // The subtitle shows the static bank and address. It is rebuilt in this same form wherever
        // either value changes in onActivityResult.
        String strSubTitle = "Mem: " + String.valueOf(memoriaDaFrase) + "    End: " + String.valueOf(enderecoDoPainel);
        myToolbar.setSubtitle(strSubTitle);
        myToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), String.format("TechnoLEDs Painéis"), Toast.LENGTH_LONG).show();
            }
        });

        // Child 1 is taken to be the navigation button that shows the Bluetooth icon. This depends
        // on the toolbar's child order after setSupportActionBar and setNavigationIcon, so adding
        // views to the toolbar can shift the index.
        View view = myToolbar.getChildAt(1);
        view.setOnClickListener(new View.OnClickListener() {
            // start Bluetooth connection
            @Override
            public void onClick(View v) {
                // check if there is connection, then it disconnects.
                if (conexao) {
                    // Disconnect path. conexao is cleared first, so the guarded buttons refuse to
                    // send while the socket is being closed.
                    try {
                        mp21.start();
                        conexao = false;
                        ConnectedThread cc = new
                                ConnectedThread(meuBluetoothSocket);
                        cc.interrupt();
                        // cancel closes the shared socket; the running reader then leaves its loop
                        // when its next stream call on that socket fails, showing its own error
                        // Toast.
                        if (meuBluetoothSocket.isConnected())
                            cc.cancel();
                        Toast.makeText(getApplicationContext(), "Bluetooth foi Desconectado!", Toast.LENGTH_LONG).show();
                        myToolbar.setNavigationIcon(R.drawable.bluetooth1pb);
                        // The phrase send button stays disabled until a new successful connect
                        // enables it again.
                        buttonEnviarFrase_.setEnabled(false);
                    } catch (Exception erro) {
                        Toast.makeText(getApplicationContext(), String.format("Ocorreu um Erro x: %s", erro), Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    // Connect path. The list screen returns the chosen MAC, which is handled under
                    // REQUEST_CONNECTION_BLUETOOTH in onActivityResult, where the socket is
                    // actually opened.
                    mp22.start();
                    Intent intentAbreLista = new Intent(MainActivity.this, ListaDispositivos.class);
                    startActivityForResult(intentAbreLista, REQUEST_CONNECTION_BLUETOOTH);
                }
            }
        });
        // mantém o teclado escondido ao abrir a tela
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //Obtendo as referencias dos widgets
        // Display Main Menu Screen for Messages
        linearLayoutOpcoesDaFrase_ = (LinearLayout) findViewById(R.id.linearLayoutDigitarFrasesEOpcoes);
        linearLayoutDigitarFrase = (LinearLayout) findViewById(R.id.digitarFrase);
        linearLayoutEnviarFrase_ = (LinearLayout) findViewById(R.id.linearLayoutEnviarFrase);
        buttonEnviarFrase_ = (Button) findViewById(R.id.buttonEnviar);
        buttonLimparFrase_ = (Button) findViewById(R.id.buttonLimparFrase);
        editTextFraseASerEnviada_ = (EditText) findViewById(R.id.editTextFrase);
        textViewMensagensRecebidas = (TextView) findViewById(R.id.textViewMsgRecebidas);
        linearLayoutMenuFuncoesPricipais_ = (LinearLayout) findViewById(R.id.linearLayoutMenuFuncoesPricipais);
        // The screen starts on the main function menu with the three phrase-editor sections
        // hidden; buttonDigitarFraseEOpcoes swaps them in.
        linearLayoutMenuFuncoesPricipais_.setVisibility (View.VISIBLE);
        linearLayoutOpcoesDaFrase_.setVisibility (View.GONE);
        linearLayoutDigitarFrase.setVisibility (View.GONE);
        linearLayoutEnviarFrase_.setVisibility (View.GONE);
        buttonDigitarFraseEOpcoes = (Button) findViewById(R.id.buttonDigitarFrases);
        buttonDigitarFraseEOpcoes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Shows the options, the editor and the send row together.
                // buttonRetornarPrincipalFrases_ or the menu_funcoes item hides them again.
                mediaPlayer2.start();
                linearLayoutMenuFuncoesPricipais_.setVisibility (View.GONE);
                linearLayoutOpcoesDaFrase_.setVisibility (View.VISIBLE);
                linearLayoutDigitarFrase.setVisibility (View.VISIBLE);
                linearLayoutEnviarFrase_.setVisibility (View.VISIBLE);
            }
        });
        buttonApagarTodasAsFrases_ = (Button) findViewById(R.id.buttonApagarTodasAsFrases);
        buttonApagarTodasAsFrases_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // verifica a conexão
                if (conexao) {
                    // A player is made per click and freed by its completion listener, so repeated
                    // clicks do not pile up players. The erase itself only goes out after the user
                    // confirms the dialog opened by apagarFrasesDoPainel.
                    MediaPlayer somApagar = MediaPlayer.create(getApplicationContext(),
                            R.raw.beep1);
                    somApagar.setOnCompletionListener(MediaPlayer::release);
                    somApagar.start();
                    apagarFrasesDoPainel();
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonSincronizarRelogioPainel_ = (Button) findViewById(R.id.buttonSincronizarRelogioPainel);
        buttonSincronizarRelogioPainel_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // verifica a conexão
                if (conexao) {
                    Snackbar.make(view, "Sincronizar Relógio do Painel End. " + enderecoDoPainel, Snackbar.LENGTH_LONG).show();
                    // The date and time frame is built by BluetoothSendMessages for the current
                    // address; the Snackbar above names that address before anything is written.
                    sincronizarRelogio();
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonOrientacaoDoPainel_ = (Button) findViewById(R.id.buttonOrientacaoDoPainel);
        buttonOrientacaoDoPainel_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // verifica a conexão
                if (conexao) {
                    // Sub-screens open only while connected, because onActivityResult turns their
                    // results straight into commands on the socket without checking conexao again.
                    // The orientation screen answers with result 2 and a vertical flag.
                    Intent intent3 = new Intent(getApplicationContext(),
                            OrientationActivity.class);
                    startActivityForResult(intent3, TELA_ORIENTACAO);
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        buttonResetarPainel_ = (Button) findViewById(R.id.buttonResetarPainel);
        buttonResetarPainel_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // verifica a conexão
                if (conexao) {
                    Snackbar.make(view, "Comando RESET enviando ao painel End. " + enderecoDoPainel , Snackbar.LENGTH_LONG).show();
                    resetarPainel();
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonVerificarEnderecosPaineis_ = (Button) findViewById(R.id.buttonVerificarEnderecosPaineis);
        buttonVerificarEnderecosPaineis_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // verifica a conexão
                if (conexao) {
                    solicitarEndereco();
                    Snackbar.make(view, "Enviada Solicitação de Endereço!", Snackbar.LENGTH_LONG)
                            .show();
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonMudarEnderecoPainel_ = (Button) findViewById(R.id.buttonMudarEnderecoPainel);
        buttonMudarEnderecoPainel_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // verifica a conexão
                if (conexao) {
                    // The address screen answers with 3 and a new address to use locally, or with
                    // 44 to ask the panels to report their own addresses.
                    Intent intent = new Intent(getApplicationContext(),
                            AdressActivity.class);
                    startActivityForResult(intent, TELA_ENDERECO_PAINEL);
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonMudarBancoMemoria_ = (Button) findViewById(R.id.buttonMudarBancoMemoria);
        buttonMudarBancoMemoria_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // verifica a conexão
                if (conexao) {
                    // The memory screen answers with 4 to choose the local bank for later phrases,
                    // or with 5 to switch the bank inside the panel.
                    Intent intent = new Intent(getApplicationContext(),
                            MemoryActivity.class);
                    startActivityForResult(intent, TELA_MEMORIA_DA_FRASE);
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonCronometro_ = (Button) findViewById(R.id.buttonCronometro);
        buttonCronometro_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Verifica Conexão BlueTooth
                if (conexao) {
                    // Esconde as linears frases e Main
                    linearLayoutPrecosTotem_.setVisibility(View.GONE);
                    // Inline screens are swapped by visibility: this branch hides each other
                    // section it knows of and shows only the chronometer.
                    linearLayoutOpcoesDaFrase_.setVisibility(View.GONE);
                    linearLayoutDigitarFrase.setVisibility(View.GONE);
                    linearLayoutEnviarFrase_.setVisibility(View.GONE);
                    linearLayoutPainelDeSenha.setVisibility(View.GONE);
                    linearLayoutMenuFuncoesPricipais_.setVisibility(View.GONE);
                    linearLayoutCronometro.setVisibility(View.VISIBLE);
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonTimer_ = (Button) findViewById(R.id.buttonTimer);
        buttonTimer_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Verifica Conexão BlueTooth
                if (conexao){
                    Intent intent = new Intent(getApplicationContext(), TimerActivity.class);
                    // The timer screen answers with 40, carrying on and off hours and minutes that
                    // become one timer frame.
                    startActivityForResult(intent, TELA_PROGRAMACAO_TIMER);
                }
                else  {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonRelogios_ = (Button) findViewById(R.id.buttonRelogios);
        buttonRelogios_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Verifica Conexão BlueTooth
                if (conexao) {
                    Intent intent = new Intent(getApplicationContext(), ClockActivity.class);
                    // The clock screen answers with 20, carrying display flags and three durations
                    // passed on to programarRelogioDigital.
                    startActivityForResult(intent, TELA_RELOGIO_DIGITAL);
                }
                else  {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonMudarPrecosNoTotem_ = (Button) findViewById(R.id.buttonMudarPrecosNoTotem);
        buttonMudarPrecosNoTotem_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // verifica a conexão
                if (conexao) {
                    //Torna visivel o Totem e esconde os demais
                    linearLayoutPrecosTotem_.setVisibility(View.VISIBLE);
                    linearLayoutOpcoesDaFrase_.setVisibility(View.GONE);
                    linearLayoutDigitarFrase.setVisibility(View.GONE);
                    linearLayoutEnviarFrase_.setVisibility(View.GONE);
                    linearLayoutCronometro.setVisibility(View.GONE);
                    linearLayoutMenuFuncoesPricipais_.setVisibility(View.GONE);
                    linearLayoutPainelDeSenha.setVisibility(View.GONE);
                    // The totem's font section is closed on entry and its flag is reset to match,
                    // so the first tap on its title opens it.
                    linearLayoutTamanhoFonteNumerica1_.setVisibility(View.GONE);
                    layoutTamanhoFonteNumerica1 = true;
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonPainelCIPA_ = (Button) findViewById(R.id.buttonPainelCIPA);
        buttonPainelCIPA_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // verifica a conexão
                if (conexao) {
                    Intent intent3 = new Intent(getApplicationContext(),
                            PainelCipaOKActivity.class);
                    // The CIPA screen answers with 1, carrying an activation flag and a starting
                    // day count.
                    startActivityForResult(intent3, TELA_PAINEL_CIPA);
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonDingDong_ = (Button) findViewById(R.id.buttonDingDong);
        buttonDingDong_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // verifica a conexão
                if (conexao) {
                    Intent intent3 = new Intent(getApplicationContext(), DingdongActivity.class);
                    // The ding-dong screen answers with 1 and two flags, which onActivityResult
                    // folds into a single byte.
                    startActivityForResult(intent3, TELA_DING_DONG);
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        buttonPainelSenhas_ = (Button) findViewById(R.id.buttonPainelSenhas);
        buttonPainelSenhas_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // verifica a conexão
                if (conexao) {
                    //Torna visivel o painel de senhas e esconde os demais
                    linearLayoutPrecosTotem_.setVisibility(View.GONE);
                    linearLayoutOpcoesDaFrase_.setVisibility(View.GONE);
                    linearLayoutDigitarFrase.setVisibility(View.GONE);
                    linearLayoutEnviarFrase_.setVisibility(View.GONE);
                    linearLayoutCronometro.setVisibility(View.GONE);
                    linearLayoutMenuFuncoesPricipais_.setVisibility(View.GONE);
                    linearLayoutPainelDeSenha.setVisibility(View.VISIBLE);
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonDesligarPainel_ = (Button) findViewById(R.id.buttonDesligarPainel);
        buttonDesligarPainel_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // verifica a conexão
                if (conexao) {
                    // painelLigado holds the state after this click, and the command gets its
                    // inverse as the off flag. Starting from true, the first click sets false and
                    // sends desligarPainel true, that is, off.
                    painelLigado = ! painelLigado;
                    ligarDesligarPainel(!painelLigado);
                    String str = "Painel foi Desligado!";
                    if (painelLigado)
                        str = "Painel foi Ligado!";
                    Snackbar.make(view, str, Snackbar.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        buttonAjusteDaLuminosidade_ = (Button) findViewById(R.id.buttonAjusteLuminosidade);
        buttonAjusteDaLuminosidade_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // verifica a conexão
                if (conexao) {
                        Toast.makeText(getApplicationContext(),
                                "Ajuste da Luminosidade dos LEDs", Toast.LENGTH_SHORT)
                                .show();
                        Intent intent = new Intent(getApplicationContext(),
                                LuminosityActivity.class);
                        // The luminosity screen answers with 1, carrying the manual flag, an
                        // offset with its sign and a percentage string.
                        startActivityForResult(intent, TELA_LUMINOSIDADE);
                    }
                else {
                    Toast.makeText(getApplicationContext(), "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // In the ticket-call section, every action button starts disabled; only the activate
        // button works until the panel has been activated from this screen.
        linearLayoutPainelDeSenha = (LinearLayout) findViewById(R.id.linearLayoutPainelDeSenhas);
        linearLayoutPainelDeSenha.setVisibility(View.GONE);
        buttonCampanhinhaSenha = (Button) findViewById(R.id.buttonTocarCampainha);
        buttonDesativarPainelSenhas = (Button) findViewById(R.id.buttonDesativarPainelDeSenhas);
        buttonAtivarPainelSenhas = (Button) findViewById(R.id.buttonAtivarPainelDeSenhas);
        buttonChamarSenha = (Button) findViewById(R.id.buttonChamarSenhaAtual);
        buttonSenhaAnterior = (Button) findViewById(R.id.buttonChamarSenhaAnterior);
        buttonProximaSenha = (Button) findViewById(R.id.buttonChamarProximaSenha);
        buttonZerarSenha = (Button) findViewById(R.id.buttonZerarSenha);
        editTextContadorSenha = (EditText) findViewById(R.id.editTextContadorSenha);
        editTextContadorSenha.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence charSequence, int start,
                                      int before, int count) {
                // Keeps contadorSenha in step with the typed text. Empty or non-numeric text
                // leaves the previous value. Text set by the buttons is parsed back to the same
                // number, for example "007" to 7.
                try {
                    contadorSenha = Integer.parseInt(charSequence.toString());
                } catch (java.lang.NumberFormatException ex) {
                }
            }

            public void afterTextChanged(Editable editable) {

            }
        });
        // desativar botoes
        buttonDesativarPainelSenhas.setEnabled(false);
        buttonCampanhinhaSenha.setEnabled(false);
        buttonChamarSenha.setEnabled(false);
        buttonSenhaAnterior.setEnabled(false);
        buttonProximaSenha.setEnabled(false);
        buttonZerarSenha.setEnabled(false);
        buttonCampanhinhaSenha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // The bell uses the current counter without changing it or rewriting the field.
                funcoesDoPainelDeSenhas(CAMPAINHA_SENHA, contadorSenha);
            }
        });
        buttonChamarSenha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // Calls the current number again, then rewrites the field zero-padded to at least
                // three digits, so typed "5" turns into "005".
                funcoesDoPainelDeSenhas(CHAMAR_SENHA_CONTADOR, contadorSenha);
                String numberAsString = String.format("%03d", contadorSenha);
                editTextContadorSenha.setText(numberAsString);
            }
        });
        buttonProximaSenha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // The counter advances before sending, so the panel gets the new number: 41
                // becomes 42 and the field shows "042". Numbers above 999 show more digits, for
                // example "1000".
                contadorSenha++;
                String numberAsString = String.format("%03d", contadorSenha);
                editTextContadorSenha.setText(numberAsString);
                funcoesDoPainelDeSenhas(CHAMAR_SENHA_CONTADOR, contadorSenha);
            }
        });
        buttonSenhaAnterior.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                contadorSenha--;
                // The counter cannot go below zero; at 0, the previous button sends 0 again.
                if (contadorSenha < 0)
                    contadorSenha = 0;
                String numberAsString = String.format("%03d", contadorSenha);
                editTextContadorSenha.setText(numberAsString);
                funcoesDoPainelDeSenhas(CHAMAR_SENHA_CONTADOR, contadorSenha);
            }
        });
        buttonZerarSenha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // The reset code is sent with the counter, which is now 0, and the field is set to
                // the matching "000" first.
                contadorSenha = 0;
                editTextContadorSenha.setText("000");
                funcoesDoPainelDeSenhas(ZERAR_CONTADOR_SENHA, contadorSenha);
            }
        });
        buttonAtivarPainelSenhas.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mp22.start();
                // ativar botoes
                buttonDesativarPainelSenhas.setEnabled(true);
                buttonCampanhinhaSenha.setEnabled(true);
                buttonChamarSenha.setEnabled(true);
                buttonSenhaAnterior.setEnabled(true);
                buttonProximaSenha.setEnabled(true);
                buttonZerarSenha.setEnabled(true);
                // Activate and deactivate are enabled alternately, so the panel gets activation
                // and deactivation commands in turn from this screen.
                buttonAtivarPainelSenhas.setEnabled(false);
                ativarPainelDeSenhas(ATIVAR_PAINEL_SENHA);
            }
        });
        buttonDesativarPainelSenhas.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mp20.start();
                // desativar botoes
                buttonDesativarPainelSenhas.setEnabled(false);
                buttonCampanhinhaSenha.setEnabled(false);
                buttonChamarSenha.setEnabled(false);
                buttonSenhaAnterior.setEnabled(false);
                buttonProximaSenha.setEnabled(false);
                buttonZerarSenha.setEnabled(false);
                buttonAtivarPainelSenhas.setEnabled(true);
                ativarPainelDeSenhas(DESATIVAR_PAINEL_SENHA);
            }
        });

        buttonRetornarSenha = (Button) findViewById(R.id.buttonRetornarPainelSenha);
        buttonRetornarSenha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Returning to the menu does not deactivate the ticket panel, and the buttons keep
                // their enabled states for the next visit.
                mp4.start();
                linearLayoutPainelDeSenha.setVisibility(View.GONE);
                linearLayoutMenuFuncoesPricipais_.setVisibility(View.VISIBLE);
            }
        });
        linearLayoutCronometro = (LinearLayout) findViewById(R.id.cronometroLayout);
        linearLayoutCronometro.setVisibility(View.GONE);
        //numberPicker Tempo do Cronometro
        numberPickerHora = (NumberPicker) findViewById(R.id.numberPickerHora);
        numberPickerMinuto = (NumberPicker) findViewById(R.id.numberPickerMinuto);
        numberPickerSegundo = (NumberPicker) findViewById(R.id.numberPickerSegundo);
        // Labels "0".."69" for the chronometer pickers. A picker only shows the entries its range
        // covers, and a longer array is accepted.
        final String[] nums = new String[70];
        int i = 0;
        while (i < nums.length) {
            nums[i] = Integer.toString(i);
            i++;
        }
        numberPickerHora.setMinValue(0);
        // Hours run 0..23 and minutes and seconds 0..59, each wrapping around; the preset button
        // sends the chosen values as bytes.
        numberPickerHora.setMaxValue(23);
        numberPickerHora.setWrapSelectorWheel(true);
        numberPickerHora.setDisplayedValues(nums);
        numberPickerHora.setValue(0);

        numberPickerMinuto.setMinValue(0);
        numberPickerMinuto.setMaxValue(59);
        numberPickerMinuto.setWrapSelectorWheel(true);
        numberPickerMinuto.setDisplayedValues(nums);
        numberPickerMinuto.setValue(0);

        numberPickerSegundo.setMinValue(0);
        numberPickerSegundo.setMaxValue(59);
        numberPickerSegundo.setWrapSelectorWheel(true);
        numberPickerSegundo.setDisplayedValues(nums);
        numberPickerSegundo.setValue(0);

        radioButtonCronometroProgressivo = (RadioButton) findViewById(R.id.radioButtonCronometroProgressivo);
        radioButtonCronometroProgressivo.setEnabled(true);
        radioButtonCronometroRegressivo = (RadioButton) findViewById(R.id.radioButtonCronometroRegressivo);
        radioButtonCronometroRegressivo.setEnabled(true);
        buttonStartCronometro = (Button) findViewById(R.id.buttonStartCronometro);
        buttonStopCronometro = (Button) findViewById(R.id.buttonStopCronometro);
        buttonZerarCronometro = (Button) findViewById(R.id.buttonZerarCronometro);
        buttonInicializarCronometro = (Button) findViewById(R.id.buttonInicializarCronometro);
        // The four chronometer controls stay disabled until the activate button has sent the
        // counting mode.
        buttonInicializarCronometro.setEnabled(false);
        buttonZerarCronometro.setEnabled(false);
        buttonStopCronometro.setEnabled(false);
        buttonStartCronometro.setEnabled(false);
        buttonStartCronometro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // Start, stop and reset carry only their operation code; the three time bytes are
                // 0.
                programarCronometroDigital((byte) START_CRONOMETRO, (byte) 0, (byte) 0, (byte) 0);
            }
        });
        buttonStopCronometro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                programarCronometroDigital((byte) STOP_CRONOMETRO, (byte) 0, (byte) 0, (byte) 0);
            }
        });
        buttonInicializarCronometro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // The preset sends the picker values; 1 h 30 min 0 s becomes the bytes 1, 30, 0.
                // All values are at most 59, so the casts keep them unchanged.
                programarCronometroDigital((byte) INICIALIZAR_CRONOMETRO,
                        (byte) numberPickerHora.getValue(),
                        (byte) numberPickerMinuto.getValue(),
                        (byte) numberPickerSegundo.getValue());
            }
        });
        buttonZerarCronometro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // The pickers are zeroed locally as well, so that a later preset starts from
                // 0:00:00.
                numberPickerHora.setValue(0);
                numberPickerMinuto.setValue(0);
                numberPickerSegundo.setValue(0);
                programarCronometroDigital((byte) ZERAR_CRONOMETRO, (byte) 0, (byte) 0, (byte) 0);
            }
        });
        buttonAtivarCronometro = (Button) findViewById(R.id.buttonAtivarCronometro);
        buttonAtivarCronometro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mp21.start();
                buttonInicializarCronometro.setEnabled(true);
                // The mode radios are locked while the chronometer is active, because the mode is
                // only sent once, at activation.
                radioButtonCronometroProgressivo.setEnabled(false);
                radioButtonCronometroRegressivo.setEnabled(false);
                buttonZerarCronometro.setEnabled(true);
                buttonStopCronometro.setEnabled(true);
                buttonStartCronometro.setEnabled(true);
                byte tipoCronometro;
                // Progressive unless regressive is checked: the code is 1 or 7, sent with zero
                // time.
                tipoCronometro = CRONOMETRO_PROGRESSIVO;
                if (radioButtonCronometroRegressivo.isChecked ())
                    tipoCronometro = CRONOMETRO_REGRESSIVO;
                programarCronometroDigital(tipoCronometro, (byte) 0, (byte) 0, (byte) 0);
                Toast.makeText(getApplicationContext(), "Cronômetro Ativado!", Toast.LENGTH_SHORT).show();
            }
        });
        buttonEncerrarCronometro = (Button) findViewById(R.id.buttonEncerrarCronometro);
        buttonEncerrarCronometro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Leaving this screen also shuts the chronometer down, disables its controls and
                // unlocks the mode radios for the next activation.
                mp4.start();
                linearLayoutCronometro.setVisibility(View.GONE);
                linearLayoutMenuFuncoesPricipais_.setVisibility(View.VISIBLE);
                // Desativar botoes
                buttonZerarCronometro.setEnabled(false);
                buttonStopCronometro.setEnabled(false);
                buttonStartCronometro.setEnabled(false);
                buttonInicializarCronometro.setEnabled(false);
                radioButtonCronometroRegressivo.setEnabled(true);
                radioButtonCronometroProgressivo.setEnabled(true);
                programarCronometroDigital((byte) ENCERRAR_CRONOMETRO, (byte) 0, (byte) 0, (byte) 0);
                Toast.makeText(getApplicationContext(), "Cronômetro Desativado!", Toast.LENGTH_SHORT).show();
            }
        });
        buttonDesativarCronometro_ = (Button) findViewById(R.id.buttonDesativarCronometro);
        buttonDesativarCronometro_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The same shutdown as the exit button, but the chronometer screen stays visible.
                mp4.start();
                // desativar botoes
                buttonZerarCronometro.setEnabled(false);
                buttonStopCronometro.setEnabled(false);
                buttonStartCronometro.setEnabled(false);
                buttonInicializarCronometro.setEnabled(false);
                radioButtonCronometroRegressivo.setEnabled(true);
                radioButtonCronometroProgressivo.setEnabled(true);
                programarCronometroDigital((byte) ENCERRAR_CRONOMETRO, (byte) 0, (byte) 0, (byte) 0);
                Toast.makeText(getApplicationContext(), "Cronômetro Desativado!", Toast.LENGTH_SHORT).show();
            }
        });
        linearLayoutPrecosTotem_ = (LinearLayout) findViewById(R.id.linearLayoutTotemPrecos);
        linearLayoutPrecosTotem_.setVisibility(View.GONE);
        buttonRetornarTotemPrecos_ = (Button) findViewById(R.id.buttonRetornarTotemPrecos);
        buttonRetornarTotemPrecos_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mp3.start();
                linearLayoutPrecosTotem_.setVisibility(View.GONE);
                linearLayoutMenuFuncoesPricipais_.setVisibility(View.VISIBLE);
            }
        });
        //Obtendo as referencias dos widgets do Totem de precos
        editTextTotemDisplay1_ = (EditText) findViewById(R.id.editTextTotemDisplay1);
        buttonEnviarTotemDisplay1_ = (Button) findViewById(R.id.buttonEnviarTotemDisplay1);
        buttonEnviarTotemDisplay1_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                // Blank prices are refused with a message. Otherwise timerEnviarFrase clears that
                // display at once and sends the price one second later.
                String stringPreco = editTextTotemDisplay1_.getText().toString().trim();
                if (stringPreco.isEmpty())
                    Toast.makeText(getApplicationContext(), "Preencher o Valor!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(getApplicationContext(), "Valor: " + stringPreco + " enviado ao Display 1", Toast.LENGTH_SHORT).show();
                    // The display numbers 1..6 of these buttons are used directly as panel
                    // addresses in the frame header.
                    timerEnviarFrase(stringPreco, (byte) 1);
                }
            }
        });
        editTextTotemDisplay2_ = (EditText) findViewById(R.id.editTextTotemDisplay2);
        buttonEnviarTotemDisplay2_ = (Button) findViewById(R.id.buttonEnviarTotemDisplay2);
        buttonEnviarTotemDisplay2_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                String stringPreco = editTextTotemDisplay2_.getText().toString().trim();
                if (stringPreco.isEmpty())
                    Toast.makeText(getApplicationContext(), "Preencher o Valor!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(getApplicationContext(), "Valor: " + stringPreco + " enviado ao Display 2", Toast.LENGTH_SHORT).show();
                    timerEnviarFrase(stringPreco, (byte) 2);
                }
            }
        });
        editTextTotemDisplay3_ = (EditText) findViewById(R.id.editTextTotemDisplay3);
        buttonEnviarTotemDisplay3_ = (Button) findViewById(R.id.buttonEnviarTotemDisplay3);
        buttonEnviarTotemDisplay3_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                String stringPreco = editTextTotemDisplay3_.getText().toString().trim();
                if (stringPreco.isEmpty())
                    Toast.makeText(getApplicationContext(), "Preencher o Valor!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(getApplicationContext(), "Valor: " + stringPreco + " enviado ao Display 3", Toast.LENGTH_SHORT).show();
                    timerEnviarFrase(stringPreco, (byte) 3);
                }
            }
        });
        editTextTotemDisplay4_ = (EditText) findViewById(R.id.editTextTotemDisplay4);
        buttonEnviarTotemDisplay4_ = (Button) findViewById(R.id.buttonEnviarTotemDisplay4);
        buttonEnviarTotemDisplay4_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                String stringPreco = editTextTotemDisplay4_.getText().toString().trim();
                if (stringPreco.isEmpty())
                    Toast.makeText(getApplicationContext(), "Preencher o Valor!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(getApplicationContext(), "Valor: " + stringPreco + " enviado ao Display 4", Toast.LENGTH_SHORT).show();
                    timerEnviarFrase(stringPreco, (byte) 4);
                }
            }
        });
        editTextTotemDisplay5_ = (EditText) findViewById(R.id.editTextTotemDisplay5);
        buttonEnviarTotemDisplay5_ = (Button) findViewById(R.id.buttonEnviarTotemDisplay5);
        buttonEnviarTotemDisplay5_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                String stringPreco = editTextTotemDisplay5_.getText().toString().trim();
                if (stringPreco.isEmpty())
                    Toast.makeText(getApplicationContext(), "Preencher o Valor!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(getApplicationContext(), "Valor: " + stringPreco + " enviado ao Display 5", Toast.LENGTH_SHORT).show();
                    timerEnviarFrase(stringPreco, (byte) 5);
                }
            }
        });
        editTextTotemDisplay6_ = (EditText) findViewById(R.id.editTextTotemDisplay6);
        buttonEnviarTotemDisplay6_ = (Button) findViewById(R.id.buttonEnviarTotemDisplay6);
        buttonEnviarTotemDisplay6_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                String stringPreco = editTextTotemDisplay6_.getText().toString().trim();
                if (stringPreco.isEmpty())
                    Toast.makeText(getApplicationContext(), "Preencher o Valor!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(getApplicationContext(), "Valor: " + stringPreco + " enviado ao Display 6", Toast.LENGTH_SHORT).show();
                    timerEnviarFrase(stringPreco, (byte) 6);
                }
            }
        });
        editTextTotemEnderecoManual_ = (EditText) findViewById(R.id.editTextTotemEnderecoManual);
        editTextTotemValorManual_ = (EditText) findViewById(R.id.editTextTotemValorManual);
        buttonEnviarTotemValorManual_ = (Button) findViewById(R.id.buttonEnviarTotemValorManual);
        buttonEnviarTotemValorManual_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                String stringPreco = editTextTotemValorManual_.getText().toString().trim();
                String stringEndereco = editTextTotemEnderecoManual_.getText().toString().trim();
                int end;
                try {
                    // A non-numeric address, such as "ab" or an empty field, stops here with a
                    // message and never reaches the range test.
                    end = Integer.parseInt(stringEndereco);
                }
                catch (NumberFormatException e) {
                    Log.i("", stringEndereco + " is not a number");
                    Toast.makeText(getApplicationContext(), "Preencher o Endereço correto!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Manual addresses must be 1..99: "0" and "100" are refused, while "12" sends to
                // address 12 if a price was typed.
                if (end > 99 || end < 1)
                        Toast.makeText(getApplicationContext(), "Preencher o Endereço correto!", Toast.LENGTH_SHORT).show();
                else {
                    if (stringPreco.isEmpty())
                        Toast.makeText(getApplicationContext(), "Preencher o Valor!", Toast.LENGTH_SHORT).show();
                    else {
                        Toast.makeText(getApplicationContext(), "Valor: " + stringPreco + " enviado ao Display " + stringEndereco, Toast.LENGTH_SHORT).show();
                        // The checked address is at most 99, so the cast to byte keeps its value.
                        timerEnviarFrase(stringPreco, (byte) end);
                    }
                }
            }
        });

        linearLayoutDadosTecnicosPainel_ = (LinearLayout) findViewById(R.id.linearLayoutDadosTecnicosPainel);
        linearLayoutDadosTecnicosPainel_.setVisibility(View.GONE);
        buttonRetornarDadosTecnicosPainel_ = (Button) findViewById(R.id.buttonRetornarDadosTecnicosPainel);
        buttonRetornarDadosTecnicosPainel_.setOnClickListener(new View.OnClickListener() {
            // Before leaving, status 3 is sent, the same code the finish button uses; it goes out
            // even if no LED test was started.
            public void onClick(View view) {
                // finaliza o teste de LEDs ao sair
                testeDeLeds((byte)3);
                mediaPlayer2.start();
                linearLayoutDadosTecnicosPainel_.setVisibility(View.GONE);
                linearLayoutMenuFuncoesPricipais_.setVisibility(View.VISIBLE);
            }
        });
        buttonTemperaturaProcessador_ = (Button) findViewById(R.id.buttonTemperaturaProcessador);
        buttonTemperaturaProcessador_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // The three temperature buttons differ only in the selector byte 1, 2 or 3 passed
                // to temperaturaPainel for the current address.
                temperaturasPainel((byte)1);
            }
        });
        buttonTemperaturaInterna_ = (Button) findViewById(R.id.buttonTemperaturaInterna);
        buttonTemperaturaInterna_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                temperaturasPainel((byte)2);
            }
        });
        buttonTemperaturaExterna_ = (Button) findViewById(R.id.buttonTemperaturaExterna);
        buttonTemperaturaExterna_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                temperaturasPainel((byte)3);
            }
        });

        buttonVersaoFirmware_ = (Button) findViewById(R.id.buttonVersaoFirmware);
        buttonVersaoFirmware_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                versaoFirmwareInstalada();
            }
        });

        buttonTesteComunicacaoX_ = (Button) findViewById(R.id.buttonTesteComunicacaoX);
        buttonTesteComunicacaoX_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                testarComunicacao();
            }
        });

        buttonIniciarTesteDeLeds_ = (Button) findViewById(R.id.buttonIniciarTesteDeLeds);
        buttonIniciarTesteDeLeds_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                // LED test steps are sent as 1 to start, 2 to advance and 3 to finish. The buttons
                // are enabled and disabled to follow that order.
                testeDeLeds((byte)1);
                buttonProximoTesteDeLeds_.setEnabled(true);
                buttonFinalizarTesteDeLeds_.setEnabled(true);
                buttonIniciarTesteDeLeds_.setEnabled(false);
            }
        });

        buttonProximoTesteDeLeds_  = (Button) findViewById(R.id.buttonProximoTesteDeLeds);
        buttonProximoTesteDeLeds_.setEnabled(false);
        buttonProximoTesteDeLeds_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                testeDeLeds((byte)2);
            }
        });

        buttonFinalizarTesteDeLeds_ = (Button) findViewById(R.id.buttonFinalizarTesteDeLeds);
        buttonFinalizarTesteDeLeds_.setEnabled(false);
        buttonFinalizarTesteDeLeds_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                testeDeLeds((byte)3);
                buttonIniciarTesteDeLeds_.setEnabled(true);
                buttonFinalizarTesteDeLeds_.setEnabled(false);
                buttonProximoTesteDeLeds_.setEnabled(false);
            }
        });


        //Obtendo as referencias das checkBoxes, spinner e etc
        linearLayoutCaracterisitasDaFrase_ = (LinearLayout) findViewById(R.id.linearLayoutCaracteristicasDaFrase);
        linearLayoutCaracterisitasDaFrase_.setVisibility(View.GONE);
        textViewCaracterisitasDaFrase_ = (TextView) findViewById(R.id.textViewCaracteristicasDaFrase);
        textViewCaracterisitasDaFrase_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                // Each option section opens on one tap and closes on the next. Opening it hides
                // the other four sections and sets their flags back to true, so a single tap
                // reopens any of them later.
                if (layoutCaractFrases) {
                    linearLayoutCaracterisitasDaFrase_.setVisibility(View.VISIBLE);
                    linearLayoutApendicesDaFrase_.setVisibility(View.GONE);
                    linearLayoutAnimacoesDaFrase_.setVisibility(View.GONE);
                    linearLayoutFigurasDaFrase_.setVisibility(View.GONE);
                    linearLayoutTamanhoFonteNumerica_.setVisibility(View.GONE);
                    layoutCaractFrases = false;
                    layoutApendicesFrases = true;
                    layoutAnimacoesFrases = true;
                    layoutFigurasFrases = true;
                    layoutTamanhoFonteNumerica = true;
                }
                else {
                    linearLayoutCaracterisitasDaFrase_.setVisibility(View.GONE);
                    layoutCaractFrases = true;
                }
            }
        });
        checkBoxFraseDinamica_ = (CheckBox) findViewById(R.id.checkBoxFraseDinamica);
        checkBoxFraseDinamicaExpandida_ = (CheckBox) findViewById(R.id.checkBoxFraseDinamicaExpandida);
        checkBoxFraseEstatica_ = (CheckBox) findViewById(R.id.checkBoxFraseEstatica);
        checkBoxFraseCaindo_ = (CheckBox) findViewById(R.id.checkBoxFraseCaindo);
        checkBoxFrasePiscando_ = (CheckBox) findViewById(R.id.checkBoxFrasePiscando);
        checkBoxFraseInvertendo_ = (CheckBox) findViewById(R.id.checkBoxFraseInvertendo);
        checkBoxFraseJustificadaADireita_ = (CheckBox) findViewById(R.id.checkBoxFraseJustificadaADireita);
        checkBoxFraseAparecendo_ = (CheckBox) findViewById(R.id.checkBoxFraseAparecendo);
        checkBoxFraseRevelandose_ = (CheckBox) findViewById(R.id.checkBoxFraseRevelendose);
        checkBoxFraseEmCamadas_ = (CheckBox) findViewById(R.id.checkBoxFraseEmCamadas);
        checkBoxFraseDesvanecendose_ = (CheckBox) findViewById(R.id.checkBoxFraseDesvanecendose);
        checkBoxFraseApagandose_ = (CheckBox) findViewById(R.id.checkBoxFraseApagandose);
        linearLayoutFraseDinamica_ = (LinearLayout) findViewById(R.id.linearLayoutFraseDinamica);
        linearLayoutFraseDinamica_.setVisibility(View.GONE);
        //Configuração da velocidade da frase
        final String[] num = new String[20];
        // Labels "0".."19" for the speed picker; the first eleven cover its 0..10 range.
        i = 0;
        while (i < num.length) {
            num[i] = Integer.toString(i);
            i++;
        }
        numberPickerVelocidadeFrase_ = (NumberPicker) findViewById(R.id.numberPickerVelocidadeFrase);
        // Displayed values are cleared before the range changes and set again afterwards, so the
        // new range is never checked against an array meant for an old one.
        numberPickerVelocidadeFrase_.setDisplayedValues(null);
        numberPickerVelocidadeFrase_.setMinValue(0);
        numberPickerVelocidadeFrase_.setMaxValue(10);
        numberPickerVelocidadeFrase_.setWrapSelectorWheel(true);
        numberPickerVelocidadeFrase_.setDisplayedValues(num);
        // 7 matches the fallback speed in testeEnvio, which reads textViewVelocidadeFrase_ rather
        // than the picker.
        numberPickerVelocidadeFrase_.setValue(7);
        textViewVelocidadeFrase_ = (TextView) findViewById(R.id.textViewVelocidadeFrase);
        numberPickerVelocidadeFrase_.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int numEscolhido) {
                // The send path parses this label, so the label text is the speed that goes out.
                // Until the first change, it holds whatever the layout gives it.
                textViewVelocidadeFrase_.setText(String.valueOf(numEscolhido));
            }
        });
        // desativado a options Frase expandida
        checkBoxFraseDinamicaExpandida_.setEnabled(false);
        checkBoxFraseDinamica_.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The expanded option only applies to dynamic phrases. Unchecking dynamic also
                // unchecks and disables expanded and hides the speed row.
                if (checkBoxFraseDinamica_.isChecked()) {
                    checkBoxFraseDinamicaExpandida_.setEnabled(true);
                    linearLayoutFraseDinamica_.setVisibility(View.VISIBLE);
                }
                else {
                    checkBoxFraseDinamicaExpandida_.setEnabled(false);
                    checkBoxFraseDinamicaExpandida_.setChecked(false);
                    linearLayoutFraseDinamica_.setVisibility(View.GONE);
                }
            }
        });
        checkBoxFraseDinamicaExpandida_.setFocusable(false);
        checkBoxFraseDinamicaExpandida_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer2.start();
                // Only the editor's text size changes here; the expanded choice reaches the panel
                // at send time as bit 0x10 of byte 0x78.
                checkFraseExpandida();
            }
        });
        linearLayoutTamanhoFonteNumerica_ = (LinearLayout) findViewById(R.id.linearLayoutTamanhoFonteNumerica);
        linearLayoutTamanhoFonteNumerica_.setVisibility(View.GONE);
        textViewTamanhoFonteNumerica_ = (TextView) findViewById(R.id.textViewTamanhoFonteNumerica);
        textViewTamanhoFonteNumerica_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                // The same open/close rule as the other option sections; opening this one closes
                // the characteristics, appendices, animations and figures sections.
                if (layoutTamanhoFonteNumerica) {
                    linearLayoutTamanhoFonteNumerica_.setVisibility(View.VISIBLE);
                    linearLayoutApendicesDaFrase_.setVisibility(View.GONE);
                    linearLayoutCaracterisitasDaFrase_.setVisibility(View.GONE);
                    linearLayoutAnimacoesDaFrase_.setVisibility(View.GONE);
                    linearLayoutFigurasDaFrase_.setVisibility(View.GONE);
                    layoutTamanhoFonteNumerica = false;
                    layoutApendicesFrases = true;
                    layoutCaractFrases = true;
                    layoutFigurasFrases = true;
                    layoutAnimacoesFrases = true;
                }
                else {
                    linearLayoutTamanhoFonteNumerica_.setVisibility(View.GONE);
                    layoutTamanhoFonteNumerica = true;
                }
            }
        });
        //Fonte numerica
        radioButtonFonteAutomatica_ = (RadioButton) findViewById(R.id.radioButtonFonteAutomatica);
        radioButtonFonteSimples_ = (RadioButton) findViewById(R.id.radioButtonFonteSimples);
        radioButtonFonteReduzida_ = (RadioButton) findViewById(R.id.radioButtonFonteReduzida);
        radioButtonFonteDupla_ = (RadioButton) findViewById(R.id.radioButtonFonteDupla);
        radioButtonFonteExtra_ = (RadioButton) findViewById(R.id.radioButtonFonteExtra);
        radioButtonFonteExpandida_ = (RadioButton) findViewById(R.id.radioButtonFonteExpandida);
        textViewExFonteNumerica_ = (TextView) findViewById(R.id.textViewExFonteNumerica);
        radioButtonFonteAutomatica_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The six font radios are unchecked by hand so that one stays checked. Each choice
                // sets the preview size and the code that testeEnvio shifts into byte 0x79:
                // automatic 0 at 15sp, simple 1 at 10sp, reduced 2 at 13sp, double 3 at 16sp,
                // extra 4 at 20sp and expanded 5 at 26sp bold.
                if (radioButtonFonteAutomatica_.isChecked()) {
                    // deixa somente um botao selecionado
                    radioButtonFonteSimples_.setChecked(false);
                    radioButtonFonteDupla_.setChecked(false);
                    radioButtonFonteReduzida_.setChecked(false);
                    radioButtonFonteExtra_.setChecked(false);
                    radioButtonFonteExpandida_.setChecked(false);
                    //Definir o tamanho da fonte do texto numerico
                    textViewExFonteNumerica_.setTextSize(Dimension.SP, 15);
                    textViewExFonteNumerica_.setTypeface(textViewExFonteNumerica_.getTypeface(), Typeface.NORMAL);
                    tamanhoFonteNumerica = 0;
                }
            }
        });

        radioButtonFonteSimples_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioButtonFonteSimples_.isChecked()) {
                    // deixa somente um botao selecionado
                    radioButtonFonteAutomatica_.setChecked(false);
                    radioButtonFonteDupla_.setChecked(false);
                    radioButtonFonteReduzida_.setChecked(false);
                    radioButtonFonteExtra_.setChecked(false);
                    radioButtonFonteExpandida_.setChecked(false);
                    //Definir o tamanho da fonte do texto numerico
                    textViewExFonteNumerica_.setTextSize(Dimension.SP, 10);
                    textViewExFonteNumerica_.setTypeface(textViewExFonteNumerica_.getTypeface(), Typeface.NORMAL);
                    tamanhoFonteNumerica = 1;
                }
            }
        });

        radioButtonFonteReduzida_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioButtonFonteReduzida_.isChecked()) {
                    // deixa somente um botao selecionado
                    radioButtonFonteAutomatica_.setChecked(false);
                    radioButtonFonteDupla_.setChecked(false);
                    radioButtonFonteSimples_.setChecked(false);
                    radioButtonFonteExtra_.setChecked(false);
                    radioButtonFonteExpandida_.setChecked(false);
                    //Definir o tamanho da fonte do texto numerico
                    textViewExFonteNumerica_.setTextSize(Dimension.SP, 13);
                    textViewExFonteNumerica_.setTypeface(textViewExFonteNumerica_.getTypeface(), Typeface.NORMAL);
                    tamanhoFonteNumerica = 2;
                }
            }
        });

        radioButtonFonteDupla_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioButtonFonteDupla_.isChecked()) {
                    // deixa somente um botao selecionado
                    radioButtonFonteAutomatica_.setChecked(false);
                    radioButtonFonteReduzida_.setChecked(false);
                    radioButtonFonteSimples_.setChecked(false);
                    radioButtonFonteExtra_.setChecked(false);
                    radioButtonFonteExpandida_.setChecked(false);
                    //Definir o tamanho da fonte do texto numerico
                    textViewExFonteNumerica_.setTextSize(Dimension.SP, 16);
                    textViewExFonteNumerica_.setTypeface(textViewExFonteNumerica_.getTypeface(), Typeface.NORMAL);
                    tamanhoFonteNumerica = 3;
                }
            }
        });
        radioButtonFonteExtra_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioButtonFonteExtra_.isChecked()) {
                    // deixa somente um botao selecionado
                    radioButtonFonteAutomatica_.setChecked(false);
                    radioButtonFonteReduzida_.setChecked(false);
                    radioButtonFonteSimples_.setChecked(false);
                    radioButtonFonteDupla_.setChecked(false);
                    radioButtonFonteExpandida_.setChecked(false);
                    //Definir o tamanho da fonte do texto numerico
                    textViewExFonteNumerica_.setTextSize(Dimension.SP, 20);
                    textViewExFonteNumerica_.setTypeface(textViewExFonteNumerica_.getTypeface(), Typeface.NORMAL);
                    tamanhoFonteNumerica = 4;
                }
            }
        });

        radioButtonFonteExpandida_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioButtonFonteExpandida_.isChecked()) {
                    radioButtonFonteAutomatica_.setChecked(false);
                    radioButtonFonteReduzida_.setChecked(false);
                    radioButtonFonteSimples_.setChecked(false);
                    radioButtonFonteDupla_.setChecked(false);
                    radioButtonFonteExtra_.setChecked(false);
                    //Definir o tamanho da fonte do texto numerico
                    textViewExFonteNumerica_.setTextSize(Dimension.SP, 26);
                    textViewExFonteNumerica_.setTypeface(textViewExFonteNumerica_.getTypeface(), Typeface.BOLD);
                    tamanhoFonteNumerica = 5;
                }
            }
        });

        linearLayoutTamanhoFonteNumerica1_ = (LinearLayout) findViewById(R.id.linearLayoutTamanhoFonteNumerica1);
        linearLayoutTamanhoFonteNumerica1_.setVisibility(View.GONE);
        textViewTamanhoFonteNumerica1_ = (TextView) findViewById(R.id.textViewTamanhoFonteNumerica1);
        textViewTamanhoFonteNumerica1_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                // The totem's font section toggles on its own and does not close any other
                // section.
                if (layoutTamanhoFonteNumerica1) {
                    linearLayoutTamanhoFonteNumerica1_.setVisibility(View.VISIBLE);
                    layoutTamanhoFonteNumerica1 = false;
                }
                else {
                    linearLayoutTamanhoFonteNumerica1_.setVisibility(View.GONE);
                    layoutTamanhoFonteNumerica1 = true;
                }
            }
        });
        //Fonte numerica1
        radioButtonFonteAutomatica1_ = (RadioButton) findViewById(R.id.radioButtonFonteAutomatica1);
        radioButtonFonteSimples1_ = (RadioButton) findViewById(R.id.radioButtonFonteSimples1);
        radioButtonFonteReduzida1_ = (RadioButton) findViewById(R.id.radioButtonFonteReduzida1);
        radioButtonFonteDupla1_ = (RadioButton) findViewById(R.id.radioButtonFonteDupla1);
        radioButtonFonteExtra1_ = (RadioButton) findViewById(R.id.radioButtonFonteExtra1);
        radioButtonFonteExpandida1_ = (RadioButton) findViewById(R.id.radioButtonFonteExpandida1);
        textViewExFonteNumerica1_ = (TextView) findViewById(R.id.textViewExFonteNumerica1);
        radioButtonFonteAutomatica1_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second set of font radios for the totem, with the same codes 0..5 and preview
                // sizes, kept in tamanhoFonteNumerica1 for enviarFrasePrecoTotem.
                if (radioButtonFonteAutomatica1_.isChecked()) {
                    // deixa somente um botao selecionado
                    radioButtonFonteSimples1_.setChecked(false);
                    radioButtonFonteDupla1_.setChecked(false);
                    radioButtonFonteReduzida1_.setChecked(false);
                    radioButtonFonteExtra1_.setChecked(false);
                    radioButtonFonteExpandida1_.setChecked(false);
                    //Definir o tamanho da fonte1 do texto1 numerico1
                    textViewExFonteNumerica1_.setTextSize(Dimension.SP, 15);
                    textViewExFonteNumerica1_.setTypeface(textViewExFonteNumerica1_.getTypeface(), Typeface.NORMAL);
                    tamanhoFonteNumerica1 = 0;
                }
            }
        });

        radioButtonFonteSimples1_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioButtonFonteSimples1_.isChecked()) {
                    // deixa somente um botao selecionado
                    radioButtonFonteAutomatica1_.setChecked(false);
                    radioButtonFonteDupla1_.setChecked(false);
                    radioButtonFonteReduzida1_.setChecked(false);
                    radioButtonFonteExtra1_.setChecked(false);
                    radioButtonFonteExpandida1_.setChecked(false);
                    //Definir o tamanho da fonte1 do texto1 numerico1
                    textViewExFonteNumerica1_.setTextSize(Dimension.SP, 10);
                    textViewExFonteNumerica1_.setTypeface(textViewExFonteNumerica1_.getTypeface(), Typeface.NORMAL);
                    tamanhoFonteNumerica1 = 1;
                }
            }
        });

        radioButtonFonteReduzida1_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioButtonFonteReduzida1_.isChecked()) {
                    // deixa somente um botao selecionado
                    radioButtonFonteAutomatica1_.setChecked(false);
                    radioButtonFonteDupla1_.setChecked(false);
                    radioButtonFonteSimples1_.setChecked(false);
                    radioButtonFonteExtra1_.setChecked(false);
                    radioButtonFonteExpandida1_.setChecked(false);
                    //Definir o tamanho da fonte1 do texto1 numerico1
                    textViewExFonteNumerica1_.setTextSize(Dimension.SP, 13);
                    textViewExFonteNumerica1_.setTypeface(textViewExFonteNumerica1_.getTypeface(), Typeface.NORMAL);
                    tamanhoFonteNumerica1 = 2;
                }
            }
        });

        radioButtonFonteDupla1_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioButtonFonteDupla1_.isChecked()) {
                    // deixa somente um botao selecionado
                    radioButtonFonteAutomatica1_.setChecked(false);
                    radioButtonFonteReduzida1_.setChecked(false);
                    radioButtonFonteSimples1_.setChecked(false);
                    radioButtonFonteExtra1_.setChecked(false);
                    radioButtonFonteExpandida1_.setChecked(false);
                    //Definir o tamanho da fonte1 do texto1 numerico1
                    textViewExFonteNumerica1_.setTextSize(Dimension.SP, 16);
                    textViewExFonteNumerica1_.setTypeface(textViewExFonteNumerica1_.getTypeface(), Typeface.NORMAL);
                    tamanhoFonteNumerica1 = 3;
                }
            }
        });
        radioButtonFonteExtra1_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioButtonFonteExtra1_.isChecked()) {
                    // deixa somente um botao selecionado
                    radioButtonFonteAutomatica1_.setChecked(false);
                    radioButtonFonteReduzida1_.setChecked(false);
                    radioButtonFonteSimples1_.setChecked(false);
                    radioButtonFonteDupla1_.setChecked(false);
                    radioButtonFonteExpandida1_.setChecked(false);
                    //Definir o tamanho da fonte1 do texto1 numerico1
                    textViewExFonteNumerica1_.setTextSize(Dimension.SP, 20);
                    textViewExFonteNumerica1_.setTypeface(textViewExFonteNumerica1_.getTypeface(), Typeface.NORMAL);
                    tamanhoFonteNumerica1 = 4;
                }
            }
        });

        radioButtonFonteExpandida1_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioButtonFonteExpandida1_.isChecked()) {
                    radioButtonFonteAutomatica1_.setChecked(false);
                    radioButtonFonteReduzida1_.setChecked(false);
                    radioButtonFonteSimples1_.setChecked(false);
                    radioButtonFonteDupla1_.setChecked(false);
                    radioButtonFonteExtra1_.setChecked(false);
                    //Definir o tamanho da fonte1 do texto1 numerico1
                    textViewExFonteNumerica1_.setTextSize(Dimension.SP, 26);
                    textViewExFonteNumerica1_.setTypeface(textViewExFonteNumerica1_.getTypeface(), Typeface.BOLD);
                        tamanhoFonteNumerica1 = 5;
                }
            }
        });

        linearLayoutApendicesDaFrase_ = (LinearLayout) findViewById(R.id.linearLayoutApendicesDaFrase);
        linearLayoutApendicesDaFrase_.setVisibility(View.GONE);
        textViewApendicesDaFrase_ = (TextView) findViewById(R.id.textViewApendicesDaFrase);
        textViewApendicesDaFrase_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                if (layoutApendicesFrases) {
                    linearLayoutApendicesDaFrase_.setVisibility(View.VISIBLE);
                    linearLayoutCaracterisitasDaFrase_.setVisibility(View.GONE);
                    linearLayoutAnimacoesDaFrase_.setVisibility(View.GONE);
                    linearLayoutFigurasDaFrase_.setVisibility(View.GONE);
                    linearLayoutTamanhoFonteNumerica_.setVisibility(View.GONE);
                    layoutApendicesFrases = false;
                    layoutCaractFrases = true;
                    layoutFigurasFrases = true;
                    layoutAnimacoesFrases = true;
                    layoutTamanhoFonteNumerica = true;
                }
                else {
                    linearLayoutApendicesDaFrase_.setVisibility(View.GONE);
                    layoutApendicesFrases = true;
                }
            }
        });

        checkBoxMostrarHora_ = (CheckBox) findViewById(R.id.checkBoxMostrarHora);
        checkBoxMostrarData_ = (CheckBox) findViewById(R.id.checkBoxMostrarData);
        checkBoxMostrarDiaDaSemana_ = (CheckBox) findViewById(R.id.checkBoxMostrarDiaDaSemana);
        checkBoxMostrarTemperatura_ = (CheckBox) findViewById(R.id.checkBoxMostrarTemperatura);
        checkBoxMostrarSaudacao_ = (CheckBox) findViewById(R.id.checkBoxMostrarSaudacao);

        linearLayoutAnimacoesDaFrase_ = (LinearLayout) findViewById(R.id.linearLayoutAnimacoesDaFrase);
        linearLayoutAnimacoesDaFrase_.setVisibility(View.GONE);
        textViewAnimacoesDaFrase_ = (TextView) findViewById(R.id.textViewAnimacoesDaFrase);
        textViewAnimacoesDaFrase_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                if (layoutAnimacoesFrases) {
                    linearLayoutAnimacoesDaFrase_.setVisibility(View.VISIBLE);
                    linearLayoutCaracterisitasDaFrase_.setVisibility(View.GONE);
                    linearLayoutApendicesDaFrase_.setVisibility(View.GONE);
                    linearLayoutFigurasDaFrase_.setVisibility(View.GONE);
                    linearLayoutTamanhoFonteNumerica_.setVisibility(View.GONE);
                    layoutAnimacoesFrases = false;
                    layoutCaractFrases = true;
                    layoutApendicesFrases= true;
                    layoutFigurasFrases = true;
                    layoutTamanhoFonteNumerica = true;
                }
                else {
                    linearLayoutAnimacoesDaFrase_.setVisibility(View.GONE);
                    layoutAnimacoesFrases = true;
                }
            }
        });

        // Animation boxes whose states are packed into the low nibble of byte 0x79 when a phrase
        // is sent.
        checkBoxPacMan_ = (CheckBox) findViewById(R.id.checkBoxPacMan);
        checkBoxCaminhonete_ = (CheckBox) findViewById(R.id.checkBoxCaminhonete);
        checkBoxPato_ = (CheckBox) findViewById(R.id.checkBoxPato);
        checkBoxPeixe_ = (CheckBox) findViewById(R.id.checkBoxPeixe);
        linearLayoutFigurasDaFrase_ = (LinearLayout) findViewById(R.id.linearLayoutFigurasDaFrase);
        linearLayoutFigurasDaFrase_.setVisibility(View.GONE);
        textViewFigurasDaFrase_ = (TextView) findViewById(R.id.textViewFigurasDaFrase);
        textViewFigurasDaFrase_.setOnClickListener(new View.OnClickListener()  {
            public void onClick(View view) {
                mediaPlayer2.start();
                //Esconde o teclado
                hideKeyboard(MainActivity.this);
                if (layoutFigurasFrases) {
                    linearLayoutFigurasDaFrase_.setVisibility(View.VISIBLE);
                    linearLayoutAnimacoesDaFrase_.setVisibility(View.GONE);
                    linearLayoutCaracterisitasDaFrase_.setVisibility(View.GONE);
                    linearLayoutApendicesDaFrase_.setVisibility(View.GONE);
                    linearLayoutTamanhoFonteNumerica_.setVisibility(View.GONE);
                    layoutAnimacoesFrases = true;
                    layoutCaractFrases = true;
                    layoutApendicesFrases = true;
                    layoutFigurasFrases = false;
                    layoutTamanhoFonteNumerica = true;
                }
                else {
                    linearLayoutFigurasDaFrase_.setVisibility(View.GONE);
                    layoutFigurasFrases = true;
                }
            }
        });

        buttonFigArrowDown_ = (Button) findViewById(R.id.buttonFigArrowDown);
        buttonFigArrowLeft_ = (Button) findViewById(R.id.buttonFigArrowLeft);
        buttonFigArrowRight_ = (Button) findViewById(R.id.buttonFigArrowRight);
        buttonFigArrowUp_ = (Button) findViewById(R.id.buttonFigArrowUp);
        buttonFigBycicle_ = (Button) findViewById(R.id.buttonFigBicycle);
        buttonFigCar_ = (Button) findViewById(R.id.buttonFigCar);
        buttonFigCross_ = (Button) findViewById(R.id.buttonFigCross);
        buttonFigDuck_ = (Button) findViewById(R.id.buttonFigDuck);
        buttonFigFish_ = (Button) findViewById(R.id.buttonFigFish);
        buttonFigFlag_ = (Button) findViewById(R.id.buttonFigFlag);
        buttonFigGlasses_ = (Button) findViewById(R.id.buttonFigGlasses);
        buttonFigPhone_ = (Button) findViewById(R.id.buttonFigPhone);
        buttonFigPickup_ = (Button) findViewById(R.id.buttonFigPickup);
        buttonFigSmile_ = (Button) findViewById(R.id.buttonFigSmile);
        buttonFigTree_ = (Button) findViewById(R.id.buttonFigTree);

        // Each figure button appends a brace tag such as {n} to the trimmed phrase, and
        // encontrarFigurasStringFrase turns that letter into a code at send time. Because of the
        // trim, a trailing space typed before the tag is dropped.
        buttonFigArrowDown_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{n}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigArrowLeft_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{l}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigArrowRight_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{k}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigArrowUp_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{m}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigBycicle_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{d}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigCar_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{g}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigCross_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{j}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigDuck_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{c}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigFish_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{f}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigFlag_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{i}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigGlasses_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{h}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigPhone_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{a}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigPickup_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{b}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigSmile_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{e}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });
        buttonFigTree_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = editTextFraseASerEnviada_.getText().toString().trim();
                str = str + "{o}";
                editTextFraseASerEnviada_.setText(str);
                editTextFraseASerEnviada_.clearFocus();
            }
        });

        // The 1000 ms tick does nothing; only onFinish, after 2 s, matters.
        countDownTimer_ = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // restaura o ícone do teste de comunicação
                MenuItem item = myMenu.findItem(R.id.testarComunicacao);
                // myMenu is set when the options menu is created, which happens before the test
                // item can be pressed and start this timer.
                item.setIcon(R.drawable.wireless2pb);
            }
        };
        //Eventos Click
        buttonEnviarFrase_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mp.start();
                // Builds and writes the phrase frame. There is no conexao check here: the button
                // is enabled on connect and disabled on disconnect instead.
                testeEnvio();
                hideKeyboard(MainActivity.this);
                          }
        });
        buttonLimparFrase_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mp.start();
                // apaga a frase digitada
                editTextFraseASerEnviada_.setText("");
                // apaga as mensagens que vem do Bluetooth
                textViewMensagensRecebidas.setText("");
                // Limpa as checkBoxes
                checkBoxFraseDinamica_.setChecked(false);
                // Unchecking dynamic above fires its listener, which also unchecks and disables
                // the expanded option and hides the speed row.
                checkBoxFraseEstatica_.setChecked(false);
                checkBoxFraseJustificadaADireita_.setChecked(false);
                checkBoxFrasePiscando_.setChecked(false);
                checkBoxFraseInvertendo_.setChecked(false);
                checkBoxFraseCaindo_.setChecked(false);
                checkBoxFraseAparecendo_.setChecked(false);
                checkBoxFraseRevelandose_.setChecked(false);
                checkBoxFraseEmCamadas_.setChecked(false);
                checkBoxFraseDesvanecendose_.setChecked(false);
                checkBoxFraseApagandose_.setChecked(false);
                // Limpa os radios tamanho da fonte numerica
                radioButtonFonteAutomatica_.setChecked(true);
                radioButtonFonteSimples_.setChecked(false);
                radioButtonFonteDupla_.setChecked(false);
                radioButtonFonteReduzida_.setChecked(false);
                radioButtonFonteExtra_.setChecked(false);
                radioButtonFonteExpandida_.setChecked(false);
                //Definir o tamanho da fonte do texto numerico
                textViewExFonteNumerica_.setTextSize(Dimension.SP, 15);
                textViewExFonteNumerica_.setTypeface(textViewExFonteNumerica_.getTypeface(), Typeface.NORMAL);
                // The font setting goes back to automatic, code 0 at 15sp, to match the radio
                // checked above; the totem font setting is left as it is.
                tamanhoFonteNumerica = 0;
                // Limpa as checkBoxes animações específicas
                checkBoxMostrarHora_.setChecked(false);
                checkBoxMostrarData_.setChecked(false);
                checkBoxMostrarTemperatura_.setChecked(false);
                checkBoxMostrarSaudacao_.setChecked(false);
                checkBoxMostrarDiaDaSemana_.setChecked(false);
                // limpa as checkbooes das animações especiais do device
                checkBoxPacMan_.setChecked(false);
                checkBoxCaminhonete_.setChecked(false);
                checkBoxPato_.setChecked(false);
                checkBoxPeixe_.setChecked(false);
            }
        });

        buttonRetornarPrincipalFrases_ = (Button) findViewById(R.id.buttonRetornarPrincipal);
        buttonRetornarPrincipalFrases_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mp.start();
                // Esconde as linears frases e mostra main
                linearLayoutPrecosTotem_.setVisibility(View.GONE);
                linearLayoutOpcoesDaFrase_.setVisibility(View.GONE);
                linearLayoutDigitarFrase.setVisibility(View.GONE);
                linearLayoutEnviarFrase_.setVisibility(View.GONE);
                linearLayoutCronometro.setVisibility(View.GONE);
                linearLayoutPainelDeSenha.setVisibility(View.GONE);
                linearLayoutDadosTecnicosPainel_.setVisibility(View.GONE);
                linearLayoutMenuFuncoesPricipais_.setVisibility(View.VISIBLE);

                //Apagando as funções que foram selecionadas anteriormente
                linearLayoutFigurasDaFrase_.setVisibility(View.GONE);
                linearLayoutAnimacoesDaFrase_.setVisibility(View.GONE);
                linearLayoutCaracterisitasDaFrase_.setVisibility(View.GONE);
                linearLayoutApendicesDaFrase_.setVisibility(View.GONE);
                linearLayoutTamanhoFonteNumerica_.setVisibility(View.GONE);
                // Every section flag goes back to closed, matching the layouts just hidden, so
                // each title opens its section on the next tap.
                layoutAnimacoesFrases = true;
                layoutCaractFrases = true;
                layoutApendicesFrases = true;
                layoutFigurasFrases = true;
                layoutTamanhoFonteNumerica = true;
            }
        });

        //Códigos Bluetooth
        //Recupera o Bluetooth Adapter
        meuBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //Verifica se o dispositivo tem bluetooth
        if (meuBluetoothAdapter == null) {
            //Exibe mensagem
            Toast.makeText(getApplicationContext(), "Seu dispositivo não tem Bluetooth!", Toast.LENGTH_LONG).show();
        } else { //se tem então verifica se esta habilitado
            //Verifica se o bluetooth está ativado
            if (!meuBluetoothAdapter.isEnabled()) {
                //Como ele está desativado vamos ativar
                //Declara o objeto da classe Intent que recebe o nome da Activity
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // dispara na própria Thread a Activity
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLUETOOTH);
            }
        }
    }

    /**
     * Dispatches first on the request code and then on the result code each screen returns. In
     * most branches, a result without extras is ignored.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ENABLE_BLUETOOTH:
                if (resultCode == RESULT_OK) {
                    Toast.makeText(getApplicationContext(), "Bluetooth Ativado!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "O Bluetooth Não foi Ativado! O aplicativo será encerrado!", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;

            //caso a conexão bluetooth seja iniciada busca o endereço MAC do dispositivo
            case REQUEST_CONNECTION_BLUETOOTH:
                // On OK, the extras carry the MAC under ListaDispositivos.ENDERECO_MAC and a
                // display name under "nomeDispositivo". The name is only used in the Toast.
                if (resultCode == RESULT_OK) {
                    // busca o MAC do dispositivo na Intent
                    stringMAC = data.getExtras().
                            getString(ListaDispositivos.ENDERECO_MAC);
                    // connect() below blocks until the link is made or fails. Only after it
                    // succeeds are conexao and the SUCCESS_CONECT message set, so the reader never
                    // sees an unconnected socket.
                    String stringNomeDispositivo = data.getExtras().
                            getString("nomeDispositivo");
                    // busca o dispositivo pelo endereço
                    meuBluetoothDevice = meuBluetoothAdapter.getRemoteDevice(stringMAC);
                    // Tenta realizar a conexão Bluetooth
                    try {
                        // Cria Socket da conexão
                        meuBluetoothSocket = meuBluetoothDevice.createRfcommSocketToServiceRecord(uuid);
                        // tenta conectar
                        meuBluetoothSocket.connect();
                        // exibe mensagem com o nome do device
                        Toast.makeText(getApplicationContext(), "Você foi conectado com o dispositivo: " + stringNomeDispositivo, Toast.LENGTH_LONG).show();
                        //Altera o ícone ...
                        myToolbar.setNavigationIcon(R.drawable.bluetooth1);
                        // sinaliza que o dispostivo conectou
                        conexao = true;
                        // avisa o handler para iniciar a thread de comunicação
                        mHandler.obtainMessage(SUCCESS_CONECT, meuBluetoothSocket).sendToTarget();
                        // habilita o recurso de enviar a frase
                        buttonEnviarFrase_.setEnabled(true);
                        // A one-shot connection sound that releases its player once it has
                        // finished playing.
                        final MediaPlayer somConexao = MediaPlayer.create(this, R.raw.beep33);
                        somConexao.setOnCompletionListener(MediaPlayer::release);
                        // toca o som de conexão
                        somConexao.start();
                    } catch (IOException erro) {
                        //desconecta
                        conexao = false;
                        // A failed connect clears the flag, shows the error, and then ends the
                        // whole process through System.exit.
                        Toast.makeText(getApplicationContext(), String.format("Ocorreu um Erro 1: %s", erro), Toast.LENGTH_LONG).show();
                        System.exit(0);
                    }
                } else {
                    // A cancelled or failed list screen lands here without touching the socket or
                    // conexao.
                    Toast.makeText(getApplicationContext(), "Falha ao obter o End. MAC do Bluetooth!", Toast.LENGTH_LONG).show();
                }
                break;
            case TELA_LUMINOSIDADE:
                // For automatic mode, the offset goes out at once, with the screen's positive flag
                // inverted into the builder's negative flag. The automatic-mode command follows 6
                // s later from a separate timer.
                if (resultCode == 1) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String tipoLuminosidade = "Luminosidade Automática Selecionada!";
                        Boolean luminosidadeManual = bundle.getBoolean("luminosidadeManual");
                        Boolean offSetPositivo = bundle.getBoolean("offSetPositivo");
                        byte offSetLuminosidade = bundle.getByte("offSetLuminosidadeAutomatica");
                        if (luminosidadeManual) tipoLuminosidade = "Luminosidade Manual Selecionada!";
                        else {
                            ajusteOffSetLuminosidade(offSetLuminosidade, !offSetPositivo, true);
                            new CountDownTimer(6000, 500) {
                                public void onTick(long millisUntilFinished) {
                                    // não usado
                                }
                                public void onFinish() {
                                    luminosidadeAutomatica_();
                                }
                            }.start();
                        }
                        Toast.makeText(getApplicationContext(), tipoLuminosidade, Toast.LENGTH_LONG).show();
                        // The percentage defaults to 50 when its extra is missing: getString then
                        // returns null, trim throws, and the exception is caught. A percentage
                        // that is not a number also falls back to 50.
                        String stringPorcLuminosidade = "50";
                        try {
                            stringPorcLuminosidade = bundle.getString("porcetagemLuminosidade").trim();
                        } catch (NullPointerException e) {}
                        if (luminosidadeManual) {
                            int myNum = 50;
                            try {myNum = Integer.parseInt(stringPorcLuminosidade);} catch (java.lang.NumberFormatException ex) {}
                            luminosidadeManual_(myNum);
                            Toast.makeText(this, "Luminosidade Ajustada em: " + myNum + "%", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            case TELA_ORIENTACAO:
                // Result 2 from the orientation screen; a missing flag reads as false and sends
                // horizontal.
                if (resultCode == 2) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Boolean orientacaoVertical = bundle.getBoolean("orientacaoVertical");
                        orientacaoPainel(orientacaoVertical);
                        String orientacao = "HORIZONTAL!";
                        if (orientacaoVertical)
                            orientacao = "VERTICAL!";
                        Toast.makeText(this, "Orientação Selecionada: " + orientacao, Toast.LENGTH_LONG).show();
                    }
                }
                break;
                case TELA_ENDERECO_PAINEL:
                // The address string is parsed and held to 1..99; both a parse failure and an
                // out-of-range value give 1. "150" becomes 1, while "7" becomes 7 and is shown in
                // the subtitle.
                if (resultCode == 3) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        int end_Painel = 1;
                        String strEndPainel = bundle.getString("endereco");
                        try {
                            end_Painel = Integer.parseInt(strEndPainel);
                        } catch (java.lang.NumberFormatException ex) {
                        }
                        if ((end_Painel > 99) || (end_Painel < 1))
                            end_Painel = 1;
                        enderecoDoPainel = (byte) end_Painel;
                        String strSubTitle = "Mem: " + String.valueOf(memoriaDaFrase) + "    End: " + String.valueOf(enderecoDoPainel);
                        myToolbar.setSubtitle(strSubTitle);
                        Toast.makeText(this, "Novo Endereço de Comunicação: " + end_Painel, Toast.LENGTH_LONG).show();
                    }
                }
                // Result 44 asks the panels to report their addresses instead of setting one here.
                if (resultCode == 44) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        solicitarEndereco();
                        Toast.makeText(this, "Enviada Solicitação de Endereço!", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case TELA_MEMORIA_DA_FRASE:
                // Result 4 only changes the local bank used at byte 0x77 of later phrases; nothing
                // is sent to the panel.
                if (resultCode == 4) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        int mem_frase = 0;
                        String strMemoria = bundle.getString("memoria");
                        try {
                            mem_frase = Integer.parseInt(strMemoria);
                        } catch (java.lang.NumberFormatException ex) {
                        }
                        // Out-of-range values such as "120" or "-3" become bank 0, as does text
                        // that is not a number.
                        if (mem_frase > 99 || mem_frase < 0)
                            mem_frase = 0;
                        memoriaDaFrase = (byte) mem_frase;
                        String strSubTitle = "Mem: " + String.valueOf(memoriaDaFrase) + "    End: " + String.valueOf(enderecoDoPainel);
                        myToolbar.setSubtitle(strSubTitle);
                        Toast.makeText(this, "Banco de Memória Selecionado: " + String.valueOf(memoriaDaFrase), Toast.LENGTH_SHORT).show();
                    }
                }
                // Result 5 sends the bank change to the panel, with the same 0..99 rule, but
                // leaves memoriaDaFrase as it was.
                if (resultCode == 5) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        int mem_painel = 0;
                        String strMemoria = bundle.getString("memoriaPainel");
                        try {
                            mem_painel = Integer.parseInt(strMemoria);
                        } catch (java.lang.NumberFormatException ex) {
                        }
                        if (mem_painel > 99 || mem_painel < 0)
                            mem_painel = 0;
                        mudarBancoFrasesDoPainel((byte) mem_painel);
                        Toast.makeText(this, "Mudança no Banco de Memória do Painel para: " + mem_painel, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case TELA_TOTEM_PRECOS:
                // Each non-empty price gets its own timerPainel pair. All pairs start together, so
                // each chosen display is cleared at about 1 s and each price is sent at about 2 s,
                // with the writes running one after another on the main thread.
                if (resultCode == 10) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String strPreco1 = bundle.getString("preco1").trim();
                        String strPreco2 = bundle.getString("preco2").trim();
                        String strPreco3 = bundle.getString("preco3").trim();
                        String strPreco4 = bundle.getString("preco4").trim();
                        String strPreco5 = bundle.getString("preco5").trim();
                        String strPreco6 = bundle.getString("preco6").trim();
                        if (!strPreco1.isEmpty()) {
                            timerPainel(strPreco1, (byte)1);
                        }
                        if (!strPreco2.isEmpty()) {
                            timerPainel(strPreco2, (byte)2);
                        }
                        if (!strPreco3.isEmpty()) {
                            timerPainel(strPreco3, (byte)3);
                        }
                        if (!strPreco4.isEmpty()) {
                            timerPainel(strPreco4, (byte)4);
                        }
                        if (!strPreco5.isEmpty()) {
                            timerPainel(strPreco5, (byte)5);
                        }
                        if (!strPreco6.isEmpty()) {
                            timerPainel(strPreco6, (byte)6);
                        }
                        Toast.makeText(this, "Preços enviados ao Totem!", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case TELA_RELOGIO_DIGITAL:
                // The flags and durations are passed straight to programarRelogioDigital; missing
                // keys read as false or 0 through the Bundle getters.
                if (resultCode == 20) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                         Byte byteTempoHora = bundle.getByte("tempoDaHora");
                        Byte byteTempoData =  bundle.getByte("tempoDaData");
                        Byte byteTempoTemperatura = bundle.getByte("tempoDaTemperatura") ;
                        Boolean boolMostrarFrases = bundle.getBoolean("mostrarFrases");
                        Boolean boolMostrarHora = bundle.getBoolean("mostrarHora");
                        Boolean boolMostrarData = bundle.getBoolean("mostrarData");
                        Boolean boolMostrarAno = bundle.getBoolean("mostrarAno");
                        Boolean boolMostrarTemperatura = bundle.getBoolean("mostrarTemperatura");
                        programacaoRelogio10Pol(boolMostrarFrases, boolMostrarHora, boolMostrarData, boolMostrarAno, boolMostrarTemperatura, byteTempoHora, byteTempoTemperatura, byteTempoData);
                        Toast.makeText(this, "Programação do Relógio Digital Efetuada!", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case TELA_PROGRAMACAO_TIMER:
                // The screen returns ints; casting to byte keeps any value up to 127, which covers
                // hours 0..23 and minutes 0..59.
                if (resultCode == 40) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                         Boolean boolAtivarTimer = bundle.getBoolean("ativarTimer");
                        int intHoraLigarPainel = bundle.getInt("horaLigarPainel");
                        int intMinutoLigarPainel =  bundle.getInt("minutoLigarPainel");
                        int intHoraDesligarPainel = bundle.getInt("horaDesligarPainel");
                        int intMinutoDesligarPainel = bundle.getInt("minutoDesligarPainel");
                        byte horaLigarPainel, minutoLigarPainel, horaDesligarPainel, minutoDesligarPainel;
                        horaLigarPainel = (byte) intHoraLigarPainel;
                        minutoLigarPainel = (byte) intMinutoLigarPainel;
                        horaDesligarPainel = (byte) intHoraDesligarPainel;
                        minutoDesligarPainel = (byte) intMinutoDesligarPainel;
                        programacaoDoTimer(boolAtivarTimer, horaLigarPainel, minutoLigarPainel, horaDesligarPainel, minutoDesligarPainel);
                        Toast.makeText(this, "Programação do Timer do Painel Efetuada!", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case TELA_PAINEL_DE_SENHAS:
                // Result 55 only shows a message; nothing is sent to the panel for it.
                if (resultCode == 55) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Toast.makeText(this, "Painel de Senhas DESATIVADO!", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case TELA_FUNCOES_DO_PAINEL:
                // Result 1 asks the panel for its stored phrases, and result 2 syncs its clock;
                // both use the current address.
                if (resultCode == 1) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        frasesGravadas();
                        Toast.makeText(this, "Frases Gravadas no Painel", Toast.LENGTH_LONG).show();
                    }
                }
                if (resultCode == 2) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        sincronizarRelogio();
                        Toast.makeText(this, "Sincronizar Relógio do Painel", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case TELA_PAINEL_CIPA:
                if (resultCode == 1) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The activation flag and starting day count go to painelCipa in one
                        // frame, and the message reflects the flag that was sent.
                        boolean painelCipaAtivado = bundle.getBoolean("PainelCipaAtivado");
                        int contagemInicDias = bundle.getInt("ContagemDias");
                        funcaoPainelCipa(painelCipaAtivado, contagemInicDias);
                        if (painelCipaAtivado)
                        Toast.makeText(this, "Painel CIPA ATIVADO!", Toast.LENGTH_LONG).show();
                        else
                        Toast.makeText(this, "Painel CIPA DESATIVADO!", Toast.LENGTH_LONG).show();
                        }
                }
                break;
            case TELA_MANUTENCAO_PAINEL:
                // Maintenance result 1 sends every setting in one frame addressed to the current
                // panel, and only then switches enderecoDoPainel to the returned address. So this
                // frame uses the old address, and later commands use the new one.
                if (resultCode == 1) {
                // recebe as informações da tela ManutencaoActivity
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        boolean tempSegurancaAtivada = bundle.getBoolean("tempSegurancaAtivada");
                        boolean rolagemFraseAtivado = bundle.getBoolean("rolagemFraseAtivada");
                        int colunasDeLeds = bundle.getInt("colunasLeds");
                        double offSetTemp = bundle.getDouble("offSetTemp");
                        byte novoEndPainel = bundle.getByte("novoEndPainel");
                        boolean painelSlave = bundle.getBoolean("painelSlave");
                        byte tipoDoPainel = bundle.getByte("tipoDoPainel");
                        boolean gravarNovoEnd = bundle.getBoolean("gravarNovoEnd");
                        enviarDadosManutencao(tipoDoPainel, offSetTemp, novoEndPainel, tempSegurancaAtivada, rolagemFraseAtivado, colunasDeLeds, painelSlave, gravarNovoEnd);
                        enderecoDoPainel = novoEndPainel;
                        String strSubTitle = "Mem: " + String.valueOf(memoriaDaFrase) + "    End: " + String.valueOf(enderecoDoPainel);
                        myToolbar.setSubtitle(strSubTitle);
                        Toast.makeText(this, "Ajustes Técnicos enviados ao Painel", Toast.LENGTH_LONG).show();
                    }
                }
                // Result 2 turns master/slave sync on or off, and the message reflects the flag
                // that was sent.
                if (resultCode == 2) {
                              Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        boolean sincronizarPaineis = bundle.getBoolean("SincronizarPaineis");
                        sincronizarMasterSlave(sincronizarPaineis);
                        String text = "Sincronismo entre Painel Master e Slave DESATIVADO!";
                        if (sincronizarPaineis)
                            text = "Sincronismo entre Painel Master e Slave ATIVADO!";
                        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case TELA_BLOQUEIO_PAINEL:
                if (resultCode == 1) {
                    // recebe as informações da tela BloqueioDoPainelActivity
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        int diasParaBloqueio = bundle.getInt ("diasParaBloqueio");
                        // Days above 255 do not fit an unsigned byte and are replaced by 60.
                        // Values from 128 to 255 keep their low eight bits, so 200 is sent as the
                        // signed byte -56.
                        if (diasParaBloqueio > 255)
                            diasParaBloqueio = 60;
                        bloquearOuDesbloquearPainel((byte) diasParaBloqueio, true);
                        Toast.makeText(this, "ATENÇÃO!! Foi enviado Comando para Bloquear o Painel end. " + enderecoDoPainel + " no prazo de: " + diasParaBloqueio + " dias!", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case TELA_ATUALIZACAO_FIRMWARE:
                if (resultCode == 1) {
                    // recebe as informações da tela AtualizarFirmwareActivity
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        boolean atualizar = bundle.getBoolean ("atualizarFirmware");
                        // A completed update sends the unlock form of the same block command, with
                        // 0 days.
                        if( atualizar ) {
                            bloquearOuDesbloquearPainel((byte) 0, false);
                        }
                        Toast.makeText(this, "Atualização do Firmware Completada!", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case TELA_DING_DONG:
                if (resultCode == 1) {
                    // recebe as informações da tela DingdongActivity
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        boolean dingDongAtivado = bundle.getBoolean ("dingDongAtivado");
                        boolean dingDongNrDeHoras = bundle.getBoolean("dingDongNrHoras");
                        // The byte is 0 when disabled and 100 when enabled. When the hour-count
                        // option is also on, it is -106, the byte 0x96.
                        byte varDingDong = 0;
                        if(dingDongAtivado) {
                            varDingDong = 100;
                            if(dingDongNrDeHoras)
                                varDingDong = -106;
                        }
                        funcaoDingDong(varDingDong);
                        if(dingDongAtivado)
                            Toast.makeText(this, "Ding Dong Horário foi ATIVADO!", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(this, "Ding Dong Horário foi DESATIVADO!", Toast.LENGTH_LONG).show();
                        }
                    }
                break;
            case TELA_OFFSET_TEMPERATURA:
                // The offset screen's result 1 carries the offset and safety flag only, which go
                // out without the other maintenance fields.
                if (resultCode == 1) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        boolean tempSegurancaAtivada = bundle.getBoolean("tempSegurancaAtivada");
                        double offSetTemp = bundle.getDouble("offSetTemp");
                        enviarOffSetTemperatura(offSetTemp, tempSegurancaAtivada);
                        Toast.makeText(this, "OffSet da Temperatura enviada!", Toast.LENGTH_LONG).show();
                        }
                    }
                break;
        }
    }

    // apaga as frases do display após 1 s e envia o preço após 2 s
    private void timerPainel(String strPreco_, byte nrPainel) {
        // Both timers start at once: the clear fires after 1 s and the price after 2 s, so the
        // display is blank before the new value arrives. The callbacks capture nrPainel and
        // strPreco_, so later calls do not disturb earlier ones.
        new CountDownTimer(1000, 500)  {
            public void onTick(long millisUntilFinished) {
                // não usado
            }
            public void onFinish() {
                apagarFrasesPainel(nrPainel);
            }
        }.start();
        new CountDownTimer(2000, 500)  {
            public void onTick(long millisUntilFinished) {
                // não usado
            }
            public void onFinish() {
                enviarFrasePrecoTotem(strPreco_, nrPainel);
            };
        }.start();
    }

    private void timerEnviarFrase(String strFrase, byte nrPainel) {
        // Clears right away and sends 1 s later. This shorter version of timerPainel is used by
        // the inline totem buttons.
        apagarFrasesPainel(nrPainel);
        new CountDownTimer(1000, 500)  {
            public void onTick(long millisUntilFinished) {
                // não usado
            }
            public void onFinish() {
                enviarFrasePrecoTotem(strFrase, nrPainel);
            };
        }.start();
    }


    // Gera o CheckSum
    private byte geradorDeChecksum(byte[] bufferBytes) {
        // Sums the signed bytes into an int; masking with 0xFF then gives the same low byte an
        // unsigned sum would. One's complement plus one is the two's-complement negation, so the
        // bytes plus the checksum total 0 mod 256. For example, bytes 1 and 2 sum to 3, ~3 keeps
        // 0xFC, plus 1 gives 0xFD, and 3 + 0xFD = 0x100.
        int somaByte = 0;
        for (byte bufferByte : bufferBytes) {
            somaByte += bufferByte; //somando tudo
        }
        somaByte = somaByte & 0xFF; //truncando em 8 bits
        byte complementoUm = (byte) (~somaByte); // complemento de um
        byte complementoDois = (byte) (complementoUm + 0x01); //complmento de 2
        return complementoDois;
    }

    /**
     * Manipula o expand da fonte automatico
     */
    private void checkFraseExpandida() {
        // There is nothing to resize when the phrase is empty. The base size comes from a new
        // EditText, so expanded is that default plus 5 px rather than the current size plus 5, and
        // unchecking returns to the default.
        if (editTextFraseASerEnviada_.getText().length() == 0) return;
        float sizeDefault = new EditText(this).getTextSize();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new EditText(this).getFontFeatureSettings();
        }
        if (checkBoxFraseDinamicaExpandida_.isChecked())
            editTextFraseASerEnviada_.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeDefault + 5);
        else
            editTextFraseASerEnviada_.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeDefault);
    }

    private void apagarFrasesDoPainel() {
        // Confirmation guard: only the positive button calls apagarFrases, and the dialog cannot
        // be dismissed without choosing one of the two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Apagar todas as Frases Gravadas no Painel?")
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                           Toast.makeText(getApplicationContext(), "Apagando as Frases do Painel End. " + enderecoDoPainel, Toast.LENGTH_LONG).show();
                        apagarFrases();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), "Cancelado!", Toast.LENGTH_LONG).show();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("ATENÇÃO! Apagar Frases!");
        alertDialog.show();
    }

    // display the informations about the app
    protected void showAbout() {
        // Inflate the about message contents
        View messageView = getLayoutInflater().inflate(R.layout.about_dialog,
                null, false);
        // Shows the about layout in a dialog with no buttons; since the builder is left
        // cancelable, a touch outside or the back key closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(messageView);
        builder.create();
        builder.show();
    }

    /**
     * Erases the stored phrases of the panel at enderecoDoPainel. Like the other senders, it
     * clears the received text first, builds the frame with BluetoothSendMessages, and writes it
     * through a wrapper around the shared socket that is used only for write and is not started.
     */
    private void apagarFrases() {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.apagarFrases(enderecoDoPainel);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * Sends the on/off flag and the switch-on and switch-off times, as bytes, to the current
     * panel.
     */
    private void programacaoDoTimer(boolean ativarTimer, byte horaLigarPainel, byte minutoLigarPainel,
                                     byte horaDesligarPainel, byte minutoDesligarPainel) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.programacaoTimer(enderecoDoPainel, ativarTimer, horaLigarPainel, minutoLigarPainel,
                horaDesligarPainel, minutoDesligarPainel);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * Puts every maintenance field into one frame for the current panel; the caller switches to
     * novoEndPainel only after this write.
     */
    private void enviarDadosManutencao(byte tipoDoPainel, double offSetTemp, byte novoEndPainel,
                                       boolean tempSegurancaAtivada, boolean rolarFraseAtivado,
                                       int qdadeColunasLeds, boolean painelSlave, boolean gravarNovoEnd) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.manutencaoPainel(enderecoDoPainel, tipoDoPainel, offSetTemp, novoEndPainel, tempSegurancaAtivada,
                rolarFraseAtivado, qdadeColunasLeds, painelSlave, gravarNovoEnd);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * Sends only the temperature offset and the safety flag, without the other maintenance fields.
     */
    private void enviarOffSetTemperatura(double offSetTemp, boolean tempSegurancaAtivada) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.offSetTemperatura(enderecoDoPainel, offSetTemp, tempSegurancaAtivada);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * A single flag enables or disables master/slave sync on the current panel.
     */
    private void sincronizarMasterSlave(boolean sincronizarPaineis) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.sincronismoMasterSlave(enderecoDoPainel, sincronizarPaineis);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * Shared by the block screen, which passes its days and true, and by the firmware result,
     * which passes 0 and false.
     */
    private void bloquearOuDesbloquearPainel(byte diasParaBloqueio, boolean ehParaBloquear) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.bloqueioDoPainel(enderecoDoPainel, diasParaBloqueio, ehParaBloquear);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    // apagar frases especiais para display específico do totem de preços
    private void apagarFrasesPainel(byte endPainel_) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.apagarFrases(endPainel_);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * Test request for the current panel. The menu caller also swaps the icon and restarts
     * countDownTimer_, while the technical-data button calls it without those steps.
     */
    private void testarComunicacao() {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        Log.d("teste","Testando....");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.testarComunicacao(enderecoDoPainel);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
     }

    /**
     * qualTemp is 1, 2 or 3, as passed by the processor, inside and outside buttons.
     */
    private void temperaturasPainel(byte qualTemp) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.temperaturaPainel(enderecoDoPainel, qualTemp);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * status 1 starts, 2 advances and 3 ends the LED test; leaving the technical screen also sends
     * 3.
     */
    private void testeDeLeds(byte status) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.testeLeds(enderecoDoPainel, status);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * Asks the current panel for its firmware version; any answer arrives later through the reader
     * thread and mHandler.
     */
    private void versaoFirmwareInstalada() {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.versaoFirmware(enderecoDoPainel);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    // LUMINOSIDADE
    private void luminosidadeAutomatica_() {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.luminosidadeAutomatica(enderecoDoPainel);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * offSetNegativo arrives as the inverse of the screen's positive flag, and the luminosity
     * result passes ajusteUsuario as true.
     */
    private void ajusteOffSetLuminosidade(byte ajusteOffset, boolean offSetNegativo, boolean ajusteUsuario) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.ajusteOffSetLuminosidadeAutom (enderecoDoPainel, ajusteOffset, offSetNegativo, ajusteUsuario);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * The percentage from the screen, or 50 when it was missing or not a number; any further
     * limits are up to BluetoothSendMessages.
     */
    private void luminosidadeManual_(int porcentagemLuminosidade) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.luminosidadeManual(enderecoDoPainel, porcentagemLuminosidade);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * The activation flag and initial day count are passed on unchanged, the count still as an
     * int.
     */
    private void funcaoPainelCipa(boolean ativarPainelCipa, int contagemInicialCipa) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.painelCipa(enderecoDoPainel, ativarPainelCipa, contagemInicialCipa);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * varDingDong is 0, 100 or -106, as chosen in onActivityResult from the two screen flags.
     */
    private void funcaoDingDong(byte varDingDong) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.dingDong(enderecoDoPainel, varDingDong);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * true sends vertical and false horizontal, as reported back in the caller's Toast.
     */
    private void orientacaoPainel(Boolean boolOrientacaoVertical) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.orientacaoDoPainel(enderecoDoPainel, boolOrientacaoVertical);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * @param passarFrases       Field type(Boolean)
     * @param passarHora         Field type(Boolean)
     * @param passarData         Field type(Boolean)
     * @param passarAno          Field type(Boolean)
     * @param passarTemperautra  Field type(Boolean)
     * @param TempoHora          Field type(Byte)
     * @param TempoTemperatura   Field type(Byte)
     * @param TempoData          Field type(Byte)
     */
    private void programacaoRelogio10Pol(Boolean passarFrases, Boolean passarHora, Boolean passarData, Boolean passarAno, Boolean passarTemperautra,
                                     Byte TempoHora, Byte TempoTemperatura, Byte TempoData) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.programarRelogioDigital(enderecoDoPainel, passarFrases, passarHora, passarData, passarAno, passarTemperautra,
                TempoHora, TempoTemperatura, TempoData);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * Every chronometer button goes through here; only the preset passes non-zero time bytes.
     */
    private void programarCronometroDigital(byte tipoCronometro, byte horaCronometro, byte minutoCronometro,
                                            byte segundoCronometro) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.cronometroDigital
                (enderecoDoPainel, tipoCronometro, horaCronometro, minutoCronometro, segundoCronometro);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);

    }

    /**
     * Sends 1 to activate or 0 to deactivate the ticket panel at the current address.
     */
    private void ativarPainelDeSenhas(byte ativarSenhas) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.ativarPainelDeSenhas(enderecoDoPainel, ativarSenhas);
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        ct.write(bufferTX);
    }

    /**
     * Sends the function byte together with the counter, still an int; BluetoothSendMessages
     * decides how the counter is packed.
     */
    private void funcoesDoPainelDeSenhas(byte funcoesSenhas, int contadorDeSenhas) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.funcoesPainelDeSenhas(enderecoDoPainel, funcoesSenhas,
                contadorDeSenhas);
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        ct.write(bufferTX);
    }

    // solicita o endereço dos painéis
    private void solicitarEndereco() {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // The address request is built without enderecoDoPainel, unlike the other frames, so it is
        // not aimed at the currently chosen panel.
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.solicitarEnderecoPaineis();
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        ct.write(bufferTX);
    }

    /**
     * Switches the bank inside the panel only; memoriaDaFrase and the subtitle stay as they were.
     */
    private void mudarBancoFrasesDoPainel(byte novoBancoDeFrases) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.mudarBancoDeFrasesDoPainel(enderecoDoPainel,
                novoBancoDeFrases);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * true turns the panel off and false turns it on; the caller passes the inverse of
     * painelLigado.
     */
    private void ligarDesligarPainel(boolean desligarPainel) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.desligarPainel(enderecoDoPainel, desligarPainel);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * Requests the stored phrases. Replies containing "Frases gravadas" raise no Snackbar in
     * mHandler, so they are only seen in the text view.
     */
    private void frasesGravadas() {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.frasesGravadasNoPainel(enderecoDoPainel);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * Clock sync for the current panel; both the main button and the functions screen's result 2
     * end up here.
     */
    private void sincronizarRelogio() {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.sincronizarHoraData (enderecoDoPainel);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }

    /**
     * Reset for the current panel; its only caller has already checked conexao and shown the
     * address in a Snackbar.
     */
    private void resetarPainel() {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cria um objeto da classe de Coneccção
        BluetoothSendMessages messages = new
                BluetoothSendMessages();
        // Cria o buffer dos dados a serem enviados
        byte[] bufferTX = messages.resetPainel (enderecoDoPainel);
        // cria um objeto da classe de Coneccção
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        // Realiza a transmissão dos dados gerados pela calsse Messages
        ct.write(bufferTX);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept so that countDownTimer_ and the test branch can find the test item later to change
        // its icon.
        myMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The items that talk to the panel check conexao first; the about item and menu_funcoes
        // also work while disconnected.
        switch (id) {
            case R.id.frasesGravadas:
                if (conexao) {
                    Toast.makeText(this, "Frases Gravadas no Painel End. " + enderecoDoPainel, Toast.LENGTH_SHORT).show();
                    frasesGravadas();
                }
                else
                    Toast.makeText(this, "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menu_funcoesDoPainel:
                if (conexao) {
                    Intent intent = new Intent(getApplicationContext(), FuncoesActivity.class);
                    startActivityForResult(intent, TELA_FUNCOES_DO_PAINEL);
                }
                else
                    Toast.makeText(this, "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menu_totemPrecos:
                if (conexao) {
                    Intent intent = new Intent(getApplicationContext(), TotemActivity.class);
                    startActivityForResult(intent, TELA_TOTEM_PRECOS);
                }
                else
                    Toast.makeText(this, "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menu_about:
                showAbout();
                Toast.makeText(this, "TechnoLEDs Painéis de LEDs", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menu_dadosTecnicos:
                if (conexao) {
                    // habilita a linear layout
                    linearLayoutDadosTecnicosPainel_.setVisibility(View.VISIBLE);
                    Snackbar.make(linearLayoutDadosTecnicosPainel_.getRootView(), "Dados Técnicos do Painel", Snackbar.LENGTH_LONG).show();
                    linearLayoutOpcoesDaFrase_.setVisibility(View.GONE);
                    linearLayoutDigitarFrase.setVisibility(View.GONE);
                    linearLayoutEnviarFrase_.setVisibility(View.GONE);
                    linearLayoutCronometro.setVisibility(View.GONE);
                    linearLayoutMenuFuncoesPricipais_.setVisibility(View.GONE);
                    linearLayoutPainelDeSenha.setVisibility(View.GONE);
                }
                else
                    Toast.makeText(this, "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menu_funcoes:
                linearLayoutPrecosTotem_.setVisibility(View.GONE);
                linearLayoutOpcoesDaFrase_.setVisibility(View.GONE);
                linearLayoutDigitarFrase.setVisibility(View.GONE);
                linearLayoutEnviarFrase_.setVisibility(View.GONE);
                linearLayoutCronometro.setVisibility(View.GONE);
                linearLayoutPainelDeSenha.setVisibility(View.GONE);
                linearLayoutDadosTecnicosPainel_.setVisibility(View.GONE);
                linearLayoutMenuFuncoesPricipais_.setVisibility(View.VISIBLE);
                break;
            case R.id.menu_manutencao:
                // layoutOffSetTemperatura tells acessoManutencao which screens the access word can
                // open: false for maintenance, block and update, true for the temperature offset
                // only.
                layoutOffSetTemperatura = false;
                if (conexao) {
                    acessoManutencao();
                }
                else
                    Toast.makeText(this, "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menu_offSetTemperatura:
                layoutOffSetTemperatura = true;
                if (conexao) {
                    acessoManutencao();
                }
                else
                    Toast.makeText(this, "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.testarComunicacao:
                if (conexao) {
                    // The icon marks a test in progress, and countDownTimer_ restores it after 2 s
                    // whether or not a reply came.
                    MenuItem item1 = myMenu.findItem(R.id.testarComunicacao);
                    item1.setIcon(R.drawable.wireless2);
                    MediaPlayer somTeste = MediaPlayer.create(this, R.raw.button1);
                    somTeste.setOnCompletionListener(MediaPlayer::release);
                    somTeste.start();
                    // apaga as mensagens que vem do cabeçalho do Bluetooth
                    textViewMensagensRecebidas.setText("");
                    testarComunicacao();
                    Toast.makeText(this, "Teste de Comunicação com o Painel", Toast.LENGTH_SHORT).show();
                    countDownTimer_.start();
                } else
                    Toast.makeText(this, "BlueTooth Desconectado!", Toast.LENGTH_SHORT).show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens an access dialog on the activity_password layout and raises the keyboard for it. The
     * trimmed text is compared with fixed access words: in offset mode, one word opens the offset
     * screen; otherwise, three different words open maintenance, panel block or firmware update. A
     * wrong word leaves the dialog open with a Snackbar.
     */
    private void acessoManutencao() {
        final android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.activity_password, null);
        final EditText mEditText = (EditText) mView.findViewById(R.id.EditTextPassword);
        final Button mButton = (Button) mView.findViewById(R.id.buttonAcessarManutencao);
        final Button buttonCancelar = (Button) mView.findViewById(R.id.buttonCencelarManutencao);
        mBuilder.setView(mView);
        final android.support.v7.app.AlertDialog dialog = mBuilder.create();
        dialog.show();
        // Focus is requested after show(), once the dialog window exists, so that showSoftInput
        // has a focused field to open the keyboard for.
        mEditText.clearFocus();
        mEditText.setFocusable(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        textViewPassword_ = (TextView) mView.findViewById(R.id.textViewPassword);
        // The same dialog is retitled for the offset path, and its field and buttons are
        // unchanged.
        if (layoutOffSetTemperatura)
            textViewPassword_.setText("Ajustar OffSet Temperatura");
        buttonCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // executa depois de ter verificado o acesso ao usuario
        mButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent;
                if (layoutOffSetTemperatura) {
                    if (mEditText.getText().toString().trim().equals("OffSet")) {
                        dialog.cancel();
                        intent = new Intent(getApplicationContext(), OffSetTemperaturaActivity.class);
                        startActivityForResult(intent, TELA_OFFSET_TEMPERATURA);
                    } else {
                        Snackbar.make(view, "Senha Incorreta!", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    if (mEditText.getText().toString().trim().equals("Techno")) {
                    Toast.makeText(getApplicationContext(), "Acesso Liberado!", Toast.LENGTH_SHORT).show();
                        intent = new Intent(getApplicationContext(), ManutencaoActivity.class);
                        startActivityForResult(intent, TELA_MANUTENCAO_PAINEL);
                        dialog.cancel();
                    }
                    else if (mEditText.getText().toString().trim().equals("block_")) {
                        intent = new Intent(getApplicationContext(), BloqueioDoPainelActivity.class);
                        startActivityForResult(intent, TELA_BLOQUEIO_PAINEL);
                        dialog.cancel();
                    }
                    else if (mEditText.getText().toString().trim().equals("atualizar$")) {
                        dialog.cancel();
                        intent = new Intent(getApplicationContext(), AtualizarFirmwareActivity.class);
                            startActivityForResult(intent, TELA_ATUALIZACAO_FIRMWARE);
                        }
                    else {
                        Snackbar.make(view, "Senha Incorreta!", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Price frame for the totem. The 4-byte header with the display's address goes out first, then
     * the 140-byte frame, with the text from byte 0 capped at 110 bytes. Bytes 0x6e, 0x6f and 0x71
     * are fixed, 0x79 holds tamanhoFonteNumerica1 in its high nibble, 0x81 holds the checksum and
     * 0x82 the 0xFF end marker.
     */
    private void enviarFrasePrecoTotem(String strFrasePreco, byte endPainel) {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cabeçalho com o endereço do painel
           byte[] bufferTX1 = {0x01, 0x02, 0x04, endPainel};
            ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
            ct.write(bufferTX1);

            //Create a array from the send buffer
            byte[] bufferTX = new byte[140];
        byte byte121;
        //Define the local variables
        String frase = strFrasePreco.trim();
        byte[] bytesFrase = null;
        try {
            bytesFrase = frase.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            bytesFrase = frase.getBytes();
        }
        // leitura dos bytes da String enviada a ser enviada
        int tamanhoFrase = bytesFrase.length;
        // The cap keeps the text out of the control bytes that start at 0x6e, that is, 110: a
        // 120-byte price sends only its first 110 bytes.
        if (tamanhoFrase > 110)
            tamanhoFrase = 110;
        for (int i = 0; i < tamanhoFrase; i++) {
            bufferTX[i] = bytesFrase[i];
        }
        // bytes de controle da frase
        bufferTX[0x6e] = (byte)0x00;
        bufferTX[0x6f] = (byte)0x05;
        bufferTX[0x71] = (byte)0x02;
        //Passando para a variável o tamanho da fonte numerica
        byte121 = (byte) tamanhoFonteNumerica1;
        // The font code 0..5 moves to the high nibble, so 4 becomes 0x40. The low nibble stays 0
        // because the totem sends no animation boxes.
        byte121 <<= 4;
        //Coloca o tamanho da fonte numérica
        bufferTX[0x79] = byte121;

        //Cria a variavel para calcular o CheckSum
        byte CheckSum;
        //Chama o metodo para calcular o CheckSum
        CheckSum = geradorDeChecksum(bufferTX);
        //Adiciona o CheckSum no vetor
        bufferTX[0x81] = CheckSum;

        //Caracter de finalização
        bufferTX[0x82] = (byte)0xFF;

        // Written after the header on the same output stream, so the panel receives the header and
        // then the frame. The checksum was taken while 0x81 and 0x82 were still 0, so the 0xFF
        // marker lies outside it.
        ConnectedThread ct1 = new ConnectedThread(meuBluetoothSocket);
        ct1.write(bufferTX);

    }

    //Troca o caractere após cada '{' pelo código da figura e remove as chaves
    private String encontrarFigurasStringFrase() {
        // Works on a char copy, so replacing codes does not disturb indexOf on the original
        // string; the indices match because both come from the same text. After each '{', the next
        // char minus 83 replaces it when the result is 1..29: 'n' (110) becomes 27 and 'a' (97)
        // becomes 14. Uppercase letters such as 'A' give a negative value and stay as they are.
        String s = editTextFraseASerEnviada_.getText().toString().trim();
        // tranforma a string para um array char
        char[] c = s.toCharArray();
        int tamanho = c.length;
        int i = 0, codigoFigura;
        while (true) {
            i = s.indexOf('{', i);
            if ( i == -1)
                break;
            // Stops when '{' is the last character, since no code letter follows it.
            if( ++i > tamanho - 1)
                break;
            codigoFigura = c[i];
            codigoFigura = codigoFigura - 83;
            if (( codigoFigura > 0) && (codigoFigura < 30))
                c[i] = (char) codigoFigura;
        }
        String r = new String(c);
        // Braces are removed everywhere, so "Oi{n}" becomes "Oi" followed by char 27, and braces
        // typed around an unknown letter vanish while the letter stays.
        r = r.replace("{", "");
        r = r.replace("}", "");
        return r;
    }

    //Método que vai enviar a frase de fato através do TX
    private void testeEnvio() {
        // apaga as mensagens que vem do cabeçalho do Bluetooth
        textViewMensagensRecebidas.setText("");
        // cabeçalho com o endereço do painel
        byte[] bufferTX1 = {0x01, 0x02, 0x04, enderecoDoPainel};
        // The header {1, 2, 4, address} is written on its own, before the frame, on the same
        // stream.
        ConnectedThread ct = new ConnectedThread(meuBluetoothSocket);
        ct.write(bufferTX1);

        //Create a array from the send buffer
        byte[] bufferTX = new byte[140];
        //Define the variables
        byte velocidade, byte113, byte114, byte120, byte121;
        //Define the local variables
        String frase = encontrarFigurasStringFrase();
        byte[] bytesFrase = null;
        try {
            bytesFrase = frase.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), String.format("Ocorreu um Erro 2: %s", e), Toast.LENGTH_LONG).show();
            bytesFrase = frase.getBytes();
        }

        // leitura dos bytes da String enviada a ser enviada
        int tamanhoFrase = bytesFrase.length;
        // limita a frase a 110 bytes, os seguintes são de controle
        if ( tamanhoFrase > 110)
            tamanhoFrase = 110;
        // The text fills bytes 0..109, and any shorter text leaves the rest 0: "OLA" fills bytes
        // 0..2 only.
        for (int i = 0; i < tamanhoFrase; i++) {
            bufferTX[i] = bytesFrase[i];
        }
        // The speed defaults to 7 and is read from the label, not from the picker. It is held to
        // 1..10, so a picker value of 0 goes out as 1, and label text that is not a number keeps 7
        // after a message.
        velocidade = (byte) 7;
        try {
            velocidade = Byte.parseByte(textViewVelocidadeFrase_.getText().toString());
        }catch (NumberFormatException nfe) {
            Toast.makeText(getApplicationContext(), String.format("Ocorreu um Erro 3: %s", nfe), Toast.LENGTH_LONG).show();
        }
        if (velocidade > 10)
            velocidade = (byte) 10;
        if (velocidade < 1)
            velocidade = (byte) 1;

        // bytes de controle da frase
        bufferTX[0x6e] = velocidade;
        bufferTX[0x6f] = (byte)0x04;
        bufferTX[0x70] = (byte)0x0F;

        //Cria um mascara com o byte
        byte113 = (byte) 0;

        // criar a mascara de bit a partir do status das checkboxes
        if (checkBoxFraseDinamica_.isChecked())
            byte113 = (byte)0x01;
        // Byte 0x71 holds one bit per box: dynamic 0x01, static 0x02, right-justified 0x04,
        // blinking 0x08, falling 0x10, appearing 0x20, revealing 0x40 and layers 0x80. Each else
        // clears a bit that is already 0, because the mask starts at 0. Dynamic plus blinking
        // gives 0x09.
        if (checkBoxFraseEstatica_.isChecked())
            byte113 = (byte)(byte113 | 0x02);
        else
            byte113 = (byte)(byte113 & 0xFD);

        if (checkBoxFraseJustificadaADireita_.isChecked())
            byte113 = (byte)(byte113 | 0x04);
        else
            byte113 = (byte)(byte113 & 0xFB);

        if (checkBoxFrasePiscando_.isChecked())
            byte113 = (byte)(byte113 | 0x08);
        else
            byte113 = (byte)(byte113 & 0xF7);

        if (checkBoxFraseCaindo_.isChecked())
            byte113 = (byte)(byte113 | 0x10);
        else
            byte113 = (byte)(byte113 & 0xEF);

        if (checkBoxFraseAparecendo_.isChecked())
            byte113 = (byte)(byte113 | 0x20);
        else
            byte113 = (byte)(byte113 & 0xDF);

        if (checkBoxFraseRevelandose_.isChecked())
            byte113 = (byte)(byte113 | 0x40);
        else
            byte113 = (byte)(byte113 & 0xBF);

        if (checkBoxFraseEmCamadas_.isChecked())
            byte113 = (byte)(byte113 | 0x80);
        else
            byte113 = (byte)(byte113 & 0x7F);

        // deixa os dados desta máscara no byte113 do buffer de transmissão
        bufferTX[0x71] = byte113;

        //Cria um mascara com o byte
        byte114 = (byte) 0;
        // criar a mascara de bit a partir do status das checkboxes
        if (checkBoxFraseDesvanecendose_.isChecked())
            byte114 = (byte)0x01;
        // Byte 0x72: fading 0x01, erasing 0x02, hour 0x04, date 0x08, temperature 0x10, greeting
        // 0x20, weekday 0x40 and inverting 0x80. Hour plus date alone gives 0x0C.
        if (checkBoxFraseApagandose_.isChecked())
            byte114 = (byte)(byte114 | 0x02);
        else
            byte114 = (byte)(byte114 & 0xFD);

        if (checkBoxMostrarHora_.isChecked())
            byte114 = (byte)(byte114 | 0x04);
        else
            byte114 = (byte)(byte114 & 0xFB);

        if (checkBoxMostrarData_.isChecked())
            byte114 = (byte)(byte114 | 0x08);
        else
            byte114 = (byte)(byte114 & 0xF7);

        if (checkBoxMostrarTemperatura_.isChecked())
            byte114 = (byte)(byte114 | 0x10);
        else
            byte114 = (byte)(byte114 & 0xEF);

        if (checkBoxMostrarSaudacao_.isChecked())
            byte114 = (byte)(byte114 | 0x20);
        else
            byte114 = (byte)(byte114 & 0xDF);

        if (checkBoxMostrarDiaDaSemana_.isChecked())
            byte114 = (byte)(byte114 | 0x40);
        else
            byte114 = (byte)(byte114 & 0xBF);

        if (checkBoxFraseInvertendo_.isChecked())
            byte114 = (byte)(byte114 | 0x80);
        else
            byte114 = (byte)(byte114 & 0x7F);

        // deixa os dados desta máscara no byte114 do buffer de transmissão
        bufferTX[0x72] = byte114;
        // Fixed control values go in 0x73..0x76 and the memory bank in 0x77. Byte 0x78 starts at
        // 0x08 and adds 0x10 for expanded, so it is 0x08 or 0x18.
        bufferTX[0x73] = (byte)0x02;
        bufferTX[0x74] = (byte)0x05;
        bufferTX[0x75] = (byte)0x03;
        bufferTX[0x76] = (byte)0x05;
        bufferTX[0x77] = memoriaDaFrase;

        //Cria um mascara com o byte
        byte120 = (byte) 0x08;
        // criar a mascara de bit a partir do status das checkboxes
        if (checkBoxFraseDinamicaExpandida_.isChecked())//Dinamico expandido
            byte120 = (byte)(byte120 | 0x10);
        else
            byte120 = (byte)(byte120 & 0xEF);
        // deixa os dados desta máscara no byte120 do buffer de transmissão
        bufferTX[0x78] = byte120;


        //Cria um mascara com o byte
        byte121 = (byte) 0;
        // criar a mascara de bit a partir do status das checkboxes
        if (checkBoxPato_.isChecked())
            byte121 = (byte)0x01;
        // Byte 0x79, low nibble: duck 0x01, fish 0x02, pickup 0x04 and checkBoxPacMan_ 0x08.
        if (checkBoxPeixe_.isChecked())
            byte121 = (byte)(byte121 | 0x02);
        else
            byte121 = (byte)(byte121 & 0xFD);

        if (checkBoxCaminhonete_.isChecked())
            byte121 = (byte)(byte121 | 0x04);
        else
            byte121 = (byte)(byte121 & 0xFB);

        if (checkBoxPacMan_.isChecked())
            byte121 = (byte)(byte121 | 0x08);
        else
            byte121 = (byte)(byte121 & 0xF7);

        //Passando para a variável o tamanho da fonte numerica
        byte tamanhoFonteNum = (byte) tamanhoFonteNumerica;
        // The font code 0..5 moves to the high nibble and is ORed in: code 3 with duck and
        // checkBoxPacMan_ gives 0x30 | 0x09 = 0x39. The codes stay below 8, so the shift never
        // reaches the sign bit.
        tamanhoFonteNum <<= 4;
        byte121 = (byte)(byte121 | tamanhoFonteNum);
        //Coloca o tamanho da fonte numérica
        bufferTX[0x79] = byte121;

        //Cria a variavel para calcular o CheckSum
        byte CheckSum;
        //Chama o metodo para calcular o CheckSum
        CheckSum = geradorDeChecksum(bufferTX);
        //Adiciona o CheckSum no vetor
        bufferTX[0x81] = CheckSum;

        //Caracter de finalização
        bufferTX[0x82] = (byte)0xFF;

        // Bytes 0x7A..0x80 and 0x83..0x8B stay 0. The checksum at 0x81 was computed while 0x81 and
        // 0x82 were still 0, so it brings bytes 0..0x80 to 0 mod 256, and the 0xFF marker is
        // outside it.
        ConnectedThread ct1 = new ConnectedThread(meuBluetoothSocket);
        ct1.write(bufferTX);
    }

    // Thread Data Exchange
    public class ConnectedThread extends Thread {
        /**
         * Wraps the socket's two streams. The send methods build a new wrapper per command just to
         * call write, while only the instance made on SUCCESS_CONECT is started and runs the read
         * loop, so reads and writes share one socket through different objects.
         */
        private final String TAG = ConnectedThread.class.getSimpleName();
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;

        public ConnectedThread(BluetoothSocket socket) {
            mmSocket = socket; //associando o socket local ao construtor
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            // If a stream cannot be obtained, the error is shown and the field stays null. Each
            // caller in this class constructs the wrapper on the UI thread, where showing a Toast
            // is allowed.
            try {
                // obtém os streams de entrada e saída do socket
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
            }

            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        public void run() {
            // Número de bytes recebidos
            int bytes = 0;
            // Mantem-se em loop até que a thread seja interrompida ou ocorra uma exceção
            while (true) {
                try {
                    // The interrupt flag is checked once per pass. SystemClock.sleep does not
                    // throw on interrupt and leaves the flag set, so an interrupt that arrives
                    // during a sleep is seen on the next pass.
                    if (!this.isInterrupted()) {
                        //Aguarda uma certa quantidade de bytes
                        if (mmInStream.available() > 18) {
                        // Reads only once at least 19 bytes are waiting; with fewer, the loop
                        // sleeps 500 ms. Each read gets a new buffer, so the handler can decode it
                        // later without the next read overwriting it.
                        byte[] buffer = new byte[1024]; // Quantidade de bytes buffer vai receber
                            bytes = mmInStream.read(buffer);
                            //Envia para thread o recebidos e organiza as mensagens
                            mHandler.obtainMessage(MESSAGE_READ, bytes, -1, buffer).sendToTarget();
                        } else {
                            SystemClock.sleep(500);
                        }
                    }
                    else
                        break;
                } catch (final IOException e) {
                    // Any stream failure, including one on a closed socket, ends the loop after a
                    // Toast posted to the UI thread.
                    Log.e(TAG, "disconnected", e);
                    // o Toast precisa ser exibido na thread da interface
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), String.format("Ocorreu um Erro 4: %s", e), Toast.LENGTH_LONG).show();
                        }
                    });
                    break;

                }
            }
        }

        // Chamado por uma outra Thread para enviar dados para o BT remoto
        public void write(byte[] bytes) {
            try {
                // Write errors are only logged, and the caller gets no signal that the command
                // failed.
                mmOutStream.write(bytes);
            } catch (IOException e) {
                Log.e(TAG, "writeError", e);
            }
        }

        // encerra a Connection Socket
        public void cancel() {
            try {
                // Only a connected socket is closed, so a second call finds it disconnected and
                // does nothing.
                if (mmSocket.isConnected())
                    mmSocket.close();
            } catch (IOException e) {
                Log.e(TAG, "cancelError", e);
            }
        }

    }//end ConnectedThread
}

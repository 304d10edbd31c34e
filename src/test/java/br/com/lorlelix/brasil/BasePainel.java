/*
 * Base for the Robolectric tests that drive MainActivity through its real screens and check the
 * bytes it writes to a simulated panel. Each test starts from ligarBluetooth, opens the app or
 * connects through conectar, then reads the written bytes in order with ler, lerFrase and
 * assertQuadro, which all consume the same output sink. After each test, desligar stops the reader
 * thread and restores the static fields of MainActivity, so one test cannot leak a connection or
 * an address into the next. Delayed work posted by the app runs only when esperar advances the
 * main looper.
 */
package br.com.lorlelix.brasil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.Collections;

/**
 * Runs the app as the phone would: Bluetooth on with one paired panel, MainActivity built by
 * Robolectric, child screens built from the intent MainActivity started and their result handed
 * back. The panel is the shadow socket: what the app writes is read from its output sink.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BasePainel {

    /**
     * Kept so a test can recreate the activity, for example to rotate the screen.
     */
    protected ActivityController<MainActivity> app;
    protected MainActivity main;
    /** The controller of the screen abrirTela built last, to take it through destroy. */
    protected ActivityController<? extends Activity> telaAberta;
    /**
     * Output sink of the shadow socket; set only by conectar, so ler and semMaisBytes need a prior
     * conectar.
     */
    private InputStream sink;

    @Before
    public void ligarBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The app asks the user to turn Bluetooth on when the adapter is off, so it is enabled
        // here before any screen starts.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice painel = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(painel).setName("Painel LED");
        // Exactly one bonded device, so row 0 of ListaDispositivos is always this panel.
        shadowOf(adapter).setBondedDevices(Collections.singleton(painel));
        // Every data source gets a MediaInfo with duration 100 and no preparation delay, so a
        // player the app creates can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void desligar() throws InterruptedException {
        // The reader must stop before the statics are reset, or it could still be running when the
        // next test starts.
        pararLeitor();
        // These fields are static and the tests share one class loader, so they are put back to
        // the values a fresh app starts with; address 1 is what byte 3 of each frame expects.
        MainActivity.conexao = false;
        MainActivity.enderecoDoPainel = 1;
        MainActivity.memoriaDaFrase = 0;
    }

    /**
     * Stops the reader thread that a connection starts. Under Robolectric it spins until it is
     * interrupted, and each of its SystemClock.sleep calls moves the clock on, so a test of a timer
     * stops it first.
     */
    protected void pararLeitor() throws InterruptedException {
        // The thread is found among all live threads because the test holds no reference to it.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof MainActivity.ConnectedThread) {
                thread.interrupt();
                // join waits until the thread has really ended, so nothing it does later can reach
                // the looper or the clock.
                thread.join();
            }
        }
    }

    protected MainActivity abrirApp() {
        // setup() takes the activity through create, start and resume, the same as a normal
        // launch.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        return main;
    }

    /** Taps the toolbar's Bluetooth icon and chooses the paired panel in the list. */
    protected void conectar() {
        abrirApp();
        // The second child of the toolbar is the button whose click toggles the connection.
        main.myToolbar.getChildAt(1).performClick();
        ListaDispositivos lista = abrirTela(ListaDispositivos.class);
        ((ListView) lista.findViewById(R.id.listViewDispositivos)).performItemClick(null, 0, 0);
        devolver(lista);
        // The socket exists only once the connection has been made, so the sink is taken last.
        sink = shadowOf(main.meuBluetoothSocket).getOutputStreamSink();
    }

    /** Builds the screen that MainActivity has just started, from the intent it used. */
    protected <T extends Activity> T abrirTela(Class<T> tela) {
        ShadowActivity.IntentForResult iniciada = shadowOf(main).getNextStartedActivityForResult();
        // Fails fast if MainActivity started a different screen than the test expects.
        assertEquals(tela.getName(), iniciada.intent.getComponent().getClassName());
        ActivityController<T> controle = Robolectric.buildActivity(tela, iniciada.intent).setup();
        telaAberta = controle;
        return controle.get();
    }

    /** Hands a finished screen's result to MainActivity, as the activity manager does. */
    protected void devolver(Activity tela) {
        // The result is valid only once the screen has called finish().
        assertTrue(tela.isFinishing());
        ShadowActivity shadow = shadowOf(tela);
        shadowOf(main).receiveResult(tela.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // Runs any main-thread work posted by onActivityResult before the test goes on.
        esperar(0);
    }

    protected void menu(int item) {
        main.onOptionsItemSelected(main.myMenu.findItem(item));
        esperar(0);
    }

    protected void clicar(int id) {
        main.findViewById(id).performClick();
    }

    protected void clicar(Activity tela, int id) {
        tela.findViewById(id).performClick();
    }

    protected void esperar(long milissegundos) {
        // Advances the looper's clock by the given time and runs each task that falls due in it;
        // with 0, only the tasks already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milissegundos));
    }

    /** The next n bytes the app wrote to the panel. */
    protected byte[] ler(int n) {
        try {
            // The check comes before readFully, so a short write fails as an assertion instead of
            // throwing EOFException.
            assertTrue("the app wrote fewer than " + n + " bytes", sink.available() >= n);
            byte[] bytes = new byte[n];
            // readFully consumes the bytes it reads, so successive calls walk through what the app
            // wrote, in order.
            new DataInputStream(sink).readFully(bytes);
            return bytes;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads a phrase as testeEnvio and enviarFrasePrecoTotem send it: the 4-byte header with the
     * address, then 140 bytes whose sum up to the checksum at 0x81 is 0 and that end in 0xFF at 0x82.
     */
    protected byte[] lerFrase(int endereco) {
        assertArrayEquals(new byte[] {1, 2, 4, (byte) endereco}, ler(4));
        byte[] frase = ler(140);
        int soma = 0;
        // Java bytes are signed, but masking with 0xFF keeps the sum modulo 256: if bytes 0..0x80
        // sum to 0x1234, the checksum byte must be 0xCC, since 0x34 + 0xCC = 0x100.
        for (int i = 0; i <= 0x81; i++) {
            soma += frase[i];
        }
        assertEquals("checksum", 0, soma & 0xFF);
        // Byte 0x82 lies past the checksummed range and is checked on its own.
        assertEquals((byte) 0xFF, frase[0x82]);
        return frase;
    }

    protected void semMaisBytes() {
        try {
            // Nothing beyond what the test has already read may have been written.
            assertEquals(0, sink.available());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A command frame as BluetoothSendMessages lays it out: the given leading bytes, 0xFF at 34
     * and, when asked, at 14; zeros elsewhere.
     */
    protected static byte[] quadro(int tamanho, boolean marca14, int... inicio) {
        byte[] bytes = new byte[tamanho];
        for (int i = 0; i < inicio.length; i++) {
            // Values such as 0xFF pass as ints and are narrowed here, so callers can write them
            // without casts.
            bytes[i] = (byte) inicio[i];
        }
        if (marca14) {
            bytes[14] = (byte) 0xFF;
        }
        // This marker is always set; only the one at 14 depends on marca14.
        bytes[34] = (byte) 0xFF;
        return bytes;
    }

    protected void assertQuadro(byte[] esperado) {
        // Reads exactly as many bytes as the expected frame holds, so a longer write shows up only
        // in a later read or in semMaisBytes.
        assertArrayEquals(esperado, ler(esperado.length));
    }
}

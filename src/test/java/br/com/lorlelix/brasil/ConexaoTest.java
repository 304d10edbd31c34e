/*
 * Covers getting Bluetooth turned on, connecting and disconnecting, what the panel sends back, and
 * how the app behaves with no connection. The tests drive the same controls a user would and read
 * the result through the static MainActivity.conexao, the socket, toasts and icons. The last test
 * checks that every function, with no connection, only warns: it writes nothing, starts no screen
 * and opens no socket.
 */
package br.com.lorlelix.brasil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** Start, connect and disconnect, panel replies, and what each screen does while disconnected. */
public class ConexaoTest extends BasePainel {

    @Test
    public void recusarLigarOBluetoothFechaOApp() {
        // Overrides the adapter that ligarBluetooth turned on, so the app has to ask for
        // Bluetooth.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        abrirApp();
        Intent pedido = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, pedido.getAction());
        // Refusing the enable request makes the app finish.
        shadowOf(main).receiveResult(pedido, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void conectarPeloIconeEDesconectar() {
        conectar();
        assertTrue(MainActivity.conexao);
        assertTrue(main.meuBluetoothSocket.isConnected());
        assertEquals(R.drawable.bluetooth1, shadowOf(main.myToolbar.getNavigationIcon()).getCreatedFromResId());
        assertTrue(main.findViewById(R.id.buttonEnviar).isEnabled());

        // A second tap on the same icon disconnects, turns the icon back and disables Send.
        main.myToolbar.getChildAt(1).performClick();
        assertFalse(MainActivity.conexao);
        assertFalse(main.meuBluetoothSocket.isConnected());
        assertEquals(R.drawable.bluetooth1pb, shadowOf(main.myToolbar.getNavigationIcon()).getCreatedFromResId());
        assertFalse(main.findViewById(R.id.buttonEnviar).isEnabled());
    }

    @Test
    public void girarATelaConectadoEncerraAConexaoEOsBotoesAvisam() {
        conectar();
        // The socket is kept because the recreated activity gets a new instance, and the test
        // checks that this old socket was closed.
        BluetoothSocket socket = main.meuBluetoothSocket;
        main = app.recreate().get();
        clicar(R.id.buttonResetarPainel);
        assertEquals("BlueTooth Desconectado!", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.conexao);
        assertFalse(socket.isConnected());
    }

    @Test
    public void voltarDaListaSemEscolherNaoConecta() {
        abrirApp();
        main.myToolbar.getChildAt(1).performClick();
        ListaDispositivos lista = abrirTela(ListaDispositivos.class);
        lista.onBackPressed();
        // Back leaves no result intent, so MainActivity has no MAC address and shows the failure
        // toast.
        devolver(lista);
        assertFalse(MainActivity.conexao);
        assertEquals("Falha ao obter o End. MAC do Bluetooth!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void respostaDoPainelApareceNaTela() throws Exception {
        conectar();
        byte[] resposta = "Temperatura interna: 31 C".getBytes(StandardCharsets.ISO_8859_1);
        // The bytes are fed to the socket's input, the way the panel would reply to the reader
        // thread.
        shadowOf(main.meuBluetoothSocket).getInputStreamFeeder().write(resposta);
        String mostrada = "";
        // The reader runs on its own thread and posts to the main looper, so the loop polls for up
        // to 200 × 10 ms = 2 s, running the looper each time.
        for (int i = 0; i < 200 && mostrada.isEmpty(); i++) {
            Thread.sleep(10);
            esperar(0);
            mostrada = main.textViewMensagensRecebidas.getText().toString();
        }
        assertEquals("Temperatura interna: 31 C", mostrada);
    }

    @Test
    public void voltarPerguntaAntesDeFechar() {
        abrirApp();
        main.onBackPressed();
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(main.isFinishing());
        // The negative button only closes the dialog; the activity stays.
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        esperar(0);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void desconectadoCadaFuncaoAvisaENaoEnviaNemAbreTela() {
        abrirApp();
        int[] botoes = {R.id.buttonApagarTodasAsFrases, R.id.buttonSincronizarRelogioPainel,
                R.id.buttonOrientacaoDoPainel, R.id.buttonResetarPainel, R.id.buttonVerificarEnderecosPaineis,
                R.id.buttonMudarEnderecoPainel, R.id.buttonMudarBancoMemoria, R.id.buttonCronometro,
                R.id.buttonTimer, R.id.buttonRelogios, R.id.buttonMudarPrecosNoTotem, R.id.buttonPainelCIPA,
                R.id.buttonDingDong, R.id.buttonPainelSenhas, R.id.buttonDesligarPainel,
                R.id.buttonAjusteLuminosidade};
        for (int botao : botoes) {
            // Each toast is cleared first so a warning left by the previous control cannot satisfy
            // the check.
            ShadowToast.reset();
            clicar(botao);
            assertEquals("BlueTooth Desconectado!", ShadowToast.getTextOfLatestToast());
        }
        int[] itens = {R.id.frasesGravadas, R.id.menu_funcoesDoPainel, R.id.menu_totemPrecos,
                R.id.menu_dadosTecnicos, R.id.menu_manutencao, R.id.menu_offSetTemperatura,
                R.id.testarComunicacao};
        for (int item : itens) {
            ShadowToast.reset();
            menu(item);
            assertEquals("BlueTooth Desconectado!", ShadowToast.getTextOfLatestToast());
        }
        // No screen was started and no socket was created by any of the taps.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(main.meuBluetoothSocket);
    }
}

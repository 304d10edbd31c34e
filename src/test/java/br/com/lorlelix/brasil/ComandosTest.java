/*
 * Checks the fixed command frames that the buttons and menu items of the main screen write once a
 * panel is connected. Each test connects through BasePainel, taps a control and compares the next
 * bytes on the socket with a frame built by quadro. Many frames share the prefix 1, 2, 5 and the
 * panel address 1, so what differs between commands is the few bytes after it. Tests that depend
 * on timers stop the reader thread first, because its sleeps would move the looper clock.
 */
package br.com.lorlelix.brasil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

/** The commands sent straight from the main screen and its menu. */
public class ComandosTest extends BasePainel {

    /**
     * Reads the text of an EditText on the main screen, to check what the app wrote back into a
     * field.
     */
    private String texto(int id) {
        return ((EditText) main.findViewById(id)).getText().toString();
    }

    @Test
    public void sincronizarRelogioEnviaAHoraDoCelular() {
        conectar();
        clicar(R.id.buttonSincronizarRelogioPainel);
        // The whole 40-byte frame is read at once because the time bytes change from run to run
        // and cannot be built with quadro.
        byte[] quadro = ler(40);
        // The clock is read after the tap, so the fields are compared with the phone's time at
        // that moment.
        Calendar agora = Calendar.getInstance();
        assertArrayEquals(new byte[] {1, 2, 5, 1, (byte) 0xA0, 0x37, (byte) 0x98}, Arrays.copyOf(quadro, 7));
        assertEquals(agora.get(Calendar.HOUR_OF_DAY), quadro[7]);
        assertEquals(agora.get(Calendar.DAY_OF_MONTH), quadro[10]);
        // Calendar.MONTH counts from zero, so the frame holds the month plus one.
        assertEquals(agora.get(Calendar.MONTH) + 1, quadro[11]);
        // Only the last two digits of the year are sent.
        assertEquals(agora.get(Calendar.YEAR) % 100, quadro[12]);
        assertEquals((byte) 0xFF, quadro[14]);
        assertEquals((byte) 0xFF, quadro[34]);
    }

    @Test
    public void resetarEPedirEnderecos() {
        conectar();
        clicar(R.id.buttonResetarPainel);
        // The reset frame is addressed to panel 1 in byte 3.
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x70, 0xAE, 0x13, 0x39));
        clicar(R.id.buttonVerificarEnderecosPaineis);
        // The address query has 0xFF in byte 3 where the other frames have the panel address.
        assertQuadro(quadro(40, true, 1, 2, 5, 0xFF, 0x9B, 0x2B, 0x60));
    }

    @Test
    public void desligarELigarOPainelAlternam() {
        conectar();
        clicar(R.id.buttonDesligarPainel);
        // One button toggles: the first tap sends 0x00 in byte 7 and the next tap sends 0x01.
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x30, 0xCF, 0x70, 0x00));
        clicar(R.id.buttonDesligarPainel);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x30, 0xCF, 0x70, 0x01));
    }

    @Test
    public void cronometro() {
        conectar();
        clicar(R.id.buttonCronometro);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cronometroLayout).getVisibility());
        clicar(R.id.radioButtonCronometroRegressivo);
        clicar(R.id.buttonAtivarCronometro);
        // In the stopwatch frames, byte 7 tells which button was tapped; regressive activation
        // sends 7, and bytes 8 to 10 stay zero.
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0xC0, 0x31, 0x03, 7, 0, 0, 0));
        ((NumberPicker) main.findViewById(R.id.numberPickerHora)).setValue(1);
        ((NumberPicker) main.findViewById(R.id.numberPickerMinuto)).setValue(2);
        ((NumberPicker) main.findViewById(R.id.numberPickerSegundo)).setValue(3);
        // Setting up the stopwatch sends 6 and copies the pickers' hour, minute and second into
        // bytes 8, 9 and 10.
        clicar(R.id.buttonInicializarCronometro);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0xC0, 0x31, 0x03, 6, 1, 2, 3));
        clicar(R.id.buttonStartCronometro);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0xC0, 0x31, 0x03, 3, 0, 0, 0));
        clicar(R.id.buttonStopCronometro);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0xC0, 0x31, 0x03, 4, 0, 0, 0));
        clicar(R.id.buttonZerarCronometro);
        // Zeroing sends 5 and also resets the pickers, which the next assertion checks.
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0xC0, 0x31, 0x03, 5, 0, 0, 0));
        assertEquals(0, ((NumberPicker) main.findViewById(R.id.numberPickerHora)).getValue());
        clicar(R.id.buttonDesativarCronometro);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0xC0, 0x31, 0x03, 2, 0, 0, 0));
        // Deactivating with 2 enables the progressive option again, so the mode can be changed.
        assertTrue(main.findViewById(R.id.radioButtonCronometroProgressivo).isEnabled());
        clicar(R.id.radioButtonCronometroProgressivo);
        clicar(R.id.buttonAtivarCronometro);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0xC0, 0x31, 0x03, 1, 0, 0, 0));
        clicar(R.id.buttonEncerrarCronometro);
        // Ending also sends 2, and it returns the screen to the main function menu.
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0xC0, 0x31, 0x03, 2, 0, 0, 0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutMenuFuncoesPricipais).getVisibility());
    }

    @Test
    public void painelDeSenhas() {
        conectar();
        clicar(R.id.buttonPainelSenhas);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutPainelDeSenhas).getVisibility());
        clicar(R.id.buttonAtivarPainelDeSenhas);
        // Turning the password panel on and off uses byte 7 (1 or 0) and carries the 0xFF marker
        // at 14; the calling frames below do not.
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0xA3, 0x49, 0xDE, 1));
        clicar(R.id.buttonChamarProximaSenha);
        // Calling the next password raises the counter from 0 to 1, sends it low byte first in
        // bytes 8 to 10 and shows it padded to three digits.
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0xA4, 0x4A, 0xDF, 5, 1, 0, 0));
        assertEquals("001", texto(R.id.editTextContadorSenha));
        clicar(R.id.buttonChamarSenhaAnterior);
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0xA4, 0x4A, 0xDF, 5, 0, 0, 0));
        clicar(R.id.buttonChamarSenhaAnterior);
        // A second "previous" tap at 0 sends 0 again, so the counter does not go below zero.
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0xA4, 0x4A, 0xDF, 5, 0, 0, 0));
        ((EditText) main.findViewById(R.id.editTextContadorSenha)).setText("1000");
        clicar(R.id.buttonChamarSenhaAtual);
        // 1000 is 0x03E8, so byte 8 gets 0xE8 and byte 9 gets 0x03.
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0xA4, 0x4A, 0xDF, 5, 0xE8, 0x03, 0));
        clicar(R.id.buttonTocarCampainha);
        // The bell sends 2 along with the current counter, which stays unchanged.
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0xA4, 0x4A, 0xDF, 2, 0xE8, 0x03, 0));
        clicar(R.id.buttonZerarSenha);
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0xA4, 0x4A, 0xDF, 1, 0, 0, 0));
        // Zeroing sends 1 with a zero counter and resets the field to "000".
        assertEquals("000", texto(R.id.editTextContadorSenha));
        clicar(R.id.buttonDesativarPainelDeSenhas);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0xA3, 0x49, 0xDE, 0));
        assertTrue(main.findViewById(R.id.buttonAtivarPainelDeSenhas).isEnabled());
    }

    @Test
    public void dadosTecnicosDoPainel() {
        conectar();
        menu(R.id.menu_dadosTecnicos);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutDadosTecnicosPainel).getVisibility());
        clicar(R.id.buttonTemperaturaProcessador);
        // The three temperature requests differ only in byte 7: 1, 2 and 3.
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0x91, 0x59, 0xAE, 1));
        clicar(R.id.buttonTemperaturaInterna);
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0x91, 0x59, 0xAE, 2));
        clicar(R.id.buttonTemperaturaExterna);
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0x91, 0x59, 0xAE, 3));
        clicar(R.id.buttonVersaoFirmware);
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0x9A, 0x1B, 0x50));
        clicar(R.id.buttonTesteComunicacaoX);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x90, 0x58, 0xAD));
        clicar(R.id.buttonIniciarTesteDeLeds);
        // The LED test frames are 100 bytes long, still with the 0xFF marker at 34.
        assertQuadro(quadro(100, false, 1, 2, 5, 1, 0xB0, 0xB8, 0x80, 1));
        clicar(R.id.buttonProximoTesteDeLeds);
        assertQuadro(quadro(100, false, 1, 2, 5, 1, 0xB0, 0xB8, 0x80, 2));
        clicar(R.id.buttonFinalizarTesteDeLeds);
        assertQuadro(quadro(100, false, 1, 2, 5, 1, 0xB0, 0xB8, 0x80, 3));
        clicar(R.id.buttonRetornarDadosTecnicosPainel);
        // Returning from the technical data screen sends the LED "finish" frame (3) again before
        // it shows the main menu.
        assertQuadro(quadro(100, false, 1, 2, 5, 1, 0xB0, 0xB8, 0x80, 3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutMenuFuncoesPricipais).getVisibility());
    }

    @Test
    public void menuFrasesGravadasSobreEMenuPrincipal() {
        conectar();
        menu(R.id.frasesGravadas);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x3F, 0xFA, 0xC7));
        menu(R.id.menu_about);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The password panel is opened first so the test can see menu_funcoes hide it.
        clicar(R.id.buttonPainelSenhas);
        menu(R.id.menu_funcoes);
        assertEquals(View.GONE, main.findViewById(R.id.linearLayoutPainelDeSenhas).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutMenuFuncoesPricipais).getVisibility());
    }

    @Test
    public void testeDeComunicacaoTrocaOIconePorDoisSegundos() throws Exception {
        conectar();
        // The reader thread is stopped here because its sleeps would move the clock that times the
        // icon.
        pararLeitor();
        menu(R.id.testarComunicacao);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x90, 0x58, 0xAD));
        assertEquals(R.drawable.wireless2,
                shadowOf(main.myMenu.findItem(R.id.testarComunicacao).getIcon()).getCreatedFromResId());
        // At 1999 ms the icon still shows that a test is under way; at exactly 2000 ms it changes
        // back.
        esperar(1999);
        assertEquals(R.drawable.wireless2,
                shadowOf(main.myMenu.findItem(R.id.testarComunicacao).getIcon()).getCreatedFromResId());
        esperar(1);
        assertEquals(R.drawable.wireless2pb,
                shadowOf(main.myMenu.findItem(R.id.testarComunicacao).getIcon()).getCreatedFromResId());
    }

    @Test
    public void totemDePrecosNaTelaPrincipal() throws Exception {
        conectar();
        // The reader thread is stopped for the same reason: the price is sent on a timer.
        pararLeitor();
        clicar(R.id.buttonMudarPrecosNoTotem);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutTotemPrecos).getVisibility());
        clicar(R.id.radioButtonFonteExtra1);
        int[] campos = {R.id.editTextTotemDisplay1, R.id.editTextTotemDisplay2, R.id.editTextTotemDisplay3,
                R.id.editTextTotemDisplay4, R.id.editTextTotemDisplay5, R.id.editTextTotemDisplay6};
        int[] botoes = {R.id.buttonEnviarTotemDisplay1, R.id.buttonEnviarTotemDisplay2, R.id.buttonEnviarTotemDisplay3,
                R.id.buttonEnviarTotemDisplay4, R.id.buttonEnviarTotemDisplay5, R.id.buttonEnviarTotemDisplay6};
        for (int i = 0; i < campos.length; i++) {
            ((EditText) main.findViewById(campos[i])).setText(" 4,9" + i + " ");
            clicar(botoes[i]);
            // Each display first gets this frame, addressed to its number i + 1.
            assertQuadro(quadro(40, true, 1, 2, 5, i + 1, 0x60, 0x6E, 0x1B, 0x01));
            esperar(999);
            // At 999 ms the price has not been sent yet; one more millisecond sends it.
            semMaisBytes();
            esperar(1);
            // Choosing the extra 1 font puts 0x40 in byte 0x79 of the price phrase.
            assertPreco(i + 1, "4,9" + i, 0x40);
        }
        ((EditText) main.findViewById(R.id.editTextTotemEnderecoManual)).setText("7");
        ((EditText) main.findViewById(R.id.editTextTotemValorManual)).setText("10,00");
        clicar(R.id.buttonEnviarTotemValorManual);
        // The manual send follows the same two steps, addressed to 7 instead of a display number.
        assertQuadro(quadro(40, true, 1, 2, 5, 7, 0x60, 0x6E, 0x1B, 0x01));
        esperar(1000);
        assertPreco(7, "10,00", 0x40);
    }

    @Test
    public void totemNaoEnviaSemValorOuComEnderecoForaDaFaixa() {
        conectar();
        clicar(R.id.buttonEnviarTotemDisplay1);
        assertEquals("Preencher o Valor!", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.editTextTotemValorManual)).setText("1,00");
        // An empty, zero, three-digit or non-numeric address each gives the address warning.
        for (String endereco : new String[] {"", "0", "100", "x"}) {
            ((EditText) main.findViewById(R.id.editTextTotemEnderecoManual)).setText(endereco);
            clicar(R.id.buttonEnviarTotemValorManual);
            assertEquals("Preencher o Endereço correto!", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) main.findViewById(R.id.editTextTotemEnderecoManual)).setText("99");
        ((EditText) main.findViewById(R.id.editTextTotemValorManual)).setText(" ");
        // The address 99 passes, so the warning that follows comes from the blank value.
        clicar(R.id.buttonEnviarTotemValorManual);
        assertEquals("Preencher o Valor!", ShadowToast.getTextOfLatestToast());
        esperar(1000);
        // A full second later nothing has been written, so none of the refused taps scheduled a
        // price.
        semMaisBytes();
    }

    /** The price frame that enviarFrasePrecoTotem writes: the text, then fixed control bytes. */
    private void assertPreco(int endereco, String preco, int fonte) {
        // Only bytes 0 to 0x80 are compared; lerFrase checks the checksum at 0x81 and the end
        // byte.
        byte[] esperado = new byte[0x81];
        // Each character of these prices is one byte in ISO-8859-1, which makes its length equal
        // the number of bytes.
        byte[] texto = preco.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(texto, 0, esperado, 0, texto.length);
        esperado[0x6F] = 5;
        esperado[0x71] = 2;
        esperado[0x79] = (byte) fonte;
        assertArrayEquals(esperado, Arrays.copyOf(lerFrase(endereco), 0x81));
    }
}

/*
 * Drives each screen MainActivity opens for a result: it fills the fields, hands the result back
 * and checks the exact frame MainActivity then sends to the connected panel. Each test calls
 * conectar first. A screen is opened by a click or a menu item, picked up with abrirTela and
 * returned with devolver, in that order, before the frame is compared. The byte after 1, 2, 5
 * follows the panel address, so once the address becomes 12 or 7, later frames carry that value.
 * Many cases feed empty, unreadable or out-of-range input to pin the fallback value that is sent
 * instead.
 */
package br.com.lorlelix.brasil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The screens MainActivity starts for a result, and the frames it sends from each result. */
public class TelasTest extends BasePainel {

    /**
     * Replaces the whole text in one step. The id must name an EditText or the cast throws.
     */
    private static void digitar(Activity tela, int id, String texto) {
        ((EditText) tela.findViewById(id)).setText(texto);
    }

    /** Types a password into the maintenance dialog and presses Acessar. */
    private void senha(int item, String senha) {
        menu(item);
        // The latest dialog is the one the menu item just opened, so the password and the click go
        // to it.
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(R.id.EditTextPassword)).setText(senha);
        dialogo.findViewById(R.id.buttonAcessarManutencao).performClick();
    }

    /**
     * Runs the address screen once. It checks that the send button starts disabled, then types the
     * value, clicks the field, sends, and hands the result back so MainActivity updates
     * enderecoDoPainel.
     */
    private void mudarEndereco(String texto) {
        clicar(R.id.buttonMudarEnderecoPainel);
        AdressActivity tela = abrirTela(AdressActivity.class);
        assertFalse(tela.findViewById(R.id.buttonEnviarEndereco).isEnabled());
        digitar(tela, R.id.editTextEnderecoPainel, texto);
        clicar(tela, R.id.editTextEnderecoPainel);
        clicar(tela, R.id.buttonEnviarEndereco);
        devolver(tela);
    }

    @Test
    public void mudarEnderecoDoPainel() {
        conectar();
        mudarEndereco("12");
        // The subtitle mirrors the bank and the address, and the reset frame below carries 12
        // where frames in other tests carry 1.
        assertEquals("Mem: 0    End: 12", main.myToolbar.getSubtitle().toString());
        clicar(R.id.buttonResetarPainel);
        assertQuadro(quadro(40, true, 1, 2, 5, 12, 0x70, 0xAE, 0x13, 0x39));
        // Each bad entry comes right after a good one. The check shows that 150, 0 and a
        // non-number reset the address to 1 instead of keeping the 12 set just before.
        for (String invalido : new String[] {"150", "0", "x"}) {
            mudarEndereco("12");
            mudarEndereco(invalido);
            assertEquals(invalido, 1, MainActivity.enderecoDoPainel);
        }
    }

    @Test
    public void bancoDeMemoria() {
        conectar();
        clicar(R.id.buttonMudarBancoMemoria);
        MemoryActivity tela = abrirTela(MemoryActivity.class);
        digitar(tela, R.id.editTextBancoDeMemoria, "5");
        clicar(tela, R.id.buttonEnviarBancoDeMemoria);
        devolver(tela);
        // The bank 5 shows in the subtitle and, once a phrase is sent, as byte 0x77 of phrase 1
        // read back.
        assertEquals("Mem: 5    End: 1", main.myToolbar.getSubtitle().toString());
        clicar(R.id.buttonEnviar);
        assertEquals(5, lerFrase(1)[0x77]);

        clicar(R.id.buttonMudarBancoMemoria);
        tela = abrirTela(MemoryActivity.class);
        // An unreadable panel bank goes out as 1, the last byte of the expected frame.
        digitar(tela, R.id.editTextBancoDeMemoriaDoPainel, "x");
        clicar(tela, R.id.buttonModificarBancoDeMemoriaDoPainel);
        devolver(tela);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x10, 0x2B, 0x9F, 1));

        clicar(R.id.buttonMudarBancoMemoria);
        tela = abrirTela(MemoryActivity.class);
        // 150 is out of range and sets memoriaDaFrase back to 0 rather than leaving it at 5.
        digitar(tela, R.id.editTextBancoDeMemoria, "150");
        clicar(tela, R.id.buttonEnviarBancoDeMemoria);
        devolver(tela);
        assertEquals(0, MainActivity.memoriaDaFrase);
    }

    @Test
    public void orientacao() {
        conectar();
        clicar(R.id.buttonOrientacaoDoPainel);
        OrientationActivity tela = abrirTela(OrientationActivity.class);
        clicar(tela, R.id.radioButtonVertical);
        clicar(tela, R.id.buttonEnviarOrientacao);
        devolver(tela);
        // Vertical is sent as 1 in the last byte.
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x80, 0xA1, 0x73, 0x3B, 1));

        clicar(R.id.buttonOrientacaoDoPainel);
        tela = abrirTela(OrientationActivity.class);
        // Returning without sending writes nothing to the panel.
        clicar(tela, R.id.buttonRetornarOrientacao);
        devolver(tela);
        semMaisBytes();
    }

    @Test
    public void luminosidadeManual() {
        conectar();
        clicar(R.id.buttonAjusteLuminosidade);
        LuminosityActivity tela = abrirTela(LuminosityActivity.class);
        // Manual mode with the bar left untouched sends 50 in the last byte.
        clicar(tela, R.id.RadioButtonLuminosidadeManual);
        clicar(tela, R.id.buttonEnviarLuminosidade);
        devolver(tela);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x20, 0x4C, 0x3A, 1, 0xB8, 0x0B, 50));

        clicar(R.id.buttonAjusteLuminosidade);
        tela = abrirTela(LuminosityActivity.class);
        clicar(tela, R.id.RadioButtonLuminosidadeManual);
        ((SeekBar) tela.findViewById(R.id.seekBarLuminosidadeManual)).setProgress(3);
        clicar(tela, R.id.buttonEnviarLuminosidade);
        devolver(tela);
        // With the bar at 3 the last byte becomes 3, and the two bytes before it change as well.
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x20, 0x4C, 0x3A, 1, 0x5A, 0x00, 3));
    }

    @Test
    public void luminosidadeAutomaticaEnviaOffSetESeisSegundosDepoisOModo() throws Exception {
        conectar();
        pararLeitor();
        clicar(R.id.buttonAjusteLuminosidade);
        LuminosityActivity tela = abrirTela(LuminosityActivity.class);
        clicar(tela, R.id.RadioButtonOffSetNegativo);
        ((SeekBar) tela.findViewById(R.id.seekBarLuminosidadeAutomatica)).setProgress(20);
        clicar(tela, R.id.buttonEnviarLuminosidade);
        devolver(tela);
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0x43, 0x6E, 0x3E, 20, 0x42, 0x2C));
        // Waiting 5999 and then 1 pins the mode frame to exactly 6000 ms: nothing is sent before
        // that, and the frame arrives right at it.
        esperar(5999);
        semMaisBytes();
        esperar(1);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x20, 0x4C, 0x3A, 0));
    }

    @Test
    public void timer() {
        conectar();
        clicar(R.id.buttonTimer);
        List<MediaPlayer> tocadores = new ArrayList<>();
        // The listener is set before the timer screen opens, so it records the MediaPlayer that
        // screen creates, and get(0) is that player.
        ShadowMediaPlayer.setCreateListener((tocador, sombra) -> tocadores.add(tocador));
        TimerActivity tela = abrirTela(TimerActivity.class);
        clicar(tela, R.id.RadioButtonAtivarTimer);
        clicar(tela, R.id.buttonEnviarTimer);
        devolver(tela);
        // Pausing, stopping and destroying the open screen must bring its player to END, as the
        // next assertion checks.
        telaAberta.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(tocadores.get(0)).getState());
        // 07:00 is 25200 s = 0x006270 and 22:00 is 79200 s = 0x013560, low byte first
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0x40, 0x3F, 0x9B, 1, 0x70, 0x62, 0x00, 0x60, 0x35, 0x01));
    }

    @Test
    public void relogioDigital() {
        conectar();
        clicar(R.id.buttonRelogios);
        ClockActivity tela = abrirTela(ClockActivity.class);
        clicar(tela, R.id.checkBoxMostrarFrasesRelogio);
        clicar(tela, R.id.checkBoxMostrarHoraRelogio);
        clicar(tela, R.id.checkBoxMostrarTemperaturaRelogio);
        digitar(tela, R.id.editTextTempoHora, "10");
        // 200 is also sent as 5, the same fallback as an empty time, while 10 goes through as
        // typed.
        digitar(tela, R.id.editTextTempoTemperatura, "200");
        clicar(tela, R.id.buttonEnviarRelogioDigital);
        devolver(tela);
        // an empty or unreadable time is 5; index 14 holds the temperature time
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0x2C, 0x89, 0x3A, 1, 1, 0, 0, 1, 10, 5, 5));
    }

    @Test
    public void painelCipa() {
        conectar();
        clicar(R.id.buttonPainelCIPA);
        PainelCipaOKActivity tela = abrirTela(PainelCipaOKActivity.class);
        clicar(tela, R.id.checkboxAtivarPainelCIPAok);
        // Ticking the activation box is what enables the day count field.
        assertTrue(tela.findViewById(R.id.editTextContagemDiasPainelCIPAok).isEnabled());
        digitar(tela, R.id.editTextContagemDiasPainelCIPAok, "1000");
        clicar(tela, R.id.buttonEnviarPainelCIPAok);
        devolver(tela);
        // 1000 days go out low byte first: 1000 = 0x03E8, so 0xE8 and then 0x03.
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0x2F, 0x0B, 0x94, 1, 0xE8, 0x03, 0, 0));

        clicar(R.id.buttonPainelCIPA);
        tela = abrirTela(PainelCipaOKActivity.class);
        digitar(tela, R.id.editTextContagemDiasPainelCIPAok, "x");
        clicar(tela, R.id.buttonEnviarPainelCIPAok);
        devolver(tela);
        // The box is left unticked here, so the flag is 0 and the unreadable count x is sent as 0.
        assertQuadro(quadro(40, false, 1, 2, 5, 1, 0x2F, 0x0B, 0x94, 0, 0, 0, 0, 0));
    }

    @Test
    public void dingDong() {
        conectar();
        clicar(R.id.buttonDingDong);
        DingdongActivity tela = abrirTela(DingdongActivity.class);
        clicar(tela, R.id.RadioButtonAtivarDingDong);
        clicar(tela, R.id.RadioButtonDingDongNrHoras);
        clicar(tela, R.id.buttonEnviarDingDong);
        devolver(tela);
        // The whole choice fits in one byte: active with the hour count sends 150, a single stroke
        // sends 100 and inactive sends 0.
        assertQuadro(quadro(100, false, 1, 2, 5, 1, 0xBA, 0xCD, 0xFE, 150));

        clicar(R.id.buttonDingDong);
        tela = abrirTela(DingdongActivity.class);
        clicar(tela, R.id.RadioButtonAtivarDingDong);
        clicar(tela, R.id.RadioButtonDingDongUmaBadalada);
        clicar(tela, R.id.buttonEnviarDingDong);
        devolver(tela);
        assertQuadro(quadro(100, false, 1, 2, 5, 1, 0xBA, 0xCD, 0xFE, 100));

        clicar(R.id.buttonDingDong);
        tela = abrirTela(DingdongActivity.class);
        clicar(tela, R.id.RadioButtonDesativarDingDong);
        // Choosing inactive disables the mode options, so the 0 case needs no mode click.
        assertFalse(tela.findViewById(R.id.RadioButtonDingDongNrHoras).isEnabled());
        clicar(tela, R.id.buttonEnviarDingDong);
        devolver(tela);
        assertQuadro(quadro(100, false, 1, 2, 5, 1, 0xBA, 0xCD, 0xFE, 0));
    }

    @Test
    public void funcoesDoPainel() {
        conectar();
        menu(R.id.menu_funcoesDoPainel);
        FuncoesActivity tela = abrirTela(FuncoesActivity.class);
        clicar(tela, R.id.buttonFrasesGravadasNoPainel);
        devolver(tela);
        // The stored-phrases request carries no data after its three command bytes.
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x3F, 0xFA, 0xC7));

        menu(R.id.menu_funcoesDoPainel);
        tela = abrirTela(FuncoesActivity.class);
        clicar(tela, R.id.buttonSincronizarRelogio);
        devolver(tela);
        // Only the first seven bytes, up to the command bytes, are compared, and the rest of the
        // frame is left unchecked.
        assertArrayEquals(new byte[] {1, 2, 5, 1, (byte) 0xA0, 0x37, (byte) 0x98}, Arrays.copyOf(ler(40), 7));
    }

    @Test
    public void totemDePrecos() throws Exception {
        conectar();
        pararLeitor();
        menu(R.id.menu_totemPrecos);
        TotemActivity tela = abrirTela(TotemActivity.class);
        digitar(tela, R.id.editTextPrecoPainel1, " 5,99");
        digitar(tela, R.id.editTextPrecoPainel3, "7,10 ");
        clicar(tela, R.id.buttonEnviarPrecos);
        devolver(tela);
        // Nothing is sent at once. After 1000 ms come the two command frames for addresses 1 and
        // 3, and after another 1000 ms the prices themselves. Panel 2 is left empty and gets no
        // frame.
        semMaisBytes();
        esperar(1000);
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x60, 0x6E, 0x1B, 0x01));
        assertQuadro(quadro(40, true, 1, 2, 5, 3, 0x60, 0x6E, 0x1B, 0x01));
        semMaisBytes();
        esperar(1000);
        // Reading four bytes shows that the leading space of " 5,99" was dropped before sending.
        assertArrayEquals("5,99".getBytes(), Arrays.copyOf(lerFrase(1), 4));
        assertArrayEquals("7,10".getBytes(), Arrays.copyOf(lerFrase(3), 4));
    }

    @Test
    public void manutencao() {
        conectar();
        senha(R.id.menu_manutencao, "Techno");
        ManutencaoActivity tela = abrirTela(ManutencaoActivity.class);
        // Techno opens maintenance with the address field already holding the current address, 1.
        assertEquals("1", ((TextView) tela.findViewById(R.id.editTextNovoEnderecoPainel)).getText().toString());
        clicar(tela, R.id.checkboxMudarEnderecoPainel);
        digitar(tela, R.id.editTextNovoEnderecoPainel, "7");
        digitar(tela, R.id.editTextOffsetTemperatura, "-1.5");
        digitar(tela, R.id.editTextColunasLeds, "320");
        clicar(tela, R.id.radioButtonPainelDuplo);
        clicar(tela, R.id.radioButtonPainelSlave);
        clicar(tela, R.id.checkBoxDesativarTempSeguranca);
        clicar(tela, R.id.checkBoxDesativarRolagemFrase);
        clicar(tela, R.id.buttonEnviarManutencao);
        devolver(tela);
        // -1.5 is sent as 15 tenths and 320 columns as 0x40, 0x01, low byte first. 7 is the new
        // address, which the subtitle then shows.
        assertQuadro(quadro(100, false, 1, 2, 5, 1, 0x50, 0x7B, 0x4B, 2, 15, 1, 7, 0, 0x40, 0x01, 0xFF, 1, 0x7A, 0x00));
        assertEquals("Mem: 0    End: 7", main.myToolbar.getSubtitle().toString());

        senha(R.id.menu_manutencao, "Techno");
        tela = abrirTela(ManutencaoActivity.class);
        clicar(tela, R.id.buttonEnviarSincronismo);
        devolver(tela);
        // Frames after the change carry address 7. The sync button sends 0x81 and cancelling sends
        // 0.
        assertQuadro(quadro(40, false, 1, 2, 5, 7, 0xF5, 0x8B, 0x39, 0x81));

        senha(R.id.menu_manutencao, "Techno");
        tela = abrirTela(ManutencaoActivity.class);
        clicar(tela, R.id.buttonCancelarSincronimso);
        devolver(tela);
        assertQuadro(quadro(40, false, 1, 2, 5, 7, 0xF5, 0x8B, 0x39, 0));
    }

    @Test
    public void manutencaoComCamposVaziosOuForaDaFaixa() {
        conectar();
        senha(R.id.menu_manutencao, "Techno");
        ManutencaoActivity tela = abrirTela(ManutencaoActivity.class);
        digitar(tela, R.id.editTextNovoEnderecoPainel, "150");
        digitar(tela, R.id.editTextOffsetTemperatura, "12");
        clicar(tela, R.id.buttonEnviarManutencao);
        devolver(tela);
        // address 1, offset clamped to 100 tenths, 48 columns, master, scrolling on, not stored
        assertQuadro(quadro(100, false, 1, 2, 5, 1, 0x50, 0x7B, 0x4B, 0, 100, 0, 1, 1, 48, 0, 0xFF, 0, 0, 0x61));
    }

    @Test
    public void senhaErradaNaoAbreNenhumaTela() {
        conectar();
        // Passwords are case sensitive and each one opens only its own menu item, so all three
        // attempts fail: the dialog stays up and no screen is started.
        senha(R.id.menu_manutencao, "techno");
        senha(R.id.menu_manutencao, "OffSet");
        senha(R.id.menu_offSetTemperatura, "Techno");
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bloqueioDoPainel() {
        conectar();
        // Each pair holds the typed day count, with -1 meaning an empty field, and the value
        // expected in the last byte. An empty field and 300 both become 60, while 200 is kept.
        int[][] casos = {{-1, 60}, {300, 60}, {200, 200}};
        for (int[] caso : casos) {
            senha(R.id.menu_manutencao, "block_");
            BloqueioDoPainelActivity tela = abrirTela(BloqueioDoPainelActivity.class);
            digitar(tela, R.id.editTextDiasParaBloqueio, caso[0] < 0 ? "" : String.valueOf(caso[0]));
            clicar(tela, R.id.buttonAtivarBloqueio);
            devolver(tela);
            assertQuadro(quadro(100, false, 1, 2, 5, 1, 0x03, 0x19, 0x2E, 0x95, caso[1]));
        }
    }

    @Test
    public void atualizarFirmwareDesbloqueiaAoTerminar() throws Exception {
        conectar();
        senha(R.id.menu_manutencao, "atualizar$");
        AtualizarFirmwareActivity tela = abrirTela(AtualizarFirmwareActivity.class);
        clicar(tela, R.id.buttonCencelarAtualizacao);
        devolver(tela);
        // Cancelling before the update starts sends nothing.
        semMaisBytes();

        senha(R.id.menu_manutencao, "atualizar$");
        tela = abrirTela(AtualizarFirmwareActivity.class);
        clicar(tela, R.id.buttonAtualizarFirmware);
        TextView botao = tela.findViewById(R.id.buttonCencelarAtualizacao);
        // Polls for at most 500 rounds of 10 ms, about 5 s of real time, calling esperar(0) each
        // round, until the cancel button reads Retornar.
        for (int i = 0; i < 500 && !botao.getText().toString().equals("Retornar"); i++) {
            Thread.sleep(10);
            esperar(0);
        }
        assertEquals("100", ((TextView) tela.findViewById(R.id.textViewTotalAtualizacao)).getText().toString());
        clicar(tela, R.id.buttonCencelarAtualizacao);
        devolver(tela);
        // Leaving after a finished update sends the same command bytes 0x03, 0x19, 0x2E that
        // bloqueioDoPainel uses, with zeros in place of the lock values.
        assertQuadro(quadro(100, false, 1, 2, 5, 1, 0x03, 0x19, 0x2E, 0, 0));
    }

    @Test
    public void offSetDaTemperatura() {
        conectar();
        senha(R.id.menu_offSetTemperatura, "OffSet");
        OffSetTemperaturaActivity tela = abrirTela(OffSetTemperaturaActivity.class);
        digitar(tela, R.id.editTextOffSetTemperatura2, "-2.35");
        clicar(tela, R.id.checkBoxDesativarTempSeguranca2);
        clicar(tela, R.id.buttonEnviarOffSet);
        devolver(tela);
        // -2.35 is sent as 23, its size in tenths with the rest dropped, and the ticked box gives
        // the 1 after it.
        assertQuadro(quadro(100, false, 1, 2, 5, 1, 0xB9, 0x6E, 0x3C, 23, 1, 0));

        senha(R.id.menu_offSetTemperatura, "OffSet");
        tela = abrirTela(OffSetTemperaturaActivity.class);
        digitar(tela, R.id.editTextOffSetTemperatura2, "abc");
        clicar(tela, R.id.buttonEnviarOffSet);
        devolver(tela);
        // A non-number offset goes out as 0.
        assertQuadro(quadro(100, false, 1, 2, 5, 1, 0xB9, 0x6E, 0x3C, 0, 0, 1));
    }
}

/*
 * Checks how the phrase editor builds the 140-byte phrase that the Send button writes: the text
 * and figure codes first, then option bits, speed and font in fixed bytes near the end. Each test
 * connects, sets controls on the main screen and decodes the phrase with lerFrase, which also
 * checks the header and checksum. The option and font tables below map each control to its byte
 * and bit, and the first test combines several of them.
 */
package br.com.lorlelix.brasil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Composing and sending a phrase, clearing it, and erasing the panel's phrases. */
public class FraseTest extends BasePainel {

    private void digitar(String texto) {
        ((EditText) main.findViewById(R.id.editTextFrase)).setText(texto);
    }

    @Test
    public void comporEnviarELimparUmaFrase() {
        conectar();
        clicar(R.id.buttonDigitarFrases);
        assertEquals(View.VISIBLE, main.findViewById(R.id.digitarFrase).getVisibility());
        digitar("Oi ");
        clicar(R.id.buttonFigSmile);
        clicar(R.id.checkBoxFraseDinamica);
        clicar(R.id.checkBoxFraseDinamicaExpandida);
        NumberPicker velocidade = main.findViewById(R.id.numberPickerVelocidadeFrase);
        // NumberPicker.setValue does not call the change listener, so the listener is called
        // directly, here with new value 0.
        shadowOf(velocidade).getOnValueChangeListener().onValueChange(velocidade, 7, 0);
        clicar(R.id.checkBoxFrasePiscando);
        clicar(R.id.checkBoxMostrarHora);
        clicar(R.id.checkBoxPato);
        clicar(R.id.radioButtonFonteDupla);
        clicar(R.id.buttonEnviar);

        byte[] frase = lerFrase(1);
        // The smile is the fifth figure, so its code is 14 + 4 = 18; the expected bytes have no
        // space between 'i' and it.
        assertArrayEquals(new byte[] {'O', 'i', 18, 0}, Arrays.copyOf(frase, 4));
        assertEquals("speed 0 is sent as 1", 1, frase[0x6E]);
        assertEquals(0x04, frase[0x6F]);
        assertEquals(0x0F, frase[0x70]);
        // Dynamic (0x01) plus blinking (0x08) gives 0x09 in byte 0x71, as the bit table in
        // cadaOpcaoLigaSeuBit lists.
        assertEquals(0x09, frase[0x71]);
        // Showing the hour sets bit 0x04 of byte 0x72.
        assertEquals(0x04, frase[0x72]);
        assertArrayEquals(new byte[] {2, 5, 3, 5, 0}, Arrays.copyOfRange(frase, 0x73, 0x78));
        assertEquals(0x18, frase[0x78]);
        // The duck's 0x01 plus the double font's 0x30 gives 0x31.
        assertEquals(0x31, frase[0x79]);

        clicar(R.id.buttonLimparFrase);
        assertEquals("", ((EditText) main.findViewById(R.id.editTextFrase)).getText().toString());
        clicar(R.id.buttonEnviar);
        frase = lerFrase(1);
        // After clearing, the text, the option bits and the font are zero again.
        assertEquals(0, frase[0]);
        assertEquals(0, frase[0x71]);
        assertEquals(0, frase[0x72]);
        assertEquals(0, frase[0x79]);
    }

    @Test
    public void cadaOpcaoLigaSeuBit() {
        conectar();
        int[] opcoes = {R.id.checkBoxFraseDinamica, R.id.checkBoxFraseEstatica, R.id.checkBoxFraseJustificadaADireita,
                R.id.checkBoxFrasePiscando, R.id.checkBoxFraseCaindo, R.id.checkBoxFraseAparecendo,
                R.id.checkBoxFraseRevelendose, R.id.checkBoxFraseEmCamadas, R.id.checkBoxFraseDesvanecendose,
                R.id.checkBoxFraseApagandose, R.id.checkBoxMostrarHora, R.id.checkBoxMostrarData,
                R.id.checkBoxMostrarTemperatura, R.id.checkBoxMostrarSaudacao, R.id.checkBoxMostrarDiaDaSemana,
                R.id.checkBoxFraseInvertendo, R.id.checkBoxPato, R.id.checkBoxPeixe, R.id.checkBoxCaminhonete,
                R.id.checkBoxPacMan};
        // Each pair is {byte index, bit} for the checkbox at the same index in opcoes.
        int[][] bits = {{0x71, 0x01}, {0x71, 0x02}, {0x71, 0x04}, {0x71, 0x08}, {0x71, 0x10}, {0x71, 0x20},
                {0x71, 0x40}, {0x71, 0x80}, {0x72, 0x01}, {0x72, 0x02}, {0x72, 0x04}, {0x72, 0x08},
                {0x72, 0x10}, {0x72, 0x20}, {0x72, 0x40}, {0x72, 0x80}, {0x79, 0x01}, {0x79, 0x02},
                {0x79, 0x04}, {0x79, 0x08}};
        for (int i = 0; i < opcoes.length; i++) {
            clicar(opcoes[i]);
            clicar(R.id.buttonEnviar);
            byte[] frase = lerFrase(1);
            assertEquals("option " + i, bits[i][1], frase[bits[i][0]] & bits[i][1]);
            // The second tap unticks the option, so each phrase has exactly one of these options
            // set.
            clicar(opcoes[i]);
        }
        int[] fontes = {R.id.radioButtonFonteSimples, R.id.radioButtonFonteReduzida, R.id.radioButtonFonteDupla,
                R.id.radioButtonFonteExtra, R.id.radioButtonFonteExpandida, R.id.radioButtonFonteAutomatica};
        // Automatic font is 0x00, so only the radio group's current choice is in byte 0x79.
        int[] codigos = {0x10, 0x20, 0x30, 0x40, 0x50, 0x00};
        for (int i = 0; i < fontes.length; i++) {
            clicar(fontes[i]);
            clicar(R.id.buttonEnviar);
            assertEquals("font " + i, (byte) codigos[i], lerFrase(1)[0x79]);
        }
    }

    @Test
    public void figurasViramCodigosEChavesSaem() {
        conectar();
        int[] figuras = {R.id.buttonFigPhone, R.id.buttonFigPickup, R.id.buttonFigDuck, R.id.buttonFigBicycle,
                R.id.buttonFigSmile, R.id.buttonFigFish, R.id.buttonFigCar, R.id.buttonFigGlasses,
                R.id.buttonFigFlag, R.id.buttonFigCross, R.id.buttonFigArrowRight, R.id.buttonFigArrowLeft,
                R.id.buttonFigArrowUp, R.id.buttonFigArrowDown, R.id.buttonFigTree};
        // With the field empty, each tap appends the figure's code, giving codes 14 to 28 in
        // order.
        for (int figura : figuras) {
            clicar(figura);
        }
        clicar(R.id.buttonEnviar);
        byte[] frase = lerFrase(1);
        for (int i = 0; i < figuras.length; i++) {
            assertEquals("figure " + i, 14 + i, frase[i]);
        }
        // The phrase has no more text after the fifteenth code.
        assertEquals(0, frase[figuras.length]);

        digitar("{A}b{");
        clicar(R.id.buttonEnviar);
        // The braces are dropped, so "{A}b{" is sent as 'A', 'b'.
        assertArrayEquals(new byte[] {'A', 'b', 0}, Arrays.copyOf(lerFrase(1), 3));
    }

    @Test
    public void fraseLongaECortadaEmCentoEDezBytes() {
        conectar();
        char[] longa = new char[130];
        Arrays.fill(longa, 'x');
        digitar(new String(longa));
        clicar(R.id.buttonEnviar);
        byte[] frase = lerFrase(1);
        // Index 109 is the 110th byte and still holds text from the 130-character input.
        assertEquals('x', frase[109]);
        // With the picker untouched the speed byte is 7.
        assertEquals(7, frase[0x6E]);
    }

    @Test
    public void apagarTodasAsFrasesPedeConfirmacao() {
        conectar();
        clicar(R.id.buttonApagarTodasAsFrases);
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        esperar(0);
        // Cancelling writes nothing.
        semMaisBytes();
        clicar(R.id.buttonApagarTodasAsFrases);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(0);
        // Confirming writes the same frame the totem sends before a price.
        assertQuadro(quadro(40, true, 1, 2, 5, 1, 0x60, 0x6E, 0x1B, 0x01));
    }

    @Test
    public void opcoesAbremUmPainelDeCadaVez() {
        abrirApp();
        clicar(R.id.textViewCaracteristicasDaFrase);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutCaracteristicasDaFrase).getVisibility());
        // Opening the figures hides the characteristics, so only one section is shown at a time.
        clicar(R.id.textViewFigurasDaFrase);
        assertEquals(View.GONE, main.findViewById(R.id.linearLayoutCaracteristicasDaFrase).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutFigurasDaFrase).getVisibility());
        clicar(R.id.textViewFigurasDaFrase);
        assertEquals(View.GONE, main.findViewById(R.id.linearLayoutFigurasDaFrase).getVisibility());
        // Expanded stays disabled until dynamic is ticked.
        assertFalse(main.findViewById(R.id.checkBoxFraseDinamicaExpandida).isEnabled());
        clicar(R.id.checkBoxFraseDinamica);
        assertTrue(main.findViewById(R.id.checkBoxFraseDinamicaExpandida).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutFraseDinamica).getVisibility());
        NumberPicker velocidade = main.findViewById(R.id.numberPickerVelocidadeFrase);
        // The label shows the new value, 4, that was passed to the listener.
        shadowOf(velocidade).getOnValueChangeListener().onValueChange(velocidade, 7, 4);
        assertEquals("4", ((TextView) main.findViewById(R.id.textViewVelocidadeFrase)).getText().toString());
    }
}

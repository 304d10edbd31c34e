/*
 * Configures the CIPA panel: a checkbox switches it on or off and, when on, unlocks a field for
 * the starting day count. The checkbox listener keeps painelCipaAtivado, the send button's label
 * and the field's enabled state together. The send listener parses the field and returns both
 * values under "PainelCipaAtivado" and "ContagemDias" with result code 1. The return button closes
 * the screen without a result.
 */
package br.com.lorlelix.brasil;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

public class PainelCipaOKActivity extends AppCompatActivity {

    private Button buttonEnviarPainelCipa_;
    private Button buttonRetornarPainelCipa_;
    private CheckBox checkBoxAtivarPainelCipa_;
    private EditText editTextContagemDiasCipa_;

    /**
     * Starts false to match the field disabled in onCreate; only the checkbox listener changes it.
     */
    private boolean painelCipaAtivado = false;
    private  int contagemInicialDias = 0;



    private MediaPlayer beep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painel_cipa_ok);

        beep = MediaPlayer.create(this, R.raw.b3);

        editTextContagemDiasCipa_ = (EditText) findViewById(R.id.editTextContagemDiasPainelCIPAok);

        editTextContagemDiasCipa_.setEnabled(false);  // desabilita o EditText Contagem Dias



        buttonEnviarPainelCipa_ = (Button) findViewById(R.id.buttonEnviarPainelCIPAok);

        buttonEnviarPainelCipa_.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String textoContagemDias = "";

                        try {
                            // The field is read even when the checkbox is off and the field is
                            // disabled, so any text left in it is still parsed and sent.
                            textoContagemDias = editTextContagemDiasCipa_.getText().toString();

                            // "12" gives 12 and "-3" gives -3; an empty field, "1.5", or a value
                            // past Integer.MAX_VALUE such as "3000000000" throws, and the catch
                            // sets 0.
                            contagemInicialDias = Integer.parseInt(textoContagemDias);

                        }catch(NumberFormatException e) {

                            //Número estranho! (NaN).
                            contagemInicialDias = 0;

                        }

                        // Result code 1 is also what OffSetTemperaturaActivity returns, so the
                        // caller cannot tell the two screens apart by the result code alone.
                        Intent intent = new Intent();

                        intent.putExtra("PainelCipaAtivado", painelCipaAtivado);
                        intent.putExtra("ContagemDias", contagemInicialDias);

                        // passa os resultados pro objeto INTENT que será supostamente recebido por MainActivity

                        setResult(1, intent);

                        //Despedida da classe.

                        beep.start();

                        PainelCipaOKActivity.this.finish();
                    }
                }
        );


        buttonRetornarPainelCipa_ = (Button) findViewById(R.id.buttonRetornarPainelCipa);

        buttonRetornarPainelCipa_.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        beep.start();

                        PainelCipaOKActivity.this.finish();

                    }
                }
        );

        checkBoxAtivarPainelCipa_ = (CheckBox) findViewById(R.id.checkboxAtivarPainelCIPAok);


        checkBoxAtivarPainelCipa_.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isChecked reflects the state after the click. The label reads ATIVAR
                        // while checked and DESATIVAR while unchecked, matching the flag the send
                        // button will return.
                        if (checkBoxAtivarPainelCipa_.isChecked()) {
                            buttonEnviarPainelCipa_.setText("ATIVAR Painel CIPA");
                            editTextContagemDiasCipa_.setEnabled(true); // habilita o EditText Contagem Dias
                            painelCipaAtivado = true;
                        } else {
                            buttonEnviarPainelCipa_.setText("DESATIVAR Painel CIPA");
                            editTextContagemDiasCipa_.setEnabled(false); //desabilita o EditText Contagem Dias
                            painelCipaAtivado = false;
                        }


                    }
                }
        );


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        beep.release();
    }
}

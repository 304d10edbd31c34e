/*
 * Lets the user enter a temperature offset and choose whether the safety temperature stays on,
 * then hands both back to the screen that started it. The checkbox listener keeps
 * tempSegurancaAtivada and the warning text in step, and the send listener reads that flag
 * together with the parsed offset when it builds the result. Cancel closes the screen without
 * setting a result, so the caller receives RESULT_CANCELED and no extras.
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
import android.widget.TextView;
import android.widget.Toast;

public class OffSetTemperaturaActivity extends AppCompatActivity {

    private EditText editTextOffsetTemperatura_;
    private TextView textViewAlertaTempSeguranca_;
    private CheckBox checkBoxDesativarTempSeguranca_;
    /**
     * Starts true, matching the warning hidden in onCreate; only the checkbox listener changes it,
     * and the send listener reads it when the result is built.
     */
    private boolean tempSegurancaAtivada = true;


    private Button buttonCancelarOffSet_;
    private Button buttonEnviarOffSet_;



    private MediaPlayer mpBeepLigarPainel;
    private MediaPlayer beep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offset_temperatura);

        // Kept in a field so the checkbox listener can replay the beep on every check, and released
        // with the screen.
        mpBeepLigarPainel = MediaPlayer.create(this, R.raw.b2);

        beep = MediaPlayer.create(this, R.raw.b3);


        editTextOffsetTemperatura_ = (EditText) findViewById(R.id.editTextOffSetTemperatura2);

        textViewAlertaTempSeguranca_ = (TextView) findViewById(R.id.textViewDesativarTempSeg2);

        textViewAlertaTempSeguranca_.setVisibility(View.GONE); //Esconde o View

        checkBoxDesativarTempSeguranca_ = (CheckBox) findViewById(R.id.checkBoxDesativarTempSeguranca2);

        checkBoxDesativarTempSeguranca_.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        MainActivity.hideKeyboard(OffSetTemperaturaActivity.this);

                        // Reads the state after the click has toggled it, so checked means the
                        // user has just turned the safety temperature off: the flag goes false,
                        // the warning shows and the beep plays.
                        if (checkBoxDesativarTempSeguranca_.isChecked()){

                            tempSegurancaAtivada = false;

                            textViewAlertaTempSeguranca_.setVisibility(View.VISIBLE); //Mostra o View

                            mpBeepLigarPainel.start();
                        } else {
                            tempSegurancaAtivada = true;

                            textViewAlertaTempSeguranca_.setVisibility(View.GONE); //Esconde o View
                        }
                    }

                }
        );



        buttonCancelarOffSet_ = (Button) findViewById(R.id.buttonCancelarEnvioOffSet);


        buttonCancelarOffSet_.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        Toast.makeText(
                                OffSetTemperaturaActivity.this.getApplicationContext(),
                                "OffSet Temperatura Cancelado!",
                                Toast.LENGTH_LONG).show();

                        OffSetTemperaturaActivity.this.finish();
                    }
                }
        );



        buttonEnviarOffSet_ = (Button) findViewById(R.id.buttonEnviarOffSet);

        buttonEnviarOffSet_.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();

                        // Stays 0 when parsing fails, so bad input still produces a result, with
                        // an offset of 0.
                        double offSetTemp = 0;

                        String txt;

                        txt = editTextOffsetTemperatura_.getText().toString();

                        try {

                            // Parsing takes a dot as the decimal separator: "1.5" gives 1.5 and
                            // "-2" gives -2.0, while "1,5" or an empty field throws and leaves
                            // offSetTemp at 0.
                            offSetTemp = Double.parseDouble(txt);

                        } catch (NumberFormatException e) {

                            Toast.makeText(OffSetTemperaturaActivity.this.getApplicationContext(), txt + " is not a number!" + e.toString(), Toast.LENGTH_SHORT).show();
                        }

                        intent.putExtra("offSetTemp", offSetTemp);
                        intent.putExtra("tempSegurancaAtivada", tempSegurancaAtivada);

                        // Result code 1 is not Activity.RESULT_OK (-1), so the caller must test
                        // for 1 to read these extras.
                        setResult(1, intent);

                        OffSetTemperaturaActivity.this.finish();

                    }
                }
        );



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mpBeepLigarPainel.release();
        beep.release();
    }
}

/*
 * Collects the digital clock settings and returns them to the caller with result code 20. Three
 * text fields give how long the time, date and temperature are shown, each parsed to a byte with 5
 * as the fallback. Five checkboxes decide whether year, date, time, temperature and phrases are
 * shown. The return button finishes without a result, and the soft keyboard stays hidden when the
 * screen opens.
 */
package br.com.lorlelix.brasil;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

public class ClockActivity extends AppCompatActivity {

    private EditText editTextTempoHora_, editTextTempoTemperatura_, editTextTempoData_;
    private CheckBox checkBoxMostrarAno_, checkBoxMostrarData_, checkBoxMostrarFrases_, checkBoxMostrarHora_, checkBoxMostrarTemperatura_;
    private Button buttonEnviaRelogioDigital_, buttonRetornarRelogio_;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        buttonEnviaRelogioDigital_ = (Button) findViewById(R.id.buttonEnviarRelogioDigital);
        editTextTempoHora_ = (EditText) findViewById(R.id.editTextTempoHora);
        editTextTempoTemperatura_ = (EditText) findViewById(R.id.editTextTempoTemperatura);
        editTextTempoData_ = (EditText) findViewById(R.id.editTextTempoData);
        checkBoxMostrarAno_ = (CheckBox) findViewById(R.id.checkBoxMostrarAnoRelogio);
        checkBoxMostrarData_ = (CheckBox) findViewById(R.id.checkBoxMostrarDataRelogio);
        checkBoxMostrarFrases_ = (CheckBox) findViewById(R.id.checkBoxMostrarFrasesRelogio);
        checkBoxMostrarHora_ = (CheckBox) findViewById(R.id.checkBoxMostrarHoraRelogio);
        checkBoxMostrarTemperatura_ = (CheckBox) findViewById(R.id.checkBoxMostrarTemperaturaRelogio);

        buttonEnviaRelogioDigital_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed so spaces around the entry do not make an otherwise valid number fail to
                // parse.
                String strTempoHora = editTextTempoHora_.getText().toString().trim();
                String strTempoData = editTextTempoData_.getText().toString().trim();
                String strTempoTemperatura = editTextTempoTemperatura_.getText().toString().trim();

                // Byte.parseByte accepts only -128 to 127, so "200", an empty field or "abc" each
                // keep the default of 5 with no message, while "-3" is accepted as it is.
                byte byteTempoHora = 5, byteTempoData = 5, byteTempoTemperatura = 5;
                try {
                    byteTempoHora = Byte.parseByte(strTempoHora);
                } catch (NumberFormatException nfe) {
                }
                try {
                    byteTempoData = Byte.parseByte(strTempoData);
                } catch (NumberFormatException nfe) {
                }
                try {
                    byteTempoTemperatura = Byte.parseByte(strTempoTemperatura);
                } catch (NumberFormatException nfe) {
                }

                // Each flag is true only if its checkbox is ticked at the moment the button is
                // pressed.
                Boolean boolMostrarAno = false, boolMostrarData = false, boolMostrarHora = false, boolMostrarTemperatura = false, boolMostrarFrases = false;
                if (checkBoxMostrarAno_.isChecked()) { boolMostrarAno = true; }
                if (checkBoxMostrarData_.isChecked()) { boolMostrarData = true; }
                if (checkBoxMostrarFrases_.isChecked()) { boolMostrarFrases = true; }
                if (checkBoxMostrarHora_.isChecked()) { boolMostrarHora = true; }
                if (checkBoxMostrarTemperatura_.isChecked()) { boolMostrarTemperatura = true; }

                // The caller has to read these keys with matching types: a byte for each of the
                // three durations and a boolean for each of the five flags.
                Intent intent = new Intent();
                intent.putExtra("tempoDaHora", byteTempoHora);
                intent.putExtra("tempoDaData", byteTempoData);
                intent.putExtra("tempoDaTemperatura", byteTempoTemperatura);
                intent.putExtra("mostrarAno", boolMostrarAno);
                intent.putExtra("mostrarData", boolMostrarData);
                intent.putExtra("mostrarHora", boolMostrarHora);
                intent.putExtra("mostrarTemperatura", boolMostrarTemperatura);
                intent.putExtra("mostrarFrases", boolMostrarFrases);
                setResult(20, intent);
                finish();
            }
        });
        buttonRetornarRelogio_ = (Button) findViewById(R.id.buttonRetornarRelogio);
        buttonRetornarRelogio_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { finish(); }
        });
    }
}

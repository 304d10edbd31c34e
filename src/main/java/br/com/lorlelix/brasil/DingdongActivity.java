/*
 * Configures the hourly chime and returns the choice with result code 1. Two radio buttons turn
 * the chime on or off; clicking either one enables or disables the two style options, NrHoras and
 * UmaBadalada, and shows a toast naming the choice. Sending puts the on/off flag and the NrHoras
 * flag into the result, plays the beep and finishes. The return button beeps and finishes without
 * a result, and the beep player is released in onDestroy.
 */
package br.com.lorlelix.brasil;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

public class DingdongActivity extends AppCompatActivity {
    RadioButton radioButtonAtivarDingDong_, radioButtonDesativarDingDong_, radioButtonDingDongNrHoras_, radioButtonDingDongUmaBadalada_;
    Button buttonRetornarDingDong_, buttonEnviarDingDong_;

    private MediaPlayer beep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdong);
        beep = MediaPlayer.create(this, R.raw.b3);

        radioButtonDingDongNrHoras_ = (RadioButton) findViewById(R.id.RadioButtonDingDongNrHoras);
        radioButtonDingDongUmaBadalada_ = (RadioButton) findViewById(R.id.RadioButtonDingDongUmaBadalada);
        radioButtonDesativarDingDong_ = (RadioButton) findViewById(R.id.RadioButtonDesativarDingDong);
        radioButtonDesativarDingDong_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The style options change their enabled state only through these clicks, so their
                // state before any click comes from the layout.
                if(radioButtonDesativarDingDong_.isChecked()){
                    radioButtonDingDongNrHoras_.setEnabled(false);
                    radioButtonDingDongUmaBadalada_.setEnabled(false);

                    Toast.makeText(getApplicationContext(), "Desativar Ding Dong", Toast.LENGTH_LONG).show();
                }
            }
        });
        radioButtonAtivarDingDong_ = (RadioButton) findViewById(R.id.RadioButtonAtivarDingDong);
        radioButtonAtivarDingDong_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(radioButtonAtivarDingDong_.isChecked()){
                    radioButtonDingDongNrHoras_.setEnabled(true);
                    radioButtonDingDongUmaBadalada_.setEnabled(true);
                    Toast.makeText(getApplicationContext(), "Ativar Ding Dong", Toast.LENGTH_LONG).show();
                }
            }
        });

        buttonEnviarDingDong_ = (Button) findViewById(R.id.buttonEnviarDingDong);
        buttonEnviarDingDong_.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                boolean dingDongAtivado = false;
                // The chime counts as on only when the activate button is checked; if neither on
                // nor off is checked, it is sent as off.
                if(radioButtonAtivarDingDong_.isChecked()){
                    dingDongAtivado = true;
                }
                boolean dingDongNrHoras = false;
                // Read whether or not the option is enabled, so a checked NrHoras option is sent
                // as true even while the chime is off.
                if(radioButtonDingDongNrHoras_.isChecked()){
                    dingDongNrHoras = true;
                }

                intent.putExtra("dingDongAtivado", dingDongAtivado);
                intent.putExtra("dingDongNrHoras", dingDongNrHoras);
                setResult(1, intent);

                // The beep starts just before finish, so it plays while the screen closes.
                beep.start();
                finish();

            }
        });

        buttonRetornarDingDong_ = (Button) findViewById(R.id.buttonRetornarDingDong);
        buttonRetornarDingDong_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                beep.start();
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        beep.release();
    }
}

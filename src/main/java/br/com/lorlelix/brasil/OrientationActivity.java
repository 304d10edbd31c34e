/*
 * Asks whether the LED panel should be vertical and returns that choice to the caller under the
 * extra "orientacaoVertical" with result code 2. Both buttons beep and close the screen. Only the
 * send button sets a result, so the return button yields RESULT_CANCELED with no extras.
 */
package br.com.lorlelix.brasil;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

public class OrientationActivity extends AppCompatActivity {

    private Button buttonEnviarOrientacao_;
    private Button buttonRetornarOrientacao_;
    private RadioButton radioButtonOrientacaoVertical_;

    private MediaPlayer beep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orientation);

        // One player is shared by both buttons and released in onDestroy.
        beep = MediaPlayer.create(this, R.raw.b3);

        radioButtonOrientacaoVertical_ = (RadioButton) findViewById(R.id.radioButtonVertical);

        buttonEnviarOrientacao_ = (Button) findViewById(R.id.buttonEnviarOrientacao);


        // Ao clicar botão "enviarOrientacao" (Configurar Orientação do Painel LED)

        buttonEnviarOrientacao_.setOnClickListener(new View.OnClickListener()

        {


            @Override

            public void onClick(View v)

            {

                beep.start();

                Boolean orientacaoVertical;  //Usado no objeto INTENT

                // Any state other than the vertical button being checked, including no selection
                // at all, is sent as false.
                orientacaoVertical = false;

                if(radioButtonOrientacaoVertical_.isChecked())

                {

                    orientacaoVertical = true;

                }

                Intent intent = new Intent();

                intent.putExtra("orientacaoVertical", orientacaoVertical);

                setResult(2, intent);   // 2 é o "CodigoDaOrientacao"

                OrientationActivity.this.finish();

            }

        });





        buttonRetornarOrientacao_ = (Button) findViewById(R.id.buttonRetornarOrientacao);

        buttonRetornarOrientacao_.setOnClickListener(

                new View.OnClickListener() {

                    @Override

                    public void onClick(View view) {

                        beep.start();


                        // Finishes without setResult, so the caller gets a null data intent for
                        // this screen.
                        OrientationActivity.this.finish();

                    }

                });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        beep.release();
    }
}

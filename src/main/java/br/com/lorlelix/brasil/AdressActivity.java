/*
 * Lets the user pick a new panel address and hands it back to the calling screen. On open it shows
 * the current address from MainActivity.enderecoDoPainel and keeps the send button disabled.
 * Tapping the text field enables the button only if the field holds text. Sending plays the beep,
 * limits the entry to 1–99 and returns it as a string extra with result code 3, while the return
 * button only beeps and finishes. The beep player is created in onCreate and released in
 * onDestroy.
 */
package br.com.lorlelix.brasil;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class AdressActivity extends AppCompatActivity {

    private Button buttonRetornarEndereco_, buttonEnviarEndereco_;
    private EditText editTextEnderecoDoPainel_;
    private TextView textViewEnderecoAtual_;
    /**
     * Address last sent; starts at 1 and is overwritten on each send.
     */
    private int enderecoPainel = 1;
    private byte endAtual;
    private MediaPlayer beep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress);
        beep = MediaPlayer.create(this, R.raw.b3);

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        buttonEnviarEndereco_ = (Button) findViewById(R.id.buttonEnviarEndereco);
        buttonEnviarEndereco_.setEnabled(false);//até a edittext ser clicada.
        textViewEnderecoAtual_ = (TextView) findViewById(R.id.textViewEndercoAtual);
        endAtual = MainActivity.enderecoDoPainel;
        textViewEnderecoAtual_.setText(String.valueOf(endAtual));
        editTextEnderecoDoPainel_ = (EditText) findViewById(R.id.editTextEnderecoPainel);
        editTextEnderecoDoPainel_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nrEnd = editTextEnderecoDoPainel_.getText().toString();
                // This check runs when the field is clicked, not when its text changes, so typing
                // or clearing text after the tap does not update the button.
                if(nrEnd.isEmpty()){
                    buttonEnviarEndereco_.setEnabled(false);
                }else{
                    buttonEnviarEndereco_.setEnabled(true);
                }
            }
        });

        buttonEnviarEndereco_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beep.start();
                Intent intent = new Intent();
                String nrEnd = editTextEnderecoDoPainel_.getText().toString();

                // Default for text that fails to parse, so "abc" or an empty field ends up as 1.
                int num = 1;
                try {
                    num = Integer.parseInt(nrEnd);
                    Log.i("", num + " is a number");
                } catch (NumberFormatException e) {
                    Log.i("", nrEnd + " is not a number");
                }
                // Out-of-range values fall back to 1, not to the nearest bound: 150 becomes 1, 0
                // or -5 become 1, and 42 stays 42.
                if (num > 99) {
                    num = 1;
                }
                if (num < 1) {
                    num = 1;
                }
                enderecoPainel = num;
                // Sent as text under "endereco", so the receiver has to parse it back to a number.
                intent.putExtra("endereco", Integer.toString(enderecoPainel));
                setResult(3, intent);
                finish();

            }
        });

        buttonRetornarEndereco_ = (Button) findViewById(R.id.buttonRetornarEndereco);
        buttonRetornarEndereco_.setOnClickListener(new View.OnClickListener() {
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

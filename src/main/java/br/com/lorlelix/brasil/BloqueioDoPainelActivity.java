/*
 * Asks how many days remain before the panel locks and returns that number to the caller with
 * result code 1 under "diasParaBloqueio". The return button finishes without setting a result.
 */
package br.com.lorlelix.brasil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class BloqueioDoPainelActivity extends AppCompatActivity {
    private Button buttonRetornar_, buttonAtivarBloqueio_;
    private EditText editTextDiasParaBloqueio_;
    Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bloqueio_do_painel);

        buttonRetornar_ = (Button) findViewById(R.id.buttonRetornar);
        buttonRetornar_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        editTextDiasParaBloqueio_ = (EditText) findViewById(R.id.editTextDiasParaBloqueio);

        buttonAtivarBloqueio_ = (Button) findViewById(R.id.buttonAtivarBloqueio);
        buttonAtivarBloqueio_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nrDial = editTextDiasParaBloqueio_.getText().toString();
                // Fallback of 60 days for empty or non-numeric text, and a toast shows the text
                // and the exception; values such as 0 or negative numbers pass through unchanged.
                int num = 60;
                try{
                    num = Integer.parseInt(nrDial);
                }catch(NumberFormatException e){
                    num = 60;
                    Toast.makeText(getApplicationContext(), nrDial + " is not a number!   " + e.toString(), Toast.LENGTH_SHORT).show();
                }
                // Stored as an int extra, so the caller has to read it back as an int.
                intent.putExtra("diasParaBloqueio",num);
                setResult(1, intent);
                finish();
            }
        });

    }
}

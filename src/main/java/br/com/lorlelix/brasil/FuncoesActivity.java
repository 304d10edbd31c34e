/*
 * Menu screen in which each wired button closes the screen and reports the choice through its
 * result code: 1 with "frasesGravadas" set to 1 for the stored phrases request, and 2 with
 * "SincronizarRelogio" set to 1 for clock synchronisation. The caller tells the two actions apart
 * by result code, and the extra only marks that the action was chosen.
 */
package br.com.lorlelix.brasil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class FuncoesActivity extends AppCompatActivity {
    Button buttonApagarFrases_, buttonManutencao_, buttonPainelCipa_, buttonSolicitarEndereço_, buttonSincronizarRelogio_, buttonAlterarLuminosidade_;
    Button buttonPainelReset_, buttonFrasesGravadas_, buttonOrientacao_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funcoes);

        buttonFrasesGravadas_ = (Button) findViewById(R.id.buttonFrasesGravadasNoPainel);
        buttonFrasesGravadas_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("frasesGravadas", 1);
                setResult(1, intent);
                finish();
            }
        });
        buttonSincronizarRelogio_ = (Button) findViewById(R.id.buttonSincronizarRelogio);
        buttonSincronizarRelogio_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("SincronizarRelogio", 1);
                setResult(2, intent);
                finish();
            }
        });

    }
}

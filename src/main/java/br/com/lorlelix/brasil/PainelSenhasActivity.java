/*
 * Only inflates the password panel layout; no view is looked up and no listener is attached here,
 * so leaving the screen returns RESULT_CANCELED.
 */
package br.com.lorlelix.brasil;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

public class PainelSenhasActivity extends AppCompatActivity {

    private Button buttonRetornar_;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painel_senhas);

    }
}

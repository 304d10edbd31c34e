/*
 * Repeats TotemActivity's behavior on the same activity_totem layout: six trimmed price texts go
 * back as "preco1" to "preco6" under result code 10. Because the keys, the result code and the
 * layout all match, the caller cannot tell from the returned data which of the two screens
 * produced it.
 */
package br.com.lorlelix.brasil;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class tstClockActivity extends AppCompatActivity {

    private EditText editTextPreco1_;
    private EditText editTextPreco2_;
    private EditText editTextPreco3_;
    private EditText editTextPreco4_;
    private EditText editTextPreco5_;
    private EditText editTextPreco6_;

    private Button   buttonEnviaPrecos_;

    private Boolean boolPrecoOK = false;

    private String strPreco = "";
    private String strEndPainel = "1";
    private Boolean tst = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_totem);
        // Keeps the soft keyboard from opening on its own when the window gains focus, even if a
        // price field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        buttonEnviaPrecos_ = (Button) findViewById(R.id.buttonEnviarPrecos);

        editTextPreco1_ = (EditText) findViewById(R.id.editTextPrecoPainel1);

        editTextPreco2_ = (EditText) findViewById(R.id.editTextPrecoPainel2);

        editTextPreco3_ = (EditText) findViewById(R.id.editTextPrecoPainel3);

        editTextPreco4_ = (EditText) findViewById(R.id.editTextPrecoPainel4);

        editTextPreco5_ = (EditText) findViewById(R.id.editTextPrecoPainel5);

        editTextPreco6_ = (EditText) findViewById(R.id.editTextPrecoPainel6);



        buttonEnviaPrecos_.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Each value is trimmed and passed on unchecked, so "  12,50 " becomes
                        // "12,50" and an empty field becomes "".
                        String strPreco1 = editTextPreco1_.getText().toString().trim();
                        String strPreco2 = editTextPreco2_.getText().toString().trim();
                        String strPreco3 = editTextPreco3_.getText().toString().trim();
                        String strPreco4 = editTextPreco4_.getText().toString().trim();
                        String strPreco5 = editTextPreco5_.getText().toString().trim();
                        String strPreco6 = editTextPreco6_.getText().toString().trim();

                        // Envia os preços de volta pra "MainActivity"

                        Intent intent = new Intent();

                        intent.putExtra("preco1", strPreco1);
                        intent.putExtra("preco2", strPreco2);
                        intent.putExtra("preco3", strPreco3);
                        intent.putExtra("preco4", strPreco4);
                        intent.putExtra("preco5", strPreco5);
                        intent.putExtra("preco6", strPreco6);

                        // Uses code 10, the same as TotemActivity, and finishes at once so all six
                        // strings arrive in one intent.
                        setResult(10, intent);

                        tstClockActivity.this.finish();
                    }
                }
        );

    }

    /**
     * Shows the price in a toast and sets a result with "preco" and "enderecoDoPainel" under code
     * 10 without finishing. The result only reaches the caller when the screen closes, and a later
     * setResult call, such as the send button's, replaces it.
     */
    private void testaBotao(int intBotao, String srtPreco) {  // Funcão que testa os botões

        Toast.makeText(this, "Preço: " + srtPreco, Toast.LENGTH_LONG).show();

        // Envia o preço de volta pra "MainActivity"

        Intent intent = new Intent();
        intent.putExtra("preco", srtPreco);
        intent.putExtra("enderecoDoPainel", intBotao);

        setResult(10, intent);
    }
}

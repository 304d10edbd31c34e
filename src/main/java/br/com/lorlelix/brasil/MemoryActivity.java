/*
 * Lets the user pick a memory bank number and returns it to the calling activity, showing
 * MainActivity.memoriaDaFrase as the current bank. The two send buttons parse their own edit field
 * the same way but answer with different result codes and extra keys: code 4 with "memoria" and
 * code 5 with "memoriaPainel", each value sent as a decimal String. The return button finishes
 * without a result.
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

public class MemoryActivity extends AppCompatActivity {

    /**
     * Copied from MainActivity once in onCreate and only displayed; later changes there are not
     * reflected on this screen.
     */
    private byte memoriaAtual;

    private TextView textViewMemoriaAtual_;

    private Button buttonEnviarBancoDeMemoria_;
    private Button buttonModificarBancoDeMemoriaDoPainel_;
    private Button buttonRetornarMemoria_;

    private EditText editTexBancoDeMemoria_;
    private EditText editTextBancoDeMemoriaDoPainel_;

    /**
     * Shared by both send handlers, each of which overwrites it before use.
     */
    private int bancoDeMemoria = 0;

    private MediaPlayer beep;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_memory );

        beep = MediaPlayer.create( this, R.raw.b3 );

        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );

        editTexBancoDeMemoria_ = ( EditText ) findViewById( R.id.editTextBancoDeMemoria );

        editTextBancoDeMemoriaDoPainel_ = ( EditText ) findViewById( R.id.editTextBancoDeMemoriaDoPainel );

        buttonEnviarBancoDeMemoria_ = ( Button ) findViewById( R.id.buttonEnviarBancoDeMemoria );
        buttonModificarBancoDeMemoriaDoPainel_ = ( Button ) findViewById( R.id.buttonModificarBancoDeMemoriaDoPainel );

        textViewMemoriaAtual_ = ( TextView ) findViewById( R.id.textViewMemoriaAtual );
        memoriaAtual = MainActivity.memoriaDaFrase;
        textViewMemoriaAtual_.setText( String.valueOf( memoriaAtual ) );

        buttonEnviarBancoDeMemoria_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                beep.start();

                Intent intent = new Intent();
                // Unparseable text keeps the default 1, while parsed values outside 0..99 become
                // 0. For example, "abc" gives 1, "150" gives 0, "-3" gives 0 and "7" gives 7.
                int num = 1;
                String text = editTexBancoDeMemoria_.getText().toString();
                try {
                    num = Integer.parseInt( text );
                    Log.i( "", num + " is a number" );
                }
                catch ( NumberFormatException e ) {
                    Log.i( "", text + " is not a number" );
                }
                //Valida o valor
                if ( num > 99 || num < 0 ) {
                    num = 0;
                }
                bancoDeMemoria = num;
                intent.putExtra( "memoria", Integer.toString( bancoDeMemoria ) );
                // Code 4 identifies the value from the first field; the second button uses code 5
                // so the caller can tell the two apart.
                setResult( 4, intent );
                finish();
            }
        } );

        buttonModificarBancoDeMemoriaDoPainel_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                beep.start();

                Intent intent = new Intent();
                // Same parsing and clamping as the first button, so the fallbacks are identical.
                int num = 1;
                String text = editTextBancoDeMemoriaDoPainel_.getText().toString();
                try {
                    num = Integer.parseInt( text );
                    Log.i( "", num + " is a number" );
                }
                catch ( NumberFormatException e ) {
                    Log.i( "", text + " is not a number" );
                }
                //Valida o valor
                if ( num > 99 || num < 0 ) {
                    num = 0;
                }
                bancoDeMemoria = num;
                intent.putExtra( "memoriaPainel", Integer.toString( bancoDeMemoria ) );
                setResult( 5, intent );
                finish();
            }
        } );

        buttonRetornarMemoria_ = ( Button ) findViewById( R.id.buttonRetornarMemoria );
        buttonRetornarMemoria_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                beep.start();

                // No setResult call, so the caller receives the default canceled result.
                finish();
            }
        } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the single player shared by all three buttons.
        beep.release();
    }
}

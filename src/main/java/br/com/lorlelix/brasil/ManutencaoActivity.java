/*
 * Collects maintenance settings for a display panel and returns them to the calling activity in
 * one of two result shapes. Result code 1 carries the new address, temperature offset, LED column
 * count, the safety and scroll flags, panel type and slave flag, all read from the widgets when
 * the send button is pressed. Result code 2 carries only a boolean saying whether panels should be
 * synchronised. Checkbox listeners keep tempSegurancaAtivada and rolagemFraseAtivado current and
 * beep when a feature is turned off, while the panel-type radio buttons only hide the keyboard and
 * beep. Cancelling maintenance finishes without a result.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class ManutencaoActivity extends AppCompatActivity {

    private EditText editTextNovoEnderecoPainel_;
    private EditText editTextOffsetTemperatura_;
    private EditText editTextColunasLeds_;

    private Button buttonEnviarSincronismo_;
    private Button buttonCancelarSincronimso_;
    private Button buttonCancelarManutencao_;
    private Button buttonEnviarManutencao_;

    private CheckBox checkBoxMudarEnderecoPainel_;
    private CheckBox checkBoxDesativarTempSeguranca_;
    private CheckBox checkBoxDesativarRolagemFrase_;

    private RadioButton radioButtonPainelSimples_;
    private RadioButton radioButtonPainelEspelhado_;
    private RadioButton radioButtonPainelDuplo_;
    private RadioButton radioButtonPainelMaster_;
    private RadioButton radioButtonPainelSlave_;

    private TextView textViewAlertaTempSeguranca_;

    /**
     * Both flags start true and are flipped only by their checkbox click listeners, so they
     * reflect the boxes as last clicked.
     */
    private boolean tempSegurancaAtivada = true;
    private boolean rolagemFraseAtivado = true;
    private boolean boolPainelSlave = false;
    /**
     * Recomputed on every send: 0 for a simple panel, 1 for mirrored, 2 for double.
     */
    private byte tipoDoPainel;

    private MediaPlayer beep2;
    private MediaPlayer beep3;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_manutencao );

        // The current panel address comes from MainActivity and becomes the starting text, so a
        // send that leaves the field untouched sends the same number.
        int endPainel = MainActivity.enderecoDoPainel;

        beep2 = MediaPlayer.create( this, R.raw.b2 );
        beep3 = MediaPlayer.create( this, R.raw.b3 );

        // Keeps the on-screen keyboard from opening on entry even though the screen has edit
        // fields.
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );

        editTextNovoEnderecoPainel_ = ( EditText ) findViewById( R.id.editTextNovoEnderecoPainel );
        // The address field is read-only until the change-address box is checked, but its text is
        // parsed and sent on every send; gravarNovoEnd records whether the box was checked.
        editTextNovoEnderecoPainel_.setEnabled( false );
        editTextNovoEnderecoPainel_.setText( String.valueOf( endPainel ) );

        editTextOffsetTemperatura_ = ( EditText ) findViewById( R.id.editTextOffsetTemperatura );
        editTextColunasLeds_ = ( EditText ) findViewById( R.id.editTextColunasLeds );

        checkBoxMudarEnderecoPainel_ = ( CheckBox ) findViewById( R.id.checkboxMudarEnderecoPainel );
        checkBoxMudarEnderecoPainel_.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
                if ( isChecked ) {
                    editTextNovoEnderecoPainel_.setEnabled( true );
                }
                else {
                    editTextNovoEnderecoPainel_.setEnabled( false );
                }
            }
        } );

        radioButtonPainelSimples_ = ( RadioButton ) findViewById( R.id.radioButtonPainelSimples );
        // Each panel-type button only hides the keyboard and plays beep3. The chosen type is read
        // from isChecked at send time rather than stored here.
        radioButtonPainelSimples_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                //Oculta Teclado
                MainActivity.hideKeyboard( ManutencaoActivity.this );

                beep3.start();
            }
        } );
        radioButtonPainelEspelhado_ = ( RadioButton ) findViewById( R.id.radioButtonPainelEspelhado );
        radioButtonPainelEspelhado_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                //Oculta Teclado
                MainActivity.hideKeyboard( ManutencaoActivity.this );

                beep3.start();
            }
        } );
        radioButtonPainelDuplo_ = ( RadioButton ) findViewById( R.id.radioButtonPainelDuplo );
        radioButtonPainelDuplo_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                //Oculta Teclado
                MainActivity.hideKeyboard( ManutencaoActivity.this );

                beep3.start();
            }
        } );
        radioButtonPainelMaster_ = ( RadioButton ) findViewById( R.id.radioButtonPainelMaster );
        // Master is never read when sending; only the slave button sets painelSlave, so master is
        // simply the false case.
        radioButtonPainelMaster_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                //Oculta Teclado
                MainActivity.hideKeyboard( ManutencaoActivity.this );

                beep3.start();
            }
        } );
        radioButtonPainelSlave_ = ( RadioButton ) findViewById( R.id.radioButtonPainelSlave );
        radioButtonPainelSlave_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                //Oculta Teclado
                MainActivity.hideKeyboard( ManutencaoActivity.this );

                beep3.start();
            }
        } );

        textViewAlertaTempSeguranca_ = ( TextView ) findViewById( R.id.textViewDesativarTempSeg );
        textViewAlertaTempSeguranca_.setVisibility( View.GONE );

        checkBoxDesativarTempSeguranca_ = ( CheckBox ) findViewById( R.id.checkBoxDesativarTempSeguranca );
        // A click listener is used rather than a checked-change one, so only user taps update the
        // flag. Note the inversion: a checked box means temperature safety is off.
        checkBoxDesativarTempSeguranca_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                //Oculta Teclado
                MainActivity.hideKeyboard( ManutencaoActivity.this );

                if ( checkBoxDesativarTempSeguranca_.isChecked() == true ) {
                    tempSegurancaAtivada = false;
                    // The alert is visible only while temperature safety is disabled, and beep2
                    // sounds when a protection is turned off, not when it is turned back on.
                    textViewAlertaTempSeguranca_.setVisibility( View.VISIBLE );
                    beep2.start();
                }
                else {
                    tempSegurancaAtivada = true;
                    textViewAlertaTempSeguranca_.setVisibility( View.GONE );
                }
            }
        } );
        checkBoxDesativarRolagemFrase_ = ( CheckBox ) findViewById( R.id.checkBoxDesativarRolagemFrase );
        checkBoxDesativarRolagemFrase_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                //Oculta Teclado
                MainActivity.hideKeyboard( ManutencaoActivity.this );

                // Same inverted rule as the safety box: checked means scrolling is disabled, and
                // only disabling beeps.
                if ( checkBoxDesativarRolagemFrase_.isChecked() == true ) {
                    rolagemFraseAtivado = false;
                    beep2.start();
                }
                else {
                    rolagemFraseAtivado = true;
                }
            }
        } );

        buttonCancelarManutencao_ = ( Button ) findViewById( R.id.buttonCancelarEnvioManutencao );
        buttonCancelarManutencao_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Toast.makeText( getApplicationContext(), "Manutenção Cancelada!", Toast.LENGTH_LONG ).show();
                // No setResult call, so the caller receives the default canceled result.
                finish();
            }
        } );

        buttonCancelarSincronimso_ = ( Button ) findViewById( R.id.buttonCancelarSincronimso );
        buttonCancelarSincronimso_.setOnClickListener( new View.OnClickListener() {
            // The Intent is created once with the listener and refilled on each click. Because
            // finish follows right away, one click normally yields one result.
            Intent intent = new Intent();

            @Override
            public void onClick( View v ) {
                intent.putExtra( "SincronizarPaineis", false );
                // Result code 2 separates the synchronisation answer from the maintenance data
                // sent with code 1; false here means do not synchronise.
                setResult( 2, intent );
                finish();
            }
        } );

        buttonEnviarSincronismo_ = ( Button ) findViewById( R.id.buttonEnviarSincronismo );
        buttonEnviarSincronismo_.setOnClickListener( new View.OnClickListener() {
            Intent intent = new Intent();

            @Override
            public void onClick( View v ) {
                intent.putExtra( "SincronizarPaineis", true );
                setResult( 2, intent );
                finish();
            }
        } );

        buttonEnviarManutencao_ = ( Button ) findViewById( R.id.buttonEnviarManutencao );
        buttonEnviarManutencao_.setOnClickListener( new View.OnClickListener() {
            Intent intent = new Intent();

            @Override
            public void onClick( View v ) {
                // Starts at 1 so that unparseable text falls back to 1 after the toast. The range
                // check then forces anything outside 1..99 to 1 as well, e.g. "150" becomes 1 and
                // "42" stays 42.
                int num = 1;
                String text = editTextNovoEnderecoPainel_.getText().toString();
                try {
                    num = Integer.parseInt( text );
                    Log.i( "", num + " is a number" );
                }
                catch ( NumberFormatException e ) {
                    Log.i( "", text + " is not a number" );
                    Toast.makeText( getApplicationContext(), text + " is not a number!   " + e.toString(), Toast.LENGTH_SHORT ).show();
                }
                //Valida o valor
                if ( num > 99 || num < 1 ) {
                    num = 1;
                }

                // After the clamp the value lies within 1..99, so the byte cast keeps it exactly.
                byte novoEndPainel = ( byte ) num;

                // Blank or non-numeric text leaves the offset at 0 and shows a toast; any parsed
                // value, negatives included, is sent without a range check.
                double offSetTemp = 0;
                String txt = editTextOffsetTemperatura_.getText().toString();
                try {
                    offSetTemp = Double.parseDouble( txt );
                }
                catch ( NumberFormatException e ) {
                    Toast.makeText( getApplicationContext(), txt + " is not a number!   " + e.toString(), Toast.LENGTH_SHORT ).show();
                }

                // The default of 48 columns is kept when the text does not parse; a parsed number
                // is sent as is.
                int colunas = 48;
                String txt2 = editTextColunasLeds_.getText().toString();
                try {
                    colunas = Integer.parseInt( txt2 );
                }
                catch ( NumberFormatException e ) {
                    Toast.makeText( getApplicationContext(), txt2 + " is not a number!   " + e.toString(), Toast.LENGTH_SHORT ).show();
                }

                // The checks run in order, so if both mirrored and double were checked the later
                // value, 2, would win. With neither checked the type stays 0.
                tipoDoPainel = 0;
                if ( radioButtonPainelEspelhado_.isChecked() == true ) {
                    tipoDoPainel = 1;
                }
                if ( radioButtonPainelDuplo_.isChecked() == true ) {
                    tipoDoPainel = 2;
                }

                // Reset before the check, so the value always comes from the current radio state.
                boolPainelSlave = false;
                if ( radioButtonPainelSlave_.isChecked() == true ) {
                    boolPainelSlave = true;
                }

                boolean boolGravarNovoEnd = false;
                if ( checkBoxMudarEnderecoPainel_.isChecked() == true ) {
                    boolGravarNovoEnd = true;
                }

                // Extras are written with their Java types (byte, double, int, boolean, boolean,
                // byte, boolean, boolean), so the receiver must read each one with the matching
                // getter.
                intent.putExtra( "novoEndPainel", novoEndPainel );
                intent.putExtra( "offSetTemp", offSetTemp );
                intent.putExtra( "colunasLeds", colunas );
                intent.putExtra( "tempSegurancaAtivada", tempSegurancaAtivada );
                intent.putExtra( "rolagemFraseAtivada", rolagemFraseAtivado );
                intent.putExtra( "tipoDoPainel", tipoDoPainel );
                intent.putExtra( "painelSlave", boolPainelSlave );
                intent.putExtra( "gravarNovoEnd", boolGravarNovoEnd );
                // setResult comes before finish, so the caller's result handler gets code 1 with
                // these extras.
                setResult( 1, intent );
                finish();
            }
        } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are released here and must not be started after onDestroy.
        beep2.release();
        beep3.release();
    }
}

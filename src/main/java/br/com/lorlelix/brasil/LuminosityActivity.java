/*
 * Lets the user choose between manual and automatic luminosity and returns that choice to the
 * activity that started it. Two checked-change listeners keep luminosidadeManual and
 * offSetPositivo in step with the radio buttons. They also swap which seek bar and which offset
 * controls are enabled. The seek bar listeners copy progress into the two percentage fields and
 * their labels. The send button packs those fields into an Intent with result code 1, while the
 * return button finishes without setting a result.
 */
package br.com.lorlelix.brasil;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

public class LuminosityActivity extends AppCompatActivity {

    private Button buttonEnviarLuminosidade_;
    private Button buttonRetornarLuminosidade_;

    private TextView textViewSinalOffSet_;
    private TextView textViewOffSet_;
    private RadioButton radioButtonOffSetPositivo_;
    private RadioButton radioButtonOffSetNegativo_;

    private SeekBar seekBarLuminosidadeManual_;
    private TextView textViewPorcentagemLuminosidadeManual_;
    private SeekBar seekBarLuminosidadeAutomatica_;
    private TextView textViewPorcentagemLuminosidadeAutomatica_;

    private RadioButton radioButtonBoxLuminosidadeManual_;

    /**
     * Starts false to match the widget state set in onCreate, where the manual seek bar is
     * disabled and the automatic one is enabled.
     */
    private Boolean luminosidadeManual = false;

    /**
     * Only the negative radio button's listener writes this flag; the positive button has no
     * listener, so the flag changes only when the negative button becomes checked or unchecked.
     */
    private Boolean offSetPositivo = true;

    /**
     * Hold the last progress of each seek bar. Both are sent whatever mode is selected, so the
     * manual default of 50 goes out unchanged if that bar is never moved.
     */
    private int intPorcentagemLuminosidadeManual = 50;
    private int intPorcentagemLuminosidadeAutomatica = 0;

    private MediaPlayer mp;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_luminosity );

        // One player is created per activity, shared by both buttons and released in onDestroy.
        mp = MediaPlayer.create( this, R.raw.button1 );

        textViewSinalOffSet_ = ( TextView ) findViewById( R.id.textViewSinalLuminosidadeAutomatica );
        textViewOffSet_ = ( TextView ) findViewById( R.id.textViewOffSet );
        radioButtonOffSetPositivo_ = ( RadioButton ) findViewById( R.id.RadioButtonOffSetPositivo );

        seekBarLuminosidadeManual_ = ( SeekBar ) findViewById( R.id.seekBarLuminosidadeManual );
        // Automatic mode is the starting mode, so only the automatic bar accepts input until the
        // manual radio button is checked.
        seekBarLuminosidadeManual_.setEnabled( false );
        textViewPorcentagemLuminosidadeManual_ = ( TextView ) findViewById( R.id.textViewPorcentagemLuminosidadeManual );

        seekBarLuminosidadeAutomatica_ = ( SeekBar ) findViewById( R.id.seekBarLuminosidadeAutomatica );
        seekBarLuminosidadeAutomatica_.setEnabled( true );
        textViewPorcentagemLuminosidadeAutomatica_ = ( TextView ) findViewById( R.id.textViewPorcentagemLuminosidadeAutomatica );

        radioButtonOffSetNegativo_ = ( RadioButton ) findViewById( R.id.RadioButtonOffSetNegativo );
        radioButtonOffSetNegativo_.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
                // The sign label and the flag are set together, so the sign the user sees is the
                // one that is sent.
                if ( isChecked ) {
                    textViewSinalOffSet_.setText( "-" );
                    offSetPositivo = false;
                }
                else {
                    textViewSinalOffSet_.setText( "+" );
                    offSetPositivo = true;
                }
            }
        } );

        radioButtonBoxLuminosidadeManual_ = ( RadioButton ) findViewById( R.id.RadioButtonLuminosidadeManual );
        radioButtonBoxLuminosidadeManual_.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
                // Checking manual mode disables the automatic bar and every offset control, since
                // the offset belongs to automatic mode; unchecking restores the opposite state and
                // clears the flag.
                if ( isChecked ) {
                    seekBarLuminosidadeManual_.setEnabled( true );
                    seekBarLuminosidadeAutomatica_.setEnabled( false );

                    luminosidadeManual = true;

                    textViewOffSet_.setEnabled( false );
                    radioButtonOffSetNegativo_.setEnabled( false );
                    radioButtonOffSetPositivo_.setEnabled( false );
                }
                else {
                    seekBarLuminosidadeManual_.setEnabled( false );
                    seekBarLuminosidadeAutomatica_.setEnabled( true );

                    luminosidadeManual = false;

                    textViewOffSet_.setEnabled( true );
                    radioButtonOffSetNegativo_.setEnabled( true );
                    radioButtonOffSetPositivo_.setEnabled( true );
                }
            }
        } );

        seekBarLuminosidadeManual_.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) {
                // Progress is stored as it arrives, whether from the user or from code, and shown
                // as a plain number.
                intPorcentagemLuminosidadeManual = progress;
                textViewPorcentagemLuminosidadeManual_.setText( Integer.toString( progress ) );
            }

            public void onStartTrackingTouch( SeekBar seekBar ) {
            }

            public void onStopTrackingTouch( SeekBar seekBar ) {
            }
        } );

        seekBarLuminosidadeAutomatica_.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) {
                intPorcentagemLuminosidadeAutomatica = progress;
                textViewPorcentagemLuminosidadeAutomatica_.setText( Integer.toString( progress ) );
            }

            public void onStartTrackingTouch( SeekBar seekBar ) {
            }

            public void onStopTrackingTouch( SeekBar seekBar ) {
            }
        } );

        buttonEnviarLuminosidade_ = ( Button ) findViewById( R.id.buttonEnviarLuminosidade );
        // Sending is allowed only if MainActivity.conexao was true when this screen was created;
        // the flag is not checked again later.
        buttonEnviarLuminosidade_.setEnabled( false );
        if ( MainActivity.conexao ) {
            buttonEnviarLuminosidade_.setEnabled( true );
        }
        buttonEnviarLuminosidade_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                mp.start();

                Intent intent = new Intent();
                // The manual percentage travels as a String while the mode and sign travel as
                // booleans, so a receiver must read each extra with the matching getter.
                intent.putExtra( "luminosidadeManual", luminosidadeManual );
                intent.putExtra( "porcetagemLuminosidade", Integer.toString( intPorcentagemLuminosidadeManual ) );
                // The cast to byte keeps only the low 8 bits, so progress values from 0 to 127
                // pass through unchanged, e.g. 30 is sent as the byte 30.
                intent.putExtra( "offSetLuminosidadeAutomatica", ( byte ) intPorcentagemLuminosidadeAutomatica );
                intent.putExtra( "offSetPositivo", offSetPositivo );
                // Result code 1 marks a luminosity change; setResult must run before finish for
                // the caller to receive these extras.
                setResult( 1, intent );
                finish();
            }
        } );

        buttonRetornarLuminosidade_ = ( Button ) findViewById( R.id.buttonRetornarLuminosidade );
        buttonRetornarLuminosidade_.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                mp.start();

                // No setResult call here, so the caller receives the default canceled result.
                finish();
            }
        } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native player; mp must not be started after this point.
        mp.release();
    }
}

/*
 * Collects two clock times, the ligar and desligar times, plus an on/off flag for the timer, and
 * returns them with result code 40. Two 24-hour time pickers start hidden at 07:00 and 22:00.
 * Tapping a label toggles its picker and hides the other one, with the open or closed state
 * tracked in textLigar and textDesligar. Each picker's change listener copies its hour and
 * zero-padded minute into two text views. The disable radio button hides both pickers and locks
 * the labels, and the send button reads the pickers and the enable radio button into the result
 * intent.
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
import android.widget.TextView;
import android.widget.TimePicker;

public class TimerActivity extends AppCompatActivity {

    private RadioButton radioButtonAtivarTimer_;

    private RadioButton radioButtonDesativarTimer_;

    private TextView textViewHoraLigarTimer_;

    private TextView textViewMinutoLigarTimer_;

    private TextView textViewHoraDesligarTimer_;

    private TextView textViewMinutoDesligarTimer_;

    private TextView textViewLigarPainel_;

    private TextView textViewDesligarPainel_;

    private Button buttonEnviarTimer_;

    private Button buttonRetornarTimer_;

    private TimePicker timePickerLigarPainel_;

    private TimePicker timePickerDesligarPainel_;

    /**
     * True while the ligar picker is hidden, so the next tap on its label shows it; both label
     * listeners and the disable radio button reset it.
     */
    private boolean textLigar= true;

    /**
     * Works the same way as textLigar, for the desligar picker.
     */
    private boolean textDesligar= true;

    private MediaPlayer beep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);

        beep = MediaPlayer.create(this, R.raw.b3);

        textViewHoraLigarTimer_ = (TextView) findViewById(R.id.horaLigarTimer);
        textViewMinutoLigarTimer_ = (TextView) findViewById(R.id.minutoLigarTimer);
        textViewHoraDesligarTimer_ = (TextView) findViewById(R.id.horaDesligarTimer);
        textViewMinutoDesligarTimer_ = (TextView) findViewById(R.id.minutoDesligarTimer);
        textViewLigarPainel_ = (TextView) findViewById(R.id.textViewLigarPainel);
        textViewDesligarPainel_ = (TextView) findViewById(R.id.textViewDesligarPainel);
        buttonEnviarTimer_ = (Button) findViewById(R.id.buttonEnviarTimer);
        radioButtonAtivarTimer_ = (RadioButton) findViewById(R.id.RadioButtonAtivarTimer);

        timePickerLigarPainel_ = (TimePicker) findViewById(R.id.timePickerLigarPainel);
        timePickerLigarPainel_.setVisibility(View.GONE);
        timePickerLigarPainel_.is24HourView();
        timePickerLigarPainel_.setIs24HourView(true);
        // These defaults are set before the change listeners are attached, so they do not reach
        // the hour and minute text views; those views are first written when the user moves a
        // picker.
        timePickerLigarPainel_.setCurrentHour(7);
        timePickerLigarPainel_.setCurrentMinute(0);

        timePickerDesligarPainel_ = (TimePicker) findViewById(R.id.timePickerDesligarPainel);
        timePickerDesligarPainel_.setVisibility(View.GONE);
        timePickerDesligarPainel_.is24HourView();
        timePickerDesligarPainel_.setIs24HourView(true);
        timePickerDesligarPainel_.setCurrentHour(22);
        timePickerDesligarPainel_.setCurrentMinute(0);

        timePickerLigarPainel_.setOnTimeChangedListener(
                new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker timePicker, int hora, int min) {
                        textViewHoraLigarTimer_.setText(Integer.toString(hora));
                        String min_ = Integer.toString(min);
                        // Pads single-digit minutes: 5 gives '0' + "5" = "05", while 30 stays
                        // "30". The hour is not padded, so 7:05 shows as "7" and "05".
                        if (min < 10) {
                            min_ = '0' + min_;
                        }
                        textViewMinutoLigarTimer_.setText(min_);
                    }
                }
        );

        timePickerDesligarPainel_.setOnTimeChangedListener(
                new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker timePicker, int hora, int min) {
                        textViewHoraDesligarTimer_.setText(Integer.toString(hora));
                        String min_ = Integer.toString(min);
                        if (min < 10) {
                            min_ = '0' + min_;
                        }
                        textViewMinutoDesligarTimer_.setText(min_);
                    }
                }
        );

        textViewLigarPainel_.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        beep.start();
                        // Hiding the other picker and resetting its flag keeps at most one picker
                        // open, and lets the other label reopen its picker on the first tap.
                        timePickerDesligarPainel_.setVisibility(View.GONE);
                        textDesligar = true;
                        // The first tap shows the picker and clears the flag; the second tap hides
                        // it and sets the flag back.
                        if (textLigar) {
                            textLigar = false;
                            timePickerLigarPainel_.setVisibility(View.VISIBLE);
                        } else {
                            textLigar = true;
                            timePickerLigarPainel_.setVisibility(View.GONE);
                        }
                    }
                }
        );

        textViewDesligarPainel_.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        beep.start();
                        timePickerLigarPainel_.setVisibility(View.GONE);
                        textLigar = true;
                        if (textDesligar) {
                            textDesligar = false;
                            timePickerDesligarPainel_.setVisibility(View.VISIBLE);
                        } else {
                            textDesligar = true;
                            timePickerDesligarPainel_.setVisibility(View.GONE);
                        }
                    }
                }
        );


        radioButtonDesativarTimer_ = (RadioButton) findViewById(R.id.RadioButtonDesativarTimer);
        radioButtonDesativarTimer_.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        beep.start();
                        if (isChecked)
                        {
                            timePickerDesligarPainel_.setVisibility(View.GONE);
                            timePickerLigarPainel_.setVisibility(View.GONE);
                            textLigar = true;
                            textDesligar = true;
                            textViewLigarPainel_.setEnabled(false);
                            textViewDesligarPainel_.setEnabled(false);
                        }
                        else
                        {
                            // Unchecking enables the pickers and labels again but does not show
                            // the pickers; the user taps a label to open one.
                            timePickerLigarPainel_.setEnabled(true);
                            timePickerDesligarPainel_.setEnabled(true);
                            textViewLigarPainel_.setEnabled(true);
                            textViewDesligarPainel_.setEnabled(true);
                        }
                    }
                }
        );

        buttonEnviarTimer_.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        beep.start();
                        Intent intent = new Intent();
                        Boolean ativarTimer = false;
                        if (radioButtonAtivarTimer_.isChecked())
                        {
                            ativarTimer = true;
                        }

                        // Times are read whether or not the timer is active and whether or not the
                        // pickers were ever opened, so untouched pickers send 7:00 and 22:00.
                        Integer horaLigarPainel = timePickerLigarPainel_.getCurrentHour();
                        Integer minutoLigarPainel = timePickerLigarPainel_.getCurrentMinute();

                        Integer horaDesligarPainel = timePickerDesligarPainel_.getCurrentHour();
                        Integer minutoDesligarPainel = timePickerDesligarPainel_.getCurrentMinute();

                        intent.putExtra("ativarTimer", ativarTimer);
                        intent.putExtra("horaLigarPainel", horaLigarPainel);
                        intent.putExtra("minutoLigarPainel", minutoLigarPainel);
                        intent.putExtra("horaDesligarPainel", horaDesligarPainel);
                        intent.putExtra("minutoDesligarPainel", minutoDesligarPainel);

                        // Result code 40 marks this screen's result; the return button finishes
                        // without one, giving RESULT_CANCELED.
                        setResult(40, intent);

                        TimerActivity.this.finish();
                    }
                }
        );

        buttonRetornarTimer_ = (Button) findViewById(R.id.buttonRetornarTimer);

        buttonRetornarTimer_.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        beep.start();

                        TimerActivity.this.finish();
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        beep.release();
    }
}

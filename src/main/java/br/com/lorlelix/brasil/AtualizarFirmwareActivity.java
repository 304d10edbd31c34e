/*
 * Shows a timed progress animation for a firmware update, then lets the user go back with a
 * result. Pressing update shows the spinner and the blinking wait text, resets the counters and
 * starts a worker thread. That thread only advances the shared progress field and posts UI changes
 * through the main-thread handler, then posts a final state that relabels the cancel button and
 * sets ret. The cancel button returns result code 1 with "atualizarFirmware" true only after that
 * final state; before it, the button finishes with no result set. onDestroy interrupts the worker.
 */
package br.com.lorlelix.brasil;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AtualizarFirmwareActivity extends AppCompatActivity {
    private ProgressBar progressBar_, progressBar2_;
    private TextView textViewProgressBar_, textViewAguarde, textViewAtualizacao;
    /**
     * Progress from 0 to 100, written by the worker thread and read by each posted runnable when
     * it runs, not when it is posted.
     */
    private int mProgressStatus = 0;
    /**
     * cont counts loop passes before progress starts; cont2 counts passes between blinks of the
     * wait text.
     */
    private int cont = 0, cont2 = 0;
    private Handler handler = new Handler();
    /**
     * toggle holds the blink phase of the wait text and is not reset between runs; ret becomes
     * true once a run has finished and decides what the cancel button returns.
     */
    private Boolean toggle = false, ret = false;
    private Button buttonAtualizarFirmware_, buttonCancelarAtualizacao_;
    private Thread threadAtualizacao;
    Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atualizar_firmware);
        progressBar2_ = (ProgressBar) findViewById(R.id.progressBarRedonda);
        progressBar_ = (ProgressBar) findViewById(R.id.progressBarAtualizacao);
        textViewProgressBar_ = (TextView) findViewById(R.id.textViewProgressBar);
        textViewAtualizacao = (TextView) findViewById(R.id.textViewTotalAtualizacao);
        textViewAguarde = (TextView) findViewById(R.id.textViewAguardeAtualizacao);
        progressBar2_.setVisibility(View.GONE);
        buttonCancelarAtualizacao_ = (Button) findViewById(R.id.buttonCencelarAtualizacao);
        buttonCancelarAtualizacao_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ret) {
                    intent.putExtra("atualizarFirmware",true);
                    setResult(1, intent);
                }
                finish();
            }
        });
        buttonAtualizarFirmware_ = (Button) findViewById(R.id.buttonAtualizarFirmware);
        buttonAtualizarFirmware_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar2_.setVisibility(View.VISIBLE);
                textViewAguarde.setVisibility(View.VISIBLE);
                textViewProgressBar_.setVisibility(View.GONE);
                buttonAtualizarFirmware_.setEnabled(false);
                // Counters are reset so each run starts from zero progress with the full 50-pass
                // delay.
                mProgressStatus = 0;
                cont = 0;
                cont2 = 0;
                ret = false;
                runAtualizar();
            }
        });
    }
    private void runAtualizar() {
        threadAtualizacao = new Thread(new Runnable(){
            public void run(){

                // Leaving or rotating the screen interrupts the loop, so it ends with the screen.
                while (mProgressStatus < 100 && !Thread.currentThread().isInterrupted()) {
                    // Timing: progress stays at 0 for the first 50 passes, then rises by one each
                    // pass, so reaching 100 takes 150 passes of at least 150 ms each, about 22.5
                    // seconds.
                    cont++;
                    cont2++;
                    // cont2 counts up to 4 and resets, so the wait text flips visibility every
                    // fourth pass, roughly every 600 ms.
                    if (cont2 > 3) {
                        cont2 = 0;
                        if (toggle == true) {
                            toggle = false;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    textViewAguarde.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            toggle = true;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    textViewAguarde.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    }
                    if (cont > 50) {
                        mProgressStatus++;
                    }
                    // SystemClock.sleep does not throw on interrupt but keeps the interrupt flag
                    // set, so the loop condition sees it on its next check.
                    SystemClock.sleep(150);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar2_.setProgress(mProgressStatus);
                            progressBar_.setProgress(mProgressStatus);
                            textViewAtualizacao.setText(Integer.toString(mProgressStatus));
                        }
                    });
                }
                // Posted once the loop exits, whether progress reached 100 or the thread was
                // interrupted.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        textViewProgressBar_.setVisibility(View.VISIBLE);
                        textViewAguarde.setVisibility(View.GONE);
                        progressBar2_.setVisibility(View.GONE);
                        buttonAtualizarFirmware_.setEnabled(false);
                        buttonCancelarAtualizacao_.setText("Retornar");
                        ret = true;

                    }
                });
            }
        });
        threadAtualizacao.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (threadAtualizacao != null)
            threadAtualizacao.interrupt();
    }
}

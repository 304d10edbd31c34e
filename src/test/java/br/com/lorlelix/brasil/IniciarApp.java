package br.com.lorlelix.brasil;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * The start: does the host's part and no more. Android (Robolectric) turns Bluetooth on with one
 * paired device standing in for a panel, stands in for the phone's media decoder, and launches
 * MainActivity, the launcher activity, as Android would. Then it prints what the main screen shows
 * and saves a screenshot to target/tela-principal.png. Run it with: mvn test -Dtest=IniciarApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice painel = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(painel).setName("Painel LED");
        shadowOf(adapter).setBondedDevices(Collections.singleton(painel));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));

        MainActivity tela = Robolectric.buildActivity(MainActivity.class).setup().get();

        Toolbar toolbar = tela.findViewById(R.id.my_toolbar);
        System.out.println("Título:    " + toolbar.getTitle());
        System.out.println("Subtítulo: " + toolbar.getSubtitle());
        View raiz = tela.getWindow().getDecorView();
        imprimirBotoes(raiz);

        Bitmap imagem = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagem));
        File arquivo = new File("target/tela-principal.png");
        try (FileOutputStream saida = new FileOutputStream(arquivo)) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println("Captura da tela: " + arquivo.getAbsolutePath());
    }

    private static void imprimirBotoes(View view) {
        if (view instanceof Button && view.isShown()) {
            System.out.println("[" + ((Button) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimirBotoes(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

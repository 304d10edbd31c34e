/*
 * Launches the app through BasePainel, prints the toolbar's title and subtitle and the text of
 * every visible button, then renders the whole window into a PNG. The button walk starts at the
 * decor view and recurses, so buttons in the toolbar and in nested layouts are listed in layout
 * order.
 */
package br.com.lorlelix.brasil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part and no more. Android (Robolectric) turns Bluetooth on with one
 * paired device standing in for a panel and stands in for the phone's media decoder (both in
 * BasePainel), then launches MainActivity, the launcher activity, as Android would. It prints what
 * the main screen shows and saves a screenshot to target/tela-principal.png.
 * Run it with: mvn test -Dtest=IniciarApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp extends BasePainel {

    @Test
    public void iniciar() throws Exception {
        MainActivity tela = abrirApp();

        Toolbar toolbar = tela.findViewById(R.id.my_toolbar);
        System.out.println("Título:    " + toolbar.getTitle());
        System.out.println("Subtítulo: " + toolbar.getSubtitle());
        View raiz = tela.getWindow().getDecorView();
        imprimirBotoes(raiz);

        // The decor view must already be laid out, because Bitmap.createBitmap throws if the width
        // or height is zero. Drawing the decor view rather than the content view captures the
        // toolbar too.
        Bitmap imagem = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagem));
        File arquivo = new File("target/tela-principal.png");
        // FileOutputStream does not create the target directory, so it must already exist. PNG is
        // lossless, so the quality 100 has no effect.
        try (FileOutputStream saida = new FileOutputStream(arquivo)) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println("Captura da tela: " + arquivo.getAbsolutePath());
    }

    private static void imprimirBotoes(View view) {
        // isShown also checks every ancestor, so buttons under a hidden group are not printed even
        // though their children are still visited.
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

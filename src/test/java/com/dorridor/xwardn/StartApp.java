/*
 * Builds the home screen once and keeps an image of it: after every laid-out tile has its Picasso
 * picture and the fade has run, it renders the window's decor view into a bitmap of the same size
 * and writes it as PNG.
 */
package com.dorridor.xwardn;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import example.recipes.RecipeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start, not a test: starts the recipe service stand-in, then the app at MainActivity as a device
 * would, lays it out and saves a picture of its window as target/home.png. README: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        RecipeServer.start();
        MainActivity home = Device.home();
        RecyclerView grid = home.findViewById(R.id.rv);
        // getChildCount counts only the tiles laid out on screen, not all eight adapter items.
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView tile = grid.getChildAt(i).findViewById(R.id.person_photo);
            Device.waitFor(() -> tile.getDrawable() != null);
        }
        // Picasso fades each picture in: let the fade finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, so target must already exist there, or
        // the stream throws.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }
}

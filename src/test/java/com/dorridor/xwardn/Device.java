/*
 * Helpers shared by the Robolectric tests. home() resets Picasso's process-wide instance, stores
 * this device's ANDROID_ID and creates Picasso's provider before building MainActivity; started()
 * and next() follow the intent an activity started last into the next screen. Work from other
 * threads, such as Picasso loads and calls to the recipe service, reaches the paused main looper
 * as waitFor advances it. Pictures are compared by the colour of their top-left pixel alone.
 */
package com.dorridor.xwardn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What a device does around the app: its id, Picasso's provider, taps, and waiting for other threads. */
final class Device {
    /** This device's ANDROID_ID; the recipe service's data holds earlier ratings by it. */
    static final String ID = "dev-a";

    private Device() {
    }

    /** Starts the app at its launcher activity, as a device would. */
    static MainActivity home() {
        // statics outlive a test here, not a process on a device: each start gets its own Picasso
        try {
            // Reflection with a null receiver sets a static field, so Picasso's next use builds a
            // new instance.
            Field picasso = Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            picasso.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Must be stored before the activity is built: HomeTest expects MainActivity.androidId to
        // hold this value once setup() returns.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ID);
        // Creating PicassoProvider is how Picasso gets its context; the authority joins the
        // application id to the suffix Picasso's manifest entry uses.
        Robolectric.setupContentProvider(PicassoProvider.class, BuildConfig.APPLICATION_ID + ".com.squareup.picasso");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The intent that the activity started last, after checking that it opens the expected screen. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        // Removes the intent from the shadow's queue, so a second call gives the one started after
        // it; with none started it is null and the next line throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the screen that the activity started last, after checking that it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    static void tap(RecyclerView list, int position) {
        // Only positions already laid out have a holder; for any other the lookup gives null and
        // this throws, which is why PicturesTest binds cards itself.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lets the main thread run what other threads hand it, until done holds. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The sleep gives network and decoding threads time before the looper is run
                // again; fail() above throws, which ends the loop after 20 seconds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // The main looper is paused, so posted work and delayed callbacks run as this advances
            // its clock, 100 ms per round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int colour(Drawable picture) {
        // Picasso's drawable extends BitmapDrawable, so pictures it loaded pass this cast; a match
        // shows only that the corner colours agree.
        return ((BitmapDrawable) picture).getBitmap().getPixel(0, 0);
    }

    static int colour(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }
}

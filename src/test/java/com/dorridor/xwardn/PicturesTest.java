/*
 * Drives the picture screens against the recipe service, which each test restarts from its data
 * file, so a view or rating written by one test is gone in the next. list() taps a home tile and
 * waits for the service's rows, card() binds positions the screen has not laid out, and tapCard()
 * returns the extras ImageDetail would get. The detail test traces the service's counts: opening a
 * picture adds a view, and rating it replaces this device's earlier rating rather than adding one.
 */
package com.dorridor.xwardn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import example.recipes.RecipeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    @Before
    public void startService() throws Exception {
        RecipeServer.start();
    }

    @After
    public void stopService() {
        RecipeServer.stop();
    }

    /** Opens the list behind a home tile and waits until the service's answer is shown. */
    private static RecyclerView list(MainActivity home, int tile, Class<? extends Activity> screen) {
        Device.tap(home.findViewById(R.id.rv), tile);
        RecyclerView list = Device.next(home, screen).findViewById(R.id.recycler_view);
        Device.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** Binds the card at a position the way the list does when it scrolls there. */
    private static View card(RecyclerView list, int position) {
        // A holder bound by hand reaches rows the screen never laid out, which Device.tap cannot.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The extras that tapping the card at this position hands to ImageDetail. */
    private static Intent tapCard(RecyclerView list, int position) {
        Device.tap(list, position);
        return Device.started((Activity) list.getContext(), ImageDetail.class);
    }

    @Test
    public void imagesShowsACardPerPictureAndOpensItsDetail() {
        RecyclerView list = list(Device.home(), 1, Images.class);
        assertEquals(12, list.getAdapter().getItemCount());
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Aram", Device.text(card, R.id.member_name));
        assertTrue(Device.text(card, R.id.main_views).startsWith("12 "));
        assertEquals(4.5f, ((RatingBar) card.findViewById(R.id.rated)).getRating(), 0);
        ImageView picture = card.findViewById(R.id.food_image);
        Device.waitFor(() -> picture.getDrawable() != null);
        // The expected colour is read from the same file the service sends for picture 1.
        int served = BitmapFactory.decodeStream(RecipeServer.class.getResourceAsStream("pictures/1.png")).getPixel(0, 0);
        assertEquals(served, Device.colour(picture.getDrawable()));

        Intent detail = tapCard(list, 0);
        assertEquals("https://recipes.example/pictures/1.png", detail.getStringExtra("imageURL"));
        assertEquals("Aram", detail.getStringExtra("userName"));
        assertEquals("12", detail.getStringExtra("views"));
        assertEquals("4.5", detail.getStringExtra("rates"));
        assertEquals("1", detail.getStringExtra("imageID"));
        // rateNo is how many devices have rated the picture and 4.5 their average: with two
        // ratings and this device's own 4, the other one is 5.
        assertEquals("2", detail.getStringExtra("rateNo"));
    }

    @Test
    public void topTenShowsTheBestRatedFirst() {
        RecyclerView list = list(Device.home(), 4, Top10Food.class);
        List<String> senders = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            senders.add(Device.text(card(list, i), R.id.member_name));
        }
        assertEquals(List.of("Dilan", "Karwan", "Aram", "Hemin", "Hawre", "Bawan", "Shilan", "Nazdar", "Zhino", "Soma"), senders);
    }

    @Test
    public void pictureDetailCountsAViewShowsTheEarlierRatingAndStoresANewOne() {
        MainActivity home = Device.home();
        RecyclerView list = list(home, 1, Images.class);
        ImageDetail detail = Robolectric.buildActivity(ImageDetail.class, tapCard(list, 0)).setup().get();
        View screen = detail.findViewById(android.R.id.content);
        assertTrue(Device.text(screen, R.id.userName).endsWith(" Aram"));
        assertTrue(Device.text(screen, R.id.detailViews).startsWith("12 "));
        String rates = Device.text(screen, R.id.detailRates);
        assertTrue(rates, rates.contains(" 2 ") && rates.endsWith(" 4.5"));

        RatingBar bar = detail.ratingBar;
        // Opening the detail asks the service for this device's earlier rating, 4, and that same
        // request counts a view.
        Device.waitFor(() -> bar.getRating() == 4f);
        // a finger lifted on the second of the five stars gives two
        float x = bar.getPaddingLeft() + 0.3f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" 2.0"));
        // The log entry marks the service's answer to the new rating, so the list reloaded below
        // already reflects it.
        Device.waitFor(() -> ShadowLog.getLogsForTag("Response_postRates").size() == 1);

        Intent next = tapCard(list(home, 1, Images.class), 0);
        // Views went from 12 to 13 by opening the detail, and replacing 4 by 2 gives (5 + 2) / 2 =
        // 3.5 while the count of raters stays 2.
        assertEquals("13", next.getStringExtra("views"));
        assertEquals("3.5", next.getStringExtra("rates"));
        assertEquals("2", next.getStringExtra("rateNo"));
    }

    @Test
    public void listsShowAndADialogIsOfferedWhenTheDeviceIdCannotBeSent() {
        Device.home();
        // as when Android brings these screens back after stopping the process: MainActivity has not run
        MainActivity.androidId = null;
        for (Class<? extends Activity> screen : List.of(Images.class, Top10Food.class)) {
            // Reset so the waits below see only this screen's dialog and toast.
            ShadowDialog.reset();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The dialog about the device id comes up, and the list must still fill behind it.
            Device.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            Device.waitFor(() -> list.getChildCount() > 0);
            ShadowToast.reset();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The positive button pressed just above must lead to a toast.
            Device.waitFor(() -> ShadowToast.getLatestToast() != null);
        }
    }

    @Test
    public void pictureDetailKeepsItsPictureWhenNoServiceAnswers() {
        Intent open = tapCard(list(Device.home(), 1, Images.class), 0);
        // Stopped after the intent is taken, so only the detail's own request finds no server.
        RecipeServer.stop();
        ImageDetail detail = Robolectric.buildActivity(ImageDetail.class, open).setup().get();
        Device.waitFor(() -> !ShadowLog.getLogsForTag("Error.Response").isEmpty());
        // The name comes from the intent's extras, so it still shows when the request fails.
        assertTrue(Device.text(detail.findViewById(android.R.id.content), R.id.userName).endsWith(" Aram"));
    }
}

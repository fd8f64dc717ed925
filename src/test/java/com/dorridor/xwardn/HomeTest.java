/*
 * Starts the app through Device.home() and checks the home grid: the stored device id, eight tiles
 * whose pictures Picasso loads in a set order across two columns, and the screen each tile opens.
 */
package com.dorridor.xwardn;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeReadsTheDeviceIdAndShowsEightPictureTilesInTwoColumns() {
        MainActivity home = Device.home();
        assertEquals(Device.ID, MainActivity.androidId);

        RecyclerView grid = home.findViewById(R.id.rv);
        assertEquals(8, grid.getAdapter().getItemCount());
        // Tile order is not file order: the first tile shows f06, then f01 to f05, then f07 and
        // f08.
        int[] pictures = {R.drawable.f06, R.drawable.f01, R.drawable.f02, R.drawable.f03,
                R.drawable.f04, R.drawable.f05, R.drawable.f07, R.drawable.f08};
        Set<Integer> columns = new HashSet<>();
        for (int i = 0; i < 8; i++) {
            RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(i);
            ImageView picture = tile.itemView.findViewById(R.id.person_photo);
            Device.waitFor(() -> picture.getDrawable() != null);
            assertEquals("tile " + i, Device.colour(pictures[i]), Device.colour(picture.getDrawable()));
            // Tiles in one column share a left edge, so two distinct edges means two columns.
            columns.add(tile.itemView.getLeft());
        }
        assertEquals(2, columns.size());
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity home = Device.home();
        List<Class<? extends Activity>> screens = List.of(Category.class, Images.class, YoutubeVideo.class, Users.class,
                Top10Food.class, SendPic.class, More.class, SocialMedia.class);
        for (int i = 0; i < 8; i++) {
            Device.tap(home.findViewById(R.id.rv), i);
            // started() takes each intent off the queue, so every round checks only what its own
            // tap started.
            Device.started(home, screens.get(i));
        }
    }
}

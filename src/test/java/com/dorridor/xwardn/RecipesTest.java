/*
 * Checks the offline recipe path, which needs no service: Category's ten numbered rows, Food's
 * list read from the database copied out of the app's assets, and FoodDetail's text joined from
 * ingredients and then process. Categories are passed on as strings, so the row at position 3 is
 * labelled and sent as "4". The last test makes the first copy fail by handing the handler the
 * system's assets and checks that a later handler copies again.
 */
package com.dorridor.xwardn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    private static final String DOLMA_INGREDIENTS = "Vine leaves, onions, rice, tomato paste, lemon juice";
    private static final String DOLMA_PROCESS = "Stuff the leaves and onions with the seasoned rice, pack them in a pot and simmer for an hour";

    private static int picture(View row, int id) {
        return Device.colour(((ImageView) row.findViewById(id)).getDrawable());
    }

    @Test
    public void categoryListsTenPictureRowsAndOpensFoodWithTheLabel() {
        Category category = Robolectric.buildActivity(Category.class).setup().get();
        ListView list = category.findViewById(R.id.androidList);
        int[] pictures = {R.drawable.ff01, R.drawable.ff02, R.drawable.ff03, R.drawable.ff04, R.drawable.ff05,
                R.drawable.ff06, R.drawable.ff07, R.drawable.ff08, R.drawable.ff09, R.drawable.ff10};
        assertEquals(10, list.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            // getView with no recycled view inflates a fresh row for each position, laid out or
            // not.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(String.valueOf(i + 1), Device.text(row, R.id.txt));
            assertEquals(Device.colour(pictures[i]), picture(row, R.id.img));
        }
        // null is enough for the clicked view here; the position alone gives the category.
        list.performItemClick(null, 3, 3);
        assertEquals("4", Device.started(category, Food.class).getStringExtra("foodcategory"));
    }

    @Test
    public void foodListsItsCategoryFromTheCopiedDatabaseAndOpensTheDetail() {
        Food food = Robolectric.buildActivity(Food.class,
                new Intent().putExtra("foodcategory", "1")).setup().get();
        // The first Food screen copies db.sqlite out of the assets into the app's database folder.
        assertTrue(food.getDatabasePath("db.sqlite").exists());
        ListView list = food.findViewById(R.id.lstt);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(Device.text(row, R.id.txtf));
            // Position 0 shows a101 and position 1 a102, matching each food's image number.
            assertEquals(Device.colour(i == 0 ? R.drawable.a101 : R.drawable.a102), picture(row, R.id.imgf));
        }
        assertEquals(List.of("Dolma", "Kubba"), names);

        list.performItemClick(null, 0, 0);
        Intent detail = Device.started(food, FoodDetail.class);
        assertEquals("1", detail.getStringExtra("foodid"));
        // foodimage names the picture by number; 101 is the one drawn from a101.
        assertEquals("101", detail.getStringExtra("foodimage"));
        assertEquals("Dolma", detail.getStringExtra("foodname"));
        String details = detail.getStringExtra("fooddetails");
        // Ingredients must come before the process; a missing ingredients part would give -1 and
        // pass the order check, hence the contains.
        assertTrue(details, details.indexOf(DOLMA_INGREDIENTS) < details.indexOf(DOLMA_PROCESS)
                && details.contains(DOLMA_INGREDIENTS));

        // Started without the category extra, Food lists nothing rather than failing.
        Food none = Robolectric.buildActivity(Food.class).setup().get();
        assertEquals(0, ((ListView) none.findViewById(R.id.lstt)).getAdapter().getCount());
    }

    @Test
    public void firstTileLeadsThroughACategoryToAFoodsDetail() {
        MainActivity home = Device.home();
        Device.tap(home.findViewById(R.id.rv), 0);
        Category category = Device.next(home, Category.class);
        ListView categories = category.findViewById(R.id.androidList);
        categories.performItemClick(null, 0, 0);
        Food food = Device.next(category, Food.class);
        ((ListView) food.findViewById(R.id.lstt)).performItemClick(null, 0, 0);
        FoodDetail detail = Device.next(food, FoodDetail.class);

        View screen = detail.findViewById(android.R.id.content);
        assertEquals("Dolma", Device.text(screen, R.id.txxt));
        assertEquals(Device.colour(R.drawable.a101), picture(screen, R.id.imgg));
        String details = Device.text(screen, R.id.tttx);
        assertTrue(details, details.contains(DOLMA_INGREDIENTS) && details.contains(DOLMA_PROCESS));
    }

    @Test
    public void detailAdapterBindsAFoodToARow() {
        Category context = Robolectric.buildActivity(Category.class).setup().get();
        // Built on the handler's own query for category 3, whose first food is Kfta.
        FoodDetail_Adapter adapter = new FoodDetail_Adapter(context, new MyDBHandler(context, null, null, 3).loadHandler("3"));
        View row = adapter.getView(0, null, null);
        assertEquals("Kfta", Device.text(row, R.id.txxt));
        assertEquals(Device.colour(R.drawable.a105), picture(row, R.id.imgg));
        String joined = Device.text(row, R.id.tttx);
        // startsWith pins the ingredients to the front, and a missing method part would give -1
        // and fail the order check.
        assertTrue(joined, joined.indexOf("Minced beef, onion, pepper, tomato")
                < joined.indexOf("Mix the meat with the onion, grill it on skewers and serve with tomato")
                && joined.startsWith("Minced beef"));
    }

    @Test
    public void aFailedFirstCopyStopsTheStartAndIsMadeAgainAtTheNext() {
        Context app = RuntimeEnvironment.getApplication();
        Context unreadableAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                // The system's asset manager holds only framework assets, so db.sqlite cannot be
                // opened from it.
                return Resources.getSystem().getAssets();
            }
        };
        // The failed copy surfaces as an Error thrown from loadHandler.
        assertThrows(Error.class, () -> new MyDBHandler(unreadableAssets, null, null, 3).loadHandler("1"));
        // A second handler on the application context copies again and reads category 1's two
        // foods, so the failure left nothing that blocks the next start.
        assertEquals(2, new MyDBHandler(app, null, null, 3).loadHandler("1").size());
    }
}

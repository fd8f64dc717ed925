/*
 * Starts each of seven screens directly, without home, and checks that the first view in its
 * content is a text view showing the string resource tied to that screen, so a screen wired to
 * another's layout fails here.
 */
package com.dorridor.xwardn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StaticScreensTest {

    @Test
    public void eachStaticScreenShowsItsOwnLayout() {
        // Insertion order keeps the screens checked, and any failure reported, in a fixed order.
        Map<Class<? extends Activity>, Integer> screens = new LinkedHashMap<>();
        screens.put(SendPic.class, R.string.send_pic);
        screens.put(PicDetail.class, R.string.pic_detail);
        screens.put(AboutUs.class, R.string.about_us);
        screens.put(YoutubeVideo.class, R.string.youtube_video);
        screens.put(Users.class, R.string.users);
        screens.put(More.class, R.string.more);
        screens.put(SocialMedia.class, R.string.social_media);
        for (Map.Entry<Class<? extends Activity>, Integer> screen : screens.entrySet()) {
            Activity activity = Robolectric.buildActivity(screen.getKey()).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The cast throws if a layout's first child is not a TextView.
            assertEquals(activity.getString(screen.getValue()), ((TextView) content.getChildAt(0)).getText().toString());
        }
    }
}

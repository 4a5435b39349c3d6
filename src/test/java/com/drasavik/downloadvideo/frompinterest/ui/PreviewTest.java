/*
 * Starts each preview activity with a chosen intent extra. A valid video URI must reach the
 * VideoView, and Up must finish the activity. A missing or blank extra must show the cannot-open
 * toast and finish.
 */
package com.drasavik.downloadvideo.frompinterest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import com.drasavik.downloadvideo.frompinterest.R;
import com.drasavik.downloadvideo.frompinterest.ui.image.PreviewImageActivity;
import com.drasavik.downloadvideo.frompinterest.ui.video.PreviewVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * A null key leaves the intent with no extra at all; setup() runs the activity through create,
     * start and resume before it is returned.
     */
    private static <T extends Activity> T start(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) intent.putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Both failure cases must show the same string resource and leave the activity finishing.
     */
    private static void assertToastAndFinish(Activity a) {
        assertEquals(a.getString(R.string.cannot_open_file_message), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void videoPlaysItsUriAndUpGoesBack() {
        String uri = "content://media/external/video/media/7";
        PreviewVideoActivity a = start(PreviewVideoActivity.class, "video_uri", uri);
        VideoView view = a.findViewById(R.id.videoView);
        assertEquals(uri, shadowOf(view).getVideoURIString());

        // android.R.id.home is the Up item; the activity must report it as handled and finish.
        assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(a.isFinishing());
    }

    @Test
    public void videoWithoutExtraToastsAndFinishes() {
        assertToastAndFinish(start(PreviewVideoActivity.class, null, null));
    }

    @Test
    public void imageWithBlankExtraToastsAndFinishes() {
        // An extra made only of spaces is treated like a missing one.
        assertToastAndFinish(start(PreviewImageActivity.class, "image_uri", "  "));
    }
}

/*
 * Drives MainActivity through its bottom navigation on a fixed phone-sized screen. Each tab
 * selection is followed by running the main looper so the pager settles, and a recursive walk then
 * reads the current page's view tree. Native graphics mode lets the final draw of the decor view
 * fill a real bitmap.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.testing.MediaStoreProvider;

import com.drasavik.downloadvideo.frompinterest.R;
import com.drasavik.downloadvideo.frompinterest.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way its host would (README: "Start the app"): grants storage, registers the
 * media-provider stand-in, launches MainActivity, prints what each tab shows and saves a picture
 * of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp-xxhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreProvider.register();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigation);
        int[] tabs = {R.id.menu_download, R.id.menu_video, R.id.menu_image};
        for (int tab : tabs) {
            navigation.setSelectedItemId(tab);
            // idleFor moves the main looper's clock on by one second and runs what falls due, so
            // delayed work posted by the tab change runs before the page is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("== " + navigation.getMenu().findItem(tab).getTitle() + " tab ==");
            ViewPager pager = activity.findViewById(R.id.viewPager);
            // The adapter item at the pager's current position is the page the tab selected, and
            // its fragment view is the root of the walk.
            print(activity.mViewPagerAdapter.getItem(pager.getCurrentItem()).getView(), "  ");
        }
        navigation.setSelectedItemId(R.id.menu_download);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The qualifiers set a 411 by 800 dp screen at xxhdpi, three pixels per dp, so a
        // full-screen decor view gives a 1233 by 2400 pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target folder does not exist, the
        // stream constructor throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("bottom navigation: " + navigation.getMenu().size() + " items; screen saved to target/screen.png");
    }

    /** Prints the visible texts on the page that is shown. */
    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree, so no text under it is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children print with the same indent, so the output is a flat list rather than a
                // tree.
                print(group.getChildAt(i), indent);
            }
        }
    }
}

/*
 * Drives the main screen's Videos and Images tabs over rows inserted into MediaStoreProvider, with
 * one activity controller per test. Each test grants or withholds read-storage permission, inserts
 * rows with chosen add dates, opens a tab through the bottom navigation and drains the main
 * looper. It then checks list order, titles, dates, the empty-state view and the extras of the
 * preview activity that a tap starts. The image test also writes a real PNG behind a row, so its
 * grid tile has something to decode.
 */
package app.video.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.MediaStoreProvider;

import com.drasavik.downloadvideo.frompinterest.R;
import com.drasavik.downloadvideo.frompinterest.ui.image.PreviewImageActivity;
import com.drasavik.downloadvideo.frompinterest.ui.main.MainActivity;
import com.drasavik.downloadvideo.frompinterest.ui.video.PreviewVideoActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Date;

/** Videos and Images tabs over the media-provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SavedMediaTest {
    /**
     * Built once per test instance, so open() and the later pause and resume act on the same
     * activity.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);

    @Before
    public void setUp() {
        // Registered before each test so that inserts and queries reach a new, empty table.
        MediaStoreProvider.register();
    }

    /**
     * Must run before open() for a tab to list anything; the permission test calls it afterwards
     * to show the reload on resume.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Inserts a row dated in seconds since the epoch and returns its id parsed from the returned
     * URI. The provider drops the extension to form the title, so "new.mp4" shows as "new".
     */
    private static long add(boolean video, String name, long seconds) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, video ? "Movies/PinDown/" : "Pictures/PinDown/");
        v.put(MediaStore.MediaColumns.DATE_ADDED, seconds);
        Uri table = video ? MediaStore.Video.Media.getContentUri("external_primary")
                : MediaStore.Images.Media.getContentUri("external_primary");
        return ContentUris.parseId(
                RuntimeEnvironment.getApplication().getContentResolver().insert(table, v));
    }

    /**
     * setup() runs create, start and resume. Idling the main looper after the tab switch runs
     * posted work, so the list is bound before the assertions.
     */
    private MainActivity open(int tab) {
        MainActivity a = main.setup().get();
        ((BottomNavigationView) a.findViewById(R.id.bottomNavigation)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Only rows that are laid out have a holder; asking for a row outside the layout would throw
     * here.
     */
    private static String text(RecyclerView list, int row, int id) {
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * The empty-state layout is looked up from the list's parent, so it must sit in the same
     * container as the list.
     */
    private static int emptyView(View list) {
        return ((View) list.getParent()).findViewById(R.id.noItemLayout).getVisibility();
    }

    @Test
    public void videosNewestFirstAndTapOpensPreview() {
        grant();
        // The older row is inserted first, so newest-first order must come from date_added, not
        // from insertion order.
        add(true, "old.mp4", 1_600_000_000L);
        long newId = add(true, "new.mp4", 1_700_000_000L);
        MainActivity a = open(R.id.menu_video);
        RecyclerView list = a.findViewById(R.id.videosRecyclerView);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("new", text(list, 0, R.id.title));
        assertEquals("old", text(list, 1, R.id.title));
        // The stored value is in seconds, so 1_700_000_000 s becomes 1_700_000_000_000 ms for the
        // expected date text.
        assertEquals(DateFormat.getDateInstance().format(new Date(1_700_000_000_000L)),
                text(list, 0, R.id.dateAdded));
        assertEquals(View.GONE, emptyView(list));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewVideoActivity.class.getName(), started.getComponent().getClassName());
        // The row was inserted under external_primary, but the started preview carries an external
        // URI built from the id.
        assertEquals("content://media/external/video/media/" + newId,
                started.getStringExtra("video_uri"));
    }

    @Test
    public void videosEmptyWithoutPermissionThenReloadedOnResume() {
        // Permission is not granted yet, so the tab opens on the empty view even though a row
        // exists.
        add(true, "clip.mp4", 1_700_000_000L);
        MainActivity a = open(R.id.menu_video);
        RecyclerView list = a.findViewById(R.id.videosRecyclerView);
        assertEquals(View.VISIBLE, emptyView(list));

        grant();
        // Pausing and resuming after the grant makes the tab query again, and the idle lets that
        // reload bind.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, emptyView(list));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void imageGridShowsPicturesAndTapOpensPreview() throws Exception {
        grant();
        add(false, "a.jpg", 1_600_000_000L);
        long newId = add(false, "b.jpg", 1_700_000_000L);
        // Writes through openFile into the file behind row newId, using the external volume name.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver()
                .openOutputStream(MediaStore.Images.Media.getContentUri("external", newId))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity a = open(R.id.menu_image);
        GridView grid = a.findViewById(R.id.imagesGridView);

        assertEquals(2, grid.getAdapter().getCount());
        // Item 0 carrying newId shows that the grid is sorted newest first by add date.
        assertEquals(newId, grid.getAdapter().getItemId(0));
        assertEquals(View.GONE, emptyView(grid));

        // The tile shows the picture itself: Glide finds no stored thumbnail, then reads the file.
        ImageView tile = grid.getChildAt(0).findViewById(R.id.image);
        // Decoding runs off the main thread, so this polls up to 100 times at 50 ms each, about
        // five seconds, idling the looper each time to deliver the result.
        for (int i = 0; i < 100 && tile.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(tile.getDrawable());

        grid.getChildAt(0).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("content://media/external/images/media/" + newId,
                started.getStringExtra("image_uri"));
    }
}

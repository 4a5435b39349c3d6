/*
 * Launches the main activity under Robolectric and checks several things: its three pages, the
 * two-way link between pager and bottom navigation, the privacy-policy and share menu actions, the
 * one-time storage permission request, and the adaptive banner size on a narrow and a wide screen.
 * Screen size comes from per-test qualifiers. The banner is read back from the first child of its
 * container.
 */
package com.drasavik.downloadvideo.frompinterest.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import app.download.progress.DownloadFragment;
import app.media.image.ImageFragment;
import app.video.list.VideoListFragment;

import com.drasavik.downloadvideo.frompinterest.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idling the main looper after setup runs work posted during setup before the test inspects
     * any views.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startsWithThreePagesAndNavigationBothWays() {
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigation);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(activity.mViewPagerAdapter.getItem(0) instanceof DownloadFragment);
        assertTrue(activity.mViewPagerAdapter.getItem(1) instanceof VideoListFragment);
        assertTrue(activity.mViewPagerAdapter.getItem(2) instanceof ImageFragment);
        assertEquals(3, navigation.getMenu().size());
        assertEquals(0, pager.getCurrentItem());

        // Selecting a menu item must move the pager; the reverse checks then move the pager and
        // expect the menu selection to follow.
        navigation.setSelectedItemId(R.id.menu_image);
        assertEquals(2, pager.getCurrentItem());
        navigation.setSelectedItemId(R.id.menu_video);
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2);
        assertEquals(R.id.menu_image, navigation.getSelectedItemId());
        pager.setCurrentItem(0);
        assertEquals(R.id.menu_download, navigation.getSelectedItemId());
    }

    @Test
    public void privacyPolicyOpensItsUrlOrToastsWhenNothingCan() {
        MainActivity activity = launch();
        // By default Robolectric only records the started intent, so its action and data can be
        // read back.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.privacy_policy));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), intent.getDataString());

        // checkActivities(true) makes an activity start fail when nothing resolves the intent,
        // which drives the toast branch.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.privacy_policy));
        assertEquals("Cannot access this link !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAppSendsTheStoreLink() {
        MainActivity activity = launch();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share_app));
        // The shared text is the store page link for this app's package, sent as plain text.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.drasavik.downloadvideo.frompinterest",
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void resumeRequestsStorageOnceUnlessGranted() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // setup() resumes the activity, which requests read-storage permission once with request
        // code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Refused: the dialog closing resumes the screen, which must not ask again.
        controller.pause().resume();
        // The same request object means no new request was made on the second resume.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A new activity launched after the grant must not request permission at all.
        MainActivity granted = launch();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void bannerOnANarrowScreenKeepsThe320x50Ratio() {
        AdSize size = bannerSize(launch());
        // 15% of the 640dp height is 96, so the height cap here is min(90, 96) = 90.
        assertEquals(360, size.getWidth());
        // round(360 / 320 * 50) = 56, below the cap min(90, 15% of the screen height).
        assertEquals(56, size.getHeight());
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-mdpi")
    public void bannerOnAWideScreenIsCappedAt90() {
        AdSize size = bannerSize(launch());
        // Here 15% of the 1280dp height is 192, so the cap stays at 90.
        assertEquals(800, size.getWidth());
        // round(800 / 728 * 90) = 99, capped at 90.
        assertEquals(90, size.getHeight());
    }

    /**
     * The ad view is taken as the container's first child, so the activity must add it there.
     */
    private static AdSize bannerSize(MainActivity activity) {
        FrameLayout container = activity.findViewById(R.id.adViewContainer);
        return ((AdView) container.getChildAt(0)).getAdSize();
    }
}

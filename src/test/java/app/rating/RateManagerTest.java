/*
 * Checks the rating prompt's rules and dialogs by writing its shared-preference keys directly,
 * then reading what RateManager shows or stores. The thresholds are six launches, two days since
 * install and two days since the last remind, and the time offsets sit one minute on either side
 * of two days. The ask, rate and feedback dialogs are driven by clicking their views. Store and
 * mail intents are made resolvable through the package-manager shadow to check which one starts.
 */
package app.rating;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import app.download.progress.DownloadFragment;

import com.drasavik.downloadvideo.frompinterest.R;
import com.drasavik.downloadvideo.frompinterest.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateManagerTest {
    /**
     * Two days in milliseconds, plus or minus one minute: DUE passes a two-day rule and EARLY
     * misses it.
     */
    private static final long DUE = 2 * 86_400_000L + 60_000, EARLY = 2 * 86_400_000L - 60_000;
    private static final String PKG = "com.drasavik.downloadvideo.frompinterest", ON = "android_rate_is_agree_show_dialog",
            INSTALL = "android_rate_install_date", LAUNCHES = "android_rate_launch_times", REMIND = "android_rate_remind_date";
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The prompt's preference file; mode 0 is MODE_PRIVATE.
        prefs = activity.getSharedPreferences("android_rate_pref_file", 0);
    }

    private RateManager manager() {
        // The second argument is the feedback address that the mail test expects.
        RateManager m = new RateManager(activity, "me@mail.example");
        m.setLaunchThreshold(6);
        m.setDaysThreshold(2);
        m.setRemindInterval(2);
        return m;
    }

    // remindAgo < 0: no remind date stored
    private boolean asks(long launches, long installAgo, long remindAgo, boolean on) {
        long now = System.currentTimeMillis();
        prefs.edit().putLong(LAUNCHES, launches).putLong(INSTALL, now - installAgo)
                .putLong(REMIND, remindAgo < 0 ? 0 : now - remindAgo).putBoolean(ON, on).commit();
        RateManager m = manager();
        m.showRateDialogIfNeeded();
        return m.dialog.askDialog.isShowing();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void downloadPageAsksOnTheSixthLaunchTwoDaysOn() {
        long now = System.currentTimeMillis();
        // Five stored launches plus the launch of MainActivity make six, so the download page's
        // prompt is due.
        prefs.edit().putLong(LAUNCHES, 5).putLong(INSTALL, now - DUE).putLong(REMIND, now - DUE).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((DownloadFragment) main.mViewPagerAdapter.getItem(0)).getAppRate().dialog.askDialog.isShowing());
    }

    @Test
    public void asksOnlyWhenEveryRuleHolds() {
        // Each later line changes one input from the first: five launches, an early install, an
        // early remind or the prompt turned off each stop it, while a remind two days old still
        // allows it.
        assertTrue(asks(6, DUE, -1, true));
        assertFalse(asks(5, DUE, -1, true));
        assertFalse(asks(6, EARLY, -1, true));
        assertTrue(asks(6, DUE, DUE, true));
        assertFalse(asks(6, DUE, EARLY, true));
        assertFalse(asks(6, DUE, -1, false));
    }

    @Test
    public void monitorStoresTheInstallDateOnceAndCountsLaunches() {
        long before = System.currentTimeMillis();
        RateManager m = manager();
        m.monitor();
        long installed = prefs.getLong(INSTALL, 0);
        assertTrue(installed >= before && installed <= System.currentTimeMillis());
        // Overwriting the date with 5 shows that the second call keeps an existing date.
        prefs.edit().putLong(INSTALL, 5).commit();
        m.monitor();
        assertEquals(5, prefs.getLong(INSTALL, 0));
        // Each monitor call adds one launch, starting from zero.
        assertEquals(2, prefs.getLong(LAUNCHES, 0));
    }

    @Test
    public void closeLaterAndNotNowAreNegativeAndTheSecondStopsThePrompt() {
        RatingDialog d = manager().dialog;
        d.askDialog.show();
        click(d.askDialog, R.id.close_button);
        assertFalse(d.askDialog.isShowing());
        assertTrue(prefs.getLong(REMIND, 0) > 0);
        assertTrue(prefs.getBoolean(ON, true));

        d.askDialog.show();
        click(d.askDialog, R.id.star5);
        click(d.rateDialog, R.id.later_button);
        assertFalse(d.rateDialog.isShowing());
        assertFalse(prefs.getBoolean(ON, true));

        // Cleared so the not-now check starts with no remind date.
        prefs.edit().clear().commit();
        d.askDialog.show();
        click(d.askDialog, R.id.star1);
        click(d.feedbackDialog, R.id.not_now_button);
        assertFalse(d.feedbackDialog.isShowing());
        assertTrue(prefs.getLong(REMIND, 0) > 0);
    }

    @Test
    public void oneToThreeStarsFillTheFeedbackStarsFourAndFiveAskForARating() {
        RatingDialog d = manager().dialog;
        int[] ids = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        // Star counts are tried out of order, so a lower count after a higher one shows the fill
        // is reset each time.
        for (int n : new int[] {3, 1, 2, 4, 5}) {
            d.askDialog.show();
            click(d.askDialog, ids[n - 1]);
            assertFalse(d.askDialog.isShowing());
            assertEquals(n <= 3, d.feedbackDialog.isShowing());
            assertEquals(n >= 4, d.rateDialog.isShowing());
            for (int i = 0; n <= 3 && i < 5; i++) {
                ImageView star = d.feedbackDialog.findViewById(ids[i]);
                // Stars up to the chosen one use the filled drawable and the rest the empty one;
                // with 2 chosen, positions 0 and 1 are filled.
                assertEquals(i < n ? R.drawable.ic_star : R.drawable.ic_star_empty,
                        shadowOf(star.getDrawable()).getCreatedFromResId());
            }
            // Both are dismissed so each round starts with neither showing.
            d.feedbackDialog.dismiss();
            d.rateDialog.dismiss();
        }
    }

    @Test
    public void rateNowOpensTheWebStoreOrTheMarketAndStopsThePrompt() {
        RatingDialog d = manager().dialog;
        d.rateDialog.show();
        click(d.rateDialog, R.id.rate_now_button);
        assertFalse(d.rateDialog.isShowing());
        assertFalse(prefs.getBoolean(ON, true));
        // With no market handler resolvable, Rate now opens the web store page for this package.
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG,
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Once a market handler resolves, the same button opens the market scheme instead.
        resolves(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PKG)));
        d.rateDialog.show();
        click(d.rateDialog, R.id.rate_now_button);
        assertEquals("market://details?id=" + PKG, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackOffersAMailChooserAndStopsThePrompt() {
        resolves(new Intent(Intent.ACTION_SEND).setType("message/rfc822"));
        RatingDialog d = manager().dialog;
        d.feedbackDialog.show();
        click(d.feedbackDialog, R.id.feedback_button);
        assertFalse(d.feedbackDialog.isShowing());
        assertFalse(prefs.getBoolean(ON, true));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject joins the package name and the app's version name in brackets.
        assertEquals("[" + PKG + "][1.0] Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[] {"me@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /**
     * Registers a handler for the intent, so package-manager queries for it resolve.
     */
    private void resolves(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}

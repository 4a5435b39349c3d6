/*
 * Checks how MainActivity reads remote-config defaults from an XML resource, shows a house ad
 * built from fetched config JSON and opens its store page, and reacts when a download completes.
 * Each test launches the activity fresh and inspects the shared remote-config and analytics
 * singletons. The After method empties them so values from one test never reach the next. A custom
 * Application class swaps the defaults XML for a single test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Looper;
import android.util.Xml;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.download.progress.DownloadCallbacks;
import app.download.progress.DownloadFragment;

import com.aldavio.houseads.HouseAds;
import com.drasavik.downloadvideo.frompinterest.R;
import com.drasavik.downloadvideo.frompinterest.ui.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsAndConfigTest {
    /**
     * Taken from getInstance, so its maps are read and cleared through the same object the app
     * obtains.
     */
    private final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

    @After
    public void clearSingletons() {
        config.defaults.clear();
        config.fetched.clear();
        config.active.clear();
        FirebaseAnalytics.getInstance().events.clear();
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the launch posted to the main looper, so assertions see its results.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private HouseAds houseAdWith(String json) {
        // Values go into the fetched map before launch, so they are in place while the activity
        // starts; the JSON is stored as the raw string.
        config.fetched.put("house_ads_enabled", "true");
        config.fetched.put("house_ads_info", json);
        return launch().findViewById(R.id.houseAds);
    }

    @Test
    public void defaultsAreParsedFromTheXmlResource() {
        launch();
        assertEquals(Map.of("house_ads_enabled", "false", "house_ads_info", "{}"), config.defaults);
    }

    /** An app whose remote_config_defaults repeats a key and has an entry without a value. */
    public static class RepeatedDefaultsApp extends Application {
        private Resources resources;

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            // The wrapper is built once and then reused; while the base is still null, the base is
            // returned unchanged.
            if (resources == null && base != null) {
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public XmlResourceParser getXml(int id) {
                        XmlPullParser parser = Xml.newPullParser();
                        try {
                            parser.setInput(new StringReader("<defaultsMap><entry><key>a</key><value>first</value></entry>"
                                    + "<entry><key>b</key></entry><entry><key>a</key><value>last</value></entry></defaultsMap>"));
                        } catch (XmlPullParserException e) {
                            throw new IllegalStateException(e);
                        }
                        // getXml must return an XmlResourceParser, so a dynamic proxy forwards
                        // each call to the plain pull parser holding the inline XML.
                        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                                new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) -> method.invoke(parser, args));
                    }
                };
            }
            return resources == null ? base : resources;
        }
    }

    @Test
    @Config(application = RepeatedDefaultsApp.class)
    public void aRepeatedKeyKeepsItsLastValueAndAnEntryWithoutValueIsSkipped() {
        launch();
        assertEquals(Map.of("a", "last"), config.defaults);
    }

    @Test
    public void houseAdShowsTheFetchedAppAndOpensItsStorePage() {
        HouseAds ad = houseAdWith("{\"title\":\"T\",\"desc\":\"D\",\"icon\":\"\",\"app_id\":\"a.b\"}");
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("T", ad.title.getText().toString());
        assertEquals("D", ad.description.getText().toString());
        ad.installButton.performClick();
        // With nothing able to handle the market scheme, the click opens the web store page for
        // app_id a.b.
        assertEquals("https://play.google.com/store/apps/details?id=a.b", nextStarted());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=a.b"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Main";
        // Registering an activity for the market intent makes it resolvable, so the same click now
        // opens the market scheme.
        shadowOf(ad.getContext().getPackageManager()).addResolveInfoForIntent(market, info);
        ad.installButton.performClick();
        assertEquals("market://details?id=a.b", nextStarted());
    }

    @Test
    public void houseAdJsonWithoutAKeyHidesIt() {
        assertEquals(View.GONE, houseAdWith("{\"title\":\"T\",\"desc\":\"D\",\"icon\":\"\"}").getVisibility());
    }

    @Test
    public void finishedDownloadShowsALoadedInterstitialElseToastsThenOpensThePage() {
        MainActivity activity = launch();
        DownloadFragment page = (DownloadFragment) activity.mViewPagerAdapter.getItem(0);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Right after launch no interstitial is loaded, so completing with 2 shows the completed
        // toast and moves the pager to page 2.
        new DownloadCallbacks(page).onComplete(2);
        assertEquals(activity.getString(R.string.download_completed), ShadowToast.getTextOfLatestToast());
        assertEquals(2, pager.getCurrentItem());

        pager.setCurrentItem(0);
        // With the ad marked loaded, the next completion shows the interstitial instead of
        // toasting: the toast count stays at 1 from the first round, and the pager still ends on
        // page 2.
        page.getInterAd().ad.markLoaded();
        new DownloadCallbacks(page).onComplete(2);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(2, pager.getCurrentItem());
    }

    private static String nextStarted() {
        // Takes the oldest unconsumed started activity from the application shadow and returns its
        // data URI string; if nothing was started, the call on null throws.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }
}

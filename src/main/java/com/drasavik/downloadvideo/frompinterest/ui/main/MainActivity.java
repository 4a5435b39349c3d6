/*
 * Main screen. onCreate loads an anchored adaptive banner into adViewContainer, builds a
 * three-page ViewPager kept in step with a bottom navigation bar through listener objects given
 * this activity, and seeds Firebase Remote Config with defaults parsed from an XML resource before
 * fetching. The options menu opens a privacy-policy link or shares the app's store page. onResume
 * asks for storage permission at most once per activity instance. View lookups go through a lazily
 * built id-to-view cache.
 */
package com.drasavik.downloadvideo.frompinterest.ui.main;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ads2.EmptyAdListener;
import app.download.progress.DownloadFragment;
import app.main.tabs.MainPagerAdapter;
import app.main.tabs.TabPageChangeListener;
import app.main.tabs.TabSelectListener;
import app.media.image.ImageFragment;
import app.video.list.VideoListFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drasavik.downloadvideo.frompinterest.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class MainActivity extends AppCompatActivity {
    public HashMap _$_findViewCache;
    public MainPagerAdapter mViewPagerAdapter;
    /**
     * Plain instance state that is not saved in the bundle, so a recreated activity starts at
     * false and may ask again.
     */
    private boolean storagePermissionRequested;

    /**
     * Returns the cached view for id i, or looks it up and stores it; a null lookup is stored too,
     * but because get then returns null it is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // EmptyAdListener receives the initialization callback; the banner below is loaded without
        // waiting for it to finish.
        MobileAds.initialize(this, EmptyAdListener.INSTANCE);
        View adViewContainer = findViewById(R.id.adViewContainer);
        Intrinsics.checkNotNullExpressionValue(adViewContainer, "activity.findViewById(R.id.adViewContainer)");
        FrameLayout frameLayout = (FrameLayout) adViewContainer;
        AdView adView = new AdView(this);
        frameLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        WindowManager windowManager = getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "activity.windowManager");
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // In onCreate the container has not been laid out yet, so its width is normally 0 and the
        // screen width in pixels is used instead.
        float width = frameLayout.getWidth();
        if (width == 0.0F) {
            width = displayMetrics.widthPixels;
        }
        // Width converted to dp, for example 1080 px at density 2.625 gives 411.
        int adWidth = (int) (width / density);
        // anchored adaptive banner size for the current orientation
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics screenMetrics;
        Configuration configuration;
        int screenHeight;
        // configuration is read only for this null check; screenHeight is the screen height in dp,
        // for example 2160 px at density 2.625 rounds to 823.
        if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            screenHeight = -1;
        }
        AdSize adSize;
        // Without resources the size is AdSize.INVALID, which still gets the adaptive flag below
        // and is passed to the AdView.
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Height cap is 15 percent of screen height, at most 90 dp: 823 dp gives min(90, 123)
            // = 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            float ratio;
            float baseHeight;
            int height;
            // Height by width band: above 655 dp scales 728x90, 633 to 655 is fixed at 81, 527 to
            // 632 scales 468x60, 433 to 526 is fixed at 68, smaller widths scale 320x50; for 411
            // dp, 411 / 320 * 50 = 64.2 rounds to 64.
            if (adWidth > 655) {
                ratio = adWidth / 728.0F;
                baseHeight = 90.0F;
                height = Math.round(ratio * baseHeight);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                ratio = adWidth / 468.0F;
                baseHeight = 60.0F;
                height = Math.round(ratio * baseHeight);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                ratio = adWidth / 320.0F;
                baseHeight = 50.0F;
                height = Math.round(ratio * baseHeight);
            }
            // Clamped to between 50 and maxHeight, with the floor winning when the cap is lower: a
            // 300 dp tall screen gives a cap of 45 but a height of 50; the 411 dp example stays at
            // 64, giving 411x64.
            int clampedHeight = Math.max(Math.min(height, maxHeight), 50);
            adSize = new AdSize(adWidth, clampedHeight);
        }
        adSize.adaptive = true;
        Intrinsics.checkNotNullExpressionValue(adSize, "AdSize.getCurrentOrienta\u2026AdSize(activity, adWidth)");
        adView.setAdSize(adSize);
        // The banner is requested only here, once per onCreate.
        adView.loadAd(adRequest);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        this.mViewPagerAdapter = new MainPagerAdapter(fragmentManager);
        // Pages are added in this order, so their indices are 0 for downloads, 1 for the video
        // list and 2 for images.
        this.mViewPagerAdapter.addFragment(new DownloadFragment());
        this.mViewPagerAdapter.addFragment(new VideoListFragment());
        this.mViewPagerAdapter.addFragment(new ImageFragment());
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        viewPager.setAdapter(this.mViewPagerAdapter);
        ((BottomNavigationView) _$_findCachedViewById(R.id.bottomNavigation)).setOnNavigationItemSelectedListener(new TabSelectListener(this));
        // Repeating the lookup for the same id returns the pager already held in the cache.
        ViewPager listenerPager = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        TabPageChangeListener pageChangeListener = new TabPageChangeListener(this);
        // Appending keeps any listeners already registered.
        listenerPager.addOnPageChangeListener(pageChangeListener);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Context configContext = getApplicationContext();
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources configResources = configContext.getResources();
            if (configResources != null) {
                XmlResourceParser xml = configResources.getXml(R.xml.remote_config_defaults);
                String tagName = null;
                String key = null;
                String value = null;
                // Walks the XML events and pairs each entry element's key and value text, so
                // <entry><key>a</key><value>b</value></entry> adds a mapped to b.
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing its key or value adds nothing, and both are reset
                            // so they cannot carry over into the next entry.
                            if (!(key == null || value == null)) {
                                defaults.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing tagName at every end tag keeps whitespace text between elements
                        // from overwriting key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        if (tagName.equals("key")) {
                            key = xml.getText();
                        } else if (tagName.equals("value")) {
                            value = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException unused) {
        }
        // Parse errors are swallowed above, so the defaults here may be partial or empty.
        remoteConfig.setDefaultsAsync(defaults);
        // The fetch and activation run asynchronously; nothing here waits for or checks the
        // result.
        remoteConfig.fetchAndActivate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.privacy_policy) {
            String url = getString(R.string.privacy_policy_url);
            Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.privacy_policy_url)");
            Uri uri = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(url)");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(this, "Cannot access this link !!", Toast.LENGTH_SHORT).show();
            }
        } else if (itemId == R.id.share_app) {
            // The shared text is the store page URL built from this app's own package name.
            String shareText = "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        }
        // Both menu branches fall through to here, so the superclass result is what gets returned.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is made once per screen: closing its dialog resumes the activity, and asking
        // again then would never end.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && !storagePermissionRequested) {
            storagePermissionRequested = true;
            int sdkInt = Build.VERSION.SDK_INT;
            String[] permissions;
            // From Android R on, only the read permission is requested; on older versions write is
            // requested as well.
            if (sdkInt >= Build.VERSION_CODES.R) {
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            } else {
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }
            // On M and later the request code 1 is validated before the framework call; older
            // versions go through ActivityCompat.
            if (sdkInt >= Build.VERSION_CODES.M) {
                validateRequestPermissionsRequestCode(1);
                requestPermissions(permissions, 1);
            } else {
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }
    }
}

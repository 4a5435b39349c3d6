/*
 * Runs the download screen end to end against a loopback HTTP server. Each test maps paths to
 * bodies in the pages map, types a link into the download fragment and taps its button, then waits
 * for the analytics event sent when the flow ends. Results are read back through the registered
 * media-store provider by folder and row id. Network transport is set through the connectivity
 * shadow, and one test installs a refusing proxy for a short-link lookup. The last test calls the
 * media parser directly on each JSON shape a pin page can carry.
 */
package app.download.progress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.viewpager.widget.ViewPager;

import app.media.query.FileNameInfo;
import app.testing.MediaStoreProvider;
import app.video.list.VideoListFragment;

import com.drasavik.downloadvideo.frompinterest.R;
import com.drasavik.downloadvideo.frompinterest.ui.main.MainActivity;
import com.drasavik.downloadvideo.frompinterest.widget.ClearableEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.net.httpserver.HttpServer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DownloadFlowTest {
    /**
     * Maps request path to response body: a body starting with redirect: makes the server answer
     * 302 to the rest of it, and a path with no entry answers 404.
     */
    private final Map<String, String> pages = new HashMap<>();
    private HttpServer server;
    private String base;
    private MediaStoreProvider provider;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DownloadFragment fragment;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port on the loopback address; base is built from that
        // port after start.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = pages.get(exchange.getRequestURI().getPath());
            if (body != null && body.startsWith("redirect:")) {
                // Nine is the length of redirect:, so the Location header gets only the target.
                exchange.getResponseHeaders().add("Location", body.substring(9));
                exchange.sendResponseHeaders(302, -1);
            } else {
                byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                // A length of -1 tells HttpServer there is no body; empty bodies are sent that
                // way, including every 404.
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Clears events left over from earlier tests, so the event counts in awaitEvents start
        // from this test.
        FirebaseAnalytics.getInstance().events.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        provider = MediaStoreProvider.register();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        fragment = (DownloadFragment) activity.mViewPagerAdapter.getItem(0);
        // Wi-Fi is the default transport; some tests switch it to check the connection rule.
        setTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Replaces the active network's capabilities with exactly the given transports, so the app's
     * connectivity check sees only these.
     */
    private void setTransport(int... transports) {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int transport : transports) {
            shadowOf(capabilities).addTransportType(transport);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private void download(String link) {
        ((ClearableEditText) fragment.getView().findViewById(R.id.videoLinkEditText)).setText(link);
        fragment.getView().findViewById(R.id.downloadButton).performClick();
    }

    /** Runs the main looper until an analytics event arrives; returns it. */
    private FirebaseAnalytics.Event awaitEvent() throws InterruptedException {
        return awaitEvents(1);
    }

    /** Runs the main looper until the given number of analytics events arrive; returns the first. */
    private FirebaseAnalytics.Event awaitEvents(int count) throws InterruptedException {
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance().events;
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds; sleeping between idles
        // gives work outside the main thread time to finish and post back.
        for (int i = 0; i < 1000 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs whatever was posted along with the final event before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails only when no event came at all; if fewer than count arrive, the loop times out and
        // the first event is still returned.
        assertFalse("no analytics event", events.isEmpty());
        return events.get(0);
    }

    private String[] savedRow(Uri collection, String folder) {
        // Returns the id and display name of the first row whose relative path equals folder, and
        // fails when there is none.
        try (Cursor cursor = activity.getContentResolver().query(collection,
                new String[] {"_id", MediaStore.MediaColumns.DISPLAY_NAME}, "relative_path = ?",
                new String[] {folder}, null)) {
            assertTrue("nothing saved in " + folder, cursor.moveToFirst());
            return new String[] {cursor.getString(0), cursor.getString(1)};
        }
    }

    private String savedContent(Uri collection, String id) throws IOException {
        Uri uri = Uri.withAppendedPath(collection, id);
        // Reads, as UTF-8, the file that the provider returns for the row's content URI.
        return new String(Files.readAllBytes(provider.fileOf(uri).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void downloadsAVideoLinkIntoTheListedVideos() throws Exception {
        pages.put("/pinimg/clip.mp4", "video-bytes");
        download(base + "/pinimg/clip.mp4");
        assertTrue(fragment.progressDialog.dialog.isShowing());

        assertEquals("download_success", awaitEvent().name);
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] row = savedRow(videos, "Movies/PinDown/");
        // A direct .mp4 link is saved as video_ followed by digits under Movies/PinDown/.
        assertTrue(row[1].matches("video_\\d+\\.mp4"));
        assertEquals("video-bytes", savedContent(videos, row[0]));
        assertFalse(fragment.progressDialog.dialog.isShowing());
        assertEquals(activity.getString(R.string.download_completed), ShadowToast.getTextOfLatestToast());
        // Page 1 of the pager is the video list, which now holds the one saved video.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        VideoListFragment list = (VideoListFragment) activity.mViewPagerAdapter.getItem(1);
        assertEquals(1, list.adapter.getItemCount());
    }

    @Test
    public void anImageLinkIsSavedUnderPicturesAndShowsTheImagesPage() throws Exception {
        pages.put("/pinimg/photo.jpg", "image-bytes");
        download(base + "/pinimg/photo.jpg");

        assertEquals("download_success", awaitEvent().name);
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        assertEquals("image-bytes", savedContent(images, savedRow(images, "Pictures/PinDown/")[0]));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aPinPageIsFollowedToTheLastVariantPlaylistAndItsSegments() throws Exception {
        // The short path redirects to /pin/1/sent/?invite=1, but only /pin/1/ is served, so the
        // flow succeeds only if the sent segment and query are dropped before the page is fetched.
        pages.put("/pinimg/pin", "redirect:" + base + "/pin/1/sent/?invite=1");
        pages.put("/pin/1/", page("{\"title\":\"clip\",\"videos\":{\"video_list\":{\"V_720P\":{\"url\":\""
                + base + "/hls/master.m3u8\"}}}}"));
        // The master lists two variants and the last one, high, is used; its relative path
        // resolves against the master's folder to /hls/high/index.m3u8.
        pages.put("/hls/master.m3u8", "#EXTM3U\nlow/index.m3u8\nhigh/index.m3u8\n");
        // The variant has one relative segment, which resolves to /hls/high/one.ts, and one
        // absolute segment on another path; their bodies are joined in order, giving first;second.
        pages.put("/hls/high/index.m3u8", "#EXTM3U\n#EXTINF:2,\none.ts\n#EXTINF:2,\n" + base + "/cdn/two.ts\n#EXT-X-ENDLIST\n");
        pages.put("/hls/high/one.ts", "first;");
        pages.put("/cdn/two.ts", "second");
        download(base + "/pinimg/pin");

        assertEquals("download_success", awaitEvent().name);
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] row = savedRow(videos, "Movies/PinDown/");
        assertEquals("clip.mp4", row[1]);
        assertEquals("first;second", savedContent(videos, row[0]));
    }

    @Test
    public void aMissingFileFailsTheDownloadAndLeavesNoPendingEntry() throws Exception {
        download(base + "/pinimg/missing.mp4");

        assertEquals("download_error", awaitEvent().name);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("HTTP 404"));
        // Checks the first row id, where an entry inserted for this download would sit; no file
        // there means nothing pending was left behind.
        assertNull(provider.fileOf(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1")));
        assertFalse(fragment.progressDialog.dialog.isShowing());
    }

    @Test
    public void aSecondTapOrAGoneScreenStopsTheTickerAndALateCompletionIsIgnored() throws Exception {
        download(base + "/pinimg/missing.mp4");
        // The first tap's ticker is kept so the test can see that the second tap cancels it.
        Job first = fragment.getProgressTicker();
        download(base + "/pinimg/missing.mp4");
        assertTrue(first.isCancelled());
        assertFalse(fragment.getProgressTicker().isCancelled());
        // Both taps end in 404 errors, so two events are awaited before the screen is torn down.
        awaitEvents(2);

        controller.pause().stop().destroy();
        assertTrue(fragment.getProgressTicker().isCancelled());
        // The fragment is detached now; completing must not throw.
        new DownloadCallbacks(fragment).onComplete(1);
    }

    @Test
    public void aFailedPageDismissesTheDialogToastsAndLogsTheUrl() throws Exception {
        pages.put("/pinimg/gone", "redirect:" + base + "/missing/sent/");
        download(base + "/pinimg/gone");

        FirebaseAnalytics.Event event = awaitEvent();
        assertEquals("download_error", event.name);
        // The event keeps the link as typed, while the error message starts with the activity name
        // in brackets and a url on this server.
        assertEquals(base + "/pinimg/gone", event.params.getString("video_url"));
        assertTrue(event.params.getString("error_message").startsWith("[MainActivity] url=" + base));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onFailure: "));
        assertFalse(fragment.progressDialog.dialog.isShowing());
    }

    @Test
    public void linkChecksAndThePinItCut() throws Exception {
        // A blank link toasts the empty-link message and a link from another host toasts
        // source-not-supported; neither opens the progress dialog.
        download(" ");
        assertEquals(activity.getString(R.string.link_cannot_be_empty_message), ShadowToast.getTextOfLatestToast());
        download("https://example.com/video.mp4");
        assertEquals(activity.getString(R.string.source_not_supported_message), ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.progressDialog.dialog.isShowing());

        setTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        download(base + "/pinimg/clip.mp4");
        assertEquals(activity.getString(R.string.check_connection_message), ShadowToast.getTextOfLatestToast());
        assertEquals("download_error", FirebaseAnalytics.getInstance().events.get(0).name);
        FirebaseAnalytics.getInstance().events.clear();

        // The short link is cut out of the shared text; its lookup is refused on this machine.
        setTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        ProxySelector previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            download("Look at this https://pin.it/AbC12_9x on the app");
            // The expected url ends before the token's final x and leaves out the words around the
            // link.
            assertEquals("https://pin.it/AbC12_9", awaitEvent().params.getString("video_url"));
        } finally {
            // Restored in finally, so a failed assert does not leave later tests behind the
            // refusing proxy.
            ProxySelector.setDefault(previous);
        }
    }

    private static String page(String data) {
        // Wraps pin data where the page parser looks for it: response.data of the first
        // resourceResponses entry in the initial-state JSON script.
        return "<html><body><script id=\"initial-state\" type=\"application/json\">"
                + "{\"resourceResponses\":[{\"response\":{\"data\":" + data + "}}]}</script></body></html>";
    }

    @Test
    public void eachBranchOfThePinJson() {
        // Suspend callbacks appear in Java with a trailing Continuation; returning Unit completes
        // them at once, and the test reads only what resolveMedia returns.
        MediaParser parser = new MediaParser(new MediaParser.ParseListener() {
            @Override
            public Object onParsed(FileNameInfo info, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public Object onError(String url, String msg, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }
        });
        // Each row holds pin JSON, the expected url and the type, 1 for video and 0 for image: a
        // plain video list, a story video where V_EXP4 wins over HLS, HLS alone, a story image and
        // an original image.
        String[][] cases = {
            {"{\"videos\":{\"video_list\":{\"V_720P\":{\"url\":\"u/720.m3u8\"}}}}", "u/720.m3u8", "1"},
            {"{\"story_pin_data\":{\"pages\":[{\"blocks\":[{\"video\":{\"video_list\":{"
                + "\"V_HLSV3_MOBILE\":{\"url\":\"u/hls.m3u8\"},\"V_EXP4\":{\"url\":\"u/exp4.mp4\"}}}}]}]}}", "u/exp4.mp4", "1"},
            {"{\"story_pin_data\":{\"pages\":[{\"blocks\":[{\"video\":{\"video_list\":{"
                + "\"V_HLSV3_MOBILE\":{\"url\":\"u/hls.m3u8\"}}}}]}]}}", "u/hls.m3u8", "1"},
            {"{\"story_pin_data\":{\"pages\":[{\"blocks\":[{\"image\":{\"images\":{\"originals\":{\"url\":\"u/story.jpg\"}}}}]}]}}", "u/story.jpg", "0"},
            {"{\"images\":{\"orig\":{\"url\":\"u/orig.jpg\"}}}", "u/orig.jpg", "0"},
        };
        for (int i = 0; i < cases.length; i++) {
            pages.put("/short" + i, "redirect:" + base + "/pin" + i + "/sent/");
            pages.put("/pin" + i + "/", page(cases[i][0]));
            FileNameInfo info = parser.resolveMedia(base + "/short" + i);
            assertArrayEquals(new Object[] {cases[i][1], Integer.parseInt(cases[i][2])}, new Object[] {info.url, info.type});
        }
        pages.put("/short", "redirect:" + base + "/plain/sent/");
        // Data with no media falls back to the src of the page's video tag, typed as video.
        pages.put("/plain/", "<html><body><script id=\"initial-state\">{\"resourceResponses\":[{\"response\":{\"data\":{}}}]}"
                + "</script><video src=\"u/tag.mp4\"></video></body></html>");
        FileNameInfo info = parser.resolveMedia(base + "/short");
        assertEquals("u/tag.mp4", info.url);
        assertEquals(1, info.type);
    }
}

/*
 * Checks that UrlLoadErrorHandler.onError logs the URL with the error and passes null to its
 * listener exactly once.
 */
package app.web.error;

import static org.junit.Assert.assertEquals;

import app.net.RequestError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UrlLoadErrorHandlerTest {

    @Test
    public void logsTheUrlAndErrorAndHandsTheListenerNull() {
        List<String> results = new ArrayList<>();
        RequestError error = new RequestError("timeout");
        new UrlLoadErrorHandler("https://example.com/a", results::add).onError(error);

        // The expected message puts the error's toString after a newline, and only the latest log
        // entry is compared.
        assertEquals("Failed to load URL: https://example.com/a\n" + error, ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
        assertEquals(1, results.size());
        assertEquals(null, results.get(0));
    }
}

/*
 * Checks how MainActivity treats the stored activation string at start, and how
 * CouponDialogFragment handles empty, refused and cancelled codes. The coupon check's https
 * request is redirected to a local CouponServer, and its answer reaches the dialog once settle
 * runs the main looper. The OPTION_PSTATE preference must stay absent after a refusal or a
 * cancellation.
 */
package com.elvevan.calculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.coupons.CouponServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/** The stored activation state is checked, and the coupon dialog asks the licence server. */
public class LicenceTest extends MainActivityHarness {
    /**
     * Read by the redirect each time a connection opens, so a later test's server port takes
     * effect without a new factory.
     */
    private static volatile int couponServerPort;

    /** Points the dialog's https request at the local licence stand-in, never at the real host. */
    private static synchronized void routeHttpsToCouponServer(int port) {
        // URL.setURLStreamHandlerFactory may be called only once per JVM, so the factory is
        // installed on first use and later calls only change the port.
        if (couponServerPort == 0) {
            // Returning null for other protocols leaves them to the default handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // getFile keeps the path and query of the requested URL.
                    return new URL("http://127.0.0.1:" + couponServerPort + url.getFile()).openConnection();
                }
            });
        }
        couponServerPort = port;
    }

    @Test
    public void shortStateIsKeptLongInvalidStateIsRemovedAndAdsStay() {
        prefs().edit().putString("OPTION_PSTATE", "too short to check").commit();
        launch();
        // A value too short to check is kept as it is.
        assertEquals("too short to check", prefs().getString("OPTION_PSTATE", ""));
        assertTrue(shown(R.id.mainLayout));

        prefs().edit().putString("OPTION_PSTATE", "QUJDREVGR0hJSktMTU5PUFFSU1RVVldYWVphYmNkZWZnaGlqa2xtbm9wcXJzdHV2d3h5ejAxMjM0").commit();
        restart();
        // A long value that fails the check is removed at start.
        assertFalse(prefs().contains("OPTION_PSTATE"));
        assertTrue(shown(R.id.mainLayout));
    }

    @Test
    public void couponDialogIgnoresEmptyCodeAndShowsTheServersRefusal() throws Exception {
        CouponServer server = new CouponServer();
        try {
            routeHttpsToCouponServer(server.getPort());
            launch();
            menuKey();
            click("Enter coupon code");
            CouponDialogFragment dialog = (CouponDialogFragment) activity.getFragmentManager()
                    .findFragmentByTag("Enter Coupon Code");
            dialog.okButton.performClick();
            // An empty code starts no check, so the progress bar and the status stay hidden.
            assertEquals(View.INVISIBLE, dialog.progressBar.getVisibility());
            assertEquals(View.INVISIBLE, dialog.statusView.getVisibility());

            dialog.couponCodeInput.setText("free2026");
            dialog.okButton.performClick();
            settle();
            assertEquals(View.VISIBLE, dialog.statusView.getVisibility());
            assertEquals("Incorrect coupon code", dialog.statusView.getText().toString());
            assertFalse(prefs().contains("OPTION_PSTATE"));
            assertTrue(shown(R.id.mainLayout));

            // Cancelled while the check waits to run: the check ends with the dialog.
            Runnable[] waiting = new Runnable[1];
            // The executor now holds the task instead of running it, so the cancel happens first.
            ShadowPausedAsyncTask.overrideExecutor(task -> waiting[0] = task);
            dialog.okButton.performClick();
            dialog.getView().findViewById(R.id.btCancel).performClick();
            settle();
            waiting[0].run();
            settle();
            assertFalse(prefs().contains("OPTION_PSTATE"));
        } finally {
            server.stop();
        }
    }
}

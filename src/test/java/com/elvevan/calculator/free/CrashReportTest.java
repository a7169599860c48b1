/*
 * Lets a background thread die with an exception and checks that the handler installed by
 * launching MainActivity shows the report dialog. The dialog's positive button then sends an email
 * intent carrying the stack trace and tries to exit. The dialog and the intent appear on other
 * threads, so waitFor polls for them. The exit is refused by a SecurityManager that is set only
 * inside the try block.
 */
package com.elvevan.calculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** An uncaught exception shows the report dialog, and Report starts the email. */
public class CrashReportTest extends MainActivityHarness {

    /**
     * Report ends the app with System.exit; here that is refused so the test JVM lives on, and
     * the attempt is counted so the guard stays until the dialog's thread has made it.
     */
    private static class NoExit extends SecurityManager {
        final CountDownLatch exitTried = new CountDownLatch(1);

        @Override
        public void checkPermission(Permission permission) {
            // System.exit checks a RuntimePermission whose name is 'exitVM.' plus the status;
            // every other permission passes.
            if (permission.getName().startsWith("exitVM")) {
                exitTried.countDown();
                throw new SecurityException("exit refused in test");
            }
        }
    }

    private static <T> T waitFor(java.util.function.Supplier<T> value) throws InterruptedException {
        // Polls every 25 ms for up to 200 tries, about five seconds, and returns null if the value
        // never appears.
        for (int i = 0; i < 200 && value.get() == null; i++) Thread.sleep(25);
        return value.get();
    }

    @Test
    public void uncaughtExceptionShowsReportDialogAndReportStartsEmail() throws Exception {
        launch();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashReportHandler);
        Thread failing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        failing.start();
        failing.join();
        // The default handler is process-wide, so clearing it once the crash has been handled
        // keeps it from catching failures in later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);

        AlertDialog report = (AlertDialog) waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        });
        assertEquals("Sorry", shadowOf(report).getTitle().toString());
        NoExit guard = new NoExit();
        System.setSecurityManager(guard);
        try {
            // The click is posted to the button, so it runs on the thread whose looper shows the
            // dialog, not on the test thread.
            report.getButton(DialogInterface.BUTTON_POSITIVE).post(
                    () -> report.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
            Intent email = waitFor(() -> shadowOf(activity).peekNextStartedActivity());
            assertEquals(Intent.ACTION_SEND, email.getAction());
            assertEquals("message/rfc822", email.getType());
            assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: boom"));
            // A 30 s timeout fails the test if the report never tries to exit.
            assertTrue(guard.exitTried.await(30, TimeUnit.SECONDS));
        } finally {
            System.setSecurityManager(null);
        }
    }
}

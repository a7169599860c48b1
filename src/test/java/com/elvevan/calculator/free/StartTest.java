/*
 * Checks the first screen after a launch from the launcher: the app name, five pages with page 1
 * showing, the keypad, the hidden memory panel and info line, the closed drawer, the banner and
 * the launch counter.
 */
package com.elvevan.calculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;

public class StartTest extends MainActivityHarness {
    @Test
    public void launcherOpensCalculatorWithPagesKeypadDrawerAndBanner() {
        // The counter starts at 5, far from the prompt at 100, and the launch raises it to 6.
        prefs().edit().putLong("RATE_APP_USED_COUNT", 5).commit();
        launch();

        Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals("Calculator 1.0\n(free version)", text(R.id.tvAppName));
        assertEquals(5, activity.viewPager.getAdapter().getCount());
        // The page number is padded with spaces, one before it and three after.
        assertEquals(" 1   ", page().pageNumberView.getText().toString());
        assertTrue(shown(R.id.bt7) && shown(R.id.btEqual) && shown(R.id.btVoiceInput));
        assertFalse(shown(R.id.memButtonsPanel));
        assertFalse(shown(R.id.tvMemInfo));
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));
        assertTrue(shown(R.id.staView));
        assertEquals("Ad", text(R.id.staView));
        assertEquals(6, prefs().getLong("RATE_APP_USED_COUNT", 0));
    }
}

/*
 * Presses the option switches directly and makes spinner choices through choose(), which opens the
 * drawer with the menu key when it is closed and reports a user interaction before the selection.
 * It then checks the window flags, the preferences and the screen. Several tests call recreated()
 * to show that a setting survives the activity being rebuilt. Link and prompt tests read the
 * intents the activity started from its shadow.
 */
package com.elvevan.calculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Spinner;

import androidx.drawerlayout.widget.DrawerLayout;

import com.elvevan.calculator.FlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The options drawer, the rate prompt, the links and the ad banner. */
public class OptionsLinksTest extends MainActivityHarness {

    private boolean drawerOpen() {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT);
    }

    /** Picks a spinner entry with the drawer open, as a user's touch there would. */
    private void choose(int spinnerId, int position) {
        if (!drawerOpen()) menuKey();
        activity.onUserInteraction();
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        settle();
    }

    private boolean windowFlag(int flag) {
        return (activity.getWindow().getAttributes().flags & flag) != 0;
    }

    @Test
    public void switchesChangeWhatTheyNameAndAreKept() {
        launch();
        press(R.id.optionVibrationOnClick);
        press(R.id.bt1);
        // With vibration on, a key press vibrates for 30 ms.
        assertEquals(30, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        press(R.id.optionKeepLightOn);
        assertTrue(windowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        press(R.id.optionDisplayMemoryButtons);
        assertTrue(shown(R.id.memButtonsPanel));
        press(R.id.optionFullScreen);
        // Full screen takes effect only after recreation. The preferences and the other switches'
        // effects are checked after it to show they were kept.
        recreated();
        assertTrue(windowFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
        assertTrue(prefs().getBoolean("OPTION_VIBRATION_ON_CLICK", false));
        assertTrue(prefs().getBoolean("OPTION_KEEP_LIGHT_ON", false));
        assertTrue(prefs().getBoolean("OPTION_DISPLAY_MEMORY_BUTTONS", false));
        assertTrue(prefs().getBoolean("OPTION_FULL_SCREEN", false));
        assertTrue(windowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        assertTrue(shown(R.id.memButtonsPanel));
    }

    @Test
    public void menuKeyTogglesDrawerAndSpinnersApplyTheirChoice() {
        launch();
        menuKey();
        assertTrue(drawerOpen());
        menuKey();
        assertFalse(drawerOpen());
        type("2/3");
        // The default shows 8 digits after the point, so 2/3 rounds to 0.66666667. Spinner
        // position 2 stores 2, and the same result becomes 0.67.
        assertEquals("=0.66666667", result());
        choose(R.id.optionDigitsAfterPoint, 2);
        assertEquals(2, prefs().getInt("OPTION_DIGITS_AFTER_POINT_VAL", 8));
        assertEquals("=0.67", result());

        // The colour of a highlighted digit under theme 0 is kept, to show that theme 1, with
        // white digits, really changed it.
        int classicDigits = activity.createHighlightedText("1").getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor();
        choose(R.id.optionThemeSpinner, 1);
        recreated();
        assertEquals(1, prefs().getInt("OPTION_CURRENT_THEME", 0));
        assertEquals(0xFFFFFFFF, activity.createHighlightedText("1").getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertNotEquals(0xFFFFFFFF, classicDigits);

        assertEquals(27, ((Spinner) activity.findViewById(R.id.optionRecognitionLanguage)).getCount());
        // Position 19 yields "nl", the same code that stored option 19 maps to in
        // MainActivityRulesTest.
        choose(R.id.optionRecognitionLanguage, 19);
        recreated();
        assertEquals("nl", activity.getRecognitionLanguageCode());
    }

    @Test
    public void optionRowLaysOutTheChildrenItMeasuredOnOneRow() {
        // Three 100 by 40 children in a 400-pixel row fit on one line, so the row is 40 high and
        // every child's top is 0. The expected left edges are 0, 200 and 300.
        FlowLayout row = new FlowLayout(launch(), null);
        View[] children = new View[3];
        for (int i = 0; i < 3; i++) {
            children[i] = new View(activity);
            row.addView(children[i], new FlowLayout.FlowLayoutParams(100, 40));
        }
        row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 400, row.getMeasuredHeight());
        assertEquals(40, row.getMeasuredHeight());
        assertEquals(0, children[0].getLeft());
        assertEquals(200, children[1].getLeft());
        assertEquals(300, children[2].getLeft());
        assertEquals(0, children[2].getTop());
    }

    @Test
    public void ratePromptAtTheHundredthLaunchMovesTheCounter() {
        // The launch raises the counter from 99 to 100, which shows the prompt. The neutral button
        // sets it to 70, and the positive button sets it to 110 and opens the app's store page.
        prefs().edit().putLong("RATE_APP_USED_COUNT", 99).commit();
        launch();
        assertEquals("Rate the app", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        pressDialogButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(70, prefs().getLong("RATE_APP_USED_COUNT", 0));

        prefs().edit().putLong("RATE_APP_USED_COUNT", 99).commit();
        // restart() relaunches with the counter at 99 again, so the prompt appears once more for
        // the positive button.
        restart();
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(110, prefs().getLong("RATE_APP_USED_COUNT", 0));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.elvevan.calculator.free", store.getDataString());
    }

    @Test
    public void drawerLinksStartTheirIntents() {
        launch();
        menuKey();
        // Each click finds drawer text by its label, and the intent it started is then read from
        // the activity's shadow.
        click("Rate the app");
        assertEquals("https://play.google.com/store/apps/details?id=com.elvevan.calculator.free",
                shadowOf(activity).getNextStartedActivity().getDataString());
        click("Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share goes through a chooser, which carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.elvevan.calculator.free"));
        click("Home page");
        assertEquals("https://calculator-vendor.example/calculator", shadowOf(activity).getNextStartedActivity().getDataString());
        click("Order the full version");
        assertEquals("market://details?id=com.elvevan.calculator", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void adBannerLoadsThroughTheStandInAndFollowsTheActivity() {
        launch();
        assertTrue(shown(R.id.staView));
        assertEquals("Ad", text(R.id.staView));
        // Nothing is asserted after the lifecycle calls. The test passes as long as pausing,
        // resuming, stopping and destroying the activity with its banner throws nothing.
        controller.pause().resume().pause().stop().destroy();
    }
}

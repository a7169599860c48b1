/*
 * Base class for the Robolectric tests. launch builds, starts and resumes MainActivity and runs
 * its looper, and the helpers press views, type keypad input, answer dialogs and read the current
 * page. activity and controller are replaced on every launch, restart or recreate, so the helpers
 * act on the newest instance. Preferences and stored data persist across restarts within one test.
 * The @Before hook runs ahead of launch, so tasks started during creation already run inline.
 */
package com.elvevan.calculator.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * Starts MainActivity under Robolectric as the launcher would and drives it through its views.
 * Background tasks run inline, so a result is on screen once the main looper has run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MainActivityHarness {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void runTasksInlineOnATouchScreen() {
        // Tasks then run at once on the calling thread instead of on a background pool.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    MainActivity launch() {
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** Closes the activity as the system would and starts it again. */
    MainActivity restart() {
        // launch then builds a new controller and instance, and preferences and stored data carry
        // over.
        controller.pause().stop().destroy();
        return launch();
    }

    /** Runs the main looper, animations and delayed posts included. */
    static void settle() {
        // Advancing the clock by one second also runs posts delayed by up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static SharedPreferences prefs() {
        // The activation tests read and write OPTION_PSTATE in this file.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    /** Follows a recreate() of the activity to its new instance. */
    MainActivity recreated() {
        settle();
        activity = controller.get();
        return activity;
    }

    /** Robolectric draws no frames, so the frames that would run the drawer's slide run here. */
    void menuKey() {
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // 60 frames of 16 ms, about one second, give the drawer time to finish opening.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Clicks the view of the activity that shows this text, e.g. a link of the drawer. */
    void click(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match, and throws IndexOutOfBoundsException when nothing shows the text.
        found.get(0).performClick();
        settle();
    }

    void press(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Presses the keypad buttons for each character, e.g. "12+3×4". */
    void type(String keys) {
        // The nth character of chars presses the nth id, and both brackets share one key. A
        // character not listed gives index −1 and an ArrayIndexOutOfBoundsException, and the minus
        // and times keys need − and ×, not '-' and '*'.
        String chars = "0123456789+−×/.%√";
        int[] ids = {R.id.bt0, R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5, R.id.bt6,
                R.id.bt7, R.id.bt8, R.id.bt9, R.id.btPlus, R.id.btMinus, R.id.btMultiply,
                R.id.btDivide, R.id.btPoint, R.id.btPercent, R.id.btRootPower};
        for (char c : keys.toCharArray()) {
            press(c == '(' || c == ')' ? R.id.btParentheses : ids[chars.indexOf(c)]);
        }
    }

    DisplayFragment page() {
        // The fragment of the pager's current page.
        return activity.pagerAdapter.currentFragment();
    }

    String expression() {
        return page().expressionField.getText().toString();
    }

    String result() {
        return page().resultView.getText().toString();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the answer into the newest TextInputDialog and confirms it. */
    static void answerTextDialog(String answer) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's first EditText in depth-first order takes the answer.
        findEditText(dialog.getWindow().getDecorView()).setText(answer);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Presses a button of the newest alert dialog; its listener runs on the main looper. */
    static void pressDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        settle();
    }

    private static EditText findEditText(View view) {
        // Searches depth-first and returns null when the tree holds no EditText.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}

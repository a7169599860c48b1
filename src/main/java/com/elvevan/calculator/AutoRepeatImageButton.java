/*
 * Turns a press-and-hold into repeated clicks. The touch listener clicks once on press, then after
 * initialDelay a self-reposting runnable clicks every repeatInterval until release or cancel.
 * CalcSettings.repeating is true only during those repeated clicks, never during the first one.
 */
package com.elvevan.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

public class AutoRepeatImageButton extends AppCompatImageButton {
    private long initialDelay = 500; // Delay before repeat starts (ms)
    private long repeatInterval = 80; // Interval between clicks (ms)

    public AutoRepeatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener();
    }

    /**
     * Reposts itself after each click, so the chain keeps running until removeCallbacks stops it.
     */
    private Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            CalcSettings.repeating = true;
            performClick();
            CalcSettings.repeating = false;
            postDelayed(this, repeatInterval);
        }
    };

    private void setupTouchListener() {

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Clears any pending chain first, so a second press never runs two chains
                        // at once.
                        removeCallbacks(repeatRunnable);
                        performClick();
                        postDelayed(repeatRunnable, initialDelay);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        removeCallbacks(repeatRunnable);
                        break;
                }
                // Consuming every event means clicks come only from this listener.
                return true;
            }
        });
    }



}

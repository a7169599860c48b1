/*
 * Watches touches passing through to its children and opens the drawer of the hosting MainActivity
 * on a rightward swipe; the context must be that activity for the cast to work. It never
 * intercepts, so children still get every event.
 */
package com.elvevan.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class DrawerOpenerLayout extends LinearLayout {

    /**
     * The large start value makes upX - downX negative when an up or cancel arrives without a down
     * since the last reset, so no drawer opens.
     */
    int downX = 1000000;
    int upX = 0;
    int moveX = 0;
    boolean edgeSwipe = false;

    private Context context;

    public DrawerOpenerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                upX = Math.round(ev.getX());
                if ((upX - downX) > 250) {      //swipe x axis more than 250px
                    // Opens only if a move was marked between 90px and 160px. For example, a down
                    // at 20, a move to 130 and an up at 300 give 280, which opens the drawer.
                    if (edgeSwipe) {
                        ((MainActivity) this.context).openDrawer();
                    }
                }
                downX = 1000000;
                break;
            case MotionEvent.ACTION_DOWN:
                downX = Math.round(ev.getX());
                edgeSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = Math.round(ev.getX());
                //mark the swipe once the pointer has moved between 90px and 160px to the right
                if (((moveX - downX) > 90) && ((moveX - downX) < 160)) {
                    edgeSwipe = true;
                }
                break;
        }

        return false;
    }

}

/*
 * Turns a ListView's touch stream into swipe-to-dismiss. ACTION_DOWN finds the row under the
 * finger, ACTION_MOVE drags and fades it once the gesture is clearly horizontal, and ACTION_UP
 * either slides the row out or animates it back. A row that slides out goes into pending, and its
 * height is then animated down to one pixel; runningDismissals counts the collapses still in
 * flight. When the last one ends, reportPending hands all positions to the callbacks and restores
 * the rows. paused is set only by the listener from createScrollListener, so that listener must be
 * installed on the same list for scrolling to block new swipes.
 */
package com.elvevan.calculator.free;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets ListView rows be swiped away sideways. A row dragged past half its width, or flung
 * sideways, slides out and collapses, then the callbacks get its position. Rows dismissed while
 * others still animate are reported together once all animations end.
 */
public class ListViewSwipeDismissListener implements View.OnTouchListener {

    /** Says which rows may be swiped and receives the dismissed positions. */
    public interface ListViewSwipeDismissCallbacks {
        /**
         * Asked on every ACTION_DOWN for the touched row; false leaves that row alone for the
         * whole gesture.
         */
        boolean canDismiss(int position);

        /** Positions come highest first, so deleting them in order keeps the rest valid. */
        void onDismiss(ListView listView, int[] reverseSortedPositions);
    }

    private final ListView listView;
    private final ListViewSwipeDismissCallbacks callbacks;
    private final int slop;
    private final int minFling;
    private final int maxFling;
    private final long animationTime;

    /** A dismissed row waiting until all animations end, with its layout height to restore. */
    private static class PendingDismissal {
        final int position;
        final View row;
        final int height;

        PendingDismissal(int position, View row, int height) {
            this.position = position;
            this.row = row;
            this.height = height;
        }
    }

    private final List<PendingDismissal> pending = new ArrayList<PendingDismissal>();
    /**
     * Counts collapses still running. pending is reported only when this falls to 0, so rows
     * swiped in quick succession arrive in one onDismiss.
     */
    private int runningDismissals;
    private boolean paused;

    /**
     * Per-gesture state, cleared by reset; a null downView means no row is being tracked.
     */
    private View downView;
    private int downPosition;
    private float downX;
    private float downY;
    private boolean swiping;
    /**
     * Subtracted from the drag so the row starts at 0 when the slop is crossed: with slop 8, a
     * drag of 20 moves it 12.
     */
    private int swipingSlop;
    private VelocityTracker velocityTracker;

    public ListViewSwipeDismissListener(ListView listView, ListViewSwipeDismissCallbacks callbacks) {
        this.listView = listView;
        this.callbacks = callbacks;
        ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
        slop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        animationTime = listView.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    /** Pauses swipes while the user scrolls the list; they resume when scrolling stops. */
    public AbsListView.OnScrollListener createScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    paused = true;
                } else if (scrollState == SCROLL_STATE_IDLE) {
                    paused = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        };
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Every down starts a new gesture; returning false lets the list still see the down
            // for clicks and scrolling.
            reset();
            if (!paused) {
                findDownView(event);
            }
            return false;
        }
        if (downView == null) {
            return false;
        }
        float deltaX = event.getX() - downX;
        if (action == MotionEvent.ACTION_MOVE && !paused) {
            velocityTracker.addMovement(event);
            float absX = Math.abs(deltaX);
            // A swipe starts only once the horizontal movement exceeds both the slop and the
            // vertical movement.
            if (!swiping && absX > slop && absX > Math.abs(event.getY() - downY)) {
                swiping = true;
                swipingSlop = deltaX > 0 ? slop : -slop;
                listView.requestDisallowInterceptTouchEvent(true);
                // The list must neither click nor scroll for this gesture
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                listView.onTouchEvent(cancel);
                cancel.recycle();
            }
            if (swiping) {
                int width = rowWidth(downView);
                downView.setTranslationX(deltaX - swipingSlop);
                // The row fades out by half its width: width 400 with absX 100 gives 0.5, and 200
                // or more gives 0.
                downView.setAlpha(width > 0
                        ? Math.max(0f, Math.min(1f, 1f - 2f * absX / width)) : 1f);
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            boolean wasSwiping = swiping;
            if (swiping) {
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                float absVx = Math.abs(vx);
                int width = rowWidth(downView);
                // A fling needs a speed within the platform range, more horizontal than vertical
                // speed, and the same direction as the drag, so flicking right during a leftward
                // drag does not count.
                boolean fling = absVx >= minFling && absVx <= maxFling
                        && Math.abs(velocityTracker.getYVelocity()) < absVx
                        && (vx < 0) == (deltaX < 0);
                // Dragging past half the width dismisses the row: a width of 400 needs a drag over
                // 200 pixels.
                if (Math.abs(deltaX) > width / 2f || fling) {
                    // A fling picks the side by its velocity, a long drag by its distance.
                    float direction = fling ? vx : deltaX;
                    slideOut(downView, downPosition, direction > 0 ? width : -width);
                } else {
                    animateBack(downView);
                }
            }
            reset();
            // Only a swipe consumes the up, so a tap still reaches the list as a click.
            return wasSwiping;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            if (swiping) {
                animateBack(downView);
            }
            reset();
        }
        return false;
    }

    private void findDownView(MotionEvent event) {
        Rect rect = new Rect();
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            child.getHitRect(rect);
            // Only the first child whose hit rect holds the point is considered; the loop returns
            // after it either way.
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                continue;
            }
            for (PendingDismissal p : pending) {
                if (p.row == child) {
                    return; // already on its way out
                }
            }
            int position = listView.getPositionForView(child);
            // Rows without a valid position, or refused by canDismiss, leave downView null, so the
            // rest of the gesture is ignored.
            if (position != AbsListView.INVALID_POSITION && callbacks.canDismiss(position)) {
                child.animate().cancel(); // stop a running return animation
                downView = child;
                downPosition = position;
                downX = event.getX();
                downY = event.getY();
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
            }
            return;
        }
    }

    private int rowWidth(View row) {
        // A width of 0 or 1, as before layout, falls back to the list's width.
        return row.getWidth() > 1 ? row.getWidth() : listView.getWidth();
    }

    private void reset() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        downView = null;
        swiping = false;
    }

    private void animateBack(View row) {
        // Passing null clears any listener left on the row's animator, so this return animation
        // triggers no end callback.
        row.animate().translationX(0).alpha(1).setDuration(animationTime).setListener(null).start();
    }

    private void slideOut(final View row, int position, float targetX) {
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        // Saves the layout height, which may be a constant such as WRAP_CONTENT rather than
        // pixels, so reportPending can restore it.
        pending.add(new PendingDismissal(position, row, lp != null ? lp.height : 0));
        runningDismissals++;
        // start() runs it at once, even if the row is not attached to a window
        row.animate().translationX(targetX).alpha(0).setDuration(animationTime)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clearing the listener here means no later animation of this row runs
                        // collapse again.
                        row.animate().setListener(null);
                        collapse(row);
                    }
                }).start();
    }

    private void collapse(final View row) {
        // The height shrinks from the measured height, at least 1, down to 1 pixel, never 0.
        ValueAnimator animator = ValueAnimator.ofInt(Math.max(row.getHeight(), 1), 1);
        animator.setDuration(animationTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = row.getLayoutParams();
                if (lp != null) {
                    lp.height = (Integer) animation.getAnimatedValue();
                    row.setLayoutParams(lp);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The last collapse to end reports every row in pending at once.
                if (--runningDismissals == 0) {
                    reportPending();
                }
            }
        });
        animator.start();
    }

    private void reportPending() {
        // Sorting the negated positions gives them highest first
        int[] positions = new int[pending.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = -pending.get(i).position;
        }
        Arrays.sort(positions);
        for (int i = 0; i < positions.length; i++) {
            positions[i] = -positions[i];
        }
        // The copy lets pending be cleared before the callback runs, while the rows can still be
        // restored afterwards.
        List<PendingDismissal> done = new ArrayList<PendingDismissal>(pending);
        pending.clear();
        callbacks.onDismiss(listView, positions);
        // Rows get recycled, so they must look normal again
        for (PendingDismissal p : done) {
            p.row.setAlpha(1f);
            p.row.setTranslationX(0);
            ViewGroup.LayoutParams lp = p.row.getLayoutParams();
            if (lp != null) {
                lp.height = p.height;
                p.row.setLayoutParams(lp);
            }
        }
    }
}

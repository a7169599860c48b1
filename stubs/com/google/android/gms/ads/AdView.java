/*
 * Stand-in for the ad SDK's banner view (the SDK is not rebuilt here). It loads nothing from the
 * network: a load shows a plain placeholder banner with the word "Ad" and tells the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 224, 130));
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** The listener hears of the load on the next turn of the main loop, as with a real load. */
    public void loadAd(AdRequest request) {
        // The request is ignored and nothing is checked, whereas the SDK's AdView throws
        // IllegalStateException when the ad size or ad unit ID is unset.
        setText("Ad");
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    /** Nothing refreshes without a network, so pausing and resuming have nothing to stop. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}

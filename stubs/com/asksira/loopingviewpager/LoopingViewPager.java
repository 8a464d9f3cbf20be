/*
 * Stand-in for LoopingViewPager (com.asksira.android:loopingviewpager): not the real SDK; a plain
 * androidx ViewPager whose auto scroll moves to the next page every few seconds, back to the first
 * after the last.
 */
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static final long INTERVAL_MS = 4000L;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public void resumeAutoScroll() {
        removeCallbacks(advance);
        postDelayed(advance, INTERVAL_MS);
    }

    public void pauseAutoScroll() {
        removeCallbacks(advance);
    }
}

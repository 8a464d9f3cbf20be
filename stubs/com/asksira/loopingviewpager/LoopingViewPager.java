/*
 * Stand-in for LoopingViewPager (com.asksira.android:loopingviewpager): not the real SDK; a plain
 * androidx ViewPager (it does not wrap around from the last page to the first).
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
}

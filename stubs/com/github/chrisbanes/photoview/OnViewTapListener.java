/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView): not the real SDK; the listener of a
 * single tap on the view.
 */
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}

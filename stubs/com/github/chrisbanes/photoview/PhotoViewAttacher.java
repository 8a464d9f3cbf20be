/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView): not the real SDK; a small working
 * replacement of the attacher. It zooms the whole view (scale 1 up to the maximum scale, around the
 * tapped point) and pans it while zoomed. The default double tap zooms in to the maximum scale or
 * back out to 1; a single tap goes to the OnViewTapListener. setOnDoubleTapListener replaces that
 * default handling, as in the real library.
 */
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Zooms by scaling and translating the ImageView itself rather than its image matrix, and has no
 * pinch zoom, unlike PhotoView; the default double tap also skips PhotoView's medium scale.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private float maximumScale = 3.0f;
    private OnViewTapListener onViewTapListener;

    @SuppressLint("ClickableViewAccessibility")
    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= 1f) {
                    return false;
                }
                float scale = getScale();
                float maxX = imageView.getWidth() * (scale - 1f) / 2f;
                float maxY = imageView.getHeight() * (scale - 1f) / 2f;
                imageView.setTranslationX(clamp(imageView.getTranslationX() - distanceX, -maxX, maxX));
                imageView.setTranslationY(clamp(imageView.getTranslationY() - distanceY, -maxY, maxY));
                return true;
            }
        });
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(imageView, e.getX(), e.getY());
                    return true;
                }
                return imageView.performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() < maximumScale) {
                    setScale(maximumScale, e.getX(), e.getY(), true);
                } else {
                    setScale(1f, e.getX(), e.getY(), true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
        imageView.setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    /**
     * No order check is made here; PhotoView rejects a maximum scale that is not above its medium
     * scale.
     */
    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public float getScale() {
        return imageView.getScaleX();
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // Out-of-range scales are clamped to 1 through the maximum here, whereas PhotoView's
        // setScale throws IllegalArgumentException for them.
        float target = clamp(scale, 1f, maximumScale);
        imageView.setPivotX(focalX);
        imageView.setPivotY(focalY);
        if (target == 1f) {
            imageView.setTranslationX(0f);
            imageView.setTranslationY(0f);
        }
        if (animate) {
            imageView.animate().scaleX(target).scaleY(target).setDuration(200L).start();
        } else {
            imageView.setScaleX(target);
            imageView.setScaleY(target);
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}

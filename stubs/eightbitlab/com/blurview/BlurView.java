/*
 * Stand-in for BlurView (com.eightbitlab:blurview): not the real SDK; a small working replacement.
 * A FrameLayout that, once set up with the root view behind it, draws a blurred copy of what the
 * root shows under it, then its own children. Before each frame of the root it draws the root into
 * a bitmap eight times smaller (skipping itself), blurs that bitmap with the chosen algorithm, and
 * draws it stretched back to its own size (the stretching smooths it further). Without an algorithm
 * the small snapshot alone gives a soft blur.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Before each frame of the root, it draws the root into a bitmap one eighth of this view's size,
 * blurs that bitmap, and stretches it over itself; setupWith must be called first. While
 * capturing, the view skips its own drawing so it does not appear in its own snapshot. Nothing
 * refreshes the snapshot while auto update is off, and nothing refreshes it after detaching until
 * the view is attached again.
 */
public class BlurView extends FrameLayout {
    private static final float SCALE = 8f;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];
    private ViewGroup rootView;
    private Drawable frameClearDrawable;
    private BlurAlgorithm algorithm;
    private float blurRadius = 16f;
    private boolean blurEnabled = true;
    private boolean autoUpdate = true;
    private boolean capturing;
    private Bitmap blurred;

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (blurEnabled && autoUpdate) {
            updateBlur();
        }
        return true;
    };

    private final BlurViewFacade facade = new BlurViewFacade() {
        @Override
        public BlurViewFacade setBlurEnabled(boolean enabled) {
            BlurView.this.setBlurEnabled(enabled);
            return this;
        }

        @Override
        public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
            BlurView.this.setBlurAutoUpdate(enabled);
            return this;
        }

        // The flag is ignored in this stub, unlike the library, which takes it as a hint that the
        // view's position does not change; here the offset is always recomputed from both views'
        // screen locations on each update.
        @Override
        public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
            return this;
        }

        @Override
        public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
            frameClearDrawable = drawable;
            return this;
        }

        @Override
        public BlurViewFacade setBlurAlgorithm(BlurAlgorithm blurAlgorithm) {
            algorithm = blurAlgorithm;
            return this;
        }

        @Override
        public BlurViewFacade setBlurRadius(float radius) {
            blurRadius = radius;
            return this;
        }
    };

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        if (this.rootView != null) {
            this.rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        return facade;
    }

    public BlurViewFacade setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
        return facade;
    }

    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        autoUpdate = enabled;
        return facade;
    }

    private void updateBlur() {
        int width = (int) Math.ceil(getWidth() / SCALE);
        int height = (int) Math.ceil(getHeight() / SCALE);
        if (rootView == null || width == 0 || height == 0) {
            return;
        }
        if (blurred == null || blurred.getWidth() != width || blurred.getHeight() != height) {
            blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        rootView.getLocationOnScreen(rootLocation);
        getLocationOnScreen(ownLocation);
        Canvas canvas = new Canvas(blurred);
        canvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
        canvas.save();
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
        if (frameClearDrawable != null) {
            frameClearDrawable.draw(canvas);
        }
        capturing = true;
        try {
            rootView.draw(canvas);
        } finally {
            capturing = false;
        }
        canvas.restore();
        if (algorithm != null) {
            blurred = algorithm.blur(blurred, blurRadius / SCALE);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        if (blurEnabled && blurred != null) {
            canvas.save();
            canvas.scale(getWidth() / (float) blurred.getWidth(), getHeight() / (float) blurred.getHeight());
            canvas.drawBitmap(blurred, 0f, 0f, paint);
            canvas.restore();
        }
        super.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }
}

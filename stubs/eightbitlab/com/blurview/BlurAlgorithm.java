/*
 * Stand-in for BlurView (com.eightbitlab:blurview): not the real SDK; the blur step that BlurView
 * runs over its (down-scaled) snapshot.
 */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Blurs the bitmap with the given radius, in place when it can, and returns the result. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();
}

/*
 * Builds a point animation from two separate float keyframe sources, one per axis, instead of from
 * a list of PointF keyframes.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

public class SplitDimensionPathKeyframes implements Keyframes<PointF, PointF> {
    public final FloatKeyframes xKeyframes;
    public final FloatKeyframes yKeyframes;

    public SplitDimensionPathKeyframes(FloatKeyframes xKeyframes, FloatKeyframes yKeyframes) {
        this.xKeyframes = xKeyframes;
        this.yKeyframes = yKeyframes;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call creates fresh x and y animations and joins them into one.
        return new SplitDimensionPathKeyframeAnimation(this.xKeyframes.createAnimation(), this.yKeyframes.createAnimation());
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        // No combined list exists; callers must read xKeyframes or yKeyframes instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only when both axes are static.
        return this.xKeyframes.isStatic() && this.yKeyframes.isStatic();
    }
}

/*
 * PointF keyframes kept in the base list and animated as points.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Each createAnimation call builds a new PointKeyframeAnimation over the shared keyframe list.
 */
public class PointKeyframes extends BaseKeyframes {
    /**
     * The caller's list is stored as is, so later changes to it also change what getKeyframes and
     * isStatic report.
     */
    public PointKeyframes(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation((List)this.keyframeList);
    }
}

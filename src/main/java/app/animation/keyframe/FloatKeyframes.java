/*
 * Float keyframes kept in the base list and turned into a FloatKeyframeAnimation over that list.
 */
package app.animation.keyframe;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

public class FloatKeyframes extends BaseKeyframes {
    public FloatKeyframes(List<Keyframe<Float>> list) {
        super(list);
    }

    public FloatKeyframes() {
        // The Object cast selects the single-value base constructor, giving one keyframe of 0.0f.
        super(((Object)0.0f));
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation((List)this.keyframeList);
    }
}

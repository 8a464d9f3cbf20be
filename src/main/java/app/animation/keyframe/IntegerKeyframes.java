/*
 * Integer keyframes held in the base list; createAnimation wraps that same list in a new
 * IntegerKeyframeAnimation on each call.
 */
package app.animation.keyframe;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

public class IntegerKeyframes extends BaseKeyframes {
    public IntegerKeyframes(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation((List)this.keyframeList);
    }
}

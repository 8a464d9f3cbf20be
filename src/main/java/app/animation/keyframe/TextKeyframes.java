/*
 * ScaleXY keyframes kept in the base list and animated as scale.
 */
package app.animation.keyframe;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

/**
 * Each createAnimation call builds a new ScaleKeyframeAnimation over the shared keyframe list.
 */
public class TextKeyframes extends BaseKeyframes {
    /**
     * The list is stored by reference as the type 0 container.
     */
    public TextKeyframes(List<Keyframe<ScaleXY>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        return new ScaleKeyframeAnimation((List)this.keyframeList);
    }
}

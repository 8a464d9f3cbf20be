package app.animation.keyframe;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

/**
 * The animation type is fixed by kind at construction. Kind 0 gives ColorKeyframeAnimation, others ShapeKeyframeAnimation, both over
 * the same keyframe list.
 */
public class ValueKeyframes extends BaseKeyframes {
    public final int kind;

    public ValueKeyframes(List list, int i) {
        super(list);
        this.kind = i;
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        switch(this.kind) {
            case 0: {
                return new ColorKeyframeAnimation((List)this.keyframeList);
            }
            default: {
                return new ShapeKeyframeAnimation((List)this.keyframeList);
            }
        }
    }
}

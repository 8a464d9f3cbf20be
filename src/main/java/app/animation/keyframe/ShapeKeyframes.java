/*
 * Holds a keyframe list of gradient-colour or text values and builds the animation type that
 * matches its kind; storage and isStatic come from BaseKeyframes.
 */
package app.animation.keyframe;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

/**
 * Kind 0 gives a GradientColorKeyframeAnimation, any other kind a TextKeyframeAnimation. Both share the same keyframe list.
 */
public class ShapeKeyframes extends BaseKeyframes {
    /**
     * Final, so one instance always builds the same animation type; negative values take the
     * default branch too.
     */
    public final int kind;

    public ShapeKeyframes(List list, int i) {
        super(list);
        this.kind = i;
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        switch(this.kind) {
            case 0: {
                return new GradientColorKeyframeAnimation((List)this.keyframeList);
            }
            default: {
                return new TextKeyframeAnimation((List)this.keyframeList);
            }
        }
    }
}

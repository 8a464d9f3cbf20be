/*
 * Holds two ValueKeyframes and two FloatKeyframes for the x and y axes, any of them null, fixed
 * once at construction.
 */
package app.animation.keyframe;

import androidx.annotation.Nullable;

public class KeyframeSet {
    @Nullable
    public final FloatKeyframes xAnimation;
    @Nullable
    public final FloatKeyframes yAnimation;
    @Nullable
    public final ValueKeyframes xKeyframes;
    @Nullable
    public final ValueKeyframes yKeyframes;

    /**
     * Arguments come keyframes first and animations second, the reverse of the field declaration
     * order.
     */
    public KeyframeSet(@Nullable ValueKeyframes xKeyframes, @Nullable ValueKeyframes yKeyframes, @Nullable FloatKeyframes xAnimation, @Nullable FloatKeyframes yAnimation) {
        this.xKeyframes = xKeyframes;
        this.yKeyframes = yKeyframes;
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }
}

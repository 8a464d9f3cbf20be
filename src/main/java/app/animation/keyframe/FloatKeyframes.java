package app.animation.keyframe;

import java.util.List;

public class FloatKeyframes extends BaseKeyframes {
    public FloatKeyframes(List<c0.a_2<Float>> list) {
        super(list);
    }

    /**
     * The default holds a single keyframe of 0.0f in an immutable one-element list.
     */
    public FloatKeyframes() {
        super(((Object)0.0f));
    }

    @Override
    public s.a_2<Float, Float> createAnimation() {
        return new s.c_2((List)this.keyframeList);
    }
}

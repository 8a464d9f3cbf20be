package app.animation.keyframe;

import java.util.List;

/**
 * Each createAnimation call builds a new s.k_2 over the shared keyframe list.
 */
public class TextKeyframes extends BaseKeyframes {
    public TextKeyframes(List<c0.a_2<c0.d_2>> list) {
        super(list);
    }

    @Override
    public s.a_2<c0.d_2, c0.d_2> createAnimation() {
        return new s.k_2((List)this.keyframeList);
    }
}

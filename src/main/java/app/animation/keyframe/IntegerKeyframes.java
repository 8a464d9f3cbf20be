package app.animation.keyframe;

import java.util.List;

/**
 * Each createAnimation call builds a new animation over the shared keyframe list.
 */
public class IntegerKeyframes extends BaseKeyframes {
    public IntegerKeyframes(List<c0.a_2<Integer>> list) {
        super(list);
    }

    @Override
    public s.a_2<Integer, Integer> createAnimation() {
        return new s.e_2((List)this.keyframeList);
    }
}

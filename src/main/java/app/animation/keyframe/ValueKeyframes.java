package app.animation.keyframe;

import java.util.List;

/**
 * The animation type is fixed by kind at construction. Kind 0 gives s.b_2, others s.l_2, both over
 * the same keyframe list.
 */
public class ValueKeyframes extends BaseKeyframes {
    public final int kind;

    public ValueKeyframes(List list, int i) {
        super(list);
        this.kind = i;
    }

    @Override
    public s.a_2 createAnimation() {
        switch(this.kind) {
            case 0: {
                return new s.b_2((List)this.keyframeList);
            }
            default: {
                return new s.l_2((List)this.keyframeList);
            }
        }
    }
}

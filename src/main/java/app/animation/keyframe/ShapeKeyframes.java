package app.animation.keyframe;

import java.util.List;

import s.n_2;

/**
 * Kind 0 gives an s.d_2 animation, any other kind an n_2. Both share the same keyframe list.
 */
public class ShapeKeyframes extends BaseKeyframes {
    public final int kind;

    public ShapeKeyframes(List list, int i) {
        super(list);
        this.kind = i;
    }

    @Override
    public s.a_2 createAnimation() {
        switch(this.kind) {
            case 0: {
                return new s.d_2((List)this.keyframeList);
            }
            default: {
                return new n_2((List)this.keyframeList);
            }
        }
    }
}

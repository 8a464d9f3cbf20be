package app.animation.keyframe;

import android.graphics.PointF;

import java.util.List;

/**
 * Each createAnimation call builds a new s.j_2 over the shared keyframe list.
 */
public class PointKeyframes extends BaseKeyframes {
    public PointKeyframes(List<c0.a_2<PointF>> list) {
        super(list);
    }

    @Override
    public s.a_2<PointF, PointF> createAnimation() {
        return new s.j_2((List)this.keyframeList);
    }
}

package app.animation.keyframe;

import java.util.List;

/**
 * Implementations may throw from getKeyframes, as SplitDimensionPathKeyframes does.
 */
public interface Keyframes<K, A> {
    s.a_2<K, A> createAnimation();

    List<c0.a_2<K>> getKeyframes();

    boolean isStatic();
}

/*
 * Holds one container in keyframeList, chosen by the constructor: a keyframe list (type 0), an
 * ArrayDeque, or an identity-based set (type 2). The typed subclasses pass in a list and read it
 * through the Keyframes methods, then hand that same list to their animations. The set form backs
 * updateMembership, which calls the active and inactive hooks when the set turns non-empty or
 * empty.
 */
package app.animation.keyframe;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import com.airbnb.lottie.value.Keyframe;

public abstract class BaseKeyframes implements Keyframes {
    public final Object keyframeList;
    public int type;

    public BaseKeyframes(Object value) {
        // Wraps a single value as a one-keyframe list, so the instance is type 0.
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public BaseKeyframes(List list) {
        this.type = 0;
        this.keyframeList = list;
    }

    public BaseKeyframes(int i) {
        this.type = i;
        if(i != 2) {
            this.keyframeList = new ArrayDeque<>(20);
            return;
        }
        this.keyframeList = Collections.newSetFromMap(new IdentityHashMap<>());
    }

    @Override
    public List getKeyframes() {
        // The cast assumes the list constructor; with a deque or set from the int constructor it
        // throws ClassCastException.
        return (List)this.keyframeList;
    }

    @Override
    public boolean isStatic() {
        // An empty list and a list of exactly one static keyframe both count as static; two or
        // more keyframes never do.
        return ((List)this.keyframeList).isEmpty() || ((List)this.keyframeList).size() == 1 && ((Keyframe)((List)this.keyframeList).get(0)).isStatic();
    }

    // Only the set-membership variants override this and onBecameInactive.
    public void onBecameActive() {
        // Reached whenever updateMembership fills an empty set on an instance that keeps this
        // version.
        throw new UnsupportedOperationException();
    }

    public void onBecameInactive() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        if(this.type != 0) {
            return super.toString();
        }
        StringBuilder builder = new StringBuilder();
        if(!((List)this.keyframeList).isEmpty()) {
            builder.append("values=");
            builder.append(Arrays.toString(((List)this.keyframeList).toArray()));
        }
        return builder.toString();
    }

    public void updateMembership(Object item, boolean add) {
        // Size is read before the change, so adding to an empty set fires onBecameActive and
        // removing the last present item fires onBecameInactive. Adding a duplicate or removing an
        // absent item fires neither, and membership compares references, not equals.
        int size = ((Set)this.keyframeList).size();
        if(add) {
            ((Set)this.keyframeList).add(item);
            if(size == 0) {
                this.onBecameActive();
            }
            return;
        }
        if(((Set)this.keyframeList).remove(item) && size == 1) {
            this.onBecameInactive();
        }
    }
}

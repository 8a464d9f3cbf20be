package app.animation.keyframe;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import v1.m_2;

/**
 * Three roles by constructor: a keyframe list (type 0), a pool queue capped at 20 (int
 * constructor, type not 2) or an identity set (type 2). Methods cast keyframeList to the matching
 * collection.
 */
public abstract class BaseKeyframes implements Keyframes {
    public final Object keyframeList;
    public int type;

    public BaseKeyframes(Object value) {
        this(Collections.singletonList(new c0.a_2<>(value)));
    }

    public BaseKeyframes(List list) {
        this.type = 0;
        this.keyframeList = list;
    }

    public BaseKeyframes(int i) {
        this.type = i;
        if(i != 2) {
            char[] chars = m_2.a_5;
            // The initial capacity 20 matches the cap enforced in recycle.
            this.keyframeList = new ArrayDeque<>(20);
            return;
        }
        // Membership compares by reference, so equal but distinct objects count separately.
        this.keyframeList = Collections.newSetFromMap(new IdentityHashMap<>());
    }

    public d1.k_2 acquirePool() {
        // Reuses a pooled item and creates one only when the queue is empty.
        d1.k_2 item = (d1.k_2)((Queue)this.keyframeList).poll();
        return item == null ? this.createPoolItem() : item;
    }

    // Only the pooling variants override this.
    public d1.k_2 createPoolItem() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List getKeyframes() {
        return (List)this.keyframeList;
    }

    @Override
    public boolean isStatic() {
        // An empty list also counts as static.
        return ((List)this.keyframeList).isEmpty() || ((List)this.keyframeList).size() == 1 && ((c0.a_2)((List)this.keyframeList).get(0)).d();
    }

    // Only the set-membership variants override this and onBecameInactive.
    public void onBecameActive() {
        throw new UnsupportedOperationException();
    }

    public void onBecameInactive() {
        throw new UnsupportedOperationException();
    }

    public void recycle(d1.k_2 item) {
        // The pool keeps at most 20 items; further recycled items are dropped.
        if(((Queue)this.keyframeList).size() < 20) {
            ((Queue)this.keyframeList).offer(item);
        }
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
        int size = ((Set)this.keyframeList).size();
        // Size is read before the change, so onBecameActive fires only on the 0 to 1 transition.
        if(add) {
            ((Set)this.keyframeList).add(item);
            if(size == 0) {
                this.onBecameActive();
            }
            return;
        }
        // Fires only when the item was actually present and the set held exactly one, the 1 to 0
        // transition.
        if(((Set)this.keyframeList).remove(item) && size == 1) {
            this.onBecameInactive();
        }
    }
}

// Library-only branches and imports cut from BaseKeyframes.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
            char[] chars = m_2.a_5;

    public d1.k_2 acquirePool() {
        // Reuses a pooled item and creates one only when the queue is empty.
        d1.k_2 item = (d1.k_2)((Queue)this.keyframeList).poll();
        return item == null ? this.createPoolItem() : item;
    }

    // Only the pooling variants override this.
    public d1.k_2 createPoolItem() {
        throw new UnsupportedOperationException();
    }


    public void recycle(d1.k_2 item) {
        // The pool keeps at most 20 items; further recycled items are dropped.
        if(((Queue)this.keyframeList).size() < 20) {
            ((Queue)this.keyframeList).offer(item);
        }
    }



/*
 * Counts holders of a shared resource and runs a callback once the count falls to zero or below.
 * The same data field also serves the item list for the list accessors.
 */
package app.util.refcount;

import java.util.ArrayList;

public class RefCountedList implements ItemSource {
    /**
     * Starts at 4 with the one-argument list constructor and at 0 with the no-argument one.
     */
    public int count;
    // Holds either the item list or the callback run once the count drops to zero.
    public Object data;

    public RefCountedList() {
        this.count = 0;
        this.count = 0;
    }

    public synchronized void acquire() {
        this.count++;
    }

    public Object getItem(int i2) {
        // An index outside the list yields an empty string rather than an exception.
        return (i2 < 0 || i2 >= ((ArrayList) this.data).size()) ? "" : ((ArrayList) this.data).get(i2);
    }

    public int getItemsCount() {
        return ((ArrayList) this.data).size();
    }

    public synchronized void release() {
        this.count--;
        runIfReleased();
    }

    public void runIfReleased() {
        // Also returns early while holders remain; a count that has gone negative still triggers
        // the callback.
        if (this.count > 0) {
            return;
        }
        Runnable runnable = (Runnable) this.data;
        // With no data set, reaching zero runs nothing.
        if (runnable != null) {
            runnable.run();
        }
    }

    public RefCountedList(ArrayList arrayList) {
        this.data = arrayList;
        this.count = 4;
    }

    public RefCountedList(ArrayList arrayList, int count) {
        this.data = arrayList;
        this.count = count;
    }
}

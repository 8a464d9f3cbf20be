/*
 * Queue that runs SerialAsyncTasks one after another on a single-thread pool and tracks the
 * running task in current. enqueue starts work only when no task is running, and each task's
 * finish clears current and calls scheduleNext.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SerialTaskExecutor implements SerialAsyncTask.TaskScheduler {
    public SerialAsyncTask current = null;
    public final ThreadPoolExecutor executor;
    public final ArrayDeque<SerialAsyncTask> queue = new ArrayDeque<>();

    public SerialTaskExecutor() {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        // Core and maximum pool size are both 1, so submitted tasks run in order on one thread;
        // the LinkedBlockingQueue has no capacity bound.
        this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, workQueue);
    }

    public void enqueue(SerialAsyncTask serialAsyncTask) {
        serialAsyncTask.scheduler = this;
        this.queue.add(serialAsyncTask);
        if (this.current == null) {
            scheduleNext();
        }
    }

    public final void scheduleNext() {
        SerialAsyncTask serialAsyncTask = this.queue.poll();
        this.current = serialAsyncTask;
        if (serialAsyncTask != null) {
            serialAsyncTask.executeOnExecutor(this.executor);
        }
    }
}

/*
 * AsyncTask base for tasks run one at a time. On completion the result, cast to String, goes to
 * finish, which frees the scheduler slot and starts the next queued task.
 */
package app.task;

import android.os.AsyncTask;

public abstract class SerialAsyncTask extends AsyncTask {
    public TaskScheduler scheduler;
    public final TaskHost host;

    public SerialAsyncTask(TaskHost taskHost) {
        this.host = taskHost;
    }

    @Override
    public void onPostExecute(Object obj) {
        finish((String) obj);
    }

    public void finish(String msg) {
        TaskScheduler taskScheduler = this.scheduler;
        if (taskScheduler != null) {
            SerialTaskExecutor executor = (SerialTaskExecutor) taskScheduler;
            executor.current = null;
            executor.scheduleNext();
        }
    }

    public interface TaskHost {
    }

    public interface TaskScheduler {
    }
}

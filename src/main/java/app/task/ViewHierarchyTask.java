package app.task;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Base of the tasks that hand a view hierarchy (payload) to the views whose ids are listed, for
 * the views not changed after timestamp. Run one at a time, as every SerialAsyncTask.
 */
public abstract class ViewHierarchyTask extends SerialAsyncTask {
    public final HashSet<String> viewIds;
    public final JSONObject payload;
    public final long timestamp;

    public ViewHierarchyTask(TaskHost taskHost, HashSet<String> viewIds, JSONObject payload, long timestamp) {
        super(taskHost);
        this.viewIds = viewIds;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}

/*
 * Task that always sends its JSON payload's text to matching view nodes through NativeBridge, with
 * no cache comparison. finish visits each node in the ViewTree whose viewId is in viewIds and then
 * hands control back to the serial scheduler.
 */
package app.task;

import app.bridge.NativeBridge;

import app.bridge.ViewTree;

import app.node.ViewNode;

import app.state.ViewState;

import java.util.HashSet;

import org.json.JSONObject;

public class ViewHierarchyUpdateTask extends ViewHierarchyTask {
    public ViewHierarchyUpdateTask(TaskHost taskHost, HashSet<String> hashSet, JSONObject jSONObject, long j) {
        super(taskHost, hashSet, jSONObject, j);
    }

    @Override
    public void onPostExecute(Object obj) {
        finish((String) obj);
    }

    @Override
    public Object doInBackground(Object... objArr) {
        return this.payload.toString();
    }

    @Override
    public void finish(String str) {
        ViewTree viewTree = ViewTree.instance;
        if (viewTree != null) {
            for (ViewNode viewNode : viewTree.getAllNodes()) {
                if (this.viewIds.contains(viewNode.viewId)) {
                    ViewState state = viewNode.state;
                    // A node already in phase 3 is skipped, so repeated tasks do not send to it
                    // again. Nodes whose updatedAt exceeds timestamp are also skipped.
                    if (this.timestamp >= state.updatedAt && state.lifecyclePhase != 3) {
                        state.lifecyclePhase = 3;
                        NativeBridge.INSTANCE.callMethod(state.getJsonParams(), "setNativeViewHierarchy", str);
                    }
                }
            }
        }
        TaskScheduler taskScheduler = this.scheduler;
        if (taskScheduler != null) {
            SerialTaskExecutor executor = (SerialTaskExecutor) taskScheduler;
            executor.current = null;
            executor.scheduleNext();
        }
    }
}

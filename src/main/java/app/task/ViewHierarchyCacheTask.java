/*
 * Task that sends a JSON view hierarchy to native code only when it differs from the host's cached
 * payload. The background step compares, updates the cache, and returns the payload text, or null
 * when nothing changed. finish then pushes that text to the matching view nodes and releases the
 * serial scheduler.
 */
package app.task;

import android.text.TextUtils;

import app.bridge.NativeBridge;

import app.bridge.ViewTree;

import app.cache.CacheHolder;

import app.json.JsonUtils;

import app.node.ViewNode;

import app.state.ViewState;

import java.util.HashSet;

import org.json.JSONObject;

public class ViewHierarchyCacheTask extends ViewHierarchyTask {
    public ViewHierarchyCacheTask(TaskHost taskHost, HashSet<String> hashSet, JSONObject jSONObject, long j) {
        super(taskHost, hashSet, jSONObject, j);
    }

    @Override
    public void onPostExecute(Object obj) {
        finish((String) obj);
    }

    @Override
    public Object doInBackground(Object... objArr) {
        // Skip the update when the payload matches the cached one
        if (JsonUtils.isSameContent(this.payload, ((CacheHolder) this.host).cachedPayload)) {
            // Returning null makes finish skip every bridge call, since TextUtils.isEmpty treats
            // null as empty.
            return null;
        }
        ((CacheHolder) this.host).cachedPayload = this.payload;
        return this.payload.toString();
    }

    @Override
    public void finish(String str) {
        if (!TextUtils.isEmpty(str)) {
            ViewTree viewTree = ViewTree.instance;
            if (viewTree != null) {
                for (ViewNode viewNode : viewTree.getAllNodes()) {
                    if (this.viewIds.contains(viewNode.viewId)) {
                        ViewState state = viewNode.state;
                        // Nodes whose state was updated after this task's timestamp are left
                        // alone. Timestamp 100 against updatedAt 120 skips the node, while equal
                        // values still send.
                        if (this.timestamp >= state.updatedAt) {
                            state.lifecyclePhase = 2;
                            NativeBridge.INSTANCE.callMethod(state.getJsonParams(), "setNativeViewHierarchy", str);
                        }
                    }
                }
            }
        }
        // The scheduler is released even when nothing was sent.
        TaskScheduler taskScheduler = this.scheduler;
        if (taskScheduler != null) {
            SerialTaskExecutor executor = (SerialTaskExecutor) taskScheduler;
            executor.current = null;
            executor.scheduleNext();
        }
    }
}

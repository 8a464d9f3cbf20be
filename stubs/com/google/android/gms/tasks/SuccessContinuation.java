/*
 * Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks): not the real
 * SDK; only the type the app implements.
 */
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}

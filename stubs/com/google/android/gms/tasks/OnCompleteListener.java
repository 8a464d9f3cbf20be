/*
 * Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks): not the real
 * SDK. Called once a task has finished, successfully or not.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}

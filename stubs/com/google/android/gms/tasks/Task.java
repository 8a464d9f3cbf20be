/*
 * Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks): not the real
 * SDK; only the members the app calls. The stand-ins of this build hand out tasks that are already
 * complete, so listeners are simply posted to the main thread.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}

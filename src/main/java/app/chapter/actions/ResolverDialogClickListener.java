/*
 * Completes an app chooser. When the user picks entry i in the dialog, the intent is pinned to
 * that entry's package, started from the finish activity, and then the dialog is closed.
 */
package app.chapter.actions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

public final class ResolverDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Must list the apps in the same order as the dialog's items, because the clicked index picks
     * the entry.
     */
    public final List resolveInfos;
    public final Intent intent;
    public final BranchNovelReadingFinishActivity activity;

    public ResolverDialogClickListener(List resolveInfos, Intent intent, BranchNovelReadingFinishActivity activity) {
        this.resolveInfos = resolveInfos;
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List resolveInfos = this.resolveInfos;
        Intent intent = this.intent;
        Activity activity = this.activity;
        // Send the intent to the app picked in the chooser
        intent.setPackage(((ResolveInfo) resolveInfos.get(i)).activityInfo.packageName);
        // setPackage changes this stored intent itself, so another click on the same listener
        // replaces the package set before.
        activity.startActivity(intent);
        // The dialog is dismissed only after startActivity returns.
        dialogInterface.dismiss();
    }
}

/*
 * Handles a pick in a share-target dialog. The tapped position indexes the list of resolved
 * targets, the share intent is pinned to that target's package and started from the activity, and
 * then the dialog is dismissed.
 */
package app.draralio;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

public final class ShareTargetClickListener implements DialogInterface.OnClickListener {
    public final List targets;
    public final Intent shareIntent;
    public final BranchReadingFinishActivity activity;

    public ShareTargetClickListener(List targets, Intent shareIntent, BranchReadingFinishActivity activity) {
        this.targets = targets;
        this.shareIntent = shareIntent;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        List targets = this.targets;
        Intent shareIntent = this.shareIntent;
        Activity activity = this.activity;

        int zero = BranchReadingFinishActivity.ZERO;
        // which is used directly as an index, so targets must follow the same order as the
        // dialog's items.
        shareIntent.setPackage(((ResolveInfo) targets.get(which)).activityInfo.packageName);
        activity.startActivity(shareIntent);
        dialog.dismiss();
    }
}

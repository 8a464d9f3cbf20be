/*
 * Routes a view click to one of seven handlers picked by caseIndex. Each handler casts the two
 * stored objects to the types its case expects. The handlers forward the click to a listener held
 * by a holder or panel, start memo editing, update a chapter balloon, or dismiss a dialog and
 * optionally run a follow-up action. Values 0 to 5 select their own handler, and any other value
 * falls through to the dialog-and-callback handler.
 */
package app.callback2;

import android.text.Editable;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.chapter.ChapterBalloonView;
import chapterlist.ChapterListAdapter;
import app.choice.view.AppDialog;
import callback.ItemCallback;
import app.model.ListResult;
import review.ReviewItem;
import reviewpanel.ReviewPanelCallback;
import app.reviewpanel.ReviewPanelHolder;
import app.search2.SeriesPanel;
import subscription.SubscriptionPresenter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.ChapterBalloon;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailHeaderViewHolder;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryAdapter;
import vn.braronex.app.peep.screen.userprofile.subscriptionhistory.SubscriptionHistoryActivity;
import kotlin.text.StringsKt;

public final class ClickDispatchListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public ClickDispatchListener(Object first, Object second, int index) {
        this.caseIndex = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                onClick_0(view);
                break;
            case 1:
                onClick_1(view);
                break;
            case 2:
                onClick_2(view);
                break;
            case 3:
                onClick_3(view);
                break;
            case 4:
                onClick_4(view);
                break;
            case 5:
                onClick_5(view);
                break;
            default:
                onClick_6(view);
                break;
        }
    }

    private void onClick_0(View view) {
        // Passes the bound story straight to the holder's callback.
        ContentResponse holder = (ContentResponse) this.first;
        Story story = (Story) this.second;
        holder.callback.invoke(story);
    }

    private void onClick_1(View view) {
        SeriesPanel panel = (SeriesPanel) this.first;
        ListResult data = (ListResult) this.second;
        // Reports the second story of the result, at index 1, to the panel listener. A null
        // listener drops the click.
        ItemCallback callback = panel.listener;
        if (callback != null) {
            callback.onItemClick(data.stories.get(1));
        }
    }

    private void onClick_2(View view) {
        ReviewPanelHolder holder = (ReviewPanelHolder) this.first;
        ReviewItem item = (ReviewItem) this.second;
        // If the holder has no callback, the click is ignored.
        ReviewPanelCallback cb = holder.callback;
        if (cb != null) {
            cb.onReviewClick(item);
        }
    }

    private void onClick_3(View view) {
        ChapterListAdapter adapter = (ChapterListAdapter) this.first;
        BranchHistoriesDetailHeaderViewHolder holder = (BranchHistoriesDetailHeaderViewHolder) this.second;
        // The memo text is trimmed of leading and trailing whitespace before editing starts, so "
        // note " reaches setMemoEditing as "note".
        Editable editable = holder.getVMemo().getText();
        Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
        String cleaned = StringsKt.trim(editable).toString();
        adapter.setMemoEditing(true, cleaned, holder);
    }

    private void onClick_4(View view) {
        ReadingNormalStoryAdapter adapter = (ReadingNormalStoryAdapter) this.first;
        ReadingNormalStoryAdapter.ComicMessageViewHolder holder =
                (ReadingNormalStoryAdapter.ComicMessageViewHolder) this.second;
        int initialValue = ReadingNormalStoryAdapter.ComicMessageViewHolder.INITIAL_VALUE;

        ChapterBalloonView balloonView = adapter.tracker;
        // Without a tracker the click does nothing. getAdapterPosition returns -1 for a detached
        // holder, and the click is then ignored.
        int position = holder.getAdapterPosition();
        if (balloonView != null && position != RecyclerView.NO_POSITION) {
            // The holder's adapter position indexes the adapter's balloon list, so that list must
            // stay in step with the items the RecyclerView shows.
            Object balloonObj = adapter.balloons.get(position);
            Intrinsics.checkNotNullExpressionValue(balloonObj, "get(...)");
            ChapterBalloonView.ChapterBalloonViewDefaults.updateBalloon(
                    balloonView, false, (ChapterBalloon) balloonObj, 1, null);
        }
    }

    private void onClick_5(View view) {
        AppDialog dialog = (AppDialog) this.first;
        SubscriptionHistoryActivity activity = (SubscriptionHistoryActivity) this.second;
        int defaultValue = SubscriptionHistoryActivity.DEFAULT_VALUE;

        // The dialog is closed first, and only then is the activity's presenter looked up.
        dialog.dismiss();

        SubscriptionPresenter presenter = (SubscriptionPresenter) activity.getPresenter();
    }

    private void onClick_6(View view) {
        AppDialog dialog = (AppDialog) this.first;
        Function0 callback = (Function0) this.second;

        // Dismissal comes before the callback, so the callback runs with the dialog already
        // closed. When the callback is null, the click only closes the dialog.
        dialog.dismiss();
        if (callback != null) {
            callback.invoke();
        }
    }
}

/*
 * Dispatches a view click to one of eight actions chosen by kind, casting first and second to the
 * types that branch expects. Kinds 0 to 3 hand a story to an adapter's listener or callback, kind
 * 4 resets a header holder through a chapter list adapter, kind 5 closes a reading popup, kind 6
 * passes a URL to a function, and any other kind dismisses a dialog and reports button 3 to the
 * term screen's presenter. A kind that does not match the stored objects fails with
 * ClassCastException on click.
 */
package app.peep.listener;

import android.view.View;

import app.banner.BannerAdapter;
import app.choice.view.AppDialog;

import chapterlist.ChapterListAdapter;

import popularchild.PopularChildAdapter;

import terms.TermPresenter;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailHeaderViewHolder;
import vn.braronex.app.peep.screen.searching.SuggestStoryAdapter;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;
import vn.braronex.app.peep.screen.userprofile.term.TermActivity;
import kotlin.jvm.functions.Function1;
import io.reactivex.subjects.PublishSubject;

/**
 * Click listener that runs one of several actions, chosen by {@code kind}.
 */
public final class ClickListener2 implements View.OnClickListener {

    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * @param first object the chosen action works on
     * @param second value handed to the chosen action
     * @param kind selects the action
     */
    public ClickListener2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                StoryListAdapter adapter = (StoryListAdapter) first;
                Story story = (Story) second;
                // Unlike kind 0 of ClickListener, this story-more click is forwarded in any
                // adapter mode; a null listener drops it.
                if (adapter.listener != null) {
                    adapter.listener.onStoryMoreClick(story);
                }
                break;
            }
            case 1: {
                PopularChildAdapter adapter = (PopularChildAdapter) first;
                Story story = (Story) second;
                if (adapter.callback != null) {
                    adapter.callback.onStoryClick(story);
                }
                break;
            }
            case 2: {
                BannerAdapter adapter = (BannerAdapter) first;
                Story story = (Story) second;
                if (adapter.itemCallback != null) {
                    adapter.itemCallback.onStoryClicked(story);
                }
                break;
            }
            case 3: {
                SuggestStoryAdapter adapter = (SuggestStoryAdapter) first;
                Story story = (Story) second;
                if (adapter.getListener() != null) {
                    adapter.getListener().onItemClick(story);
                }
                break;
            }
            case 4: {
                ((ChapterListAdapter) first).resetMemoHeader((BranchHistoriesDetailHeaderViewHolder) second);
                break;
            }
            case 5: {
                ReadingNormalStoryFragment fragment = ((ReadingNormalStoryFragment) first);
                PublishSubject dialog = ((PublishSubject) second);
                // The popup flag is cleared and false is published to the subject's subscribers
                // before the presenter advances the balloon with a null argument.
                fragment.isShowingPopup = false;
                dialog.onNext(Boolean.FALSE);
                fragment.getPresenter().onBalloonAdvance(null);
                break;
            }
            case 6:
                Function1 getUrlAction = ((Function1) first);
                String url = (String) second;
                // A null URL becomes the empty string before the call.
                getUrlAction.invoke(url == null ? "" : url);
                break;

            // Reached by kind 7 and above and by negative kinds; the dialog is dismissed before
            // the presenter is told.
            default:
                ((AppDialog) first).dismiss();
                ((TermPresenter) ((TermActivity) second).getPresenter()).onDialogButtonClick(3);
        }
    }
}

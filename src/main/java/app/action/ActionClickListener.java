/*
 * One View.OnClickListener class serves nine kinds of click, chosen by the integer id fixed at
 * construction. The fields first and second hold the two objects that case needs, and onClick
 * casts them to the types it expects. Most cases pass a clicked item (a series item, story, result
 * event or question) to a listener held by the adapter, holder or panel in first. Cases 7 and 8
 * dismiss an AppDialog and then reload subscription history or run an optional action. Any id
 * outside 0 to 8 falls to the default, which passes a Story to a Function1.
 */
package app.action;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;

import app.callback2.StoryCallbackHolder;
import app.chapter.screen.ChapterQuestionsAdapter;
import app.choice.view.AppDialog;
import app.model.ListResult;
import app.model.ResultEvent;
import app.search2.SeriesPanel;

import branchhistory.BranchHistoryListener;

import chapterlist.ChapterListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import resultpanel.PanelCallback;
import resultpanel.PanelHolder;

import callback.ItemCallback;

import storyitem.ItemHolder;

import subscription.SubscriptionPresenter;

import vn.braronex.app.peep.api.entity.Question;
import vn.braronex.app.peep.api.entity.SeriesListItem;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailHeaderViewHolder;
import vn.braronex.app.peep.screen.userprofile.subscriptionhistory.SubscriptionHistoryActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Whoever creates the listener must pair each id with first and
     * second objects of the types that branch casts to, or onClick throws ClassCastException.
     */
    public final int id;
    public final Object first;
    public final Object second;

    public ActionClickListener(Object first, Object second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    SeriesListItem item = (SeriesListItem) this.first;
                    ((SeriesItemAdapter) this.second).listener.onItemClick(item);
                    return;
                }
            case 1:
                {
                    StoryCallbackHolder holder = (StoryCallbackHolder) this.first;
                    Story story = (Story) this.second;
                    // onStoryClick is a function value invoked directly, with no null check.
                    holder.onStoryClick.invoke(story);
                    return;
                }
            case 2:
                {
                    SeriesPanel panel = (SeriesPanel) this.first;
                    ListResult result = (ListResult) this.second;
                    ItemCallback callback = panel.listener;
                    if (callback != null) {
                        // Only the first story of the result is reported, so an empty stories list
                        // throws IndexOutOfBoundsException.
                        callback.onStoryClick(result.stories.get(0));
                    }
                    return;
                }
            case 3:
                {
                    PanelHolder holder = (PanelHolder) this.first;
                    ResultEvent event = (ResultEvent) this.second;
                    PanelCallback callback = holder.callback;
                    if (callback != null) {
                        callback.onResultClick(event);
                    }
                    return;
                }
            case 4:
                {
                    ItemHolder holder = (ItemHolder) this.first;
                    Story story = (Story) this.second;
                    ItemCallback callback = holder.callback;
                    if (callback != null) {
                        callback.onStoryClick(story);
                    }
                    return;
                }
            case 5:
                {
                    ChapterListAdapter adapter = (ChapterListAdapter) this.first;
                    BranchHistoriesDetailHeaderViewHolder holder = (BranchHistoriesDetailHeaderViewHolder) this.second;
                    // Kotlin's trim drops leading and trailing whitespace, so "  hi " is sent as
                    // "hi". The false flag is passed to sendText as given.
                    Editable text = holder.getEditText().getText();
                    adapter.sendText(false, StringsKt.trim(text).toString(), holder);
                    BranchHistoryListener listener = adapter.listener;
                    if (listener != null) {
                        // The field is read again after sendText returns, so the listener gets
                        // whatever the field holds at that moment, not the value captured above.
                        Editable text1 = holder.getEditText().getText();
                        listener.onTextSent(StringsKt.trim(text1).toString());
                    }
                    return;
                }
            case 6:
                {
                    ChapterQuestionsAdapter adapter = (ChapterQuestionsAdapter) this.first;
                    Question question = (Question) this.second;
                    // The chapter uuid is read from the adapter at click time, so the answer is
                    // tied to the chapter the adapter holds now.
                    adapter.getListener().onQuestionAnswered(question, adapter.getChapterUuid());
                    return;
                }
            case 7:
                {
                    Dialog dialog = (AppDialog) this.first;
                    MvpActivity activity = (SubscriptionHistoryActivity) this.second;
                    // The dialog closes before the presenter starts loading, and history reloads
                    // with the argument 1.
                    dialog.dismiss();
                    ((SubscriptionPresenter) activity.getPresenter()).loadHistory(1);
                    return;
                }
            case 8:
                {
                    Dialog dialog = (AppDialog) this.first;
                    Function0 action = (Function0) this.second;
                    dialog.dismiss();
                    // second may be null, and then the click only closes the dialog.
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
            default:
                {
                    // Handles every id not listed above, negative ones included.
                    Function1 listener = (Function1) this.first;
                    Story story = (Story) this.second;
                    listener.invoke(story);
                    return;
                }
        }
    }
}

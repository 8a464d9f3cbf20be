/*
 * Dispatches a view click to one of five actions chosen by kind, casting first and second to what
 * that branch expects: a story click, a banner deep link, a term dialog button, a URL handed to a
 * function, or a dialog dismiss with an optional callback. A mismatch between kind and the stored
 * objects fails with ClassCastException on click.
 */
package app.peep.listener;

import android.view.View;

import app.banner.BannerAdapter;
import app.choice.view.AppDialog;
import app.model.WDayPickupContent;

import terms.TermPresenter;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.userprofile.term.TermActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click listener that runs one of several actions, chosen by {@code kind}.
 */
public final class ClickListener implements View.OnClickListener {

    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * @param first object the chosen action works on
     * @param second value handed to the chosen action
     * @param kind selects the action
     */
    public ClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                StoryListAdapter adapter = ((StoryListAdapter) first);
                Story story = ((Story) second);
                // Story clicks reach the listener only while the adapter's mode is 0; any other
                // mode or a null listener ignores the click.
                if (adapter.mode == 0 && adapter.listener != null) {
                    adapter.listener.onStoryClick(story);
                }
                break;
            }
            case 1: {
                BannerAdapter adapter = ((BannerAdapter) first);
                WDayPickupContent story = ((WDayPickupContent) second);
                if (adapter.storyCallback != null) {
                    adapter.storyCallback.openDeepLink(story.deepLink);
                }
                break;
            }
            case 4:
                ((AppDialog) first).dismiss();
                ((TermPresenter) ((TermActivity) second).getPresenter()).onDialogButtonClick(2);
                break;
            case 3:
                Function1 getUrlAction = ((Function1) first);
                String url = (String) second;
                // A null URL is passed as the empty string, so the function always gets a String.
                getUrlAction.invoke(url == null ? "" : url);
                break;

            // Kind 2 and any unlisted kind land here; a null callback only dismisses.
            default:
                AppDialog dialog = (AppDialog) first;
                Function0 callback = (Function0) second;
                dialog.dismiss();
                if (callback != null) {
                    callback.invoke();
                }
        }
    }
}

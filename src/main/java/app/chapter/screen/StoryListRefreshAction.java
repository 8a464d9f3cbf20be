/*
 * Click callback for ChaptersListAdapter that receives the clicked View. Kind 0 reverses the
 * adapter's chapters in place, redraws the whole list, then calls the optional onHeaderClick hook.
 * Any other kind only calls the optional onSubscribeClick hook.
 */
package app.chapter.screen;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoryListRefreshAction implements Function1 {
    public final int kind;
    public final ChaptersListAdapter owner;

    public StoryListRefreshAction(ChaptersListAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                ChaptersListAdapter owner = this.owner;
                View view = (View) value;
                // reversed builds a new list, which is copied back into the same chapters object.
                // For example, [1,2,3] becomes [3,2,1], and a second click restores it.
                List list = CollectionsKt.reversed(owner.chapters);
                owner.chapters.clear();
                owner.chapters.addAll(list);
                // Every position may change, so the whole list is redrawn instead of single rows.
                owner.notifyDataSetChanged();
                // The hook runs after the list is already reversed and redrawn; a null hook is
                // skipped.
                Function0<Unit> onHeaderClick = owner.onHeaderClick;
                if (onHeaderClick != null) {
                    onHeaderClick.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                ChaptersListAdapter owner = this.owner;
                View view = (View) value;
                Function0<Unit> onSubscribeClick = owner.onSubscribeClick;
                if (onSubscribeClick != null) {
                    onSubscribeClick.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

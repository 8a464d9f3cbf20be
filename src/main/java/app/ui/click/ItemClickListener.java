/*
 * Sends a click on a bound list item to one of two handlers, picked by kind. Kind 0 treats owner
 * as a ClickOwner and item as a ResultEvent. Any other kind treats owner as a CarouselAdapter and
 * item as a Carousel, and passes on the carousel's story.
 */
package app.ui.click;

import android.view.View;

import app.callbacks2.CarouselAdapter;
import app.model.Carousel;
import app.model.ResultEvent;

import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.Story;

public final class ItemClickListener implements View.OnClickListener {

    public final Object owner;
    public final Object item;
    public final int position;
    /**
     * Picks the branch in onClick. Owner and item must have the types that branch casts to, or the
     * click throws ClassCastException.
     */
    public final int kind;

    // バインドされたアイテムに必要な情報をセット
    public ItemClickListener(Object owner, Object item, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The callback may be unset, and then the click is dropped.
                if (((ClickOwner) owner).callback != null) {
                    ((ClickOwner) owner).callback.onItemClick((ResultEvent) item, position);
                }
                break;
            default:
                CarouselAdapter adapter = (CarouselAdapter) owner;
                Story story = ((Carousel) item).story;
                // A carousel item with a null story throws here, so the adapter's onStoryClick
                // never receives null.
                Intrinsics.checkNotNull(story);
                adapter.onStoryClick.invoke(story, position);
                break;
        }

    }
}

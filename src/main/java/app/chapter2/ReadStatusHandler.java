/*
 * Callback bound to a presenter and a chapter that reacts to purchase data for that chapter.
 * Branch 0 searches the offered read methods for the wait_free id. If found, it dismisses the
 * purchase view and opens the chapter; if not, it shows the payment choices. Any other branch
 * stores the returned ChapterItem as the presenter's bulk state, copies its count onto the story
 * and shows the chapter purchase view.
 */
package app.chapter2;

import java.util.Iterator;

import app.model.ChapterAccess;
import app.model.ChapterItem;
import app.model.ReadMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

public final class ReadStatusHandler implements Function1 {
    public final int branch;
    public final StoryCoverPresenter presenter;
    public final DetailedChapter chapter;
    public ReadStatusHandler(StoryCoverPresenter presenter, DetailedChapter chapter, int branch) {
        this.branch = branch;
        this.presenter = presenter;
        this.chapter = chapter;
    }

    @Override
    public final Object invoke(Object p1) {
        int branch = this.branch;
        // match stays null unless the search below finds a method. It is declared outside the
        // switch, but only branch 0 sets it.
        Object match = null;
        switch (branch) {
            case 0: {
                StoryCoverPresenter presenter = this.presenter;
                DetailedChapter chapter = this.chapter;
                ChapterAccess access = (ChapterAccess) p1;
                Intrinsics.checkNotNullParameter(access, "readMethodsAndCurrency");
                // Find the "wait_free" read method, if offered
                Iterator iterator = access.readMethods.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // The id must equal wait_free exactly. The first matching method ends the
                    // loop, and an empty list leaves match null.
                    if (Intrinsics.areEqual(((ReadMethod) item).id, "wait_free")) {
                        match = item;
                        break;
                    }
                }
                // Example: methods with ids coin and wait_free open the chapter directly. A list
                // holding only coin passes the whole ChapterAccess to showPaymentMethod.
                if (((ReadMethod) match) != null) {
                    StoryCoverActionView storyCoverActionView = (StoryCoverActionView) presenter.view;
                    if (storyCoverActionView != null) {
                        storyCoverActionView.dismissPurchase();
                    }
                    presenter.showChapter(chapter);
                } else {
                    StoryCoverActionView storyCoverActionView2 = (StoryCoverActionView) presenter.view;
                    if (storyCoverActionView2 != null) {
                        storyCoverActionView2.showPaymentMethod(access);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                StoryCoverPresenter presenter = this.presenter;
                DetailedChapter chapter = this.chapter;
                ChapterItem status = (ChapterItem) p1;
                Intrinsics.checkNotNullParameter(status, "restoreStatus");
                // bulkState is updated before the story check, so it is already set even if
                // reading the story below throws.
                presenter.bulkState = status;
                Story story = presenter.story;
                if (story == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // Copying the count onto the story means the story passed to showChapterPurchase
                // carries the new value.
                story.bulkCount = status.count;
                StoryCoverActionView storyCoverActionView3 = (StoryCoverActionView) presenter.view;
                if (storyCoverActionView3 != null) {
                    storyCoverActionView3.showChapterPurchase(chapter, story);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}

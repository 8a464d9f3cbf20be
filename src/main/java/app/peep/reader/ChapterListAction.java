/*
 * Runs one of three list steps chosen by kind, each returning Unit. Kind 0 sets a ResultBuilder's
 * success step to AdvertisementAction kind 1, which stores an advertisement. Kind 1 replaces the
 * presenter's items with the received list, and other kinds cache the list under the current
 * chapter's id.
 */
package app.peep.reader;

import java.util.List;

import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterListAction implements Function1 {
    public final int kind;
    public final ChapterViewerPresenter presenter;

    public ChapterListAction(ChapterViewerPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        ChapterViewerPresenter presenter = this.presenter;
        switch(this.kind) {
            case 0: {
                ResultBuilder builder = (ResultBuilder)arg;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new AdvertisementAction(presenter, 1);
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(((List)arg), "it");
                // Clearing first makes this a replacement rather than an append.
                presenter.items.clear();
                presenter.items.addAll(((List)arg));
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(((List)arg), "it");
                // The key is the id as text, so id 42 gives "42", and a later list for the same
                // chapter replaces the earlier one.
                presenter.listCache.put(String.valueOf(presenter.getCurrentChapter().id), ((List)arg));
                return Unit.INSTANCE;
            }
        }
    }
}

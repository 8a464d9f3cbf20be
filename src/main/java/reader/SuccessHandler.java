package reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.ChaptersUserRelatedContent;

/**
 * Success callback of a ReadingPresenter request. Kind 5 (ReaderActions branch 5): the user's
 * content of the chapter came in again; it is kept on the presenter and, with a view, shown.
 */
public final class SuccessHandler implements Function1 {
    public final ReadingPresenter presenter;
    public final int kind;

    public SuccessHandler(ReadingPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ChaptersUserRelatedContent content = (ChaptersUserRelatedContent) obj;
        Intrinsics.checkNotNullParameter(content, "it");
        ReadingPresenter readingPresenter = this.presenter;
        readingPresenter.userRelatedContent = content;
        ReaderView view = (ReaderView) readingPresenter.view;
        if (view != null) {
            view.showUserRelatedContent(content, readingPresenter.story, readingPresenter.chapter);
        }
        return Unit.INSTANCE;
    }
}

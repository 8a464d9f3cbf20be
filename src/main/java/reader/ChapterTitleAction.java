/*
 * Shares a chapter's text in two steps, chosen by branch. Branch 0 fills a ResultBuilder with
 * success, error-code and completion callbacks, and the success one is a branch-1 copy of this
 * class with the same presenter and title. A nonzero branch receives a TextValue and asks the
 * presenter's view to share the text, along with whether isTwitterInstalled reports true.
 */
package reader;

import app.callbacks3.ResultLambda;
import app.model.TextValue;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterTitleAction implements Function1 {
    public final int branch;
    public final ReadingPresenter presenter;
    public final String title;

    public ChapterTitleAction(ReadingPresenter readingPresenter, String title, int branch) {
        this.branch = branch;
        this.presenter = readingPresenter;
        this.title = title;
    }

    @Override
    public final Object invoke(Object object) {
        int branch = this.branch;
        if (branch != 0) {
            TextValue value = (TextValue) object;
            Intrinsics.checkNotNullParameter(value, "it");
            ReaderView view = (ReaderView) this.presenter.view;
            // With no view attached, the result is dropped and nothing is shared.
            if (view != null) {
                // Falls back to the title when the text is empty
                String text = value.text.length() == 0 ? this.title : value.text;
                // isTwitterInstalled is checked when the share happens, not when the callback was
                // built.
                view.shareText(text, this.presenter.isTwitterInstalled());
            }
        } else {
            ReadingPresenter readingPresenter = this.presenter;
            String title = this.title;
            ResultBuilder builder = (ResultBuilder) object;
            Intrinsics.checkNotNullParameter(builder, "$this$result");
            builder.onSuccess = new ChapterTitleAction(readingPresenter, title, 1);
            // The same title also goes to the error-code callback, so the success and error paths
            // both carry it.
            builder.onErrorCode = new ResultLambda(readingPresenter, title, 26);
            builder.onComplete = new NoArgChapterHandler(readingPresenter, 5);
        }
        return Unit.INSTANCE;
    }
}

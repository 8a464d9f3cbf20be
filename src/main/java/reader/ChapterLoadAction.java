/*
 * Handles a chapter load in two steps, with the step chosen by the branch field. With branch 0 it
 * receives a ResultBuilder and installs callbacks, one of which is a copy of this class with
 * branch 1. With any other branch it receives the loaded DetailedChapter, stores it and the
 * captured NovelChapter on the presenter, and starts the finish flow. Both steps share the
 * presenter and chapter given to the constructor.
 */
package reader;

import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.NovelChapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterLoadAction implements Function1 {
    public final int branch;
    public final ReadingPresenter presenter;
    public final NovelChapter chapter;

    public ChapterLoadAction(ReadingPresenter readingPresenter, NovelChapter novelChapter, int branch) {
        this.branch = branch;
        this.presenter = readingPresenter;
        this.chapter = novelChapter;
    }

    @Override
    public final Object invoke(Object object) {
        int branch = this.branch;
        // Any nonzero branch takes the result path; only 0 configures the builder.
        if (branch != 0) {
            DetailedChapter detailedChapter = (DetailedChapter) object;
            Intrinsics.checkNotNullParameter(detailedChapter, "it");
            // Both presenter fields are assigned before showFinishFlow runs.
            this.presenter.currentChapter = detailedChapter;
            this.presenter.novelChapter = this.chapter;
            this.presenter.showFinishFlow();
        } else {
            ReadingPresenter readingPresenter = this.presenter;
            NovelChapter novelChapter = this.chapter;
            ResultBuilder builder = (ResultBuilder) object;
            Intrinsics.checkNotNullParameter(builder, "$this$result");
            // The success callback carries the same presenter and chapter, so the chapter captured
            // here is the one stored once the result arrives.
            builder.onSuccess = new ChapterLoadAction(readingPresenter, novelChapter, 1);
            builder.onError = new ErrorHandlerTwo(readingPresenter, 3);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Gives a one-argument callback that carries a tag string alongside the presenter. Index 0 wires a
 * ResultBuilder, and any other index shows the tag with a loaded chapter. The builder's success
 * handler is a new ChapterTagHandler at index 1 with the same tag, so the tag given at
 * construction reaches showNextLabel once the request succeeds.
 */
package app.chapter.screen;

import app.result.ResultBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.DetailedChapter;

public final class ChapterTagHandler implements Function1 {
    public final int $case_index;
    public final ChapterListPresenter viewModel;
    public final String tag;

    public ChapterTagHandler(ChapterListPresenter chapterListPresenter, String str, int i10) {
        this.$case_index = i10;
        this.viewModel = chapterListPresenter;
        this.tag = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.$case_index;
        ChapterListPresenter this$0 = this.viewModel;
        String tag = this.tag;
        switch (i10) {
            case 0:
                ResultBuilder resultBuilder = (ResultBuilder)obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                StoryRefreshAction review = new StoryRefreshAction(this$0, 0);
                resultBuilder.onComplete = review;
                // Passing the same tag on lets the success branch below label the loaded chapter
                // with it.
                ChapterTagHandler first = new ChapterTagHandler(this$0, tag, 1);
                resultBuilder.onSuccess = first;
                StoryErrorDialogHandler second = new StoryErrorDialogHandler(this$0, 0);
                resultBuilder.onError = second;
                return Unit.INSTANCE;
            default:
                DetailedChapter detailedChapter = (DetailedChapter)obj;
                Intrinsics.checkNotNullParameter(detailedChapter, "it");
                ChapterView chapterView = (ChapterView)this$0.view;
                // With no view attached, the chapter is dropped without any other effect.
                if (chapterView != null) {
                    chapterView.showNextLabel(detailedChapter, tag);

                }
                return Unit.INSTANCE;
        }
    }
}

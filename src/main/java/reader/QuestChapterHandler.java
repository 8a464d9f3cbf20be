/*
 * One-argument callbacks on the ReadingPresenter, selected by a kind fixed at construction; each
 * either consumes a loaded value or wires up a ResultBuilder. The value kinds do one of the
 * following: clear the busy flag, set the quest badge from a quest list, refresh the view, store a
 * loaded NovelChapter before calling onChapterLoaded, or store and show user-related chapter
 * content. Kind 4, kind 6 and the default branch attach success, completion and error handlers
 * taken from sibling callback classes. The presenter's requests therefore report back through
 * these small kind-selected handlers.
 */
package reader;

import java.util.List;
import app.mvp.BasePresenter;
import app.mvp.View2;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.ChaptersUserRelatedContent;
import vn.braronex.app.peep.api.entity.NovelChapter;
import vn.braronex.app.peep.api.entity.Quest;

public final class QuestChapterHandler implements Function1 {
    public final int kind;
    public final ReadingPresenter presenter;

    public QuestChapterHandler(ReadingPresenter readingPresenter, int kind) {
        this.kind = kind;
        this.presenter = readingPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ReadingPresenter readingPresenter = this.presenter;
                // The Long's value is never read; receiving it is what clears busy.
                Long value = (Long) obj;
                readingPresenter.busy = false;
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "quests");
                BasePresenter basePresenter = this.presenter;
                // Badge when any quest is completed but not yet claimed
                boolean hasReward = false;
                // The loop keeps scanning after a match, and an empty list gives no badge.
                // Example: [completed with bonus taken, completed without bonus] gives true, while
                // [not completed, completed with bonus taken] gives false.
                for (Quest quest : (Iterable<Quest>) list) {
                    if (quest.progress.isCompleted() && !quest.progress.didGetBonus) {
                        hasReward = true;
                    }
                }
                ReaderView readerView = (ReaderView) basePresenter.view;
                if (readerView != null) {
                    readerView.showQuestBadge(hasReward);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) obj).intValue();
                // The Integer is unboxed before the view is touched, so a null argument throws
                // before any refresh.
                BasePresenter basePresenter = this.presenter;
                ReaderView readerView = (ReaderView) basePresenter.view;
                if (readerView != null) {
                    readerView.refresh();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                NovelChapter novelChapter = (NovelChapter) obj;
                Intrinsics.checkNotNullParameter(novelChapter, "it");
                ReadingPresenter readingPresenter = this.presenter;
                // The chapter is stored, and the loading indicator hidden, before onChapterLoaded
                // runs, so that method sees the new chapter.
                readingPresenter.novelChapter = novelChapter;
                View2 view = (ReaderView) readingPresenter.view;
                if (view != null) {
                    view.hideLoading();
                }
                readingPresenter.onChapterLoaded();
                return Unit.INSTANCE;
            }
            case 4: {
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                ReadingPresenter readingPresenter = this.presenter;
                // Only success and error are set here; this request gets no completion handler.
                resultBuilder.onSuccess = new ReaderActions(readingPresenter, 6);
                resultBuilder.onError = new ErrorHandlerThree(readingPresenter, 0);
                return Unit.INSTANCE;
            }
            case 5: {
                ChaptersUserRelatedContent chaptersUserRelatedContent = (ChaptersUserRelatedContent) obj;
                Intrinsics.checkNotNullParameter(chaptersUserRelatedContent, "it");
                ReadingPresenter readingPresenter = this.presenter;
                // The content is cached on the presenter even when no view is attached. The view
                // is given whatever story and chapter the presenter holds at this moment.
                readingPresenter.userRelatedContent = chaptersUserRelatedContent;
                ReaderView readerView = (ReaderView) readingPresenter.view;
                if (readerView != null) {
                    readerView.showUserRelatedContent(chaptersUserRelatedContent, readingPresenter.story, readingPresenter.chapter);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                ReadingPresenter readingPresenter = this.presenter;
                // Kind 6 and the default branch differ only in which handler kinds they install:
                // 8, 3 and 2 here, and 10, 5 and 4 below.
                resultBuilder.onSuccess = new ChapterContentHandler(readingPresenter, 8);
                resultBuilder.onComplete = new ViewActionHandler(readingPresenter, 3);
                resultBuilder.onError = new ErrorMessageHandler(readingPresenter, 2);
                return Unit.INSTANCE;
            }
            default: {
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                ReadingPresenter readingPresenter = this.presenter;
                resultBuilder.onSuccess = new ChapterContentHandler(readingPresenter, 10);
                resultBuilder.onComplete = new ViewActionHandler(readingPresenter, 5);
                resultBuilder.onError = new ErrorMessageHandler(readingPresenter, 4);
                return Unit.INSTANCE;
            }
        }
    }
}

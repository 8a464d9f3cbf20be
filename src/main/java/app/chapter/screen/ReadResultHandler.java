/*
 * Either reacts to a chapter's read methods and currency or wires a ResultBuilder for a chapter
 * fetch, depending on the case index fixed at construction. At index 0, a read method with id
 * wait_free makes the presenter open its pendingChapter again. If there is no such method, the
 * whole ChapterAccess goes to the view's unlock option. Other indices set success, completion and
 * error handlers, with StoryActionHandler index 1 as the success handler.
 */
package app.chapter.screen;

import java.util.Iterator;

import app.model.ChapterAccess;
import app.model.ReadMethod;
import app.result.ResultBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReadResultHandler implements Function1 {
    public final int $case_index;
    public final ChapterListPresenter viewModel;

    public ReadResultHandler(ChapterListPresenter chapterListPresenter, int i10) {
        this.$case_index = i10;
        this.viewModel = chapterListPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.$case_index;
        // Stays null when no method matches, which selects the unlock branch below.
        Object match = null;
        ChapterListPresenter this$0 = this.viewModel;
        switch (i10) {
            case 0:
                ChapterAccess chapterAccess = (ChapterAccess) obj;
                Intrinsics.checkNotNullParameter(chapterAccess, "readMethodsAndCurrency");
                Iterator<ReadMethod> it = chapterAccess.readMethods.iterator();
                // First read method with the "wait_free" id, if any
                while (it.hasNext()) {
                    // Example: ids [a, wait_free, wait_free] stop at the second element, and a
                    // list without wait_free is walked to its end.
                    Object next = it.next();
                    if (Intrinsics.areEqual(((ReadMethod) next).id, "wait_free")) {
                        match = next;
                        break;
                    }
                }
                ReadMethod readMethod = (ReadMethod) match;
                if (readMethod != null) {
                    ChapterView chapterView2 = (ChapterView) this$0.view;
                    if (chapterView2 != null) {
                        chapterView2.showEmptyState3();
                    }
                    // pendingChapter is set by ChapterLoadHandler's default branch and not by
                    // StoryActionHandler's fetch results, so this reopens the chapter last
                    // recorded there.
                    this$0.handleChapterClick(this$0.pendingChapter);
                } else {
                    ChapterView chapterView3 = (ChapterView) this$0.view;
                    if (chapterView3 != null) {
                        // The view gets the full ChapterAccess, including every read method and
                        // not just the missing one.
                        chapterView3.showUnlockOption(chapterAccess);

                    }
                }

                return Unit.INSTANCE;
            default:
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // Index 1 makes the fetched chapter current, selects it and saves the returned
                // user with the story's genre.
                StoryActionHandler storyActionHandler = new StoryActionHandler(this$0, 1);
                resultBuilder.onSuccess = storyActionHandler;
                ChapterListLoadAction chapterListLoadAction = new ChapterListLoadAction(this$0, 0);
                resultBuilder.onComplete = chapterListLoadAction;
                StoryErrorHandler storyErrorHandler = new StoryErrorHandler(this$0, 0);
                resultBuilder.onError = storyErrorHandler;
                return Unit.INSTANCE;
        }
    }
}

/*
 * One Function1 whose behaviour is picked by classId. Variant 0 wires success and error callbacks
 * onto a ResultBuilder. The other variants take a loaded DetailedChapter, record it on the shared
 * presenter, and return the repository's slug lookup for chapterId so the caller can chain the
 * next request.
 */
package app.chapter.actions;

import app.lambda.SwitchLambda;

import app.result.ResultBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.api.entity.DetailedChapter;

public final class ChapterDetailAction implements Function1 {
    public final int classId;
    public final NovelReadingPresenter model;
    public final String chapterId;

    public ChapterDetailAction(NovelReadingPresenter model, String str, int i) {
        this.classId = i;
        this.model = model;
        this.chapterId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any classId other than 0 or 1 falls to the default branch, so an unknown id is handled
        // like the branch that sets both the next and the current chapter.
        switch (this.classId) {
            case 0:
                {
                    ResultBuilder builder = (ResultBuilder) obj;
                    builder.onSuccess = new SwitchLambda(this.model, this.chapterId, 18);
                    // RequestErrorHandlerB with id 2 runs its default branch, which hides the
                    // loading indicator before reporting the error.
                    builder.onError = new RequestErrorHandlerB(this.model, 2);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    DetailedChapter chapter = (DetailedChapter) obj;
                    this.model.currentDetailedChapter = chapter;
                    return this.model.storyRepository.getNovelChapterBySlug(this.chapterId);
                }
            default:
                {
                    DetailedChapter chapter = (DetailedChapter) obj;
                    this.model.nextDetailedChapter = chapter;
                    this.model.currentDetailedChapter = chapter;
                    return this.model.storyRepository.getNovelChapterBySlug(this.chapterId);
                }
        }
    }
}

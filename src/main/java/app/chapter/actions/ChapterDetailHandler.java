/*
 * Presenter callbacks for one chapter id, switched by classId. Variant 1 registers success,
 * error-code and completion handlers on a ResultBuilder. Variant 0 stores a fetched chapter and
 * starts an async slug lookup, and the default variant shares text through the view. Variant 1's
 * success handler is a new instance with id 2, so a successful result of that request is read as a
 * TextValue and shared.
 */
package app.chapter.actions;

import app.model.TextValue;

import app.peep.callback.StoryResultLambda;

import app.result.ResultBuilder;

import app.util.AsyncRunner;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.api.entity.DetailedChapter;

public final class ChapterDetailHandler implements Function1 {
    public final int classId;
    public final NovelReadingPresenter model;
    public final String chapterId;

    public ChapterDetailHandler(NovelReadingPresenter model, String str, int i) {
        this.classId = i;
        this.model = model;
        this.chapterId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                {
                    DetailedChapter chapter = (DetailedChapter) obj;
                    this.model.nextDetailedChapter = chapter;
                    this.model.currentDetailedChapter = chapter;
                    // The lookup runs through AsyncRunner, and StoryResultHandler variant 7
                    // receives its result, so this branch returns Unit at once rather than the
                    // lookup itself.
                    AsyncRunner.execute(this.model.storyRepository.getNovelChapterBySlug(this.chapterId), new StoryResultHandler(this.model, 7));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ResultBuilder builder = (ResultBuilder) obj;
                    builder.onSuccess = new ChapterDetailHandler(this.model, this.chapterId, 2);
                    builder.onErrorCode = new StoryResultLambda(this.model, this.chapterId, 16);
                    builder.onComplete = new FinishPresenterCallbackAction(this.model, 1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    TextValue textValue = (TextValue) obj;
                    NovelReadingView view = (NovelReadingView) this.model.view;
                    // A null view skips the share silently and Unit is still returned.
                    if (view != null) {
                        // An empty value falls back to the chapter id
                        view.share(textValue.getText().length() != 0 ? textValue.getText() : this.chapterId, this.model.isTwitterInstalled());
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

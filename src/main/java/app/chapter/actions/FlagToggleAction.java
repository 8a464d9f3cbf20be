/*
 * Function1 carrying a boolean flag. With classId 0 it registers a copy of itself with id 1 for
 * success, and StoryListLambda for error codes, on a ResultBuilder. With any other id it ignores
 * its argument and refreshes the presenter only when the flag is true.
 */
package app.chapter.actions;

import app.callback2.StoryListLambda;

import app.result.ResultBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FlagToggleAction implements Function1 {
    public final int classId;
    public final boolean enabled;
    public final NovelReadingPresenter model;

    public FlagToggleAction(boolean z, NovelReadingPresenter model2, int i) {
        this.classId = i;
        this.enabled = z;
        this.model = model2;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.classId != 0) {
            if (this.enabled) {
                this.model.refresh();
            }
            return Unit.INSTANCE;
        }
        ResultBuilder builder = (ResultBuilder) obj;
        builder.onSuccess = new FlagToggleAction(this.enabled, this.model, 1);
        builder.onErrorCode = new StoryListLambda(this.enabled, this.model);
        return Unit.INSTANCE;
    }
}

/*
 * Holds two TrampolineActivity callbacks chosen by kind. Kind 0 installs a success handler on a
 * ResultBuilder, and any other kind treats its argument as a Story and opens it with the captured
 * string. ResultLambda kind 0 builds this with kind 1, so its success path reaches the
 * story-opening branch.
 */
package app.callbacks3;

import app.lambda.ChapterClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.result.ResultBuilder;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.push.TrampolineActivity;

public final class TrampolineLambda implements Function1 {
    /**
     * 0 selects the builder branch; any other value, including 1, opens a story.
     */
    public final int kind;
    public final TrampolineActivity activity;
    public final String param;

    public TrampolineLambda(TrampolineActivity activity, String param, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.param = param;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TrampolineActivity trampolineActivity = this.activity;
                String str = this.param;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                TrampolineActivity.Companion companion = TrampolineActivity.Companion;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // Only onSuccess is set, to ChapterClickAction kind 3 with the activity and
                // string.
                resultBuilder.onSuccess = new ChapterClickAction(trampolineActivity, str, 3);
                return Unit.INSTANCE;
            default:
                TrampolineActivity trampolineActivity2 = this.activity;
                String str2 = this.param;
                Story story = (Story) obj;
                TrampolineActivity.Companion companion2 = TrampolineActivity.Companion;
                Intrinsics.checkNotNullParameter(story, "it");
                trampolineActivity2.openStory(story, str2);
                return Unit.INSTANCE;
        }
    }
}

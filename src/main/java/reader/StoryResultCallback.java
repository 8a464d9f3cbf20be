/*
 * Implements a callback that holds a Story and a ReadingPresenter. Kind 0 configures a
 * ResultBuilder so that, on success, a kind-1 copy of this callback runs with the same story and
 * presenter. Kind 1 receives a UserProfile, derives the held story's chapter status from it when a
 * story is present, and stores the profile on the presenter.
 */
package reader;

import app.model.UserProfile;

import app.model.ChapterItem;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.Story;

public final class StoryResultCallback implements Function1 {
    public final int kind;
    public final Story story;
    public final ReadingPresenter presenter;

    public StoryResultCallback(Story story, ReadingPresenter readingPresenter, int kind) {
        this.kind = kind;
        this.story = story;
        this.presenter = readingPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // The new callback captures the same story and presenter, so the success result
                // updates the objects this instance was built with.
                resultBuilder.onSuccess = new StoryResultCallback(this.story, this.presenter, 1);
                break;
            default:
                UserProfile chapterItem = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(chapterItem, "it");
                Story story = this.story;
                // A null story is allowed: the chapter status is then skipped, but the profile is
                // still stored on the presenter.
                if (story != null) {
                    story.chapterStatus = ReadingFinishCallsKt.getStatus(chapterItem);
                }
                this.presenter.userProfile = chapterItem;
                break;
        }
        return Unit.INSTANCE;
    }
}

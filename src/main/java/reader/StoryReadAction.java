/*
 * Opens a story through a chain of callbacks that share the presenter and flag, with the step
 * chosen by branch. Branch 0 configures a ResultBuilder for a content request, sending error codes
 * to ProgressAction and success to ContentAction branch 0, both carrying flag. Branch 1 configures
 * a builder whose success is a branch-2 copy of this class. Any other branch receives a Story and
 * opens it in the view with flag.
 */
package reader;

import app.dispatch2.FinishCallback;
import app.author.ErrorCallback;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.Story;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StoryReadAction implements Function1 {
    public final int branch;
    public final ReadingPresenter presenter;
    public final boolean flag;

    public StoryReadAction(ReadingPresenter readingPresenter, boolean flag, int branch) {
        this.branch = branch;
        this.presenter = readingPresenter;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object object) {
        int branch = this.branch;
        if (branch != 0) {
            // Any branch other than 0 and 1 opens a Story, and branch 1 builds such an instance
            // below.
            if (branch != 1) {
                Story story = (Story) object;
                Intrinsics.checkNotNullParameter(story, "it");
                ReaderView view = (ReaderView) this.presenter.view;
                // Nothing happens when the presenter has no view attached.
                if (view != null) {
                    view.openStory(story, this.flag);
                }
            } else {
                ResultBuilder builder = (ResultBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new StoryReadAction(this.presenter, this.flag, 2);
                builder.onComplete = new FinishCallback(this.presenter, 16);
            }
        } else {
            ReadingPresenter readingPresenter = this.presenter;
            boolean flag = this.flag;
            ResultBuilder builder = (ResultBuilder) object;
            Intrinsics.checkNotNullParameter(builder, "$this$result");
            // With flag true, both the error-code and success paths end in goToNextChapter; with
            // false, both call trackRecommendations(false).
            builder.onErrorCode = new ProgressAction(readingPresenter, flag);
            builder.onSuccess = new ContentAction(readingPresenter, flag, 0);
            builder.onError = new ErrorCallback(readingPresenter, 12);
        }
        return Unit.INSTANCE;
    }
}

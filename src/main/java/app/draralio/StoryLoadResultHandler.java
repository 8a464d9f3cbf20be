package app.draralio;

import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;

public final class StoryLoadResultHandler implements Function1 {
    public final int id;
    public final ReadingScreenPresenter presenter;

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                ResultBuilder builder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new StoryLoadResultHandler(this.presenter, 1);
                return Unit.INSTANCE;
            case 1:
                Story sevent = (Story) obj;
                Intrinsics.checkNotNullParameter(sevent, "it");
                // The story is stored on the presenter before the marker is shown and before
                // loadChapterList runs. The chapter list is requested even when no view is set.
                this.presenter.story = sevent;
                BranchReadingFinishView view = (BranchReadingFinishView) this.presenter.view;
                if (view != null) {
                    StoryMarker it = sevent.marker;
                    view.showStoryMarker(it.chapterId, it.position);
                }
                this.presenter.loadChapterList();
                return Unit.INSTANCE;
            default:
                Long ignored = (Long) obj;
                this.presenter.busy = false;
                return Unit.INSTANCE;
        }
    }

    public StoryLoadResultHandler(ReadingScreenPresenter readingScreenPresenter, int i) {
        this.id = i;
        this.presenter = readingScreenPresenter;
    }
}

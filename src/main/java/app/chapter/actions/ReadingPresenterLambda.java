/*
 * One-argument Kotlin callback bound to a novel reading presenter, whose kind code either sets a
 * ResultBuilder's handlers or handles a result. Kind 2 stores a video-ad status on the story,
 * posts an event and shows the ad status. Kind 4 hides loading after an error code, and the
 * default clears the presenter's requesting flag.
 */
package app.chapter.actions;

import app.event.EventBusHolder;
import app.event.EventMessage;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.model.VideoAdCount;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.Story;

public final class ReadingPresenterLambda implements Function1 {

    public final NovelReadingPresenter presenter;
    public final int kind;

    public ReadingPresenterLambda(NovelReadingPresenter novelReadingPresenter, int kind) {
        this.kind = kind;
        this.presenter = novelReadingPresenter;
    }

    @Override
    public final Object invoke(Object obj1) {

        switch (this.kind) {
            case 0:
                ResultBuilder c1 = (ResultBuilder) obj1;
                // A returned profile goes to ReadingPresenterAction kind 2, which saves it and
                // posts the stored account.
                c1.onSuccess = new ReadingPresenterAction(this.presenter, 2);
                c1.onComplete = new NovelFinishAction(this.presenter, 0);
                return Unit.INSTANCE;
            case 1:
                ResultBuilder singleData = (ResultBuilder) obj1;
                singleData.onSuccess = new StoryResultHandler(this.presenter, 3);
                singleData.onComplete = new NovelChapterAction(this.presenter, 1);
                return Unit.INSTANCE;
            case 2:
                NovelReadingPresenter this4 = this.presenter;
                Pair pair = (Pair) obj1;
                Story action = this4.story;
                if (action != null) {
                    // The story update is skipped when there is no story, but the event and the
                    // view update still run.
                    action.cm0YenStatus = (CM0YenStatus) pair.getSecond();
                }

                EventBusHolder eventBusHolder = EventBusHolder.instance;
                if (eventBusHolder == null) {
                    eventBusHolder = new EventBusHolder();
                    EventBusHolder.instance = eventBusHolder;
                }
                // Event code 48 with no payload, the same event that kind 0 of ReadingFinishLambda
                // posts after storing this status.
                eventBusHolder.bus.post(new EventMessage(48, null));
                FinishScreen finishScreen = (FinishScreen) this4.view;
                if (finishScreen != null) {
                    finishScreen.showVideoAdStatus((VideoAdCount) pair.getFirst(), (CM0YenStatus) pair.getSecond());
                }

                return Unit.INSTANCE;
            case 3:
                NovelReadingPresenter this3 = this.presenter;
                ResultBuilder res = (ResultBuilder) obj1;
                res.onSuccess = new StoryResultHandler(this3, 8);
                // Error codes return to kind 4 of this class, which hides the loading indicator.
                res.onErrorCode = new ReadingPresenterLambda(this3, 4);
                return Unit.INSTANCE;
            case 4:
                BasePresenter this1 = this.presenter;
                BaseView view = (FinishScreen) this1.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            case 5:
                NovelReadingPresenter lockNext = this.presenter;
                ResultBuilder res2 = (ResultBuilder) obj1;
                res2.onSuccess = new FinishResultHandler(lockNext, 10);
                res2.onComplete = new FinishPresenterCallbackAction(lockNext, 3);
                res2.onError = new RequestErrorHandlerB(lockNext, 2);
                return Unit.INSTANCE;
            default:
                NovelReadingPresenter isRequesting = this.presenter;
                // Any kind above 5 lands here, so an unlisted code also clears the flag and
                // ignores the argument.
                isRequesting.isRequesting = false;
                return Unit.INSTANCE;
        }
    }
}

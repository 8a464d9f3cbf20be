/*
 * Configures a ResultBuilder<Map<String, Boolean>> with callbacks for one of three flows picked by
 * kind. Kind 0 wires ChaptersLoadLambda for success and an ErrorMessageHandler of kind 2 for
 * errors. Kind 1 wires StoryActionLambda for success, a ScreenLoadingAction of kind 2, which calls
 * showContent, for completion, and an ErrorMessageHandler of kind 4, which also calls onComplete,
 * for errors. The TopPagePresenter constructor fixes kind 2 and wires PurchaseRecommendCallback
 * and an ErrorCallback of kind 14. Handlers not set are left as they were.
 */
package app.jalletor.callbacks;

import app.callbacks.PurchaseRecommendCallback;
import app.author.ErrorCallback;
import app.model.HomeSectionWrapper;
import app.popular2.StoryActionLambda;
import app.result.ResultBuilder;
import java.util.Map;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryResultHandler implements Function1 {

    public final int kind;

    public final Object screen;
    /**
     * story holds a Story for kinds 0 and 1 and a HomeSectionWrapper for kind 2.
     */
    public final Object story;

    public final boolean flag;

    /**
     * The caller picks kind 0 or 1 here; any other value reaches the default branch, whose casts
     * expect the TopPagePresenter constructor.
     */
    public StoryResultHandler(StoryCoverPresenter2 cs, Story story, boolean flag, int v) {
        this.kind = v;
        this.screen = cs;
        this.story = story;
        this.flag = flag;
    }

    public StoryResultHandler(TopPagePresenter screen, boolean flag, HomeSectionWrapper homeSectionModel) {
        this.kind = 2;
        this.screen = screen;
        this.flag = flag;
        this.story = homeSectionModel;
    }


    @Override
    public final Object invoke(Object mapResultBuilder) {
        switch (this.kind) {
            case 0: {

                StoryCoverPresenter2 screen = (StoryCoverPresenter2) this.screen;

                Story story = (Story) this.story;

                boolean data = this.flag;

                StoryCoverPresenter2 cs8 = screen;
                ResultBuilder<Map<String, Boolean>> $this$result = (ResultBuilder<Map<String, Boolean>>) mapResultBuilder;


                // The success handler gets the presenter, the story and the flag captured at
                // construction.
                ChaptersLoadLambda chaptersCallback = new ChaptersLoadLambda(screen, story, data);

                $this$result.onSuccess = chaptersCallback;


                // Kind 0 sets no onComplete, and ErrorMessageHandler kind 2 does not hide loading.
                $this$result.onError = new ErrorMessageHandler(cs8, 2);
                return Unit.INSTANCE;
            }

            case 1: {

                StoryCoverPresenter2 cs7 = (StoryCoverPresenter2) this.screen;

                Story story = (Story) this.story;

                boolean data = this.flag;

                StoryCoverPresenter2 screen = cs7;

                ResultBuilder<Map<String, Boolean>> $this$result = (ResultBuilder<Map<String, Boolean>>) mapResultBuilder;


                StoryActionLambda callback = new StoryActionLambda(screen, story, data, 1);

                $this$result.onSuccess = callback;

                $this$result.onComplete = new ScreenLoadingAction(screen, 2);
                // ErrorMessageHandler kind 4 reports the error and then calls the view's
                // onComplete.
                $this$result.onError = new ErrorMessageHandler(screen, 4);
                return Unit.INSTANCE;


            }

            // Only the TopPagePresenter constructor sets kind 2, which lands here.
            default: {
                TopPagePresenter screen = (TopPagePresenter) this.screen;
                boolean data = this.flag;

                HomeSectionWrapper story = (HomeSectionWrapper) this.story;

                ResultBuilder<Map<String, Boolean>> $this$result = (ResultBuilder<Map<String, Boolean>>) mapResultBuilder;

                $this$result.onSuccess = new PurchaseRecommendCallback(screen, data, story);
                $this$result.onError = new ErrorCallback(screen, 14);
                return Unit.INSTANCE;
            }


        }
    }
}

/*
 * Serves two callbacks for the top page presenter, chosen by mode. Mode 0 receives a result
 * builder and sets its success and error-code callbacks. Any other mode receives a video ad count:
 * it posts event code 48 on the shared bus, then hands the count to the attached view.
 */
package app.callbacks2;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.gift.GiftTicketClick;
import app.model.VideoAdCount;
import app.mvp.BasePresenter;
import app.result.ResultBuilder;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import vn.braronex.app.peep.screen.toppage.TopPageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TopPageResultAction implements Function1 {
    public final int mode;
    public final TopPagePresenter target;

    public TopPageResultAction(TopPagePresenter target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                TopPagePresenter target = this.target;
                ResultBuilder builder = (ResultBuilder) p1;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // Only success and error-code are set, so the builder's other callbacks stay
                // unchanged.
                builder.onSuccess = new QuestListLambda(target, 0);
                builder.onErrorCode = new GiftTicketClick(target, 3);
                return Unit.INSTANCE;
            }
            default: {
                BasePresenter target = this.target;
                VideoAdCount data = (VideoAdCount) p1;
                Intrinsics.checkNotNullParameter(data, "data");
                EventBusHolder holder = EventBusHolder.instance;
                // Creates and stores the shared bus holder on first use, so this post and later
                // ones go to one instance.
                if (holder == null) {
                    holder = new EventBusHolder();
                    EventBusHolder.instance = holder;
                }

                // The event is posted before the view is updated, and it is posted even when no
                // view is attached.
                EventMessage message = new EventMessage(48, null);
                holder.bus.post(message);
                TopPageView view = (TopPageView) target.view;
                // A null view means none is attached, and then the count is not shown.
                if (view != null) {
                    view.onNoticeLoaded(data);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

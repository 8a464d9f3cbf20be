/*
 * Callbacks for the story cover presenter that set up read-method loading and keep the signed-in
 * profile in sync. Selector 0 wires a ResultBuilder with success and error handlers only, and
 * selector 1 shows the returned read methods. The other selectors refresh the account with a
 * received profile and broadcast a profile on the shared event bus.
 */
package app.jalletor.callbacks;

import kotlin.TuplesKt;
import app.model.ChapterAccess;
import app.model.UserProfile;
import app.mvp.BasePresenter;
import app.remote.api.AccountApi;
import app.event.EventBusHolder;
import app.event.EventMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.result.ResultBuilder;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

public final class PurchaseResultCallback implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ StoryCoverPresenter f$0;

    public /* synthetic */ PurchaseResultCallback(StoryCoverPresenter storyCoverPresenter, int i) {
        this.$r8$classId = i;
        this.f$0 = storyCoverPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        StoryCoverPresenter storyCoverPresenter;
        EventBusHolder eventBusHolder;
        switch (this.$r8$classId) {
            case 0:
                final StoryCoverPresenter storyCoverPresenter2 = this.f$0;
                ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // No onComplete is set here, unlike the builder branches in the other callbacks.
                result.onSuccess = new StorySelectLambda(storyCoverPresenter2, 3);
                result.onError = new ErrorDialogCallback(storyCoverPresenter2, 1);
                return Unit.INSTANCE;
            case 1:
                BasePresenter this$0 = this.f$0;
                ChapterAccess readMethodsAndCurrency = (ChapterAccess) obj;
                Intrinsics.checkNotNullParameter(readMethodsAndCurrency, "readMethodsAndCurrency");
                // With no attached view, the read methods are dropped without being shown.
                JalleTorView jalleTorView = (JalleTorView) this$0.view;
                if (jalleTorView != null) {
                    jalleTorView.showReadMethods(readMethodsAndCurrency);
                }
                return Unit.INSTANCE;
            case 2:
                UserProfile user = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(user, "user");
                StoryCoverPresenter storyCoverPresenter3 = this.f$0;
                // Mask 14 leaves all three trailing optional arguments at their defaults, so only
                // the user is passed explicitly.
                AccountApi.AccountApiDefaults.refreshAccount$default(storyCoverPresenter3.setRequestCode, user, false, false, null, 14, null);
                // Posts the account as read back after the refresh, and posts nothing if none is
                // stored.
                UserProfile account = storyCoverPresenter3.setRequestCode.getAccount();
                if (account != null) {
                    EventBusHolder eventBusHolder2 = EventBusHolder.instance;
                    if (eventBusHolder2 == null) {
                        eventBusHolder2 = new EventBusHolder();
                        EventBusHolder.instance = eventBusHolder2;
                    }
                    eventBusHolder2.bus.post(new EventMessage(0, TuplesKt.to(account, Boolean.TRUE)));
                }
                return Unit.INSTANCE;
            // Differs from selector 2: the received profile itself is posted without reading the
            // account back, so every call produces a post.
            default:
                UserProfile it = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                storyCoverPresenter = this.f$0;
                AccountApi.AccountApiDefaults.refreshAccount$default(storyCoverPresenter.setRequestCode, it, false, false, null, 14, null);
                eventBusHolder = EventBusHolder.instance;
                // Same lazy creation of the shared bus holder as above, so all branches post to
                // one bus.
                if (eventBusHolder == null) {
                    eventBusHolder = new EventBusHolder();
                    EventBusHolder.instance = eventBusHolder;
                }
                eventBusHolder.bus.post(new EventMessage(0, TuplesKt.to(it, Boolean.TRUE)));
                return Unit.INSTANCE;
        }
    }
}

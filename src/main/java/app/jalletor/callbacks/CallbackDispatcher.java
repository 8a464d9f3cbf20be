/*
 * A Function1 callback bound to a ChapterListPresenter that ignores its argument and runs one
 * branch for every kind. It posts a user event when a current user exists, then posts a second
 * event with no payload, then reloads the presenter's view if one is attached, and returns Unit.
 */
package app.jalletor.callbacks;

import kotlin.TuplesKt;
import app.dispatch2.DtoMapper;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.UserProfile;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.chapter2.ChapterListPresenter;
import app.chapter2.ChapterListView;

public final class CallbackDispatcher implements Function1 {


    public final int kind;

    public final ChapterListPresenter owner;

    public CallbackDispatcher(ChapterListPresenter ownerRef, int kind) {
        this.kind = kind;
        this.owner = ownerRef;
    }


    @Override
    public final Object invoke(Object value) {

        switch (this.kind) {


            default: {

                ChapterListPresenter presenter = this.owner;

                // A null current user skips only the first post; the second event and the reload
                // still run.
                UserProfile user = presenter.userManager.getCurrentUser();
                if (user != null) {
                    Boolean isNewUser = Boolean.FALSE;
                    EventBusHolder bus = EventBusHolder.instance;
                    // The shared EventBusHolder is created on first use and stored in the static
                    // instance so later posts reuse it; the same check repeats below because this
                    // block may be skipped.
                    if (bus == null) {
                        bus = new EventBusHolder();
                        EventBusHolder.instance = bus;
                    }
                    // The payload is a Kotlin Pair, built by TuplesKt.to, of the user and FALSE.
                    EventMessage userEvent = new EventMessage(0, TuplesKt.to(user, isNewUser));
                    bus.bus.post(userEvent);
                }
                EventBusHolder bus = EventBusHolder.instance;
                if (bus == null) {
                    bus = new EventBusHolder();
                    EventBusHolder.instance = bus;
                }
                EventMessage event = new EventMessage(48, null);
                bus.bus.post(event);

                // The view is nullable, so the reload is skipped when no view is attached.
                ChapterListView repository = (ChapterListView) presenter.view;
                if (repository != null) {
                    repository.reload();
                }

                return Unit.INSTANCE;


            }


        }


    }
}

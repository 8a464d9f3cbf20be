/*
 * Implements a Function1 that does one of two jobs for a CodeInputPresenter. Probe 0 fills in a
 * ResultBuilder's success and error handlers. Any other probe saves the received user profile
 * through the presenter's repository, reads the stored account back, and posts it on a shared
 * event bus.
 */
package app.dialog;

import kotlin.TuplesKt;

import app.remote.api.AccountApi;

import errors.ErrorHandler;

import app.event.EventBusHolder;
import app.event.EventMessage;

import handlers.SuccessHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.UserProfile;

import app.result.ResultBuilder;

public final class UserLoadAction implements Function1 {
    // Selects which action this instance performs
    public final int probe;
    /**
     * Shared by both cases; it is bound to the installed handlers and supplies the repository used
     * to save the profile.
     */
    public final CodeInputPresenter presenter;

    public UserLoadAction(CodeInputPresenter presenter, int probe) {
        this.probe = probe;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (probe) {
            case 0: {
                CodeInputPresenter codeInputPresenter = presenter;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                // Throws NullPointerException naming the receiver parameter if the builder is
                // null.
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // Both handlers are bound to the same presenter, so outcomes of the call
                // configured here are routed back to it.
                resultBuilder.onSuccess = new SuccessHandler(codeInputPresenter, 27);
                resultBuilder.onError = new ErrorHandler(codeInputPresenter, 6);
                return Unit.INSTANCE;
            }
            default: {
                CodeInputPresenter codeInputPresenter = presenter;
                UserProfile safeUser = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(safeUser, "user");

                // This is Kotlin's default-argument bridge. Mask 14 is binary 1110, so the three
                // arguments after the user take their declared defaults, and the false, false and
                // null passed here are not used.
                AccountApi.AccountApiDefaults.saveProfile$default(codeInputPresenter.repository, safeUser, false, false, null, 14, null);

                // The account is read back from the repository rather than taken from safeUser; if
                // it returns null, no event is posted.
                UserProfile account = codeInputPresenter.repository.getAccount();

                if (account != null) {
                    Boolean isFirst = Boolean.FALSE;
                    // The holder is created on first use and stored in the static field, so later
                    // posts reuse the same bus.
                    EventBusHolder holder = EventBusHolder.instance;
                    if (holder == null) {
                        holder = new EventBusHolder();
                        EventBusHolder.instance = holder;
                    }
                    // Event code 0 carries a kotlin Pair of the stored account and FALSE.
                    EventMessage message = new EventMessage(0, TuplesKt.to(account, isFirst));
                    holder.bus.post(message);
                }

                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Single-argument callbacks bound to a LaunchPresenter. Kind 0 reacts to an Integer status code by
 * clearing the saved bonus map detail, and any other kind wires a ResultBuilder to save the user
 * with auto play on, log errors and run LambdaActionRunner kind 15 on completion.
 */
package app.home;

import app.dispatch2.LambdaActionRunner;

import app.result.ResultBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StatusCallback implements Function1 {
    public final int kind;
    public final LaunchPresenter owner;

    public StatusCallback(LaunchPresenter launchPresenter, int i) {
        this.kind = i;
        this.owner = launchPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LaunchPresenter this$0 = this.owner;
                // 204 means there is no bonus map, so the stored detail is cleared.
                if (((Integer) obj).intValue() == 204) {
                    this$0.settings.saveBonusMapDetail(null);
                }
                // Any other code, for example 500, leaves the saved detail as it was.
                return Unit.INSTANCE;
            default:
                LaunchPresenter this$02 = this.owner;
                ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // Success goes to ImageCallback kind 2, which saves the profile and then sets auto
                // play.
                result.onSuccess = new ImageCallback(this$02, 2);
                // Errors only write the fixed login-error log line.
                result.onError = CallbackFactory.LOG_LOGIN_ERROR;
                result.onComplete = new LambdaActionRunner(this$02, 15);
                return Unit.INSTANCE;
        }
    }
}

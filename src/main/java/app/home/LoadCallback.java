/*
 * Single-argument callbacks bound to a LaunchPresenter. Kinds 0 and 2 fill a ResultBuilder with
 * handlers, kind 1 binds a UserProfile to the presenter, and any other kind saves the profile to
 * settings and turns sound on.
 */
package app.home;

import app.model.UserProfile;

import app.remote.api.AccountApi;

import app.result.ResultBuilder;

import app.story.ErrorMessageHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoadCallback implements Function1 {
    public final int kind;
    public final LaunchPresenter owner;

    public LoadCallback(LaunchPresenter launchPresenter, int i) {
        this.kind = i;
        this.owner = launchPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LaunchPresenter this$0 = this.owner;
                ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // On success the result goes to ResultCallback kind 1, which calls bindUser like
                // kind 1 here; errors go to ErrorMessageHandler kind 4.
                result.onSuccess = new ResultCallback(this$0, 1);
                result.onError = new ErrorMessageHandler(this$0, 4);
                return Unit.INSTANCE;
            case 1:
                LaunchPresenter this$02 = this.owner;
                UserProfile it = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this$02.bindUser(it);
                return Unit.INSTANCE;
            case 2:
                LaunchPresenter this$03 = this.owner;
                ResultBuilder result2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result2, "$this$result");
                // Success stores the returned image url as the avatar through ImageCallback kind
                // 1.
                result2.onSuccess = new ImageCallback(this$03, 1);
                // This branch sets onErrorCode rather than onError, and SettingsCallback kind 2
                // handles the Integer code by emptying the image folder.
                result2.onErrorCode = new SettingsCallback(this$03, 2);
                return Unit.INSTANCE;
            default:
                LaunchPresenter this$04 = this.owner;
                UserProfile it2 = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Same save as ImageCallback's default branch, but the flag set afterwards is
                // sound rather than auto play.
                AccountApi.AccountApiDefaults.setUser$default(this$04.settings, it2, false, false, (String) null, 14, (Object) null);
                this$04.settings.setSoundEnabled(true);
                return Unit.INSTANCE;
        }
    }
}

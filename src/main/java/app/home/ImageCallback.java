/*
 * Single-argument callbacks bound to a LaunchPresenter. Kind 0 gives a ResultBuilder success and
 * error handlers tied to the same presenter. Kind 1 stores an Image's url as the user's avatar.
 * Any other kind saves a UserProfile to settings and turns auto play on.
 */
package app.home;

import app.handlers.CallbackDispatcher;

import app.model.UserProfile;

import app.remote.api.AccountApi;

import app.result.ResultBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.Image;

public final class ImageCallback implements Function1 {
    public final int kind;
    public final LaunchPresenter owner;

    public ImageCallback(LaunchPresenter launchPresenter, int i) {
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
                // On success the result goes to LoadCallback kind 1, which binds the returned
                // profile to the presenter.
                result.onSuccess = new LoadCallback(this$0, 1);
                result.onError = new CallbackDispatcher(this$0, 2);
                return Unit.INSTANCE;
            case 1:
                LaunchPresenter this$02 = this.owner;
                Image it = (Image) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The url is copied into userInfo as it arrives, with no check of its own.
                this$02.userInfo.setAvatarUrl(it.url);
                return Unit.INSTANCE;
            default:
                LaunchPresenter this$04 = this.owner;
                UserProfile it2 = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // The profile is written first, so the auto-play flag set next is stored after the
                // user.
                AccountApi.AccountApiDefaults.setUser$default(this$04.settings, it2, false, false, (String) null, 14, (Object) null);
                this$04.settings.setAutoPlay(true);
                return Unit.INSTANCE;
        }
    }
}

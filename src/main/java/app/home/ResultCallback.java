/*
 * Single-argument callbacks bound to a LaunchPresenter. Kind 0 wires a ResultBuilder for a
 * push-settings request, kind 1 binds a profile, kind 2 saves bonus map detail, kind 3 maps and
 * stores push settings, and any other kind saves the profile and turns ads on.
 */
package app.home;


import app.model.PushSetting;
import app.model.UserProfile;

import app.peep.mapper2.DtoMapperKt;

import app.remote.api.AccountApi;

import app.result.ResultBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.dto.BonusMapDTO;
import vn.braronex.app.peep.api.dto.PushSettingDTO;
import vn.braronex.app.peep.api.dto.PushSettingResponse;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final LaunchPresenter owner;

    public ResultCallback(LaunchPresenter launchPresenter, int i) {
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
                // Success goes to SettingsCallback kind 0, which stores the response's settings
                // the same way kind 3 here does.
                result.onSuccess = new SettingsCallback(this$0, 0);
                // Errors only write the fixed login-error log line, so the first error argument
                // must be an Integer and the second a String.
                result.onError = CallbackFactory.LOG_LOGIN_ERROR;
                // On completion the banner ad is shown through RefreshAction kind 1.
                result.onComplete = new RefreshAction(this$0, 1);
                return Unit.INSTANCE;
            case 1:
                LaunchPresenter this$02 = this.owner;
                UserProfile it = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this$02.bindUser(it);
                return Unit.INSTANCE;
            case 2:
                LaunchPresenter this$03 = this.owner;
                BonusMapDTO it2 = (BonusMapDTO) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Whatever detail the DTO carries is saved as is, with no check here.
                this$03.settings.saveBonusMapDetail(it2.getBonusMapDetailDTO());
                return Unit.INSTANCE;
            case 3:
                LaunchPresenter this$04 = this.owner;
                PushSettingResponse it3 = (PushSettingResponse) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                PushSettingDTO this_$iv = it3.getSettings();
                // A response without settings stores nothing and leaves the earlier saved value in
                // place.
                if (this_$iv != null) {
                    PushSetting toPushSetting = DtoMapperKt.toPushSetting(this_$iv);
                    this$04.settings.setPurchaseResult(toPushSetting);
                }
                return Unit.INSTANCE;
            default:
                LaunchPresenter this$05 = this.owner;
                UserProfile it4 = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                AccountApi.AccountApiDefaults.setUser$default(this$05.settings, it4, false, false, (String) null, 14, (Object) null);
                // Runs after setUser, so the ads flag is written after the profile.
                this$05.settings.setShowAds(true);
                return Unit.INSTANCE;
        }
    }
}

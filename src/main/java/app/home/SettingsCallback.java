/*
 * Single-argument callbacks bound to a LaunchPresenter. Kind 0 maps a push-settings response and
 * stores it. Kind 1 wires a ResultBuilder so that success goes to ResultCallback kind 3 and
 * completion goes to LambdaActionRunner kind 15. Any other kind takes an Integer error code and
 * deletes the files in the app's external image folder.
 */
package app.home;

import android.content.Context;

import app.dispatch2.LambdaActionRunner;

import app.model.PushSetting;

import app.mvp.BasePresenter;

import app.peep.mapper2.DtoMapperKt;

import app.result.ResultBuilder;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.dto.PushSettingDTO;
import vn.braronex.app.peep.api.dto.PushSettingResponse;

public final class SettingsCallback implements Function1 {
    public final int kind;
    public final LaunchPresenter owner;

    public SettingsCallback(LaunchPresenter launchPresenter, int i) {
        this.kind = i;
        this.owner = launchPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LaunchPresenter this$0 = this.owner;
                PushSettingResponse it = (PushSettingResponse) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                PushSettingDTO this_$iv = it.getSettings();
                // A null settings object leaves the stored value untouched.
                if (this_$iv != null) {
                    PushSetting toPushSetting = DtoMapperKt.toPushSetting(this_$iv);
                    this$0.settings.setPurchaseResult(toPushSetting);
                }
                return Unit.INSTANCE;
            case 1:
                LaunchPresenter this$02 = this.owner;
                ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                result.onSuccess = new ResultCallback(this$02, 3);
                result.onComplete = new LambdaActionRunner(this$02, 15);
                return Unit.INSTANCE;
            default:
                // Deletes every file in the app's external "image" folder.
                BasePresenter $this$clearImageFile = this.owner;
                ((Integer) obj).intValue();
                Context context = $this$clearImageFile.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // getExternalFilesDir returns null when external storage is unavailable, and then
                // the File resolves to a relative path named "image".
                File folder = new File(context.getExternalFilesDir((String) null), "image");
                if (folder.exists()) {
                    // listFiles returns null for a non-directory or when the folder can't be read,
                    // and that case deletes nothing.
                    File[] listFiles = folder.listFiles();
                    if (listFiles != null) {
                        for (File it2 : listFiles) {
                            // The result of delete is ignored, and a subfolder that still holds
                            // files is not removed.
                            it2.delete();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

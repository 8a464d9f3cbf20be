/*
 * Dispatches on an index for calls tied to one AppRepository. Index 0 persists a video ad count
 * and maps it, and any other index sets success and error handlers on a ResultBuilder.
 */
package app.prefs;

import java.util.Objects;

import app.callbacks.AppSettings;
import app.dispatch2.DispatchLambda;
import app.peep.mapper2.StoryMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.dto.VideoAdCountDTO;

// Case 0 stores the video ad bonus and maps it; otherwise wires result callbacks to the repository.
public final class VideoAdCallback implements Function1 {
    public final int caseIndex;
    /**
     * The repository whose settings case 0 writes to and which both result handlers receive.
     */
    public final AppRepository receiver;

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                VideoAdCountDTO it = (VideoAdCountDTO) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AppSettings appSettings = this.receiver.getAppSettings();
                Objects.requireNonNull(appSettings);
                // The DTO is stored as JSON under "video_ad_bonus" before it is mapped, so the
                // saved copy is written whatever the caller does with the result.
                appSettings.getPreferences().putString("video_ad_bonus", appSettings.getJsonConverter().toJson(it));
                return StoryMapper.toVideoAdCount(it);
            default:
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // Both handlers are new objects on each call and overwrite any handlers already
                // set on the builder.
                resultBuilder.onSuccess = new DispatchLambda(this.receiver, 3);
                resultBuilder.onError = new ResultDispatcher(this.receiver, 1);
                return Unit.INSTANCE;
        }
    }

    public VideoAdCallback(AppRepository appRepository, int i) {
        this.caseIndex = i;
        this.receiver = appRepository;
    }
}

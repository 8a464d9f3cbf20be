package app.common;

import app.model.VideoAdCount;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.CM0YenStatus;

/**
 * Joins the video ad count and the story's yen status, in that order, into one pair for the read
 * methods of a locked chapter.
 */
public final class CombineFunctions implements Function2 {
    public static final CombineFunctions COMBINER = new CombineFunctions();

    @Override
    public final Object invoke(Object first, Object second) {
        VideoAdCount videoAdCount = (VideoAdCount) first;
        CM0YenStatus yenStatus = (CM0YenStatus) second;
        Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
        Intrinsics.checkNotNullParameter(yenStatus, "cm0YenStatus");
        return new Pair<>(videoAdCount, yenStatus);
    }
}

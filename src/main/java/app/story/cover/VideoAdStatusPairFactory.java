/*
 * Combines a VideoAdCount and a CM0YenStatus into a kotlin Pair, in that order, after checking
 * that neither is null. Three shared instances with ids 0, 1 and 2 are created up front, and every
 * id runs the same code. The Pair result matches the cast that PairFunctionAdapter and
 * StringFunctionAdapter apply for their low ids, so either adapter can wrap it.
 */
package app.story.cover;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.model.VideoAdCount;
import kotlin.Pair;
import vn.braronex.app.peep.api.entity.CM0YenStatus;

public final class VideoAdStatusPairFactory implements Function2 {
    /**
     * Created when the class is initialized; each instance holds only its final id.
     */
    public static final VideoAdStatusPairFactory defaultInstance = new VideoAdStatusPairFactory(0);
    public static final VideoAdStatusPairFactory secondInstance = new VideoAdStatusPairFactory(1);
    public static final VideoAdStatusPairFactory thirdInstance = new VideoAdStatusPairFactory(2);
    public final int caseId;

    public VideoAdStatusPairFactory(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0: {
                // The first argument must be a VideoAdCount and the second a CM0YenStatus; swapped
                // arguments throw ClassCastException at this cast.
                VideoAdCount videoAdCount = (VideoAdCount) obj;
                CM0YenStatus cM0YenStatus = (CM0YenStatus) obj2;
                Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
                Intrinsics.checkNotNullParameter(cM0YenStatus, "cm0YenStatus");
                // The ad count becomes the Pair's first element and the status its second.
                return new Pair<>(videoAdCount, cM0YenStatus);
            }
            case 1: {
                VideoAdCount videoAdCount = (VideoAdCount) obj;
                CM0YenStatus cM0YenStatus = (CM0YenStatus) obj2;
                Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
                Intrinsics.checkNotNullParameter(cM0YenStatus, "cm0YenStatus");
                return new Pair<>(videoAdCount, cM0YenStatus);
            }
            default: {
                VideoAdCount videoAdCount = (VideoAdCount) obj;
                CM0YenStatus cM0YenStatus = (CM0YenStatus) obj2;
                Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
                Intrinsics.checkNotNullParameter(cM0YenStatus, "cm0YenStatus");
                return new Pair<>(videoAdCount, cM0YenStatus);
            }
        }
    }
}

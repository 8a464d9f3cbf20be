/*
 * Two-argument functions, each picked by a kind fixed when the instance is built. Five shared
 * instances cover kinds 0 to 4. Kinds 0 to 2 pair a VideoAdCount with a CM0YenStatus. Kind 3 logs
 * a message at error level and returns Unit. Kind 4 pairs a Story with its CoverStories. The
 * pairing kinds return a Pair, which is what PairFunctionAdapter casts to.
 */
package app.jalletor.callbacks;

import app.model.CoverStories;
import app.model.VideoAdCount;
import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.Story;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import timber.log.Timber;

// Two-argument functions that pair their arguments or log a message, selected by kind.
public final class StatusPairFactory implements Function2 {
    /**
     * Created when the class loads. Kinds 0, 1 and 2 behave the same, so these three instances
     * give equal results.
     */
    public static final StatusPairFactory statusPairer = new StatusPairFactory(0);
    public static final StatusPairFactory statusPairerAlt = new StatusPairFactory(1);
    public static final StatusPairFactory statusPairerThird = new StatusPairFactory(2);
    /**
     * Kind 3 takes an Integer and a String message, logs the message, and returns Unit rather than
     * a Pair.
     */
    public static final StatusPairFactory messageLogger = new StatusPairFactory(3);
    /**
     * Kind 4 has no case of its own and reaches the default branch, as does any kind above 4.
     */
    public static final StatusPairFactory storyCoverPairer = new StatusPairFactory(4);
    public final int kind;

    public StatusPairFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    // The casts come before the null checks. An argument of the wrong type throws
                    // ClassCastException, and null passes the cast but fails the check.
                    VideoAdCount videoAdCount = (VideoAdCount) first;
                    CM0YenStatus status = (CM0YenStatus) second;
                    Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
                    Intrinsics.checkNotNullParameter(status, "cm0YenStatus");
                    // The pair keeps argument order: first the ad count, then the status.
                    return new Pair<>(videoAdCount, status);
                }
            case 1:
                {
                    VideoAdCount videoAdCount = (VideoAdCount) first;
                    CM0YenStatus status = (CM0YenStatus) second;
                    Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
                    Intrinsics.checkNotNullParameter(status, "cm0YenStatus");
                    // Same as kind 0: a VideoAdCount a and a CM0YenStatus s give Pair(a, s).
                    return new Pair<>(videoAdCount, status);
                }
            case 2:
                {
                    VideoAdCount videoAdCount = (VideoAdCount) first;
                    CM0YenStatus status = (CM0YenStatus) second;
                    Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
                    Intrinsics.checkNotNullParameter(status, "cm0YenStatus");
                    // Same as kind 0. Either argument being null throws before the pair is built.
                    return new Pair<>(videoAdCount, status);
                }
            case 3:
                {
                    ((Integer) first).intValue();
                    String message = (String) second;
                    // The Integer is unboxed above, so a null first argument throws
                    // NullPointerException before this check. A null message throws here.
                    Intrinsics.checkNotNullParameter(message, "message");
                    Object[] args = new Object[0];
                    // Logs at error level with no Throwable and no format arguments.
                    Timber.e(message, args);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Story story = (Story) first;
                    CoverStories coverStory = (CoverStories) second;
                    // A null story or cover throws, reported under the names story or coverStory.
                    Intrinsics.checkNotNullParameter(story, "story");
                    Intrinsics.checkNotNullParameter(coverStory, "coverStory");
                    // For a story s and a cover c, the result is Pair(s, c): the story first, then
                    // the cover.
                    return new Pair<>(story, coverStory);
                }
        }
    }
}

/*
 * Combines two results into one value as a Kotlin Function2 with four preset instances. Index 0
 * attaches a CM0YenStatus to a Story by writing its field and returns that same Story, so the
 * caller's Story object is changed rather than copied. The other indices build a new Pair from the
 * two arguments. Each branch casts both arguments before null-checking them.
 */
package app.prefs;

import app.model.VideoAdCount;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.Story;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class StatusCombiner implements Function2 {
    public static final StatusCombiner ATTACH_STATUS = new StatusCombiner(0);
    public static final StatusCombiner PAIR_WITH_STATUS = new StatusCombiner(1);
    public static final StatusCombiner PAIR_WITH_STATUS_2 = new StatusCombiner(2);
    public static final StatusCombiner PAIR_WITH_STATUS_3 = new StatusCombiner(3);
    // selects which combination invoke performs
    public final int caseIndex;

    /**
     * Any int is accepted; indices other than 0, 1 and 2 take the default branch, which is how
     * PAIR_WITH_STATUS_3 with index 3 still builds a Pair.
     */
    public StatusCombiner(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Story story = (Story) obj;
                CM0YenStatus cm0YenStatus = (CM0YenStatus) obj2;
                Intrinsics.checkNotNullParameter(story, "resultStory");
                Intrinsics.checkNotNullParameter(cm0YenStatus, "cm0YenStatus");
                // Overwrites any status the Story already held; two calls with different statuses
                // leave only the second.
                story.cm0YenStatus = cm0YenStatus;
                return story;
            }
            // Cases 1, 2 and the default build the same Pair from the two arguments, in the same
            // order.
            case 1: {
                VideoAdCount videoAdCount = (VideoAdCount) obj;
                CM0YenStatus cm0YenStatus = (CM0YenStatus) obj2;
                Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
                Intrinsics.checkNotNullParameter(cm0YenStatus, "cm0YenStatus");
                // The VideoAdCount becomes the Pair's first component and the status its second,
                // so readers take the count from getFirst.
                return new Pair<>(videoAdCount, cm0YenStatus);
            }
            case 2: {
                VideoAdCount videoAdCount = (VideoAdCount) obj;
                CM0YenStatus cm0YenStatus = (CM0YenStatus) obj2;
                Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
                Intrinsics.checkNotNullParameter(cm0YenStatus, "cm0YenStatus");
                return new Pair<>(videoAdCount, cm0YenStatus);
            }
            default: {
                VideoAdCount videoAdCount = (VideoAdCount) obj;
                CM0YenStatus cm0YenStatus = (CM0YenStatus) obj2;
                Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
                Intrinsics.checkNotNullParameter(cm0YenStatus, "cm0YenStatus");
                return new Pair<>(videoAdCount, cm0YenStatus);
            }
        }
    }

    // The (video ad count, yen status) pairing, under the name the cover callbacks use.
    public static final StatusCombiner INSTANCE = PAIR_WITH_STATUS;
}

/*
 * Bundles several two-argument callbacks behind one Function2, chosen by the index given to the
 * constructor, with five shared instances covering indices 0 to 4. Depending on the index,
 * invoke() attaches a CM0YenStatus to a Story and returns that Story, logs a fixed login-error
 * message, or pairs a VideoAdCount with a CM0YenStatus.
 */
package im;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import app.model.VideoAdCount;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.Story;

import timber.log.Timber;

public final class r_2 implements Function2 {
    /**
     * Index 0 has no case of its own, so this instance runs the default branch, which pairs the
     * two values just as index 3 does.
     */
    public static final r_2 d = new r_2(0);
    public static final r_2 e = new r_2(1);
    public static final r_2 f = new r_2(2);
    public static final r_2 g = new r_2(3);
    public static final r_2 h = new r_2(4);
    /**
     * Selects the branch that invoke() runs and never changes after construction.
     */
    public final int c;

    public r_2(int index) {
        this.c = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.c) {
            case 1:
                // Sets the status on the Story it receives and returns that same object rather
                // than a new one. Any holder of that Story sees the change.
                Story resultStory = (Story) first;
                CM0YenStatus cm0YenStatus = (CM0YenStatus) second;
                Intrinsics.checkNotNullParameter(resultStory, "resultStory");
                Intrinsics.checkNotNullParameter(cm0YenStatus, "cm0YenStatus");
                resultStory.cm0YenStatus = cm0YenStatus;
                return resultStory;
            case 2:
                ((Integer) first).intValue();
                String s = (String) second;
                Intrinsics.checkNotNullParameter(s, "s");
                // The message string is only null-checked and is not included in the log. Every
                // call logs the same fixed text.
                Timber.d("login error", new Object[0]);
                return Unit.INSTANCE;
            case 3:
                VideoAdCount videoAdCount = (VideoAdCount) first;
                CM0YenStatus cm0YenStatus2 = (CM0YenStatus) second;
                Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
                Intrinsics.checkNotNullParameter(cm0YenStatus2, "cm0YenStatus");
                return new Pair<>(videoAdCount, cm0YenStatus2);
            default:
                // Reached by indices 0 and 4. Both arguments are null-checked before they are
                // paired.
                VideoAdCount videoAdCount2 = (VideoAdCount) first;
                CM0YenStatus cm0YenStatus3 = (CM0YenStatus) second;
                Intrinsics.checkNotNullParameter(videoAdCount2, "videoAdCount");
                Intrinsics.checkNotNullParameter(cm0YenStatus3, "cm0YenStatus");
                return new Pair<>(videoAdCount2, cm0YenStatus3);
        }
    }
}

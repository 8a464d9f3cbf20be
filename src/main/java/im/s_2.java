/*
 * Bundles several two-argument callbacks behind one Function2, chosen by the constructor index,
 * with six shared instances covering indices 0 to 5. invoke() either attaches a CM0YenStatus to a
 * Story and returns that Story, logs a fixed push-setting error, or pairs a VideoAdCount with a
 * CM0YenStatus. Indices 2 and 3 behave identically, and so do 0, 4 and 5.
 */
package im;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import app.model.VideoAdCount;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.Story;

import timber.log.Timber;

public final class s_2 implements Function2 {
    /**
     * Index 0 has no case, so this instance takes the default branch and pairs its arguments.
     */
    public static final s_2 d = new s_2(0);
    public static final s_2 e = new s_2(1);
    public static final s_2 f = new s_2(2);
    public static final s_2 g = new s_2(3);
    public static final s_2 h = new s_2(4);
    /**
     * Index 5 also falls to the default branch, giving the same pairing as indices 0 and 4.
     */
    public static final s_2 i = new s_2(5);
    public final int c;

    public s_2(int index) {
        this.c = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.c) {
            case 1:
                Story resultStory = (Story) first;
                CM0YenStatus cm0YenStatus = (CM0YenStatus) second;
                Intrinsics.checkNotNullParameter(resultStory, "resultStory");
                Intrinsics.checkNotNullParameter(cm0YenStatus, "cm0YenStatus");
                // Mutates the incoming Story and returns it, so the result is the same instance
                // that was passed in.
                resultStory.cm0YenStatus = cm0YenStatus;
                return resultStory;
            case 2:
                ((Integer) first).intValue();
                String message = (String) second;
                // The name passed here is the one that would appear in the exception message if
                // the string were null.
                Intrinsics.checkNotNullParameter(message, "<unused var>");
                Timber.d("Change push setting error", new Object[0]);
                return Unit.INSTANCE;
            case 3:
                ((Integer) first).intValue();
                String message2 = (String) second;
                Intrinsics.checkNotNullParameter(message2, "<unused var>");
                // Logs the same fixed text as case 2, with neither argument included.
                Timber.d("Change push setting error", new Object[0]);
                return Unit.INSTANCE;
            case 4:
                VideoAdCount videoAdCount = (VideoAdCount) first;
                CM0YenStatus cm0YenStatus2 = (CM0YenStatus) second;
                Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
                Intrinsics.checkNotNullParameter(cm0YenStatus2, "cm0YenStatus");
                return new Pair<>(videoAdCount, cm0YenStatus2);
            default:
                // Reached by indices 0 and 5. The pair keeps the ad count first and the status
                // second.
                VideoAdCount videoAdCount2 = (VideoAdCount) first;
                CM0YenStatus cm0YenStatus3 = (CM0YenStatus) second;
                Intrinsics.checkNotNullParameter(videoAdCount2, "videoAdCount");
                Intrinsics.checkNotNullParameter(cm0YenStatus3, "cm0YenStatus");
                return new Pair<>(videoAdCount2, cm0YenStatus3);
        }
    }
}

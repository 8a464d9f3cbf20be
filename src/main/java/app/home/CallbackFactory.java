/*
 * Two-argument callbacks chosen by kind. Kind 0 logs a fixed login-error line; kinds 1 to 4
 * null-check their two arguments and return them as a kotlin Pair; kind 5 returns its first
 * argument unchanged. The six shared constants cover kinds 0 through 5, and the casts fix each
 * kind's argument types, so a mismatch throws ClassCastException.
 */
package app.home;

import app.model.ChapterItem;
import app.model.VideoAdCount;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.view.LayoutViewNovel;
import timber.log.Timber;

public final class CallbackFactory implements Function2 {
    public static final CallbackFactory LOG_LOGIN_ERROR = new CallbackFactory(0);
    /**
     * The constant names don't follow the numeric order of kinds; for example this one is kind 3.
     */
    public static final CallbackFactory PAIR_RESTORE_STATUS = new CallbackFactory(3);
    public static final CallbackFactory PAIR_VIDEO_AD_STATUS = new CallbackFactory(1);
    public static final CallbackFactory PAIR_VIDEO_AD_STATUS_ALT = new CallbackFactory(2);
    public static final CallbackFactory PAIR_VIDEO_AD_STATUS_THIRD = new CallbackFactory(4);
    public static final CallbackFactory PASS_THROUGH_STRING = new CallbackFactory(5);
    /**
     * Any value above 4, or below 0, runs the default pass-through branch.
     */
    public final int kind;

    public CallbackFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj).intValue();
                String s = (String) obj2;
                // Throws if the message is null, which makes a non-null String the second
                // argument's contract.
                Intrinsics.checkNotNullParameter(s, "s");
                // Neither the code nor the message text reaches the log; only this fixed text is
                // written.
                Timber.d("login error", new Object[0]);
                return Unit.INSTANCE;
            case 1:
                VideoAdCount videoAdCount = (VideoAdCount) obj;
                CM0YenStatus cm0YenStatus = (CM0YenStatus) obj2;
                Intrinsics.checkNotNullParameter(videoAdCount, "videoAdCount");
                Intrinsics.checkNotNullParameter(cm0YenStatus, "cm0YenStatus");
                // The pair keeps the argument order: first the VideoAdCount, second the
                // CM0YenStatus. Kinds 2 and 4 do the same.
                return new Pair<>(videoAdCount, cm0YenStatus);
            case 2:
                VideoAdCount videoAdCountAlt = (VideoAdCount) obj;
                CM0YenStatus cm0YenStatusAlt = (CM0YenStatus) obj2;
                Intrinsics.checkNotNullParameter(videoAdCountAlt, "videoAdCount");
                Intrinsics.checkNotNullParameter(cm0YenStatusAlt, "cm0YenStatus");
                return new Pair<>(videoAdCountAlt, cm0YenStatusAlt);
            case 3:
                // This kind differs from its neighbours in taking a ChapterItem as the first
                // element.
                ChapterItem restoreStatus = (ChapterItem) obj;
                CM0YenStatus restoreCm0YenStatus = (CM0YenStatus) obj2;
                Intrinsics.checkNotNullParameter(restoreStatus, "restoreStatus");
                Intrinsics.checkNotNullParameter(restoreCm0YenStatus, "cm0YenStatus");
                return new Pair<>(restoreStatus, restoreCm0YenStatus);
            case 4:
                VideoAdCount videoAdCount2 = (VideoAdCount) obj;
                CM0YenStatus cm0YenStatus2 = (CM0YenStatus) obj2;
                Intrinsics.checkNotNullParameter(videoAdCount2, "videoAdCount");
                Intrinsics.checkNotNullParameter(cm0YenStatus2, "cm0YenStatus");
                return new Pair<>(videoAdCount2, cm0YenStatus2);
            default:
                String item = (String) obj;
                Long unused = (Long) obj2;
                int i = LayoutViewNovel.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(item, "item");
                // The second argument must still be a non-null Long even though it is ignored.
                Intrinsics.checkNotNullParameter(unused, "<unused var>");
                // For example, ("abc", 5L) returns "abc".
                return item;
        }
    }
}

/*
 * Wraps five no-argument actions behind one Function0 chosen by caseIndex, casting the two stored
 * objects for each case. Case 0 sets the novel back state around an in-app message impression.
 * Cases 1 and 2 pass a string to a reading presenter's share call. The last two cases run a
 * callback and then reveal an in-app message view on the manga or novel top page.
 */
package app.callback2;

import app.chapter.actions.NovelReadingPresenter;
import reader.ReadingPresenter;
import app.imageload.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.screen.home.HomeActivity;
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment;
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

public final class TopPageActionLambda implements Function0 {
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public TopPageActionLambda(Object initial1, Object initial2, int k) {
        this.caseIndex = k;
        this.first = initial1;
        this.second = initial2;
    }

    @Override
    public Object invoke() {
        // Any index outside 0 to 3 runs invoke_4.
        switch (this.caseIndex) {
            case 0:
                return invoke_0();
            case 1:
                return invoke_1();
            case 2:
                return invoke_2();
            case 3:
                return invoke_3();
            default:
                return invoke_4();
        }
    }

    private Object invoke_0() {
        HomeActivity activity = (HomeActivity) this.first;
        FirebaseInAppMessagingDisplayCallbacks callbacks = (FirebaseInAppMessagingDisplayCallbacks) this.second;
        // Both novel back flags become true, with the impression recorded between the two writes.
        // This mirrors the manga case in HistoryActionLambda.
        activity.isNovelBackArmed = true;
        callbacks.impressionDetected();
        activity.isNovelBackPending = true;
        return Unit.INSTANCE;
    }

    private Object invoke_1() {
        NovelReadingPresenter presenter = (NovelReadingPresenter) this.first;
        presenter.shareStoryAchievement((String) this.second);
        return Unit.INSTANCE;
    }

    private Object invoke_2() {
        ReadingPresenter presenter = (ReadingPresenter) this.first;
        presenter.shareTwitter((String) this.second);
        return Unit.INSTANCE;
    }

    private Object invoke_3() {
        Function0 callback = (Function0) this.first;
        MangaTopPageFragment fragment = (MangaTopPageFragment) this.second;
        int defaultValue = MangaTopPageFragment.DEFAULT_VALUE;
        // The callback runs before the video view is made visible.
        callback.invoke();
        ViewUtils.setViewVisible(fragment.getFiamVideo());
        return Unit.INSTANCE;
    }

    private Object invoke_4() {
        Function0 callback = (Function0) this.first;
        NovelTopPageFragment fragment = (NovelTopPageFragment) this.second;
        int defaultValue = NovelTopPageFragment.DEFAULT_VALUE;
        // As in invoke_3, the callback runs first, and then the novel page's card view is shown.
        callback.invoke();
        ViewUtils.setViewVisible(fragment.getFiamCardView());
        return Unit.INSTANCE;
    }
}

/*
 * Implements a Kotlin Function1 that keeps four captured objects and a kind, and the kind decides
 * what each call does. Kind 0 receives a ChapterAccess. If one of its read methods is wait-free,
 * it starts a wait-free read on the ReadingPresenter. Otherwise it zips the user's profile
 * settings with the story detail and passes the combined result to a ReadMethodResultCallback. Any
 * other kind handles a click on an in-app message: it runs a captured callback, reports the click
 * to Firebase In-App Messaging when the message has an action, and opens the given URL.
 */
package reader;

import android.app.Activity;
import app.chapter.ReadMethodResultCallback;
import app.common.CombineFunctions;
import app.model.ChapterAccess;
import app.model.ReadMethod;
import app.model.UserProfile;
import app.rx.BiFunctionAdapter;
import app.story.StoryFunctions;
import app.util.AppUtils;
import app.util.RxUtils;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.ModalMessage;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.toppage.FIAMVideo;
import io.reactivex.Single;

public final class ChapterLoadCallback implements Function1 {
    public final int kind;
    /**
     * For kind 0 this is the ReadingPresenter; for other kinds it is the Function0 that runs
     * before the URL opens.
     */
    public final Object first;
    /**
     * For kind 0 this is the DetailedChapter to read; for other kinds it is the ModalMessage whose
     * action is reported.
     */
    public final Object second;
    /**
     * For kind 0 this is the Story; for other kinds it is the Activity that openUrl uses.
     */
    public final Object third;
    /**
     * For kind 0 this is the UserProfile; for other kinds it is the display callbacks that are
     * told about the click.
     */
    public final Object fourth;

    public ChapterLoadCallback(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ReadingPresenter readingPresenter = (ReadingPresenter) this.first;
                DetailedChapter detailedChapter = (DetailedChapter) this.second;
                Story story = (Story) this.third;
                UserProfile userProfile = (UserProfile) this.fourth;
                ChapterAccess chapterAccess = (ChapterAccess) obj;
                Intrinsics.checkNotNullParameter(chapterAccess, "readMethodsAndCurrency");
                // The loop is a linear search that stops at the first method whose type equals
                // "wait_free". An empty list leaves waitFreeMethod null, so the call takes the
                // loading path below.
                Iterator<ReadMethod> it = chapterAccess.readMethods.iterator();
                ReadMethod waitFreeMethod = null;
                while (it.hasNext()) {
                    ReadMethod next = it.next();
                    if (Intrinsics.areEqual(next.type, "wait_free")) {
                        waitFreeMethod = next;
                        break;
                    }
                }
                // Read directly with wait-free; otherwise load user and story data first
                if (waitFreeMethod != null) {
                    readingPresenter.readWithWaitFree(detailedChapter, story);
                } else {
                    Single userSingle = readingPresenter.userRepository.getProfileSettings();
                    // The mapper turns a failed story-detail request into a value, so a missing
                    // detail does not fail the zip. A failed profile request still fails it.
                    Single storySingle = readingPresenter.storyRepository.getStoryDetail(story.id).onErrorReturn(StoryFunctions.DETAIL_MAPPER);
                    CombineFunctions combiner = CombineFunctions.COMBINER;
                    // The subscription is added to the presenter's disposables, so it is tracked
                    // together with the presenter's other subscriptions.
                    RxUtils.addTo(RxUtils.subscribeWith(Single.zip(userSingle, storySingle, new BiFunctionAdapter(combiner, 3)),
                            new ReadMethodResultCallback(story, chapterAccess, userProfile, detailedChapter, readingPresenter, 2)),
                            readingPresenter.disposables);
                }
                break;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "urlCta");
                // The captured Function0 runs before the URL opens. The action is passed on only
                // when it is non-null.
                int defaultValue = FIAMVideo.DEFAULT_VALUE;
                ((Function0) this.first).invoke();
                Action action = ((ModalMessage) this.second).getAction();
                if (action != null) {
                    ((FirebaseInAppMessagingDisplayCallbacks) this.fourth).messageClicked(action);
                }
                AppUtils.openUrl((Activity) this.third, str, "in_app_message", null, null, 24);
                break;
        }
        return Unit.INSTANCE;
    }
}

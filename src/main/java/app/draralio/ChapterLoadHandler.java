/*
 * Loads the extra data that the reading-finish flow needs once a chapter's access information is
 * known. Case 0 configures a ResultBuilder so that success creates a sibling handler with case 1
 * and the same captured state, and errors go to RetryCallbackHandler. The other case zips the
 * profile settings with the story's yen status. It passes the combined result to
 * ReadingFinishLambda and registers the subscription in the presenter's disposables.
 */
package app.draralio;

import app.chapter.actions.ReadingFinishLambda;
import app.home.CallbackFactory;
import app.model.ChapterAccess;
import app.model.UserProfile;
import app.result.ResultBuilder;
import app.story.cover.StringFunctionAdapter;
import app.util.RxUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import io.reactivex.Single;

public final class ChapterLoadHandler implements Function1 {

    public final int caseIndex;
    public final ReadingScreenPresenter presenter;
    public final UserProfile userInfo;
    public final DetailedChapter chapter;
    public final Story story;
    public ChapterLoadHandler(
            ReadingScreenPresenter param1,
            UserProfile param2,
            DetailedChapter param3,
            Story param4,
            int i) {
        caseIndex = i;
        presenter = param1;
        userInfo = param2;
        chapter = param3;
        story = param4;
    }
    @Override
    public final Object invoke(Object object) {
        switch (caseIndex) {
            case 0:
                ResultBuilder builder = ((ResultBuilder)object);
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // The success handler captures the same presenter, user, chapter and story. It
                // then runs the default branch with the ChapterAccess that the request delivers.
                builder.onSuccess = new ChapterLoadHandler(
                        presenter,
                        userInfo,
                        chapter,
                        story,
                        1);
                // Load failures go to RetryCallbackHandler with case 0 instead of the zip path.
                builder.onError = new RetryCallbackHandler(presenter, 0);
                break;
            default:
                ChapterAccess chapterAccess = (ChapterAccess) object;
                Intrinsics.checkNotNullParameter(chapterAccess, "readMethodsAndCurrency");
                Single settingsObservable = presenter.appRepository.getProfileSettings();
                // onErrorReturn turns a failed yen-status call into the value from
                // ThrowableIgnoringHandler.FIRST. A failure there therefore does not fail the
                // whole zip.
                Single paymentObservable = presenter.chapterRepository.getYenStatus(story.id)
                        .onErrorReturn(ThrowableIgnoringHandler.FIRST);
                CallbackFactory twoValueFunction = CallbackFactory.PAIR_VIDEO_AD_STATUS;
                // Settings and chapter access are passed together to Single.zip with
                // twoValueFunction. The success result goes to ReadingFinishLambda, and the
                // subscription is kept in presenter.disposables.
                RxUtils.addTo(
                        RxUtils.subscribeOnSuccess(
                                Single.zip(settingsObservable, paymentObservable, new StringFunctionAdapter(twoValueFunction, 1)),
                                new ReadingFinishLambda(story, chapterAccess, userInfo, chapter, presenter, 1)),
                        presenter.disposables);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Supplies one-argument callbacks for the reading screen, each picked by a variant number and
 * acting on the shared ReadingPresenter and its optional view. Several variants attach handlers to
 * a ResultBuilder, and some of these point back into this class: variant 8 routes success to
 * variant 9, and variant 10 routes error codes to variant 12. The remaining variants consume
 * results: a pair of video-ad count and status, a UserProfile, a banner, a quest list, a detailed
 * chapter, or an integer code from posting a comment. Results are written to presenter fields
 * first, and the view is updated only when it is attached.
 */
package reader;

import java.util.List;

import app.model.UserProfile;
import app.model.VideoAdCount;
import app.remote.api.AccountApi;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import app.result.ResultBuilder;
import app.event.EventBusHolder;
import app.event.EventMessage;

import vn.braronex.app.peep.api.dto.BannerReadStory;
import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Quest;
import vn.braronex.app.peep.api.entity.Story;

import jp.peep.app.R;

public final class StoryStateHandler implements Function1 {
    /** Selects which of the presenter callbacks this instance performs. */
    public final int variant;
    /**
     * Shared with every nested handler, so chained callbacks all read and write one presenter
     * state.
     */
    public final ReadingPresenter presenter;

    /**
     * The variant is not checked, so numbers outside 0 to 12 run the default branch.
     */
    public StoryStateHandler(ReadingPresenter readingPresenter, int i) {
        this.variant = i;
        this.presenter = readingPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Set only by variant 5 to mark an empty banner id. It is local, so it starts false on
        // every call.
        boolean z = false;
        switch (this.variant) {
            case 0:
                ReadingPresenter readingPresenter = this.presenter;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // ReadMethodsHandler variant 1 shows the returned stories, leaving out the one
                // being read.
                resultBuilder.onSuccess = new ReadMethodsHandler(readingPresenter, 1);
                return Unit.INSTANCE;
            case 1:
                ReadingPresenter readingPresenter2 = this.presenter;
                ResultBuilder resultBuilder2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder2, "$this$result");
                resultBuilder2.onSuccess = new ReaderActions(readingPresenter2, 0);
                resultBuilder2.onComplete = new NoArgCloseHandler(readingPresenter2, 0);
                resultBuilder2.onError = new ErrorHandlerTwo(readingPresenter2, 0);
                return Unit.INSTANCE;
            case 2:
                ReadingPresenter readingPresenter3 = this.presenter;
                ResultBuilder resultBuilder3 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder3, "$this$result");
                resultBuilder3.onSuccess = new ReaderActions(readingPresenter3, 2);
                // QuestChapterHandler variant 2 receives error codes, while errors without a code
                // go to ErrorHandlerTwo variant 1.
                resultBuilder3.onErrorCode = new QuestChapterHandler(readingPresenter3, 2);
                resultBuilder3.onError = new ErrorHandlerTwo(readingPresenter3, 1);
                return Unit.INSTANCE;
            case 3:
                ReadingPresenter readingPresenter4 = this.presenter;
                // This branch has no null check, so a null pair fails at getSecond. The first
                // element must be a VideoAdCount and the second a CM0YenStatus, or the casts fail.
                Pair pair = (Pair) obj;
                Story story = readingPresenter4.story;
                // Without a loaded story the status is not stored, but the event is still posted
                // and the view still receives both values.
                if (story != null) {
                    story.cm0YenStatus = (CM0YenStatus) pair.getSecond();
                }
                EventBusHolder instance = EventBusHolder.instance;
                if (instance == null) {
                    instance = new EventBusHolder();
                    EventBusHolder.instance = instance;
                }
                // Event code 48 is posted with no payload.
                instance.bus.post(new EventMessage(48, null));
                ReaderView readerView = (ReaderView) readingPresenter4.view;
                if (readerView != null) {
                    readerView.showYenStatus((VideoAdCount) pair.getFirst(), (CM0YenStatus) pair.getSecond());
                }
                return Unit.INSTANCE;
            case 4:
                ReadingPresenter readingPresenter5 = this.presenter;
                UserProfile userProfile = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(userProfile, "user");
                // Mask 14 sets bits 1, 2 and 3, so both flags and the story id take their declared
                // defaults; the false, false and null passed here are not used.
                AccountApi.AccountApiDefaults.updateAccount$default(readingPresenter5.userRepository, userProfile, false, false, null, 14, null);
                // The account is read back after saving, and nothing is broadcast when the
                // repository returns null.
                UserProfile currentUser = readingPresenter5.userRepository.getAccount();
                if (currentUser != null) {
                    Boolean bool = Boolean.TRUE;
                    EventBusHolder instance2 = EventBusHolder.instance;
                    if (instance2 == null) {
                        instance2 = new EventBusHolder();
                        EventBusHolder.instance = instance2;
                    }
                    instance2.bus.post(new EventMessage(0, TuplesKt.to(currentUser, bool)));
                }
                return Unit.INSTANCE;
            case 5:
                ReadingPresenter readingPresenter6 = this.presenter;
                BannerReadStory bannerReadStory = (BannerReadStory) obj;
                Intrinsics.checkNotNullParameter(bannerReadStory, "it");
                // A banner whose id has length zero counts as no banner: the view shows the empty
                // state and the presenter's banner field keeps its previous value. Any other id is
                // stored, tracked, and its image URL is shown.
                if (bannerReadStory.getBannerStory().getId().length() == 0) {
                    z = true;
                }
                if (z) {
                    ReaderView readerView2 = (ReaderView) readingPresenter6.view;
                    if (readerView2 != null) {
                        readerView2.showBannerEmpty();
                    }
                } else {
                    // Stored before trackBannerAppeared is called, so the presenter already holds
                    // the new banner during that call.
                    readingPresenter6.banner = bannerReadStory;
                    readingPresenter6.trackBannerAppeared();
                    ReaderView readerView3 = (ReaderView) readingPresenter6.view;
                    if (readerView3 != null) {
                        readerView3.showBannerImage(bannerReadStory.getBannerStory().getImageUrl());
                    }
                }
                return Unit.INSTANCE;
            case 6:
                ReadingPresenter readingPresenter7 = this.presenter;
                ResultBuilder resultBuilder4 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder4, "$this$result");
                resultBuilder4.onSuccess = new QuestChapterHandler(readingPresenter7, 3);
                resultBuilder4.onError = new ErrorHandlerTwo(readingPresenter7, 4);
                return Unit.INSTANCE;
            case 7:
                ReadingPresenter readingPresenter8 = this.presenter;
                List<Quest> list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "quests");
                // Cleared first so the presenter's list holds only quests from this response.
                // Repeated input entries are kept as they are.
                readingPresenter8.quests.clear();
                for (Quest quest : list) {
                    // A quest is kept only when its progress is completed and its bonus has not
                    // been taken. Example: one quest completed without bonus, one completed with
                    // bonus and one incomplete leave a list of one, which the view then shows.
                    if (quest.progress.isCompleted() && !quest.progress.didGetBonus) {
                        readingPresenter8.quests.add(quest);
                    }
                }
                // An empty filtered list hides the quest display rather than showing an empty one.
                if (!readingPresenter8.quests.isEmpty()) {
                    ReaderView readerView4 = (ReaderView) readingPresenter8.view;
                    if (readerView4 != null) {
                        readerView4.showQuests(readingPresenter8.quests);
                    }
                } else {
                    ReaderView readerView5 = (ReaderView) readingPresenter8.view;
                    if (readerView5 != null) {
                        readerView5.hideQuests();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                ReadingPresenter readingPresenter9 = this.presenter;
                ResultBuilder resultBuilder5 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder5, "$this$result");
                // Success loops back to this class's variant 9, which stores the chapter and shows
                // it.
                resultBuilder5.onSuccess = new StoryStateHandler(readingPresenter9, 9);
                resultBuilder5.onError = new ErrorMessageHandler(readingPresenter9, 1);
                resultBuilder5.onComplete = new NoArgChapterHandler(readingPresenter9, 3);
                return Unit.INSTANCE;
            case 9:
                ReadingPresenter readingPresenter10 = this.presenter;
                DetailedChapter detailedChapter = (DetailedChapter) obj;
                Intrinsics.checkNotNullParameter(detailedChapter, "it");
                // With mask 1, showChapter$default uses the declared default for its boolean
                // parameter, so the false passed here is not used.
                readingPresenter10.currentChapter = detailedChapter;
                ReadingPresenter.showChapter$default(readingPresenter10, false, 1, null);
                return Unit.INSTANCE;
            case 10:
                ReadingPresenter readingPresenter11 = this.presenter;
                ResultBuilder resultBuilder6 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder6, "$this$result");
                // Only error codes and completion are set here, and the codes go to variant 12 of
                // this class.
                resultBuilder6.onErrorCode = new StoryStateHandler(readingPresenter11, 12);
                resultBuilder6.onComplete = new NoArgNotifier(readingPresenter11, 1);
                return Unit.INSTANCE;
            case 11:
                ReadingPresenter readingPresenter12 = this.presenter;
                ResultBuilder resultBuilder7 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder7, "$this$result");
                resultBuilder7.onSuccess = new StoryRecommendHandler(readingPresenter12, 9);
                resultBuilder7.onComplete = new NoArgChapterHandler(readingPresenter12, 7);
                return Unit.INSTANCE;
            case 12:
                ReadingPresenter readingPresenter13 = this.presenter;
                int intValue = ((Integer) obj).intValue();
                // Code 204 takes the success path: the view is notified and the comment input is
                // cleared. Code 412 shows the forbidden-words message with an OK button. Any other
                // code shows the generic comment error with a close button.
                if (intValue != 204) {
                    if (intValue != 412) {
                        ReaderView readerView6 = (ReaderView) readingPresenter13.view;
                        if (readerView6 != null) {
                            readerView6.showError(R.string.message_post_comment_error, R.string.close);
                        }
                    } else {
                        ReaderView readerView7 = (ReaderView) readingPresenter13.view;
                        if (readerView7 != null) {
                            readerView7.showError(R.string.message_post_comment_forbidden_words_error, R.string.text_ok);
                        }
                    }
                } else {
                    ReaderView readerView8 = (ReaderView) readingPresenter13.view;
                    if (readerView8 != null) {
                        readerView8.onCommentPosted();
                    }
                    ReaderView readerView9 = (ReaderView) readingPresenter13.view;
                    if (readerView9 != null) {
                        readerView9.clearCommentInput();
                    }
                }
                return Unit.INSTANCE;
            default:
                ReadingPresenter readingPresenter14 = this.presenter;
                ResultBuilder resultBuilder8 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder8, "$this$result");
                // ChapterContentHandler variant 9 stores the chapter update, saves the user and
                // broadcasts the account; the completion and error handlers are bound to the same
                // presenter.
                resultBuilder8.onSuccess = new ChapterContentHandler(readingPresenter14, 9);
                resultBuilder8.onComplete = new ViewActionHandler(readingPresenter14, 4);
                resultBuilder8.onError = new ErrorMessageHandler(readingPresenter14, 3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * StoryNavigationAction is a one-argument callback whose kind selects one of eight unrelated UI or
 * result handlers, using the three values captured at construction. Kind 0 makes ShareLinkAction
 * kind 0 the success handler of a ResultBuilder. Kinds 1 and 4 open the genre story list from two
 * different fragments. Kind 2 decides how to show a chapter once its read methods arrive, and adds
 * any async work it starts to the presenter's composite disposable. The other kinds reveal a
 * loaded photo, store a delivered chapter, forward a story click, or update text that is being
 * typed out.
 */
package app.story.reader;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.jalletor.callbacks.JalleTorPresenterSubscriber;
import cover.BranchCoverView;
import app.jalletor.callbacks.ChapterStatusCallback;
import app.jalletor.callbacks.RestoreStatusCallback;
import app.model.ChapterAccess;
import app.model.ChapterItem;
import app.model.ReadMethod;
import app.model.UserProfile;
import app.prefs.PairMapper;
import app.prefs.StatusCombiner;
import app.jalletor.callbacks.ThrowableMapper;
import app.readablestories.OnStoryClickListener;
import app.readablestories.ReadableStoriesAdapter;
import app.remote.api.StoryApi;
import app.result.ResultBuilder;
import app.util.AsyncRunner;
import app.imageload.ViewUtils;

import com.github.chrisbanes.photoview.PhotoView;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.Objects;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import reader.ReadingPresenter;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.GenreItem;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.storieslistgenre.StoriesListGenreActivity;
import vn.braronex.app.peep.screen.story.autotap.NovelAutoTapController;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;
import vn.braronex.app.peep.screen.story.readingfinish.readablestories.ReadableStoriesViewHolder;
import vn.braronex.app.peep.view.LayoutViewNovel;
import timber.log.Timber;

/**
 * Shared callback whose behaviour is selected by {@code kind}.
 */
public final class StoryNavigationAction implements Function1 {
    /**
     * Chooses the branch in invoke2: 0 to 6 have their own cases, and every other value runs the
     * typing branch.
     */
    public final int kind;
    /**
     * The object each branch acts on, such as a presenter, fragment, adapter, photo view or novel
     * layout.
     */
    public final Object target;
    public final Object extra;
    public final Object detail;

    /**
     * The argument order is target, extra, detail, kind, and the casts in invoke2 rely on callers
     * passing values that match the kind.
     */
    public StoryNavigationAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
        this.detail = obj3;
    }

    private final Object invoke2(Object obj) {
        int i = this.kind;
        // Request code for the genre story list screen
        Integer requestCode = 1004;
        final Object obj3 = this.target;
        switch (i) {
            case 0:
                PurchasePresenter purchasePresenter = (PurchasePresenter) obj3;
                final Uri uri = (Uri) this.extra;
                final Ref.ObjectRef locationRef = (Ref.ObjectRef) this.detail;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // The argument order matches the casts in ShareLinkAction kind 0: the presenter as
                // target, the Uri as extra and the location holder as detail. onError is left as
                // the builder has it.
                resultBuilder.onSuccess = new ShareLinkAction(purchasePresenter, uri, locationRef, 0);
                return Unit.INSTANCE;
            case 1:
                JalleTorStoryFragment jalleTorStoryFragment = (JalleTorStoryFragment) obj3;
                Story story = (Story) this.extra;
                GenreItem genreItem = (GenreItem) this.detail;
                View view = (View) obj;
                String storyUuid = story.uuid;
                int genreId = genreItem.id;
                String genreTitle = genreItem.title;
                // Throws NullPointerException if the fragment is null before the Intent is built.
                Objects.requireNonNull(jalleTorStoryFragment);
                Intent intent = new Intent(jalleTorStoryFragment.getActivity(), StoriesListGenreActivity.class);
                // true marks a launch from this fragment, and kind 4 sends the same extras with
                // false.
                intent.putExtra("branch_genre", true);
                intent.putExtra("story_uuid", storyUuid);
                intent.putExtra("genre_id", genreId);
                intent.putExtra("genre_title", genreTitle);
                jalleTorStoryFragment.startForResult(intent, requestCode);
                return Unit.INSTANCE;
            case 2:
                vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter storyCoverPresenter = (vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter) obj3;
                final UserProfile userProfile = (UserProfile) this.extra;
                final DetailedChapter detailedChapter = (DetailedChapter) this.detail;
                ChapterAccess chapterAccess = (ChapterAccess) obj;
                Intrinsics.checkNotNullParameter(chapterAccess, "readMethodsAndCurrency");
                Objects.requireNonNull(storyCoverPresenter);
                // An unlimited user triggers a fetch of the current user, and this happens in
                // addition to the chapter handling below, not instead of it.
                boolean z = userProfile != null && userProfile.isUnlimited;
                if (z) {
                    AsyncRunner.addTo(AsyncRunner.subscribe(storyCoverPresenter.setRequestCode.fetchCurrentUser(), new JalleTorPresenterSubscriber(storyCoverPresenter, 2)), storyCoverPresenter.compositeDisposable);
                }
                // Look for the "wait_free" read method
                Iterator<ReadMethod> it = chapterAccess.readMethods.iterator();
                ReadMethod waitFreeMethod = null;
                while (it.hasNext()) {
                    ReadMethod next = it.next();
                    if (Intrinsics.areEqual(next.type, "wait_free")) {
                        waitFreeMethod = next;
                        break;
                    }
                }
                // If a wait_free method exists and a chapter list result is cached, the chapter is
                // shown with no network call. Otherwise the reading progress is fetched and
                // RestoreStatusCallback continues.
                if (waitFreeMethod != null) {
                    ChapterItem chapterItem = storyCoverPresenter.chapterListResult;
                    if (chapterItem != null) {
                        Story story2 = storyCoverPresenter.story;
                        // story must be set on the presenter before this callback runs; otherwise
                        // this throws the uninitialized-property exception, and the following
                        // throw null is never reached.
                        if (story2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        // The cached status's count is copied to the story before showChapter, as
                        // RestoreStatusCallback does.
                        story2.restoreCount = chapterItem.count;
                        // hideLoading is called before showChapter, and a detached view skips both
                        // calls.
                        BranchCoverView jalleTorView = (BranchCoverView) storyCoverPresenter.view;
                        if (jalleTorView != null) {
                            jalleTorView.hideLoading();
                        }
                        BranchCoverView jalleTorView2 = (BranchCoverView) storyCoverPresenter.view;
                        if (jalleTorView2 != null) {
                            Story story3 = storyCoverPresenter.story;
                            if (story3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("story");
                                throw null;
                            }
                            jalleTorView2.showChapter(detailedChapter, story3);
                        }
                    } else {
                        StoryApi storyApi = storyCoverPresenter.onAdPlayed;
                        Story story4 = storyCoverPresenter.story;
                        if (story4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        AsyncRunner.addTo(AsyncRunner.subscribe(storyApi.getReadingProgress(story4.id), new RestoreStatusCallback(storyCoverPresenter, detailedChapter, 0)), storyCoverPresenter.compositeDisposable);
                    }
                } else {
                    Single profileSettings = storyCoverPresenter.setRequestCode.getProfileSettings();
                    StoryApi storyApi = storyCoverPresenter.onAdPlayed;
                    Story story5 = storyCoverPresenter.story;
                    if (story5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    // Errors from the status request are replaced by a value from ThrowableMapper,
                    // so a failure of that request alone does not fail the zip.
                    Single h = storyApi.getYenStatus(story5.id).onErrorReturn(new ThrowableMapper(0));
                    StatusCombiner statusCombiner = StatusCombiner.INSTANCE;
                    // Both results are combined into one pair, and ChapterStatusCallback receives
                    // that pair together with the access data, profile and chapter captured here.
                    AsyncRunner.addTo(AsyncRunner.subscribe(Single.zip(profileSettings, h, new PairMapper(statusCombiner, 1)), new ChapterStatusCallback(storyCoverPresenter, chapterAccess, userProfile, detailedChapter, 0)), storyCoverPresenter.compositeDisposable);
                }
                return Unit.INSTANCE;
            case 3:
                PhotoView photoView = (PhotoView) obj3;
                View view2 = (View) this.extra;
                View view3 = (View) this.detail;
                Drawable drawable = (Drawable) obj;
                Intrinsics.checkNotNullParameter(drawable, "it");
                // Runs when a drawable arrives: it shows the photo and hides the two views
                // captured as extra and detail.
                ViewUtils.show(photoView);
                ViewUtils.hide(view2);
                ViewUtils.hide(view3);
                return Unit.INSTANCE;
            case 4:
                CoverStoryFragment coverStoryFragment = (CoverStoryFragment) obj3;
                Story story6 = (Story) this.extra;
                GenreItem genreItem2 = (GenreItem) this.detail;
                View view4 = (View) obj;
                String storyUuid2 = story6.uuid;
                int genreId2 = genreItem2.id;
                String genreTitle2 = genreItem2.title;
                Objects.requireNonNull(coverStoryFragment);
                Intent intent2 = new Intent(coverStoryFragment.getActivity(), StoriesListGenreActivity.class);
                // Differs from kind 1 only in this flag and in launching from the cover fragment.
                intent2.putExtra("branch_genre", false);
                intent2.putExtra("story_uuid", storyUuid2);
                intent2.putExtra("genre_id", genreId2);
                intent2.putExtra("genre_title", genreTitle2);
                coverStoryFragment.startForResult(intent2, requestCode);
                return Unit.INSTANCE;
            case 5:
                final ReadingPresenter readingPresenter = (ReadingPresenter) obj3;
                final Story story7 = (Story) this.extra;
                final DetailedChapter detailedChapter2 = (DetailedChapter) this.detail;
                DetailedChapter detailedChapter3 = (DetailedChapter) obj;
                Intrinsics.checkNotNullParameter(detailedChapter3, "it");
                // The delivered chapter becomes currentChapter, but the chapter loaded next is the
                // captured one, not the delivered one.
                readingPresenter.currentChapter = detailedChapter3;
                // Without read history the presenter tracks the event and shows the finish screen
                // instead of loading a chapter.
                if (story7.hasReadHistory) {
                    readingPresenter.loadChapter(detailedChapter2);
                } else {
                    readingPresenter.trackAndShowFinish();
                }
                return Unit.INSTANCE;
            case 6:
                ReadableStoriesAdapter readableStoriesAdapter = (ReadableStoriesAdapter) obj3;
                Story story8 = (Story) this.extra;
                ReadableStoriesViewHolder readableStoriesViewHolder = (ReadableStoriesViewHolder) this.detail;
                View view5 = (View) obj;
                OnStoryClickListener listener = readableStoriesAdapter.listener;
                // With no listener set, the click is ignored. The position is read at click time,
                // so it reflects the holder's current adapter position, which can be -1 if the
                // holder has been removed.
                if (listener != null) {
                    listener.onStoryClick(story8, readableStoriesViewHolder.getAdapterPosition());
                }
                return Unit.INSTANCE;
            default:
                LayoutViewNovel layoutViewNovel = (LayoutViewNovel) obj3;
                TextView textView = (TextView) this.extra;
                String str4 = (String) this.detail;
                String str5 = (String) obj;
                // Each delivered text chunk is logged at debug level before it is used.
                Timber.d("showTyping " + str5, new Object[0]);
                // While typing is in progress, show the full text at once and stop the typing animation
                if (layoutViewNovel.typingInProgress) {
                    // The full text replaces any partly typed text, and clearing the disposable
                    // reference leaves no typing subscription behind.
                    textView.setText(str4);
                    Disposable disposable = layoutViewNovel.typingDisposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    layoutViewNovel.typingDisposable = null;
                    NovelAutoTapController novelAutoTapController = layoutViewNovel.autoTapController;
                    // The auto-tap controller is restarted only if it is already running.
                    if (novelAutoTapController.running) {
                        novelAutoTapController.restart(null);
                    }
                } else {
                    // When typing is not in progress, each chunk is appended, so the chunks "He"
                    // and "llo" build up "Hello".
                    textView.append(str5);
                }
                return Unit.INSTANCE;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unlike ShareLinkAction, no branch here throws a checked exception, so no wrapping is
        // needed.
        return invoke2(obj);
    }
}

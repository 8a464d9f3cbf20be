/*
 * Packs many small deferred actions into one Function0. The constructor stores a captured object
 * and an index, and invoke() switches on that index, casts the captured object to the type its
 * branch expects and runs one action on it. Most branches call a screen or presenter method, such
 * as reloading data, paging, saving or hiding a loading indicator, and return Unit.INSTANCE. A few
 * return a value instead: a type classifier, a dialog action, or a view binding built by inflating
 * a layout. Nothing runs at construction, and every call to invoke() repeats its branch's work.
 */
package app.dispatch2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.choice.view.ActionDialog;
import app.choice.view.BonusDialog;
import dialog.DialogAction;
import app.choice.view.InfoDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.peep.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import branch.BranchCoverCallback;

import app.chapter.actions.FinishPresenterApi;

import app.search2.SeriesPanel;

import app.chapter2.ChapterListPresenter;
import app.chapter2.ChapterListView;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import vn.braronex.app.peep.screen.toppage.TopPageView;

import reader.ReadingPresenter;

import app.account.StorePresenterContract;
import app.account.StorePresenter;
import app.account.StoreScreen;

import account.AccountPresenterImpl;
import account.AccountView;

import app.mvp.BasePresenter;
import app.mvp.View2;

import app.prefs.ForwardingConsumer;

import app.popular.PopularPresenter;

import app.commercial.CommercialStoriesPresenter;

import app.storiesgenre.GenreListPresenter;

import app.listener.UpdateStateAction;
import app.listener.StoryCoverPresenter;
import app.peep.callbacks.DispatchCallback;


import starcoin.StarCoinHistoryInteractor;
import starcoin.StarCoinHistoryView;

import viewall.StoryAdapter;

import databinding.ShareDialogBinding;
import databinding.TutorialDialogBinding;

import app.util.AppUtils;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.screen.commercialstories.CommercialStoriesActivity;
import vn.braronex.app.peep.screen.popular.PopularFragment;
import vn.braronex.app.peep.screen.store.StoreFragment;
import vn.braronex.app.peep.screen.storieslistgenre.StoriesListGenreActivity;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;
import vn.braronex.app.peep.screen.story.chapterslist.ChaptersListActivity;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;
import vn.braronex.app.peep.screen.userprofile.AccountFragment;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryHolder;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryView;
import vn.braronex.app.peep.screen.userprofile.notificationsetting.NotificationSettingActivity;
import vn.braronex.app.peep.screen.userprofile.updateprofile.ProfileActivity;
import vn.braronex.app.peep.screen.viewallstories.ViewAllStoriesActivity;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.WrapContentHeightViewPager;

public final class DeferredViewAction implements Function0 {
    /**
     * Picks the branch that invoke() runs and is fixed at construction. An index with no case of
     * its own, 6 among them, reaches the default branch.
     */
    public final int c;
    /**
     * Target of the chosen branch. Its runtime type must match that branch's cast or invoke()
     * throws ClassCastException; for example, index 1 needs a CommercialStoriesActivity and index
     * 28 an ActionDialog.
     */
    public final Object d;

    /**
     * The captured object comes first and the index second, which is the reverse of the order the
     * fields are declared in.
     */
    public DeferredViewAction(Object captured, int index) {
        this.c = index;
        this.d = captured;
    }

    @Override
    public final Object invoke() {
        // The switch order does not matter in Java, so cases 26 and 19 work even though they sit
        // out of numeric order.
        int index = this.c;
        // Read only by cases 5 and 19.
        boolean empty = true;
        // the static field reads below are kept for their class initialization
        switch (index) {
            case 0:
                // Returns the classifier of the first KType in the captured list. An empty list
                // makes get(0) throw IndexOutOfBoundsException.
                return ((KType) ((List) this.d).get(0)).getClassifier();
            case 1:
                int marker = CommercialStoriesActivity.INIT_MARKER;
                ((CommercialStoriesPresenter) ((CommercialStoriesActivity) this.d).getPresenter()).loadStories();
                return Unit.INSTANCE;
            case 2:
                // The presenter's view is null when no view is attached, and then hiding the
                // loading indicator is skipped. Cases 12, 14, 18, 20, 21, 22, 24 and 26 repeat
                // this null check for their own presenter types.
                View2 mvpView = ((View2) ((BasePresenter) this.d).view);
                if (mvpView != null) {
                    mvpView.hideLoading();
                }
                return Unit.INSTANCE;
            case 3:
                PopularFragment popularFragment = (PopularFragment) this.d;
                int marker2 = PopularFragment.DEFAULT_VALUE;
                ((PopularPresenter) popularFragment.getPresenter()).getData();
                return Unit.INSTANCE;
            case 4:
                StoreFragment storeFragment = (StoreFragment) this.d;
                StoreFragment.Companion companion = StoreFragment.Companion;
                storeFragment.reloadWebView();
                return Unit.INSTANCE;
            // Tells the genre presenter whether its list is empty. The adapter must already be
            // assigned.
            case 5:
                int marker3 = StoriesListGenreActivity.DEFAULT_FLAG;
                GenreListPresenter genreListPresenter = (GenreListPresenter) ((StoriesListGenreActivity) this.d).getPresenter();
                SeriesPanel seriesPanel = ((StoriesListGenreActivity) this.d).adapter;
                if (seriesPanel != null) {
                    if (seriesPanel.getItemCount() != 0) {
                        empty = false;
                    }
                    // With 0 items in the adapter, empty stays true and loadStories(true) runs.
                    // With 8 items, empty becomes false and loadStories(false) runs.
                    genreListPresenter.loadStories(empty);
                    return Unit.INSTANCE;
                }
                // A null adapter is treated as an uninitialized property and throws, while case 19
                // silently does nothing.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                // This line is never reached, because the Kotlin helper above always throws. It
                // only ends the branch for the compiler.
                throw null;
            case 7:
                StoryCoverPresenter storyCoverPresenter = (StoryCoverPresenter) this.d;
                // The waiting flag is raised before the timer is scheduled, so it is already set
                // during the one-second delay.
                storyCoverPresenter.isWaiting = true;
                CompositeDisposable compositeDisposable2 = storyCoverPresenter.disposables;
                // The one-second timer is scheduled on the io scheduler and delivers on the main
                // thread. When it fires, its value goes to a ForwardingConsumer that wraps
                // UpdateStateAction with index 1.
                Observable timer2 = Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                UpdateStateAction storyCoverAction = new UpdateStateAction(storyCoverPresenter, 1);
                // Adding the subscription to the presenter's disposables means that disposing that
                // composite cancels a timer that has not yet fired.
                compositeDisposable2.add(timer2.subscribe(new ForwardingConsumer(storyCoverAction, 5)));
                return Unit.INSTANCE;
            case 8:
                // Opens NotificationSettingActivity with the fragment's context. requireContext()
                // throws IllegalStateException if the fragment is not attached.
                int marker4 = JalleTorStoryNovelFragment.DEFAULT_CODE;
                ((JalleTorStoryNovelFragment) this.d).startActivity(new Intent(((JalleTorStoryNovelFragment) this.d).requireContext(), NotificationSettingActivity.class));
                return Unit.INSTANCE;
            case 9:
                ((BranchCoverCallback) this.d).loadData();
                return Unit.INSTANCE;
            case 10:
                ((FinishPresenterApi) ((BranchNovelReadingFinishActivity) this.d).getPresenter()).onFavoriteTapped();
                return Unit.INSTANCE;
            case 11:
                // A null current chapter means the read state is not updated and the branch only
                // returns Unit.
                DetailedChapter chapter = ((ChaptersListActivity) this.d).getPresenter().currentChapter();
                if (chapter != null) {
                    ((ChaptersListActivity) this.d).updateReadState(chapter, null, null);
                }
                return Unit.INSTANCE;
            case 12:
                View2 mvpView10 = ((ChapterListView) ((ChapterListPresenter) this.d).view);
                if (mvpView10 != null) {
                    mvpView10.hideLoading();
                }
                return Unit.INSTANCE;
            case 13:
                int marker7 = CoverStoryFragment.INIT_MARKER;
                ((vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter) ((CoverStoryFragment) this.d).getPresenter()).onBuyClick();
                return Unit.INSTANCE;
            case 14:
                View2 mvpView11 = ((TopPageView) ((TopPagePresenter) this.d).view);
                if (mvpView11 != null) {
                    mvpView11.hideLoading();
                }
                return Unit.INSTANCE;
            case 15:

                // requireActivity() throws IllegalStateException if the fragment is not attached.
                // Otherwise the activity is null-checked and passed to AppUtils.openTwitter.
                FragmentActivity requireActivity = ((BaseReadingFinishFragment) this.d).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                AppUtils.openTwitter(requireActivity);
                return Unit.INSTANCE;
            case 16:
                ((ReadingPresenter) this.d).debounceAction();
                return Unit.INSTANCE;
            case 17:
                int marker9 = AccountFragment.DEFAULT_VALUE;
                ((StorePresenterContract) ((AccountFragment) this.d).getPresenter()).loadChapterList();
                return Unit.INSTANCE;
            case 18:
                View2 mvpView12 = ((StoreScreen) ((StorePresenter) this.d).view);
                if (mvpView12 != null) {
                    mvpView12.hideLoading();
                }
                return Unit.INSTANCE;
            case 26:
                // The static EMPTY_SCOPES read below is stored but not used afterwards.
                AccountPresenterImpl accountPresenter = (AccountPresenterImpl) this.d;
                String[] names = AccountPresenterImpl.EMPTY_SCOPES;
                View2 mvpView13 = ((AccountView) accountPresenter.view);
                if (mvpView13 != null) {
                    mvpView13.hideLoading();
                }
                // deviceChanged is cleared whether or not a view was attached to hide the loading
                // indicator.
                accountPresenter.deviceChanged = false;
                return Unit.INSTANCE;
            case 20:
                View2 mvpView14 = ((CommentHistoryView) ((CommentHistoryHolder) this.d).view);
                if (mvpView14 != null) {
                    mvpView14.hideLoading();
                }
                return Unit.INSTANCE;
            case 21:
                View2 mvpView15 = ((View2) ((BasePresenter) this.d).view);
                if (mvpView15 != null) {
                    mvpView15.hideLoading();
                }
                return Unit.INSTANCE;
            case 22:
                View2 mvpView16 = ((View2) ((BasePresenter) this.d).view);
                if (mvpView16 != null) {
                    mvpView16.hideLoading();
                }
                return Unit.INSTANCE;
            // Turns the swAdmin switch on first and then calls loadData on the same activity, in
            // that order.
            case 23:
                ((NotificationSettingActivity) this.d).swAdmin.setChecked(true);
                ((NotificationSettingActivity) this.d).loadData();
                return Unit.INSTANCE;
            case 24:
                View2 mvpView17 = ((StarCoinHistoryView) ((StarCoinHistoryInteractor) this.d).view);
                if (mvpView17 != null) {
                    mvpView17.hideLoading();
                }
                return Unit.INSTANCE;
            case 25:
                int marker11 = ProfileActivity.DEFAULT_FLAG;
                ((ProfileActivity) this.d).saveProfile();
                return Unit.INSTANCE;
            // A null adapter skips loading, unlike case 5, which throws for a null adapter.
            case 19:
                StoryAdapter storiesAdapter = ((ViewAllStoriesActivity) this.d).getStoriesAdapter();
                if (storiesAdapter != null) {
                    ((ViewAllStoriesActivity) this.d).getPresenter().loadMore(storiesAdapter.getItemCount() != 0 ? false : empty);
                }
                return Unit.INSTANCE;
            case 27:
                BonusDialog bonusDialog = (BonusDialog) this.d;
                int marker12 = BonusDialog.DEFAULT_CODE;
                // Returns a new DialogAction wrapping a DispatchCallback that holds the bonus
                // dialog and index 12, instead of returning Unit.
                return new DialogAction(new DispatchCallback(bonusDialog, 12));
            case 28:
                Dialog shareDialog = (ActionDialog) this.d;
                int marker13 = ActionDialog.INIT_MARKER;
                // The layout is inflated with no parent and attachToRoot false, so the root view
                // stays detached until the caller uses the binding.
                View inflate = shareDialog.getLayoutInflater().inflate(R.layout.dialog_share, null, false);
                // missingId always holds the ID being looked up at the moment. If a lookup returns
                // null, the exception below names that first missing view.
                int missingId = R.id.ivClose;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivClose);
                if (appCompatImageView != null) {
                    missingId = R.id.layoutCopy;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutCopy);
                    if (linearLayout != null) {
                        missingId = R.id.layoutFacebook;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutFacebook);
                        if (linearLayout2 != null) {
                            missingId = R.id.layoutInstagram;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutInstagram);
                            if (linearLayout3 != null) {
                                missingId = R.id.layoutLine;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutLine);
                                if (linearLayout4 != null) {
                                    missingId = R.id.layoutOther;
                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutOther);
                                    if (linearLayout5 != null) {
                                        missingId = R.id.layoutTwitter;
                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutTwitter);
                                        if (linearLayout6 != null) {
                                            // Reaches here only when all seven children were
                                            // found. The root is cast to RelativeLayout and passed
                                            // with them.
                                            return new ShareDialogBinding((RelativeLayout) inflate, appCompatImageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if ivClose and layoutCopy are found but layoutFacebook is not,
                // missingId still holds layoutFacebook and the message gives its resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                // Builds the binding for the tutorial dialog the same way case 28 builds the share
                // dialog, returning it or throwing for the first missing child.
                Dialog tutorialDialog = (InfoDialog) this.d;
                int marker14 = InfoDialog.INIT_MARKER;
                View inflate2 = tutorialDialog.getLayoutInflater().inflate(R.layout.dialog_tutorial_branch_novel, null, false);
                int missingId2 = R.id.layoutFooter;
                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.layoutFooter);
                if (linearLayout7 != null) {
                    // The root is cast to ConstraintLayout only after the footer lookup succeeds,
                    // and the same root object fills two of the binding's arguments.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                    missingId2 = R.id.layoutTutorial;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate2, R.id.layoutTutorial);
                    if (constraintLayout2 != null) {
                        missingId2 = R.id.vClose;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.vClose);
                        if (appCompatImageView2 != null) {
                            missingId2 = R.id.vIndicator;
                            LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.vIndicator);
                            if (linearLayout8 != null) {
                                missingId2 = R.id.vNext;
                                BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(inflate2, R.id.vNext);
                                if (boldTextView != null) {
                                    missingId2 = R.id.vViewPagerTutorial;
                                    WrapContentHeightViewPager wrapContentHeightViewPager = (WrapContentHeightViewPager) ViewBindings.findChildViewById(inflate2, R.id.vViewPagerTutorial);
                                    if (wrapContentHeightViewPager != null) {
                                        return new TutorialDialogBinding(constraintLayout, linearLayout7, constraintLayout, constraintLayout2, appCompatImageView2, linearLayout8, boldTextView, wrapContentHeightViewPager);
                                    }
                                }
                            }
                        }
                    }
                }
                // Names whichever of the six IDs failed first. For example, a missing vNext after
                // vIndicator was found reports vNext.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId2)));
        }
    }
}

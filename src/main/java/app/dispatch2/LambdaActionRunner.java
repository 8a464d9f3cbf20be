/*
 * Bundles a target object and an integer opcode into a Kotlin Function0, so one class can serve as
 * many different no-argument callbacks. invoke() switches on the opcode, casts the target to the
 * type that case needs, and runs its action. The actions include hiding or showing loading state,
 * resetting flags, reloading presenter data, showing a dialog, and scheduling a delayed update
 * with RxJava. Every case returns Unit except opcode 0, which returns a KType classifier. The two
 * final fields are the only state, so an instance can be invoked more than once.
 */
package app.dispatch2;

import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.peep.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import branch.BranchCoverView;
import branchhistory.BranchHistoriesPresenterImpl;
import branchhistory.BranchHistoriesView;
import callbacks.ResultCallback;
import reading.ChapterListScreen;
import app.chapter.TextPresenter;
import app.prefs.ForwardingConsumer;
import app.choice.view.AppDialog;
import feed.FeedPresenter;
import feed.FeedView;
import app.callback2.HomePresenter;
import app.callback2.HomeView;
import app.mvp.BasePresenter;
import app.mvp.View2;
import posts.PostPresenter;
import questtab.QuestTabView;
import app.chapter.actions.FinishPresenterApi;
import app.chapter.actions.FinishScreen;
import app.chapter.actions.NovelReadingPresenter;
import app.search2.SearchPresenter;
import app.search2.SearchStateHandler;
import app.home.LaunchPresenter;
import app.home.LaunchView;

import app.callbacks2.TopPageUpdateLambda;
import util.DialogClickHandler;
import app.util.AsyncRunner;

import vn.braronex.app.peep.screen.admob.InterAdReadingActivity;
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailActivity;
import vn.braronex.app.peep.screen.bulkpurchase.BulkPurchaseActivity;
import vn.braronex.app.peep.screen.comment.CommentChildFragment;
import vn.braronex.app.peep.screen.comment.CommentPresenter;
import vn.braronex.app.peep.screen.comment.CommentView;
import vn.braronex.app.peep.screen.landingpage.LandingPageActivity;
import vn.braronex.app.peep.screen.log.HistoryFragment;
import vn.braronex.app.peep.screen.log.HistoryPresenter;
import vn.braronex.app.peep.screen.postonweek.PostChildFragment;
import vn.braronex.app.peep.screen.quest.tab.QuestTabPresenter;
import vn.braronex.app.peep.screen.quest.tab.QuestChildPresenter;
import vn.braronex.app.peep.screen.splash.SplashActivity;
import vn.braronex.app.peep.screen.store.StoreFragment;
import vn.braronex.app.peep.screen.story.base.cover.BaseCoverStoryFragment;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.base.reading.SuperBaseReadingStoryFragment;
import vn.braronex.app.peep.screen.story.jalletor.BranchChapterListFragment;
import vn.braronex.app.peep.screen.story.jalletor.BranchChapterPresenter;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment;
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment;
import vn.braronex.app.peep.screen.story.webtoon.WebToonImageViewHolder;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;

/**
 * Runs one of several no-argument callbacks, selected by {@code opcode}, against {@code target}.
 */
public final class LambdaActionRunner implements Function0 {
    /**
     * Selects the case in invoke(). Any value without a case, such as 10, 27, a negative number,
     * or anything from 29 up, reaches the default case, which casts target to TopPagePresenter.
     */
    public final int opcode;
    /**
     * Receiver for the chosen case, cast inside invoke(). A target of the wrong runtime type fails
     * there with ClassCastException.
     */
    public final Object target;

    /**
     * Parameters come as target then opcode, the reverse of the order the fields are assigned in.
     */
    public LambdaActionRunner(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
            case 0:
                // Returns the classifier of the KType at index 0 of the list. An empty list makes
                // get(0) throw IndexOutOfBoundsException.
                return ((KType)((List<?>) target).get(0)).getClassifier();

            case 1: {
                InterAdReadingActivity activity = (InterAdReadingActivity) target;
                int flag = InterAdReadingActivity.DEFAULT_FLAG;
                activity.finishWithResult();
                return Unit.INSTANCE;
            }

            case 2: {
                BranchHistoriesPresenterImpl loader = ((BranchHistoriesPresenterImpl) target);
                // Opcodes 2, 12, 17, 20 and 25 share this shape. Each reads the presenter's view
                // field and calls hideLoading() only when the view is not null, so a detached view
                // turns the case into a no-op.
                BranchHistoriesView view = (BranchHistoriesView) loader.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                BranchHistoriesDetailActivity activity = (BranchHistoriesDetailActivity) target;
                int flag = BranchHistoriesDetailActivity.DEFAULT_INDEX;
                activity.getPresenter().loadData();
                return Unit.INSTANCE;
            }

            case 4: {
                BulkPurchaseActivity activity = (BulkPurchaseActivity) target;
                int flag = BulkPurchaseActivity.DEFAULT_FLAG;

                // Creates the dialog with the DialogFIAM style and the given layout. The window
                // calls that follow each check getWindow() for null before setting a transparent
                // background and a full-screen size.
                final AppDialog dialog = new AppDialog(activity, R.style.DialogFIAM, true);
                dialog.setContentView(R.layout.dialog_purchase_return_start_explaination);

                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                }

                TextView tvClose = dialog.findViewById(R.id.tv_cancel);
                // Attaches a DialogClickHandler built from this dialog to the cancel text before
                // showing it, so the handler exists before the user can tap.
                tvClose.setOnClickListener(new DialogClickHandler(dialog, 1));
                dialog.show();
                return Unit.INSTANCE;
            }

            case 5: {
                CommentChildFragment fragment = (CommentChildFragment) target;
                int flag = CommentChildFragment.DEFAULT_FLAG;
                // Reads the fragment's presenter, chapter id and tab first, then calls
                // showLoading() on the presenter's view, but only when a view is attached.
                CommentPresenter presenter = fragment.getPresenter();
                int targetId = fragment.getChapterId();
                String tab = fragment.getCheckTab();
                CommentView presenterView = (CommentView) presenter.view;
                if (presenterView != null) {
                    presenterView.showLoading();
                }
                // Requests comments for the chapter id, the presenter's current page and the tab,
                // and hands the results to a ResultCallback over the presenter. The subscription
                // goes into the presenter's disposables, where it is held with the presenter's
                // other subscriptions.
                AsyncRunner.addTo(AsyncRunner.subscribeBy(presenter.repository.fetchComments(targetId, presenter.page, tab), new ResultCallback(presenter, 4)), presenter.disposables);
                return Unit.INSTANCE;
            }

            case 6: {
                HomePresenter presenter = (HomePresenter) target;
                // Asks the home view to refresh itself. A null view makes this case do nothing.
                HomeView presenterView = presenter.view;
                if (presenterView != null) {
                    presenterView.refresh();
                }
                return Unit.INSTANCE;
            }

            // Writes false straight into the landing page's errorDialogShown field.
            // ClickActionRunner opcode 9 sets the same state through a setter.
            case 7:
                ((LandingPageActivity) target).errorDialogShown = false;
                return Unit.INSTANCE;

            case 8: {
                HistoryFragment fragment = (HistoryFragment) target;
                int value = HistoryFragment.INITIAL_POSITION;
                ((HistoryPresenter) fragment.getPresenter()).loadHistories();
                return Unit.INSTANCE;
            }

            case 9: {
                FeedPresenter presenter = (FeedPresenter) target;
                // isLoading is cleared before the view is checked, so the flag resets even when no
                // view is attached and nothing is hidden.
                presenter.isLoading = false;
                FeedView presenterView = (FeedView) presenter.view;
                if (presenterView != null) {
                    presenterView.hideLoading();
                }
                return Unit.INSTANCE;
            }


            case 11: {
                PostChildFragment fragment = (PostChildFragment) target;
                int flag = PostChildFragment.INITIAL_INDEX;
                PostPresenter presenter = (PostPresenter) fragment.getPresenter();
                presenter.loadPosts(true);
                return Unit.INSTANCE;
            }

            case 12: {
                QuestChildPresenter presenter = (QuestChildPresenter) target;
                QuestTabView presenterView = (QuestTabView) presenter.view;
                if (presenterView != null) {
                    presenterView.hideLoading();
                }
                return Unit.INSTANCE;
            }

            case 13: {
                SearchPresenter view = (SearchPresenter) target;
                // Starts a one-shot timer whose delay is the platform's long animation duration in
                // milliseconds. Its tick is observed on the Android main thread and delivered to a
                // ForwardingConsumer that wraps a SearchStateHandler for this presenter. The
                // subscription is added to the presenter's disposables.
                view.disposables.add(Observable.timer(view.context.getResources().getInteger(android.R.integer.config_longAnimTime), TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ForwardingConsumer(new SearchStateHandler(view, 3), 8)));
                return Unit.INSTANCE;
            }

            case 14: {
                SplashActivity activity = (SplashActivity) target;
                int flag = SplashActivity.DEFAULT_FLAG;
                ((LaunchView) activity.getPresenter()).getData();
                return Unit.INSTANCE;
            }

            case 15: {
                LaunchPresenter launchPresenter = (LaunchPresenter) target;
                // showCount is incremented before tryShowInterstitial runs, so the attempt sees
                // the new count. For example, a count of 2 becomes 3 first.
                launchPresenter.showCount++;
                launchPresenter.tryShowInterstitial();
                return Unit.INSTANCE;
            }

            // Resets the store fragment's errorShown flag to false.
            case 16:
                ((StoreFragment) target).errorShown = false;
                return Unit.INSTANCE;

            case 17: {
                BasePresenter presenter = (BasePresenter) target;
                View2 presenterView = (View2) presenter.view;
                if (presenterView != null) {
                    presenterView.hideLoading();
                }
                return Unit.INSTANCE;
            }

            case 18: {
                BaseCoverStoryFragment fragment = (BaseCoverStoryFragment) target;
                int value = BaseCoverStoryFragment.DEFAULT_VALUE;
                StoryCoverPresenter view = (StoryCoverPresenter) fragment.getPresenter();
                // Reloads the story cover through the fragment's presenter cast to
                // StoryCoverPresenter.
                view.reload();
                return Unit.INSTANCE;
            }

            case 19: {
                SuperBaseReadingStoryFragment fragment = (SuperBaseReadingStoryFragment) target;
                int value = SuperBaseReadingStoryFragment.DEFAULT_FLAG;
                // Calls hideLoading on the fragment itself rather than on a presenter's view, so
                // no null check is involved.
                fragment.hideLoading();
                return Unit.INSTANCE;
            }

            case 20: {
                TextPresenter presenter = (TextPresenter) target;
                ChapterListScreen presenterView = (ChapterListScreen) presenter.view;
                if (presenterView != null) {
                    presenterView.hideLoading();
                }
                return Unit.INSTANCE;
            }

            case 21: {
                BranchChapterListFragment fragment = (BranchChapterListFragment) target;
                int flag = BranchChapterListFragment.DEFAULT_FLAG;
                // Cancels the presenter's pending request first, then dismisses the loading dialog
                // only if it is showing at that moment.
                fragment.getPresenter().cancelRequest();
                if (fragment.getLoadingDialog().isShowing()) {
                    fragment.getLoadingDialog().dismiss();
                }
                return Unit.INSTANCE;
            }

            case 22: {
                JalleTorStoryFragment fragment = (JalleTorStoryFragment) target;
                int flag = JalleTorStoryFragment.DEFAULT_FLAG;
                ChapterCoverView presenter = (ChapterCoverView) fragment.getPresenter();
                presenter.reload();
                return Unit.INSTANCE;
            }

            case 23: {
                BasePresenter presenter = (BasePresenter) target;

                BranchCoverView presenterView = (BranchCoverView) presenter.view;
                if (presenterView != null) {
                    // Reads the same view field as opcode 17, but casts it to BranchCoverView and
                    // refreshes the chapter list instead of hiding loading.
                    presenterView.refreshChapterList();
                }
                return Unit.INSTANCE;
            }

            case 24: {
                // Loads the finish screen's data through the activity's presenter cast to
                // FinishPresenterApi.
                BranchNovelReadingFinishActivity activity = (BranchNovelReadingFinishActivity) target;
                int flag = BranchNovelReadingFinishActivity.DEFAULT_FLAG;
                ((FinishPresenterApi) activity.getPresenter()).loadFinishData();
                return Unit.INSTANCE;
            }

            case 25: {
                NovelReadingPresenter presenter = (NovelReadingPresenter) target;
                FinishScreen presenterView = (FinishScreen) presenter.view;
                if (presenterView != null) {
                    presenterView.hideLoading();
                }
                return Unit.INSTANCE;
            }

            // Clears isBusy on the StoryCoverPresenter from the story.cover package. That type is
            // written in full because a different StoryCoverPresenter is imported.
            case 26:
                ((vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter) target).isBusy = false;
                return Unit.INSTANCE;


            case 28: {
                ReadingWebToonFragment fragment = (ReadingWebToonFragment) target;
                // Fires the fragment's page-tap callback when one is registered. With no listener
                // the case only returns Unit.
                WebToonImageViewHolder.ActionCallback listener = fragment.pageTapListener;
                if (listener != null) {
                    listener.onAction();
                }
                return Unit.INSTANCE;
            }

            default: {
                TopPagePresenter presenter = (TopPagePresenter) target;
                // Fallback for every opcode without a case. It follows the same delayed pattern as
                // opcode 13: after the long animation time, a TopPageUpdateLambda for this
                // presenter runs on the main thread, and the subscription is kept in the
                // presenter's disposables.
                presenter.disposables.add(Observable.timer(presenter.context.getResources().getInteger(android.R.integer.config_longAnimTime), TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ForwardingConsumer(new TopPageUpdateLambda(presenter, 3), 28)));
                return Unit.INSTANCE;
            }
        }
    }
}

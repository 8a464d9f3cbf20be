/*
 * Packs a target object and an integer opcode into one Kotlin Function0, so a single class can
 * stand in for many different no-argument callbacks across screens and presenters. The constructor
 * stores both values, and invoke() switches on the opcode. Each case casts the target to the type
 * it expects and then does one job, such as hiding a presenter's loading indicator, reloading
 * data, opening another activity or building a dialog binding. The two final fields are the only
 * state, so one instance can be invoked more than once. A target whose runtime type does not match
 * the case fails with ClassCastException at the cast.
 */
package app.dispatch2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jp.peep.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import account.AccountPresenterImpl;
import account.AccountView;
import app.author.AuthorPresenter;
import app.callbacks.AppSettings;
import app.callbacks.PrefsStore;
import app.prefs.ViewForwardingConsumer;
import databinding.DialogRentalDaily0YenBinding;
import app.choice.view.ChapterDialog;
import app.peep.listener.HistoryView;
import app.mvp.BasePresenter;
import app.mvp.View2;
import quest.result.QuestResultLambda;
import app.peep.reader.ChapterViewerPresenter;
import reader.ResultHandler;
import searchresult.SearchResultPresenter;
import searchresult.SearchResultView;
import settings.SettingsPresenter;
import settings.SettingsView;
import app.story.StoryPresenter;
import app.imageload.ViewUtils;

import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.mvp.RequestPermissionActivity;
import vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity;
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailActivity;
import vn.braronex.app.peep.screen.comment.CommentPresenter;
import vn.braronex.app.peep.screen.comment.CommentView;
import vn.braronex.app.peep.screen.landingpage.LandingPageActivity;
import vn.braronex.app.peep.screen.log.LogPresenter;
import vn.braronex.app.peep.screen.quest.QuestActivity;
import vn.braronex.app.peep.screen.searching.SearchingFragment;
import vn.braronex.app.peep.screen.store.StoreFragment;
import vn.braronex.app.peep.screen.story.base.cover.BaseCoverStoryFragment;
import vn.braronex.app.peep.screen.story.cover.ChapterListFragment;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;
import vn.braronex.app.peep.screen.userprofile.notificationsetting.NotificationSettingActivity;
import vn.braronex.app.peep.screen.userprofile.updateprofile.ProfileActivity;
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity;
import vn.braronex.app.peep.screen.webview.WebViewActivity;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.LayoutViewNovel;
import vn.braronex.app.peep.view.RecyclerTabLayout;
import vn.braronex.app.peep.view.RegularTextView;

/**
 * Runs one of several no-argument callbacks, selected by {@code opcode}, against {@code target}.
 */
public final class ClickActionRunner implements Function0 {
    /**
     * Chooses the branch that invoke() runs. Any value without a case (1, 8, 17, 28 and above)
     * falls through to the default branch, which casts target to RecyclerTabLayout.TabAdapter.
     */
    public final int opcode;
    /**
     * Receiver for the chosen case. It is held as Object so one class can serve every case, and
     * invoke() casts it to the type that the opcode needs.
     */
    public final Object target;

    /**
     * Parameters come as target then opcode, the reverse of the order the fields are assigned in,
     * so call sites must pass them in this order.
     */
    public ClickActionRunner(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    /**
     * Return types differ by opcode. Most branches return Unit.INSTANCE, but 2 returns a new
     * PrefsStore, 22 a new AppSettings, 26 a view binding and the default a Boolean. Callers must
     * cast to match.
     */
    @Override
    public final Object invoke() {
        // Every case returns or throws, so no case falls through into the next. The first
        // statement of each case is the cast that ties that opcode to one target type.
        switch (opcode) {
            case 0:
                // Opcode 0 expects a List whose first element is a KType and returns that type's
                // classifier. An empty list makes get(0) throw IndexOutOfBoundsException.
                return ((KType)((List<?>) target).get(0)).getClassifier();


            case 2: {
                // Wraps the Context in a new PrefsStore on every call. Nothing is cached, so two
                // invocations return two separate instances.
                Context context = (Context) target;
                return new PrefsStore(context);
            }

            case 3: {
                RequestPermissionActivity activity = (RequestPermissionActivity) target;
                // A null target passes the cast, so this check makes it fail here with
                // NullPointerException rather than later at getPackageName().
                Objects.requireNonNull(activity);

                // Builds the system app-details settings Intent. Its data Uri uses the package
                // scheme with the activity's own package name, so the settings screen opens on
                // this application.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                // Started for a result with request code 2, so the activity's onActivityResult
                // receives that code when the user comes back from settings.
                activity.startActivityForResult(intent, 2);
                return Unit.INSTANCE;
            }

            case 4: {
                // Reloads the author through the activity's presenter, then that author's stories,
                // in that order.
                AuthorInfoActivity activity = (AuthorInfoActivity) target;
                int value = AuthorInfoActivity.ZERO_VALUE;
                ((AuthorPresenter) activity.getPresenter()).loadAuthor();
                ((AuthorPresenter) activity.getPresenter()).loadStories();
                return Unit.INSTANCE;
            }

            case 5: {
                BranchHistoriesDetailActivity activity = (BranchHistoriesDetailActivity) target;
                int flag = BranchHistoriesDetailActivity.DEFAULT_INDEX;
                // Asks the detail screen's presenter to load its data again. LambdaActionRunner
                // opcode 3 runs this same call.
                activity.getPresenter().loadData();
                return Unit.INSTANCE;
            }

            case 6: {
                // Opcodes 6, 7, 10, 13, 18, 19, 21 and 23 follow one pattern. Each reads the
                // presenter's view field, which can be null when no view is attached, and calls
                // hideLoading() only when a view is present.
                View2 presenterView = (View2) ((StoryPresenter) target).view;
                if (presenterView != null) {
                    presenterView.hideLoading();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                CommentView presenterView = (CommentView) ((CommentPresenter) target).view;
                if (presenterView != null) {
                    presenterView.hideLoading();
                }
                return Unit.INSTANCE;
            }

            // Sets the landing page's error-dialog-shown state to false through its setter.
            // LambdaActionRunner opcode 7 writes the same field directly.
            case 9:
                ((LandingPageActivity) target).setErrorDialogShown(false);
                return Unit.INSTANCE;

            case 10: {
                LogPresenter presenter = (LogPresenter) target;
                HistoryView presenterView = (HistoryView) presenter.view;
                if (presenterView != null) {
                    presenterView.hideLoading();
                }
                return Unit.INSTANCE;
            }

            case 11: {
                QuestActivity activity = (QuestActivity) target;
                // vLayoutGetAll is a late-initialized property. If it has not been assigned,
                // Kotlin's helper throws UninitializedPropertyAccessException naming the property.
                // The throw null that follows is never reached, because the helper always throws.
                ConstraintLayout layout = activity.vLayoutGetAll;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vLayoutGetAll");
                    throw null;
                }
                // The layout is hidden before the bonus request goes out, so the get-all control
                // disappears as soon as the action begins.
                ViewUtils.hide(layout);
                activity.getPresenter().receiveAllBonuses();
                return Unit.INSTANCE;
            }

            case 12: {
                SearchingFragment fragment = (SearchingFragment) target;
                // Dismisses the fragment's dialog if there is one, then clears the reference. The
                // field is set to null even when it was already null, so it is always null after
                // this case.
                Dialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                fragment.dialog = null;
                return Unit.INSTANCE;
            }

            case 13: {
                SearchResultPresenter presenter = (SearchResultPresenter) target;
                SearchResultView presenterView = (SearchResultView) presenter.view;
                if (presenterView != null) {
                    presenterView.hideLoading();
                }
                return Unit.INSTANCE;
            }

            case 14: {
                StoreFragment fragment = (StoreFragment) target;
                StoreFragment.Companion companion = StoreFragment.Companion;

                // getActivity() can return null, or a host that is not an MvpActivity. In both
                // cases the instanceof check yields null and the store request is skipped.
                FragmentActivity hostActivity = fragment.getActivity();
                MvpActivity mvpActivity = hostActivity instanceof MvpActivity ? (MvpActivity) hostActivity : null;
                if (mvpActivity != null) {
                    mvpActivity.handleStoreRequest();
                }
                return Unit.INSTANCE;
            }

            case 15: {
                BaseCoverStoryFragment fragment = (BaseCoverStoryFragment) target;
                int value = BaseCoverStoryFragment.DEFAULT_VALUE;
                // Opens the notification settings screen from the fragment. requireContext()
                // throws IllegalStateException if the fragment is not attached to a context.
                fragment.startActivity(new Intent(fragment.requireContext(), NotificationSettingActivity.class));
                return Unit.INSTANCE;
            }

            case 16: {
                ChapterListFragment fragment = (ChapterListFragment) target;
                int value = ChapterListFragment.DEFAULT_INT;
                // Launches the web view through the fragment's registered activity launcher. It
                // passes a url extra and a boolean extra that marks the request as coming from the
                // cover page.
                Intent intent = new Intent(fragment.requireContext(), WebViewActivity.class);
                intent.putExtra("url", "https://twitter.com/sample_account");
                intent.putExtra("twitter_from_cover_page", true);
                fragment.activityLauncher.launch(intent);
                return Unit.INSTANCE;
            }


            case 18: {
                ResultHandler presenterView = (ResultHandler) ((ChapterViewerPresenter) target).view;
                if (presenterView != null) {
                    presenterView.hideLoading();
                }
                return Unit.INSTANCE;
            }

            case 19: {
                AccountPresenterImpl presenter = (AccountPresenterImpl) target;

                String[] scopes = AccountPresenterImpl.EMPTY_SCOPES;
                AccountView presenterView = (AccountView) presenter.view;
                if (presenterView != null) {
                    presenterView.hideLoading();
                }
                return Unit.INSTANCE;
            }

            case 20: {
                NotificationSettingActivity activity = (NotificationSettingActivity) target;
                // Passes the current checked state of swAdmin, swStoryUpdate and swChargeZeroYen
                // to the presenter in that order, so the presenter's parameter order must match.
                activity.getPresenter().updateSettings(activity.swAdmin.isChecked(), activity.swStoryUpdate.isChecked(), activity.swChargeZeroYen.isChecked());
                return Unit.INSTANCE;
            }

            case 21: {
                SettingsView presenter = (SettingsView) ((SettingsPresenter) target).view;
                if (presenter != null) {
                    presenter.hideLoading();
                }
                return Unit.INSTANCE;
            }

            case 22: {
                ProfileActivity activity = (ProfileActivity) target;
                int flag = ProfileActivity.DEFAULT_FLAG;
                // Returns a new AppSettings built on the activity. As with opcode 2, each call
                // creates a fresh object.
                return new AppSettings(activity);
            }

            case 23: {
                View2 presenterView = (View2) ((BasePresenter) target).view;
                if (presenterView != null) {
                    presenterView.hideLoading();
                }
                return Unit.INSTANCE;
            }

            case 24: {
                EvreNixActivity activity = (EvreNixActivity) target;
                AudioManager audioManager = activity.audioManager;

                // A null audioManager counts as not silent. Only a ringer in RINGER_MODE_SILENT
                // takes the branch that saves and mutes the music stream.
                boolean silent = audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
                if (silent) {
                    activity.retryPending = true;
                    AudioManager audioManager2 = activity.audioManager;
                    // Records the current music-stream volume before muting it, falling back to 0
                    // when audioManager is null. For example, a silent ringer with music at volume
                    // 7 stores 7 here, and the next call sets the stream to 0 with no UI flags.
                    activity.savedRingerVolume = audioManager2 != null ? audioManager2.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
                    AudioManager audioManager3 = activity.audioManager;
                    if (audioManager3 != null) {
                        audioManager3.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    }
                } else {
                    // In any mode other than silent, retryPending is cleared and the volume is
                    // left as it is.
                    activity.retryPending = false;
                }
                return Unit.INSTANCE;
            }

            case 25: {
                // Forwards to a wrapped Function0 and discards its result, so this case returns
                // Unit whatever the wrapped action returns. A null target is skipped instead of
                // invoked.
                Function0 action = (Function0) target;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }

            case 26: {
                ChapterDialog dialog = (ChapterDialog) target;
                int flag = ChapterDialog.DEFAULT_FLAG;

                // Inflates the rental dialog layout with no parent, then looks up its three
                // required children in the order tvTime, vClose, vRental. The binding is built
                // only when all three are found, and the root view is cast to RelativeLayout for
                // it.
                View view = dialog.getLayoutInflater().inflate(R.layout.dialog_rental_daily_0_yen, null, false);
                int idOnce = R.id.tvTime;
                RegularTextView tvTime = (RegularTextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                if (tvTime != null) {
                    idOnce = R.id.vClose;
                    BoldTextView vClose = (BoldTextView) ViewBindings.findChildViewById(view, R.id.vClose);
                    if (vClose != null) {
                        idOnce = R.id.vRental;
                        BoldTextView vRental = (BoldTextView) ViewBindings.findChildViewById(view, R.id.vRental);
                        if (vRental != null) {
                            return new DialogRentalDaily0YenBinding((RelativeLayout) view, tvTime, vClose, vRental);
                        }
                    }
                }

                // idOnce always holds the id that was last looked up. For example, if tvTime is
                // found but vClose is not, idOnce is R.id.vClose, and the exception names that
                // resource.
                String missingId = view.getResources().getResourceName(idOnce);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            case 27: {
                LayoutViewNovel layout = (LayoutViewNovel) target;
                int flag = LayoutViewNovel.DEFAULT_FLAG;
                // Restarts the current chapter on the novel layout view.
                layout.restartChapter();
                return Unit.INSTANCE;
            }

            default:
                // Fallback for any opcode without its own case. It calls the adapter's
                // selectionEnabled function and returns the result as a boxed Boolean.
                return ((RecyclerTabLayout.TabAdapter) target).selectionEnabled.invoke().booleanValue();
        }
    }
}

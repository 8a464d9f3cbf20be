/*
 * Saves a story marker in two steps, with the step fixed by the constructor. The presenter form
 * (branch 0) configures a ResultBuilder, installing a MarkerSavedAction with the same index as
 * success and a shared message logger as error. The MarkerData form (branch 1) handles the
 * UserProfile returned after saving. It logs the index, clears ReaderSession's pending marker and
 * saves the profile through the app's user repository. Then, inside AccountSync's begin/commit
 * pair, it records the re-read account, and after commit it records the marker's story and chapter
 * ids.
 */
package reader;

import app.remote.api.AccountApi;
import app.AppContainer;
import app.jalletor.callbacks.StatusPairFactory;
import markers.MarkerSavedAction;
import app.model.MarkerData;
import app.model.UserProfile;
import app.result.ResultBuilder;
import tracking.AccountSync;
import util.ReaderSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class StoryMarkerAction implements Function1 {
    public final int branch;
    public final int index;
    /**
     * Declared as Object because it holds a ReadingPresenter for branch 0 and a MarkerData for
     * branch 1; the casts in invoke depend on that pairing.
     */
    public final Object target;

    public StoryMarkerAction(int index, MarkerData markerData) {
        this.branch = 1;
        this.index = index;
        this.target = markerData;
    }

    public StoryMarkerAction(ReadingPresenter readingPresenter, int index) {
        this.branch = 0;
        this.target = readingPresenter;
        this.index = index;
    }

    @Override
    public final Object invoke(Object object) {
        int branch = this.branch;
        if (branch != 0) {
            int index = this.index;
            MarkerData marker = (MarkerData) this.target;
            UserProfile profile = (UserProfile) object;
            ReaderSession session = ReaderSession.INSTANCE;
            String message = "putStoryMarker doOnSuccess " + index;
            Object[] args = new Object[0];
            Timber.d(message, args);
            ReaderSession.store.setPendingMarker(null);
            AppContainer container = AppContainer.INSTANCE;
            AccountApi repository = AppContainer.getUserRepository();
            // A null profile throws here, after the pending marker has already been cleared and
            // before the repository is updated.
            Intrinsics.checkNotNull(profile);
            // Called with false, false, unlike ReaderActions, which passes false, true.
            AccountApi.AccountApiDefaults.updateAccount$default(repository, profile, false, false, null, 12, null);
            AccountSync sync = AccountSync.INSTANCE;
            // begin and commit enclose only putAccount; putMarker runs after commit, outside that
            // pair.
            sync.begin();
            UserProfile account = AppContainer.getUserRepository().getAccount();
            // The account is read back from the repository; if it is null, commit still runs with
            // nothing put.
            if (account != null) {
                sync.putAccount(account, Boolean.TRUE);
            }
            sync.commit();
            sync.putMarker(marker.storyId, marker.chapterId);
        } else {
            ReadingPresenter readingPresenter = (ReadingPresenter) this.target;
            int index = this.index;
            ResultBuilder builder = (ResultBuilder) object;
            Intrinsics.checkNotNullParameter(builder, "$this$result");
            builder.onSuccess = new MarkerSavedAction(readingPresenter, index, 1);
            builder.onError = StatusPairFactory.messageLogger;
        }
        return Unit.INSTANCE;
    }
}

package markers;

import app.model.UserProfile;
import app.remote.api.AccountApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import reader.ReadingPresenter;

/**
 * Success callback of the reader's story marker request: the account the server answers with
 * (the marker saved at [index]) replaces the stored one. kind tells the callers apart.
 */
public final class MarkerSavedAction implements Function1 {
    public final ReadingPresenter presenter;
    public final int index;
    public final int kind;

    public MarkerSavedAction(ReadingPresenter presenter, int index, int kind) {
        this.presenter = presenter;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfile profile = (UserProfile) obj;
        Intrinsics.checkNotNullParameter(profile, "it");
        AccountApi.AccountApiDefaults.updateAccount$default(this.presenter.userRepository, profile, false, false, null, 12, null);
        return Unit.INSTANCE;
    }
}

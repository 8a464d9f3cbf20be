package binding;

import android.view.View;
import android.widget.FrameLayout;

/** The views of the daily bonus panel: its root and the loading overlay shown while the bonus is requested. */
public final class DailyBonusBinding {
    public final View root;
    public final FrameLayout vLoading;

    public DailyBonusBinding(View root, FrameLayout vLoading) {
        this.root = root;
        this.vLoading = vLoading;
    }
}

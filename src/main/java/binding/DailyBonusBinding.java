package binding;

import android.widget.FrameLayout;

/** The views of the daily bonus panel that its callbacks use: the loading overlay shown while the bonus is requested. */
public final class DailyBonusBinding {
    public final FrameLayout vLoading;

    public DailyBonusBinding(FrameLayout vLoading) {
        this.vLoading = vLoading;
    }
}

package app.listener2;

import android.view.View;


/* Applies the option at {@code index} unless it is already selected, then closes the popup. */
public final class TrackOptionClickListener implements View.OnClickListener {
    public final PlayerControls.SpeedOptions trackGroup;
    public final int index;

    public TrackOptionClickListener(PlayerControls.SpeedOptions trackGroup, int index) {
        this.trackGroup = trackGroup;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        PlayerControls.SpeedOptions trackGroup = this.trackGroup;
        int i = this.index;
        // Tapping the option that is already selected skips re-applying it. The popup closes in
        // both cases.
        if (i != trackGroup.selectedIndex) {
            trackGroup.owner.setPlaybackSpeed(trackGroup.speeds[i]);
        }
        trackGroup.owner.settingsWindow.dismiss();
    }
}

package app.listener2;

import android.view.View;

import com.google.android.exoplayer2.ui.e_2;

/* Applies the option at {@code index} unless it is already selected, then closes the popup. */
public final class TrackOptionClickListener implements View.OnClickListener {
    public final e_2.e_3 trackGroup;
    public final int index;

    public TrackOptionClickListener(e_2.e_3 trackGroup, int index) {
        this.trackGroup = trackGroup;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        e_2.e_3 trackGroup = this.trackGroup;
        int i = this.index;
        // Tapping the option that is already selected skips re-applying it. The popup closes in
        // both cases.
        if (i != trackGroup.c) {
            e_2.b(trackGroup.this$0, trackGroup.b[i]);
        }
        trackGroup.this$0.o0.dismiss();
    }
}

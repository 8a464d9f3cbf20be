package app.listener2;

import android.view.View;

import com.google.android.exoplayer2.ui.e_2;

/* Keeps the control view's popup window in place when the anchor view changes size. */
public final class PopupLayoutChangeListener implements View.OnLayoutChangeListener {
    public final e_2 playerView;

    public PopupLayoutChangeListener(e_2 playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        e_2 playerControlView = this.playerView;
        // Reacts only to size changes, not to moves, and only while the popup is showing. Shifting
        // a 100-pixel-wide view sideways leaves the popup untouched.
        if (((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) && playerControlView.o0.isShowing()) {
            playerControlView.s();
            // The x offset aligns the popup to the right of the view and the y offset lifts it
            // above the anchor. Width and height of -1 keep the popup's current size.
            playerControlView.o0.update(view, (playerControlView.getWidth() - playerControlView.o0.getWidth()) - playerControlView.q0, -playerControlView.o0.getHeight() - playerControlView.q0, -1, -1);
        }
    }
}

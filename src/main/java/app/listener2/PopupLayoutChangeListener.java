/*
 * Moves the player's settings popup when the anchor view changes size, so that it stays above the
 * anchor, aligned to the root's right edge.
 */
package app.listener2;

import android.view.View;


/* Keeps the control view's popup window in place when the anchor view changes size. */
public final class PopupLayoutChangeListener implements View.OnLayoutChangeListener {
    public final PlayerControls playerView;

    public PopupLayoutChangeListener(PlayerControls playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PlayerControls playerControlView = this.playerView;
        // The popup is repositioned only when the width or height changed and it is showing; a
        // position change alone is ignored.
        if (((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) && playerControlView.settingsWindow.isShowing()) {
            playerControlView.updateSettingsWindowSize();
            // The size is refreshed first so that the popup's width and height in the offsets are
            // current. For example, a root 1080 px wide with a 400 px popup and a 16 px margin
            // gives x = 664. A negative y places the popup above the anchor, and -1, -1 keeps its
            // size.
            playerControlView.settingsWindow.update(view, (playerControlView.root.getWidth() - playerControlView.settingsWindow.getWidth()) - playerControlView.settingsWindowMargin, -playerControlView.settingsWindow.getHeight() - playerControlView.settingsWindowMargin, -1, -1);
        }
    }
}

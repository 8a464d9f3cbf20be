package app.listener2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out and shows or hides the controls of a video player view: a top bar, a middle bar (play
 * controls), a bottom bar, the progress bar and the views that give way in the compact layout.
 * When the root is too small for the full layout (LayoutChangeListener) the compact one is used
 * (ControlVisibilityRunnable). The controls hide themselves a while after the last interaction
 * (resetHideCallbacks), fading out (AlphaAnimationListener). A settings popup lists the playback
 * speeds (SpeedOptions, TrackOptionClickListener) and keeps its place when the view changes size
 * (PopupLayoutChangeListener).
 */
public final class PlayerControls {

    /** Everything is shown. */
    public static final int STATE_ALL_VISIBLE = 0;
    /** Only the progress bar is shown. */
    public static final int STATE_ONLY_PROGRESS_VISIBLE = 1;
    /** Nothing is shown. */
    public static final int STATE_NONE_VISIBLE = 2;
    /** The controls are fading out. */
    public static final int STATE_ANIMATING_HIDE = 3;

    /** How long the controls stay after the last interaction. */
    public static final long HIDE_TIMEOUT_MS = 3000L;

    public final ViewGroup root;
    public final ViewGroup topBar;
    public final View middleBar;
    public final ViewGroup bottomBar;
    public final View leftView;
    public final View rightView;
    public final View progressView;
    /** The view faded together with the bars (the centre controls). */
    public final View firstView;
    /** The views that the compact layout may hide (see shouldHide). */
    public final List<View> hideableViews;
    /** The hideable views that stay in the compact layout. */
    public final List<View> keptInCompact = new ArrayList<>();

    public final PopupWindow settingsWindow;
    public final int settingsWindowMargin;
    public Player player;

    public boolean compact;
    public int state = STATE_ALL_VISIBLE;

    private final Runnable hideRunnable = new ControlVisibilityRunnable(this, 1);
    private final ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);

    public PlayerControls(ViewGroup root, ViewGroup topBar, View middleBar, ViewGroup bottomBar, View leftView, View rightView,
                          View progressView, View firstView, List<View> hideableViews, PopupWindow settingsWindow, int settingsWindowMargin) {
        this.root = root;
        this.topBar = topBar;
        this.middleBar = middleBar;
        this.bottomBar = bottomBar;
        this.leftView = leftView;
        this.rightView = rightView;
        this.progressView = progressView;
        this.firstView = firstView;
        this.hideableViews = hideableViews;
        this.settingsWindow = settingsWindow;
        this.settingsWindowMargin = settingsWindowMargin;
        root.addOnLayoutChangeListener(new LayoutChangeListener(this));
        root.addOnLayoutChangeListener(new PopupLayoutChangeListener(this));
        fadeOut.addUpdateListener(new AlphaAnimationListener(this));
    }

    /** Width of the view with its horizontal margins; 0 for no view. */
    public static int measureWidth(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    /** Height of the view with its vertical margins; 0 for no view. */
    public static int measureHeight(View view) {
        if (view == null) {
            return 0;
        }
        int height = view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            height += margins.topMargin + margins.bottomMargin;
        }
        return height;
    }

    /** Shows the controls and restarts the hide timeout. */
    public void show() {
        fadeOut.cancel();
        updateState(STATE_ALL_VISIBLE);
        resetHideCallbacks();
    }

    /** Drops a pending hide and, while the controls are shown, schedules the next one. */
    public void resetHideCallbacks() {
        root.removeCallbacks(hideRunnable);
        if (state == STATE_ALL_VISIBLE) {
            root.postDelayed(hideRunnable, HIDE_TIMEOUT_MS);
        }
    }

    /**
     * Moves to newState. Hiding everything fades the bars out first; the other states set the
     * visibility of the bars and the progress at once.
     */
    public void updateState(int newState) {
        if (newState == STATE_NONE_VISIBLE && state == STATE_ALL_VISIBLE) {
            state = STATE_ANIMATING_HIDE;
            fadeOut.removeAllListeners();
            fadeOut.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (state == STATE_ANIMATING_HIDE) {
                        updateState(STATE_NONE_VISIBLE);
                    }
                }
            });
            fadeOut.start();
            return;
        }
        state = newState;
        int bars = newState == STATE_ALL_VISIBLE ? View.VISIBLE : View.INVISIBLE;
        setVisibility(topBar, bars);
        setVisibility(middleBar, bars);
        setVisibility(firstView, bars);
        if (bottomBar != null && !compact) {
            bottomBar.setVisibility(bars);
        }
        setVisibility(progressView, newState == STATE_NONE_VISIBLE ? View.INVISIBLE : View.VISIBLE);
        if (newState == STATE_ALL_VISIBLE) {
            setAlpha(1.0f);
        }
    }

    /** Whether the compact layout hides this hideable view. */
    public boolean shouldHide(View view) {
        return !keptInCompact.contains(view);
    }

    /** Plays at the given speed, keeping the pitch setting. */
    public void setPlaybackSpeed(float speed) {
        if (player != null) {
            player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(speed));
        }
    }

    /** Fits the settings popup into the root, leaving the margin on each side. */
    public void updateSettingsWindowSize() {
        View content = settingsWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int maxWidth = root.getWidth() - settingsWindowMargin * 2;
        settingsWindow.setWidth(Math.min(content.getMeasuredWidth(), maxWidth));
        int maxHeight = root.getHeight() - settingsWindowMargin * 2;
        settingsWindow.setHeight(Math.min(content.getMeasuredHeight(), maxHeight));
    }

    private void setAlpha(float alpha) {
        if (firstView != null) {
            firstView.setAlpha(alpha);
        }
        if (topBar != null) {
            topBar.setAlpha(alpha);
        }
        if (bottomBar != null) {
            bottomBar.setAlpha(alpha);
        }
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** The playback speeds offered in the settings popup, and which one is in use. */
    public static final class SpeedOptions {
        public final PlayerControls owner;
        public final float[] speeds;
        public int selectedIndex;

        public SpeedOptions(PlayerControls owner, float[] speeds, int selectedIndex) {
            this.owner = owner;
            this.speeds = speeds;
            this.selectedIndex = selectedIndex;
        }
    }
}

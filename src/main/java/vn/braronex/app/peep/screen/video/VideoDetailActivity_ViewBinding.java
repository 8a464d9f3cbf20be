/*
 * Connects VideoDetailActivity to its layout. The constructor stores ten views in the activity's
 * fields, among them the player view, the seek bar and the swipe layout, then makes the
 * full-screen, next, play and previous buttons call their own no-argument handlers. Those four
 * buttons are both stored fields and tap targets, and they are also kept here so unbind can detach
 * their listeners. unbind nulls all ten fields, detaches the four listeners and throws if it runs
 * twice.
 */
package vn.braronex.app.peep.screen.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import jp.peep.app.R;
import vn.braronex.app.peep.view.SwipeBackLayout;

/**
 * Binds the views and clicks that VideoDetailActivity declares with ButterKnife annotations.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  public VideoDetailActivity target;
  /**
   * The four buttons again, held so unbind can remove their listeners after nulling the activity's
   * own references.
   */
  private View vButtonFullScreenView;
  private View vButtonNextView;
  private View vButtonPlayView;
  private View vButtonPreviousView;

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // vBackground is taken as a plain View, so no type check applies to it; the other lookups
    // throw when the id is missing or the class differs.
    target.vBackground = Utils.findRequiredView(source, R.id.v_background, "field 'vBackground'");
    target.vButtonFullScreen = Utils.findRequiredViewAsType(source, R.id.v_button_full_screen, "field 'vButtonFullScreen'", ImageView.class);
    target.vButtonNext = Utils.findRequiredViewAsType(source, R.id.v_button_next, "field 'vButtonNext'", ImageView.class);
    target.vButtonPlay = Utils.findRequiredViewAsType(source, R.id.v_button_play, "field 'vButtonPlay'", ImageView.class);
    target.vButtonPrevious = Utils.findRequiredViewAsType(source, R.id.v_button_previous, "field 'vButtonPrevious'", ImageView.class);
    // The player view's class comes from the ExoPlayer UI library; a layout that uses another
    // player view type under this id fails at this lookup.
    target.vExoPlayer = Utils.findRequiredViewAsType(source, R.id.v_exo_player, "field 'vExoPlayer'", StyledPlayerView.class);
    target.vLayoutVideo = Utils.findRequiredViewAsType(source, R.id.v_layout_video, "field 'vLayoutVideo'", ConstraintLayout.class);
    target.vLinearLayoutTool = Utils.findRequiredViewAsType(source, R.id.v_linear_layout_tool, "field 'vLinearLayoutTool'", LinearLayout.class);
    target.vSeekBar = Utils.findRequiredViewAsType(source, R.id.v_seek_bar, "field 'vSeekBar'", SeekBar.class);
    target.vSwipeLayout = Utils.findRequiredViewAsType(source, R.id.v_swipe_layout, "field 'vSwipeLayout'", SwipeBackLayout.class);
    view = Utils.findRequiredView(source, R.id.v_button_full_screen, "method 'onClickFullScreen'");
    vButtonFullScreenView = view;
    // Debounced taps: a press that arrives before the main thread has handled the previous one on
    // any debounced view is dropped, so a quick double tap on play calls onPlayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFullScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_button_next, "method 'onNextClick'");
    vButtonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_button_play, "method 'onPlayClick'");
    vButtonPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_button_previous, "method 'onPrevClick'");
    vButtonPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrevClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // target is null after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBackground = null;
    target.vButtonFullScreen = null;
    target.vButtonNext = null;
    target.vButtonPlay = null;
    target.vButtonPrevious = null;
    target.vExoPlayer = null;
    target.vLayoutVideo = null;
    target.vLinearLayoutTool = null;
    target.vSeekBar = null;
    target.vSwipeLayout = null;
    // The listeners capture target, so removing them here stops the buttons from keeping the
    // activity reachable.
    vButtonFullScreenView.setOnClickListener(null);
    vButtonFullScreenView = null;
    vButtonNextView.setOnClickListener(null);
    vButtonNextView = null;
    vButtonPlayView.setOnClickListener(null);
    vButtonPlayView = null;
    vButtonPreviousView.setOnClickListener(null);
    vButtonPreviousView = null;
  }
}

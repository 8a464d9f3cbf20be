/*
 * Connects a ProfileCharacterActivity to the views in its layout. The constructor looks up each
 * view by resource id, casts it to the field's type and stores it on the activity. It also gives
 * the back image a debounced click handler that calls onBackClick. unbind undoes this by clearing
 * the activity's view fields and removing that listener, and it can succeed only once per binding.
 */
package vn.braronex.app.peep.screen.imagedetailcharacter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eightbitlab.com.blurview.BlurView;

import jp.peep.app.R;

public final class ProfileCharacterActivity_ViewBinding implements Unbinder {
  public ProfileCharacterActivity target;

  /**
   * Holds the back image only so unbind can remove its listener; this view is not stored on the
   * activity.
   */
  public View backView;

  @UiThread
  public ProfileCharacterActivity_ViewBinding(final ProfileCharacterActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException, with the quoted field text in its
    // message, when the id is absent; castView throws when the view is of another class.
    target.blurView = Utils.castView(Utils.findRequiredView(source, R.id.blur_view, "field 'blurView'"), R.id.blur_view, "field 'blurView'", BlurView.class);
    target.vLoading = Utils.castView(Utils.findRequiredView(source, R.id.layout_loading, "field 'vLoading'"), R.id.layout_loading, "field 'vLoading'", RelativeLayout.class);
    // layout_scroll and the three text views below use plain findViewById, so a layout without
    // them leaves the field null instead of failing.
    target.vScroll = Utils.castView(source.findViewById(R.id.layout_scroll), R.id.layout_scroll, "field 'vScroll'", FrameLayout.class);
    target.vImageBackground = Utils.castView(Utils.findRequiredView(source, R.id.iv_background, "field 'vImageBackground'"), R.id.iv_background, "field 'vImageBackground'", ImageView.class);
    target.vImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_character, "field 'vImage'"), R.id.iv_character, "field 'vImage'", ImageView.class);
    target.vName = Utils.castView(source.findViewById(R.id.tv_name),  R.id.tv_name, "field 'vName'", TextView.class);
    target.vDes1 = Utils.castView(source.findViewById(R.id.tv_des_1),  R.id.tv_des_1, "field 'vDes1'", TextView.class);
    target.vDes2 = Utils.castView(source.findViewById(R.id.tv_des_2),  R.id.tv_des_2, "field 'vDes2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
    backView = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileCharacterActivity target = this.target;
    // The first call sets target to null, so a second call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blurView = null;
    target.vLoading = null;
    target.vScroll = null;
    target.vImageBackground = null;
    target.vImage = null;
    target.vName = null;
    target.vDes1 = null;
    target.vDes2 = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // class.
    backView.setOnClickListener(null);
    backView = null;
  }
}

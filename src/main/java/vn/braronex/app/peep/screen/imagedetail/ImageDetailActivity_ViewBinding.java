/*
 * Binds ImageDetailActivity's background, photo view, back image and swipe layout, and routes
 * clicks on three views to onBackClick: the photo itself, the back image and the root layout. Each
 * clicked view is kept in its own field because unbind must remove its listener. unbind then nulls
 * the four activity fields and the three kept views, and it throws if the target is already
 * cleared.
 */
package vn.braronex.app.peep.screen.imagedetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import jp.peep.app.R;

import vn.braronex.app.peep.view.SwipeBackLayout;

public final class ImageDetailActivity_ViewBinding implements Unbinder {
  public ImageDetailActivity target;

  /**
   * One field per view that has a listener, and the constructor sets all three.
   */
  public View imgDetailView;

  public View imgBackView;

  public View rootView;

  @UiThread
  public ImageDetailActivity_ViewBinding(final ImageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.vBackground = ButterKnifeUtils.findRequiredView(source, R.id.fl_background, "field 'vBackground'");
    // This id serves both a field and a click method, so one lookup result is cast into imgDetail
    // and also receives the listener. The back image below follows the same pattern.
    view = ButterKnifeUtils.findRequiredView(source, R.id.img_detail, "field 'imgDetail' and method 'onBackClick'");
    target.imgDetail = ButterKnifeUtils.castView(view, R.id.img_detail, "field 'imgDetail'", PhotoView.class);
    imgDetailView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackClick'");
    target.imgBack = ButterKnifeUtils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.vSwipeLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_swipe_layout, "field 'vSwipeLayout'"), R.id.v_swipe_layout, "field 'vSwipeLayout'", SwipeBackLayout.class);
    // The root is bound only for its click, so no activity field is set for it.
    view = ButterKnifeUtils.findRequiredView(source, R.id.root, "method 'onBackClick'");
    rootView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBackground = null;
    target.imgDetail = null;
    target.imgBack = null;
    target.vSwipeLayout = null;

    imgDetailView.setOnClickListener(null);
    imgDetailView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}

/*
 * Finds the root layout, title text and story list of one component-stories item and assigns them
 * to the holder, then nulls them on unbind. Binding needs all three ids to exist with the expected
 * types. Unbinding twice throws, because the first call clears target.
 */
package vn.braronex.app.peep.screen.story.componentstory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.peep.app.R;

public final class ComponentStoriesViewHolder_ViewBinding implements Unbinder {
  public ComponentStoriesViewHolder target;

  @UiThread
  public ComponentStoriesViewHolder_ViewBinding(ComponentStoriesViewHolder target, View source) {
    this.target = target;

    // castView checks the view against the declared class, so a root that is not a LinearLayout
    // fails here during binding rather than at first use.
    target.vRoot = Utils.castView(Utils.findRequiredView(source, R.id.layout_root, "field 'vRoot'"), R.id.layout_root, "field 'vRoot'", LinearLayout.class);
    target.vTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'vTitle'"), R.id.tv_title, "field 'vTitle'", TextView.class);
    target.vStories = Utils.castView(Utils.findRequiredView(source, R.id.rv_story, "field 'vStories'"), R.id.rv_story, "field 'vStories'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComponentStoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRoot = null;
    target.vTitle = null;
    target.vStories = null;
  }
}

/*
 * Connects the author result list, its empty view, loading view and refresh layout to the
 * fragment, and releases them on unbind. Each view is looked up by id in the fragment's root and
 * cast to its type. Unbind clears the target first, so a repeated call throws, and then nulls the
 * four fields.
 */
package vn.braronex.app.peep.screen.searching.result.author;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;
import vn.braronex.app.peep.view.loading.LoadingView;

/**
 * Binds the views and clicks that SearchResultAuthorFragment declares with ButterKnife annotations.
 */
public class SearchResultAuthorFragment_ViewBinding implements Unbinder {
  public SearchResultAuthorFragment target;

  @UiThread
  public SearchResultAuthorFragment_ViewBinding(final SearchResultAuthorFragment target, View source) {
    this.target = target;

    target.vAuthorList = Utils.findRequiredViewAsType(source, R.id.v_author_list, "field 'vAuthorList'", RecyclerView.class);
    // The empty view is fetched without a cast, so any widget type can stand at this id.
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'vLoading'", LoadingView.class);
    target.vRefresh = Utils.findRequiredViewAsType(source, R.id.v_refresh, "field 'vRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultAuthorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAuthorList = null;
    target.vEmpty = null;
    target.vLoading = null;
    target.vRefresh = null;
  }
}

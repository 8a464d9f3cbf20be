/*
 * Connects the search result screen's pager and tab strip to the fragment. Both views are required
 * lookups inside the fragment's root, cast to ViewPager and the Material TabLayout. Unbind clears
 * the target before nulling the two fields, so it can run only once per binding and leaves the
 * fragment without view references.
 */
package vn.braronex.app.peep.screen.searching.result;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import jp.peep.app.R;

/**
 * Binds the views and clicks that SearchResultFragment declares with ButterKnife annotations.
 */
public class SearchResultFragment_ViewBinding implements Unbinder {
  public SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    target.vSearchResultViewPager = Utils.findRequiredViewAsType(source, R.id.v_search_result_view_pager, "field 'vSearchResultViewPager'", ViewPager.class);
    target.vTabLayout = Utils.findRequiredViewAsType(source, R.id.v_tab_layout, "field 'vTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearchResultViewPager = null;
    target.vTabLayout = null;
  }
}

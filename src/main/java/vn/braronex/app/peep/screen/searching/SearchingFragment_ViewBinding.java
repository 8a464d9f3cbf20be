/*
 * Binds the search screen's views to fields of a SearchingFragment, wires click handlers on the
 * search bar and the clear button, and releases everything on unbind. The constructor resolves
 * every id against the source view through ButterKnifeUtils.findRequiredView, and for typed fields
 * narrows the result with castView; headers, the back view, overlays and suggestion containers
 * stay plain views. The two clickable views are also kept on this object, so unbind can remove
 * their listeners after clearing the fragment's fields. Each instance supports one unbind; a
 * second call throws IllegalStateException.
 */
package vn.braronex.app.peep.screen.searching;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.nex3z.flowlayout.FlowLayout;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import jp.peep.app.R;

import vn.braronex.app.peep.view.EmptyView;
import vn.braronex.app.peep.view.loading.LoadingView;

/**
 * Unbinder whose state is the target plus the two views that carry listeners.
 */
public final class SearchingFragment_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor; unbind nulls it and treats an already-null value as a repeated
     * call.
     */
    public SearchingFragment target;

  /**
   * Same View as target.vTextSearchBar, kept so its listener can be cleared after the fragment
   * field is nulled.
   */
  public View searchBarView;

  /**
   * Same View as target.vImgBtnClearText, kept for the same reason.
   */
  public View clearButtonView;

  /**
   * Must be called on the main thread; onSearchBarClick and onClearStringSearch are the only
   * handlers attached, and every other field is a lookup of source by id.
   */
  @UiThread
  public SearchingFragment_ViewBinding(SearchingFragment target, View source) {
    this.target = target;

    target.vHeader = ButterKnifeUtils.findRequiredView(source, R.id.cl_header, "field 'vHeader'");
    target.vMain = ButterKnifeUtils.findRequiredView(source, R.id.cl_search, "field 'vMain'");
    target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LoadingView.class);
    // vBack and vCancelBtn are bound as fields only; no listener is attached to them here.
    target.vBack = ButterKnifeUtils.findRequiredView(source, R.id.iv_back, "field 'vBack'");
    // The search bar view is found once and used three ways: it is cast to SearchBarEditText for
    // the field, stored in searchBarView, and given the listener.
    View view = ButterKnifeUtils.findRequiredView(source, R.id.search_bar, "field 'vTextSearchBar' and method 'onSearchBarClick'");
    target.vTextSearchBar = ButterKnifeUtils.castView(view, R.id.search_bar, "field 'vTextSearchBar'", SearchBarEditText.class);
    searchBarView = view;
    // The listener calls onSearchBarClick through the constructor's target parameter, which it
    // captures; that reference survives this.target being nulled until unbind detaches the
    // listener.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(android.view.View pView) {
        target.onSearchBarClick();
      }
    });
    target.vCancelBtn = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.searching_cancel_btn, "field 'vCancelBtn'"), R.id.searching_cancel_btn, "field 'vCancelBtn'", TextView.class);
    target.vEmpty = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'"), R.id.v_empty, "field 'vEmpty'", EmptyView.class);
    // view is reused for the clear button with the same find, cast, store and listen steps, and it
    // dispatches to onClearStringSearch.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_clear_btn, "field 'vImgBtnClearText' and method 'onClearStringSearch'");
    target.vImgBtnClearText = ButterKnifeUtils.castView(view, R.id.iv_clear_btn, "field 'vImgBtnClearText'", ImageView.class);
    clearButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(android.view.View pView) {
        target.onClearStringSearch();
      }
    });
    target.vSuggest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_suggest, "field 'vSuggest'"), R.id.layout_suggest, "field 'vSuggest'", ScrollView.class);
    target.vSuggestImage = ButterKnifeUtils.findRequiredView(source, R.id.layout_suggest_image, "field 'vSuggestImage'");
    target.vSuggestStory = ButterKnifeUtils.findRequiredView(source, R.id.layout_suggest_story, "field 'vSuggestStory'");
    target.vSuggestGenre = ButterKnifeUtils.findRequiredView(source, R.id.layout_suggest_genre, "field 'vSuggestGenre'");
    target.vSuggestCategory = ButterKnifeUtils.findRequiredView(source, R.id.layout_suggest_category, "field 'vSuggestCategory'");
    // Each of the four corner slots gets a container, an image and a text field. The containers
    // stay plain views, while the images and texts are cast to ImageView and TextView.
    target.vLayoutTopLeft = ButterKnifeUtils.findRequiredView(source, R.id.layout_image_top_left, "field 'vLayoutTopLeft'");
    target.vLayoutTopRight = ButterKnifeUtils.findRequiredView(source, R.id.layout_image_top_right, "field 'vLayoutTopRight'");
    target.vLayoutBottomLeft = ButterKnifeUtils.findRequiredView(source, R.id.layout_image_bottom_left, "field 'vLayoutBottomLeft'");
    target.vLayoutBottomRight = ButterKnifeUtils.findRequiredView(source, R.id.layout_image_bottom_right, "field 'vLayoutBottomRight'");
    target.vImageTopLeft = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_top_left, "field 'vImageTopLeft'"), R.id.iv_top_left, "field 'vImageTopLeft'", ImageView.class);
    target.vImageTopRight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_top_right, "field 'vImageTopRight'"), R.id.iv_top_right, "field 'vImageTopRight'", ImageView.class);
    target.vImageBottomLeft = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_bottom_left, "field 'vImageBottomLeft'"), R.id.iv_bottom_left, "field 'vImageBottomLeft'", ImageView.class);
    target.vImageBottomRight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_bottom_right, "field 'vImageBottomRight'"), R.id.iv_bottom_right, "field 'vImageBottomRight'", ImageView.class);
    target.vTextTopLeft = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_top_left, "field 'vTextTopLeft'"), R.id.tv_top_left, "field 'vTextTopLeft'", TextView.class);
    target.vTextTopRight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_top_right, "field 'vTextTopRight'"), R.id.tv_top_right, "field 'vTextTopRight'", TextView.class);
    target.vTextBottomLeft = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_bottom_left, "field 'vTextBottomLeft'"), R.id.tv_bottom_left, "field 'vTextBottomLeft'", TextView.class);
    target.vTextBottomRight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_bottom_right, "field 'vTextBottomRight'"), R.id.tv_bottom_right, "field 'vTextBottomRight'", TextView.class);
    target.vStories = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_suggest_story, "field 'vStories'"), R.id.rv_suggest_story, "field 'vStories'", RecyclerView.class);
    target.vGenres = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_genre, "field 'vGenres'"), R.id.layout_genre, "field 'vGenres'", FlowLayout.class);
    target.vCategories = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_category, "field 'vCategories'"), R.id.layout_category, "field 'vCategories'", LinearLayout.class);
    // The history and suggestion lists are cast to RecyclerView, while the overlay, suggest,
    // history, result and history-header containers below stay plain views.
    // tvDeleteAllSearchHistory is the one TextView among them.
    target.vSearchHistory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rcv_search_history, "field 'vSearchHistory'"), R.id.rcv_search_history, "field 'vSearchHistory'", RecyclerView.class);
    target.vSearchSuggestion = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rcv_search_suggestion, "field 'vSearchSuggestion'"), R.id.rcv_search_suggestion, "field 'vSearchSuggestion'", RecyclerView.class);
    target.vLayoutSearchOverlay = ButterKnifeUtils.findRequiredView(source, R.id.layout_search_overlay, "field 'vLayoutSearchOverlay'");
    target.vLayoutSearchSuggest = ButterKnifeUtils.findRequiredView(source, R.id.layout_search_suggest, "field 'vLayoutSearchSuggest'");
    target.tvDeleteAllSearchHistory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvDeleteAllSearchHistory, "field 'tvDeleteAllSearchHistory'"), R.id.tvDeleteAllSearchHistory, "field 'tvDeleteAllSearchHistory'", TextView.class);
    target.vLayoutSearchHistory = ButterKnifeUtils.findRequiredView(source, R.id.layout_search_history, "field 'vLayoutSearchHistory'");
    target.vLayoutSearchResult = ButterKnifeUtils.findRequiredView(source, R.id.layout_search_result, "field 'vLayoutSearchResult'");
    target.vLayoutSearchHistoryHeader = ButterKnifeUtils.findRequiredView(source, R.id.vLayoutSearchHistoryHeader, "field 'vLayoutSearchHistoryHeader'");
  }

  @Override
  public void unbind() {
    // Captures target locally and nulls the field first, so the fields can still be cleared here
    // while a repeated call sees null and throws.
    final SearchingFragment fragment = this.target;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment keeps none of the views
    // bound here; a field added to the constructor needs a matching line in this list.
    fragment.vHeader = null;
    fragment.vMain = null;
    fragment.vLoading = null;
    fragment.vBack = null;
    fragment.vTextSearchBar = null;
    fragment.vCancelBtn = null;
    fragment.vEmpty = null;
    fragment.vImgBtnClearText = null;
    fragment.vSuggest = null;
    fragment.vSuggestImage = null;
    fragment.vSuggestStory = null;
    fragment.vSuggestGenre = null;
    fragment.vSuggestCategory = null;
    fragment.vLayoutTopLeft = null;
    fragment.vLayoutTopRight = null;
    fragment.vLayoutBottomLeft = null;
    fragment.vLayoutBottomRight = null;
    fragment.vImageTopLeft = null;
    fragment.vImageTopRight = null;
    fragment.vImageBottomLeft = null;
    fragment.vImageBottomRight = null;
    fragment.vTextTopLeft = null;
    fragment.vTextTopRight = null;
    fragment.vTextBottomLeft = null;
    fragment.vTextBottomRight = null;
    fragment.vStories = null;
    fragment.vGenres = null;
    fragment.vCategories = null;
    fragment.vSearchHistory = null;
    fragment.vSearchSuggestion = null;
    fragment.vLayoutSearchOverlay = null;
    fragment.vLayoutSearchSuggest = null;
    fragment.tvDeleteAllSearchHistory = null;
    fragment.vLayoutSearchHistory = null;
    fragment.vLayoutSearchResult = null;
    fragment.vLayoutSearchHistoryHeader = null;

    // Detaching through the stored views is required because vTextSearchBar and vImgBtnClearText
    // are already null on the fragment; this also drops each listener's captured fragment
    // reference.
    searchBarView.setOnClickListener(null);
    searchBarView = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;

  }
}

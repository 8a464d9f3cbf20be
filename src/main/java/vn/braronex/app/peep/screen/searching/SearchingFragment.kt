/*
 * Runs a search screen: every edit of the search bar goes through performSearch to the presenter,
 * and the presenter answers through the SearchView callbacks. Those callbacks fill one of three
 * sections laid over the page: a history list, a suggestion list, or a child SearchResultFragment.
 * When the bar is empty, initUI fills a suggest panel with image tiles, a story row, genre tags
 * and categories. setupListeners must run before initUI, because it fills the tile lists that
 * initUI indexes. The visibility of each section and the bar text are saved in
 * onSaveInstanceState, read back in onCreate, and replayed in onPresenterReady.
 */
package vn.braronex.app.peep.screen.searching

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import callback.ItemCallback
import com.nex3z.flowlayout.FlowLayout
import review.ReviewItem
import historylist.ReviewPanelHolder
import app.imageload.ViewUtils
import app.imageload.hide
import app.imageload.loadWithCacheStrategy
import jp.peep.app.R
import logging.Logger2
import app.model.ResultEvent
import app.model.SuggestSearch
import app.mvp.BaseFragment
import search.HistoryScrollListener
import app.search2.SearchEditorActionListener
import app.search2.SearchFocusListener
import search.SearchHistoryListener
import app.search2.SearchKeyListener
import app.search2.SearchTouchListener
import search.SearchingPresenter
import app.search2.SearchPresenter
import app.search2.SearchView
import search.SuggestItemListener
import search.SuggestScrollChangeListener
import search.SuggestScrollListener
import search.SuggestStoryListener
import app.search.SearchHit
import suggestlist.PanelHolder
import textwatcher.TextWatchers
import app.util.AnalyticsHolder
import app.util.AppUtils
import app.util.ViewClicks
import app.callback2.HomePagerAdapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.searching.result.SearchResultFragment
import vn.braronex.app.peep.screen.searching.result.author.SearchResultAuthorFragment
import vn.braronex.app.peep.screen.searching.result.story.SearchResultStoryFragment
import vn.braronex.app.peep.screen.viewallstories.ViewAllStoriesActivity
import vn.braronex.app.peep.view.EmptyView
import vn.braronex.app.peep.view.loading.LoadingView
import app.choice.view.AppDialog
import widget.SearchDividerDecoration

/**
 * Searching fragment, handle search view logic.
 */
class SearchingFragment : BaseFragment<SearchingPresenter>(), SearchView, ItemCallback {

  // State restored from the saved instance state.
  private var showHistory = false
  /**
   * Restored in onCreate and read only by onPresenterReady to rebuild the screen.
   */
  private var showResult = false
  private var showOverlay = false
  private var searchText = ""

  /**
   * Created in setupListeners and set to null in onDestroyView, so every use goes through a safe
   * call.
   */
  private var searchHistoryAdapter: ReviewPanelHolder? = null
  private var searchSuggestAdapter: PanelHolder? = null

  /**
   * Kept as fields only so onDestroyView can drop them along with the RecyclerViews' listeners.
   */
  private var historyScrollListener: RecyclerView.OnScrollListener? = null
  private var suggestScrollListener: RecyclerView.OnScrollListener? = null

  /**
   * Public field that is not assigned in this class; onDestroyView dismisses it and clears it.
   */
  @JvmField var dialog: AppDialog? = null

  /**
   * The child fragment most recently created by showSearchResult; showKeywordResult reuses it and
   * showResults resets its tabs.
   */
  private var searchResultFragment: SearchResultFragment? = null

  @BindView(R.id.v_main) lateinit var vMain: View
  @BindView(R.id.v_text_search_bar) lateinit var vTextSearchBar: SearchBarEditText
  @BindView(R.id.v_img_btn_clear_text) lateinit var vImgBtnClearText: ImageView
  @BindView(R.id.v_cancel_btn) lateinit var vCancelBtn: TextView

  @BindView(R.id.loading_view) lateinit var vLoading: LoadingView
  @BindView(R.id.v_empty) lateinit var vEmpty: EmptyView

  //history search
  @BindView(R.id.v_layout_search_history) lateinit var vLayoutSearchHistory: View
  @BindView(R.id.v_search_history) lateinit var vSearchHistory: RecyclerView
  @BindView(R.id.tv_delete_all_search_history) lateinit var tvDeleteAllSearchHistory: TextView
  @BindView(R.id.v_layout_search_history_header) lateinit var vLayoutSearchHistoryHeader: View

  //suggest search
  @BindView(R.id.v_layout_search_suggest) lateinit var vLayoutSearchSuggest: View
  @BindView(R.id.v_suggest_search) lateinit var vSuggest: ScrollView
  @BindView(R.id.v_search_suggestion) lateinit var vSearchSuggestion: RecyclerView
  @BindView(R.id.v_category) lateinit var vCategories: LinearLayout
  @BindView(R.id.v_suggest_image) lateinit var vSuggestImage: View
  @BindView(R.id.v_layout_top_left) lateinit var vLayoutTopLeft: View
  @BindView(R.id.v_layout_top_right) lateinit var vLayoutTopRight: View
  @BindView(R.id.v_layout_bottom_left) lateinit var vLayoutBottomLeft: View
  @BindView(R.id.v_layout_bottom_right) lateinit var vLayoutBottomRight: View
  @BindView(R.id.v_image_top_left) lateinit var vImageTopLeft: ImageView
  @BindView(R.id.v_image_top_right) lateinit var vImageTopRight: ImageView
  @BindView(R.id.v_image_bottom_left) lateinit var vImageBottomLeft: ImageView
  @BindView(R.id.v_image_bottom_right) lateinit var vImageBottomRight: ImageView
  @BindView(R.id.v_text_top_left) lateinit var vTextTopLeft: TextView
  @BindView(R.id.v_text_top_right) lateinit var vTextTopRight: TextView
  @BindView(R.id.v_text_bottom_left) lateinit var vTextBottomLeft: TextView
  @BindView(R.id.v_text_bottom_right) lateinit var vTextBottomRight: TextView
  /**
   * Three parallel lists in which index i is the same tile: 0 top-left, 1 top-right, 2
   * bottom-left, 3 bottom-right. setupListeners fills them, and initUI reads indices 0 to 3.
   */
  private val suggestLayouts = ArrayList<View>()
  private val suggestImages = ArrayList<ImageView>()
  private val suggestTexts = ArrayList<TextView>()
  @BindView(R.id.v_stories) lateinit var vStories: RecyclerView
  @BindView(R.id.v_suggest_story) lateinit var vSuggestStory: View
  @BindView(R.id.v_genres) lateinit var vGenres: FlowLayout

  @BindView(R.id.v_genres_wrapper) lateinit var vSuggestGenre: View
  @BindView(R.id.v_categories_wrapper) lateinit var vSuggestCategory: View

  @BindView(R.id.v_header) lateinit var vHeader: View
  @BindView(R.id.v_back) lateinit var vBack: View

  companion object {
        // The constant the Java dispatchers read.
        const val initMarker = 0
    const val DEFAULT_HISTORY_LIMIT = 0
      // Read by the callbacks; carries nothing
      const val DEFAULT_VALUE = 0
  }

  override fun setupListeners() {
    suggestLayouts.add(vLayoutTopLeft)
    suggestLayouts.add(vLayoutTopRight)
    suggestLayouts.add(vLayoutBottomLeft)
    suggestLayouts.add(vLayoutBottomRight)
    suggestImages.add(vImageTopLeft)
    suggestImages.add(vImageTopRight)
    suggestImages.add(vImageBottomLeft)
    suggestImages.add(vImageBottomRight)
    suggestTexts.add(vTextTopLeft)
    suggestTexts.add(vTextTopRight)
    suggestTexts.add(vTextBottomLeft)
    suggestTexts.add(vTextBottomRight)
    // The history panel stays hidden until the presenter calls showSearchHistory or
    // showHistoryView.
    ViewUtils.hide(vLayoutSearchHistory)
    vLayoutSearchHistory.setOnClickListener { hideKeyboard() }
    tvDeleteAllSearchHistory.setOnClickListener {
      presenter.onClickClearSearchHistory()
    }

    val context = requireContext()
    searchHistoryAdapter = ReviewPanelHolder(context)
    searchHistoryAdapter?.listener = SearchHistoryListener(this)

    val layoutManager = LinearLayoutManager(context)
    vSearchHistory.layoutManager = layoutManager
    // With item animations off, the clear-then-insert refresh in showSearchHistory redraws the
    // list without animating it.
    vSearchHistory.itemAnimator = null

    historyScrollListener = HistoryScrollListener(this)

    val divider = ContextCompat.getDrawable(context, R.drawable.search_divider)
    // getDrawable can return null, and the divider decoration is added only when the drawable
    // exists; the suggestion list repeats this below.
    val divide: SearchDividerDecoration? = if (divider == null) {
      null
    } else {
      SearchDividerDecoration(divider)
    }
    if (divide != null) {
      vSearchHistory.addItemDecoration(divide)
    }
    // The field is nullable, so it is cast to the non-null listener type that addOnScrollListener
    // needs.
    vSearchHistory.addOnScrollListener(historyScrollListener as RecyclerView.OnScrollListener)
    vSearchHistory.adapter = searchHistoryAdapter

    ViewUtils.hide(vLayoutSearchSuggest)
    vLayoutSearchSuggest.setOnClickListener { hideKeyboard() }
    searchSuggestAdapter = PanelHolder(requireContext())
    searchSuggestAdapter?.listener = SuggestItemListener(this)
    val suggestLayoutManager = LinearLayoutManager(context)
    vSearchSuggestion.layoutManager = suggestLayoutManager
    vSearchSuggestion.itemAnimator = null

    suggestScrollListener = SuggestScrollListener(this)

    val suggestDivider = ContextCompat.getDrawable(context, R.drawable.search_divider)
    val suggestDecoration: SearchDividerDecoration? = if (suggestDivider == null) {
      null
    } else {
      SearchDividerDecoration(suggestDivider)
    }
    if (suggestDecoration != null) {
      vSearchSuggestion.addItemDecoration(suggestDecoration)
    }
    vSearchSuggestion.addOnScrollListener(suggestScrollListener as RecyclerView.OnScrollListener)
    vSearchSuggestion.adapter = searchSuggestAdapter

    // Every text change, including a programmatic clear or setText, runs performSearch with the
    // whole current text.
    val watcher = TextWatchers.TextWatcherAdapter { text ->
      performSearch(text.toString())
    }
    vTextSearchBar.addTextChangedListener(watcher)

    vTextSearchBar.onFocusChangeListener = SearchFocusListener(this)

    vTextSearchBar.setOnEditorActionListener(SearchEditorActionListener(this))
    vTextSearchBar.setOnKeyListener(SearchKeyListener.INSTANCE)
    vTextSearchBar.setHint(R.string.title_search)
    ViewUtils.hide(vImgBtnClearText)
    vImgBtnClearText.setOnClickListener { resetTextInput(true) }
    // The sections and overlay are hidden first. clearSearchText then drops focus before emptying
    // the bar, so the watcher's performSearch("") sees an unfocused bar and only hides the
    // overlay.
    ViewClicks.onClick(vCancelBtn) {
      resetSearchState()
      clearSearchText()
    }
    ViewClicks.onClick(vBack) { activity?.onBackPressed() }
    vSuggest.setOnScrollChangeListener(SuggestScrollChangeListener(this))
    AppUtils.setupHideKeyboardOnTouch(activity as AppCompatActivity, vMain)
    vImgBtnClearText.setOnTouchListener(SearchTouchListener.INSTANCE)

    // Returns false so the touch is not consumed and still reaches the views underneath after the
    // search state is torn down.
    vLayoutSearchOverlay.setOnTouchListener { _, _ ->
      clearSearchText()
      resetSearchState()
      hideOverlay()
      false
    }
  }

  @BindView(R.id.v_layout_search_result) lateinit var vLayoutSearchResult: View
  @BindView(R.id.v_layout_search_overlay) lateinit var vLayoutSearchOverlay: View

  /**
   * Shows an empty history panel with its header hidden. hideSuggestionButtons drops focus and the
   * keyboard, and the lines after it take focus again and reopen the keyboard, so the keyboard
   * ends up shown.
   */
  override fun onSearchHistoryCleared() {
    showHistoryView()
    hideSuggestionButtons()
    searchHistoryAdapter?.apply {
      items.clear()
      notifyDataSetChanged()
    }
    vTextSearchBar.requestFocus()
    AppUtils.showKeyboard(requireContext(), vTextSearchBar)
    ViewUtils.hide(vLayoutSearchHistoryHeader)
  }

  /**
   * Empties both lists and hides every section and the overlay; it leaves the bar text alone.
   */
  fun resetSearchState() {
    searchHistoryAdapter?.apply {
      items.clear()
      notifyDataSetChanged()
    }
    searchSuggestAdapter?.apply {
      items.clear()
      notifyDataSetChanged()
    }
    hideSections()
    hideOverlay()
  }

  /**
   * Clears the search bar and restores the suggest view.
   *
   * @param checkFocus whether to hide the keyboard as well
   */
  fun resetSearchBar(checkFocus: Boolean) {

    if (this::vCancelBtn.isInitialized) {
      ViewUtils.hide(vCancelBtn)
    }
    if (this::vTextSearchBar.isInitialized) {
      if (checkFocus) {
        AppUtils.hideKeyboardFromView(requireContext(), vTextSearchBar)
      }
      vTextSearchBar.text?.clear()
      vTextSearchBar.clearFocus()

    }
    if (this::vImgBtnClearText.isInitialized) {
      ViewUtils.hide(vImgBtnClearText)
    }
    if (this::vSuggest.isInitialized) {
      ViewUtils.show(vSuggest)
    }
  }

  /**
   * Shows the cancel and clear buttons, then drops focus and hides the keyboard.
   */
  fun hideSuggestionButtons() {
    ViewUtils.show(vCancelBtn)
    ViewUtils.show(vImgBtnClearText)

    vTextSearchBar.clearFocus()
    AppUtils.hideKeyboardFromView(requireContext(), vTextSearchBar)
  }

  /**
   * Shows both the cancel and clear buttons.
   */
  fun hideCancelAndClear() {
    ViewUtils.show(vCancelBtn)
    ViewUtils.show(vImgBtnClearText)
  }

  /**
   * setText("") fires the watcher first, so performSearch("") sees the focus state from before
   * requestFocus. The clear button is hidden and cancel is shown at the end either way.
   */
  fun resetTextInput(focus: Boolean) {
    vTextSearchBar.setText("")
    if (focus) {
      vTextSearchBar.requestFocus()
      AppUtils.showKeyboard(requireContext(), vTextSearchBar)
    }
    ViewUtils.hide(vImgBtnClearText)
    ViewUtils.show(vCancelBtn)
  }

  fun hideKeyboard() {
    // Runs only when the fragment is at least STARTED and the bar is bound, because
    // postHideKeyboard can deliver this after the view has changed state.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && this::vTextSearchBar.isInitialized) {
      AppUtils.hideKeyboardFromView(requireContext(), vTextSearchBar)
      vTextSearchBar.clearFocus()
    }
  }

  /**
   * Trims the text, for example "  cat " to "cat". The presenter's results are cleared and its
   * keyword set on every call. A non-empty keyword shows cancel and clear and starts
   * presenter.search("cat"). A blank one such as "   " hides the clear button and shows the
   * suggest panel; then a focused bar loads history, and an unfocused one hides the overlay.
   */
  fun performSearch(text: String) {
    val keyword = text.trim()
    presenter.clearResults()
    presenter.setKeyword(keyword)
    val isEmpty = TextUtils.isEmpty(keyword)
    val isFocus = vTextSearchBar.isFocused
    if (isEmpty) {
      ViewUtils.hide(vImgBtnClearText)
      ViewUtils.show(vSuggest)
      if (isFocus) {
        presenter.showHistory()
      } else {
        hideOverlay()
      }
    } else {
      hideCancelAndClear()
      presenter.search(keyword)
    }
  }

  /**
   * Unlike performSearch, this does not trim, so " " takes the results path. Any non-empty text
   * shows the results section with its tabs cleared, drops the keyboard, and requests suggestions
   * with false.
   */
  fun onSearchTextChanged(text: String?) {
    if (text.isNullOrEmpty()) {
      resetSearchState()
      clearSearchText()
    } else {
      showResults()
      hideSuggestionButtons()
      presenter.requestSuggestions(false)
    }
  }

  /**
   * A null Editable counts as not empty and returns false; whitespace also counts as not empty.
   */
  fun isSearchBarEmpty(): Boolean {
    val text = vTextSearchBar.text
    return text != null && text.isEmpty()
  }

  /**
   * Fills the suggest panel from one SuggestSearch. Image tiles take clicks with fromSearch false,
   * and genre and category views take them with fromSearch true, which decides the tracking label
   * in openViewAll.
   */
  override fun initUI(result: SuggestSearch, havePremiumInfo: Boolean) {
    ViewUtils.show(vSuggest)

    // Images
    val images = result.viewAll
    val isVisible = images.isNotEmpty()
    ViewUtils.setHidden(vSuggestImage, !isVisible)
    // Always walks the four tiles. With 2 images, tiles 0 and 1 are shown and bound and tiles 2
    // and 3 are hidden; images after the fourth are ignored.
    for (i in 0 until 4) {
      if (i < images.size) {
        val image = images[i]
        ViewUtils.show(suggestLayouts[i])
        suggestImages[i].loadWithCacheStrategy(image.imageUrl)
        suggestTexts[i].text = image.name
        ViewClicks.onClick(suggestLayouts[i]) { openViewAll(image.uri, image.name, false) }
      } else {
        ViewUtils.hide(suggestLayouts[i])
      }
    }

    // Stories
    val recommendSearch = result.recommendStories
    val stories = recommendSearch.stories
    ViewUtils.setHidden(vSuggestStory, stories.isEmpty())
    // When the story list is empty, the section is hidden and the RecyclerView keeps whatever
    // adapter it had.
    if (stories.isNotEmpty()) {
      vStories.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
      // Sizes cells so about 3.4 fit across the screen: a 1080px-wide screen gives 317.6, and
      // toInt truncates that to 317.
      val cellWidth = resources.displayMetrics.widthPixels / 3.4
      val adapter = SuggestStoryAdapter(stories, havePremiumInfo, cellWidth.toInt())
      adapter.listener = SuggestStoryListener(this, recommendSearch)
      vStories.adapter = adapter
    }

    // Genres
    val genres = result.genres
    ViewUtils.setHidden(vSuggestGenre, genres.isEmpty())
    if (genres.isNotEmpty()) {
      // Old tags are removed first, so calling initUI again replaces the genres instead of
      // appending to them; categories do the same below.
      vGenres.removeAllViews()
      ViewUtils.show(vGenres)
      for (genre in genres) {
        val view = layoutInflater.inflate(R.layout.item_genre_tag_transparent, null)
        view.findViewById<TextView>(R.id.tv_genre).text = genre.name
        vGenres.addView(view)
        view.setOnClickListener { openViewAll(genre.uri, genre.name, true) }
      }
    }
    // Categories
    val categories = result.categories
    ViewUtils.setHidden(vSuggestCategory, categories.isEmpty())
    if (categories.isNotEmpty()) {
      vCategories.removeAllViews()
      ViewUtils.show(vCategories)
      for (category in categories) {
        val view = layoutInflater.inflate(R.layout.item_suggest_search_category, null)
        view.findViewById<TextView>(R.id.tv_title).text = category.name
        vCategories.addView(view)
        view.setOnClickListener { openViewAll(category.uri, category.name, true) }
      }
    }
  }

  override fun injectComponent() {
    // Builds the presenter; onPresenterReady attaches this fragment as its view.
    presenter = SearchPresenter(requireContext())
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_searching
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The keys match those written in onSaveInstanceState. The suggest flag is read and discarded,
    // so when history and results were not showing, onPresenterReady rebuilds the screen with
    // performSearch.
    if (savedInstanceState != null) {
      showHistory = savedInstanceState.getBoolean("key_state_is_show_history", false)
      savedInstanceState.getBoolean("key_state_is_show_suggest", false)
      showResult = savedInstanceState.getBoolean("key_state_is_show_result", false)
      searchText = savedInstanceState.getString("key_state_text_search", "")
      showOverlay = savedInstanceState.getBoolean("key_state_is_show_overlay", false)
    }
  }

  @OnClick
  fun onClearStringSearch() {
    // Clearing the text also runs performSearch("") through the watcher.
    vTextSearchBar.text?.clear()
    ViewUtils.hide(vImgBtnClearText)
  }

  @OnClick
  fun onSearchBarClick() {
    presenter.clearResults()
    if (this::vCancelBtn.isInitialized) {
      ViewUtils.show(vCancelBtn)
    }
    if (isSearchBarEmpty()) {
      showHistoryView()
      resetTextInput(false)
    } else {
      vTextSearchBar.requestFocus()
      AppUtils.showKeyboard(requireContext(), vTextSearchBar)
    }
    vTextSearchBar.hasFocus()
  }

  /**
   * Replays the saved state; every branch creates a new SearchResultFragment. For example, with
   * overlay true, result true and text "cat", the keyword is set, a result fragment for "cat" is
   * created, and onSearchTextChanged shows results and requests suggestions. With overlay false,
   * an empty result fragment is created and everything is hidden.
   */
  override fun onPresenterReady() {
    presenter.attachView(this)
    if (showOverlay) {
      presenter.setKeyword(searchText)
      when {
        showResult && searchText.isNotEmpty() -> {
          showSearchResult(searchText)
          onSearchTextChanged(searchText)
        }
        showHistory -> {
          showSearchResult("")
          presenter.showHistory()
        }
        else -> {
          showSearchResult("")
          hideCancelAndClear()
          performSearch(searchText)
        }
      }

    } else {
      showSearchResult("")
      hideSections()
      hideOverlay()
    }
  }

  override fun showLoading() {
    ViewUtils.show(vLoading)
  }

  override fun hideLoading() {
    vLoading.hide()
  }

  /**
   * The list is emptied and notified before the insert, so start is always 0. With no results the
   * panel and overlay still show, but the header and list are hidden.
   */
  override fun showSearchHistory(results: List<ReviewItem>) {
    val isEmpty = results.isEmpty()
    hideSections()
    ViewUtils.show(vLayoutSearchOverlay)
    ViewUtils.show(vLayoutSearchHistory)
    searchHistoryAdapter?.let { adapter ->
      adapter.items.clear()
      adapter.notifyDataSetChanged()
      val start = adapter.items.size
      adapter.items.addAll(results)
      adapter.notifyItemRangeInserted(start, results.size)
    }
    ViewUtils.setHidden(vLayoutSearchHistoryHeader, isEmpty)
    ViewUtils.setHidden(vSearchHistory, isEmpty)
  }

  override fun showSuggestionList(results: List<SearchHit>) {
    // Results that arrive while the bar is empty are dropped, so a late answer cannot reopen
    // suggestions after the bar has been cleared.
    if (!isSearchBarEmpty()) {
      // The second call hides all three sections; only the suggestion panel and overlay are then
      // shown.
      hideSections(historyHide = false)
      hideSections()
      showOverlay()
      ViewUtils.show(vLayoutSearchSuggest)
      hideCancelAndClear()
      ViewUtils.show(vLayoutSearchOverlay)
      ViewUtils.show(vLayoutSearchSuggest)
      searchSuggestAdapter?.let { adapter ->
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        val start = adapter.items.size
        adapter.items.addAll(results)
        adapter.notifyItemRangeInserted(start, results.size)
      }
    }
  }

  fun showHistoryView() {
    hideSections()
    showOverlay()
    ViewUtils.show(vLayoutSearchHistory)
  }

  /**
   * Every section is hidden by default; pass false to keep one as it is.
   */
  private fun hideSections(historyHide: Boolean = true, suggestHide: Boolean = true, resultHide: Boolean = true) {
    if (historyHide) {
      ViewUtils.hide(vLayoutSearchHistory)
    }
    if (suggestHide) {
      ViewUtils.hide(vLayoutSearchSuggest)
    }
    if (resultHide) {
      ViewUtils.hide(vLayoutSearchResult)
    }
  }

  fun hideOverlay() {
    ViewUtils.hide(vLayoutSearchOverlay)
  }

  fun showOverlay() {
    ViewUtils.show(vLayoutSearchOverlay)
  }

  override fun showKeywordResult(keywords: String) {
    // Reuses the existing result fragment; a new one is created only when none exists yet.
    val fragment = searchResultFragment
    if (fragment != null) {
      fragment.applySearchKeyword(keywords)
    } else {
      showSearchResult(keywords)
    }
  }

  override fun postHideKeyboard() {
    // Posted to the view's queue so it runs after the current work; nothing happens when the view
    // is gone.
    view?.post { hideKeyboard() }
  }

  override fun onStoryClicked(story: Story) {
    presenter.onStoryClicked(story)
  }

  override fun openStory(story: Story, locationTrackingCover: String?) {
    // The host activity must be an MvpActivity, because the cast is unchecked.
    activity?.let {
      val trackingCover = TrackingStoryCoverParam(locationTrackingCover, "SearchingFragment")
      (it as MvpActivity<*>).openStoryDetail(story, null, trackingCover)
    }
  }

  /**
   * Always creates a new fragment that replaces the one in layout_search_result, and passes the
   * keyword under "SEARCH_KEY_WORD".
   */
  fun showSearchResult(keyword: String) {
    val bundle = Bundle().apply { putString("SEARCH_KEY_WORD", keyword) }

    val fragment = SearchResultFragment()
    fragment.arguments = bundle
    searchResultFragment = fragment
    childFragmentManager.beginTransaction()
        .replace(R.id.layout_search_result, fragment)
        .commit()
  }

  /**
   * Clears the result fragment's tabs: pager page 0 if it is a SearchResultStoryFragment, page 1
   * if it is a SearchResultAuthorFragment. Pages of any other type are skipped. The empty and
   * refresh views are touched only when the page's view exists, and both tab counts are set to 0
   * before the section is shown.
   */
  fun showResults() {
    presenter.onResultsShown()
    hideSections()
    showOverlay()
    searchResultFragment?.let { fragment ->
      fragment.pagerAdapter?.apply {
        (getItem(0) as? SearchResultStoryFragment)?.let { fragment ->
          fragment.adapter?.apply {
            items.clear()
            reload()
          }
          if (fragment.view != null) {
            ViewUtils.hide(fragment.vEmpty)
            ViewUtils.hide(fragment.vRefresh)
          }
        }
        (getItem(1) as? SearchResultAuthorFragment)?.let { fragment ->
          fragment.adapter?.apply {
            items.clear()
            itemState.reset()
            notifyDataSetChanged()
          }
          if (fragment.view != null) {
            ViewUtils.hide(fragment.vEmpty)
            ViewUtils.hide(fragment.vRefresh)
          }
        }
      }
      fragment.setStoryTabCount(0)
      fragment.setAuthorTabCount(0)
    }
    ViewUtils.show(vLayoutSearchResult)
  }

  /**
   * Logs one analytics event, "search_category" for genre and category taps and "search_viewalls"
   * for image tiles, then resets the bar and hides the keyboard.
   */
  fun openViewAll(path: String?, location: String, fromSearch: Boolean) {
    val event: String = if (fromSearch) {
      "search_category"
    } else {
      "search_viewalls"
    }
    val bundle = Bundle()
    bundle.putString("location", location)
    AnalyticsHolder.firebaseAnalytics.logEvent(event, bundle)
    Logger2.tag("Firebase-Event").log("Event: $event </br> +++++ Extra data: $bundle")
    resetSearchBar(true)
    // Category taps are always tracked as "search_category". A tile's location is matched exactly
    // against four fixed tile titles, each with its own label, and any other title gives "others".
    val firebaseLocation = when {
      fromSearch -> {
        "search_category"
      }
      else -> {
        when (location) {
          "急上昇" -> {
            "search_hot"
          }
          "新着作品" -> {
            "search_new"
          }
          "広告で話題！" -> {
            "search_advertising"
          }
          "曜日連載" -> {
            "search_wday"
          }
          else -> {
            "others"
          }
        }
      }
    }

    // The weekday serials tile opens the weekday lists, a page of the home screen.
    val home = activity
    // Outside HomeActivity the weekday tile falls through and opens ViewAllStoriesActivity like
    // the others.
    if (firebaseLocation == "search_wday" && home is HomeActivity) {
      home.vHomePager.setCurrentItem(HomePagerAdapter.POST_ON_WEEK_PAGE, false)
      return
    }
    val intent = Intent(context, ViewAllStoriesActivity::class.java)
    // The path may be null and is passed on as is.
    intent.putExtra("view_all_path", path)
    intent.putExtra("title", location)
    intent.putExtra("location_tracking_cover", firebaseLocation)
    (activity as? MvpActivity<*>)?.openIntent(intent, null)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Records what is actually visible on screen rather than the restored fields, so the saved
    // state follows any changes made since onCreate.
    val isShowHistory = vLayoutSearchHistory.visibility == View.VISIBLE
    val isShowSuggest = vLayoutSearchSuggest.visibility == View.VISIBLE
    val isShowResult = vLayoutSearchResult.visibility == View.VISIBLE
    val searchText = vTextSearchBar.text?.toString() ?: ""
    val isShowOverlay = vLayoutSearchOverlay.visibility == View.VISIBLE
    outState.run {
      putBoolean("key_state_is_show_history", isShowHistory)
      putBoolean("key_state_is_show_suggest", isShowSuggest)
      putBoolean("key_state_is_show_result", isShowResult)
      putString("key_state_text_search", searchText)
      putBoolean("key_state_is_show_overlay", isShowOverlay)
    }
  }

  override fun onDestroyView() {
    // Detaches adapters and scroll listeners, and nulls the adapters' listeners, so nothing left
    // behind still points back at this fragment; super runs last.
    if (this::vStories.isInitialized) {
      vStories.adapter = null
    }
    if (this::vSearchSuggestion.isInitialized) {
      vSearchSuggestion.clearOnScrollListeners()
      vSearchSuggestion.adapter = null
    }
    if (this::vSearchHistory.isInitialized) {
      vSearchHistory.clearOnScrollListeners()
      vSearchHistory.adapter = null
    }

    historyScrollListener = null
    suggestScrollListener = null
    searchHistoryAdapter?.listener = null
    searchHistoryAdapter = null
    searchSuggestAdapter?.listener = null
    searchSuggestAdapter = null
    dialog?.dismiss()
    dialog = null
    super.onDestroyView()
  }

  fun clearSearchText() {
    // Focus is dropped before the text is cleared, so the watcher's performSearch("") sees an
    // unfocused bar and hides the overlay instead of loading history.
    vTextSearchBar.clearFocus()
    vTextSearchBar.text?.clear()
    AppUtils.hideKeyboardFromView(requireContext(), vTextSearchBar)
    ViewUtils.hide(vImgBtnClearText)
    ViewUtils.hide(vCancelBtn)
  }

  override fun openAuthorPage(event: ResultEvent) {
    val intent = Intent(requireContext(), AuthorInfoActivity::class.java)
    // The author page reads the id from the "key_author_id" extra.
    intent.putExtra("key_author_id", event.authorId)
    startActivity(intent)
  }
}

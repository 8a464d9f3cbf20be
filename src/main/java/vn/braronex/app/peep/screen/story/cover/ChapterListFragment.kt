package vn.braronex.app.peep.screen.story.cover

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.chapter2.BonusDialogAction
import app.chapter2.ChapterListAction
import chapter.ChapterListCallBackListener
import app.chapter2.ChapterListPresenter
import app.chapter2.ChapterListPresenter2
import app.chapter2.ChapterListView
import app.chapter.screen.ChaptersListAdapter
import app.chapter.screen.QuestionChapterListener
import jp.peep.app.R
import logging.Logger2
import app.model.ChapterItem
import app.mvp.BaseFragment
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.ComponentStory
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.comment.CommentActivity
import vn.braronex.app.peep.screen.series.SeriesActivity
import app.choice.view.AppDialog
import app.choice.view.ConfirmDialog
import app.choice.view.EndlessScrollListener

/**
 * Hosts the chapter list; hand-offs to the cover screen only happen when the parent fragment is a
 * CoverStoryFragment, and are skipped otherwise.
 */
class ChapterListFragment :
  BaseFragment<ChapterListPresenter2>(),
  ChapterListView{

  @BindView(R.id.rv_chapters)
  lateinit var vChapters: RecyclerView

  /**
   * Each dialog is built by its initializer on first access and the same instance is reused
   * afterwards.
   */
  private val primaryDialogLazy: Lazy<AppDialog> =
    lazy { ChapterListAction(this, 0).invoke() as AppDialog }
  private val secondaryDialogLazy: Lazy<AppDialog> =
    lazy { BonusDialogAction(this, 0).invoke() as AppDialog }
  private var callbackListener: ChapterListCallBackListener? = null
  var adapter: ChaptersListAdapter? = null
  private var dialog : ConfirmDialog? = null
  @JvmField
  var pendingText: String = ""
  /**
   * Set when the primary dialog is requested while the fragment is not resumed; onResume then
   * shows it once.
   */
  private var pendingShow: Boolean = false
  private var resumed: Boolean = false


  /**
   * Passes the selected chapter to the parent fragment, or to the activity when there is no parent
   */
  override fun onChapterSelected(item: ChapterListItem) {
    val listener = (if (parentFragment == null) activity else parentFragment) as? QuestionChapterListener
      listener?.onChapterItemSelected(item)
  }

  fun getPrimaryDialog(): AppDialog {
    return primaryDialogLazy.value
  }

  private fun getSecondaryDialog(): AppDialog {
    return secondaryDialogLazy.value
  }

  private fun getChaptersView(): RecyclerView {
    return vChapters
  }

  /**
   * Activity result launcher
   */
  @JvmField val activityLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      getPresenter().onActivityResult(result)
    }

  override fun getLayoutId(): Int {
    return R.layout.fragment_chapter_list
  }

  override fun onPresenterReady() {
    getPresenter().attachView(this)
  }

  /**
   * Sets up the chapter list; when the end is reached and there are no premium stories, tells the presenter
   */
  override fun initViews() {
    val layoutManager = LinearLayoutManager(requireContext())
    getChaptersView().layoutManager = layoutManager
    getChaptersView().addOnScrollListener(object : EndlessScrollListener(layoutManager) {
      override fun onLoadMore(page: Int, totalItemsCount: Int) {
        // Stops while no adapter exists yet, since showChapters has not run.
        val chaptersAdapter = adapter ?: return
        // Reaching the end only reports empty chapters while the premium-story list has no items;
        // once stories are bound, later scroll-end events do nothing.
        if (chaptersAdapter.listStoryAdapter.itemCount > 0) {
          return
        }

        getPresenter().onEmptyChapters()
      }
    })
  }

  /**
   * Open detail screen for story
   * @param story - story
   */
  override fun openStory(story: Story, point: Story?, nextLoad: Boolean) {
    val parentFragment = parentFragment as? CoverStoryFragment  ;
    parentFragment?.openStory(story, point = point, nextLoad = nextLoad)
  }

  /**
   * False when the fragment is not hosted by a CoverStoryFragment.
   */
  override fun isBulkPurchaseEnabled() = (parentFragment as? CoverStoryFragment)?.getPresenter()?.canLoadMore() ?: false

  /**
   * Asks the presenter of the parent cover screen to refresh
   */
  override fun refreshParent() {
    (parentFragment as? CoverStoryFragment)?.getPresenter()?.refresh()
  }

  /**
   * Creates the chapter adapter on the first call, otherwise updates it
   *
   * @param chapters - list of chapters
   */
  override fun showChapters(chapters: ArrayList<ChapterListItem>, item: Story, paymentType: Long) {
    Logger2.log("showChapters ${chapters.size} ${item.marker.chapterId}  ${item.marker.chapterTitle}")
    // Nothing is built while the fragment has no context, since the adapter needs one.
    if(context==null) return;
    val isBulkPurchaseAllowed = getPresenter().isBulkPurchaseAllowed()
    // The adapter is created once; later calls update its data in place and keep the existing
    // adapter on the view.
    if (adapter==null) {
      val context = requireContext()
      adapter = ChaptersListAdapter(context,item,paymentType,item.marker.chapterId, item.marker.chapterTitle,chapters,
              true,isBulkPurchaseAllowed,
              onStoryClick = { showPurchaseDialog(it) },
              onStoryAction = { openSeries(it) },
              onChapterClick = { onChapterSelected(it) },
              onPurchaseClick = { (parentFragment as? CoverStoryFragment)?.getPresenter()?.onBulkPurchaseClicked() },
              onSubscribeClick = { onBannerClick() }
      )

      // Same lookup as onChapterSelected: the parent fragment if there is one, else the activity;
      // null if neither implements QuestionChapterListener.
      adapter!!.listener = if (parentFragment==null)  activity as?  QuestionChapterListener else  parentFragment as? QuestionChapterListener
      getChaptersView().adapter = adapter
    }
    else {
      adapter?.updateChapters(item,chapters,paymentType,isBulkPurchaseAllowed)
    }
  }

  /**
   * Updates list of stories inside bi-dimensional Adapter
   *
   * @param story - list of stories
   */
  override fun updateStories(story : List<ComponentStory>) {
    if(adapter  == null) {
      return
    }
    // An empty list keeps the current stories, but the last row is still redrawn.
    if(story.isNotEmpty()) {
      val storyAdapter =  adapter?.listStoryAdapter
      storyAdapter?.items?.clear()
      storyAdapter?.items?.addAll(story)
      storyAdapter?.notifyDataSetChanged()
    }
    adapter?.notifyItemChanged((adapter?.itemCount ?: 1) - 1)
  }

  /**
   *  Method from [ChapterListView] to show [ConfirmDialog] for the story
   *  @param story - story
   */
  override fun showPurchaseDialog(story: Story) {
    // Only one purchase dialog is kept open; a new request replaces the previous one.
    dialog?.dismiss()
    val confirmDialog = ConfirmDialog(requireContext(), R.style.DialogFullScreen, story.isPremium)
    dialog = confirmDialog
    // Confirming purchases the story with the checkbox state; cancelling unlocks it instead.
    confirmDialog.listener = object : ConfirmDialog.Listener {
      override fun onConfirm(checked: Boolean) = getPresenter().purchaseStory(story, checked)
      override fun onCancel()                  = getPresenter().unlockStory(story)
    }
    confirmDialog.show()
  }

  /**
   * Method from [ChapterListView] to open comments screen for some chapter
   *
   * @param chapterItem - the chapter to open
   */
  override fun openComments(chapterItem: ChapterListItem) {
    val coverFragment = parentFragment as? CoverStoryFragment  ;
    // The comments screen is started through the cover fragment; nothing opens under any other
    // parent.
    if (coverFragment != null) {
      val intent = Intent(coverFragment.activity, CommentActivity::class.java)
      intent.putExtra("chapter_id", chapterItem.id)
      coverFragment.startActivitySlideRight(intent, 1008)
    }
  }

  /**
   * Method from [ChapterListView] to open [SeriesActivity] for some story
   *
   * @param item - the story to open
   */
  override fun openSeries(item: Story) {
    val coverFragment = parentFragment as? CoverStoryFragment ?: return;
    val intent        = Intent(coverFragment.context, SeriesActivity::class.java)
    intent.putExtra("story", item)
    // Tells the series screen whether to show bulk purchase, based on the cover presenter.
    intent.putExtra("is_need_show_bulk_purchase", coverFragment.getPresenter().canLoadMore())
    coverFragment.startActivitySlideRight(intent, 1011)
  }

  /**
   * Method from [ChapterListView] for binding premium stories to the list
   *
   * @param result - the stories to show
   */
  override fun showPremiumStories(result: List<Story>) {
    if (adapter  == null) return
    val chaptersView = getChaptersView()
    adapter!!.listStoryAdapter.bindList(chaptersView, result)
  }

  /**
   * Opens gacha through the parent cover screen
   *
   * @param url - stores link to gacha screen
   */
  override fun openGacha(url: String) {
    (parentFragment as? CoverStoryFragment)?.openEvreNix(url)
  }

  override fun onChaptersLoaded(chapterList: List<ChapterListItem>, chapterItem: ChapterItem?) {
    callbackListener?.updateChapterList(chapterList, chapterItem)
  }

  /**
   * Forwards the banner click to the presenter of the parent cover screen
   */
  override fun onBannerClick() {
    (parentFragment as? CoverStoryFragment)?.getPresenter()?.onBannerClicked()
  }

  /**
   *  Attach [callbackListener] to fragment
   *  If Activity doesn't implement ChapterListCallBackListener interface, throws [ClassCastException]
   *
   *  @param context - app context
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    callbackListener  = context as? ChapterListCallBackListener
    // Throws when the host context does not implement ChapterListCallBackListener.
    if (callbackListener == null) {
      throw ClassCastException(context.toString() + " must implement ChapterListCallBackListener")
    }
  }

  /**
   * Sets the [ChapterListPresenter] to [BaseFragment]
   * Retrieve story and chapter pending scroll from arguments in order to load story to presenter
   */
  override fun injectComponent() {
    presenter = ChapterListPresenter(requireContext())
    // A missing chapter_pending_scroll, or missing arguments, passes -1.
    getPresenter().loadStory(arguments?.getParcelable("story"), arguments?.getInt("chapter_pending_scroll", -1) ?: -1)
  }

  /**
   * Refreshes both adapters when the user's unlimited status has changed
   */
  override fun syncSelectedStory() {
    if (adapter == null) {
      return
    }
    val profile = adapter?.accountService?.getAccount()
    // Returns early only when a profile exists and the unlimited flag already matches; with no
    // profile the flag is reset to false and both lists are redrawn.
    if (profile != null && adapter?.isPremiumUser == profile.isUnlimited) {
      return
    }
    adapter?.isPremiumUser = adapter?.accountService?.getAccount()?.isUnlimited ?: false

    adapter?.notifyDataSetChanged()
    with(adapter?.listStoryAdapter){
      this?.premiumUser = adapter?.isPremiumUser ?: false
      this?.notifyDataSetChanged()
    }
  }

  /**
   * Unlock premium chapter
   *
   * @param chapter - the chapter to open
   * @param unlock - true when the state changes to unlock
   */
  override fun updateChapterState(chapter: Int, unlock: Boolean) {
    // An open purchase dialog is updated along with the list, so both show the same lock state.
    if(dialog != null && dialog?.isShowing == true) {
      dialog?.agreed = unlock
      dialog?.refresh()
    }
    adapter?.listStoryAdapter?.updateState(chapter, unlock)
  }

  /**
   * Dismisses both dialogs if they are showing
   */
  override fun dismissDialogs() {
    // Reading isShowing builds a dialog that was never used, because access goes through the lazy
    // value.
    if (getPrimaryDialog().isShowing) {
      getPrimaryDialog().dismiss()
    }

    if (getSecondaryDialog().isShowing) {
      getSecondaryDialog().dismiss()
    }
  }

  /**
   * Shows secondary dialog
   */
  override fun showSecondaryDialog() {
    if (!getSecondaryDialog().isShowing) {
      getSecondaryDialog().show()
    }
  }

  /**
   * Stores the dialog text and shows the primary dialog now if resumed, otherwise on resume
   *
   * @param text of dialog
   */
  override fun setDialogText(text: String?) {
    this.pendingText = text ?: ""
    // The request is recorded first; when already resumed it is consumed at once and the dialog is
    // shown immediately.
    this.pendingShow = true
    if (resumed) {
      this.pendingShow = false
      if (!getPrimaryDialog().isShowing) {
        getPrimaryDialog().show()
      }
    }
  }

  /**
   * Notifies the adapter that the whole list changed
   */
  override fun refreshList() {
    adapter?.notifyDataSetChanged()
  }

  /**
   * Clear Pending Show status
   */
  override fun clearPendingShow() {
    this.pendingShow = false
  }

  /**
   * Scrolls the list to the chapter with the given id, two positions further than its index
   * @param chapterId - the chapter to show
   */
  override fun scrollToChapter(chapterId: Int) {
    adapter?.let {
      (getChaptersView().layoutManager as? LinearLayoutManager)?.let { layout ->
        val position = it.chapters.indexOfFirst { chapter -> chapter.id == chapterId }.plus(2)
        // The index is shifted by two, e.g. index 3 scrolls to position 5; an id that is not found
        // gives -1, so position 1.
        layout.scrollToPositionWithOffset(position, 0)
      }
    }
  }

  /**
   * Turn off resumed flag
   */
  override fun onPause() {
    super.onPause()
    this.resumed = false
  }

  /**
   * Turn on resumed flag and show the pending primary dialog
   */
  override fun onResume() {
    super.onResume()
    this.resumed = true
    // Shows a dialog requested while paused, at most once, and not when it is already showing.
    if (this.pendingShow) {
      this.pendingShow = false
      if (!getPrimaryDialog().isShowing) {
        getPrimaryDialog().show()
      }
    }
  }

  /**
   *  Override onDestroyView from BaseFragment.
   */
  override fun onDestroyView() {
    // vChapters may not have been bound yet; the guard avoids reading an uninitialized lateinit.
    if (this::vChapters.isInitialized) {
      getChaptersView().clearOnScrollListeners()
      getChaptersView().adapter = null
    }
    adapter     = null
    dialog?.dismiss()
    dialog = null

    // Listeners, adapter and dialog are released before the base class tears down the view, so
    // none of them keeps the old view.
    super.onDestroyView()
  }

  companion object {
        // The constant the Java dispatchers read.
        const val initMarker = 0
    const val DEFAULT_INT = 0
      // Read by the factories; carries nothing
      @JvmField
      val `$stable` = 0
  }


}

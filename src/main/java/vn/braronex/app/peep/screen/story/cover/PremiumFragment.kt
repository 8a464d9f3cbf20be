/*
 * Shows the gacha stories of one story as a list and routes taps back to the presenter or the
 * parent screen. injectComponent creates the presenter, and onPresenterReady attaches this
 * fragment and requests the stories for the "story" argument. The presenter answers through
 * showLoading, hideLoading and showGachaStories. The adapter from setupListeners sends gacha links
 * to openGachaUrl and sends story taps and push toggles to the presenter, and it must exist before
 * results arrive.
 */
package vn.braronex.app.peep.screen.story.cover

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import butterknife.BindView
import chapter.PremiumAdapter
import app.chapter2.PremiumPresenter
import app.chapter2.StoryCallback
import app.chapter2.StoryCoverPresenter
import jp.peep.app.R
import app.mvp.BaseFragment
import app.imageload.ViewUtils
import vn.braronex.app.peep.api.entity.GachaStory
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment

class PremiumFragment : BaseFragment<PremiumPresenter>(),
  StoryCallback {

  @BindView(R.id.rv_premium)
  lateinit var vPremium: RecyclerView

  @BindView(R.id.v_loading)
  lateinit var loadingView: View

  private var adapter: PremiumAdapter? = null

  private val layoutId: Int = R.layout.fragment_premium

  override fun getLayoutId(): Int {
    return layoutId
  }

  override fun setupListeners() {
    adapter = PremiumAdapter(requireContext(),
        {gachaUrl ->
          this.openGachaUrl(gachaUrl)
        },
        {story -> getPresenter().openStory(story)},
        {gachaStory -> getPresenter().togglePush(gachaStory)}
    )
    getPremiumView().layoutManager = LinearLayoutManager(requireContext())
    getPremiumView().adapter       = adapter
  }

  override fun onPresenterReady() {
    getPresenter().attachView(this)
    getPresenter().loadGachaStories(arguments?.getParcelable("story"))
  }

  override fun injectComponent() {
    presenter = StoryCoverPresenter(requireContext())
  }

  /**
   * Marks the first gacha story and every story whose counts are equal, then refreshes the list
   */
  override fun showGachaStories(story: Story, items: ArrayList<GachaStory>) {
    // Results that arrive before setupListeners or after onDestroyView are dropped, not queued.
    if (adapter == null) {
      return
    }

    adapter?.story = story
    adapter?.gachaStories = items

    items.firstOrNull()?.let { it.selected = true }

    // Example: with opened/all counts 2/5, 4/4 and 0/3, index 0 is selected by the line above and
    // index 1 here, while index 2 stays as it was; no flag is ever cleared here.
    items.forEachIndexed {
      index, item ->
      if (item.openedPremiumStoryNum == item.allPremiumStoryNum) {
        adapter?.gachaStories?.get(index)?.selected = true
      }
    }

    adapter?.notifyDataSetChanged()
  }

  override fun showLoading() {
    ViewUtils.show(loadingView)
  }

  override fun hideLoading() {
    ViewUtils.hide(loadingView)
  }

  override fun onDestroyView() {
    // The guard covers a view that was never bound; detaching stops the RecyclerView from keeping
    // this adapter after the view is destroyed.
    if (this::vPremium.isInitialized) {
      getPremiumView().adapter = null
    }

    adapter = null

    super.onDestroyView()
  }

  /**
   * Both parent types are tried in turn; with any other parent the link is ignored.
   */
  override fun openGachaUrl(gachaUrl: String) {
    (parentFragment as? CoverStoryFragment)?.openEvreNix(gachaUrl)
    (parentFragment as? JalleTorStoryNovelFragment)?.let {
      fragment -> fragment.openGachaWeb(gachaUrl, fragment.getPresenter().getStory())
    }
  }

  /**
   * The story the gacha tab belongs to shows its chapter tab; any other story opens its own cover.
   */
  override fun openStory(story: Story) {
    // Ids are compared, so a different Story object for the same story still switches the tab;
    // with no cover parent the tap does nothing.
    val cover = parentFragment as? CoverStoryFragment ?: return
    if (story.id == cover.getPresenter().story.id) {
      cover.selectTab(0)
    } else {
      cover.openStory(story, null, false)
    }
  }

  private fun getPremiumView(): RecyclerView {
    return vPremium
  }

  companion object {
        // The constant the Java dispatchers read.
        const val initMarker = 0
    const val DEFAULT_INT = 0
  }
}

/*
 * Shows the author, story description and tags of one Story on a page of the branch cover. The
 * story comes from the "story" argument or from updateStory, and bindStory fills the views only
 * once the fragment is added and has a view; until then the story is only held. The read-more
 * button switches the description between a folded height and its full height, with isExpanded
 * recording which one is in force.
 */
package vn.braronex.app.peep.screen.story.jalletor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.imageload.loadCircleImage
import app.mvp.BaseFragment
import app.util.ViewClicks
import butterknife.BindView
import com.nex3z.flowlayout.FlowLayout
import jalletor.CoverInformationPresenter
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.view.DescriptionTextView

/**
 * Page 1 under a branch cover: the author, the folded story description with its read-more
 * button, the story's tags and its related stories.
 */
class CoverInformationFragment : BaseFragment<CoverInformationPresenter>() {

    @BindView(R.id.layout_author)
    lateinit var vLayoutAuthor: View

    @BindView(R.id.tv_author)
    lateinit var vAuthor: TextView

    @BindView(R.id.iv_author)
    lateinit var vAuthorAvatar: ImageView

    @BindView(R.id.ll_story_description)
    lateinit var vStoryDescriptionLayout: LinearLayout

    @BindView(R.id.tv_story_description)
    lateinit var vStoryDescription: DescriptionTextView

    @BindView(R.id.flow_layout_tag)
    lateinit var vTags: FlowLayout

    @BindView(R.id.rv_related_story)
    lateinit var vListStory: RecyclerView

    @BindView(R.id.btn_read_more)
    lateinit var vBtnReadMore: TextView

    /** Whether the description is open in full; the read-more button toggles it. */
    @JvmField
    var isExpanded = false

    /**
     * The story to show. The argument sets it, and updateStory replaces it; a story stored before
     * the view exists is bound later by onPresenterReady.
     */
    private var story: Story? = null

    override fun getLayoutId(): Int = R.layout.fragment_cover_information

    override fun isReady(): Boolean = isAdded && view != null

    override fun initArguments() {
        // Reads the key that newInstance writes. With no argument the story stays null, and
        // onPresenterReady binds nothing.
        story = arguments?.getParcelable("story")
    }

    override fun injectComponent() {
        presenter = CoverInformationPresenter(requireContext())
    }

    override fun onPresenterReady() {
        story?.let { bindStory(it) }
    }

    override fun setupListeners() {
        ViewClicks.setOnClick(vBtnReadMore) { toggleDescription() }
    }

    /** The description text whose height folds and opens. */
    fun getTitleView(): TextView = vStoryDescription

    /** Shown over a folded description, hidden when it is open. */
    fun getCoverGradient(): View = vBtnReadMore

    /**
     * The story is stored even when the page is not ready, so the next onPresenterReady binds the
     * newest one.
     */
    fun updateStory(story: Story) {
        this.story = story
        // Until the fragment is added and has a view, its lateinit view fields may be unset, so
        // binding waits.
        if (isReady()) {
            bindStory(story)
        }
    }

    private fun bindStory(story: Story) {
        vAuthor.text = story.authorName
        vAuthorAvatar.loadCircleImage(story.authorIcon)
        vStoryDescription.text = story.description
        // Old tag views are removed first, so binding the story again replaces its tags instead of
        // adding to them. An empty tag list leaves the row empty.
        vTags.removeAllViews()
        for (tag in story.tags) {
            val tagView = TextView(requireContext())
            tagView.text = tag
            vTags.addView(tagView)
        }
    }

    // Folds the description to about 2.7 lines, or opens it to its full height.
    private fun toggleDescription() {
        // The same LayoutParams object is changed and then set back on the view at the end, so the
        // view lays itself out with the new height.
        val layoutParams = vStoryDescription.layoutParams
        if (isExpanded) {
            // The fold is measured while the text is open, so height / lineCount is the height of
            // one line. Example: 300 px over 10 lines gives 30 px (integer division), and 30 × 2.7
            // = 81 px. With no lines the height stays as it is, but the state still flips to
            // folded.
            val lineCount = vStoryDescription.lineCount
            if (lineCount > 0) {
                layoutParams.height = (vStoryDescription.height / lineCount * 2.7).toInt()
            }
            isExpanded = false
            vBtnReadMore.visibility = View.VISIBLE
        } else {
            // WRAP_CONTENT lets the text take its full height again.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            isExpanded = true
            vBtnReadMore.visibility = View.GONE
        }
        vStoryDescription.layoutParams = layoutParams
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyState() {
        // The empty state hides only the author row; the description and tags keep whatever they
        // last showed.
        vLayoutAuthor.visibility = View.GONE
    }

    companion object {
        /** The index argument the callbacks read and do not use. */
        const val DEFAULT_VALUE = 0
        const val CLASS_INIT = 0

        /**
         * The bundle key must match the one initArguments reads.
         */
        fun newInstance(story: Story): CoverInformationFragment = CoverInformationFragment().apply {
            arguments = Bundle().apply { putParcelable("story", story) }
        }
    }
}

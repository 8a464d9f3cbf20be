package vn.braronex.app.peep.screen.story.jalletor

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chapter.screen.QuestionChapterListener
import app.model.ChapterItem
import app.mvp.BaseFragment
import butterknife.BindView
import chapter.ChapterListCallBackListener
import chapterlist.ChapterListAdapter
import jp.peep.app.R
import listener.ChapterActionListener
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story

/**
 * Page 0 under a branch cover: the branch story's chapters. A tapped chapter goes to the cover
 * that holds this page (a QuestionChapterListener), which opens it.
 */
open class BranchChapterListFragment : BaseFragment<BranchChapterPresenter>() {

    @BindView(R.id.rv_chapters)
    lateinit var vChapters: RecyclerView

    /** The account the follow dialog offers, from the story's author. */
    @JvmField
    var twitterAccount: String = ""

    private var story: Story? = null

    private var chapters: List<ChapterListItem> = emptyList()

    private var adapter: ChapterListAdapter? = null

    private var loadingDialog: Dialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_branch_chapter_list

    override fun isReady(): Boolean = isAdded && view != null

    override fun initArguments() {
        story = arguments?.getParcelable("story")
    }

    override fun injectComponent() {
        presenter = BranchChapterPresenter(requireContext())
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
        story?.let { presenter.loadChapters(it) }
    }

    override fun initViews() {
        vChapters.layoutManager = LinearLayoutManager(context)
    }

    /** The dialog shown while the chapters load. */
    fun getLoadingDialog(): Dialog {
        val dialog = loadingDialog ?: Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
        loadingDialog = dialog
        return dialog
    }

    override fun showLoading() {
        if (!getLoadingDialog().isShowing) {
            getLoadingDialog().show()
        }
    }

    override fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyState() {
        showChapters(story ?: return, emptyList())
    }

    fun showChapters(story: Story, chapters: List<ChapterListItem>, status: ChapterItem? = null) {
        this.chapters = chapters
        // The story screen hands the chapters and the story's wait-free status to the cover (its
        // reading marker, the read button, the restore row).
        (activity as? ChapterListCallBackListener)?.updateChapterList(chapters, status)
        val current = adapter
        if (current != null) {
            current.updateStory(story, chapters, 0)
            return
        }
        val coverListener = parentFragment as? QuestionChapterListener
        val chapterAdapter = ChapterListAdapter(requireContext(), story, 0, story.branch, null, null, chapters.toMutableList())
        chapterAdapter.questionListener = coverListener
        chapterAdapter.chapterActionListener = object : ChapterActionListener {
            override fun onChapterClicked(chapter: ChapterListItem) {
                coverListener?.onChapterItemSelected(chapter)
            }

            override fun onSortingClicked() {
                story.let { presenter.loadChapters(it) }
            }
        }
        adapter = chapterAdapter
        vChapters.adapter = chapterAdapter
    }

    /** Takes the story loaded anew by the cover and lists its chapters again. */
    fun updateStory(story: Story) {
        this.story = story
        if (isReady()) {
            presenter.loadChapters(story)
        }
    }

    /**
     * Moves the list to the chapter [chapterUuid] of [story] (the reading position); the callers
     * open the reader themselves, so no tap is simulated here.
     */
    fun openChapter(story: Story?, rangePage: Int, chapterUuid: String) {
        if (chapters.none { it.uuid == chapterUuid }) return
        scrollToChapter(chapters.indexOfFirst { it.uuid == chapterUuid })
    }

    /** Scrolls to the chapter at [position]; the header and the sorting row come first. */
    fun scrollToChapter(position: Int) {
        if (position >= 0) {
            vChapters.scrollToPosition(position + 2)
        }
    }

    override fun onDestroyView() {
        presenter.cancelRequest()
        loadingDialog?.dismiss()
        loadingDialog = null
        adapter = null
        super.onDestroyView()
    }

    companion object {
        /** The index argument the callbacks read and do not use. */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0
        @JvmField
        val `$stable` = 0

        fun newInstance(story: Story): BranchChapterListFragment = BranchChapterListFragment().apply {
            arguments = Bundle().apply { putParcelable("story", story) }
        }
    }
}

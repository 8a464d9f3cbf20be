/*
 * Shows one saved branch history slot as a title, a position and a chapter list, and lets the user
 * either load that slot or override it with the current story. The presenter drives the screen
 * through the view callbacks: it fills the header and list, asks for confirmation, and then either
 * finishes with a saved result or opens BranchLoadDataActivity. That child screen's story is
 * handed back through request code 1002. Memo edits made in the list header go through sendMemo to
 * the presenter. Changed branch histories collect in resultIntent and are returned only when the
 * user backs out.
 */
package vn.braronex.app.peep.screen.branchhistoriesdetail

import jp.peep.app.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import branchhistory.BranchHistoryListener
import chapterlist.ChapterListAdapter
import app.choice.view.AppDialog
import app.imageload.hide
import app.imageload.show
import historydetail.BranchHistoriesDetailPresenter
import historydetail.BranchHistoriesDetailView
import listener.ChapterActionListener
import app.story.StoryPresenter
import app.util.AppUtils
import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.branchloaddata.BranchLoadDataActivity

class BranchHistoriesDetailActivity : MvpActivity<BranchHistoriesDetailPresenter>(), BranchHistoriesDetailView, ChapterActionListener {
    @BindView(R.id.vMain)
    lateinit var vMain: RelativeLayout

    @BindView(R.id.vHeader)
    lateinit var vHeader: ConstraintLayout

    @BindView(R.id.vBack)
    lateinit var vBack: ImageView

    @BindView(R.id.vPosition)
    lateinit var vPosition: TextView

    @BindView(R.id.vTitle)
    lateinit var vTitle: TextView

    @BindView(R.id.vConfirm)
    lateinit var vConfirm: TextView

    @BindView(R.id.vChapters)
    lateinit var vChapters: RecyclerView

    @BindView(R.id.vLoading)
    lateinit var vLoading: View

    /**
     * A new adapter is built on every showChapters call, and this stays null until the presenter
     * first delivers chapters.
     */
    var adapter: ChapterListAdapter? = null

    var confirmDialog: AppDialog? = null

    @JvmField
    var resultIntent = Intent()

    override val layoutResId: Int
        get() = R.layout.activity_saved_branch_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter reads the launching intent only after super.onCreate has finished.
        presenter.handleIntent(intent)
    }

    override fun onDestroy() {
        // The guard avoids the exception a lateinit read throws when the screen is destroyed
        // before its views are bound. Clearing the adapter detaches it from the list.
        if (this::vChapters.isInitialized) {
            vChapters.setAdapter(null)
        }
        // Any open confirmation dialog is closed and dropped before the activity is torn down.
        confirmDialog?.dismiss()
        confirmDialog = null
        super.onDestroy()
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    override fun initViews() {
        val layoutManager = LinearLayoutManager(this)
        vChapters.layoutManager = layoutManager
        vBack.setOnClickListener { closeScreen() }
        // A missing extra counts as false, so the button then reads as load rather than override.
        val isSaveData = intent.getBooleanExtra("is_save_data", false);
        vConfirm.setText(if (isSaveData) R.string.override_data else R.string.load_data)

        vConfirm.setOnClickListener { presenter.requestLoadData() }
        AppUtils.setupHideKeyboardOnTouch(this, vMain)
    }

    override fun showLoading() {
        vLoading.show()
    }

    override fun hideLoading() {
        vLoading.hide()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showTitleAndPosition(position: Int, title: String) {
        vTitle.text = title
        // The number is converted to text because setText with an Int would look it up as a string
        // resource id.
        vPosition.setText(position.toString())
    }

    override fun showChapters(story: Story, chapters: ArrayList<ChapterListItem>, branchHistory: BranchHistory) {
        // The header row keeps the slot's id but takes its memo and date from the story's current
        // branch.
        val headerBranch = BranchHistory(branchHistory.id, story.branch.memo, story.branch.date)
        adapter = ChapterListAdapter(this, story, branchHistory = headerBranch, selectedPosition = null, selectedChapterId = null, chaptersList = chapters).apply {
            this.chapterActionListener = this@BranchHistoriesDetailActivity
            // A memo saved in the header is sent for this slot.
            this.listener = object : BranchHistoryListener {
                override fun onTextSent(text: String) = sendMemo(text)
            }
        }
        vChapters.adapter = this.adapter
    }

    override fun showConfirmDialog(isSaveData: Boolean, positionInBranch: Int) {
        if (isSaveData) {
            // Both branches close the previous dialog first, so only one confirmation is held at a
            // time. positionInBranch fills the title's format argument, so for position 3 the
            // title receives "3".
            confirmDialog?.dismiss()
            // Override confirms through requestStoryForSaveData, while the load branch below
            // confirms through loadData. The empty dismissAction does nothing when the dialog is
            // dismissed.
            confirmDialog = AppUtils.showAlertDialog(context = this,
                title = getString(R.string.title_confirm_override_data).format(positionInBranch.toString()),
                message = R.string.msg_confirm_override_data,
                positiveText = R.string.text_ok,
                cancelable = true,
                negativeText = R.string.cancel,
                onPositiveClick = {
                    presenter.requestStoryForSaveData()
                },
                dismissAction = {
                })
        } else {
            confirmDialog?.dismiss()
            confirmDialog = AppUtils.showAlertDialog(context = this,
                title = getString(R.string.title_confirm_load_data).format(positionInBranch.toString()),
                message = R.string.msg_confirm_load_data,
                positiveText = R.string.text_ok,
                cancelable = true,
                negativeText = R.string.cancel,
                onPositiveClick = {
                    presenter.loadData()
                })
        }
    }

    override fun sendMemo(memo: String) {
        presenter.saveMemo(memo)
    }

    override fun setBranchHistories(branch_histories: ArrayList<BranchHistory>) {
        // Each call replaces the list stored under "branch_histories", so the last list reported
        // is the one that back press returns.
        resultIntent.putParcelableArrayListExtra("branch_histories", branch_histories)
    }

    override fun openBranchLoadData(story: Story, branchHistory: BranchHistory) {
        val intent = Intent(this, BranchLoadDataActivity::class.java)
        intent.putExtra("story", story)
        intent.putExtra("branch_history", branchHistory)
        // Request code 1002 is the one onActivityResult matches to take the loaded story.
        startScreenForResult(intent, 1002)
    }

    override fun onDataSaved(chapters: List<ChapterListItem>) {
        // Finishes with RESULT_OK but no data intent, unlike the load path, which forwards a
        // story.
        setResult(Activity.RESULT_OK)
        finishScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result or request code leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            // The story is copied into a fresh intent. When there is no data intent, the forwarded
            // extra is null.
            val story = data?.getParcelableExtra<Story>("story")
            val intent = Intent();
            intent.putExtra("story", story)
            setResult(Activity.RESULT_OK, intent)

            finishScreen()
        }
    }

    override fun requestData() {
        setupPresenter(StoryPresenter(this))
    }

    override fun onBackPressed() {
        // Nothing more happens when handleBackPress reports the press as handled.
        if (!handleBackPress()) {
            // Hand the changed branch histories back to the caller
            if (resultIntent.hasExtra("branch_histories")) {
                setResult(Activity.RESULT_OK, resultIntent)
            }
            finishScreen()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

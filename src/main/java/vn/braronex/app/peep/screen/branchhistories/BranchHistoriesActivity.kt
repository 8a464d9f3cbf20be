/*
 * Shows a story's branch histories as exactly three rows and pads missing entries with blank
 * placeholders. In onCreate the presenter receives the launch intent. setupAdapter creates the
 * adapter, and updateBranchHistories fills it. Row actions arrive through BranchHistoriesListener
 * and open the memo screen (request 1000), the editable detail (1001) or the detail (1002). A
 * returned "branch_histories" list refreshes the rows in place; otherwise this screen sets
 * RESULT_OK and closes, so the result passes back to its caller.
 */
package vn.braronex.app.peep.screen.branchhistories

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import branchhistory.BranchHistoriesAdapter
import branchhistory.BranchHistoriesListener
import branchhistory.BranchHistoriesPresenter
import branchhistory.BranchHistoriesPresenterImpl
import branchhistory.BranchHistoriesView
import butterknife.BindView
import butterknife.OnClick
import app.peep.mapper.DateFormatter
import jp.peep.app.R
import app.imageload.ViewUtils
import app.util.AppUtils
import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailActivity
import vn.braronex.app.peep.screen.memodata.MemoDataActivity
import app.choice.view.AppDialog

class BranchHistoriesActivity : MvpActivity<BranchHistoriesPresenter>(),
  BranchHistoriesView, BranchHistoriesListener {
  override fun getLayoutId(): Int {
    return R.layout.activity_branch_histories
  }

  @BindView(R.id.v_branch_histories)
  lateinit var vBranchHistories: RecyclerView
  @BindView(R.id.v_loading)
  lateinit var vLoading: View

  /**
   * Holds the connection-error dialog from showProgress so it can be replaced or dismissed on
   * destroy.
   */
  private var loadingDialog: AppDialog? = null

  /**
   * Stays null until setupAdapter receives a non-null story; until then updateBranchHistories does
   * nothing.
   */
  private var adapter: BranchHistoriesAdapter? = null

  override fun attachView() {
    (mPresenter as BranchHistoriesPresenter).attachView(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    mPresenter.handleIntent(intent)
  }

  override fun setupPresenter() {
    setPresenter(BranchHistoriesPresenterImpl(this))
  }

  override fun setupViews() {
    vBranchHistories.layoutManager = LinearLayoutManager(this)
  }

  override fun showLoading() {
    ViewUtils.visible(vLoading)
  }

  override fun hideLoading() {
    ViewUtils.gone(vLoading)
  }

  /**
   * Always leaves three rows. For example, one real item gives [item, blank, blank], and two give
   * [item, item, blank].
   */
  override fun updateBranchHistories(items: MutableList<BranchHistory>) {
    adapter?.let {
      it.items.clear()
      when (items.size) {
        0 -> {
          // The empty case replaces the adapter's list with three blank entries instead of adding
          // to the cleared one.
          it.items = mutableListOf(
            BranchHistory("", "", DateFormatter.parse("")),
            BranchHistory("", "", DateFormatter.parse("")),
            BranchHistory("", "", DateFormatter.parse(""))
          )
        }
        1 -> {
          it.items.add(items[0])
          it.items.add(BranchHistory("", "", DateFormatter.parse("")))
          it.items.add(BranchHistory("", "", DateFormatter.parse("")))
        }
        2 -> {
          it.items.add(items[0])
          it.items.add(items[1])
          it.items.add(BranchHistory("", "", DateFormatter.parse("")))
        }

        3 -> {
          it.items.add(items[0])
          it.items.add(items[1])
          it.items.add(items[2])
        }
      }
      // The row count and contents can both change, so the whole list is refreshed.
      it.notifyDataSetChanged()
    }
  }

  override fun setupAdapter(story: Story?, isSaveData: Boolean, position: Int) {
    // With a null story no adapter is set, and the list stays empty.
    story?.let { _story ->
      adapter = BranchHistoriesAdapter(this, isSaveData, position, _story, this)
      vBranchHistories.adapter = adapter
    }
  }

  override fun onMemoChanged(position: Int, storyUuid: String, balloonId: Int) {
    mPresenter.changeMemo(position, storyUuid, balloonId)
  }

  override fun openMemoData(position: Int, storyUuid: String, balloonId: Int) {
    val intent = Intent(this, MemoDataActivity::class.java).apply {
      putExtra("position", position)
      putExtra("story_uuid", storyUuid)
      putExtra("balloon_id", balloonId)
    }
    startForResult(intent, 1000)
  }

  override fun openDetail(story: Story, branchHistory: BranchHistory, position: Int) {
    // This and openEditDetail launch the same screen and differ only in the "is_save_data" flag
    // and the request code, which onActivityResult uses to choose how to react.
    Intent(this, BranchHistoriesDetailActivity::class.java).apply {
      putExtra("story", story)
      putExtra("branch_history", branchHistory)
      putExtra("position", position)
      putExtra("is_save_data", false)
      startForResult(this, 1002)
    }
  }

  override fun openEditDetail(story: Story, branchHistory: BranchHistory, position: Int) {
    Intent(this, BranchHistoriesDetailActivity::class.java).apply {
      putExtra("story", story)
      putExtra("branch_history", branchHistory)
      putExtra("position", position)
      putExtra("is_save_data", true)
      startForResult(this, 1001)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only RESULT_OK is handled; a cancelled child screen leaves this screen unchanged.
    when (resultCode) {
      RESULT_OK -> {
        when (requestCode) {
          1000,
          1001 -> {
            // Without a returned list, this screen passes its own launch intent back as the result
            // and closes; with one, it refreshes the rows and stays open.
            if (data == null || !data.hasExtra("branch_histories")) {
              setResult(RESULT_OK, intent)
              closeScreen()
              return
            }

            val branchHistories = data.getParcelableArrayListExtra<BranchHistory>("branch_histories")
            // A null list is treated as empty, which shows three blank rows.
            updateBranchHistories(branchHistories ?: arrayListOf())
            return
          }

          1002 -> {
            if (data != null && data.hasExtra("branch_histories")) {
              val branchHistories =
                data.getParcelableArrayListExtra<BranchHistory>("branch_histories")
              updateBranchHistories(branchHistories ?: arrayListOf())
              return
            }

            // The child's "story" extra is passed back; if data is null, the extra is null too.
            val intent = Intent().apply { putExtra("story", data?.getParcelableExtra<Story>("story")) }
            setResult(RESULT_OK, intent)
            closeScreen()
            return
          }
        }
      }
    }
  }

  override fun onBackPressed() {
    // When handleBackPressed does not consume the press, closeScreen runs instead of the default
    // back behaviour.
    if (!handleBackPressed()) closeScreen()
  }

  @OnClick(R.id.img_back)
  fun onCloseClicked() = closeScreen()

  override fun showProgress(message: String?) {
    loadingDialog?.dismiss()
    // The message is ignored. Any earlier dialog is dismissed before the connection-error dialog
    // opens, so only one is shown.
    loadingDialog = AppUtils.showConnectionErrorDialogDefault(this, null)
  }

  override fun onDestroy() {
    // Clearing the adapter lets the RecyclerView release it before the screen goes away.
    if (::vBranchHistories.isInitialized) vBranchHistories.adapter = null
    loadingDialog?.dismiss()
    loadingDialog = null
    super.onDestroy()
  }
}

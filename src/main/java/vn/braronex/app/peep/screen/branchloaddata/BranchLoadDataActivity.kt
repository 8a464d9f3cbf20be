/*
 * Shows progress while a branch story is loaded, then returns the loaded story to the screen that
 * started it. The BranchStoryPresenter created in requestData reads the launching intent and
 * reports progress through showPosition. It then either delivers the story through showStory or
 * reports failure through showMessage. On success the story goes back under the "story" extra with
 * RESULT_OK. On failure an error dialog sends the user back.
 */
package vn.braronex.app.peep.screen.branchloaddata

import jp.peep.app.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import butterknife.BindView
import app.choice.view.AppDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.peep.callback.BranchStoryActions
import app.peep.callback.BranchStoryPresenter
import app.peep.callback.BranchStoryView
import app.util.AppUtils
import java.util.concurrent.TimeUnit
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.MvpActivity

class BranchLoadDataActivity : MvpActivity<BranchStoryActions>(), BranchStoryView {
    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    var loadingDialog: AppDialog? = null

    override val layoutResId: Int
        get() = R.layout.activity_branch_load_data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.handleIntent(intent)
    }

    override fun onDestroy() {
        // Closes any error dialog still showing before the activity is destroyed.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    override fun requestData() {
        setupPresenter(BranchStoryPresenter(this))
    }

    /**
     * Waits 400 ms, then sets the result on the main thread and finishes the screen. The
     * subscription is kept in disposables.
     */
    override fun showStory(story: Story) {
        // Hand the loaded story back after a short delay
        disposables.add(
            Observable.timer(
                400L,
                TimeUnit.MILLISECONDS
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The "story" key is the one BranchHistoriesDetailActivity reads for request
                    // code 1002.
                    val resultIntent = Intent()
                    resultIntent.putExtra("story", story)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                })
    }

    override fun showPosition(position: Int) {
        // The value is applied as is, so it is only meaningful within the progress bar's max.
        progressBar.progress = position
    }

    override fun showMessage(message: String) {
        // Any earlier error dialog is closed, so only one is held at a time. Confirming the new
        // one calls navigateBack.
        loadingDialog?.dismiss()
        loadingDialog = AppUtils.showErrorDialog(this, { _, _, _ ->
            navigateBack()
        })
    }

    override fun onBackPressed() {
        if (!handleBackPress()) {
            super.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

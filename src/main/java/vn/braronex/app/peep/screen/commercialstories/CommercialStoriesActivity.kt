/*
 * Shows a vertical list of commercial items that CommercialStoriesPresenter supplies, and sends
 * taps back to it. initInjector creates the presenter. initViews binds the views and builds the
 * adapter. attachPresenter attaches this view and starts the first load, so it relies on the
 * presenter already existing. The presenter then calls back showTitle, showItems, showLoading,
 * hideLoading, showMessage and openStoryCover. One dialog field holds whichever help or retry
 * dialog is open, so opening a new one dismisses the last, and onDestroy releases that dialog
 * together with the adapter.
 */
package vn.braronex.app.peep.screen.commercialstories

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.choice.view.AppDialog
import app.commercial.CommercialStoriesPresenter
import app.imageload.ViewUtils
import app.util.AppUtils
import jp.peep.app.R
import quest.result.CommercialItem
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.loading.LoadingView

/**
 * The stories that can be rented by watching a video; a tapped story opens its cover.
 */
class CommercialStoriesActivity : MvpActivity<CommercialStoriesPresenter>(), CommercialStoriesView {

    lateinit var vBack: View
    lateinit var vTitle: TextView
    lateinit var vStories: RecyclerView
    lateinit var vLoading: LoadingView

    private var adapter: CommercialStoriesAdapter? = null
    private var dialog: AppDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_commercial_stories

    override fun initInjector() {
        presenter = CommercialStoriesPresenter(this)
    }

    override fun initViews() {
        vBack = findViewById(R.id.v_back)
        vTitle = findViewById(R.id.tv_title)
        vStories = findViewById(R.id.rv_stories)
        vLoading = findViewById(R.id.v_loading)
        vBack.setOnClickListener { finish() }
        vStories.layoutManager = LinearLayoutManager(this)
        // The first lambda hands a tapped story to the presenter. The second opens the help dialog
        // and first dismisses any dialog still showing, so only one is ever on screen.
        adapter = CommercialStoriesAdapter(
            { story -> presenter.openStory(story) },
            {
                dialog?.dismiss()
                dialog = AppUtils.showAlertDialog(
                    this,
                    R.string.commercial_help_title,
                    R.string.commercial_help_message,
                    R.string.close
                )
            }
        )
        vStories.adapter = adapter
    }

    override fun attachPresenter() {
        presenter.attachView(this)
        presenter.loadStories()
    }

    override fun showTitle(title: String) {
        // An empty title leaves the text that the layout or an earlier call already set.
        if (title.isNotEmpty()) vTitle.text = title
    }

    override fun showItems(items: List<CommercialItem>) {
        // The adapter's own list is emptied and refilled in place rather than replaced, and then
        // the whole list is redrawn. While the adapter is null, before initViews or after
        // onDestroy, the call does nothing.
        adapter?.apply {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun openStoryCover(story: Story) {
        // Opens the cover with a null second argument and a tracking pair that names this screen
        // as the source.
        openStory(story, null, TrackingStoryCoverParam("commercial", "CommercialStoriesActivity"))
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        vLoading.stopLoading()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** A retry dialog replaces any earlier one; retry loads the list again. */
    override fun isReady(): Boolean {
        dialog?.dismiss()
        // The new dialog replaces the field so onDestroy can dismiss it. The method returns true
        // at once, before the user has chosen anything.
        dialog = AppUtils.showRetryDialog(this) {
            presenter.loadStories()
        }
        return true
    }

    override fun onDestroy() {
        // The lateinit check keeps onDestroy from throwing when initViews never ran. Detaching the
        // adapter means the list no longer refers to it.
        if (::vStories.isInitialized) vStories.adapter = null
        adapter = null
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    companion object {
        const val INIT_MARKER = 0
    }
}

/*
 * Shows a novel story's branch ending, a title, an image and a read button, and reports the
 * reader's choice back as an activity result. initData gives the intent to the presenter, which
 * calls showEnding with a ReachedEndingMessageDetail. The read button forwards that same detail to
 * the presenter's onRead. finishWithChapter returns RESULT_OK with a "chapter_uuid" extra, while
 * onClose returns RESULT_OK with no data, so the caller tells them apart by whether the extra is
 * present.
 */
package vn.braronex.app.peep.screen.imageending.branchnovel

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import novelending.EndingNovelPresenter
import novelending.EndingNovelPresenterImpl
import novelending.EndingNovelView

import butterknife.BindView

import app.imageload.loadPlain
import app.util.ViewClicks

import appcontext.AppContextHolder

import jp.peep.app.R

import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail
import vn.braronex.app.peep.mvp.MvpActivity

/**
 * Displays branch ending of the Novel story
 */
class EndingNovelActivity : MvpActivity<EndingNovelPresenter>(), EndingNovelView {

    @BindView(R.id.iv_close)
    lateinit var vClose: ImageView

    @BindView(R.id.iv_image)
    lateinit var vImage: ImageView

    @BindView(R.id.tv_read)
    lateinit var vRead: TextView

    @BindView(R.id.tv_title)
    lateinit var vTitle: TextView

    /**
     * finish with chapter uuid
     * @param chapterUuid new chapter uuid selected
     */
    override fun finishWithChapter(chapterUuid: String?) {
        val intent = Intent()
        // A null chapterUuid is stored as is, so the caller can get the extra present but null.
        intent.putExtra("chapter_uuid", chapterUuid)
        setResult(RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    override fun showEnding(detail: ReachedEndingMessageDetail) {
        vTitle.text = detail.text
        vImage.loadPlain(detail.image)
        vRead.text = detail.readText

        // Each showEnding call binds the read button again, so a click always passes the most
        // recently shown detail to the presenter.
        ViewClicks.bind(vRead) {
            getPresenter().onRead(detail)
        }
    }

    override fun initData() {
        getPresenter().attachView(this)
        getPresenter().initWithIntent(intent)
    }

    /**
     * A back press that handleBackPressed does not consume goes to the presenter's onClose, the
     * same as the close icon, instead of finishing directly.
     */
    override fun onBackPressed() {
        if (!handleBackPressed()) {
            getPresenter().onClose()
        }
    }

    override fun onClose() {
        setResult(RESULT_OK)
        finish()
        // Called after finish so this close uses the slide animations instead of the default.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    /**
     * Allows creating presenter in sub-class
     */
    override fun createPresenter() {
        // The presenter is built with the application context from AppContextHolder, not with this
        // activity.
        setPresenter(EndingNovelPresenterImpl(AppContextHolder.appContext))
    }

    /**
     * Allows implementing views in sub-class
     */
    override fun setupViews() {
        vClose.setOnClickListener {
            getPresenter().onClose()
        }
    }

    /**
     * Returns layout resource id
     *
     * @return layout resource id
     */
    override val layoutResId: Int
        get() = R.layout.dialog_ending_branch_novel

    companion object {

        const val zeroValue = 0
    }
}

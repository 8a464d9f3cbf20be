/*
 * loadIntentExtras takes the chapter and counts. onCreate wires the close and sound buttons,
 * builds a NovelLogAdapter limited to the balloons read, and reveals the list after a short timer.
 * The adapter reports row taps through NovelLogListener. Sound taps go to
 * NovelLogPresenter.playSound, which calls back onSoundStarted and onSoundStopped to mark and
 * unmark the playing row. showSoundEnabled keeps the sound icon and the adapter's isPlaying flag
 * the same as the presenter's setting. Back and "choose again" both finish with RESULT_OK and pass
 * is_need_close_dialog back.
 */
package vn.braronex.app.peep.screen.novellog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageload.ViewUtils
import app.listener2.ActionClickListener2
import app.listener2.DispatchClickListener
import app.peep.balloonclick.NovelLogListener
import butterknife.BindView
import holder.ChapterHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.ChapterNovelBalloon
import vn.braronex.app.peep.api.entity.ChapterNovelBalloonSoundEffect
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.imagedetail.ImageDetailActivity
import vn.braronex.app.peep.screen.video.VideoDetailActivity
import java.util.concurrent.TimeUnit

/**
 * The log of a novel chapter: every balloon read so far, newest at the bottom. A balloon's sound
 * effect can be played again, its image or video opened, and "choose again" under a question
 * takes the reader back to that balloon.
 *
 * Extras: num_open_balloon (balloons read), is_need_close_dialog (passed back with the result),
 * auto_tap_running. The chapter comes through ChapterHolder. The result (RESULT_OK) may carry
 * chapter_novel_balloon, the balloon to go back to.
 */
class NovelLogActivity : MvpActivity<NovelLogPresenter>(), NovelLogListener {

    @BindView(R.id.v_root)
    lateinit var vRoot: ConstraintLayout

    @BindView(R.id.rv_novel)
    lateinit var rvNovel: RecyclerView

    @BindView(R.id.iv_close)
    lateinit var vClose: ImageView

    @BindView(R.id.iv_sound)
    lateinit var vBtnSound: ImageView

    @JvmField
    var adapter: NovelLogAdapter? = null

    /**
     * Null when ChapterHolder had none, and then every sound callback returns at once.
     */
    private var chapter: NovelChapter? = null

    private var numOpenBalloon = 0

    private var isNeedCloseDialog = false

    override fun getLayoutId(): Int = R.layout.activity_novel_log

    /**
     * Turns false as soon as finish() has been called.
     */
    override fun isReady(): Boolean = !isFinishing

    override fun loadIntentExtras() {
        // The chapter comes from ChapterHolder rather than the intent, so it must be set there
        // before this activity starts.
        chapter = ChapterHolder.chapter
        numOpenBalloon = intent.getIntExtra("num_open_balloon", 0)
        isNeedCloseDialog = intent.getBooleanExtra("is_need_close_dialog", false)
    }

    override fun setupPresenter() {
        presenter = NovelLogPresenter(this)
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vClose.setOnClickListener(DispatchClickListener(this, 4))
        vBtnSound.setOnClickListener(ActionClickListener2(this, 4))
        // Runs before the adapter exists, so here it only sets the icon. The adapter gets the flag
        // a few lines below.
        showSoundEnabled(presenter.isSoundEnabled)
        // Without a chapter, the buttons stay wired, but the list gets no adapter and the timer
        // that scrolls and reveals it never starts.
        val novelChapter = chapter ?: return
        rvNovel.layoutManager = LinearLayoutManager(this)
        val logAdapter = NovelLogAdapter(
            novelChapter,
            numOpenBalloon.coerceAtMost(novelChapter.balloons.size),
            resources.displayMetrics.widthPixels
        )
        logAdapter.listener = this
        logAdapter.isPlaying = presenter.isSoundEnabled
        adapter = logAdapter
        rvNovel.adapter = logAdapter
        // The list is shown once it has scrolled to its last row.
        disposables.add(
            Observable.timer(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread 100 ms later, once the adapter is attached. The
                    // subscription sits in disposables with the activity's other work.
                    rvNovel.scrollToPosition(logAdapter.itemCount - 1)
                    ViewUtils.makeVisible(rvNovel)
                }
        )
    }

    fun getRecyclerView(): RecyclerView = rvNovel

    fun showSoundEnabled(enabled: Boolean) {
        // The presenter's enableSound calls this after switching, so the button icon and the row
        // state change together.
        vBtnSound.setImageResource(if (enabled) R.drawable.icon_sound_white else R.drawable.icon_sound_black)
        adapter?.isPlaying = enabled
    }

    /**
     * The presenter calls this right after it creates a player for position and before the sound
     * is prepared.
     */
    fun onSoundStarted(position: Int) {
        adapter?.let {
            it.animatingPositions.add(position)
            it.notifyItemChanged(position)
        }
    }

    fun onSoundStopped(position: Int) {
        // The presenter calls this each time it releases the player it started for position: on a
        // new tap, on completion, on pause or when sound is turned off.
        adapter?.refreshItemAt(position)
    }

    /**
     * Finishing here sends both extras back with RESULT_OK to the screen that started the log for
     * a result.
     */
    override fun onChoiceAgainClick(balloon: ChapterNovelBalloon) {
        val data = Intent()
        data.putExtra("chapter_novel_balloon", balloon)
        data.putExtra("is_need_close_dialog", isNeedCloseDialog)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onSoundEffectClick(holder: NovelLogAdapter.MessageViewHolder, balloon: ChapterNovelBalloon, soundEffect: ChapterNovelBalloonSoundEffect) {
        val novelChapter = chapter ?: return
        // A second tap on the playing row stops it, because playSound returns after stopSound when
        // the position matches. A row with no adapter position passes -1, which equals the idle
        // value, so when nothing is playing, nothing starts.
        presenter.playSound(novelChapter.id, holder.adapterPosition, soundEffect.url, soundEffect.loop)
    }

    override fun onSoundEffectToggled(url: String?, position: Int, premium: Boolean) {
        val novelChapter = chapter ?: return
        url ?: return
        // This path and the one below never loop, while onSoundEffectClick passes the effect's own
        // loop flag.
        presenter.playSound(novelChapter.id, position, url, false)
    }

    override fun onSoundEffectPlayed(soundEffectFile: String, position: Int) {
        val novelChapter = chapter ?: return
        presenter.playSound(novelChapter.id, position, soundEffectFile, false)
    }

    override fun onImageClick(url: String?, holder: NovelLogAdapter.MessageViewHolder, balloon: ChapterNovelBalloon) {
        val intent = Intent(this, ImageDetailActivity::class.java)
        intent.putExtra("image", url)
        // auto_tap_running is passed on from this activity's own intent and is false when absent.
        intent.putExtra("auto_tap_running", getIntent().getBooleanExtra("auto_tap_running", false))
        startActivity(intent)
    }

    override fun onVideoClick(balloon: ChapterNovelBalloon) {
        // A video balloon without content opens nothing. The video link is the content's imageUrl.
        val content = balloon.content ?: return
        val intent = Intent(this, VideoDetailActivity::class.java)
        intent.putExtra("link", content.imageUrl)
        intent.putExtra("orientation", content.orientation)
        intent.putExtra("auto_tap_running", getIntent().getBooleanExtra("auto_tap_running", false))
        startActivity(intent)
    }

    override fun onBackPressed() {
        val data = Intent()
        data.putExtra("is_need_close_dialog", isNeedCloseDialog)
        setResult(Activity.RESULT_OK, data)
        // The result is set before super.onBackPressed, because the back press finishes the
        // activity, and a result set after finishing is not delivered.
        super.onBackPressed()
    }

    override fun onPause() {
        // No effect keeps playing while another screen, such as image or video detail, covers the
        // log.
        presenter.stopSound()
        super.onPause()
    }

    /**
     * Loading, messages and the empty state show nothing on this screen.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(message: String) {}

    override fun showEmptyState() {}

    companion object {
        /** The index argument the click callbacks read and do not use. */
        const val CLASS_INIT = 0
    }
}

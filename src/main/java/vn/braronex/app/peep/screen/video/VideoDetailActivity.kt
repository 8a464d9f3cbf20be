/*
 * Plays the video from the "link" intent extra with ExoPlayer, using its own play/pause, 5-second
 * skip, seek bar and orientation toggle instead of the player's controls. showTitle builds the
 * player, attaches the listeners, and starts a one-second ticker that copies the playback position
 * into the seek bar. Each button tap and each touch on the video calls hideControlsDelayed, which
 * shows the controls again and schedules one fade-and-hide. isPlaying records the play/pause state
 * the user chose and is applied to playWhenReady after each skip. The player is lateinit, so
 * showTitle must run before any handler or onDestroy uses it.
 */
package vn.braronex.app.peep.screen.video

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.OnClick
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.mvp.Presenter
import videoplayer.PlayerEventListener
import videoplayer.SeekBarListener
import app.imageload.hide
import app.imageload.loadPlain
import app.imageload.show
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.SwipeBackLayout

class VideoDetailActivity : MvpActivity<Presenter<*>>() {

    @BindView(R.id.v_background) lateinit var vBackground: View

    @BindView(R.id.v_button_full_screen) lateinit var vButtonFullScreen: ImageView

    @BindView(R.id.v_button_next) lateinit var vButtonNext: ImageView

    @BindView(R.id.v_button_play) lateinit var vButtonPlay: ImageView

    @BindView(R.id.v_button_previous) lateinit var vButtonPrevious: ImageView

    @BindView(R.id.v_exo_player) lateinit var vExoPlayer: StyledPlayerView

    @BindView(R.id.v_layout_video) lateinit var vLayoutVideo: ConstraintLayout

    @BindView(R.id.v_linear_layout_tool) lateinit var vLinearLayoutTool: LinearLayout

    @BindView(R.id.v_seek_bar) lateinit var vSeekBar: SeekBar

    @BindView(R.id.v_swipe_layout) lateinit var vSwipeLayout: SwipeBackLayout

    /**
     * Assigned only in showTitle. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var player: ExoPlayer
    /**
     * Nothing in this class sets it. While it is false, the buttons and the ticker leave playback
     * and the seek bar untouched.
     */
    var isPlayerReady = false
    /**
     * Starts as true because showTitle starts playback with playWhenReady set to true.
     */
    var isPlaying = true
    var lastClickTime: Long = 0L
    var isInitialized: Boolean = false
    /**
     * Holds the latest hide timer, which is disposed on the next hideControlsDelayed call so only
     * the newest schedule hides the controls.
     */
    var disposable: Disposable? = null
    /**
     * Receives the current position when Next is pressed in the last 5 seconds of the video.
     */
    lateinit var clickLastVideoSubject: PublishSubject<Long>

    override fun getLayoutId(): Int {
        return R.layout.activity_video_detail
    }

    override fun attachView() {
    }

    override fun showCopyOptions() {
    }

    override fun onBackPressed() {
        if (!handleBackPress()) {
            closeScreen()
        }
    }

    @OnClick(R.id.v_button_full_screen)
    fun onClickFullScreen() {
        markClickTime()
        // Any orientation other than portrait or landscape is treated like portrait, so it
        // switches to landscape.
        val orientation = resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            else -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        hideControlsDelayed(2000L)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape loads one drawable ID. Portrait and any other orientation load the other one.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                vButtonFullScreen.loadPlain(2131231329)
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                vButtonFullScreen.loadPlain(2131231330)
            }

            else -> {
                vButtonFullScreen.loadPlain(2131231330)
            }
        }
    }

    override fun onDestroy() {
        // Pending fades are cleared before the player is released.
        vLinearLayoutTool.clearAnimation()
        vButtonFullScreen.clearAnimation()
        vSeekBar.clearAnimation()
        player.release()
        super.onDestroy()
    }

    @OnClick(R.id.v_button_next)
    fun onNextClick() {
        if (isPlayerReady) {
            // For example, with a duration of 60000 ms, a position of 56000 passes the check
            // (56000 ≥ 55000), so playback stops and the position is emitted. A position of 50000
            // seeks instead to 55000.
            if (player.currentPosition >= (player.duration - 5000)) {
                player.playWhenReady = false
                clickLastVideoSubject.onNext(player.currentPosition)
            } else {
                player.seekTo(player.currentPosition + 5000)
                // The seek bar's progress uses the same millisecond units as currentPosition.
                vSeekBar.progress = player.currentPosition.toInt()
                player.playWhenReady = isPlaying
            }
        }
        hideControlsDelayed(2000L)
    }

    override fun onPause() {
        super.onPause()
        player.playWhenReady = false
        // Clearing isPlaying means resuming the activity does not restart playback; the play
        // button must be tapped. The paused state always shows ic_button_pause and the playing
        // state shows ic_button_play.
        isPlaying = false
        vButtonPlay.loadPlain(R.drawable.ic_button_pause)
    }

    @OnClick(R.id.v_button_play)
    fun onPlayClick() {
        if (isPlayerReady) {
            if (isPlaying) {
                player.playWhenReady = false
                vButtonPlay.loadPlain(R.drawable.ic_button_pause)
                isPlaying = false
            } else {
                isPlaying = true
                player.playWhenReady = true
                vButtonPlay.loadPlain(R.drawable.ic_button_play)
            }
        }
        hideControlsDelayed(2000L)
    }

    @OnClick(R.id.v_button_previous)
    fun onPrevClick() {
        if (isPlayerReady) {
            // Positions within the first 5 seconds go to 10 ms instead of a negative time. For
            // example, 3000 goes to 10, while 8000 goes to 3000.
            if (player.currentPosition <= 5000) {
                player.seekTo(10L)
                vSeekBar.progress = 10
                player.playWhenReady = isPlaying
            } else {
                player.seekTo(player.currentPosition - 5000)
                vSeekBar.progress = player.currentPosition.toInt()
                player.playWhenReady = isPlaying
            }
        }
        hideControlsDelayed(2000L)
    }

    override fun showTitle() {
        window.statusBarColor = getColor(R.color.gray_1000)
        val autoTapRunning: Boolean = intent.getBooleanExtra("auto_tap_running", false)
        // The screen is kept on only when the caller passes auto_tap_running as true.
        if (autoTapRunning) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        val layoutParams = vSeekBar.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.margin_default)
        vSeekBar.layoutParams = layoutParams

        // Truncated toward zero. For example, a 40 px default margin gives 48 px of top padding.
        val margin = (resources.getDimensionPixelSize(R.dimen.margin_default) * 1.2).toInt()
        vSwipeLayout.setPadding(0, margin, 0, 0)
        vSwipeLayout.setDirectionMode(4)

        val dataSourceFactory: DefaultDataSource.Factory = DefaultDataSource.Factory(this)
        val createMediaSource: DefaultMediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        // The player view serves as the ad view provider for media built by this factory.
        createMediaSource.setAdViewProvider(vExoPlayer)
        val builder = DefaultTrackSelector.ParametersBuilder(this).build()

        val defaultTrackSelector = DefaultTrackSelector(this)
        defaultTrackSelector.setParameters(builder)

        val builder2: ExoPlayer.Builder = ExoPlayer.Builder(this)
        builder2.setMediaSourceFactory(createMediaSource)
        // The track selector may only be assigned while the builder has not been built yet
        builder2.setTrackSelector(defaultTrackSelector)
        player = builder2.build()
        vExoPlayer.setPlayer(player)
        // Set before prepare so playback starts as soon as enough media is buffered.
        player.playWhenReady = true
        val link = intent.getStringExtra("link") ?: ""
        val uri = Uri.parse(link)
        val fromUri = MediaItem.fromUri(uri)
        player.setMediaItem(fromUri)
        player.prepare()
        // This is the same player that was set on the view just above, so the event listener
        // observes the instance that the buttons control.
        val exoPlayer = vExoPlayer.getPlayer() as ExoPlayer
        exoPlayer.addListener(PlayerEventListener(this))
        vSeekBar.setOnSeekBarChangeListener(SeekBarListener(this))

        // Once per second, on the main thread, the seek bar follows playback, but only after
        // isPlayerReady is true.
        disposables.add(Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { if (isPlayerReady) vSeekBar.progress = player.currentPosition.toInt() }
        )

        // Only an orientation extra equal to "vertical" forces portrait and shows the full-screen
        // button. hideControlsDelayed applies the same check before showing it again.
        if ((intent.getStringExtra("orientation") ?: "") == "vertical") {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            vButtonFullScreen.show()
        } else {
            vButtonFullScreen.hide()
        }

        // mutate gives this seek bar its own thumb drawable, so the zero alpha does not carry over
        // to other views that share the drawable's state.
        vSeekBar.thumb.mutate().alpha = 0

        vLayoutVideo.setOnTouchListener { _, _ ->
            hideControlsDelayed(2000L)
            // Returning false leaves the touch unconsumed, so it still reaches the view's other
            // handling.
            false
        }
        // Posted so the first fade starts after the view is attached and laid out.
        vLayoutVideo.post { hideControlsDelayed(2000L) }

        clickLastVideoSubject = PublishSubject.create()
        // A burst of Next taps near the end produces one emission after 500 ms without a new tap.
        disposables.add(clickLastVideoSubject
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribe { })
    }

    fun markClickTime() {
        // The timestamp changes only when more than 400 ms have passed. For example, clicks at
        // 1000, 1300 and 1500 record 1000, skip 1300 (300 ≤ 400), then record 1500 (500 > 400).
        if (SystemClock.elapsedRealtime() - lastClickTime <= 400L) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }

    fun hideControlsDelayed(delay: Long) {
        disposable?.dispose()

        // The controls show at once and fade out after the delay; the timer hides them as the fade ends.
        vLinearLayoutTool.show()
        if (intent.getStringExtra("orientation") == "vertical") vButtonFullScreen.show()
        vSeekBar.show()

        fadeView(vLinearLayoutTool, false, delay)
        fadeView(vButtonFullScreen, false, delay)
        fadeView(vSeekBar, false, delay)

        // The delay plus fadeView's default 500 ms duration matches the fade's end. For example, a
        // 2000 ms delay hides the controls at 2500 ms. Without this step the views would return to
        // full opacity, because the fade does not keep its end state.
        val subscription = Observable.timer(500L + delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    vLinearLayoutTool.hide()
                    vButtonFullScreen.hide()
                    vSeekBar.hide()
                }
        disposable = subscription
        // The timer is also kept in disposables, alongside the activity's other subscriptions.
        disposables.add(subscription)
    }

    fun fadeView(view: View, isShow: Boolean, delay: Long = 0L, duration: Long = 500L) {
        // When isShow is false the view fades from fully opaque to transparent, and when it is
        // true the fade runs the other way. The animation changes only how the view is drawn, not
        // its visibility.
        val fade = AlphaAnimation(if (isShow) 0.0f else 1.0f, if (isShow) 1.0f else 0.0f)
        fade.duration = duration
        fade.startOffset = delay
        // Clearing the running fade first means a repeated call restarts the fade from its start
        // value.
        view.clearAnimation()
        view.startAnimation(fade)
    }
}

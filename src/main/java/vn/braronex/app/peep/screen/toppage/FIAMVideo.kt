/*
 * Shows a full-screen video in-app message built from a Firebase ModalMessage. The layout's views
 * are looked up once at construction. bind() then reads the title, body, button, action URL and
 * custom data keys, fills the views, and builds an ExoPlayer that starts the movie muted. bind()
 * also starts a one-second timer that moves the progress bar. The click lambdas are public fields
 * that Java callbacks call, and they are rebuilt on every bind(). Each one calls release() first,
 * which stops the timer and the player and hides the view, and then runs onDismiss and reports to
 * the display callbacks. The player, savedVolume and hasStarted are shared by bind(), the sound
 * toggle, the timer, replay() and release().
 */
package vn.braronex.app.peep.screen.toppage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.ModalMessage
import app.callbacks2.CtaData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import ui.click
import app.imageload.ViewUtils
import vn.braronex.app.peep.view.BoldTextView
import vn.braronex.app.peep.view.RegularTextView

class FIAMVideo(context: Context, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs, 0) {
    private var actionListener: FirebaseInAppMessagingDisplayCallbacks? = null
    private var message: InAppMessage? = null
    /**
     * Created anew by each bind(); replay() or any read before the first bind() throws, because
     * the property is still uninitialized.
     */
    lateinit var player: ExoPlayer
    private lateinit var vExoPlayer: StyledPlayerView
    private lateinit var vProgressBar: ProgressBar
    private lateinit var tvContent: TextView
    private lateinit var tvTitle: TextView
    private lateinit var btnPrimary: TextView
    private lateinit var imvClose: ImageView
    private lateinit var imvSound: ImageView
    /** The sound icon, as the Java click callbacks read it. */
    @JvmField
    var soundButton: ImageView? = null
    private lateinit var llReload: LinearLayout
    private lateinit var vReplay: ImageView
    private lateinit var vIconType: ImageView
    private lateinit var vCtaTitle: BoldTextView
    private lateinit var vCtaDescription: RegularTextView
    private lateinit var vCtaReadMore: LinearLayout
    private lateinit var vTitleReplay: BoldTextView
    private lateinit var dumbBackground: View
    private var onDismiss: (() -> Unit)? = null
    /**
     * The volume the sound toggle restores on unmute. bind() sets it to the player's starting
     * volume before muting, so the first unmute goes back to that level.
     */
    @JvmField
    var savedVolume: Float = 0f

    /**
     * Set to true the first time the player reaches STATE_READY; nothing in this class sets it
     * back to false.
     */
    @JvmField
    var hasStarted: Boolean = false
    private var ctaData: CtaData? = null
    private var title: String? = null
    private var contentText: String? = null
    private var primaryButtonText: String? = null
    @JvmField
    var actionUrl: String? = null

    /**
     * Holds the progress timer subscriptions. Each bind() adds one, and release() clears them all.
     */
    private val disposables = CompositeDisposable()

    //listeners
    @JvmField
    var onUrlClick: ((String) -> Unit) = { }
    private var onCtaClick: ((String) -> Unit) = { }
    @JvmField
    var onLinkClick: ((String) -> Unit) = { }
    @JvmField
    var onClose: () -> Unit = { }
    private var onShown: () -> Unit = { }

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_fiam_video, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        vExoPlayer = findViewById(R.id.v_exo_player)
        vProgressBar = findViewById(R.id.sb_video)
        tvContent = findViewById(R.id.tv_content)
        tvTitle = findViewById(R.id.tv_title)
        btnPrimary = findViewById(R.id.btn_action_primary)
        val secondaryButton = findViewById<TextView>(R.id.btn_action_secondary)
        imvClose = findViewById(R.id.imv_close)
        imvSound = findViewById(R.id.iv_sound)
        soundButton = imvSound
        llReload = findViewById(R.id.ll_reload)
        vReplay = findViewById(R.id.iv_replay)
        vIconType = findViewById(R.id.ic_type)
        vCtaTitle = findViewById(R.id.tv_cta_title)
        vCtaDescription = findViewById(R.id.tv_cta_description)
        vCtaReadMore = findViewById(R.id.ll_cta_read_more)
        vTitleReplay = findViewById(R.id.tv_replay)
        dumbBackground = findViewById(R.id.dumbBackground)
        // consumes taps so they don't reach the views behind the message
        dumbBackground.setOnClickListener { }
    }

    fun bind(message: InAppMessage,
             activity: Activity,
             actionListener: FirebaseInAppMessagingDisplayCallbacks,
             onDismiss: () -> Unit,
             onShown: () -> Unit) {

        this.onDismiss = onDismiss
        this.actionListener = actionListener
        this.message = message

        // bind() expects a ModalMessage, and any other InAppMessage makes this cast throw.
        val campaignTrueState = message as ModalMessage
        val title = campaignTrueState.title.text ?: ""
        val content = campaignTrueState.body?.text ?: ""
        // Null when the message has no action or no button, and then the primary button is left as
        // the layout has it.
        val primaryButtonText = campaignTrueState.action?.button?.text?.text
        val actionUrl = campaignTrueState.action?.actionUrl

        // These custom data keys must match the campaign's keys exactly. A missing key becomes an
        // empty string.
        val ctaTitle = campaignTrueState.data?.get("in_movie_cta_title") ?: ""
        val ctaDescription = campaignTrueState.data?.get("in_movie_cta_discription") ?: ""
        val ctaUrl = campaignTrueState.data?.get("url")?: ""
        val ctaIconType = campaignTrueState.data?.get("in_movie_icon_type") ?: ""
        val ctaMovieUrl = campaignTrueState.data?.get("movie_url") ?: ""
        val ctaData = CtaData(ctaTitle, ctaDescription, ctaIconType, ctaUrl, ctaMovieUrl)

        this.ctaData = ctaData
        this.title = title
        this.contentText = content
        this.primaryButtonText = primaryButtonText
        this.actionUrl = actionUrl
        // What the Java click callbacks (FiamVideoLambda) open
        videoData = app.callbacks2.FiamVideoData().also { it.actionUrl = actionUrl }

        //set listeners
        onUrlClick = { url ->
            release()
            onDismiss()
            (message as? ModalMessage)?.action?.let { actionListener.messageClicked(it) }
            if (url.isNotEmpty()) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // Takes the same steps as onUrlClick: release the player, run onDismiss, report the click
        // when the message has an action, then open the URL only if it is non-empty.
        onCtaClick = { url ->
            release()
            onDismiss()
            (message as? ModalMessage)?.action?.let { actionListener.messageClicked(it) }
            if (url.isNotEmpty()) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        onLinkClick = { url ->
            release()
            onDismiss()
            campaignTrueState.action?.let { actionListener.messageClicked(it) }
            if (url.isNotEmpty()) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // release() runs before onDismiss so playback and the timer stop. The dismissal is
        // reported as a click.
        onClose = {
            release()
            onDismiss()
            actionListener.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK)
        }
        this.onShown = onShown

        vProgressBar.isEnabled = false
        tvTitle.text = this.title

        // content falls back to "" in bind(), so a message with no body hides this text view
        // instead of showing it empty.
        if (contentText?.isEmpty() == true) ViewUtils.hide(tvContent)
        else {
            ViewUtils.show(tvContent)
            tvContent.text = contentText
        }

        vCtaTitle.text = ctaData.title
        if (ctaData.description?.isEmpty() == true) ViewUtils.hide(vCtaDescription)
        else {
            ViewUtils.show(vCtaDescription)
            vCtaDescription.text = ctaData.description
        }

        // The click reads actionUrl when it happens. With no action URL it passes "", so the tap
        // dismisses the message and opens nothing.
        primaryButtonText?.let{
            ViewUtils.show(btnPrimary)
            btnPrimary.text = primaryButtonText
            btnPrimary.setOnClickListener { onLinkClick(this.actionUrl ?: "") }
        }

        // The icon type "story" picks the square logo. Any other value, including a missing key,
        // picks the other logo.
        val draw = if (ctaData.iconType == "story") R.drawable.ic_logo_square_24_flat else R.drawable.ic_logo_6148
        vIconType.setImageDrawable(ContextCompat.getDrawable(context, draw))
        vIconType.click {
            onUrlClick(this.ctaData?.url ?: "") }

        vCtaReadMore.click { onCtaClick(this.ctaData?.url ?: "") }

        imvClose.setOnClickListener { onClose() }

        imvSound.setOnClickListener {
            // For example, bind() saves 1.0 and mutes. The first tap finds volume 0, restores 1.0
            // and shows the sound icon. The next tap saves 1.0 and mutes again.
            if (player.volume == 0f) {
                player.volume = savedVolume
                imvSound.setImageResource(R.drawable.ic_sound)
            } else {
                savedVolume = player.volume
                imvSound.setImageResource(R.drawable.ic_mute)
                player.volume = 0f
            }
        }

        val dataSourceFactory = DefaultDataSource.Factory(context)
        val videoSource = DefaultMediaSourceFactory(dataSourceFactory)
        videoSource.setAdViewProvider(vExoPlayer)
        val prefs = DefaultTrackSelector.ParametersBuilder(context).build()
        val trackSelector = DefaultTrackSelector(context)
        trackSelector.setParameters(prefs)

        // When bind() runs again, the player from the last bind() is released before a new one
        // replaces it.
        if (this::player.isInitialized) this.player.release()
        val player: ExoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(videoSource)
            .setTrackSelector(trackSelector)
            .build()
        this.player = player

        vExoPlayer.player = player
        // Playback starts as soon as the player is ready, muted, with the original volume kept in
        // savedVolume for the first unmute.
        player.playWhenReady = true
        savedVolume = player.volume
        player.volume = 0f

        // The video comes from the "movie_url" custom data key, not from the message's action.
        val videoSourceMedia = MediaItem.fromUri(Uri.parse(this.ctaData?.movieUrl))
        player.setMediaItem(videoSourceMedia)

        player.prepare()
        (vExoPlayer.player as ExoPlayer).addListener(object : Player.Listener {
            // READY lets the timer start drawing progress. ENDED shows the replay panel, and
            // replay() hides it again.
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> hasStarted = true
                    Player.STATE_ENDED -> ViewUtils.show(llReload)
                }
            }
        })
        vReplay.click { replay() }
        vTitleReplay.click { replay() }

        // The interval ticks on the io scheduler but is observed on the main thread, because it
        // touches views.
        disposables.add(Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // keeps the progress bar in step with the video
                    if (hasStarted && player.duration > 0) {
                        vProgressBar.max = player.duration.toInt()
                        vProgressBar.progress = player.currentPosition.toInt()
                    }
                })
        // Called right after the player is prepared, without waiting for the first frame.
        onShown()
    }

    /**
     * playWhenReady is still true from bind(), so seeking back to 0 after the end plays the video
     * again.
     */
    fun replay() {
        player.seekTo(0)
        ViewUtils.hide(llReload)
    }

    /**
     * Hides the view, runs onDismiss and reports a click, but does not call release() and opens no
     * link.
     */
    fun handleClick() {
        ViewUtils.hide(this)
        this.onDismiss?.invoke()
        (message as? ModalMessage)?.let { message ->
            message.action?.let { actionListener?.messageClicked(it) }
        }
    }

    fun release() {
        // clear() drops the timers but keeps the container usable, so a later bind() can add a new
        // one.
        disposables.clear()
        // Guarded so that calling release() before any bind() only clears the timers and hides the
        // view.
        if (::player.isInitialized) {
            player.release()
            vExoPlayer.player?.release()
        }
        ViewUtils.hide(this)
    }

    // The constant the Java dispatchers read.
    companion object {
        const val DEFAULT_VALUE = 0
        // Read by the factories; carries nothing
        @JvmField
        val `$stable` = 0
    }

    // Members the Java callbacks call
    /** The call to action read from the campaign (title, description, icon type, link, movie). */
    fun getCta(): CtaData? = ctaData
    /** The bound message's link, as the Java click callbacks read it; null until bind(). */
    @JvmField
    var videoData: app.callbacks2.FiamVideoData? = null

    /** The close button's action: hides the message, stops its player and reports it dismissed. */
    fun close() {
        // Before bind(), onClose is still the default no-op, so nothing happens.
        onClose()
    }

    /** Hides the message and tells the host it went away. */
    fun dismiss() {
        // Unlike onClose, this reports nothing to the display callbacks.
        release()
        onDismiss?.invoke()
    }
}

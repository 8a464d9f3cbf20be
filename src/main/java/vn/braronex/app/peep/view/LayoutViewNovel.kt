package vn.braronex.app.peep.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdCountdown
import app.callbacks2.ScreenActionHandler
import app.dialog.DialogViewAction
import app.home.CallbackFactory
import app.imageload.loadImageUrl
import app.listener2.DispatchClickListener
import app.listener2.ScreenClickListener
import app.peep.callback.StoryActionHandler
import app.peep.dispatch.LambdaDispatcher2
import app.prefs.ViewForwardingConsumer
import app.story.reader.StoryNavigationAction
import com.airbnb.lottie.LottieAnimationView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.ChapterNovelBalloon
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.screen.story.autotap.NovelAutoTapController
import vn.braronex.app.peep.view.loading.LoadingView

/**
 * Plays a novel chapter one balloon at a time: narration, character lines and information are
 * typed out letter by letter, images are shown with their sound effects. A tap on the screen
 * finishes the typing or moves on (ScreenClickListener), and the listener hears about every
 * balloon shown, the log, and the end of the chapter.
 */
class LayoutViewNovel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface NovelListener {
        /** [balloon] is on screen, read to its end; [needRefresh] tells whether auto-tap was running. */
        fun onBalloonDisplayed(balloon: ChapterNovelBalloon?, needRefresh: Boolean)

        /** The balloon at [index] is now the one on screen. */
        fun onPositionChanged(index: Int)

        /** The chapter was read to its end ([isCompleted]) or left. */
        fun onFinish(isCompleted: Boolean)

        /** The reader opened the log of [novelChapter]. */
        fun onChapterChanged(novelChapter: NovelChapter, numberOfOpenedBalloon: Int, isPlaying: Boolean)
        fun onAutoTapStarted(speed: String)
        fun onAutoTapStopped()
        fun onAutoTapFinished()
        fun onSpeedChanged(speed: String)

        /** An interstitial is due. */
        fun showInterstitial()

        /** A balloon's sound effect should play. */
        fun playSound(isEffect: Boolean, url: String?, position: Int, loop: Boolean) {}
    }

    @JvmField var listener: NovelListener? = null
    lateinit var novelChapter: NovelChapter
    /** Index of the balloon on screen. */
    @JvmField var currentPosition = 0
    /** How many balloons of the chapter have been opened. */
    var numOpenedBalloon = 0
    /** The auto-tap speed chosen by the reader. */
    var currentSpeed = "normal"
    @JvmField val autoTapController: NovelAutoTapController = NovelAutoTapController(this)
    @JvmField var adCountdown: AdCountdown? = null

    /** The views of the balloon on screen, faded out before an empty balloon. */
    @JvmField val fadeOutViews: MutableList<View> = ArrayList()
    @JvmField var typingDisposable: Disposable? = null
    /** Set by a tap during typing: the rest of the text is shown at once. */
    @JvmField var typingInProgress = false
    @JvmField var autoTapDisposable: Disposable? = null
    @JvmField var loadingDisposable: Disposable? = null
    /** Set for a short while after a tap, so taps in quick succession are dropped. */
    @JvmField var clickPending = false
    @JvmField var readAgainDialog: Dialog? = null
    @JvmField var imageDialog: Dialog? = null
    @JvmField var isSoundPlaying = false
    @JvmField var isSoundEnabled = true
    var isMute = false
    /** Set once the sound icons show the playing state. */
    var animatedSound = false
    /** Set while a video balloon plays. */
    var isPlaying = false
    /** A video balloon waits until the tutorial is hidden. */
    var isPendingVideoDisplay = false
    /** Set while an interstitial is being loaded. */
    var interstitialLoading = false
    private var showingTutorial = false
    private val disposables = CompositeDisposable()

    lateinit var vMessageSound: ImageView
    lateinit var vCharacterSound: ImageView
    lateinit var vOnlyCharacterSound: ImageView
    lateinit var vInformationSound: ImageView
    lateinit var vImageSound: ImageView
    lateinit var vButtonSound: ImageView
    lateinit var vLoading: LoadingView
    lateinit var vCountDownShowAds: UntilAdDisplayView
    lateinit var vAnimationImageNext: LottieAnimationView
    private val vLayoutMessage: View
    private val vTextMessage: TextView
    private val vLayoutCharacter: View
    private val vTextCharacterName: TextView
    private val vTextCharacter: TextView
    private val vLayoutOnlyCharacter: View
    private val vTextOnlyCharacter: TextView
    private val vLayoutInformation: View
    private val vTextInformation: TextView
    private val vLayoutImage: View
    private val vImage: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_layout_novel, this, true)
        vMessageSound = findViewById(R.id.novel_message_sound)
        vCharacterSound = findViewById(R.id.novel_character_sound)
        vOnlyCharacterSound = findViewById(R.id.novel_only_character_sound)
        vInformationSound = findViewById(R.id.novel_information_sound)
        vImageSound = findViewById(R.id.novel_image_sound)
        vButtonSound = findViewById(R.id.novel_button_sound)
        vLoading = findViewById(R.id.novel_loading)
        vCountDownShowAds = findViewById(R.id.novel_count_down_show_ads)
        vAnimationImageNext = findViewById(R.id.novel_animation_next)
        vLayoutMessage = findViewById(R.id.novel_layout_message)
        vTextMessage = findViewById(R.id.novel_text_message)
        vLayoutCharacter = findViewById(R.id.novel_layout_character)
        vTextCharacterName = findViewById(R.id.novel_text_character_name)
        vTextCharacter = findViewById(R.id.novel_text_character)
        vLayoutOnlyCharacter = findViewById(R.id.novel_layout_only_character)
        vTextOnlyCharacter = findViewById(R.id.novel_text_only_character)
        vLayoutInformation = findViewById(R.id.novel_layout_information)
        vTextInformation = findViewById(R.id.novel_text_information)
        vLayoutImage = findViewById(R.id.novel_layout_image)
        vImage = findViewById(R.id.novel_image)

        setOnClickListener(ScreenClickListener(this, 20))
        findViewById<View>(R.id.novel_button_auto_tap).setOnClickListener(DispatchClickListener(this, 10))
        val log = ScreenActionHandler(this, 18)
        findViewById<View>(R.id.novel_button_log).setOnClickListener { log.invoke(it) }
        val readAgain = LambdaDispatcher2(this, 27)
        findViewById<View>(R.id.novel_button_read_again).setOnClickListener { readAgain.invoke(it) }
    }

    fun setListener(listener: NovelListener) {
        this.listener = listener
    }

    fun hasNovelChapter(): Boolean = ::novelChapter.isInitialized

    /**
     * Shows [chapter] from where the reader left it: the balloon [balloonUuid] when given, else
     * the last balloon opened.
     */
    fun bindChapter(chapter: NovelChapter, balloonUuid: String) {
        novelChapter = chapter
        numOpenedBalloon = chapter.numOpenedBalloons
        val index = chapter.balloons.indexOfFirst { it.id.toString() == balloonUuid }
        currentPosition = if (index >= 0) index else (chapter.numOpenedBalloons - 1).coerceIn(0, (chapter.balloons.size - 1).coerceAtLeast(0))
    }

    /** The list index of the balloon with the id [number], -1 when the chapter has none. */
    fun indexOfBalloon(number: Int): Int = novelChapter.balloons.indexOfFirst { it.id == number }

    fun showCurrentBalloon() {
        if (!hasNovelChapter() || novelChapter.balloons.isEmpty()) return
        currentPosition = currentPosition.coerceIn(0, novelChapter.balloons.size - 1)
        showBalloon(novelChapter.balloons[currentPosition])
    }

    /** Moves on to the balloon after the current one; past the last one the chapter is finished. */
    fun nextBalloon() {
        if (!hasNovelChapter() || settingOpen) return
        if (currentPosition + 1 < novelChapter.balloons.size) {
            currentPosition++
            showBalloon(novelChapter.balloons[currentPosition])
        } else {
            listener?.onFinish(true)
        }
    }

    /** Reading again from the first balloon. */
    fun restartChapter() {
        if (!hasNovelChapter()) return
        currentPosition = 0
        showCurrentBalloon()
    }

    fun showBalloon(balloon: ChapterNovelBalloon) {
        if (balloon.type == "video" && showingTutorial) {
            isPendingVideoDisplay = true
            return
        }
        for (view in listOf(vLayoutMessage, vLayoutCharacter, vLayoutOnlyCharacter, vLayoutInformation, vLayoutImage)) {
            view.visibility = GONE
            view.alpha = 1f
        }
        fadeOutViews.clear()
        vAnimationImageNext.visibility = GONE
        val text = balloon.content?.text ?: ""
        // A text balloon with characters is a character's line, as the novel log reads it too.
        val type = if (balloon.type == "text" && !balloon.characters.isNullOrEmpty()) "character" else balloon.type
        when (type) {
            "image", "video" -> {
                showPanel(vLayoutImage)
                loadImageUrl(vImage, balloon.content?.imageUrl ?: "")
                val openImage = StoryActionHandler(this, balloon, 21)
                vImage.setOnClickListener { openImage.invoke(it) }
            }
            "character" -> {
                showPanel(vLayoutCharacter)
                vTextCharacterName.text = balloon.content?.name ?: ""
                showTyping(vTextCharacter, text)
            }
            "only_character" -> {
                showPanel(vLayoutOnlyCharacter)
                showTyping(vTextOnlyCharacter, text)
            }
            "information" -> {
                showPanel(vLayoutInformation)
                showTyping(vTextInformation, text)
            }
            else -> {
                showPanel(vLayoutMessage)
                showTyping(vTextMessage, text)
            }
        }
        if (currentPosition + 1 > numOpenedBalloon) {
            numOpenedBalloon = currentPosition + 1
            novelChapter.numOpenedBalloons = numOpenedBalloon
        }
        // The next arrow shows while another balloon follows.
        DialogViewAction(this, 7).invoke()
        listener?.onPositionChanged(currentPosition)
    }

    private fun showPanel(panel: View) {
        panel.visibility = VISIBLE
        fadeOutViews.add(panel)
    }

    /** Types [text] into [textView] one letter at a time; a tap meanwhile shows the rest at once. */
    private fun showTyping(textView: TextView, text: String) {
        typingDisposable?.dispose()
        typingInProgress = false
        textView.text = ""
        val letters = Observable.fromIterable(text.map { it.toString() })
        val ticks = Observable.interval(TYPING_INTERVAL_MS, TimeUnit.MILLISECONDS)
        val typeLetter = StoryNavigationAction(this, textView, text, 7)
        typingDisposable = Observable.zip(letters, ticks, BiFunction<String, Long, String> { letter, tick ->
            CallbackFactory.PASS_THROUGH_STRING.invoke(letter, tick) as String
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ typeLetter.invoke(it) }, { }, { typingDisposable = null })
    }

    /** Ignores taps for [delay] ms, then runs [action]. */
    fun runDelayed(delay: Long, action: (() -> Unit)?) {
        clickPending = true
        disposables.add(
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewForwardingConsumer({
                    clickPending = false
                    action?.invoke()
                }, 23))
        )
    }

    /** Fades [view] in ([show]) or out over [duration] ms; a view faded out before a video is removed. */
    fun fadeAlpha(view: View, show: Boolean, duration: Long, nextIsVideo: Boolean) {
        view.animate().alpha(if (show) 1f else 0f).setDuration(duration).withEndAction {
            if (!show && nextIsVideo) view.visibility = GONE
        }.start()
    }

    /** While the reader's settings are open a tap does not move on to the next balloon. */
    private var settingOpen = false

    fun setOpenSetting(open: Boolean) {
        settingOpen = open
    }

    fun setShowingTutorial(showing: Boolean) {
        showingTutorial = showing
    }

    fun updateSoundIcon(view: ImageView, muted: Boolean, playing: Boolean) {
        view.setImageResource(if (muted) android.R.drawable.ic_lock_silent_mode else android.R.drawable.ic_lock_silent_mode_off)
        view.alpha = if (playing) 1f else 0.5f
    }

    /** Shows on [view] whether sound is on; [canPlay] marks the icon as playing. */
    fun applySoundIcon(view: ImageView, canPlay: Boolean = false) {
        updateSoundIcon(view, isMute, animatedSound && canPlay)
    }

    fun resetSoundIcons() {
        animatedSound = false
        isSoundPlaying = false
        for (icon in listOf(vMessageSound, vCharacterSound, vOnlyCharacterSound, vInformationSound, vImageSound)) {
            updateSoundIcon(icon, isMute, false)
        }
    }

    fun resetBackgrounds() {
        for (icon in listOf(vMessageSound, vCharacterSound, vOnlyCharacterSound, vInformationSound, vImageSound)) {
            icon.background = null
        }
    }

    /** An interstitial is due: loading shows until it is ready, and it is shown unless auto-tap will. */
    fun getInterstitialAd() {
        interstitialLoading = true
        vLoading.visibility = VISIBLE
        if (!autoTapController.running) {
            listener?.showInterstitial()
        }
    }

    fun cancelInterstitialWait() {
        interstitialLoading = false
        vLoading.visibility = GONE
    }

    fun pause() {
        autoTapDisposable?.dispose()
    }

    fun resume() {
        if (isPendingVideoDisplay && !showingTutorial) {
            isPendingVideoDisplay = false
            showCurrentBalloon()
        }
    }

    fun stop() {
        typingDisposable?.dispose()
        loadingDisposable?.dispose()
        disposables.clear()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0
        @JvmField val staticValue = 0
        private const val TYPING_INTERVAL_MS = 40L
    }
}

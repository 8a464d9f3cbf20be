/*
 * Hosts one recommendation screen that shows either an image card or a video card for a
 * DetailAdvertisement, with badges, a favourite toggle, a read button and a close button. A
 * presenter is created in injectComponent and attached in onPresenterReady, which passes it the
 * arguments built by newInstance. The presenter then calls back into showAdvertisement,
 * showFavoriteState, the dialog methods and openDeeplink. showAdvertisement builds an ExoPlayer,
 * starts it muted and drives the seek bar from a one-second ticker. The play and sound buttons
 * toggle the flags playing and soundOn, and onPause and onDestroy stop or release the player.
 */
package vn.braronex.app.peep.screen.recommend

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import app.mvp.BaseFragment
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.nex3z.flowlayout.FlowLayout
import app.util.AppUtils
import app.util.ViewClicks
import app.choice.view.AppDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import logging.Logger
import recommend.AdvertisementCallback
import recommend.AdvertisementPresenter
import recommend.PlayerEventListener
import recommend.RecommendPresenter
import recommend.SeekListener
import app.imageload.ViewUtils
import app.imageload.hide
import app.imageload.loadPlain
import vn.braronex.app.peep.api.entity.Badge
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.FreeChaptersInfo
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.story.comic.reading.ReadingComicStoryFragment
import vn.braronex.app.peep.view.loading.LoadingView

/**
 * Acts as the view for the presenter and as the AdvertisementCallback. Its click handlers send
 * favourite and read actions back to the presenter, and handleBackPress closes the screen.
 */
class RecommendStoryFragment : BaseFragment<RecommendPresenter>(), AdvertisementCallback {

    @BindView(R.id.tv_recommend_video_title)
    lateinit var vRecommendVideoTitle: TextView

    @BindView(R.id.tv_recommend_image_title)
    lateinit var vRecommendImageTitle: TextView

    @BindView(R.id.layout_image)
    lateinit var vLayoutImage: ConstraintLayout

    @BindView(R.id.layout_video)
    lateinit var vLayoutVideo: ConstraintLayout

    @BindView(R.id.layout_button_player)
    lateinit var vLayoutButtonPlayer: RelativeLayout

    @BindView(R.id.recommend_video)
    lateinit var vExoPlayer: StyledPlayerView

    @BindView(R.id.iv_button_play)
    lateinit var vButtonPlay: ImageView

    @BindView(R.id.iv_button_sound)
    lateinit var vButtonSound: ImageView

    @BindView(R.id.flb_video)
    lateinit var vVideoBadges: FlowLayout

    @BindView(R.id.flb_image)
    lateinit var vImageBadges: FlowLayout

    @BindView(R.id.v_gradient)
    lateinit var vGradient: View

    @BindView(R.id.image_cover)
    lateinit var vCover: ImageView

    @BindView(R.id.layout_image_favorite)
    lateinit var vLayoutImageFavorite: ConstraintLayout

    @BindView(R.id.layout_video_favorite)
    lateinit var vLayoutVideoFavorite: ConstraintLayout

    @BindView(R.id.iv_video_favorite)
    lateinit var vVideoFavorite: ImageView

    @BindView(R.id.image_favorite)
    lateinit var vImageFavorite: ImageView

    @BindView(R.id.tv_title_story)
    lateinit var vTitleStory: TextView

    @BindView(R.id.tv_catch_phase)
    lateinit var vCatchPhase: TextView

    @BindView(R.id.card_image_cover)
    lateinit var vCardViewCover: CardView

    @BindView(R.id.seek_bar)
    lateinit var vSeekBar: SeekBar

    @BindView(R.id.tv_time)
    lateinit var vTime: TextView

    @BindView(R.id.tv_video_title_read)
    lateinit var vVideoTitleRead: TextView

    @BindView(R.id.tv_image_title_read)
    lateinit var vImageTitleRead: TextView

    /**
     * Nullable rather than lateinit, so showLoading and hideLoading quietly do nothing when no
     * loading view is bound.
     */
    @JvmField
    @BindView(R.id.layout_loading)
    var vLoading: LoadingView? = null

    @BindView(R.id.tv_video_close)
    lateinit var vVideoClose: TextView

    @BindView(R.id.tv_image_close)
    lateinit var vImageClose: TextView

    /**
     * Each dialog field holds the dialog shown last, so a new one can dismiss the old one first
     * and onDestroy can dismiss whatever is left.
     */
    var addFavouriteDialog: AppDialog? = null
    var removeFavouriteDialog: AppDialog? = null
    var progressDialog: AppDialog? = null

    var player: ExoPlayer? = null
    /**
     * Only read, never set, in this class; while it is false, taps on the play and sound buttons
     * are ignored.
     */
    var playerReady: Boolean = false
    /**
     * Starts false because showAdvertisement sets the player volume to 0 right after building it.
     */
    var soundOn = false
    /**
     * Starts true to match the setPlayWhenReady(true) call in showAdvertisement; onPause forces it
     * to false.
     */
    var playing = true
    /**
     * The player's own volume, captured before muting, so that turning sound on restores it
     * instead of a fixed level.
     */
    var savedVolume = 0f
    var currentProgress = 0

    /**
     * When true, the next resume in onPlayClick sets the media item from videoUri again and
     * prepares it before playing, then clears the flag.
     */
    var needsPrepare = false
    /**
     * Assigned in showAdvertisement; it must be set before onPlayClick runs with needsPrepare
     * true, or the lateinit access throws.
     */
    lateinit var videoUri: Uri
    /**
     * Copied from showAdvertisement and read again by openDeeplink: when true, the close views are
     * hidden and no automatic close follows a deeplink.
     */
    var hideClose = false

    /**
     * The presenter built here is not usable until onPresenterReady attaches this view and passes
     * it the arguments.
     */
    override fun injectComponent() {
        presenter = AdvertisementPresenter(requireContext())
    }

    override fun setupListeners() {
        val seekSubject = PublishSubject.create<Long>()
        disposables.add(seekSubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe { position -> player?.seekTo(position) }
        )
        // Both close labels lead to handleBackPress, so the way the screen leaves depends on its
        // host in the same way whichever card is showing.
        ViewClicks.onClick(vImageClose) {
            handleBackPress()
        }
        ViewClicks.onClick(vVideoClose) {
            handleBackPress()
        }
        // After 150 ms on the main thread, any postponed enter transition is started; all of these
        // subscriptions go into disposables.
        disposables.add(Observable.timer(
            150L,
            TimeUnit.MILLISECONDS
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startPostponedEnterTransition()
            }
        )
        // The play and sound controls appear only after 500 ms, later than the transition start
        // above.
        disposables.add(Observable.timer(
            500L,
            TimeUnit.MILLISECONDS
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                ViewUtils.show(vLayoutButtonPlayer)
            }
        )
    }

    override fun showLoading() {
        vLoading?.let { ViewUtils.show(it) }
    }

    override fun hideLoading() {
        vLoading?.hide()
    }

    /**
     * Toggles between pausing and resuming, and changes the button icon to match.
     */
    @OnClick(R.id.iv_button_play)
    fun onPlayClick() {
        if (playerReady) {
            if (playing) {
                player?.setPlayWhenReady(false)
                // play icon
                vButtonPlay.loadPlain(2131231806)
                playing = false
            } else {
                // The media item is set and prepared again only when a flag elsewhere asks for it;
                // otherwise resuming just sets playWhenReady on the current item.
                if (needsPrepare) {
                    player?.setMediaItem(MediaItem.fromUri(videoUri))
                    player?.prepare()
                    needsPrepare = false
                }
                playing = true
                player?.setPlayWhenReady(true)
                // pause icon
                vButtonPlay.loadPlain(2131231805)
            }
        }
    }

    /**
     * Swaps the volume between 0 and savedVolume. For example, a saved volume of 1.0 gives muted,
     * then 1.0, then muted again.
     */
    @OnClick(R.id.iv_button_sound)
    fun onSoundClick() {
        if (playerReady) {
            if (soundOn) {
                player?.volume = 0f
                // sound off icon
                vButtonSound.loadPlain(2131231807)
                soundOn = false
            } else {
                player?.volume = savedVolume
                // sound on icon
                vButtonSound.loadPlain(2131231808)
                soundOn = true
            }
        }
    }

    // Ads Player
    @SuppressLint("CheckResult")
    override fun showAdvertisement(detailAdvertisement: DetailAdvertisement, hideClose: Boolean, bought: Boolean) {
        // Builds a new player and UI for every call. The player starts muted with playWhenReady
        // set to true, whatever the ad type, and only the matching image or video layout is shown.
        // The seek bar is disabled, so it only shows progress.
        this.hideClose = hideClose
        vSeekBar.setEnabled(false)

        // setup media
        val dataSourceFactory = DefaultDataSource.Factory(requireContext())
        val mediaSourceFactory: DefaultMediaSourceFactory =
            DefaultMediaSourceFactory(dataSourceFactory)
        // Gives the media source factory the player view to use as its ad view provider.
        mediaSourceFactory.setAdViewProvider(vExoPlayer)

        val trackSelectionParameters: DefaultTrackSelector.Parameters =
            DefaultTrackSelector.ParametersBuilder(requireContext())
                .build()

        // The parameters come from a default builder, so track selection here is the same as
        // ExoPlayer's defaults.
        val trackSelector = DefaultTrackSelector(requireContext())
        trackSelector.setParameters(trackSelectionParameters)
        val builder: ExoPlayer.Builder = ExoPlayer.Builder(requireContext())
        builder.setMediaSourceFactory(mediaSourceFactory)
        builder.setTrackSelector(trackSelector)

        player = builder.build()
        vExoPlayer.player = player
        player?.setPlayWhenReady(true)
        // Reads the volume before it is set to 0; swapping these two lines would save 0 and make
        // the sound button restore silence.
        savedVolume = player?.volume ?: 0f
        player?.volume = 0f
        videoUri = Uri.parse(detailAdvertisement.mediaUrl)
        player?.setMediaItem(MediaItem.fromUri(videoUri))
        player?.prepare()
        (vExoPlayer.player as ExoPlayer).addListener(PlayerEventListener(this))
        vSeekBar.setOnSeekBarChangeListener(SeekListener(this))

        // Each second the seek bar is set from the player, with max as the duration and progress
        // as the position, both in ms. For example, at 12000 of 30000 ms the bar gets max 30000
        // and progress 12000.
        disposables.add(
            Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    player?.let { exoPlayer ->
                        if (exoPlayer.duration > 0) {
                            vSeekBar.max = exoPlayer.duration.toInt()
                            vSeekBar.progress = exoPlayer.currentPosition.toInt()
                        }
                    }
                }
        )

        // Any type other than "image" or "video" leaves both layouts as they are, though the
        // player has still been built and prepared.
        val type = detailAdvertisement.type
        if (type == "image") {
            ViewUtils.hide(vLayoutVideo)
            ViewUtils.show(vLayoutImage)

            // An empty ad title falls back to the title_recommend_user_has_read string; the video
            // branch does the same.
            val title = if (detailAdvertisement.title.isNotEmpty()) {
                detailAdvertisement.title
            } else {
                getString(R.string.title_recommend_user_has_read)
            }

            vRecommendImageTitle.text = title
            val openStory = detailAdvertisement.story

            // A non-empty mediaUrl is used as the cover with no gradient and no title or catch
            // phrase. An empty mediaUrl falls back to the story cover and adds the gradient, title
            // and catch phrase.
            val image = detailAdvertisement.mediaUrl
            if (image.isNotEmpty()) {
                ViewUtils.hide(vGradient)
                loadCoverImage(
                    detailAdvertisement.mediaUrl,
                    openStory.badge,
                    bought,
                    openStory.freeChapters
                )
            } else {
                ViewUtils.show(vGradient)
                loadCoverImage(
                    openStory.coverUrl,
                    openStory.badge,
                    bought,
                    openStory.freeChapters
                )

                // The title and catch phrase are each shown only when non-empty, and their
                // visibility is set only in this fallback path.
                if (openStory.title.isEmpty()) {
                    ViewUtils.hide(vTitleStory)
                } else {
                    vTitleStory.text = openStory.title
                    ViewUtils.show(vTitleStory)
                }

                if (openStory.catchPhrase.isEmpty()) {
                    ViewUtils.hide(vCatchPhase)
                } else {
                    vCatchPhase.text = openStory.catchPhrase
                    ViewUtils.show(vCatchPhase)
                }
            }
            // Sets the heart icon from isInMyList; presenter.toggleFavorite may update it later
            // through showFavoriteState.
            showFavoriteState(detailAdvertisement.type, openStory.isInMyList)
            if (openStory.showFavorite) {
                ViewUtils.show(vLayoutImageFavorite)
            } else {
                ViewUtils.hide(vLayoutImageFavorite)
            }
            ViewClicks.onClick(vLayoutImageFavorite) {
                presenter.toggleFavorite(detailAdvertisement)
            }
            vImageTitleRead.text = detailAdvertisement.readText
            ViewClicks.onClick(vImageTitleRead) {
                presenter.readStory(detailAdvertisement)
            }
            if (this.hideClose) {
                ViewUtils.hide(vImageClose)
            } else {
                ViewUtils.show(vImageClose)
            }
        } else if (type == "video") {
            // On the video card, badges are drawn at once. On the image card they wait for the
            // cover to load in loadCoverImage.
            ViewUtils.hide(vLayoutImage)
            ViewUtils.show(vLayoutVideo)

            val title = if (detailAdvertisement.title.isNotEmpty()) {
                detailAdvertisement.title
            } else {
                getString(R.string.title_recommend_user_has_read)
            }

            vRecommendVideoTitle.text = title
            val openStory = detailAdvertisement.story

            val badge = openStory.badge
            showBadges(badge, vVideoBadges, bought, openStory.freeChapters)

            showFavoriteState(detailAdvertisement.type, openStory.isInMyList)
            if (openStory.showFavorite) {
                ViewUtils.show(vLayoutVideoFavorite)
            } else {
                // Uses invisible rather than hide, unlike the image branch, when showFavorite is
                // false.
                ViewUtils.invisible(vLayoutVideoFavorite)
            }
            ViewClicks.onClick(vLayoutVideoFavorite) {
                presenter.toggleFavorite(detailAdvertisement)
            }

            vVideoTitleRead.text = detailAdvertisement.readText
            ViewClicks.onClick(vVideoTitleRead) {
                presenter.readStory(detailAdvertisement)
            }
            if (this.hideClose) {
                ViewUtils.hide(vVideoClose)
            } else {
                ViewUtils.show(vVideoClose)
            }
        }
    }

    /**
     * Downloads the cover through Glide with preload. The drawable reaches vCover only through the
     * listener, 150 ms after it is ready, and the image badges are drawn at that point too.
     */
    @SuppressLint("CheckResult")
    fun loadCoverImage(cover: String, badge: Badge, bought: Boolean, info: FreeChaptersInfo) {
        Glide.with(this)
            .load(cover)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its own failure handling. The cover
                    // and badges are left unchanged, so a failed load shows no image badges.
                    Logger.debug("Glide onLoadFailed")
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger.debug("Glide onResourceReady")
                    if (resource != null) {
                        showBadges(badge, vImageBadges, bought, info)
                        // The 150 ms delay and the switch to the main thread come before
                        // setImageDrawable, so the drawable is applied on the UI thread.
                        disposables.add(Observable.timer(
                            150L,
                            TimeUnit.MILLISECONDS
                        ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                vCover.setImageDrawable(resource)
                            }
                        )
                    }
                    // Returning false lets Glide still deliver the resource to the preload target,
                    // as well as the manual setImageDrawable above.
                    return false
                }
            })
            .preload()
    }

    /**
     * Any type other than "image" or "video", including null, changes no icon; the same two icons
     * are shared by both cards.
     */
    override fun showFavoriteState(coverType: String?, favourite: Boolean) {
        if (coverType == "image") {
            vImageFavorite.loadPlain(
                if (!favourite) {
                    2131231803
                } else {
                    2131231804
                }
            )
        } else if (coverType == "video") {
            vVideoFavorite.loadPlain(
                if (!favourite) {
                    2131231803
                } else {
                    2131231804
                }
            )
        }
    }

    /**
     * Clears and rebuilds the row on each call, so calling it again never duplicates badges. The
     * order is fixed: free count, campaign, sound, choice, video.
     */
    fun showBadges(badge: Badge, badges: FlowLayout, bought: Boolean, info: FreeChaptersInfo) {
        badges.removeAllViews()
        ViewUtils.show(badges)
        // A bought story counts readCount and an unbought one counts count. For example, bought
        // with readCount 3 gives "3" followed by the num_for_free text, and a count of 0 adds no
        // free badge.
        if (bought) {
            val count = info.readCount
            if (count > 0) {
                val freeText = "$count${AppContextHolder.appContext.resources.getText(R.string.num_for_free)}"
                addBadgeView(
                    badges,
                    freeText,
                    R.color.white,
                    R.drawable.bg_btn_green_badge
                )
            }
        }
        if (!bought) {
            val count = info.count
            if (count > 0) {
                val freeText = "$count${AppContextHolder.appContext.resources.getText(R.string.num_for_free)}"
                addBadgeView(
                    badges,
                    freeText,
                    R.color.white,
                    R.drawable.bg_btn_green_badge
                )
            }
        }
        // Campaign uses white text on a red background, while sound, choice and video share yellow
        // text on a yellow background.
        if (badge.hasType("campaign")) {
            addBadgeView(
                badges,
                badge.campaign.text,
                R.color.white,
                R.drawable.bg_btn_red_badge
            )
        }
        if (badge.hasType("sound")) {
            addBadgeView(
                badges,
                badge.sound.text,
                R.color.color_badge_yellow,
                R.drawable.bg_btn_yellow_badge
            )
        }
        if (badge.hasType("choice")) {
            addBadgeView(
                badges,
                badge.choice.text,
                R.color.color_badge_yellow,
                R.drawable.bg_btn_yellow_badge
            )
        }
        if (badge.hasType("video")) {
            addBadgeView(
                badges,
                badge.video.text,
                R.color.color_badge_yellow,
                R.drawable.bg_btn_yellow_badge
            )
        }
    }

    /**
     * Inflates one badge item, styles its tv_detail text with the given colour resource, 10sp size
     * and background drawable, and appends it to the flow layout.
     */
    fun addBadgeView(
        badges: FlowLayout,
        label: String?,
        textColor: Int,
        background: Int
    ) {
        // Inflated with a null parent, so the layout params come from the FlowLayout when addView
        // is called.
        @SuppressLint("InflateParams")
        val view: View = layoutInflater.inflate(R.layout.item_badge_detail, null
        )
        val tvStoryBadge = view.findViewById<TextView>(R.id.tv_detail)


        tvStoryBadge.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                textColor
            )
        )
        tvStoryBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        tvStoryBadge.background = ContextCompat.getDrawable(
            requireContext(),
            background
        )
        tvStoryBadge.text = label

        badges.addView(view)
    }

    /**
     * The previous success dialog is dismissed first, so only the newest one stays open.
     */
    @SuppressLint("CheckResult")
    override fun showAddFavouriteSuccess() {
        addFavouriteDialog?.dismiss()
        addFavouriteDialog = AppUtils.showAlertDialog(
            requireContext(),
            R.string.add_to_favourite_success,
            positiveText = R.string.text_ok
        )
    }

    override fun showRemoveFavouriteDialog(story: Story?) {
        // While the confirmation is already showing, repeated requests are ignored, so dialogs
        // never stack.
        if (removeFavouriteDialog != null && removeFavouriteDialog!!.isShowing) {
            return
        }

        removeFavouriteDialog?.dismiss()
        // Yes calls presenter.removeFavorite with the given story, which may be null; No just
        // dismisses.
        removeFavouriteDialog = AppUtils.showAlertDialog(
            requireContext(),
            R.string.remove_favourite_title,
            R.string.remove_favourite_message,
            R.string.remove_favourite_yes,
            negativeText = R.string.remove_favourite_no,
            negativeHighlighted = true,
            onPositiveClick = { presenter.removeFavorite(story) },
            onNegative = { removeFavouriteDialog?.dismiss() }
        )
    }

    @SuppressLint("CheckResult")
    override fun showConnectionError() {
        // The previous error dialog is dismissed before a new one is shown.
        progressDialog?.dismiss()
        progressDialog = AppUtils.showConnectionErrorDialogDefault(
            requireContext(),
            null
        )
    }

    @SuppressLint("CheckResult")
    override fun openDeeplink(deeplink: String) {
        // The deeplink opens with the tag "read_completed_recommend" attached.
        AppUtils.openUrl(requireContext(), deeplink, "read_completed_recommend")
        // When the close button is hidden, the screen stays open after the deeplink. Otherwise it
        // closes through handleBackPress after 1000 ms.
        if (hideClose) {
            return
        }
        disposables.add(Observable.timer(
            1000L,
            TimeUnit.MILLISECONDS
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleBackPress()
            }
        )
    }

    /**
     * Dismisses and clears all three dialogs, then releases the player before the base class
     * teardown.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        removeFavouriteDialog?.dismiss()
        removeFavouriteDialog = null
        addFavouriteDialog?.dismiss()
        addFavouriteDialog = null
        player?.release()
        super.onDestroy()
    }

    override fun handleBackPress(): Boolean {
        // The screen finishes only when hosted by RecommendStoryActivity, reporting RESULT_OK and
        // sliding out to the bottom. In the comic's pager it goes on to the finish page. The method
        // always returns false.
        if (activity is RecommendStoryActivity) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
            (activity as MvpActivity<*>).overridePendingTransition(
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom
            )
        }
        (parentFragment as? ReadingComicStoryFragment)?.layoutComic?.onNextPage()
        return false
    }

    override fun getLayoutId(): Int = R.layout.fragment_recommend_story
    override fun onPresenterReady() {
        presenter.attachView(this)
        presenter.handleArguments(arguments)
    }

    /**
     * Pausing stops playback and sets playing to false, so the next tap on play resumes instead of
     * pausing.
     */
    override fun onPause() {
        super.onPause()
        player?.setPlayWhenReady(false)
        // The isInitialized check avoids an access error if onPause runs before the views are
        // bound.
        if (this::vButtonPlay.isInitialized) {
            vButtonPlay.loadPlain(2131231806)
        }
        playing = false
    }

    companion object {
        const val zero = 0

        /**
         * Packs the chapter key, story and advertisement into arguments under fixed keys;
         * onPresenterReady passes these to presenter.handleArguments. Either object may be null.
         */
        fun newInstance(key: Int, story: Story?, detailAdvertisement: DetailAdvertisement?): RecommendStoryFragment {
            val fragment = RecommendStoryFragment()
            val args = Bundle()

            args.putInt("chapter_id", key)
            args.putParcelable("story", story)
            args.putParcelable("detail_advertisement", detailAdvertisement)

            fragment.arguments = args
            return fragment
        }
        // Read by the callbacks; carries nothing
        const val DEFAULT_VALUE = 0
    }
}

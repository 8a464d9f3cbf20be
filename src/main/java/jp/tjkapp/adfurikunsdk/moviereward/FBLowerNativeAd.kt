/*
 * Loads one native ad through the com.facebook.ads SDK and builds its view tree in code. The tree
 * is a white RelativeLayout holding a MediaView with an optional AdChoices badge at the top, and a
 * bottom row with an icon, title and body text and a call-to-action button. load() creates the
 * MediaView and starts the request. AdListenerImpl stores the loaded NativeAd and forwards SDK
 * events to the FBLowerNativeAdListener, while MediaViewListenerImpl forwards video events.
 * setup() returns early while nativeAd is null, so it must follow a successful load; it rebuilds
 * the views, registers them for clicks and sizes them through changeNativeAdViewSize().
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdChoicesView
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.ads.NativeAd

internal class FBLowerNativeAd {

    /**
     * View ids given to the generated children so setup() and changeNativeAdViewSize() can find
     * them again with findViewById on rootLayout. The text column is also placed relative to
     * ICON_ID and CALL_TO_ACTION_ID. The bottom container uses the literal id 107, which is
     * outside this set.
     */
    companion object {
        private const val MEDIA_VIEW_ID = 101
        private const val ADCHOICE_VIEW_ID = 105
        private const val ICON_ID = 102
        private const val TITLE_ID = 103
        private const val BODY_ID = 104
        private const val CALL_TO_ACTION_ID = 106
    }

    /**
     * Set only by AdListenerImpl.onAdLoaded, and cleared by load(), onError and release(), so it
     * is non-null only while a loaded ad is held.
     */
    private var nativeAd: NativeAd? = null
    private var rootLayout: RelativeLayout? = null
    private var mediaView: MediaView? = null
    /**
     * Created lazily by load() and reused for later loads; release() nulls them so the next load()
     * makes new ones.
     */
    private var adListener: AdListener? = null
    private var mediaViewListener: MediaViewListener? = null
    /**
     * One-shot for load results: AdListenerImpl clears it right after delivering onAdLoaded or
     * onError. Click and impression events after that reach a listener only if
     * setNativeAdListener() is called again.
     */
    private var nativeAdListener: FBLowerNativeAdListener? = null
    private var fbMediaViewListener: FBLowerMediaViewListener? = null

    /**
     * Clears the held ad first, so isLoaded stays false until the new request succeeds. With a
     * null context no new MediaView is made and any earlier one is kept. The new NativeAd lives
     * only in a local until onAdLoaded stores it in the field.
     */
    fun load(context: Context?, placementId: String) {

        // create media.
        nativeAd = null
        if (context != null) {
            val view = MediaView(context)
            view.id = MEDIA_VIEW_ID
            if (mediaViewListener == null) {
                mediaViewListener = MediaViewListenerImpl(this)
            }
            view.setListener(mediaViewListener)
            mediaView = view
        }

        // create NativeAd.
        val nativeAd = NativeAd(context, placementId)
        if (this.adListener == null) {
            this.adListener = AdListenerImpl(this)
        }
        nativeAd.setAdListener(this.adListener)
        nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL)
    }

    /**
     * The constructor property ad is shadowed by each callback's Ad parameter, hence the
     * this@AdListenerImpl qualifiers. Listeners receive the wrapper, not the SDK ad.
     */
    class AdListenerImpl(private val ad: FBLowerNativeAd) : AdListener {
        override fun onError(ad: Ad, error: AdError) {
            this@AdListenerImpl.ad.nativeAd = null
            if (this@AdListenerImpl.ad.nativeAdListener != null) {
                this@AdListenerImpl.ad.nativeAdListener?.onError(this@AdListenerImpl.ad, error)
                this@AdListenerImpl.ad.nativeAdListener = null
            }
        }

        override fun onAdLoaded(ad: Ad) {
            // as? leaves nativeAd null for a non-NativeAd, in which case setup() does nothing.
            this@AdListenerImpl.ad.nativeAd = ad as? NativeAd
            if (this@AdListenerImpl.ad.nativeAdListener != null) {
                this@AdListenerImpl.ad.nativeAdListener?.onAdLoaded(this@AdListenerImpl.ad)
                this@AdListenerImpl.ad.nativeAdListener = null
            }
        }

        override fun onAdClicked(ad: Ad) {
            if (this@AdListenerImpl.ad.nativeAdListener != null) {
                this@AdListenerImpl.ad.nativeAdListener?.onAdClicked(this@AdListenerImpl.ad)
            }
        }

        override fun onLoggingImpression(ad: Ad) {
            if (this@AdListenerImpl.ad.nativeAdListener != null) {
                this@AdListenerImpl.ad.nativeAdListener?.onLoggingImpression(
                    this@AdListenerImpl.ad
                )
            }
        }
    }

    /**
     * Volume changes go to nativeAdListener and all other playback events to fbMediaViewListener.
     * fbMediaViewListener is cleared after onComplete, so a later completion is reported only
     * after setMediaViewListener() is called again.
     */
    class MediaViewListenerImpl(private val ad: FBLowerNativeAd) : MediaViewListener {
        override fun onVolumeChange(mediaView: MediaView, volume: Float) {
            if (this@MediaViewListenerImpl.ad.nativeAdListener != null) {
                this@MediaViewListenerImpl.ad.nativeAdListener?.onVolumeChange(
                    this@MediaViewListenerImpl.ad,
                    volume
                )
            }
        }

        override fun onPlay(p0: MediaView?) {
            if (this@MediaViewListenerImpl.ad.fbMediaViewListener != null) {
                this@MediaViewListenerImpl.ad.fbMediaViewListener?.onPlay()
            }
        }

        override fun onComplete(p0: MediaView?) {
            if (this@MediaViewListenerImpl.ad.fbMediaViewListener != null) {
                this@MediaViewListenerImpl.ad.fbMediaViewListener?.onComplete()
                this@MediaViewListenerImpl.ad.fbMediaViewListener = null
            }
        }

        override fun onFullscreenBackground(p0: MediaView?) {
            if (this@MediaViewListenerImpl.ad.fbMediaViewListener != null) {
                this@MediaViewListenerImpl.ad.fbMediaViewListener?.onFullscreenBackground()
            }
        }

        override fun onPause(p0: MediaView?) {
            if (this@MediaViewListenerImpl.ad.fbMediaViewListener != null) {
                this@MediaViewListenerImpl.ad.fbMediaViewListener?.onPause()
            }
        }

        override fun onExitFullscreen(p0: MediaView?) {
            if (this@MediaViewListenerImpl.ad.fbMediaViewListener != null) {
                this@MediaViewListenerImpl.ad.fbMediaViewListener?.onExitFullscreen()
            }
        }

        override fun onFullscreenForeground(p0: MediaView?) {
            if (this@MediaViewListenerImpl.ad.fbMediaViewListener != null) {
                this@MediaViewListenerImpl.ad.fbMediaViewListener?.onFullscreenForeground()
            }
        }

        override fun onEnterFullscreen(p0: MediaView?) {
            if (this@MediaViewListenerImpl.ad.fbMediaViewListener != null) {
                this@MediaViewListenerImpl.ad.fbMediaViewListener?.onEnterFullscreen()
            }
        }
    }

    /**
     * Rebuilds the ad view for the loaded ad, and does nothing without a context or before
     * onAdLoaded. The old registration and layout are torn down first so the MediaView can be
     * reattached and the SDK tracks only the new tree. Clickable views are the call-to-action
     * button, when present, plus any caller-supplied views; rootLayout is the registered
     * container.
     */
    fun setup(
        context: Context?,
        width: Int,
        height: Int,
        clickableViews: ArrayList<View>?
    ) {
        if (context == null) {
            return
        }
        val ad = nativeAd
        if (ad == null) {
            return
        }
        ad.unregisterView()
        // Emptying the old root and detaching it from its parent frees children such as the
        // MediaView, since a View can have only one parent.
        rootLayout?.apply {
            removeAllViews()
            (parent as? ViewGroup)?.removeView(this)
        }
        rootLayout = RelativeLayout(context).apply {
            setBackgroundColor(Color.WHITE)
        }
        addMediaAndChoices(context, ad)
        addAdContent(context, ad)
        rootLayout?.let {
            val views = ArrayList<View>().apply {
                it.findViewById<View>(CALL_TO_ACTION_ID)?.let { add(it) }
                clickableViews?.let { addAll(it) }
            }
            ad.registerViewForInteraction(it, views)
            changeNativeAdViewSize(width, height)
        }
    }

    /**
     * Multiplies by screen density; e.g. 4 dp at density 2.75 gives 11.0, which callers truncate
     * with toInt().
     */
    private fun Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density

    /**
     * Builds the upper block from the MediaView bound to this ad and, when the ad supplies an
     * AdChoices icon, an AdChoicesView pinned top-right. The block joins rootLayout only if it got
     * at least one child.
     */
    private fun addMediaAndChoices(context: Context, nativeAd: NativeAd) {
        val mediaAndChoicesLayout = RelativeLayout(context)

        mediaView?.run {
            setNativeAd(nativeAd)
            (parent as? ViewGroup)?.removeView(this)
            mediaAndChoicesLayout.addView(this)
        }

        nativeAd.adChoicesIcon?.let {
            val adChoicesView = AdChoicesView(context, nativeAd, true).apply {
                id = ADCHOICE_VIEW_ID
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule((RelativeLayout.ALIGN_PARENT_TOP))
                    rightMargin = context.dpToPx(4).toInt()
                }
            }
            mediaAndChoicesLayout.addView(adChoicesView)
        }
        if (mediaAndChoicesLayout.childCount > 0) {
            rootLayout?.addView(mediaAndChoicesLayout)
        }
    }

    /**
     * The MediaView spans the full width and 80% of the height, and the AdChoicesView becomes a
     * square 14% of that media height. For 1080 x 1920 the media is 1080 x 1536 and the badge 215
     * x 215 (1536 / 1.0 * 0.14 = 215.04, truncated).
     */
    private fun layoutComponents(layout: RelativeLayout, width: Int, height: Int) {
        val mediaViewHeightRatio = 0.8
        val mediaViewRatio = 1.0
        val mediaViewHeight = (height * mediaViewHeightRatio).toInt()

        // MediaView
        mediaView?.run {
            var mediaViewWidth = width
            layoutParams = RelativeLayout.LayoutParams(mediaViewWidth, mediaViewHeight).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
        }

        // Layout AdChoicesView
        layout.findViewById<View>(ADCHOICE_VIEW_ID)?.run {
            if (this is AdChoicesView) {
                val adChoiceRatio = 0.14          // AdChoicesViewの大きさ（MediaViewの高さに対する比率）
                var adChoiceViewWidthBaseRatio = mediaViewHeight.toDouble() / mediaViewRatio
                val adChoiceWidth = (adChoiceViewWidthBaseRatio * adChoiceRatio).toInt()
                val adChoicesViewHeight = adChoiceWidth
                // Keeps the params from addMediaAndChoices so the top-right rules and margin
                // survive; only the size changes.
                layoutParams = layoutParams.apply {
                    this.width = adChoiceWidth
                    this.height = adChoicesViewHeight
                }
            }
        }
    }

    /**
     * Mutates the MediaView's existing layout params, so it relies on setup() having attached them
     * through layoutComponents().
     */
    fun changeMediaViewSize(width: Int, height: Int) {
        mediaView?.run {
            var mediaViewWidth = width
            layoutParams.width = mediaViewWidth
            layoutParams.height = height
        }
    }

    /**
     * Gives the root centred FrameLayout params of the given size, sizes media and AdChoices, then
     * scales the bottom row. The row height is 20% of height times (width / height) / 1.7777778,
     * with a factor of 1.0 when either side is not positive. For 1080 x 1920: 0.5625 / 1.7777778 =
     * 0.3164, so the row is 1920 * 0.2 * 0.3164 = 121.5 px.
     */
    fun changeNativeAdViewSize(width: Int, height: Int) {
        rootLayout?.let {
            it.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER)
            layoutComponents(it, width, height)
            val adRatio = 0.2           // 画面フルサイズの20%
            var nativeAdContainerRatio = 1.0
            if (width > 0 && height > 0) {
                nativeAdContainerRatio = (width.toFloat() / height.toFloat() / 1.7777778f).toDouble()
            }
            val nativeAdContainerHeight = height * adRatio * nativeAdContainerRatio
            // Container View
            it.findViewById<View>(107)?.let {
                // Id 107 is the bottom row from addAdContent; only its height is replaced, so its
                // ALIGN_PARENT_BOTTOM rule is kept.
                if (it is RelativeLayout) {
                    it.layoutParams = it.layoutParams.apply {
                        this.height = nativeAdContainerHeight.toInt()
                    }
                }
            }

            // icon
            val imageButtonSizeRatio = 0.8
            // The icon becomes a square 80% of the row height, replacing the MATCH_PARENT width
            // from addAdContent: 121.5 * 0.8 = 97.2, giving 97 px.
            var imageButtonSize = nativeAdContainerHeight * imageButtonSizeRatio
            it.findViewById<View>(ICON_ID)?.let { if (it is ImageView) {
                it.layoutParams.apply {
                    this.height = (imageButtonSize.toInt())
                    this.width = imageButtonSize.toInt()
                }
            }}

            // CallToAction
            it.findViewById<View>(CALL_TO_ACTION_ID)?.let {
                // The button is 80% of the row height and its text 30%, in raw pixels: 97 px tall
                // with 36.45 px text in the 1080 x 1920 case.
                if (it is TextView) {
                    it.layoutParams.height = (nativeAdContainerHeight * 0.8).toInt()
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, (nativeAdContainerHeight * 0.3).toFloat())
                }
            }

            // TitleID
            it.findViewById<View>(TITLE_ID)?.let {
                // Title text is 40% of the row height (48.6 px in the example) and body text 20%
                // (24.3 px). COMPLEX_UNIT_PX bypasses density scaling.
                if (it is TextView) {
                    val textSize = nativeAdContainerHeight * 0.4
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                }
            }

            // BodyID
            it.findViewById<View>(BODY_ID)?.let {
                if (it is TextView) {
                    val textSize = nativeAdContainerHeight * 0.2
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                }
            }
        }
    }

    /**
     * Builds the bottom row anchored to the bottom of rootLayout, with the icon at left, the
     * button at right and a title/body column between them. Each element exists only when the ad
     * supplies that asset. The column is added only if it holds text, and the row only if it holds
     * anything.
     */
    private fun addAdContent(context: Context, nativeAd: NativeAd) {
        val adContentLayout = RelativeLayout(context).apply {
            id = 107
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }
        nativeAd.adIcon?.let {
            val imageView = ImageView(context)
            NativeAd.downloadAndDisplayImage(nativeAd.adIcon, imageView)
            imageView.id = ICON_ID
            imageView.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                addRule(RelativeLayout.CENTER_VERTICAL)
                leftMargin = context.dpToPx(4).toInt()
            }
            adContentLayout.addView(imageView)
        }
        nativeAd.adCallToAction?.let {
            val textView = TextView(context).apply {
                id = CALL_TO_ACTION_ID
                text = it
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundDrawable(GradientDrawable().apply {
                    cornerRadius = context.dpToPx(5)
                    setColor(Color.parseColor("#4286F4"))
                })
                setPadding(context.dpToPx(4).toInt(), 0, context.dpToPx(4).toInt(), 0)
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    rightMargin = context.dpToPx(4).toInt()
                }
            }
            adContentLayout.addView(textView)
        }

        val textContentsLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // These rules place the column by the icon and button ids, the same ids
                // changeNativeAdViewSize() later looks up.
                addRule(RelativeLayout.RIGHT_OF, ICON_ID)
                addRule(RelativeLayout.LEFT_OF, CALL_TO_ACTION_ID)
                addRule(RelativeLayout.CENTER_VERTICAL)
                leftMargin = context.dpToPx(4).toInt()
                rightMargin = context.dpToPx(4).toInt()
            }
        }

        nativeAd.adTitle?.let {
            val titleView = TextView(context)
            titleView.id = TITLE_ID
            titleView.text = it
            titleView.typeface = Typeface.DEFAULT_BOLD
            titleView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            textContentsLayout.addView(titleView)
        }
        nativeAd.adBody?.let {
            val bodyView = TextView(context)
            bodyView.id = BODY_ID
            bodyView.text = it
            bodyView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textContentsLayout.addView(bodyView)
        }

        if (textContentsLayout.childCount > 0) {
            adContentLayout.addView(textContentsLayout)
        }

        if (adContentLayout.childCount > 0) {
            rootLayout?.addView(adContentLayout)
        }
    }

    /**
     * False while no ad is held, including before onAdLoaded and after onError or release().
     */
    val isLoaded: Boolean
        get() = nativeAd?.isAdLoaded ?: false

    /**
     * Both overloads pass straight to the SDK and do nothing while no ad is held.
     */
    fun registerViewForInteraction(view: View) {
        nativeAd?.registerViewForInteraction(view)
    }

    fun registerViewForInteraction(view: View, clickableView: List<View>?) {
        nativeAd?.registerViewForInteraction(view, clickableView)
    }

    fun getNativeAdView(): View? {
        return rootLayout
    }

    fun getMediaView(): MediaView? {
        return mediaView
    }

    fun getNativeAd(): NativeAd? {
        return nativeAd
    }

    fun setNativeAdListener(listener: FBLowerNativeAdListener?) {
        nativeAdListener = listener
    }

    fun setMediaViewListener(listener: FBLowerMediaViewListener?) {
        fbMediaViewListener = listener
    }

    /**
     * Unregisters and destroys the SDK ad, then drops every view and listener reference. Both
     * listener impls read the listeners from this object, so SDK callbacks arriving afterwards
     * find them null and are ignored.
     */
    fun release() {
        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = null
        rootLayout = null
        mediaView = null
        adListener = null
        mediaViewListener = null
        nativeAdListener = null
        fbMediaViewListener = null
    }
}

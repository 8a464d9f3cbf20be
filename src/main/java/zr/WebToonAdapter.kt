/*
 * Maps each ChapterBalloonContent to one of three row kinds by its media type. Image rows load
 * their URL with Glide. The MREC row holds a single AppLovin ad view. The finish row has its
 * fragment added and removed as the row enters and leaves the window, not when it is bound. On
 * each image bind, the shared scale, offset, screenWidth and cachedItems are applied, so rows that
 * scroll in later match the ones already on screen. Image ratios measured by the Glide listener go
 * into cachedItems and set the row height on the next bind.
 */
package zr

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.imageload.ViewUtils
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.ChapterBalloonContent
import vn.braronex.app.peep.screen.story.webtoon.WebToonFragmentViewHolder
import vn.braronex.app.peep.screen.story.webtoon.WebToonImageViewHolder
import vn.braronex.app.peep.screen.story.webtoon.WebToonMrecViewHolder

/**
 * The webtoon strip: one row per page image, then the MREC ad ("ADS_MREC") and the finish page
 * ("FINISH"), which hosts a ChapterPageFragment. A tap on a page goes to [listener].
 */
class WebToonAdapter(
    private val context: Context,
    val items: ArrayList<ChapterBalloonContent>,
    private val fragmentManager: FragmentManager,
    private val listener: WebToonImageViewHolder.ActionCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Width the pages are laid out at; a page's height follows its image's proportions. */
    var screenWidth = 0

    /** Zoom and sideways shift the pages are drawn with. */
    var scale = 1f
    var offset = 0f

    /** Height over width of each page image already loaded, by position; null until loaded. */
    val cachedItems: HashMap<Int, Float?> = HashMap()

    /** The finish page's fragment while it is attached. */
    var currentFragment: ChapterPageFragment? = null

    override fun getItemCount(): Int = items.size

    /**
     * A null mediaContent or type, or any string other than the two constants, gives an image row;
     * for example, "FINISH" gives view type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].mediaContent?.type) {
            TYPE_ADS_MREC -> VIEW_TYPE_MREC
            TYPE_FINISH -> VIEW_TYPE_FINISH
            else -> VIEW_TYPE_IMAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_MREC -> WebToonMrecViewHolder(inflater.inflate(R.layout.item_webtoon_mrec, parent, false))
            VIEW_TYPE_FINISH -> WebToonFragmentViewHolder(inflater.inflate(R.layout.item_webtoon_finish, parent, false))
            else -> WebToonImageViewHolder(inflater.inflate(R.layout.item_webtoon_image, parent, false))
        }
    }

    /**
     * Finish rows bind nothing here; their content comes from the fragment attached in
     * onViewAttachedToWindow.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WebToonImageViewHolder -> bindImage(holder, position)
            is WebToonMrecViewHolder -> bindMrec(holder)
        }
    }

    /**
     * A recycled holder gets the adapter's current zoom and shift, because ScaleListener and
     * MoveListener update only the rows on screen at that moment.
     */
    private fun bindImage(holder: WebToonImageViewHolder, position: Int) {
        holder.pageIndex = position
        holder.scale = scale
        holder.vImage.scaleX = scale
        holder.vImage.scaleY = scale
        holder.vImage.translationX = offset
        // With a null listener, a tap on the page does nothing.
        holder.rootView.setOnClickListener { listener?.onAction() }
        // A page already measured keeps its height while its image loads again.
        val ratio = cachedItems[position]
        // With screenWidth 1080 and a cached ratio of 1.5, the height is 1620. Without both, the
        // height stays as it was last set.
        if (ratio != null && screenWidth > 0) {
            holder.vImage.layoutParams.height = (screenWidth * ratio).toInt()
        }
        ViewUtils.visible(holder.vLoading)
        Glide.with(context)
            .load(items[position].mediaContent?.url)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on with its usual failure handling for the target.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    ViewUtils.gone(holder.vLoading)
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    ViewUtils.gone(holder.vLoading)
                    // A zero-width drawable would divide by zero, so its ratio is not cached; for
                    // example, an 800×2400 image caches 3.0.
                    if (resource.intrinsicWidth > 0) {
                        val pageRatio = resource.intrinsicHeight.toFloat() / resource.intrinsicWidth
                        holder.ratio = pageRatio
                        cachedItems[position] = pageRatio
                    }
                    // This runs even when no ratio was recorded.
                    holder.onLoadComplete?.invoke(position)
                    return false
                }
            })
            .into(holder.vImage)
    }

    private fun bindMrec(holder: WebToonMrecViewHolder) {
        // If the container already holds an ad view, a rebound MREC row keeps that ad instead of
        // loading another.
        if (holder.mrecAdsContainer.childCount > 0) {
            return
        }
        val adView = MaxAdView("YOUR_MREC_AD_UNIT_ID", MaxAdFormat.MREC, context)
        // 300×250 dp is the MREC ad size.
        adView.layoutParams = FrameLayout.LayoutParams(AppLovinSdkUtils.dpToPx(context, 300), AppLovinSdkUtils.dpToPx(context, 250))
        holder.mrecAdsContainer.addView(adView)
        adView.loadAd()
    }

    /**
     * The finish page's fragment is added once its row is in the window, so its container can be
     * found; an existing one is reused.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is WebToonFragmentViewHolder) {
            // An attached ChapterPageFragment already in the manager is reused; if there is none,
            // a new one is created.
            val fragment = fragmentManager.fragments.firstOrNull { it is ChapterPageFragment } as? ChapterPageFragment
                ?: ChapterPageFragment()
            currentFragment = fragment
            if (!fragment.isAdded) {
                // The commit runs at once, so the fragment is attached before the method returns,
                // and it does not throw if state was already saved.
                fragmentManager.beginTransaction().add(R.id.fl_finish_container, fragment).commitNowAllowingStateLoss()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is WebToonFragmentViewHolder) {
            currentFragment?.let {
                // Once removed, the fragment is no longer in fragmentManager.fragments, so the
                // next attach creates a new one.
                fragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
            currentFragment = null
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * The type strings are compared with mediaContent.type, and the view-type numbers link
     * getItemViewType to onCreateViewHolder.
     */
    companion object {
        const val TYPE_ADS_MREC = "ADS_MREC"
        const val TYPE_FINISH = "FINISH"
        const val VIEW_TYPE_IMAGE = 0
        const val VIEW_TYPE_MREC = 1
        const val VIEW_TYPE_FINISH = 2
    }
}

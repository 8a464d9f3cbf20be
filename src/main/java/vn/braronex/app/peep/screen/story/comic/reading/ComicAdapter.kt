/*
 * Turns a list of page image URLs into pager items. Each plain URL becomes a zoomable image page,
 * and the marker strings appended at construction pick the ad, recommend and finish pages by
 * string value in getItemViewType. Image pages load through loadImage, which switches between
 * loading, error and image views and offers a reload tap, while ad pages start a native ad load on
 * every bind. The recommend and finish pages host fragments in the given FragmentManager:
 * onViewAttachedToWindow finds an existing fragment of that type or creates one from readingData,
 * then shows or adds it. onViewDetachedFromWindow removes the finish fragment. pageCount stays
 * correct only while extraItemCount matches the entries init appended.
 */
package vn.braronex.app.peep.screen.story.comic.reading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.util.ViewClicks
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.github.chrisbanes.photoview.PhotoView
import app.imageload.gone
import extension.loadUrlWithCallback
import app.imageload.visible
import jp.peep.app.R
import logging.Logger2
import reader.ComicData
import reader.ComicPageFragment
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.screen.recommend.RecommendStoryFragment
import vn.braronex.app.peep.view.loading.LoadingView

/**
 * Shows the comic pages, then three native ad pages, the recommend page and a finish page. The list passed in is
 * modified here, so callers see the added entries.
 */
class ComicAdapter(
    private val listImage: ArrayList<String>,
    private val fragmentManager: FragmentManager,
    private val readingData: ComicData,
    private val listener: ComicAdapterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The three ad types share one holder and layout in onCreateViewHolder, but separate values
     * keep the three marker strings apart in getItemViewType.
     */
    companion object {
        private const val DEFAULT_VIEW_TYPE = 0
        private const val RECOMMEND_VIEW_TYPE = 2
        private const val FINISH_VIEW_TYPE = 3
        private const val NATIVE_ADS_1 = 4
        private const val NATIVE_ADS_2 = 5
        private const val NATIVE_ADS_3 = 6
    }

    /**
     * Cached so that onViewDetachedFromWindow removes the same finish fragment that attach added.
     * It is set to null after removal, so the next attach looks the fragment up again or builds a
     * new one.
     */
    private var comicFragment: ComicPageFragment? = null
    /**
     * Reassigned on every attach of the recommend page from the manager's current fragments, so a
     * fragment added earlier is shown again instead of being rebuilt.
     */
    private var recommendFragment: RecommendStoryFragment? = null

    /**
     * Read only when a new RecommendStoryFragment is created, so it must be set before the
     * recommend page first attaches. Later assignments are not passed to a fragment that already
     * exists.
     */
    var advertisement: DetailAdvertisement? = null

    /**
     * Counts only the comic pages. For example, 10 image URLs become 15 items, and pageCount stays
     * 10.
     */
    val pageCount: Int get() = listImage.size - extraItemCount
    /**
     * Must equal the number of entries init appends, which is five. pageCount subtracts it from
     * the list size.
     */
    private var extraItemCount = 0

    init {
        // Ad pages and the finish page follow the comic pages
        listImage.add(listImage.size, "NATIVE_ADS1")
        listImage.add(listImage.size, "NATIVE_ADS2")
        listImage.add(listImage.size, "NATIVE_ADS3")
        extraItemCount += 3
        listImage.add(listImage.size, "RECOMMEND")
        extraItemCount += 1
        listImage.add(listImage.size, "FINISH")
        extraItemCount += 1
    }

    override fun getItemCount(): Int {
        return listImage.size
    }

    /**
     * Items are matched by string value, so a page URL equal to one of these markers would be
     * shown as that marker.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listImage[position]) {
            "RECOMMEND" -> RECOMMEND_VIEW_TYPE
            "FINISH" -> FINISH_VIEW_TYPE
            "NATIVE_ADS1" -> NATIVE_ADS_1
            "NATIVE_ADS2" -> NATIVE_ADS_2
            "NATIVE_ADS3" -> NATIVE_ADS_3
            else -> DEFAULT_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ComicViewHolder) {
            // The tag is built from the position, for example photoview_3 for position 3, so an
            // image page's view can be found by tag.
            holder.itemView.tag = "photoview_${position}"
            val imageUrl: String = listImage[position]

            val imageView = holder.photoView
            // Caps zoom at twice the fitted size.
            imageView.maximumScale = 2.0f

            val attacher = imageView.attacher
            // The double-tap listener receives both this adapter and the view's attacher.
            imageView.attacher.setOnDoubleTapListener(DoubleTapListener(this, attacher))
            // A single tap on the image calls onPreviousPage, not onNextPage.
            imageView.attacher.setOnViewTapListener { _, _, _ -> listener.onPreviousPage() }

            // imageUrl is captured for this bind, so the reload tap retries the same URL for this
            // position.
            holder.loadImage(holder.photoView, holder.layoutLoading, holder.layoutError, imageUrl)
            ViewClicks.setOnClick(holder.vReload) {
                holder.loadImage(holder.photoView, holder.layoutLoading, holder.layoutError, imageUrl)
            }
        } else if (holder is NativeAdsViewHolder) {
            Logger2.d.whimsy("MREC bind $position ${holder.itemViewType}")
            // A new loader and ad view are created each time an ad page is bound, so binding a
            // recycled holder again starts another load. The listener receives the position, the
            // holder and this adapter.
            val maxNativeAdLoader = MaxNativeAdLoader("YOUR_MAX_AD_UNIT_ID", holder.itemView.context)
            val listener = NativeAdListener(position, holder, this)
            maxNativeAdLoader.setNativeAdListener(listener)
            // Maps the ad layout's view IDs to the title, body, call-to-action, icon, media,
            // advertiser and options slots of the native ad.
            val binder = MaxNativeAdViewBinder.Builder(R.layout.layout_admax_native_ad_comic)
                .setTitleTextViewId(R.id.titleLabel)
                .setBodyTextViewId(R.id.bodyLabel)
                .setCallToActionButtonId(R.id.callToActionButton)
                .setIconImageViewId(R.id.iconImageView)
                .setMediaContentViewGroupId(R.id.mediaContentView)
                .setAdvertiserTextViewId(R.id.advertiserLabel)
                .setOptionsContentViewGroupId(R.id.optionsContentView)
                .build()
            maxNativeAdLoader.loadAd(MaxNativeAdView(binder, holder.itemView.context))
        }
    }

    /**
     * Every value returned by getItemViewType has a branch, so the throwing branch is reached only
     * if the two methods fall out of step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DEFAULT_VIEW_TYPE -> ComicViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_comic, parent, false)
            )

            RECOMMEND_VIEW_TYPE -> RecommendViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_comic_fragment_recommend, parent, false)
            )

            FINISH_VIEW_TYPE -> FinishViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_comic_fragment, parent, false)
            )

            NATIVE_ADS_1, NATIVE_ADS_2, NATIVE_ADS_3 -> NativeAdsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.fragment_native_ads, parent, false)
            )

            else -> throw IllegalArgumentException("No layout found")
        }
    }

    /**
     * Only the finish and recommend holders host fragments; other holders just pass through to
     * super.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is FinishViewHolder) {
            // Reuses any ComicPageFragment already in the manager, so attaching again does not add
            // a second one.
            comicFragment = fragmentManager.fragments.firstOrNull { it is ComicPageFragment } as? ComicPageFragment
            if (comicFragment == null) {
                val fragment = ComicPageFragment()
                // The arguments carry readingData's receiver, story, chapter, components and ad
                // flag under fixed string keys.
                val bundle = Bundle()
                bundle.putParcelable("key_receiver", readingData.receiver)
                bundle.putParcelable("story", readingData.story)
                bundle.putParcelable("detailed_chapter", readingData.chapter)
                bundle.putParcelableArrayList("component_story", readingData.components)
                bundle.putBoolean("key_is_show_ads", readingData.isShowAds)
                fragment.arguments = bundle
                comicFragment = fragment
            }
            val fragment = comicFragment
            if (fragment != null) {
                // A fragment that is already added is only shown, otherwise it is added into
                // fl_container. commitNow runs the transaction at once, and the AllowingStateLoss
                // form lets it run even after the host state was saved.
                if (fragment.isAdded) {
                    fragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss()
                } else {
                    fragmentManager.beginTransaction().add(R.id.fl_container, fragment).commitNowAllowingStateLoss()
                }
            }
        }
        if (holder is RecommendViewHolder) {
            // Same lookup as the finish page. A new instance gets the chapter id, the story and
            // the advertisement as they are at this moment.
            recommendFragment = fragmentManager.fragments.firstOrNull { it is RecommendStoryFragment } as? RecommendStoryFragment
            if (recommendFragment == null) {
                recommendFragment = RecommendStoryFragment.newInstance(
                    readingData.chapter.id,
                    readingData.story,
                    advertisement
                )
            }
            val fragment = recommendFragment
            if (fragment != null) {
                if (fragment.isAdded) {
                    fragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss()
                } else {
                    // The recommend fragment goes into fl_container_recommend, a different
                    // container from the finish fragment.
                    fragmentManager.beginTransaction().add(R.id.fl_container_recommend, fragment).commitNowAllowingStateLoss()
                }
            }
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Only the finish fragment is removed here. The recommend fragment stays in the manager
        // and is found again on its next attach.
        if (holder is FinishViewHolder) {
            val fragment = comicFragment
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            }
            comicFragment = null
        }
        super.onViewDetachedFromWindow(holder)
    }

    interface ComicAdapterListener {
        fun onPreviousPage()
        fun onNextPage()
    }

    inner class RecommendViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class FinishViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class NativeAdsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.native_ad_container)
        lateinit var container: FrameLayout

        @BindView(R.id.vLoading)
        lateinit var vLoading: LoadingView

        var adView: MaxNativeAdView? = null

        init {
            ButterKnife.bind(this, view)
        }
    }

    inner class ComicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.iv_comic)
        lateinit var photoView: PhotoView

        @BindView(R.id.layout_loading)
        lateinit var layoutLoading: View

        @BindView(R.id.layout_error)
        lateinit var layoutError: View

        @BindView(R.id.tv_reload)
        lateinit var vReload: View

        init {
            ButterKnife.bind(this, view)
        }

        /**
         * Each call first resets to the loading state, with image and error hidden. The callback
         * then shows either the image or the error view, so a reload after a failure starts from a
         * clean state.
         */
        fun loadImage(
            imageView: PhotoView,
            loading: View,
            error: View,
            imageUrl: String,
        ) {
            imageView.gone()
            loading.visible()
            error.gone()
            imageView.loadUrlWithCallback(
                url = imageUrl,
                onLoadSuccess = { loading.gone(); imageView.visible() },
                onLoadFail = { loading.gone(); error.visible() }
            )
        }
    }
}

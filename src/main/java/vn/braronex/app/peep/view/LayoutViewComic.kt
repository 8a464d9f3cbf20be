package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.imageload.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.screen.story.comic.reading.ComicAdapter

/**
 * The comic reader's page: the pager of the chapter's pages (followed by the ad and finish
 * pages), the title header, and a footer with the page number and a seek bar. The header and
 * footer show only while reading the chapter's own pages.
 */
class LayoutViewComic @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ComicAdapter.ComicAdapterListener {

    interface ComicListener {
        /** The reader moved to [page] (0-based). */
        fun onPageChanged(page: Int) {}
    }

    lateinit var vViewPagerComic: ViewPager2
    lateinit var adapterComic: ComicAdapter
    lateinit var vStoryName: TextView
    lateinit var vChapterName: TextView
    lateinit var vSeekbar: SeekBar
    lateinit var vTotalPage: TextView
    lateinit var vCurrentPage: TextView
    lateinit var vAnimationSwipe: LottieAnimationView
    private lateinit var vHeader: View
    private lateinit var vFooter: View

    /** Image URLs of the chapter's pages; the adapter appends the ad and finish markers. */
    val listImage: ArrayList<String> = ArrayList()

    /** Seek bar steps per page, so the thumb moves smoothly between pages. */
    val seekbarStep = 10

    /** Set once the first page of the chapter has been shown. */
    var isLoaded = false

    private var listener: ComicListener? = null

    val currentPageComic: Int
        get() = if (::vViewPagerComic.isInitialized) vViewPagerComic.currentItem else 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_layout_comic, this, true)
        vViewPagerComic = findViewById(R.id.vViewPagerComic)
        vStoryName = findViewById(R.id.vStoryName)
        vChapterName = findViewById(R.id.vChapterName)
        vSeekbar = findViewById(R.id.vSeekbar)
        vTotalPage = findViewById(R.id.vTotalPage)
        vCurrentPage = findViewById(R.id.vCurrentPage)
        vAnimationSwipe = findViewById(R.id.vAnimationSwipe)
        vHeader = findViewById(R.id.vLayoutComicHeader)
        vFooter = findViewById(R.id.vLayoutComicFooter)

        vViewPagerComic.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                isLoaded = true
                val pageCount = if (::adapterComic.isInitialized) adapterComic.pageCount else listImage.size
                // The header and footer belong to the chapter's pages, not to the ad or finish pages.
                showControls(position < pageCount)
                if (position < pageCount) {
                    vCurrentPage.text = (position + 1).toString()
                    vSeekbar.progress = position * seekbarStep
                }
                listener?.onPageChanged(position)
            }
        })
        vSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val page = (progress + seekbarStep / 2) / seekbarStep
                    vCurrentPage.text = (page + 1).toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: return
                vViewPagerComic.setCurrentItem((progress + seekbarStep / 2) / seekbarStep, false)
            }
        })
    }

    fun setListener(listener: ComicListener) {
        this.listener = listener
    }

    fun showControls(show: Boolean) {
        ViewUtils.setVisibleIf(vHeader, show)
        ViewUtils.setVisibleIf(vFooter, show)
    }

    /** The ad pages show this chapter's advertisement. */
    fun bindAdvertisement(advertisement: DetailAdvertisement) {
        if (::adapterComic.isInitialized) {
            adapterComic.advertisement = advertisement
        }
    }

    override fun onPreviousPage() {
        if (vViewPagerComic.currentItem > 0) {
            vViewPagerComic.currentItem = vViewPagerComic.currentItem - 1
        }
    }

    override fun onNextPage() {
        if (::adapterComic.isInitialized && vViewPagerComic.currentItem < adapterComic.itemCount - 1) {
            vViewPagerComic.currentItem = vViewPagerComic.currentItem + 1
        }
    }
}

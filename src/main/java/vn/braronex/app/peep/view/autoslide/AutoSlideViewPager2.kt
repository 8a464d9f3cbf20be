/*
 * Holds a ViewPager2 whose adapter reads the shared images list. A main-looper Handler reposts the
 * slide runnable every SLIDE_DELAY ms while isRunning is set. setImages swaps the list, jumps to
 * the first page and calls resume; stop, also run on detach, drops the pending post.
 */
package vn.braronex.app.peep.view.autoslide

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model.Carousel
import com.bumptech.glide.Glide

/**
 * A row of carousel images that slides to the next one every few seconds, and back to the first
 * after the last. A tap on an image goes to the slide listener.
 */
class AutoSlideViewPager2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface ViewpagerSlideListener {
        fun onSlideClick(item: Carousel, position: Int)
    }

    val pager = ViewPager2(context)
    private var images: List<Carousel> = emptyList()
    var slideListener: ViewpagerSlideListener? = null
    private val slideHandler = Handler(Looper.getMainLooper())
    var isRunning = false

    val slide = object : Runnable {
        override fun run() {
            if (images.size > 1) {
                // With 3 images on item 2, (2 + 1) % 3 = 0, so it wraps to the first. With zero or
                // one image the page stays the same, but the loop goes on.
                pager.currentItem = (pager.currentItem + 1) % images.size
            }
            // Reposts itself every time, so the loop runs until stop removes it.
            slideHandler.postDelayed(this, SLIDE_DELAY)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.adapter = ImageAdapter()
    }

    fun setImages(list: List<Carousel>) {
        images = list
        pager.adapter?.notifyDataSetChanged()
        // Jumps to the first page without animation, so a new list always starts there.
        pager.setCurrentItem(0, false)
        resume()
    }

    fun setViewpagerSlideListener(listener: ViewpagerSlideListener) {
        slideListener = listener
    }

    /** Starts sliding again (the screen is back). */
    fun resume() {
        // Keeps to one chain of posts: without this guard, each setImages would add another chain
        // and the slides would move faster.
        if (isRunning) return
        isRunning = true
        slideHandler.postDelayed(slide, SLIDE_DELAY)
    }

    /** Stops sliding (the screen is left). */
    fun stop() {
        isRunning = false
        slideHandler.removeCallbacks(slide)
    }

    /**
     * Stopping here keeps the handler from moving a pager that is no longer on screen.
     */
    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = images[position]
            val image = holder.itemView as ImageView
            // The story's cover comes first. The notification image is used only when there is no
            // story or its coverUrl is null.
            val url = item.story?.coverUrl ?: item.notification?.imageUrl
            Glide.with(image).load(url).into(image)
            // The listener is read at tap time, so one set after binding still gets the tap.
            image.setOnClickListener { slideListener?.onSlideClick(item, position) }
        }
    }

    companion object {
        const val SLIDE_DELAY = 4000L
    }
}

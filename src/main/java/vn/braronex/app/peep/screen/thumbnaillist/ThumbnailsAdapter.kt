/*
 * Binds each Story of a list it shares with its owner to one cover page: category icon, cover
 * image sized to a ratio, tap listener and a zoom icon. The owner edits stories, imageRatio and
 * the position and selection fields directly and calls the notify methods itself; onBindViewHolder
 * reads those values only when a row is bound. The zoom icon shows only on the row whose story id
 * equals selectedStoryId.
 */
package vn.braronex.app.peep.screen.thumbnaillist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.imageload.applyCategoryImage
import app.imageload.hide
import app.imageload.loadWithCacheStrategy
import app.imageload.show
import jp.peep.app.R
import listeners.ImageTapListener
import util.clicks
import vn.braronex.app.peep.api.entity.Story

class ThumbnailsAdapter(private val context: Context,
    val stories: ArrayList<Story>,
    private val onImageTap: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While this stays -1, only a story whose id is -1 would show the zoom icon.
     */
    var selectedStoryId = -1
    var currentPosition = -1
    var previousPosition = -1
    /**
     * ConstraintLayout ratio in width:height form; "2:3" makes each cover one and a half times as
     * tall as it is wide.
     */
    var imageRatio = "2:3"
    
    class ViewHolder(view : View) : RecyclerView.ViewHolder(view){
        @BindView(R.id.iv_cover) lateinit var ivCover : ImageView
        @BindView(R.id.ic_category) lateinit var vCategory : ImageView
        @BindView(R.id.iv_zoom) lateinit var ivZoom : ImageView

        init {
            ButterKnife.bind(this, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_thumbnail, parent,
                false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return stories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ViewHolder) {
            val pgRatio = imageRatio
            val story = stories[position]
            // Read once per bind, so a row keeps its zoom state and listener value until it is
            // rebound.
            val currentStoryId = selectedStoryId
            val tapCallback = onImageTap

            if (story.id == currentStoryId) {
                ivZoom.show()
            } else {
                ivZoom.hide()
            }

            vCategory.applyCategoryImage(story.categoryName)

            val ivCoverLayoutParams = ivCover.layoutParams as ConstraintLayout.LayoutParams
            ivCoverLayoutParams.dimensionRatio = pgRatio
            // Assigning the params back makes the view request a new layout with the ratio
            // applied.
            ivCover.layoutParams = ivCoverLayoutParams

            ivCover.loadWithCacheStrategy(story.coverUrl)
            // The listener gets the selected id as it was at this bind, which is why the owner
            // rebinds rows whenever the selection moves.
            ivCover.clicks(ImageTapListener(story, currentStoryId, tapCallback))
        }
    }
}

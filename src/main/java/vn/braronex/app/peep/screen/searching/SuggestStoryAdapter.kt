/*
 * Shows a fixed list of suggested stories as fixed-width cards, each loading its cover, title and
 * genre and reporting taps to an optional listener. The isDaily flag chooses which badge views
 * stay visible. Every row uses the same layout, and the nested holder binds its views with
 * ButterKnife when it is created.
 */
package vn.braronex.app.peep.screen.searching

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.imageload.hide
import app.imageload.loadUrlCenterCropped
import extension.setVisible
import jp.peep.app.R
import listener.ItemCallback
import vn.braronex.app.peep.api.entity.Story

class SuggestStoryAdapter(
    val stories: List<Story>,
    val isDaily: Boolean,
    val itemWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ItemCallback? = null

    override fun getItemCount() = stories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates
        // SuggestSearchStoryViewHolder.
        holder as SuggestSearchStoryViewHolder
        val story = stories[position]
        // Overrides the inflated width, so every card is exactly itemWidth pixels whatever the
        // layout says.
        holder.itemView.layoutParams.width = itemWidth
        holder.vStory.loadUrlCenterCropped(story.coverUrl)
        // Daily lists hide the zero-yen badge and leave vFree as laid out; other lists show the
        // badge only when isNotDaily0Yen is false and always hide vFree.
        if (isDaily) {
            holder.vDaily0Yen.hide()
        } else {
            holder.vDaily0Yen.setVisible(!story.isNotDaily0Yen)
            holder.vFree.hide()
        }
        holder.vStoryTitle.text = story.title
        holder.vStoryGenre.text = story.genre
        // The listener is read at click time, so setting it after binding still works, and a null
        // listener ignores taps.
        holder.itemView.setOnClickListener { listener?.onItemClick(story) }
    }

    /**
     * The second parameter is the view type; it is ignored because there is only one row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_suggest_story_search, parent, false)
        return SuggestSearchStoryViewHolder(v)
    }

    class SuggestSearchStoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            ButterKnife.bind(this, view)
        }

        @BindView(R.id.iv_story)
        lateinit var vStory: ImageView

        @BindView(R.id.iv_daily_0_yen)
        lateinit var vDaily0Yen: ImageView

        @BindView(R.id.layout_free)
        lateinit var vFree: RelativeLayout

        @BindView(R.id.tv_free)
        lateinit var vFreeChapterNumber: TextView

        @BindView(R.id.tv_title)
        lateinit var vStoryTitle: TextView

        @BindView(R.id.tv_genre)
        lateinit var vStoryGenre: TextView
    }
}

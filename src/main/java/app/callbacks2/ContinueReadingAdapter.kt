/*
 * Binds continue-reading story rows in a RecyclerView. Every row uses
 * ContinueReadingStoryViewHolder, and onBindViewHolder sets the cover, title, daily badge,
 * category icon and reading info. Clicks report the story with its zero-based position.
 */
package app.callbacks2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.imageload.applyCategoryImage
import app.imageload.hide
import app.imageload.loadCenterCrop
import app.imageload.setVisible
import app.imageload.show
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.toppage.ContinueReadingStoryViewHolder

class ContinueReadingAdapter(
  private val items: ArrayList<Story>,
  var showDaily0Yen: Boolean,
  private val onItemClick: (Story, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ContinueReadingStoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_continue_reading_story, parent, false))
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val story = items[position]

    (holder as ContinueReadingStoryViewHolder).apply {
      loadCenterCrop(vStoryImage, story.coverUrl)
      vTitle.text = story.title
      // The badge shows for any story without CM enabled, or for every story when showDaily0Yen is
      // true. Because showDaily0Yen is a var, a change only appears on rows that are bound again.
      vDaily0Yen.setVisible(!story.isCmEnabled || showDaily0Yen)
      itemView.setOnClickListener {
        onItemClick(story, position)
      }

      // Only the two listed category names get an icon; any other name hides it.
      when (story.categoryName) {
        "\u7e26\u30ab\u30e9\u30fc\u30de\u30f3\u30ac", "\u30de\u30f3\u30ac" -> {
          this.vIconCategory.applyCategoryImage(story.categoryName)
        }
        else -> {
          this.vIconCategory.hide()
        }
      }

      if (story.readingInfo.hasText()) {
        this.getInfo().show()
        this.getInfo().text = story.readingInfo.text
        // A color of red maps to the red resource, and any other value, including empty, falls
        // back to gray.
        this.getInfo().setTextColor(ContextCompat.getColor(this.itemView.context, if (story.readingInfo.color == "red") R.color.reading_info_red else R.color.reading_info_gray))
      } else {
        this.getInfo().hide()
      }
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }
}

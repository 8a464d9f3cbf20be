/*
 * Renders story rows in one of three layouts chosen by type: sub_carousel, horizontal_ranking, or
 * a default story layout used for every other type. The same type string picks the view holder in
 * onCreateViewHolder, the cast and binding branch in onBindViewHolder, and the cap in
 * getItemCount, so all three must agree. Constructor flags decide whether free-chapter counts and
 * the daily badge appear, and whether read counts replace total counts. Clicks report the story
 * with its zero-based adapter position.
 */
package app.callbacks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import app.imageconfig.ImageDefaults
import app.imageload.applyCategoryImage
import app.imageload.contextOf
import app.imageload.hide
import app.imageload.loadCircleCropped
import app.imageload.loadWithCacheStrategy
import app.imageload.setLabelColor
import app.imageload.setVisible
import app.imageload.show
import app.util.AppUtils
import jp.peep.app.R
import kotlin.math.min
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.view.MPlusMediumTextView

class StoryListAdapter(
  private val type: String,
  private val items: ArrayList<Story>,
  private val hideDailyBadge: Boolean,
  private val useReadCount: Boolean,
  private val hideCount: Boolean,
  @JvmField
  val onStoryClick: (Story, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Builds the label by putting the number before the num_for_free text, so 3 gives 3 followed by
   * that text. It reads resources from the app-wide context, not the view's.
   */
  private fun freeChapterLabel(bonusCount: Int): String {
    return "$bonusCount${AppContextHolder.appContext.resources.getText(R.string.num_for_free)}"
  }

  override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val rootView : View
    val viewHolder: RecyclerView.ViewHolder

    // Every other type falls to the default layout, including weekly_story_list and
    // read_histories, which only change binding.
    if (type == "sub_carousel") {
      rootView = LayoutInflater.from(container.contextOf()).inflate(R.layout.item_sub_carousel, container, false)
      viewHolder = SubCarouselViewHolder(rootView)
    } else if (type == "horizontal_ranking") {
      rootView = LayoutInflater.from(container.contextOf()).inflate(R.layout.item_story_horizontal_ranking, container, false)
      viewHolder = RankingViewHolder(rootView)
    } else {
      rootView = LayoutInflater.from(container.contextOf()).inflate(R.layout.item_story, container, false)
      viewHolder = StoryViewHolder(rootView)
    }

    return viewHolder
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Positions past the end of items return without binding.
    val story = items.getOrNull(position) ?: return

    if (type == "sub_carousel") {
      val viewHolder = holder as SubCarouselViewHolder
      viewHolder.apply {

        coverImage.loadCircleCropped(story.coverUrl, placeholder = ImageDefaults.placeholder)

        titleLabel.text = story.title

        // useReadCount picks readCount over count; a zero or negative value hides the label
        // instead of showing 0.
        if (useReadCount) {
          if (story.freeChapters.readCount > 0) {
            freeChapterLabel.text = freeChapterLabel(story.freeChapters.readCount)
            this.freeChapterLabel.show()
          } else {
            this.freeChapterLabel.hide()
          }
        } else {
          if (story.freeChapters.count > 0) {
            freeChapterLabel.text = freeChapterLabel(story.freeChapters.count)
            this.freeChapterLabel.show()
          } else {
            this.freeChapterLabel.hide()
          }
        }

        itemView.setOnClickListener {
          onStoryClick(story, position)
        }
      }
    } else if (type == "horizontal_ranking") {
      val viewHolder = holder as RankingViewHolder
      val res = AppContextHolder.appContext.resources

      // Rank drawables are found by name from the one-based position, so position 0 asks for
      // horizontal_ranking_text_1, and with the cap of ten the names run up to
      // horizontal_ranking_text_10.
      val areaId = "horizontal_ranking_text_${position + 1}"
      val resourceId = res.getIdentifier(areaId, "drawable", AppContextHolder.appContext.packageName)

      viewHolder.apply {
        rankingImage.setImageResource(resourceId)

        // Ranking rows reuse the story layout but always hide the free-chapter, up and date
        // labels, and reset the card's top margin.
        this.freeChapterLabel.hide()
        this.upLabel.hide()
        this.coverImage.loadWithCacheStrategy(story.coverUrl)

        // Either hide flag suppresses the badge; otherwise it shows only for stories without CM
        // enabled.
        if (hideDailyBadge || hideCount) {
          this.dailyYenIcon.hide()
        } else {
          this.dailyYenIcon.setVisible(!story.isCmEnabled)
        }
        this.titleLabel.text = story.title
        this.genreLabel.text = story.genre
        // as? yields null when the card's params carry no margins, and the margin is then left as
        // it was.
        val marginLayout = storyCard.layoutParams as? ViewGroup.MarginLayoutParams
        this.dateLabel.hide()
        marginLayout?.topMargin = 0

        if (story.readingInfo.hasText()) {
          this.infoLabel.show()
          this.infoLabel.text = story.readingInfo.text
          this.infoLabel.setTextColor(ContextCompat.getColor(this.itemView.context, if (story.readingInfo.color == "red") R.color.reading_info_red else R.color.reading_info_gray))
        } else {
          this.infoLabel.hide()
        }

        this.coverImage.setOnClickListener {
          onStoryClick(story, position)
        }
      }
    } else {
      val viewHolder = holder as StoryViewHolder
      viewHolder.apply {

        this.coverImage.loadWithCacheStrategy(story.coverUrl)

        if (hideDailyBadge || hideCount) {
          this.dailyYenIcon.hide()
        } else {
          this.dailyYenIcon.setVisible(!story.isCmEnabled)
        }

        // Default rows show the reading info as this colored up label and again as the info label
        // further down.
        if (story.readingInfo.text.isNotEmpty()) {
          this.upLabel.show()
          this.upLabel.text = story.readingInfo.text
          this.upLabel.setLabelColor(story.readingInfo.color)
        } else {
          this.upLabel.hide()
        }

        // read_histories or either hide flag suppresses the count; otherwise the same
        // readCount-or-count rule as the sub-carousel applies.
        if (hideCount || hideDailyBadge || type == "read_histories") {
          this.freeChapterLabel.hide()
        } else {
          if (useReadCount) {
            if (story.freeChapters.readCount > 0) {
              this.freeChapterLabel.text = freeChapterLabel(story.freeChapters.readCount)
              this.freeChapterLabel.show()
            } else {
              this.freeChapterLabel.hide()
            }
          } else {
            if (story.freeChapters.count > 0) {
              this.freeChapterLabel.text = freeChapterLabel(story.freeChapters.count)
              this.freeChapterLabel.show()
            } else {
              this.freeChapterLabel.hide()
            }
          }
        }

        this.titleLabel.text = story.title
        this.genreLabel.text = story.genre
        val marginLayout = storyCard.layoutParams as? ViewGroup.MarginLayoutParams

        // Weekly lists turn the reading info into a date chip, red or gray by color, and push the
        // card down 8 dp. Other types hide the chip and reset the margin, so a reused row does not
        // keep the offset.
        if (type == "weekly_story_list") {
          this.dateLabel.show()
          this.dateLabel.text = story.readingInfo.text
          this.dateLabel.setBackgroundResource(if (story.readingInfo.color == "red") R.drawable.icon_date_red else R.drawable.icon_date_gray)
          marginLayout?.topMargin = AppUtils.dpToPx(this.itemView.context, 8f)
        } else {
          this.dateLabel.hide()
          marginLayout?.topMargin = 0
        }

        if (story.readingInfo.hasText()) {
          this.infoLabel.show()
          this.infoLabel.text = story.readingInfo.text
          this.infoLabel.setTextColor(ContextCompat.getColor(this.itemView.context, if (story.readingInfo.color == "red") R.color.reading_info_red else R.color.reading_info_gray))
        } else {
          this.infoLabel.hide()
        }

        this.coverImage.setOnClickListener {
          onStoryClick(story, position)
        }
        // The category image is applied to every default row, whatever the category name.
        this.categoryIcon.applyCategoryImage(story.categoryName)
      }
    }
  }

  override fun getItemCount(): Int {
    // Sub-carousel shows every story, while default rows cap at nine, so with 12 stories the list
    // reports 9 and the rest are never bound.
    return if (type == "sub_carousel") {
      items.size
    } else if (type == "horizontal_ranking") {
      // Ranking reports at most ten rows, and fewer when fewer stories are supplied.
      min(items.size, 10) // horizontal ranking will have at most 10 items
    } else {
      min(items.size, 9)
    }
  }

  /**
   * Open so RankingViewHolder can add the rank image to the same views. Each ID must exist in both
   * item_story and item_story_horizontal_ranking, because a null from findViewById stored into a
   * non-null property throws.
   */
  open class StoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val coverImage: ImageView = itemView.findViewById(R.id.iv_story)
    val upLabel: MPlusMediumTextView = itemView.findViewById(R.id.lbl_up)
    val freeChapterLabel: TextView = itemView.findViewById(R.id.lbl_free_chapter)
    val layoutFree: RelativeLayout = itemView.findViewById(R.id.layout_free)
    val titleLabel: TextView = itemView.findViewById(R.id.tv_title)
    val genreLabel: TextView = itemView.findViewById(R.id.tv_genre)
    val dateLabel: TextView = itemView.findViewById(R.id.tv_date)
    val dailyYenIcon: ImageView = itemView.findViewById(R.id.iv_daily_0_yen)
    val infoLabel: TextView = itemView.findViewById(R.id.tv_info)
    val storyCard: CardView = itemView.findViewById(R.id.cv_story)
    val categoryIcon: AppCompatImageView = itemView.findViewById(R.id.ic_category)
  }

  class RankingViewHolder(view: View) : StoryViewHolder(view) {
    val rankingImage: ImageView = itemView.findViewById(R.id.iv_ranking)
  }

  /**
   * Holds only the three views that the sub_carousel branch binds, from item_sub_carousel.
   */
  class SubCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val coverImage: ImageView = itemView.findViewById(R.id.img_story)
    val titleLabel: TextView = itemView.findViewById(R.id.lbl_title)
    val freeChapterLabel: TextView = itemView.findViewById(R.id.lbl_free_chapter)
  }
}

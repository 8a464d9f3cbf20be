/*
 * Binds carousel cards for an array adapter. Each Carousel entry is either a notification or a
 * story. bindView fills the image, title, genre and a dark overlay from whichever one its category
 * names. It wires clicks to the matching callback with a one-based position. createView inflates
 * every card from item_carousel, and the caller supplies both click lambdas.
 */
package app.callbacks2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.imageload.hide
import app.imageload.hideInvisible
import app.imageload.loadWithCacheStrategy
import app.imageload.show
import app.model.Carousel
import app.widget.BaseArrayAdapter
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Notification
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.view.BoldTextView
import vn.braronex.app.peep.view.RegularTextView

class CarouselAdapter(
  context : Context,
  arrCarousel : ArrayList<Carousel>,
  scrollable : Boolean,
  private val onNotificationClick : (Notification?, Int) -> Unit,
  @JvmField
  val onStoryClick : (Story?, Int) -> Unit
) : BaseArrayAdapter<Carousel>(context, arrCarousel, scrollable) {
  override fun bindView(view : View , position : Int , viewType : Int) {
    // With an empty item list nothing is bound, so the view keeps its layout defaults.
    if (this.items.size > 0) {
      val imgFavourite : ImageView = view.findViewById(R.id.img_carousel)
      val lblTitle : BoldTextView = view.findViewById(R.id.lbl_title)
      val lblGenre : RegularTextView = view.findViewById(R.id.lbl_genre)
      val lblReview : RegularTextView = view.findViewById(R.id.lbl_review)
      val vDark : View = view.findViewById(R.id.view_dark)

      val carousel : Carousel = items[position]

      var url : String? = ""
      var title : String? = ""
      var genre : String? = ""

      // Any other category leaves url, title and genre empty, so the genre is hidden and the
      // overlay is hidden too.
      if (carousel.category == "notification") {
        lblTitle.maxLines = 2

        url = carousel.notification?.imageUrl
        title = carousel.notification?.title

        // The click is wired only when linkUrl is non-null, and the callback gets position + 1, so
        // the first card reports 1.
        if (carousel.notification?.linkUrl !== null) {
          imgFavourite.setOnClickListener {
            onNotificationClick(carousel.notification, position + 1)
          }
        }
      } else if (carousel.category == "story") {
        lblTitle.setPadding(0, 0, 0, 0)
        lblTitle.maxLines = 1

        url = carousel.story?.coverUrl
        title = carousel.story?.title
        genre = carousel.story?.genre
        imgFavourite.setOnClickListener {
          onStoryClick(carousel.story, position + 1)
        }

        // showTitle false blanks both texts, which hides the genre label and, further down, the
        // dark overlay.
        if (carousel.story?.showTitle == false) {
          title = ""
          genre = ""
        }
      }

      // Only an exact empty string hides the genre while keeping its space; a null genre still
      // shows the label.
      if (genre == "") {
        lblGenre.hideInvisible()
      } else {
        lblGenre.show()
        lblGenre.text = genre
      }

      imgFavourite.loadWithCacheStrategy(url)
      lblTitle.text = title

      // The overlay appears when either text has visible content; null and blank both count as
      // empty here, unlike the genre check above.
      if (title.isNullOrBlank() && genre.isNullOrBlank()) {
        vDark.hide()
      } else {
        vDark.show()
      }
    }
  }

  override fun createView(position : Int , container : ViewGroup , viewType : Int) : View {
    return LayoutInflater.from(context).inflate(R.layout.item_carousel, container, false)
  }
}

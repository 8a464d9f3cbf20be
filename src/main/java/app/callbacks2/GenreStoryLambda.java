/*
 * Handles a story tap in a top-page genre carousel. It opens the story through the holder's
 * callback, tagged by carousel kind, then logs the click with the section's title and type. The
 * callback is read again before each step, and a step is skipped when it is null.
 */
package app.callbacks2;

import app.model.BaseSection;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.toppage.TopPageCallback;
import vn.braronex.app.peep.screen.toppage.TopPageGenreViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GenreStoryLambda implements Function2 {
  public final TopPageGenreViewHolder holder;
  public final boolean isSubCarousel;
  public final int position;
  public final BaseSection section;

  public GenreStoryLambda(
      TopPageGenreViewHolder holder, boolean isSubCarousel, int position, BaseSection section) {
    this.holder = holder;
    this.isSubCarousel = isSubCarousel;
    this.position = position;
    this.section = section;
  }

  @Override
  public final Object invoke(Object object_, Object object) {
    // The first argument is the tapped story and the second is its index within the carousel.
    Story story = (Story) object_;
    int index = (Integer) object;
    int position = this.position;
    TopPageCallback callback = this.holder.callback;
    if (callback != null) {
      // A story tapped in a sub carousel is reported as "home_sub_carousel"; any other is reported
      // as "home".
      callback.onStoryClick(story, this.isSubCarousel ? "home_sub_carousel" : "home");
    }
    TopPageCallback logCallback = this.holder.callback;
    if (logCallback != null) {
      // The logged position is one less than the stored one, so a holder built with position 3
      // logs 2; only the local copy changes, so every tap logs the same value.
      position--;
      TopPageCallback.DefaultImpls.logClick(logCallback, story, null, position, index, this.section.title,
          this.section.type, null, null, null, 448, null);
    }
    return Unit.INSTANCE;
  }
}

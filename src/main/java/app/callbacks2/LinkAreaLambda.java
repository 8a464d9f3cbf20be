/*
 * A click handler for two kinds of top-page items, chosen by the case index. Case 0 handles a
 * keyword in the link area: it opens the keyword's link URL and logs the click as a "keyword"
 * entry along with the keyword text. Any other index handles a ranking story: it opens the story
 * as "home_ranking" and logs it with the current ranking page and the title of the ranking at the
 * stored index. Each case reads the callback again before each step and skips that step when the
 * callback is null.
 */
package app.callbacks2;

import app.model.ItemKeyword;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.toppage.RankingPagerAdapter;
import vn.braronex.app.peep.screen.toppage.TopPageCallback;
import vn.braronex.app.peep.screen.toppage.TopPageLinkAreaViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkAreaLambda implements Function1 {
  public final int value_;
  public final Object holder_;
  public final Object story_;
  public final int position;
  public final int index;

  public LinkAreaLambda(Object holder, Object story, int position, int index, int caseIndex) {

    this.value_ = caseIndex;
    this.holder_ = holder;
    this.story_ = story;
    this.position = position;
    this.index = index;
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.value_) {
      case 0:
        {
          TopPageLinkAreaViewHolder holder = (TopPageLinkAreaViewHolder) this.holder_;
          ItemKeyword item = (ItemKeyword) this.story_;
          int position = this.position;
          int index = this.index;
          TopPageCallback callback = holder.callback;
          if (callback != null) {
            callback.onLinkClick(item.linkUrl);
          }
          TopPageCallback logCallback = holder.callback;
          if (logCallback != null) {
            // As in the genre carousel, the keyword click logs the stored position minus one, so a
            // stored 1 logs 0.
            position--;
            TopPageCallback.DefaultImpls.logClick(logCallback, null, null, position, index,
                "\u30ad\u30fc\u30ef\u30fc\u30c9\u30a8\u30ea\u30a2", "keyword", null, item.keyword, null, 320,
                null);
          }
          return Unit.INSTANCE;
        }
      default:
        {
          RankingPagerAdapter adapter = (RankingPagerAdapter) this.holder_;
          Story item = (Story) this.story_;
          int position = this.position;
          int index = this.index;
          TopPageCallback callback = adapter.callback;
          if (callback != null) {
            callback.onStoryClick(item, "home_ranking");
          }
          TopPageCallback logCallback = adapter.callback;
          if (logCallback != null) {
            // The ranking page goes in the position slot and the stored position in the index
            // slot; the stored index must be within rankings, or get throws
            // IndexOutOfBoundsException.
            TopPageCallback.DefaultImpls.logClick(logCallback, item, null, adapter.rankingPage, position,
                adapter.rankings.get(index).title, "ranking", null, null, null, 448, null);
          }
          return Unit.INSTANCE;
        }
    }
  }
}

package app.callbacks2

import androidx.viewpager.widget.ViewPager
import app.model.BaseSection
import app.model.RankingGenre
import vn.braronex.app.peep.screen.toppage.TopPageRankingViewHolder

/**
 * Page changes of a top page's ranking section [genre]: the stories of the ranking now shown are
 * reported as shown, like those of the first ranking when the section is bound.
 */
class RankingPageChangeListener(
    private val holder: TopPageRankingViewHolder,
    private val rankings: List<RankingGenre>,
    private val genre: BaseSection,
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        holder.callback.onStoriesShown(rankings[position].stories, genre.title, "ranking")
    }
}

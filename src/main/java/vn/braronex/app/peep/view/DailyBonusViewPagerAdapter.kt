/*
 * Builds each page on demand as a full-size ImageView of its bonus image. The page view itself is
 * the key the pager keeps, so isViewFromObject compares by identity and destroyItem removes that
 * same view.
 */
package vn.braronex.app.peep.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.account.BonusImageLambda
import app.imageload.loadImageUrl
import vn.braronex.app.peep.api.entity.GetBonus

/**
 * One page per daily bonus, showing the bonus image. Tapping a page passes its bonus key to
 * [onBonusClick].
 */
class DailyBonusViewPagerAdapter(
    private val items: List<GetBonus>,
    @JvmField val onBonusClick: (String) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bonus = items[position]
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        loadImageUrl(image, bonus.mainImageUrl)
        // One wrapper is made per page and holds that page's bonus, so a tap reports the bonus for
        // the position the page was built for.
        val click = BonusImageLambda(this, bonus, 3)
        image.setOnClickListener { click.invoke(it) }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

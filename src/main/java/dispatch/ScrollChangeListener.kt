package dispatch

import android.view.View
import jp.peep.app.R
import vn.braronex.app.peep.screen.userprofile.AccountFragment

/** Scroll listener picked by [kind]. Kind 17: My Page's status bar is raised once the page scrolls. */
class ScrollChangeListener(private val fragment: AccountFragment, private val kind: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            17 -> fragment.vStatusBar.elevation = if (scrollY > 0) fragment.resources.getDimension(R.dimen.elevation_header) else 0f
        }
    }
}

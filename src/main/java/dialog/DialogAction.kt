package dialog

import com.google.android.material.tabs.TabLayout

/**
 * Tab row listener of a dialog: the position of the tab that gets selected goes to [onSelected];
 * unselecting and reselecting do nothing.
 */
class DialogAction(private val onSelected: (Int) -> Any?) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        onSelected(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

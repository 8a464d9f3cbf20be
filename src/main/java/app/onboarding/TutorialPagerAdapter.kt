package app.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.AppContainer
import vn.braronex.app.peep.screen.setting.tutorialprofile.TutorialProfileFragment

/**
 * Pages come from an internal list, while getCount reports the pageCount given by the caller.
 */
class TutorialPagerAdapter(
  manager : FragmentManager,
  private val pageCount : Int
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
  private val prefs = AppContainer.accountApi()
  val fragments = mutableListOf<Fragment>()

  init {
    // The list gets its single page only if isDarkMode() is true at construction.
    if (prefs.isDarkMode()) {
      val gtg = TutorialProfileFragment().apply { arguments = Bundle() }
      fragments.add(gtg)
    }
  }

  override fun getItem(position : Int) : Fragment {
    return fragments[position]
  }

  override fun getCount() : Int {
    return pageCount
  }
}

package app.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.AppContainer
import vn.braronex.app.peep.api.entity.GenreFavourite
import vn.braronex.app.peep.screen.setting.selectgenre.GenreSelectFragment
import vn.braronex.app.peep.screen.setting.tutorialprofile.TutorialProfileFragment

/**
 * Pages come from an internal list: the genre page (the genres to pick from), then the profile page.
 */
class TutorialPagerAdapter(
  manager : FragmentManager,
  private val pageCount : Int,
  genres : ArrayList<GenreFavourite>
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
  private val prefs = AppContainer.accountApi()
  val fragments = mutableListOf<Fragment>()

  init {
    // The list gets its pages only if isDarkMode() is true at construction.
    if (prefs.isDarkMode()) {
      // A genre pick (or skip) moves the pager on to the profile page (event 36, SettingActivity.onRefresh).
      fragments.add(GenreSelectFragment().apply { arguments = Bundle().apply { putParcelableArrayList("key_genres_data", genres) } })
      val gtg = TutorialProfileFragment().apply { arguments = Bundle() }
      fragments.add(gtg)
    }
  }

  override fun getItem(position : Int) : Fragment {
    return fragments[position]
  }

  override fun getCount() : Int {
    return fragments.size
  }
}

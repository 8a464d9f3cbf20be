package cover

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.jalletor.BranchChapterListFragment
import vn.braronex.app.peep.screen.story.jalletor.CoverInformationFragment

/**
 * The two pages under a branch cover: the branch chapter list (page 0) and the story information
 * (page 1).
 */
class CoverViewPagerAdapter(
    private val context: Context,
    story: Story,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments: List<Fragment> = listOf(
        BranchChapterListFragment.newInstance(story),
        CoverInformationFragment.newInstance(story)
    )

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.cover_tab_chapters else R.string.cover_tab_information)

    /** Gives both pages the story again, after the cover loaded it anew. */
    fun updateStory(story: Story) {
        (fragments[0] as BranchChapterListFragment).updateStory(story)
        (fragments[1] as CoverInformationFragment).updateStory(story)
    }
}

/*
 * Builds the quest tabs for a pager: one QuestChildFragment per QuestMenu, titled from it and
 * given its quest type through arguments, with the story id added only for the "story" type. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected tab's fragment is resumed.
 */
package app.quest.actions

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.model.QuestMenu
import vn.braronex.app.peep.screen.quest.tab.QuestChildFragment

class QuestPagerAdapter(manager: FragmentManager, val quests: List<QuestMenu>, val storyId: Int) : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Caches created fragments by position so a later getItem for the same position returns the
     * same instance instead of a new one.
     */
    val fragments = SparseArray<QuestChildFragment?>()

    override fun getCount(): Int {
        return quests.size
    }

    override fun getItem(position: Int): Fragment {
        var fragment: QuestChildFragment
        if (fragments[position] == null) {
            val args = Bundle()
            args.putString("key_quest_type", quests[position].questType)

            // Only the story tab is bound to a single story
            if (quests[position].questType == "story") {
                args.putInt("story_id", storyId)
            }

            fragment = QuestChildFragment()
            fragment.arguments = args
            fragments.put(position, fragment)
        } else {
            fragment = fragments[position]!!
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return quests[position].title
    }
}

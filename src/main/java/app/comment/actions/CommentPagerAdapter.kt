/*
 * Builds two CommentChildFragment pages for one chapter that differ only in their "check_tab"
 * argument, and serves them with their tab titles to a view pager. Because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page is resumed.
 */
package app.comment.actions

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.peep.app.R
import vn.braronex.app.peep.screen.comment.CommentChildFragment

class CommentPagerAdapter(
    fm: FragmentManager,
    private val context: Context,
    chapterId: Int,
    isOpenFromNormalFinishReading: Boolean
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * fragments and titles are parallel lists filled in the same order. getCount reads fragments
     * while getPageTitle indexes titles, so a page added to fragments needs a title at the same
     * index.
     */
    val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    init {
        // Tab 1: sort by num_likes (like count)
        val fragmentLikeComment = CommentChildFragment().apply {
            arguments = bundleOf(
                "chapter_id" to chapterId,
                "check_tab" to "num_likes",
            ).also {
                // Both tabs get the same flag next to the same chapter id, so the two pages differ
                // only in the sort key.
                it.putBoolean("is_open_from_normal_finish_reading", isOpenFromNormalFinishReading)
            }
        }

        // Tab 2: sort by created_at (newest)
        val fragmentNewComment = CommentChildFragment().apply {
            arguments = bundleOf(
                "chapter_id" to chapterId,
                "check_tab" to "created_at",
            ).also {
                it.putBoolean("is_open_from_normal_finish_reading", isOpenFromNormalFinishReading)
            }
        }

        fragments.add(fragmentLikeComment)
        fragments.add(fragmentNewComment)

        titles.add(context.resources.getString(R.string.tab_like_comment))
        titles.add(context.resources.getString(R.string.tab_new_comment))
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles[position]
}

/*
 * Supplies the story cover pages and forwards story and chapter updates into the fragments it
 * holds. On first creation it builds a chapter list page and, if gacha is enabled, a premium page,
 * each given the story in its arguments; when the FragmentManager already holds fragments it
 * reuses those instead. refreshStory and updateChapters reach into the fragments' presenters and
 * adapters, catching UninitializedPropertyAccessException when a presenter is not yet set. The
 * chapter selection is then mirrored into the highlight of the rows on screen.
 */
package app.story.cover

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.peep.app.R
import kotlin.UninitializedPropertyAccessException
import app.chapter2.ChapterListPresenter2
import app.chapter2.PremiumPresenter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.chapterslist.ChapterViewHolder
import vn.braronex.app.peep.screen.story.cover.ChapterListFragment
import vn.braronex.app.peep.screen.story.cover.PremiumFragment

/**
 * Page 0 is the chapter list; page 1 (the premium stories) exists only when the story has a gacha.
 */
class StoryCoverPagerAdapter(
    context: Context,
    story: Story,
    isReadOnline: Int,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = arrayListOf<Fragment>()
    /**
     * Titles are fixed at two entries and looked up by page, while the page count comes from
     * fragments, so a story without gacha shows only the first title.
     */
    private val titles = arrayListOf(
        context.getString(R.string.title_main_story_gacha),
        context.getString(R.string.title_gacha_premium_story))

    init {
        if (fm.fragments.isEmpty()) {
            fragments.clear()

            fragments.add(
                ChapterListFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("story", story)
                        putInt("chapter_pending_scroll", isReadOnline)
                    }
                }
            )

            if (story.gachaInfo.isEnabled) {
                fragments.add(
                    PremiumFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("story", story)
                        }
                    }
                )
            }
        } else {
            // After recreation the manager's fragments are adopted in their current order, so what
            // sits at index 0 and 1 depends on that order, and the type checks below guard the
            // casts.
            fragments.clear()
            fragments.addAll(fm.fragments.toList())
        }
    }

    fun refreshStory(story: Story) {
        if (fragments[0] is ChapterListFragment) {
            try {
                ((fragments[0] as ChapterListFragment).presenter
                    as ChapterListPresenter2)
                    .reloadStory(story, -1)
            } catch (e: UninitializedPropertyAccessException) {
                e.printStackTrace()
            }
        }

        // The gacha check comes first because a fresh adapter creates the premium page only for an
        // enabled gacha.
        if (story.gachaInfo.isEnabled && fragments[1] is PremiumFragment) {
            try {
                ((fragments[1] as PremiumFragment).presenter as PremiumPresenter).reloadStory(story)
            } catch (e: UninitializedPropertyAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The selection is handed to the presenter, notifyDataSetChanged runs even if that update
     * threw, and then the visible rows are re-highlighted.
     */
    fun updateChapters(story: Story, chapterId: Int, chapterCode: String) {
        if (fragments[0] is ChapterListFragment) {
            try {
                (fragments[0] as ChapterListFragment).presenter
                    .updateSelectedChapter(story, chapterId, chapterCode)
            } catch (e: UninitializedPropertyAccessException) {
                e.printStackTrace()
            }

            (fragments[0] as ChapterListFragment).adapter?.notifyDataSetChanged()
            scrollAndUpdateChapterList(
                chapterId,
                chapterCode,
                fragments[0] as ChapterListFragment
            )
        }
    }

    /**
     * Records the selected chapter in the adapter and highlights the matching visible row. A
     * non-empty code selects by uuid; otherwise the id is used, and -1 means there is nothing to
     * do. It returns early when the selection is unchanged.
     */
    private fun scrollAndUpdateChapterList(chapterId: Int, chapterCode: String,
                                           fragment: ChapterListFragment) {
        val adapter = fragment.adapter
        var currentPosition: Int

        if (adapter != null) {
            val chaptersView = fragment.vChapters
            if (chapterCode.isNotEmpty()) {
                adapter.selectedChapterId = chapterId
                if (chapterCode == adapter.selectedChapterCode) {
                    return
                }

                adapter.selectedChapterCode = chapterCode

                // The +2 turns a chapter index into an adapter position, so chapter index 3 gives
                // position 5. If no chapter matches, find returns null, indexOf gives -1 when the
                // list holds no null, and the target becomes position 1.
                currentPosition = adapter.chapters.indexOf(
                    adapter.chapters.find {
                        it.uuid == chapterCode
                    }
                ) + 2
            } else {
                if (chapterId == -1) {
                    return
                }

                adapter.selectedChapterCode = chapterCode
                if (chapterId == adapter.selectedChapterId) {
                    return
                }

                adapter.selectedChapterId = chapterId

                currentPosition = adapter.chapters
                    .indexOf(adapter.chapters.find { it.id == chapterId })
                    .plus(2)
            }

            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // only rows on screen are touched; each one is lit or unlit by comparing its position
            // with the target.
            for (i in 0 until adapter.itemCount) {
                val v = chaptersView.findViewHolderForAdapterPosition(i)
                if (v is ChapterViewHolder) {
                    adapter.applyChapterHighlight(
                        v,
                        currentPosition == i
                    )
                }
            }
        }
    }

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int) = titles[position]

    override fun getCount() = fragments.size
}

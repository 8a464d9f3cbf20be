/*
 * Routes results sent back to ReadingStoryActivity by boolean flags in the result Bundle.
 * BaseResultReceiver calls it only while the activity is still alive and not finishing. The flags
 * are checked in a fixed order: like tap, chapter reset, read again, branch data reload, back to
 * cover page, and otherwise show a chapter. The first flag that is set wins. Most branches then
 * act on whichever of the three story fragment types is current, and fragments of other types are
 * ignored.
 */
package vn.braronex.app.peep.receiver

import android.app.Activity
import android.os.Bundle
import timber.log.Timber
import reading.NovelChapterHolder
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.base.reading.BaseReadingStoryFragment
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment
import vn.braronex.app.peep.screen.story.jalletor.JalleTorView
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment
import vn.braronex.app.peep.screen.story.cover.StoryCoverView

class ReadingStoryReceiver(activity: ReadingStoryActivity) : BaseResultReceiver<ReadingStoryActivity>(activity) {
    override fun handleResult(resultCode: Int, resultData: Bundle?, activity: ReadingStoryActivity) {
        Timber.d("handleReceiver resultCode = $resultCode $resultData")
        if (resultCode == Activity.RESULT_OK) {
            // An OK result without data leaves the loading state untouched
            if (resultData == null) {
                return
            }
            // A like tap only marks the current fragment for a later refresh. The novel fragment
            // uses a different field from the other two fragment types.
            if (resultData.getBoolean("key_like_tapped", false)) {
                val fragment = activity.currentFragment
                if (fragment is CoverStoryFragment) {
                    fragment.needsRefresh = true
                } else if (fragment is JalleTorStoryFragment) {
                    fragment.needsRefresh = true
                } else if (fragment is JalleTorStoryNovelFragment) {
                    fragment.shouldRefreshOnResume = true
                }
            } else {
                val reset = resultData.getBoolean("is_reset_chapter", false)
                if (reset) {
                    val chapter: DetailedChapter? = resultData.getParcelable("chapter")
                    // The novel chapter comes from the shared NovelChapterHolder, not from the
                    // Bundle. It is null when the holder has none, and that decides both the novel
                    // fragment branch and the reading fragment call below.
                    val novelChapter: NovelChapter? = NovelChapterHolder.novelChapter?.copy()
                    // A missing question_id is passed on as an empty string.
                    val questionId: String = resultData.getString("question_id") ?: ""
                    // A reset Bundle without a chapter changes nothing here; only the loading
                    // state is hidden.
                    if (chapter != null) {
                        val fragment = activity.currentFragment
                        if (fragment is CoverStoryFragment) {
                            val presenter = fragment.getPresenter() as StoryCoverView
                            presenter.showChapterLock(chapter, false)
                        } else if (fragment is JalleTorStoryFragment) {
                            val presenter = fragment.getPresenter() as ChapterCoverView
                            presenter.showChapterLock(chapter)
                        } else if (fragment is JalleTorStoryNovelFragment) {
                            // The novel fragment shows the lock only when the holder had a
                            // chapter.
                            novelChapter?.apply {
                                val presenter = fragment.getPresenter() as JalleTorView
                                presenter.showChapterLock(chapter, this, questionId)
                            }
                        }

                        val readingFragment = activity.readingFragment
                        if (readingFragment is BaseReadingStoryFragment<*, *>) {
                            // The reading fragment gets the chapter action only when there is no
                            // novel chapter. So a reset that finds a held novel chapter updates
                            // the novel fragment and skips onChapterAction.
                            if (novelChapter == null) {
                                readingFragment.onChapterAction(chapter, questionId, false)
                            }
                        }
                    }

                } else {
                    val readAgain = resultData.getBoolean("is_read_again", false)
                    if (readAgain) {
                        activity.showReadAgain()
                    } else {
                        val loadBranchData = resultData.getBoolean("is_load_branch_data", false)
                        if (loadBranchData) {
                            // If the Bundle has no story, the fragment is not updated, but the
                            // pager still moves below.
                            val story: Story? = resultData.getParcelable("story")
                            val fragment = activity.currentFragment
                            if (fragment is CoverStoryFragment) {
                                story?.apply {
                                    fragment.startReadingStory(this)
                                }
                            } else if (fragment is JalleTorStoryFragment) {
                                story?.apply {
                                    fragment.reloadStory(this)
                                }
                            } else if (fragment is JalleTorStoryNovelFragment) {
                                story?.apply {
                                    fragment.updateStory(this)
                                }
                            }
                            // The pager jumps to the first page with animation for every branch
                            // data result, whatever the fragment type.
                            activity.viewPager.setCurrentItem(0, true)
                        } else {
                            val backToCoverPage = resultData.getBoolean("is_back_to_cover_page", false)
                            if (backToCoverPage) {
                                activity.showCoverPage()
                            } else {
                                // This is the default branch for an OK result with data. Story and
                                // chapter may each be null and are passed to showChapter
                                // unchanged.
                                val story: Story? = resultData.getParcelable("story")
                                val chapter: DetailedChapter? = resultData.getParcelable("chapter")
                                val novelChapter: NovelChapter? = NovelChapterHolder.novelChapter?.copy()
                                activity.showChapter(story, chapter, novelChapter)
                            }
                        }
                    }
                }
            }
        }
        // This runs for every non-OK code and after every OK branch that had data.
        activity.hideLoading3()
    }
}

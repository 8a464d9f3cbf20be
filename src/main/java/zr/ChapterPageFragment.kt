package zr

import android.os.Bundle
import app.AppContainer
import app.chapter.TextPresenter
import reader.isAdFree
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment

/**
 * The end-of-chapter page below a webtoon chapter. It takes the story and chapter from the webtoon
 * reader that hosts it.
 */
class ChapterPageFragment : BaseReadingFinishFragment() {

    override fun initArguments() {
        val host = parentFragment as? ReadingWebToonFragment ?: return
        val reader = host.presenter
        arguments = Bundle().apply {
            putParcelable("story", reader.story)
            putParcelable("detailed_chapter", reader.currentChapter)
            putParcelable("key_receiver", host.finishReceiver())
            // The after-reading ad shows as on the comic's finish page (TextPresenter.isAdAvailable).
            val settings = TextPresenter.ReaderSettings(AppContainer.accountApi())
            putBoolean("key_is_show_ads", settings.currentUser()?.isAdFree != true && settings.isAdEnabled())
        }
    }

    /** The webtoon reader's finish bar takes the chapter's title (result code 1). */
    override fun setStory(chapter: DetailedChapter?, story: Story?) {
        super.setStory(chapter, story)
        resultReceiver?.send(1, Bundle().apply { putString("key_chapter_title", chapter?.title) })
    }

    /** The finish bar's quest badge follows this page's (result code 0). */
    override fun showQuestBadge(hasReward: Boolean) {
        super.showQuestBadge(hasReward)
        resultReceiver?.send(0, Bundle().apply { putBoolean("key_is_show_badge_quest", hasReward) })
    }

    override fun injectComponent() {
        setPresenter(ChapterPagePresenter(requireContext()))
    }
}

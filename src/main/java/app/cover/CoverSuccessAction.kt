package app.cover

import app.home.CallbackFactory
import app.model.ChapterAccess
import app.model.UserProfile
import app.peep.mapper2.StoryMapper
import app.prefs.ResultPairMapper
import app.story.cover.CoverStoryLoadHandler2
import app.util.AsyncRunner
import io.reactivex.Single
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter

/**
 * Success callback of a cover request that brings the read methods of [chapter]; [kind] picks
 * what follows.
 */
class CoverSuccessAction(
    private val presenter: StoryCoverPresenter,
    private val user: UserProfile?,
    private val chapter: DetailedChapter,
    private val kind: Int
) : (ChapterAccess) -> Unit {

    override fun invoke(access: ChapterAccess) {
        when (kind) {
            // The chapter's read methods came back. An unlimited reader's account is read again.
            // The reader's video-ad counts and the story's 0-yen status are loaded with them, and
            // CoverStoryLoadHandler2 decides: the coins-out store for a reader short of stars,
            // else the read-method dialog.
            2 -> {
                if (user != null && user.isUnlimited) {
                    presenter.reloadPage()
                }
                presenter.selectedChapter = chapter
                val yenStatus = presenter.storyRepository.getYenStatus(presenter.story.id).onErrorReturn { StoryMapper.defaultYenStatus }
                val prices = Single.zip(presenter.userSettings.getProfileSettings(), yenStatus, ResultPairMapper(CallbackFactory.PAIR_VIDEO_AD_STATUS_ALT, 2))
                AsyncRunner.addTo(AsyncRunner.subscribe(prices, CoverStoryLoadHandler2(presenter, access, user, chapter, 2)), presenter.disposables)
            }
        }
    }
}

package app.lambda

import android.view.View
import app.chapter.actions.FinishPresenterApi
import app.chapter2.ChapterListPresenter
import app.model.BulkStory
import app.model.ChapterItem
import app.peep.reader.ChapterViewerPresenter
import model.NoticeMessage
import app.model.ReadingBalloonResult
import vn.braronex.app.peep.api.entity.ChapterBalloon
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.push.TrampolineActivity
import vn.braronex.app.peep.screen.bulkpurchase.SeriesBulkPurchaseHeader
import vn.braronex.app.peep.screen.bulkpurchase.SeriesBulkPurchasePresenter
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment

/**
 * One-argument callback whose action is picked by [kind]. [target] is the object it acts on and
 * [value] (and [extra]) what it captured with it; all must have the types that kind expects.
 */
class ChapterClickAction(
    private val target: Any,
    private val value: Any?,
    private val extra: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    constructor(target: Any, value: Any?, kind: Int) : this(target, value, null, kind)

    override fun invoke(result: Any?) {
        when (kind) {
            // The selected balloon was bought: the bought balloon takes its place in the chapter, open.
            2 -> {
                val presenter = target as ChapterViewerPresenter
                val balloon = (result as ReadingBalloonResult).balloon
                presenter.view?.hideLoading()
                val index = presenter.balloons.indexOfFirst { it.id == balloon.id }
                presenter.balloons[index] = balloon
                presenter.view?.updateBalloon(index, balloon)
            }
            // The series of a bulk purchase arrived: each is listed with its chapters under the
            // story's title, and the selection (none yet) is summed up in the terms of the
            // campaign running (a discount, or stars given back) and its percent.
            4 -> {
                val presenter = target as SeriesBulkPurchasePresenter
                @Suppress("UNCHECKED_CAST")
                val series = result as List<BulkStory>
                series.firstOrNull { it.bulkInfo.isEnabled }?.let {
                    presenter.source = it.bulkInfo.campaignType
                    presenter.unlockedCount = it.bulkInfo.percent
                }
                presenter.headers.clear()
                series.mapTo(presenter.headers) { SeriesBulkPurchaseHeader(it, ArrayList(it.chapters), presenter, null) }
                presenter.view?.setTitleAndSeries((value as Story).title, presenter.headers)
                presenter.updateSummary()
            }
            // The story for a push notification was loaded: open it with the notification's
            // source.
            3 -> (target as TrampolineActivity).openStory(result as Story, value as String)
            // The paid chapter's content is ready, so the chapter opens like a free one.
            13 -> {
                val presenter = target as StoryCoverPresenter
                presenter.view?.hideLoading()
                presenter.openChapter(value as DetailedChapter)
            }
            // "Read the next series" was tapped.
            16 -> {
                val activity = target as BranchNovelReadingFinishActivity
                (activity.getPresenter() as FinishPresenterApi).onStoryReady(value as Story)
            }
            // The reading progress arrived: the chapters are shown with it.
            21 -> {
                val presenter = target as ChapterListPresenter
                @Suppress("UNCHECKED_CAST")
                presenter.onStoryLoaded(presenter.story!!, value as List<ChapterListItem>, result as ChapterItem)
            }
            // The delay before a video balloon has passed.
            25 -> (target as ReadingNormalStoryFragment).openVideo(value as ChapterBalloon)
            // The notice bar's close button: the bar goes away and the notice is closed on the
            // server.
            29 -> {
                val fragment = target as NovelTopPageFragment
                fragment.vNoticeMessage.visibility = View.GONE
                fragment.getPresenter().loadSearchResult((value as NoticeMessage).messageId)
            }
        }
    }
}

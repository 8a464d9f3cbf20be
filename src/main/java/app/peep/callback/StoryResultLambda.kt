/*
 * Holds two captured values and a case number and, when invoked with one argument, runs the branch
 * of `invoke` that the case number selects, casting the captured values to the types that branch
 * needs. Many branches only fill a `ResultBuilder`'s `onSuccess`, `onComplete` or `onError` slots
 * with further function objects, each created with its own case number. The other branches act
 * directly on a loaded value (a bitmap, chapter, chapter list, token or text) or ignore the
 * argument and call into a screen or presenter. Every case number not listed falls to the `else`
 * branch, which sets up the webtoon pages.
 */
package app.peep.callback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.story.reader.PurchasePresenter as PrePurchasePresenter
import app.peep.mapper.DateFormatter
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.ProductDetails
import app.peep.listener.ActionFunction as LogFinishAction
import kotlin.jvm.internal.Ref
import app.story.reader.PurchasePresenter
import app.util.AppUtils
import app.callbacks3.RequestLambda
import app.lambda.FinishAction
import app.dispatch2.LambdaActionRunner
import jp.peep.app.R
import app.author.ErrorCallback as PresenterAction
import app.lambda.SwitchLambda
import timber.log.Timber
import app.chapter.actions.NovelReadingPresenter
import app.chapter.actions.RequestErrorHandlerC
import app.draralio.ReadingScreenPresenter
import app.result.ResultBuilder
import app.chapter2.ChapterListPresenter
import app.chapter2.StoryCoverPresenter as GachaStoryPresenter
import app.model.GenreRecommend
import app.model.TextValue
import vn.braronex.app.peep.api.dto.PrePurchaseTokenResponse
import vn.braronex.app.peep.api.entity.ChapterBalloon
import vn.braronex.app.peep.api.entity.ChapterBalloonContent
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.PremiumStory
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.StoryMarker
import vn.braronex.app.peep.screen.branchloaddata.BranchLoadDataActivity
import vn.braronex.app.peep.screen.home.RecommendGenreViewHolder
import vn.braronex.app.peep.screen.log.LogPresenter
import vn.braronex.app.peep.screen.recommend.RecommendStoryFragment
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2 as JalleTorChapterPresenter
import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment
import reading.ReadingNovelPresenterImpl as NovelChapterPresenter
import app.imageload.hide
import app.imageload.show
import app.mvp.presenter
import zr.AnimationListener
import zr.MoveListener
import zr.PageListener
import zr.ScaleListener
import zr.TouchListener
import zr.WebToonPageAdapter

/**
 * 関数オブジェクトクラス
 */
class StoryResultLambda : (Any?) -> Any? {
    // 使用するラムダの違いを識別する定数値
    // Constants for lambda identification
    @JvmField
    val caseIndex: Int
    // 渡された引数を保持する
    // Holds passed arguments
    @JvmField
    val capturedFirst: Any?
    @JvmField
    val capturedSecond: Any?


    constructor(first: Any?, second: Any?, caseIndex: Int) {
        // Keeps the arguments in the order given, so `first` becomes `capturedFirst` and `second`
        // becomes `capturedSecond`.
        this.caseIndex = caseIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Kotlin picks this overload when the second argument is statically a `Story`, and here the
     * positions swap. For example, `StoryResultLambda(activity, story, 0)` stores the story in
     * `capturedFirst` and the activity in `capturedSecond`, which is the layout that case 0 casts.
     */
    constructor(second: Any?, story: Story?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedSecond = second
        this.capturedFirst = story
    }

    /**
     * The meaning of `value` depends on the case, and cases 12, 16, 0, 5, 25, 26 and `else` never
     * read it. A captured value or argument of the wrong type throws `ClassCastException` at the
     * cast. The result is always `Unit`.
     */
    override fun invoke(value: Any?): Any? {
    when(caseIndex) {
        // Only `onSuccess` is assigned here, to a `RequestLambda` with case 19 that carries the
        // presenter and story; the builder's other callbacks are left untouched.
        20 -> {
            val presenter = capturedSecond as ChapterListPresenter
            val story = capturedFirst as Story
            run {
                val resultBuilder = value as ResultBuilder<Any>
                resultBuilder.onSuccess = RequestLambda(presenter, story, 19)
            }
        }
        18 -> {
            val activity = capturedFirst as BranchReadingFinishActivity
            val tag = capturedSecond as String
            run {
                // The bitmap is stored on the activity before `onImageLoaded` runs, so
                // `shareBitmap` is already set when that call happens.
                val bitmap = value as Bitmap
                activity.shareBitmap = bitmap
                activity.onImageLoaded(tag)
            }
        }
        11 -> {
            val presenter = capturedFirst as JalleTorChapterPresenter
            val title = capturedSecond as String
            run {
                val detailedChapter = value as DetailedChapter
                // Opens the loaded chapter under the captured title, with `false` as the third
                // argument.
                presenter.openChapter(detailedChapter, title, false)
            }
        }
        12 -> {
            val activity = capturedSecond as BranchNovelReadingFinishActivity
            val story = capturedFirst as Story?
            run {
                // Falls back to -1 as the story id when no story was captured.
                activity.presenter().loadStory(story?.id ?: -1)
            }
        }
        // Does the same work as case 18, but for the novel finish screen, and also writes a debug
        // log line.
        13 -> {
            val activity = capturedFirst as BranchNovelReadingFinishActivity
            val tag = capturedSecond as String
            run {
                val bitmap = value as Bitmap
                activity.shareBitmap = bitmap
                activity.onImageLoaded(tag)
                Timber.d("IMAGE_LOADING finishing...")
            }
        }
        14 -> {
            val presenter = capturedSecond as NovelReadingPresenter
            val story = capturedFirst as Story
            run {
                val chapterList = value as List<ChapterListItem>
                // A marker is built only when the presenter's story has read history and its
                // marker has a non-empty-check result of true, meaning it exists with an empty
                // `chapterUuid`. A null marker or null uuid skips this step. The marker uses the
                // last item of the list in the order the server returned it, so an empty list
                // leaves the marker unchanged.
                if (presenter.story?.hasReadHistory == true) {
                    // 栞の章が空なら一覧から取った章を栞にする
                    if (presenter.story?.marker?.chapterUuid?.isEmpty() == true) {
                        val chapterListItem = chapterList.lastOrNull() as ChapterListItem?
                        if (chapterListItem != null) {
                            presenter.story?.marker = StoryMarker(chapterListItem.id, "", 0, chapterListItem.uuid, 1)
                        }
                    }
                }
                Timber.d(presenter.story?.marker.toString())
                // Copies the list so that reversing it does not change the list that was passed
                // in.
                val localList = ArrayList(chapterList)
                // The descending-order preference is looked up with the story id turned into a
                // string.
                if (presenter.preferences.isDescendingOrder(story.id.toString())) {
                    localList.reverse()
                }
                // `releaseTime` stays 0 when there is no current chapter item, and an empty
                // release date also gives 0. Any other date is parsed, and its epoch milliseconds
                // are used.
                var releaseTime: Long = 0
                if (presenter.chapterItem != null) {
                    var releaseTimeStr = presenter.chapterItem?.releaseDate
                    releaseTime = if (releaseTimeStr != null && releaseTimeStr.isEmpty()) {
                        0
                    } else {
                        DateFormatter.parse(presenter.chapterItem?.releaseDate).time
                    }
                }
                val screen = presenter.view
                if (screen != null) {
                    // The marker's chapter number and id are read from the captured `story`, and
                    // nothing is shown when no view is attached.
                    screen.showChapterList(story, releaseTime, story.marker.chapterNumber, story.marker.chapterId, localList)
                }
            }
        }
        15 -> {
            val presenter = capturedFirst as NovelReadingPresenter
            val question = capturedSecond as Question
            run {
                val resultBuilder = value as ResultBuilder<Any>
                // On success, a `SwitchLambda` with case 19 receives the question. Errors go to
                // `RequestErrorHandlerC` with case 1.
                resultBuilder.onSuccess = SwitchLambda(presenter, question, 19)
                resultBuilder.onError = RequestErrorHandlerC(presenter, 1)
            }
        }
        16 -> {
            val presenter = capturedFirst as NovelReadingPresenter
            val answer = capturedSecond as String
            run {
                val screen = presenter.view
                if (screen != null) {
                    // Shares the captured answer, passing along whether Twitter is installed, and
                    // does nothing when the view is detached.
                    screen.share(answer, presenter.isTwitterInstalled())
                }
            }
        }
        0 -> {
            val nextChapter = capturedFirst as Story
            val activity = capturedSecond as BranchLoadDataActivity
            run {
                // Sends the story back under the "story" key with `RESULT_OK`. The result is set
                // before `closeScreen` so it is already attached when the screen closes.
                val intent = Intent()
                intent.putExtra("story", nextChapter)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.closeScreen()
            }
        }
        2 -> {
            val presenter = capturedFirst as PrePurchasePresenter
            val product = capturedSecond as ProductDetails
            run {
                val prePurchaseTokenResponse = value as PrePurchaseTokenResponse
                val token = prePurchaseTokenResponse.prePurchaseToken
                // A null or blank pre-purchase token shows an error, and no purchase is started.
                if (token.isNullOrBlank()) {
                    presenter.view?.showError()
                } else {
                    presenter.billingHelper.launchPurchase(product, token)
                }
            }
        }
        3 -> {
            val presenter = capturedFirst as LogPresenter
            val representativeWork = capturedSecond as String
            run {
                val resultBuilder = value as ResultBuilder<Any>
                // Only success and completion are wired here, to `SwitchLambda` case 5 and
                // `LogFinishAction` case 0; no error handler is assigned.
                resultBuilder.onSuccess = SwitchLambda(presenter, representativeWork, 5)
                resultBuilder.onComplete = LogFinishAction(presenter, 0)
            }
        }
        4 -> {
            val presenter = capturedSecond as LogPresenter
            val story = capturedFirst as Story
            run {
                val resultBuilder = value as ResultBuilder<Any>
                // Wires all three slots. Success goes to `SwitchLambda` case 6, completion to
                // `LogFinishAction` case 1, and errors to `PresenterAction` case 2.
                resultBuilder.onSuccess = SwitchLambda(presenter, story, 6)
                resultBuilder.onComplete = LogFinishAction(presenter, 1)
                resultBuilder.onError = PresenterAction(presenter, 2)
            }
        }
        5 -> {
            val fragment = capturedFirst as RecommendStoryFragment
            val detailAdvertisement = capturedSecond as DetailAdvertisement
            run {
                // Ignores the argument and opens the captured advertisement's link through the
                // fragment's presenter.
                fragment.presenter().openAdvertisement(detailAdvertisement.link)
            }
        }
        8 -> {
            val presenter = capturedFirst as PurchasePresenter
            val numText = capturedSecond as String
            run {
                val textValue = value as TextValue
                val purchaseView = presenter.view
                if (purchaseView != null) {
                    // A non-empty server text takes priority, and the captured `numText` is used
                    // only when that text is empty. Twitter is detected by its package name.
                    val text = if (!textValue.text.isEmpty()) {
                        textValue.text
                    } else {
                        numText
                    }
                    purchaseView.share(text,
                        AppUtils.isAppInstalled(presenter.context, "com.twitter.android"))
                }
            }
        }
        10 -> {
            val presenter = capturedFirst as JalleTorPresenter
            val token = capturedSecond as String
            run {
                val resultBuilder = value as ResultBuilder<Any>
                // Only `onSuccess` is set, to a `RequestLambda` with case 14 that carries the
                // captured token.
                resultBuilder.onSuccess = RequestLambda(presenter, token, 14)
            }
        }
        22 -> {
            val presenter = capturedFirst as StoryCoverPresenter
            val novelChapter = capturedSecond as NovelChapter
            run {
                val detailedChapter = value as DetailedChapter
                // Passes the loaded chapter and the captured novel chapter to the presenter's
                // tracking call.
                presenter.trackChapterOpened(detailedChapter, novelChapter)
            }
        }
        24 -> {
            val presenter = capturedSecond as GachaStoryPresenter
            val story = capturedFirst as Story
            run {
                val resultBuilder = value as ResultBuilder<Any>
                // Only `onSuccess` is set, to a `RequestLambda` with case 22 that carries the
                // story.
                resultBuilder.onSuccess = RequestLambda(presenter, story, 22)
            }
        }
        25 -> {
            val chapterBalloon = capturedFirst as ChapterBalloon
            val readingNormalStoryFragment = capturedSecond as ReadingNormalStoryFragment
            run {
                // Balloons of type "typing" never advance here. Other balloons advance only when
                // no animator is running and the fragment is not stopped, so the next balloon is
                // not pushed while an animation is in progress or after a stop.
                if (!chapterBalloon.type.equals("typing")) {
                    val animator = readingNormalStoryFragment.animator
                    val isRunning = animator != null && animator.isRunning
                    if (!isRunning && !readingNormalStoryFragment.isStopped) {
                        readingNormalStoryFragment.showNextBalloon(true)
                    }
                }
            }
        }
        26 -> {
            val readingNormalStoryFragment = capturedFirst as ReadingNormalStoryFragment
            val balloonView = capturedSecond as View
            run {
                // The swipe guide is hidden first, then the balloon view is shown. The list then
                // scrolls to its last item (`itemCount - 1`) without animation, and the animator
                // and reading resume only after that.
                if (readingNormalStoryFragment.isSwipeGuideVisible()) {
                    readingNormalStoryFragment.swipeGuideView().hide()
                }
                balloonView.show()
                readingNormalStoryFragment.scrollTo(readingNormalStoryFragment.adapter.itemCount - 1, false)
                readingNormalStoryFragment.animator?.start()
                readingNormalStoryFragment.presenter().resumeReading()
            }
        }
        27 -> {
            val presenter = capturedFirst as NovelChapterPresenter
            val novelChapter = capturedSecond as NovelChapter
            run {
                val resultBuilder = value as ResultBuilder<Any>
                // Only `onSuccess` is set, to a `SwitchLambda` with case 27 that carries the novel
                // chapter.
                resultBuilder.onSuccess = SwitchLambda(presenter, novelChapter, 27)
            }
        }
        else -> {
            val fragment = capturedFirst as ReadingWebToonFragment
            val detailedChapter = capturedSecond as DetailedChapter
            run {
                // The loading views are hidden and the pages are reset before a new adapter is
                // built from the chapter's contents.
                fragment.loadingView().hide()
                fragment.vPreloadImage.hide()
                val contents: ArrayList<ChapterBalloonContent> = fragment.buildContents(detailedChapter)
                fragment.resetPages()
                val context: Context = fragment.requireContext()
                val childFragmentManager: FragmentManager = fragment.childFragmentManager
                fragment.pageAdapter = WebToonPageAdapter(
                    context,
                    contents,
                    childFragmentManager,
                    PageListener(fragment)
                )
                // "window" is the window service name, and it is used to read the display's pixel
                // width.
                val wm = fragment.requireContext().getSystemService("window") as WindowManager
                val metrics = DisplayMetrics()
                wm.defaultDisplay.getMetrics(metrics)
                // The page adapter gets the full screen width in pixels from the display metrics.
                fragment.pageAdapter?.screenWidth = metrics.widthPixels
                fragment.zoomLayout().setOnScale(ScaleListener(fragment))
                fragment.zoomLayout()
                    .setOnTouch(TouchListener(fragment, 1))
                fragment.zoomLayout().setOnMove(MoveListener(fragment, 2))
                fragment.zoomLayout().setOnSingleTap(LambdaActionRunner(fragment, 28))
                // The adapter is attached only after the zoom layout listeners are in place.
                fragment.recyclerView().adapter = fragment.pageAdapter
                // Shows the swipe guide, loads its Lottie animation from resources and starts
                // playing it.
                fragment.swipeGuideView().show()
                fragment.swipeGuideView().setAnimation(R.raw.icon_swipedown)
                fragment.swipeGuideView().playAnimation()
                val lottie: LottieAnimationView = fragment.swipeGuideView()
                lottie.addAnimatorListener(
                    AnimationListener(
                        fragment
                    )
                )
                // `index` is treated as 1-based. For example, index 3 scrolls to adapter position
                // 2, with an offset of -1.
                fragment.layoutManager.scrollToPositionWithOffset(
                    detailedChapter.index.minus(1),
                    -1
                )
                fragment.updatePageIndicator()
                // The total shown is the number of content items, and the current page label shows
                // `index` unchanged. For example, 12 contents with index 3 displays "3" of "12".
                fragment.vTotalPage.text = detailedChapter.contents.size.toString()
                fragment.currentPageView().text = detailedChapter.index.toString()
            }
        }
        }
        return Unit
    }
}

/*
 * Serves as a one-argument callback whose action is chosen by kind, with four untyped values cast
 * on each call. Kind 0 reports a played sound effect for a novel log image row and, while playback
 * is on, toggles the balloon's own sound and starts the white animation. Kind 1 takes a
 * ChapterAccess result: a wait_free read method leads to showing the chapter or loading reading
 * progress, while its absence zips the profile settings and yen status requests and hands the pair
 * to the reading presenter's callbacks. Other kinds only fill a caller's ResultBuilder with
 * chapter list callbacks.
 */
package app.peep.balloonclick

import android.graphics.drawable.AnimationDrawable

import app.chapter.actions.FinishPresenterCallbackAction
import app.chapter.actions.NovelReadingPresenter
import app.chapter.actions.ReadingFinishLambda
import app.chapter.actions.RequestErrorHandlerB
import app.chapter.screen.ChapterListPresenter
import app.chapter.screen.ErrorMessageHandler
import app.chapter.screen.StoryCloseAction
import app.jalletor.callbacks.CoverActionContinuation
import app.callbacks3.LambdaDispatcher
import app.functions.PairFunctions
import app.model.ChapterAccess
import app.model.UserProfile
import app.prefs.DualResultPairMapper
import app.util.addTo
import util.subscribeResult
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.result.ResultBuilder

import io.reactivex.Single

import jp.peep.app.R

import vn.braronex.app.peep.api.entity.ChapterNovelBalloon
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.novellog.NovelLogAdapter

/**
 * Which types first to fourth must hold depends on kind; a mismatch throws ClassCastException when
 * invoked, not at construction.
 */
class SoundEffectDispatchFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val adapter = first as NovelLogAdapter
                val soundEffectFile = second as String
                val holder = third as NovelLogAdapter.ImageViewHolder
                val balloon = fourth as ChapterNovelBalloon

                // The played notification is sent for every call of kind 0, even when the balloon
                // has no sound effect to toggle.
                adapter.listener.onSoundEffectPlayed(
                    soundEffectFile,
                    holder.adapterPosition
                )

                // Play the balloon's sound effect when it has one
                if (!balloon.soundEffect?.url.isNullOrEmpty() && adapter.isPlaying) {
                    adapter.listener.onSoundEffectToggled(
                        balloon.soundEffect?.url,
                        holder.adapterPosition,
                        balloon.soundEffect?.premium == true
                    )

                    // Add the position of the item to our animatingPositions set
                    adapter.animatingPositions.add(holder.adapterPosition)

                    holder.vPlaySound.setImageResource(R.drawable.animation_sound_effect_white)
                    (holder.vPlaySound.drawable as AnimationDrawable).start()
                }
            }
            1 -> {
                val presenter = first as NovelReadingPresenter
                val user = second as UserProfile
                val chapter = third as DetailedChapter
                val story = fourth as Story
                // For kind 1 the callback argument must be a ChapterAccess.
                val chapterAccess = p1 as ChapterAccess

                // find returns the first read method typed wait_free, so duplicates beyond the
                // first are ignored.
                val adPackage = chapterAccess.readMethods.find { it.type == "wait_free" }

                // A wait_free read method is available
                if (adPackage != null) {
                    val period = presenter.period
                    if (period == null) {
                        // With no period cached, reading progress is requested for the presenter's
                        // story, or id -1 when it has none, and the subscription joins the
                        // presenter's disposables.
                        presenter.storyRepository.getReadingProgress(presenter.story?.id ?: -1)
                            .subscribeResult(LambdaDispatcher(presenter, chapter, 15) as Function<*>)
                            .addTo(presenter.disposables)
                    } else {
                        // With a period cached, its wait time is copied onto the presenter's story
                        // before the chapter is shown.
                        presenter.story?.waitTime = period.waitTime
                        presenter.view?.hideLoading()
                        presenter.view?.showChapter(chapter, presenter.story)
                    }
                } else {
                    val unlockYenCost = presenter.appRepository.getProfileSettings()
                    val activeYen = presenter.storyRepository.getYenStatus(story.id)
                    // Both requests must succeed for the zip to emit; the mapper combines the two
                    // results and any failure reaches the error handler.
                    val combineSingle = Single.zip(
                        unlockYenCost,
                        activeYen,
                        DualResultPairMapper(PairFunctions.VIDEO_AD_PAIR, 1)
                    )
                    val builder = ResultBuilder<Any>()
                    builder.onSuccess = ReadingFinishLambda(
                        story,
                        chapterAccess,
                        user,
                        chapter,
                        presenter,
                        0
                    )
                    builder.onError = RequestErrorHandlerB(presenter, 2)
                    builder.onComplete = FinishPresenterCallbackAction(presenter, 1)
                    // The requests run on the io scheduler and results arrive on the main thread,
                    // where the presenter's view can be updated.
                    combineSingle
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(builder)
                    // Adding the builder to disposables lets the presenter dispose the pending
                    // request.
                    builder.addTo(presenter.disposables)
                }
            }
            else -> {
                val presenter = first as ChapterListPresenter
                val chapterResponse = second as ChapterAccess
                val user = third as UserProfile
                val chapter = fourth as DetailedChapter
                // Here the argument is the caller's ResultBuilder; this branch only assigns its
                // callbacks and subscribes to nothing.
                val builder = p1 as ResultBuilder<Any>
                builder.onSuccess = CoverActionContinuation(presenter, chapterResponse, user, chapter, 1)
                builder.onError = ErrorMessageHandler(presenter, 1)
                builder.onComplete = StoryCloseAction(presenter, 2)
            }
        }
        // Every kind returns Unit; the result carries no data.
        return Unit
    }
}

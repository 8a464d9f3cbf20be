package vn.braronex.app.peep.screen.story.base.cover

import app.mvp.Presenter

/**
 * The presenter of BaseCoverStoryFragment: the cover operations of [StoryCoverView], driving an
 * app.story.cover.StoryCoverView screen.
 */
interface StoryCoverContract : StoryCoverView, Presenter<app.story.cover.StoryCoverView>, ChapterNavigator {
    /** Opens the chapter the reader's marker points at. */
    fun openMarkerChapter()

    /** The story's sound is turned off (hideBanner does it). */
    fun disableButtons() = hideBanner()
}

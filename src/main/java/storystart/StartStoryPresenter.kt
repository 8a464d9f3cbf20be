package storystart

import android.content.Context
import app.mvp.BasePresenter

/**
 * Presenter of the screen that starts a story. Starting is done by StoryActionHandler kind 3: it
 * posts the series event, marks the story started and tells the view.
 */
class StartStoryPresenter(context: Context) : BasePresenter<StartStoryView>(context)

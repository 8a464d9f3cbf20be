package vn.braronex.app.peep.dispatch

/**
 * Marks a chapter presenter that runs on a detail (reading) screen; only those let stars and
 * tickets start a sound or an ad reward (BaseChapterPresenter.isDetailScreen).
 */
interface DetailScreen

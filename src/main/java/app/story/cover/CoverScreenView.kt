package app.story.cover

/**
 * The story cover screen as the cover presenter's callbacks see it: [StoryCoverView] and the
 * notice that the story went into the reader's list.
 */
interface CoverScreenView : StoryCoverView {
    /** The story was added to the reader's list. */
    fun onFavoriteAdded()
}

package reader

import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment

/**
 * The end-of-chapter page shown as the last page of the comic reader.
 */
class ComicPageFragment : BaseReadingFinishFragment() {
    override fun injectComponent() {
        setPresenter(ReadingPresenter(requireContext()))
    }
}

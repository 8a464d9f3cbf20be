/*
 * Supplies the end-of-chapter page with its ReadingPresenter.
 */
package reader

import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment

/**
 * The end-of-chapter page of ReadingFinishActivity.
 */
class ReadingFinishFragment : BaseReadingFinishFragment() {
    override fun injectComponent() {
        // requireContext throws unless the fragment is attached to a context.
        setPresenter(ReadingPresenter(requireContext()))
    }
}

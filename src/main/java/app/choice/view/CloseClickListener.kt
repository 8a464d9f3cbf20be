package app.choice.view

import vn.braronex.app.peep.view.LayoutViewNovel

/**
 * Runs when the fade-out of an empty balloon's views has ended (the tick of its timer): the novel
 * moves on to the next balloon.
 */
class CloseClickListener(private val layout: LayoutViewNovel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(tick: Any?) {
        layout.nextBalloon()
    }
}

package fq

import app.mvp.View2

/**
 * Screen that saves the reader's place in a branch story to a save-data slot, with a memo.
 */
interface MemoDataView : View2 {
    fun setTitleText(title: String?)

    /** The save failed; [message] is the reason given, if any. */
    fun showProgressDialog(message: String?)

    /** The slot was saved: the screen closes with RESULT_OK. */
    fun finishWithResult()
}

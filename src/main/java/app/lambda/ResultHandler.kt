package app.lambda

/**
 * Error-code callback of a request; [kind] says whose request it was. [owner] is the presenter
 * that made it.
 *
 * Kind 17 (PurchasePresenter): the store's lookup of the chapter it was opened for
 * (ChapterDetailHandler mode 0) failed. The chapter title is only a header on the store page, so
 * the store stays as it is and the code is dropped.
 */
class ResultHandler(private val owner: Any, private val kind: Int) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // Kind 17 is the only kind in use, and it leaves the store as it is.
    }
}

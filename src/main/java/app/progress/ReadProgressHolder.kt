package app.progress

/** A reading-progress control whose taps are blocked until [isClickable] is set again. */
interface ReadProgressHolder {
    var isClickable: Boolean
}

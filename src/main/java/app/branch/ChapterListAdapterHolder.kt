package app.branch

/** A chapter list whose taps are blocked while [isLocked] is set. */
interface ChapterListAdapterHolder {
    var isLocked: Boolean
}

package app.reading

/** A read-count control whose taps are blocked while [isLocked] is set. */
interface ReadCountHolder {
    var isLocked: Boolean
}

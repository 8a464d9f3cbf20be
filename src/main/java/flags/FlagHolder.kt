package flags

/** A lock held while an action runs; the callback's timer tick releases it. */
class FlagHolder {
    @JvmField
    var isLocked = false
}

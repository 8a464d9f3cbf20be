package reader

/**
 * Speed of the automatic balloon tap in the readers. The stored setting is the constant's name;
 * DEFAULT is the speed used when nothing (or an unknown name) is stored.
 */
enum class AutoTapSpeed {
    SLOW,
    NORMAL,
    FAST;

    companion object {
        @JvmField
        val DEFAULT = NORMAL
    }
}

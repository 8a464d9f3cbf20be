package reader

/**
 * Speed of the automatic balloon tap in the readers. The stored setting is the constant's name;
 * DEFAULT is the speed used when nothing (or an unknown name) is stored. [label] is the speed
 * factor the speed button shows and the auto-play events report.
 */
enum class AutoTapSpeed(val label: String) {
    SLOW("0.5"),
    NORMAL("1.0"),
    FAST("2.0");

    companion object {
        @JvmField
        val DEFAULT = NORMAL
    }
}

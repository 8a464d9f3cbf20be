package volume

/**
 * The fade state of the sound players: [isFading] is true while a volume fade is under way, and the
 * fade's closing tick clears it.
 */
open class VolumeFadeController {
    @JvmField
    var isFading = false
}

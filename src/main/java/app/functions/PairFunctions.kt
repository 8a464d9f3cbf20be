package app.functions

/**
 * Two-argument functions that combine the answers of two zipped requests.
 */
object PairFunctions {

    /** The video-ad count and the CM 0-yen status, as one pair (count first). */
    @JvmField
    val VIDEO_AD_PAIR: (Any?, Any?) -> Pair<Any?, Any?> = { videoAdCount, yenStatus -> Pair(videoAdCount, yenStatus) }
}

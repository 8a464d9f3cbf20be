package app.ads

/**
 * Counts the balloons shown in a chat chapter towards the next interstitial ad. An ad is due
 * every [INTERVAL] balloons, but never after the chapter's last balloon; the reader shows the
 * balloons left once [COUNTDOWN_FROM] or fewer remain.
 */
class AdCountdown(shownCount: Int, private val totalCount: Int) {

    private var shown = shownCount
    private var sinceLastAd = shownCount % INTERVAL

    /**
     * One more balloon was shown. Returns whether the countdown shows and the balloons left, or
     * null when no ad is due in this chapter any more.
     */
    fun next(): Pair<Boolean, Int>? {
        shown++
        sinceLastAd++
        val left = INTERVAL - sinceLastAd
        if (shown + left >= totalCount) return null
        return Pair(left <= COUNTDOWN_FROM, left)
    }

    /** True once when the ad is due; the count then starts again. */
    fun isFinished(): Boolean {
        if (sinceLastAd >= INTERVAL && shown < totalCount) {
            sinceLastAd = 0
            return true
        }
        return false
    }

    companion object {
        const val INTERVAL = 30
        const val COUNTDOWN_FROM = 5
    }
}

package jp.tjkapp.adfurikunsdk.moviereward

/**
 * What FBLowerNativeAd reports about the playback of its MediaView.
 */
internal interface FBLowerMediaViewListener {
    fun onPlay()

    fun onComplete()

    fun onPause()

    fun onFullscreenBackground()

    fun onFullscreenForeground()

    fun onEnterFullscreen()

    fun onExitFullscreen()
}

/*
 * Splash screen LaunchPresenter drives; setSplashImage gets a resource id or path.
 */
package app.home

import app.mvp.View2

interface LaunchScreen : View2 {

    fun setSplashImage(path: Any?)

    fun showMainScreen()

    fun finishLaunch()

    fun showBannerAd()
}

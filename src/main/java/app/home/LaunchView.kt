/*
 * Splash presenter calls for tracking consent, startup data, deferred deep links, and premium.
 */
package app.home

import app.mvp.Presenter

interface LaunchView : Presenter<LaunchScreen> {

    fun isTrackingEnabled(): Boolean


    fun updateTracking(enabled: Boolean)

    fun getData()

    fun fetchDeepLink()

    fun isPremium(): Boolean
}

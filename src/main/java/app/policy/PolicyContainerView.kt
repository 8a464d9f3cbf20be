package app.policy

import app.mvp.View2

/**
 * The terms screen shown on first start: a link to the terms and a button that agrees and goes on
 * to the home screen.
 */
interface PolicyContainerView : View2 {

    fun openPolicy(title: String, url: String)

    fun goToHome()

    fun isTabletDevice(): Boolean

    fun usesTabletLayout(): Boolean
}

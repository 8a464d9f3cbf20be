package vn.braronex.app.peep.mvp

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.mvp.Presenter

/**
 * Base of the web-page screens that ask for runtime permissions (saving images from the page). Its
 * web view is set up with the other views and the presenter attached with the view; back first
 * goes back in the fragments.
 */
abstract class RequestPermissionActivity<P : Presenter<*>> : MvpActivity<P>() {

    fun inject(presenter: P) = setPresenter(presenter)

    fun presenter(): P = presenter

    /** Sets up the screen's web view. */
    open fun initWebView() {}

    /** Attaches the presenter to this screen. */
    open fun bindView() {}

    override fun initViews() {
        initWebView()
    }

    override fun attachView() {
        bindView()
    }

    /** Asks for [permission] unless it is granted already. */
    fun checkAndRequestPermission(permission: String) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_PERMISSION)
        }
    }

    /** True when a fragment took the back press. */
    fun backToPreviousScreen(): Boolean = handleBackPressed()

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        /** The request code of checkAndRequestPermission. */
        const val REQUEST_PERMISSION = 1001
    }
}

/*
 * Runs the launch screen. onCreate switches the window to immersive fullscreen, then asks the
 * presenter for its data and any deep link, and the presenter answers through the LaunchScreen
 * methods below. showMainScreen settles the notification permission on Android 13 and up, either
 * directly or through permissionLauncher, whose result re-enters requestNotificationPermission;
 * below 13 that path goes straight on to showBannerAd. showBannerAd and finishLaunch each schedule
 * delayed main-thread work into compositeDisposable. The dialog field holds only the latest retry
 * dialog, and it is dismissed before being replaced and again in onDestroy.
 */
package vn.braronex.app.peep.screen.splash

import app.dispatch2.LambdaActionRunner
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.prefs.ForwardingConsumer
import app.choice.view.AppDialog
import app.home.LaunchPresenter
import app.home.LaunchScreen
import app.home.LaunchView
import app.imageload.ViewUtils
import jp.peep.app.R
import navigation.LaunchCallback
import observers.ClickListener
import app.util.AppUtils
import java.util.concurrent.TimeUnit
import vn.braronex.app.peep.mvp.MvpActivity

class SplashActivity :
    MvpActivity<LaunchView>(),
    LaunchScreen {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @BindView(R.id.splash_image)
    lateinit var vSplash: ImageView

    var dialog: AppDialog? = null

    @BindView(R.id.logo)
    lateinit var vLogo: ImageView

    @BindView(R.id.background)
    lateinit var vBackground: View

    /**
     * Registered in the field initializer so it exists before the activity starts, as the Activity
     * Result API requires. The callback ignores the granted flag and instead re-reads the
     * permission inside requestNotificationPermission.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            { requestNotificationPermission() },
        )

    /**
     * Applied in onCreate and again in onResume so the fullscreen state is restored whenever the
     * activity returns to the foreground.
     */
    fun enterImmersiveMode() {
        // On API 30 and up only the status bar is hidden, through the insets controller, and a
        // swipe shows it temporarily.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
        }

        // Set on every API level so the layout may extend past the screen and system bar bounds.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )
    }

    // Reports the notification permission state on Android 13+, otherwise continues directly
    fun requestNotificationPermission() {
        // In this branch the presenter receives only a true or false grant state, and showBannerAd
        // is not called here.
        if (Build.VERSION.SDK_INT >= 33) {
            presenter.updateTracking(
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED,
            )
        } else {
            showBannerAd()
        }
    }

    override val layoutResId: Int
        get() = R.layout.activity_splash

    override val isToolbarEnabled: Boolean
        get() = false

    override val isHeaderEnabled: Boolean
        get() = false

    override val isBlurEnabled: Boolean
        get() = false

    override fun initInjector() {
        presenter = LaunchPresenter(this)
    }

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    /**
     * Calls handled(), ignores its result and never calls the superclass, so Back does not close
     * the splash screen.
     */
    override fun onBackPressed() {
        handled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is made fullscreen before any data or deep link is requested.
        enterImmersiveMode()
        presenter.getData()
        presenter.fetchDeepLink()
    }

    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null

        // Releases the launcher's registration with this activity's result registry before the
        // superclass teardown.
        permissionLauncher.unregister()
        super.onDestroy()
    }

    override fun onResume() {
        enterImmersiveMode()
        super.onResume()
    }

    override fun showBannerAd() {
        // isPremium is read once, here, so the value passed on after the 1000 ms timer is the one
        // from scheduling time.
        val isPremium = presenter.isPremium()
        // observeOn delivers the timer's tick on the main thread, and keeping the Disposable in
        // compositeDisposable ties it to the activity's other subscriptions.
        compositeDisposable.add(
            Observable
                .timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ForwardingConsumer(LaunchCallback(this, isPremium, 3), 11),
                ),
        )
    }

    override fun showMainScreen() {
        // Android 13 and above: require permission for push notifications
        if (Build.VERSION.SDK_INT >= 33 && !presenter.isTrackingEnabled()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                requestNotificationPermission()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                requestNotificationPermission()
            } else {
                // Reached only when the permission is missing and no rationale is due. The system
                // dialog's result returns through permissionLauncher's callback.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            requestNotificationPermission()
        }
    }

    override fun showMessage(message: String) {
        // Dismissing first keeps at most one retry dialog on screen.
        dialog?.dismiss()
        dialog =
            AppUtils.showRetryDialog(
                this,
                LambdaActionRunner(this, 14),
            )
    }

    override fun finishLaunch() {
        val animator =
            AlphaAnimation(1f, 0f).apply {
                // Fades the logo from fully opaque to transparent over 500 ms.
                duration = 500
                // With fillAfter false the logo snaps back to full opacity when the animation
                // ends, which is why onAnimationEnd sets alpha to 0 itself.
                fillAfter = false
                setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationEnd(animator: Animation?) {
                            vLogo.alpha = 0f
                            // A further 500 ms wait follows the fade, so this step runs about 1000
                            // ms after finishLaunch starts.
                            compositeDisposable.add(
                                Observable
                                    .timer(500L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        ForwardingConsumer(ClickListener(this@SplashActivity, 19), 6),
                                    ),
                            )
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}

                        override fun onAnimationStart(animator: Animation?) {}
                    },
                )
            }

        vLogo.startAnimation(animator)
    }

    override fun setSplashImage(path: Any?) {
        // Both the disk and memory caches are bypassed, so each call loads path afresh instead of
        // reusing an earlier image.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        Glide
            .with(ViewUtils.contextOf(vSplash))
            .load(path)
            .apply(options)
            .into(vSplash)
    }
}

/*
 * Lets the user choose a system, dark or light theme for the app. Tapping a row calls
 * setThemeMode, which does nothing when the mode is unchanged. Otherwise it hides all three
 * markers, saves the mode through perform().saveThemeMode, shows the chosen marker and sets
 * AppCompat's default night mode. On every resume, perform().loadThemeMode() is asked for the
 * stored mode. The themeMode field is the only state that prevents repeated saves.
 */
package vn.braronex.app.peep.screen.userprofile.themesetting

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import jp.peep.app.R
import butterknife.BindView
import butterknife.OnClick
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.BoldTextView
import theme.ThemeMode
import theme.ThemeSettingComponent
import theme.ThemeSettingPresenter
import theme.ThemeSettingView

/**
 * Controller of Theme Setting
 */
class ThemeSettingActivity : MvpActivity<ThemeSettingPresenter>(), ThemeSettingView {
    /**
     * Init dependencies
     */
    override fun initDependencies() {
        bindComponent(ThemeSettingComponent(this))
    }

    // Define constant
    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Bind view
    @BindView(R.id.img_back)
    lateinit var imgBack: ImageView

    @BindView(R.id.lbl_title)
    lateinit var lblTitle: BoldTextView

    @BindView(R.id.rb_system_theme)
    lateinit var rbSystemTheme: ImageView

    @BindView(R.id.rb_dark_theme)
    lateinit var rbDarkTheme: ImageView

    @BindView(R.id.rb_light_theme)
    lateinit var rbLightTheme: ImageView

    @BindView(R.id.layout_system_theme)
    lateinit var layoutSystemTheme: FrameLayout

    @BindView(R.id.layout_dark_theme)
    lateinit var layoutDarkTheme: FrameLayout

    @BindView(R.id.layout_light_theme)
    lateinit var layoutLightTheme: FrameLayout

    /**
     * Last mode applied on this instance; it starts as null, so the first setThemeMode call on a
     * new instance always saves and applies.
     */
    private var themeMode: ThemeMode? = null

    /**
     * Click event
     */
    @OnClick(R.id.layout_system_theme,
            R.id.layout_dark_theme,
            R.id.layout_light_theme)
    fun onClick(view: View) {

        when (view.id) {
            R.id.layout_system_theme -> setThemeMode(ThemeMode.SYSTEM)
            R.id.layout_dark_theme -> setThemeMode(ThemeMode.DARK)
            R.id.layout_light_theme -> setThemeMode(ThemeMode.LIGHT)
        }
    }

    /**
     * Displays theme setting view
     */
    override fun showTitle() {
        lblTitle.text = getString(R.string.title_theme_setting)
    }

    /**
     * Get Layout resource id to display screen view
     *
     * @return layout resource
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_theme_setting
    }

    /**
     * Get theme mode by user selected
     */
    override fun setThemeMode(themeMode: ThemeMode) {
        // Example: tapping the dark row twice saves and applies only once; the second tap returns
        // here.
        if (this.themeMode == themeMode) { // Theme Mode not change
            return
        }
        this.themeMode = themeMode

        // Clears every marker so that exactly one is visible after the when below.
        rbSystemTheme.visibility = View.INVISIBLE
        rbDarkTheme.visibility = View.INVISIBLE
        rbLightTheme.visibility = View.INVISIBLE

        // The mode is saved before it is applied, so the stored value is already updated if the
        // night mode change recreates the screen.
        perform().saveThemeMode(themeMode)
        when (themeMode) {
            ThemeMode.SYSTEM -> {
                rbSystemTheme.visibility = View.VISIBLE
                // setDefaultNightMode changes the night mode for the whole app, not just this
                // screen.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

            }
            ThemeMode.DARK -> {
                rbDarkTheme.visibility = View.VISIBLE
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            ThemeMode.LIGHT -> {
                rbLightTheme.visibility = View.VISIBLE
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

        }
    }

    /**
     * Init presenter
     */
    override fun bindPresenter() {
        perform()
                .onComponentReady(this)

    }

    /**
     * Setup back button
     */
    override fun initViews() {
        // Routes the back image through onBackPressed, so handleBackPressed is also consulted.
        imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after the recreation that a new mode brings.
        perform().loadThemeMode()
    }

    override fun onBackPressed() {

        // The default back only runs when handleBackPressed returns false.
        if (!handleBackPressed()) {
            super.onBackPressed()
        }

    }
}

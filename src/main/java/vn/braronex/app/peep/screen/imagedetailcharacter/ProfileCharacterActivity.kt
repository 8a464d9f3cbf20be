/*
 * Shows one story character's image, name and two descriptions over a blurred copy of the same
 * image, and picks a full or a bare layout by whether the character in the intent has a name. The
 * "character" parcelable extra is read both by layoutResId and by initData, which passes the story
 * ids, character id and "list_character" to the presenter. The presenter then drives the screen
 * through showLoading, hideLoading and showCharacter. The blur is attached in setupViews and its
 * auto-update follows onResume and onPause.
 */
package vn.braronex.app.peep.screen.imagedetailcharacter

import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.Nullable

import butterknife.BindView
import butterknife.OnClick

import eightbitlab.com.blurview.BlurView

import app.imageload.ViewUtils
import app.imageload.loadPlain

import eightbitlab.com.blurview.RenderScriptBlur

import jp.peep.app.R

import logging.Logger2

import vn.braronex.app.peep.api.entity.StoryCharacter
import vn.braronex.app.peep.mvp.MvpActivity

import profile.ProfileCharacterPresenter
import profile.ProfileCharacterPresenterImpl
import profile.ProfileCharacterView

/**
 * Displays character profile detail
 */
class ProfileCharacterActivity : MvpActivity<ProfileCharacterPresenter>(), ProfileCharacterView {

    @BindView(R.id.blur_view)
    lateinit var blurView: BlurView

    @BindView(R.id.tv_des_1)
    @Nullable
    lateinit var vDes1: TextView

    @BindView(R.id.tv_des_2)
    @Nullable
    lateinit var vDes2: TextView

    @BindView(R.id.iv_character)
    lateinit var vImage: ImageView

    @BindView(R.id.iv_background)
    lateinit var vImageBackground: ImageView

    @BindView(R.id.layout_loading)
    lateinit var vLoading: RelativeLayout

    @BindView(R.id.tv_name)
    @Nullable
    lateinit var vName: TextView

    @BindView(R.id.layout_scroll)
    @Nullable
    lateinit var vScroll: FrameLayout

    /**
     * Exit animation that finish passes to overridePendingTransition; it stays no_anim unless
     * onBackClick switches it to slide_out_bottom just before finishing.
     */
    var exitAnim: Int = R.anim.no_anim

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    fun getCharacter(): StoryCharacter? {
        // The safe cast yields null when the extra is missing or holds another Parcelable type, so
        // both callers must cope with a null character.
        return intent.getParcelableExtra<Parcelable>("character") as? StoryCharacter
    }

    override fun showCharacter(character: StoryCharacter?) {
        if (character != null) {
            // The same image URL goes into the background view, whose parent is the blur source
            // set up in setupViews, and into the sharp foreground image.
            if (!character.image.isNullOrEmpty()) {
                vImageBackground.loadPlain(character.image)
                vImage.loadPlain(character.image)
                Logger2.log(character.image)
            }

            // Text and scroll height are filled only for a named character, the same test
            // layoutResId applies to pick the layout that holds these views.
            if (!character.name.isNullOrEmpty()) {
                vName.text = character.name
                vDes1.text = character.description1
                vDes2.text = character.description2

                // The scroll container's minimum height becomes the display height in pixels, e.g.
                // 2340 on a 1080x2340 display, so it spans at least one screen even with short
                // descriptions.
                val metrics = DisplayMetrics()
                window?.windowManager!!.defaultDisplay.getMetrics(metrics)
                vScroll.minimumHeight = metrics.heightPixels
            }
        }
    }

    /**
     * Returns layout resource id
     *
     * @return layout resource id
     */
    override val layoutResId: Int
        get() {
            val character = getCharacter()

            // A null character and a null or empty name both land here, because the safe call
            // turns a missing character into a null name.
            if (character?.name.isNullOrEmpty()) {
                return R.layout.activity_profile_character_no_info
            }

            return R.layout.activity_profile_character
        }

    override fun finish() {
        super.finish()
        // Called after super.finish so it replaces the default exit animation with no_anim for the
        // entering screen and exitAnim for this one.
        overridePendingTransition(R.anim.no_anim, exitAnim)
    }

    override fun hideLoading() {
        ViewUtils.hide(vLoading)
    }

    override fun initData() {
        getPresenter().attachView(this)
        // Missing extras fall back to -1 for the story id, empty strings for the two uuids and an
        // empty list of characters.
        val storyId = intent.getIntExtra("story_id", -1)
        val storyUuid = intent.getStringExtra("story_uuid") ?: ""
        val groupUuid = intent.getStringExtra("group_uuid") ?: ""
        val listCharacter: ArrayList<StoryCharacter> = intent.getParcelableArrayListExtra("list_character") ?: arrayListOf()
        // Stays -1 when there is no character or its id is null, giving the presenter the same
        // fallback as the story id.
        var characterId: Int = -1
        val character = getCharacter()
        if (character?.id != null) {
            characterId = character.id!!
        }

        getPresenter().setStoryData(
            storyId,
            storyUuid,
            groupUuid,
            characterId,
            listCharacter
        )
    }

    @OnClick(R.id.img_back)
    fun onBackClick() {
        // Must be set before finish, because the finish override reads exitAnim when choosing the
        // transition.
        exitAnim = R.anim.slide_out_bottom
        finish()
    }

    override fun onBackPressed() {
        if (!handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the blur from redrawing itself while the screen is not in the foreground; onResume
        // turns it back on.
        blurView.setBlurAutoUpdate(false)
    }

    override fun onResume() {
        super.onResume()
        blurView.setBlurAutoUpdate(true)
    }

    /**
     * Allows creating presenter in sub-class
     */
    override fun createPresenter() {
        setPresenter(ProfileCharacterPresenterImpl(this))
    }

    /**
     * Allows implementing views in sub-class
     */
    override fun setupViews() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // The screen is kept awake only when the caller sets "auto_tap_running" to true.
        if (intent.getBooleanExtra("auto_tap_running", false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Delays the activity's enter transition until supportStartPostponedEnterTransition is
        // called.
        supportPostponeEnterTransition()

        val parent = vImageBackground.parent as ViewGroup
        // Blurs the content of the background image's parent with radius 10, clearing each frame
        // with the parent's background; the fixed transformation matrix tells the blur the view
        // does not move or scale.
        blurView.setupWith(parent)
            .setFrameClearDrawable(parent.background)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(10.0f)
            .setHasFixedTransformationMatrix(true)
    }
}

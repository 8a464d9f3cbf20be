/*
 * Hosts a two-tab comment screen: a ViewPager filled by CommentPagerAdapter with
 * CommentChildFragment pages, plus a message field whose send button goes through the presenter.
 * getLayoutId reads the "is_open_from_normal_finish_reading" extra to pick the layout, and
 * initViews reads "chapter_id". Both values are then passed to the adapter. The child fragments
 * call refreshFirstTab or refreshSecondTab to reload the other tab. After a report is sent, both
 * tabs reload and event 45 is posted on the shared EventBusHolder. onDestroy detaches the adapter,
 * empties its fragment list and dismisses any open dialog.
 */
package vn.braronex.app.peep.screen.comment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.google.android.material.tabs.TabLayout

import app.util.HomeView
import app.util.addTabListener
import app.util.AppUtils.hideKeyboardFromView
import app.util.setOnViewClick
import app.util.AppUtils.showAlertDialog

import app.choice.view.AppDialog

import jp.peep.app.R

import app.comment.actions.CommentPagerAdapter
import app.comment.actions.CommentReportActions
import app.comment.actions.CommentReportPresenter
import app.comment.actions.CommentView

import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.MPlusRegularTextView

import app.event.EventBusHolder
import app.event.EventMessage

import app.imageload.ViewUtils

class CommentActivity : MvpActivity<CommentReportActions>(), CommentView {

    companion object {
        // The constant the Java dispatchers read.
        const val initMarker = 0
        private const val ZERO = 0
        // Read by the callbacks; carries nothing
        const val DEFAULT_VALUE = 0
    }

    /**
     * Returned through getMaxLength. The text watcher in initViews applies its own 200-character
     * cut separately.
     */
    private var maxLength = 4096
    /**
     * Stays -1 until initViews reads the "chapter_id" extra.
     */
    var chapterId: Int = -1
    /**
     * Set in getLayoutId and read in initViews when the adapter is built, so it holds the extra's
     * value only once getLayoutId has run.
     */
    var openFromNormalFinish = false

    @BindView(R.id.vHeader)
    lateinit var vHeader: View

    @BindView(R.id.imvClose)
    lateinit var imvClose: ImageView

    @BindView(R.id.btnSend)
    lateinit var btnSend: Button

    @BindView(R.id.edtMessage)
    lateinit var edtMessage: EditText

    /** The comment input field. */
    fun commentInput(): EditText = edtMessage

    @BindView(R.id.tvCountText)
    lateinit var tvCountText: MPlusRegularTextView

    @BindView(R.id.tabLayout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.container)
    lateinit var container: ConstraintLayout

    @BindView(R.id.tvTotalText)
    lateinit var tvTotalText: MPlusRegularTextView

    lateinit var commentAdapter: CommentPagerAdapter

    var dialog: AppDialog? = null

    /**
     * Page 0 must be a CommentChildFragment or the cast throws. Its setupListeners resets paging
     * to 1 and refetches that tab's comments.
     */
    fun refreshFirstTab() {
        (commentAdapter.getItem(ZERO) as CommentChildFragment).setupListeners()
    }

    fun refreshSecondTab() {
        (commentAdapter.getItem(1) as CommentChildFragment).setupListeners()
    }

    override fun getLayoutId(): Int {
        // The `!!` throws when the intent carries no extras at all. If the extras exist but lack
        // the key, getBoolean gives false and the plain layout is used.
        openFromNormalFinish = intent.extras?.getBoolean("is_open_from_normal_finish_reading")!!
        return if (openFromNormalFinish) {
            R.layout.activity_comment_new
        } else {
            R.layout.activity_comment
        }
    }

    /**
     * Hides the keyboard, clears the field and reloads both tabs so the new entry shows in each
     * ordering.
     */
    override fun showReportSent() {
        hideKeyboardFromView(this, edtMessage)
        edtMessage.setText("")
        (commentAdapter.getItem(ZERO) as CommentChildFragment).setupListeners()
        (commentAdapter.getItem(1) as CommentChildFragment).setupListeners()
        // Create the shared instance on first use before posting event 45
        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        eventBus.post(EventMessage(45, null))
    }

    override fun getMaxLength() = maxLength

    /**
     * Dismisses any earlier dialog first so only one is held in dialog. The new one finishes the
     * activity on its positive click.
     */
    override fun showLikeCounts(firstCount: Int, secondCount: Int) {
        dialog?.dismiss()
        dialog = showAlertDialog(
            this,
            firstCount,
            positiveText = secondCount,
            onPositiveClick = {
                finish()
            }
        )
    }

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun onBackPressed() {
        if (!goBack()) super.onBackPressed()
    }

    override fun onDestroy() {
        // These isInitialized checks cover the case where the activity is destroyed before
        // initViews assigned these properties.
        if (::viewPager.isInitialized) {
            viewPager.adapter = null
        }
        if (::commentAdapter.isInitialized) {
            // Empties the adapter's fragment list so it stops holding the tab fragments.
            commentAdapter.fragments.clear()
        }
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun setupPresenterListener() {
        // The presenter is created with this activity as its argument and handed to
        // handleBackPress.
        handleBackPress(CommentReportPresenter(this))
    }

    override fun initViews() {
        // The `!!` throws without extras. If the key is missing, getInt gives 0.
        chapterId = intent.extras?.getInt("chapter_id")!!

        setOnViewClick(btnSend) { presenter.send(edtMessage) }
        // Passing null removes the ripple drawn on tab touches.
        tabLayout.setTabRippleColor(null)
        addTabListener(tabLayout, object : HomeView {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Switching tabs hides the keyboard left open by the message field.
                hideKeyboardFromView(this@CommentActivity, edtMessage)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        setOnViewClick(imvClose) { finish() }

        edtMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter and total labels show only while there is text. Typing "abc", for
                // example, shows 3.
                if (edtMessage.length() > 0) {
                    ViewUtils.show(tvCountText)
                    ViewUtils.show(tvTotalText)
                    tvCountText.text = edtMessage.length().toString()
                } else {
                    ViewUtils.hide(tvCountText)
                    ViewUtils.hide(tvTotalText)
                }
                // The colour and length rules apply only once the text spans more than two lines.
                // At two lines or fewer, the count stays in the normal colour at any length. For
                // example, 205 characters on three lines hit the truncation branch. The resulting
                // setText fires this watcher again with 200 characters, which moves the cursor to
                // the end and turns the count red.
                if (edtMessage.lineCount > 2) {
                    if (edtMessage.length() == 200) {
                        edtMessage.setSelection(edtMessage.text.length)
                        tvCountText.setTextColor(
                            ContextCompat.getColor(
                                this@CommentActivity,
                                R.color.color_text_delete
                            )
                        )
                    } else if (edtMessage.length() > 200) {
                        edtMessage.setText(edtMessage.text?.subSequence(0, 200)?.toString())
                    } else {
                        tvCountText.setTextColor(
                            ContextCompat.getColor(
                                this@CommentActivity,
                                R.color.text_color_main_1
                            )
                        )
                    }
                } else {
                    tvCountText.setTextColor(
                        ContextCompat.getColor(
                            this@CommentActivity,
                            R.color.text_color_main_1
                        )
                    )
                }
            }
        })

        // Each tab fragment is built by the adapter from the chapter id and the layout flag read
        // earlier.
        commentAdapter = CommentPagerAdapter(
            supportFragmentManager,
            this,
            chapterId,
            openFromNormalFinish
        )
        viewPager.adapter = commentAdapter
        // Creates one tab per adapter page and keeps tab selection and paging in step.
        tabLayout.setupWithViewPager(viewPager)
    }
}

/*
 * Offers friend invitations by mail or contacts, LINE and Twitter through a
 * FriendInvitePresenterImpl it creates and attaches itself to. setupListeners hides each option
 * the presenter reports unavailable and wires clicks only on the rest; picking one makes the other
 * two unclickable until onResume enables all three again. onCreate initializes the Twitter SDK,
 * and onViewCreated starts a one-shot timer whose value goes to a CallbackDispatcher, with the
 * subscription kept in compositeDisposable. isReady shows a retry dialog held in one field,
 * dismissed when the view is destroyed.
 */
package vn.braronex.app.peep.screen.userprofile.invitefriend

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.choice.view.AppDialog
import app.dialog.DialogViewAction
import app.imageload.ViewUtils
import app.mvp.BaseFragment
import invite.FriendInvitePresenter
import invite.FriendInvitePresenterImpl
import invite.FriendInviteView
import app.dispatch3.CallbackDispatcher
import app.prefs.ForwardingConsumer
import app.util.AppUtils
import schedulers.IoScheduler
import butterknife.BindView
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import compat.ContextResolver
import jp.peep.app.R
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import vn.braronex.app.peep.view.BoldTextView
import vn.braronex.app.peep.view.RegularTextView
import java.util.concurrent.TimeUnit

class FriendInviteFragment : BaseFragment<FriendInvitePresenter>(), FriendInviteView, View.OnClickListener {
    @BindView(R.id.lbl_mail)
    lateinit var lblMail: RegularTextView
    @BindView(R.id.lbl_line)
    lateinit var lblLine: RegularTextView
    @BindView(R.id.lbl_twitter)
    lateinit var lblTwitter: RegularTextView
    @BindView(R.id.layout_header)
    lateinit var cstrHeader: ConstraintLayout
    @BindView(R.id.img_back)
    lateinit var imgBack: ImageView
    @BindView(R.id.lbl_title)
    lateinit var lblTitle: BoldTextView
    /**
     * The retry dialog now on screen, if any; replaced in isReady and cleared in onDestroyView.
     */
    private var dialog: AppDialog? = null

    companion object {
        const val REQUEST_CODE = 0
        // Read by the retry dialog's callback; carries nothing
        const val defaultValue = 0
    }

    override fun injectComponent() {
        setPresenter(FriendInvitePresenterImpl(requireContext()))
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_invite_friend
    }

    override fun setupListeners() {
        lblTitle.text = getString(R.string.title_invite_friend)
        // The mail row stays visible if either mail or contacts is available and is hidden only
        // when both are not.
        if (!presenter.isMailAvailable() && !presenter.isContactAvailable()) {
            ViewUtils.hide(lblMail)
        } else {
            lblMail.setOnClickListener(this)
        }
        if (!presenter.isLineAvailable()) {
            ViewUtils.hide(lblLine)
        } else {
            lblLine.setOnClickListener(this)
        }
        if (!presenter.isTwitterAvailable()) {
            ViewUtils.hide(lblTwitter)
        } else {
            lblTwitter.setOnClickListener(this)
        }
        imgBack.setOnClickListener(this)
    }

    /**
     * Replaces any earlier retry dialog with a new one and always returns true.
     */
    override fun isReady(): Boolean {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = AppUtils.showRetryDialog(requireContext(), DialogViewAction(this, 2))
        return true
    }

    override fun onClick(v: View) {
        // Views are matched by reference against the bound fields.
        if (v == imgBack) {
            if (activity != null) {
                activity!!.onBackPressed()
            }
        } else if (v == lblMail) {
            // Until onResume, only the mail row stays clickable, so a second invite route can't
            // start from this screen.
            lblLine.setClickable(false)
            lblTwitter.setClickable(false)
            // Mail wins over contacts; if neither is available nothing is sent, yet LINE and
            // Twitter stay disabled until onResume.
            if (presenter.isMailAvailable()) {
                presenter.inviteByMail()
            } else if (presenter.isContactAvailable()) {
                presenter.inviteByContacts()
            }
        } else if (v == lblLine) {
            lblMail.setClickable(false)
            lblTwitter.setClickable(false)
            presenter.inviteByLine()
        } else if (v == lblTwitter) {
            lblMail.setClickable(false)
            lblLine.setClickable(false)
            presenter.inviteByTwitter()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation of the fragment, building the Twitter config from the context
        // ContextResolver returns, with debug mode on.
        Twitter.initialize(
            TwitterConfig.Builder(ContextResolver.resolve(this))
                .twitterAuthConfig(TwitterAuthConfig(
                    "YOUR_TWITTER_CONSUMER_KEY",
                    "YOUR_TWITTER_CONSUMER_SECRET"
                ))
                .debug(true)
                .build())
    }

    /**
     * The dialog is dismissed and dropped before super so it does not outlive the view.
     */
    override fun onDestroyView() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = null
        super.onDestroyView()
    }

    /**
     * Undoes the disabling done in onClick, so all three options work again after returning from
     * an invite flow.
     */
    override fun onResume() {
        super.onResume()
        lblMail.setClickable(true)
        lblLine.setClickable(true)
        lblTwitter.setClickable(true)
    }

    /**
     * The timer's delay is the platform's config_shortAnimTime, read as milliseconds; since the
     * subscription sits in compositeDisposable, disposing that cancels a pending timer, and errors
     * go to ON_ERROR_MISSING.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires the callback once after the short animation duration
        compositeDisposable.add(Observable.timer(resources.getInteger(android.R.integer.config_shortAnimTime).toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(IoScheduler.scheduler)
            .subscribe(ForwardingConsumer(CallbackDispatcher(this, 19), 22
            ), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }
}

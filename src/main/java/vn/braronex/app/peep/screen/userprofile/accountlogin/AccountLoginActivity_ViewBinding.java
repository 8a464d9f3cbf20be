/*
 * Wires the views of the account login screen into fields of AccountLoginActivity and later
 * releases them, through the library's Unbinder interface. The constructor looks up each of
 * thirty-one views in the source layout by resource id, casts each to its field's type and assigns
 * it directly into the activity. The groups cover the header and loading views, titles and step
 * text, the social sign-in rows, the email and password inputs with their error labels, the
 * change-email block and one extra mailer item. unbind() nulls the same thirty-one fields and
 * clears the stored target, so a second call throws.
 */
package vn.braronex.app.peep.screen.userprofile.accountlogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

/**
 * One instance is tied to a single activity and cannot be reused after unbind().
 */
public final class AccountLoginActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and unbind(); unbind() reads null here as "already
     * cleared".
     */
    public AccountLoginActivity target;

    /**
     * source is the root view searched; the loading, header, back and title ids repeat names used
     * by the account info screen, but each lookup is confined to this source.
     */
    @UiThread
    public AccountLoginActivity_ViewBinding(AccountLoginActivity target, View source) {
        this.target = target;

        // castView receives the id and description again along with the class literal, which must
        // match the type the activity declared for the field.
        target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LinearLayout.class);
        target.vMain = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rl_account_login, "field 'vMain'"), R.id.rl_account_login, "field 'vMain'", RelativeLayout.class);
        target.vHeader = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_header, "field 'vHeader'"), R.id.layout_header, "field 'vHeader'", ConstraintLayout.class);
        target.vBack = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_back, "field 'vBack'"), R.id.img_back, "field 'vBack'", ImageView.class);
        target.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.lbl_title, "field 'vTitle'"), R.id.lbl_title, "field 'vTitle'", TextView.class);
        target.vExplain = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title_explain, "field 'vExplain'"), R.id.tv_title_explain, "field 'vExplain'", TextView.class);

        target.vLoginTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title_login, "field 'vLoginTitle'"), R.id.tv_title_login, "field 'vLoginTitle'", TextView.class);
        target.vSignUp = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.bt_sign_up, "field 'vSignUp'"), R.id.bt_sign_up, "field 'vSignUp'", TextView.class);

        target.vTitleLoginWithSns = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title_register_via_sns, "field 'vTitleLoginWithSns'"), R.id.tv_title_register_via_sns, "field 'vTitleLoginWithSns'", TextView.class);
        // The container row and the two per-provider rows are bound separately, so the activity
        // can show or hide each row on its own.
        target.vLoginWithSns = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_account_login_via_sns, "field 'vLoginWithSns'"), R.id.ll_account_login_via_sns, "field 'vLoginWithSns'", LinearLayout.class);
        target.vLoginWithLine = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_account_login_via_line, "field 'vLoginWithLine'"), R.id.ll_account_login_via_line, "field 'vLoginWithLine'", LinearLayout.class);
        target.vLoginWithTwitter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_account_login_via_twitter, "field 'vLoginWithTwitter'"), R.id.ll_account_login_via_twitter, "field 'vLoginWithTwitter'", LinearLayout.class);
        target.vLineTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_account_login_via_line, "field 'vLineTitle'"), R.id.tv_account_login_via_line, "field 'vLineTitle'", TextView.class);
        target.vTwitterTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_account_login_via_twitter, "field 'vTwitterTitle'"), R.id.tv_account_login_via_twitter, "field 'vTwitterTitle'", TextView.class);
        target.vTitleStep = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title_step, "field 'vTitleStep'"), R.id.tv_title_step, "field 'vTitleStep'", TextView.class);
        target.vStep = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_content_step, "field 'vStep'"), R.id.tv_content_step, "field 'vStep'", TextView.class);

        // The divider field is declared as a plain View, so only the lookup is done, with no cast.
        target.vLine = ButterKnifeUtils.findRequiredView(source, R.id.hor_register, "field 'vLine'");
        target.vExplainChangeDevice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_explain_change_device, "field 'vExplainChangeDevice'"), R.id.tv_explain_change_device, "field 'vExplainChangeDevice'", TextView.class);
        target.vPrecautionSwitchAccount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_account_precautions_switch_account, "field 'vPrecautionSwitchAccount'"), R.id.ll_account_precautions_switch_account, "field 'vPrecautionSwitchAccount'", LinearLayout.class);
        target.vPrecautionChangeDevice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_account_precautions_change_device, "field 'vPrecautionChangeDevice'"), R.id.ll_account_precautions_change_device, "field 'vPrecautionChangeDevice'", LinearLayout.class);

        // The input boxes are EditText, while each error label beside them is a TextView, so the
        // casts differ by row.
        target.vInputEmail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.et_input_email, "field 'vInputEmail'"), R.id.et_input_email, "field 'vInputEmail'", EditText.class);
        target.vEmailInvalid = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_email_invalid, "field 'vEmailInvalid'"), R.id.tv_email_invalid, "field 'vEmailInvalid'", TextView.class);
        target.vEmailConfirmInvalid = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_email_confirm_invalid, "field 'vEmailConfirmInvalid'"), R.id.tv_email_confirm_invalid, "field 'vEmailConfirmInvalid'", TextView.class);
        target.vEmailConfirmMismatched = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_email_confirm_mismatched, "field 'vEmailConfirmMismatched'"), R.id.tv_email_confirm_mismatched, "field 'vEmailConfirmMismatched'", TextView.class);
        target.vInputPassword = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.et_input_password, "field 'vInputPassword'"), R.id.et_input_password, "field 'vInputPassword'", EditText.class);
        target.vPasswordInvalid = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_password_invalid, "field 'vPasswordInvalid'"), R.id.tv_password_invalid, "field 'vPasswordInvalid'", TextView.class);

        // The change-email group binds the container, the current address label and the
        // confirmation box; the confirm error labels above belong to this flow as well.
        target.vChangeEmail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_change_email, "field 'vChangeEmail'"), R.id.ll_change_email, "field 'vChangeEmail'", LinearLayout.class);
        target.vCurrentEmail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_current_email, "field 'vCurrentEmail'"), R.id.tv_current_email, "field 'vCurrentEmail'", TextView.class);
        target.vInputEmailConfirm = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.et_input_email_confirm, "field 'vInputEmailConfirm'"), R.id.et_input_email_confirm, "field 'vInputEmailConfirm'", EditText.class);

        // The last pair binds a row container as LinearLayout and its label as TextView; like
        // every row above, each gets its own id and cast.
        target.yahooMailer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.item_yahoo_mailer, "field 'yahooMailer'"), R.id.item_yahoo_mailer, "field 'yahooMailer'", LinearLayout.class);
        target.yahooMailerTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.item_yahoo_mailer_title, "field 'yahooMailerTitle'"), R.id.item_yahoo_mailer_title, "field 'yahooMailerTitle'", TextView.class);
    }

    /**
     * Must be called once, when the activity's views are torn down; later reads of any bound field
     * in the activity return null.
     */
    @Override
    public void unbind() {
        // The local copy keeps the activity reachable after this.target is nulled on the next
        // line.
        AccountLoginActivity target = this.target;
        // A second unbind() fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields makes any repeat call throw at the guard.
        this.target = null;
        // Nulls the fields in the same groups as the constructor assigns them; each new binding
        // above needs its matching line here.
        target.vLoading = null;
        target.vMain = null;

        target.vHeader = null;
        target.vBack = null;
        target.vTitle = null;
        target.vExplain = null;

        target.vLoginTitle = null;
        target.vSignUp = null;

        target.vTitleLoginWithSns = null;
        target.vLoginWithSns = null;
        target.vLoginWithLine = null;
        target.vLoginWithTwitter = null;
        target.vLineTitle = null;
        target.vTwitterTitle = null;
        target.vTitleStep = null;
        target.vStep = null;

        target.vLine = null;
        target.vExplainChangeDevice = null;
        target.vPrecautionSwitchAccount = null;
        target.vPrecautionChangeDevice = null;

        target.vInputEmail = null;
        target.vEmailInvalid = null;
        target.vEmailConfirmInvalid = null;
        target.vEmailConfirmMismatched = null;
        target.vInputPassword = null;
        target.vPasswordInvalid = null;

        target.vChangeEmail = null;
        target.vCurrentEmail = null;
        target.vInputEmailConfirm = null;

        // The last two nulls close out the thirty-one fields set in the constructor.
        target.yahooMailer = null;
        target.yahooMailerTitle = null;
    }
}

/*
 * Wires the views of the account info screen into fields of AccountInfoActivity and later releases
 * them, through the library's Unbinder interface. The constructor looks up each view in the source
 * layout by its resource id, casts it to the type its field needs and stores it straight into the
 * activity's field. unbind() then sets the same nineteen fields back to null and drops its own
 * link to the activity. The binding holds one piece of state, its target, so one unbind() may
 * follow each construction and a second call throws.
 */
package vn.braronex.app.peep.screen.userprofile.accountinfo;

import android.view.View;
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
 * Each instance serves exactly one activity, and there is no way to re-bind it after unbind().
 */
public final class AccountInfoActivity_ViewBinding implements Unbinder {

    /**
     * Stays non-null from construction until unbind(); unbind() treats null here as the sign that
     * the views are already cleared.
     */
    public AccountInfoActivity target;

    /**
     * Needs the activity and the view tree to search; source is the root under which each id is
     * looked up, so ids shared with other screens' layouts do not clash here.
     */
    @UiThread
    public AccountInfoActivity_ViewBinding(AccountInfoActivity target, View source) {
        this.target = target;

        // Each call passes the id and the same field description twice, once for the lookup and
        // once for the cast, plus the class the field is declared with.
        target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LinearLayout.class);
        target.vHeader = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_header, "field 'vHeader'"), R.id.layout_header, "field 'vHeader'", ConstraintLayout.class);
        target.vMain = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rl_account_info, "field 'vMain'"), R.id.rl_account_info, "field 'vMain'", RelativeLayout.class);
        target.vBack = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_back, "field 'vBack'"), R.id.img_back, "field 'vBack'", ImageView.class);
        target.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.lbl_title, "field 'vTitle'"), R.id.lbl_title, "field 'vTitle'", TextView.class);

        // The three account-state groups are all bound here, whichever state the activity later
        // shows.
        target.vNotRegister = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_account_not_register, "field 'vNotRegister'"), R.id.ll_account_not_register, "field 'vNotRegister'", LinearLayout.class);
        target.vRegisterViaEmail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_account_register_via_email, "field 'vRegisterViaEmail'"), R.id.ll_account_register_via_email, "field 'vRegisterViaEmail'", LinearLayout.class);
        target.vRegisterViaSNS = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_account_register_via_sns, "field 'vRegisterViaSNS'"), R.id.ll_account_register_via_sns, "field 'vRegisterViaSNS'", LinearLayout.class);

        target.vChangePassword = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cl_account_change_password, "field 'vChangePassword'"), R.id.cl_account_change_password, "field 'vChangePassword'", ConstraintLayout.class);
        target.vChangeEmailAddress = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cl_account_change_email, "field 'vChangeEmailAddress'"), R.id.cl_account_change_email, "field 'vChangeEmailAddress'", ConstraintLayout.class);
        // The two divider fields take a plain View, so they skip castView and use only the lookup
        // result.
        target.vLineChangeEmail = ButterKnifeUtils.findRequiredView(source, R.id.hor_change_email, "field 'vLineChangeEmail'");
        target.vLineSwitchAccount = ButterKnifeUtils.findRequiredView(source, R.id.hor_switch_account, "field 'vLineSwitchAccount'");
        target.vRegister = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cl_account_register, "field 'vRegister'"), R.id.cl_account_register, "field 'vRegister'", ConstraintLayout.class);
        target.vSwitchAccount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cl_account_switch, "field 'vSwitchAccount'"), R.id.cl_account_switch, "field 'vSwitchAccount'", ConstraintLayout.class);
        target.vChangeDevice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cl_account_change_device, "field 'vChangeDevice'"), R.id.cl_account_change_device, "field 'vChangeDevice'", ConstraintLayout.class);

        target.vEmailName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_account_name, "field 'vEmailName'"), R.id.tv_account_name, "field 'vEmailName'", TextView.class);

        target.vSNSId = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_account_sns_id, "field 'vSNSId'"), R.id.tv_account_sns_id, "field 'vSNSId'", TextView.class);
        target.vSNSName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_account_sns_name, "field 'vSNSName'"), R.id.tv_account_sns_name, "field 'vSNSName'", TextView.class);
        // Every field assigned above has a matching null assignment in unbind(); a view added here
        // needs a line there too.
        target.vUserCode = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.lbl_code, "field 'vUserCode'"), R.id.lbl_code, "field 'vUserCode'", TextView.class);

    }

    /**
     * Should run when the activity's views go away; afterwards any activity code that reads these
     * fields will see null.
     */
    @Override
    public void unbind() {
        // A local copy is kept so the fields can still be reached after this.target is cleared.
        AccountInfoActivity target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's own reference first means a second call hits the guard above.
        this.target = null;
        target.vLoading = null;
        target.vHeader = null;
        target.vMain = null;
        target.vBack = null;
        target.vTitle = null;
        target.vNotRegister = null;
        target.vRegisterViaEmail = null;
        target.vRegisterViaSNS = null;
        target.vChangePassword = null;
        target.vChangeEmailAddress = null;
        target.vLineChangeEmail = null;
        target.vLineSwitchAccount = null;
        target.vRegister = null;
        target.vSwitchAccount = null;
        target.vChangeDevice = null;
        target.vEmailName = null;
        target.vSNSId = null;
        target.vSNSName = null;
        target.vUserCode = null;
    }
}

/*
 * Fills three view fields of a PolicyContainerActivity from the given root: an ImageView and two
 * text views from the app's own view package. unbind sets the fields back to null once, and the
 * binding cannot be used after that.
 */
package vn.braronex.app.peep.screen.policy;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.RegularTextView;

public final class PolicyContainerActivity_ViewBinding implements Unbinder {
    public PolicyContainerActivity target;

    @UiThread
    public PolicyContainerActivity_ViewBinding(PolicyContainerActivity target, View source) {
        this.target = target;

        // Each lookup fails fast with an IllegalStateException naming the field if the id is
        // missing or the view has another class. Layout ids and field types must therefore stay in
        // step.
        target.vBackground = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_background_setting, "field 'vBackground'"), R.id.iv_background_setting, "field 'vBackground'", ImageView.class);
        target.vButtonNextScreen = Utils.castView(
        Utils.findRequiredView(source, R.id.v_policy_next_screen, "field 'vButtonNextScreen'"), R.id.v_policy_next_screen, "field 'vButtonNextScreen'", BoldTextView.class);
        target.vTitleBottom = Utils.castView(
        Utils.findRequiredView(source, R.id.v_title_bottom, "field 'vTitleBottom'"), R.id.v_title_bottom, "field 'vTitleBottom'", RegularTextView.class);
    }

    @Override
    public void unbind() {
        PolicyContainerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vBackground = null;
        target.vButtonNextScreen = null;
        target.vTitleBottom = null;
    }
}

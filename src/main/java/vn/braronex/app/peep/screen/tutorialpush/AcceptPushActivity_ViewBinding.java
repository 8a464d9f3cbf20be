/*
 * Connects the two buttons of the accept-push layout to the activity: the constructor finds each
 * button in the given root view, keeps it, and forwards its clicks to the activity's onClick, and
 * unbind detaches both listeners and drops every reference.
 */
package vn.braronex.app.peep.screen.tutorialpush;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import jp.peep.app.R;

public final class AcceptPushActivity_ViewBinding implements Unbinder {
    public AcceptPushActivity target;
    public View viewDecline;
    public View viewAccept;

    @UiThread
    public AcceptPushActivity_ViewBinding(final AcceptPushActivity activity, View source) {
        this.target = activity;

        View view = ButterKnifeUtils.findRequiredView(source, R.id.btn_decline, "method 'onClick'");
        this.viewDecline = view;
        // Both buttons call the same onClick, so the clicked view is its only clue to which button
        // fired.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        // Reusing the local is legal because each listener uses its own parameter and the final
        // activity, not this variable.
        view = ButterKnifeUtils.findRequiredView(source, R.id.btn_accept, "method 'onClick'");
        this.viewAccept = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind fails the check above and throws.
        this.target = null;
        this.viewDecline.setOnClickListener(null);
        this.viewDecline = null;
        this.viewAccept.setOnClickListener(null);
        this.viewAccept = null;
    }
}

/*
 * Binds the close view of a CoinsOutActivity when built and clears it on unbind. A second unbind
 * throws because target is already null.
 */
package vn.braronex.app.peep.screen.peepout;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.peep.app.R;

/**
 * Binding cho {@link vn.braronex.app.peep.screen.peepout.CoinsOutActivity}
 */
public final class CoinsOutActivity_ViewBinding implements Unbinder {
    public CoinsOutActivity target;

    @UiThread
    public CoinsOutActivity_ViewBinding(CoinsOutActivity target, View source) {
        this.target = target;
        // The view is stored as a plain View with no cast, so any view class under btn_close is
        // accepted.
        target.vClose = Utils.findRequiredView(source, R.id.btn_close, "field 'vClose'");
    }

    @Override
    public void unbind() {
        CoinsOutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vClose = null;
    }
}

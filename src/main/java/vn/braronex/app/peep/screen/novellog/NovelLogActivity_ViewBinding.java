/*
 * Connects a NovelLogActivity to four views in its layout. The constructor looks up each view by
 * id under source, checks its class and stores it in the activity's field. unbind later sets those
 * fields back to null. The layout must already be in place when the constructor runs, and unbind
 * may be called only once per binding.
 */
package vn.braronex.app.peep.screen.novellog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.peep.app.R;

/**
 * Binding cho {@link vn.braronex.app.peep.screen.novellog.NovelLogActivity}
 */
public final class NovelLogActivity_ViewBinding implements Unbinder {
    public vn.braronex.app.peep.screen.novellog.NovelLogActivity target;

    @UiThread
    public NovelLogActivity_ViewBinding(vn.braronex.app.peep.screen.novellog.NovelLogActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent under source, and castView throws when the
        // view is not a ConstraintLayout. In both cases the quoted field name appears in the error
        // text.
        target.vRoot = Utils.castView(Utils.findRequiredView(source, R.id.v_root, "field 'vRoot'"), R.id.v_root, "field 'vRoot'", ConstraintLayout.class);
        target.rvNovel = Utils.castView(Utils.findRequiredView(source, R.id.rv_novel, "field 'rvNovel'"), R.id.rv_novel, "field 'rvNovel'", RecyclerView.class);
        target.vClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'vClose'"), R.id.iv_close, "field 'vClose'", ImageView.class);
        target.vBtnSound = Utils.castView(Utils.findRequiredView(source, R.id.iv_sound, "field 'vBtnSound'"), R.id.iv_sound, "field 'vBtnSound'", ImageView.class);
    }

    @Override
    public void unbind() {
        vn.braronex.app.peep.screen.novellog.NovelLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vRoot = null;
        target.rvNovel = null;
        target.vClose = null;
        target.vBtnSound = null;
    }
}

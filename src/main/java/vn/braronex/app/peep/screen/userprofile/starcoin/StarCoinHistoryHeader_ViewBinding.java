/*
 * Binds three TextViews of a StarCoinHistoryHeader (tvStarCoin, tvPresentItems and tvBoughtItems)
 * from the given view and nulls them on unbind. The constructor has to finish before the header
 * reads those fields.
 */
package vn.braronex.app.peep.screen.userprofile.starcoin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class StarCoinHistoryHeader_ViewBinding implements Unbinder {
    public StarCoinHistoryHeader target;

    /**
     * Expects the source view to contain all three ids. The fields are assigned in order, so a
     * failed lookup leaves the later ones unset.
     */
    @UiThread public StarCoinHistoryHeader_ViewBinding(StarCoinHistoryHeader target, View source) {
        this.target = target;

        target.tvStarCoin = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvStarCoin, "field 'tvStarCoin'"), R.id.tvStarCoin, "field 'tvStarCoin'", TextView.class);
        target.tvPresentItems = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvPresentItems, "field 'tvPresentItems'"), R.id.tvPresentItems, "field 'tvPresentItems'", TextView.class);
        target.tvBoughtItems = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvBoughtItems, "field 'tvBoughtItems'"), R.id.tvBoughtItems, "field 'tvBoughtItems'", TextView.class);
    }

    @Override public void unbind() {
        // Reading into a local lets the fields be cleared after this.target is set to null, which
        // marks the binding as spent.
        StarCoinHistoryHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStarCoin = null;
        target.tvPresentItems = null;
        target.tvBoughtItems = null;
    }
}

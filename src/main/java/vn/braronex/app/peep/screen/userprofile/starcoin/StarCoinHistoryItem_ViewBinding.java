/*
 * Attaches fourteen views of a StarCoinHistoryItem to its fields by resource id and releases them
 * in unbind. Twelve are TextViews; layoutBonus is a ConstraintLayout and layoutExpireDate a
 * LinearLayout. The constructor must run on the UI thread before the item reads any field. unbind
 * must be called at most once, and afterwards every bound field is null.
 */
package vn.braronex.app.peep.screen.userprofile.starcoin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class StarCoinHistoryItem_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; a null here is how unbind spots a
     * repeat call.
     */
    public StarCoinHistoryItem target;

    /**
     * Looks up each id in source and casts it to the field's declared widget type, in the order
     * written. The target reference is stored before any lookup, so a lookup that throws leaves
     * the earlier fields filled and the rest unset.
     */
    @UiThread public StarCoinHistoryItem_ViewBinding(StarCoinHistoryItem target, View source) {
        this.target = target;

        target.tvReceiveDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvReceiveDate, "field 'tvReceiveDate'"), R.id.tvReceiveDate, "field 'tvReceiveDate'", TextView.class);
        target.tvPurchaseBy = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvPurchaseBy, "field 'tvPurchaseBy'"), R.id.tvPurchaseBy, "field 'tvPurchaseBy'", TextView.class);
        target.tvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'"), R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.tvDescription = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.layoutBonus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layoutBonus, "field 'layoutBonus'"), R.id.layoutBonus, "field 'layoutBonus'", ConstraintLayout.class);
        // tvDumbBoughtTitle is a separate TextView from tvBoughtTitle on the next line, with its
        // own id; both must exist in the layout.
        target.tvDumbBoughtTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvDumbBoughtTitle, "field 'tvDumbBoughtTitle'"), R.id.tvDumbBoughtTitle, "field 'tvDumbBoughtTitle'", TextView.class);
        target.tvBoughtTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvBoughtTitle, "field 'tvBoughtTitle'"), R.id.tvBoughtTitle, "field 'tvBoughtTitle'", TextView.class);
        target.tvPresentTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvPresentTitle, "field 'tvPresentTitle'"), R.id.tvPresentTitle, "field 'tvPresentTitle'", TextView.class);
        target.tvBoughtItem = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvBoughtItem, "field 'tvBoughtItem'"), R.id.tvBoughtItem, "field 'tvBoughtItem'", TextView.class);
        // The bought and present entries each get a title view above and an item view here, four
        // TextViews in all.
        target.tvPresentItem = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvPresentItem, "field 'tvPresentItem'"), R.id.tvPresentItem, "field 'tvPresentItem'", TextView.class);
        target.tvExpireDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvExpireDate, "field 'tvExpireDate'"), R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
        target.tvExpireDateTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvExpireDateTitle, "field 'tvExpireDateTitle'"), R.id.tvExpireDateTitle, "field 'tvExpireDateTitle'", TextView.class);
        target.layoutExpireDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layoutExpireDate, "field 'layoutExpireDate'"), R.id.layoutExpireDate, "field 'layoutExpireDate'", LinearLayout.class);
    }

    /**
     * Nulls all fourteen fields set in the constructor. Any field added there has to be cleared
     * here as well, or the item keeps a reference to its view after unbind.
     */
    @Override public void unbind() {
        StarCoinHistoryItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReceiveDate = null;
        target.tvPurchaseBy = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvDescription = null;
        target.layoutBonus = null;
        target.tvDumbBoughtTitle = null;
        target.tvBoughtTitle = null;
        target.tvPresentTitle = null;
        target.tvBoughtItem = null;
        target.tvPresentItem = null;
        target.tvExpireDate = null;
        target.tvExpireDateTitle = null;
        target.layoutExpireDate = null;
    }
}

/*
 * Reads the number typed into an AccountFragment's input dialog and, when it parses, passes it
 * with the stored flag to the presenter's toggleLike; otherwise it calls setLoading with that same
 * flag. The fragment and the flag are fixed at construction.
 */
package app.account;

import android.app.Dialog;
import android.widget.EditText;

import jp.peep.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.screen.userprofile.AccountFragment;

public final class NumberInputAction implements Function0 {
    public final AccountFragment $this_tryParseNumberAndDo;
    public final boolean $update_book;

    public NumberInputAction(AccountFragment accountFragment, boolean z) {
        this.$this_tryParseNumberAndDo = accountFragment;
        this.$update_book = z;
    }

    @Override
    public final Object invoke() {
        AccountFragment this_tryParseNumberAndDo = this.$this_tryParseNumberAndDo;
        boolean update_book = this.$update_book;
        Dialog access$getExtraDialog$p = this_tryParseNumberAndDo.inputDialog;
        // When inputDialog is null, editText is null too.
        EditText editText = access$getExtraDialog$p != null ? (EditText) access$getExtraDialog$p.findViewById(R.id.et_extra_param) : null;
        boolean z2 = true;
        // With a null editText, String.valueOf yields the text "null", so the length test passes
        // and Integer.valueOf then throws, which ends in setLoading.
        if (!(String.valueOf(editText != null ? editText.getText() : null).length() > 0)) {
            z2 = false;
        }
        if (z2) {
            try {
                Integer value = Integer.valueOf(String.valueOf(editText != null ? editText.getText() : null));
                StorePresenterContract presenter = this_tryParseNumberAndDo.getPresenter();
                presenter.toggleLike(value, update_book);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                this_tryParseNumberAndDo.setLoading(update_book);
            }
        } else {
            this_tryParseNumberAndDo.setLoading(update_book);
        }
        return Unit.INSTANCE;
    }
}

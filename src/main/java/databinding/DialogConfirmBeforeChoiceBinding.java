package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import vn.braronex.app.peep.view.BoldTextView;

/**
 * View binding of dialog_confirm_before_choice, the save-or-not question of MessageDialog. Its
 * users inflate the layout and look the views up themselves, then pass them in here in this order.
 */
public final class DialogConfirmBeforeChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final BoldTextView tvWithoutSave;

  @NonNull
  public final LinearLayout vClose;

  public DialogConfirmBeforeChoiceBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull BoldTextView tvSave, @NonNull BoldTextView tvWithoutSave, @NonNull LinearLayout vClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSave = tvSave;
    this.tvWithoutSave = tvWithoutSave;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

/*
 * Keeps final references to the root and six child views of an inflated dialog layout. The
 * constructor sets them once, and getRoot exposes the RelativeLayout root.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.RegularTextView;

/**
 * View binding of dialog_confirm_read_again, the read-again confirmation (HomeView). Its users
 * inflate the layout and look the views up themselves, then pass them in here in this order.
 */
public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final RegularTextView tvDescription;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final BoldTextView tvWithoutSave;

  public ConfirmDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull LinearLayout layoutAction, @NonNull RegularTextView tvDescription, @NonNull BoldTextView tvSave, @NonNull BoldTextView tvTitle, @NonNull BoldTextView tvWithoutSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutAction = layoutAction;
    this.tvDescription = tvDescription;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvWithoutSave = tvWithoutSave;
  }

  /**
   * Returns RelativeLayout rather than View, so callers need no cast on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

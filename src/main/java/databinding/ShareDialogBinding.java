package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_share, the share dialog's close button and its share targets. Its user
 * inflates the layout and looks the views up itself, then passes them in here in this order.
 */
public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final LinearLayout layoutFacebook;

  @NonNull
  public final LinearLayout layoutInstagram;

  @NonNull
  public final LinearLayout layoutLine;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutTwitter;

  public ShareDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull LinearLayout layoutCopy, @NonNull LinearLayout layoutFacebook, @NonNull LinearLayout layoutInstagram, @NonNull LinearLayout layoutLine, @NonNull LinearLayout layoutOther, @NonNull LinearLayout layoutTwitter) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutCopy = layoutCopy;
    this.layoutFacebook = layoutFacebook;
    this.layoutInstagram = layoutInstagram;
    this.layoutLine = layoutLine;
    this.layoutOther = layoutOther;
    this.layoutTwitter = layoutTwitter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

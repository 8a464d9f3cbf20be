package databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.WrapContentHeightViewPager;

/**
 * View binding of dialog_tutorial_branch_novel, the branch novel tutorial pages with their
 * indicator. Its user inflates the layout and looks the views up itself, then passes them in here
 * in this order; the root is passed twice, as the root and as layoutRoot.
 */
public final class TutorialDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutTutorial;

  @NonNull
  public final AppCompatImageView vClose;

  @NonNull
  public final LinearLayout vIndicator;

  @NonNull
  public final BoldTextView vNext;

  @NonNull
  public final WrapContentHeightViewPager vViewPagerTutorial;

  public TutorialDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutFooter, @NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout layoutTutorial, @NonNull AppCompatImageView vClose, @NonNull LinearLayout vIndicator, @NonNull BoldTextView vNext, @NonNull WrapContentHeightViewPager vViewPagerTutorial) {
    this.rootView = rootView;
    this.layoutFooter = layoutFooter;
    this.layoutRoot = layoutRoot;
    this.layoutTutorial = layoutTutorial;
    this.vClose = vClose;
    this.vIndicator = vIndicator;
    this.vNext = vNext;
    this.vViewPagerTutorial = vViewPagerTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

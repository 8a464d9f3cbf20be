package databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import vn.braronex.app.peep.view.MPlusMediumTextView;

/**
 * View binding of the video-reward count row included as layoutCountVideoReward in
 * dialog_buy_chapter_new; DialogBuyChapterBinding holds it. Its users inflate the layout and look
 * the views up themselves, then pass them in here in this order.
 */
public final class CountVideoRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MPlusMediumTextView tvRemainingCount;

  public CountVideoRewardBinding(@NonNull LinearLayout rootView, @NonNull MPlusMediumTextView tvRemainingCount) {
    this.rootView = rootView;
    this.tvRemainingCount = tvRemainingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

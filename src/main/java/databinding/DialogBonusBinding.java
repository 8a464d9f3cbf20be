/*
 * Binds the bonus dialog layout's views to typed final fields. inflate inflates the layout without
 * a parent and passes the result to bind. bind looks up each required child by id and builds the
 * binding only when all four are found. It casts the root to FrameLayout, so the layout's root
 * must be one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import jp.peep.app.R;
import vn.braronex.app.peep.view.loading.LoadingView;

/** View binding of dialog_bonus, the bonus dialog of the top pages (BonusDialog). */
public final class DialogBonusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatImageView vClose;

  @NonNull
  public final LoadingView vLoading;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, whether called directly or through inflate.
   */
  private DialogBonusBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull AppCompatImageView vClose, @NonNull LoadingView vLoading,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vClose = vClose;
    this.vLoading = vLoading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view returned is the layout root itself,
    // which is what bind expects to cast.
    return bind(inflater.inflate(R.layout.dialog_bonus, null, false));
  }

  @NonNull
  public static DialogBonusBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. For example, if vLoading is absent, id is still
    // R.id.vLoading when control falls through, so the exception names that view.
    int id = R.id.tabLayout;
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout != null) {
      id = R.id.vClose;
      AppCompatImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose != null) {
        id = R.id.vLoading;
        LoadingView vLoading = ViewBindings.findChildViewById(rootView, id);
        if (vLoading != null) {
          id = R.id.viewPager;
          ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
          if (viewPager != null) {
            return new DialogBonusBinding((FrameLayout) rootView, tabLayout, vClose, vLoading, viewPager);
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

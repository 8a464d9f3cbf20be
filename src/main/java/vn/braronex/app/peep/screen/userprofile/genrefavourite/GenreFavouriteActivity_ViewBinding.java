/*
 * Binds a GenreFavouriteActivity to its genre list, title label and header layout, and routes
 * clicks on the back image to onBackClick. unbind reverses this once: it clears the three fields
 * and detaches the back listener.
 */
package vn.braronex.app.peep.screen.userprofile.genrefavourite;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ViewClickListener;

import jp.peep.app.R;

import vn.braronex.app.peep.view.BoldTextView;

public final class GenreFavouriteActivity_ViewBinding implements Unbinder {
  public GenreFavouriteActivity target;

  public View backView;

  @UiThread
  public GenreFavouriteActivity_ViewBinding(final GenreFavouriteActivity target, View source) {
    this.target = target;

    View view;
    target.vGenres = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_genres, "field 'vGenres'"), R.id.rv_genres, "field 'vGenres'", RecyclerView.class);
    target.vLabelTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.lbl_title, "field 'vLabelTitle'"), R.id.lbl_title, "field 'vLabelTitle'", BoldTextView.class);
    target.cstrHeader = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_header, "field 'cstrHeader'"), R.id.layout_header, "field 'cstrHeader'", ConstraintLayout.class);
    // img_back is bound only for its click, so the activity has no field for it; backView keeps it
    // so unbind can remove the listener.
    view = ButterKnifeUtils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
    backView = view;
    // The listener captures target, so the back view references the activity until unbind sets the
    // listener to null.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing the fields makes any later call throw
    // IllegalStateException instead of repeating the work.
    GenreFavouriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vGenres = null;
    target.vLabelTitle = null;
    target.cstrHeader = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

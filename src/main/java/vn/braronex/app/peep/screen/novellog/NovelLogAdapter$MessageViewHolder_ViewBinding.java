/*
 * Binds the branch, question, choices and choose-again views that any message row type in the
 * novel log can carry. Every subclass binding calls this constructor first and this unbind last.
 */
package vn.braronex.app.peep.screen.novellog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that NovelLogAdapter.MessageViewHolder declares with ButterKnife annotations.
 */
public class NovelLogAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  public NovelLogAdapter.MessageViewHolder target;

  @UiThread
  public NovelLogAdapter$MessageViewHolder_ViewBinding(final NovelLogAdapter.MessageViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the layout lacks the ID, so row layouts
    // without a branch still bind. Any code that reads these four fields must allow for null.
    target.vLayoutBranch = Utils.findOptionalViewAsType(source, R.id.layout_branch, "field 'vLayoutBranch'", View.class);
    target.vQuestion = Utils.findOptionalViewAsType(source, R.id.tv_question, "field 'vQuestion'", TextView.class);
    target.vChoices = Utils.findOptionalViewAsType(source, R.id.layout_choices, "field 'vChoices'", LinearLayout.class);
    target.vChoiceAgain = Utils.findOptionalViewAsType(source, R.id.layout_choice_again, "field 'vChoiceAgain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NovelLogAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLayoutBranch = null;
    target.vQuestion = null;
    target.vChoices = null;
    target.vChoiceAgain = null;
  }
}

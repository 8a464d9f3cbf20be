/*
 * A click listener that runs a stored action; the case-0 branch and every other index invoke the
 * same action, and the clicked view is ignored.
 */
package app.callbacks2;

import android.view.View;
import kotlin.jvm.functions.Function0;

public final class FiamViewClickListener implements View.OnClickListener {
  public final int value_;
  public final Function0 action;

  public FiamViewClickListener(Function0 action, int caseIndex) {
    this.value_ = caseIndex;
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    switch (this.value_) {
      case 0:
        this.action.invoke();
        return;
      default:
        this.action.invoke();
        return;
    }
  }
}

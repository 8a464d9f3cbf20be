package app.callbacks2;

import android.view.View;

public final class FiamViewClickListener implements View.OnClickListener {
  public final int value_;
  public final dj.a_2 action;

  public FiamViewClickListener(dj.a_2 action, int caseIndex) {
    this.value_ = caseIndex;
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    // Both branches run the same action, so the case index does not change behaviour.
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

/*
 * A callback bound to the top page presenter: case 0 sets up a result builder so that a successful
 * load shows the notice message (TopPageUpdateLambda case 2) and completion runs a presenter
 * action, and any other index clears the content-tap busy flag.
 */
package app.callbacks2;

import app.result.ResultBuilder;
import app.tasks.PresenterLambda;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopPageLambda implements Function1 {
  public final int value_;
  public final TopPagePresenter presenter;

  public TopPageLambda(TopPagePresenter presenter, int caseIndex) {
    this.value_ = caseIndex;
    this.presenter = presenter;
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.value_) {
      case 0:
        {
          TopPagePresenter presenter = this.presenter;
          // This only assigns handlers; the request itself is started elsewhere.
          ResultBuilder builder = (ResultBuilder) object;
          builder.onSuccess = new TopPageUpdateLambda(presenter, 2);
          builder.onComplete = new PresenterLambda(presenter, 4);
          return Unit.INSTANCE;
        }
      default:
        {
          this.presenter.setContentTapBusy(false);
          return Unit.INSTANCE;
        }
    }
  }
}

/*
 * A callback bound to the top page presenter, chosen by the case index: case 0 assigns a success
 * handler on a result builder, case 1 does nothing, case 2 shows the notice message carried by a
 * home section response, and any other index clears the presenter's busy flag.
 */
package app.callbacks2;

import app.model.HomeSectionResponse;
import app.mvp.BasePresenter;
import app.result.ResultBuilder;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import vn.braronex.app.peep.screen.toppage.TopPageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopPageUpdateLambda implements Function1 {
  public final int value_;
  public final TopPagePresenter presenter;

  public TopPageUpdateLambda(TopPagePresenter presenter, int caseIndex) {
    this.value_ = caseIndex;
    this.presenter = presenter;
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.value_) {
      case 0:
        {
          TopPagePresenter presenter = this.presenter;
          ResultBuilder builder = (ResultBuilder) object;
          // Only the success handler is set, so the builder's other handlers keep whatever they
          // already held.
          builder.onSuccess = new TopPageResultAction(presenter, 1);
          return Unit.INSTANCE;
        }
      case 1:
        {
          // The argument is ignored, and Unit is returned with no effect.
          return Unit.INSTANCE;
        }
      case 2:
        {
          BasePresenter basePresenter = this.presenter;
          HomeSectionResponse sectionResponse = (HomeSectionResponse) object;
          TopPageView view = (TopPageView) basePresenter.view;
          // With no view attached, the notice is dropped.
          if (view != null) {
            view.showNoticeMessage(sectionResponse.getSection());
          }
          return Unit.INSTANCE;
        }
      default:
        {
          // The busy field is written directly rather than through a setter.
          this.presenter.isBusy = false;
          return Unit.INSTANCE;
        }
    }
  }
}

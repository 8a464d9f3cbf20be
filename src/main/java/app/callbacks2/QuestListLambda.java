/*
 * A callback bound to the top page presenter, chosen by the case index. Case 0 receives the quest
 * list, counts the quests that are completed but whose bonus is still unclaimed, stores that count
 * and a badge flag in the presenter's quest data, and pushes both to the view. Any other index
 * clears the presenter's busy flag.
 */
package app.callbacks2;

import java.util.List;

import app.model.QuestData;
import vn.braronex.app.peep.api.entity.Quest;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import vn.braronex.app.peep.screen.toppage.TopPageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuestListLambda implements Function1 {
  public final int value_;
  public final TopPagePresenter presenter;

  public QuestListLambda(TopPagePresenter presenter, int caseIndex) {
    this.value_ = caseIndex;
    this.presenter = presenter;
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.value_) {
      case 0:
        {
          TopPagePresenter presenter = this.presenter;
          Iterable quests = (List) object;
          QuestData data = presenter.getBehavior();
          // The reset comes first, so an empty list leaves the badge off and the count at 0.
          data.isShowBadgeQuest = false;
          data.totalQuest = 0;
          for (Quest quest : (Iterable<Quest>) quests) {
            // For example, three quests of which two are completed and one of those has its bonus
            // taken give a badge of true and a total of 1.
            if (quest.progress.isCompleted() && !quest.progress.didGetBonus) {
              QuestData badgeData = presenter.getBehavior();
              badgeData.isShowBadgeQuest = true;
              badgeData.totalQuest++;
            }
          }
          TopPageView view = (TopPageView) presenter.view;
          if (view != null) {
            QuestData current = presenter.getBehavior();
            view.updateAdapterCount(current.isShowBadgeQuest, current.totalQuest);
          }
          // The quest subscriptions are cleared only after the counts have reached the view.
          presenter.getQuestDisposables().clear();
          return Unit.INSTANCE;
        }
      default:
        {
          this.presenter.setBusy(false);
          return Unit.INSTANCE;
        }
    }
  }
}

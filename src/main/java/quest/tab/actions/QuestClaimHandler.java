/*
 * Handles a claim on one quest row. It receives the quest, the row's adapter view holder and the
 * boxed row position, then asks the fragment's presenter to claim the quest. For coin-bonus quests
 * it also clears the stored coin key through the fragment's lazily obtained loading controller.
 */
package quest.tab.actions;

import controller.LoadingController;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import vn.braronex.app.peep.api.entity.Quest;
import vn.braronex.app.peep.screen.quest.QuestAdapter;
import vn.braronex.app.peep.screen.quest.tab.QuestChildFragment;

public final class QuestClaimHandler implements Function3 {
    public final QuestChildFragment fragment;

    public QuestClaimHandler(QuestChildFragment questChildFragment) {
        this.fragment = questChildFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        QuestChildFragment fragment = this.fragment;
        Quest quest = (Quest)obj;
        QuestAdapter.ViewHolder holder = (QuestAdapter.ViewHolder)obj2;
        // Unboxing throws NullPointerException on a null position, before the quest and holder
        // null checks below run.
        int intValue = (Integer)obj3;
        int i = QuestChildFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(quest, "quest");
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        fragment.getPresenter().claimQuest(quest, intValue, holder);
        // This check runs right after claimQuest is called, so a coin-bonus quest has its key
        // cleared even though this code does not wait for the claim's outcome.
        if (quest.isCoinBonus()) {
            ((LoadingController) fragment.loadingController.getValue()).accountApi.setCoinKey("");
        }
        return Unit.INSTANCE;
    }
}

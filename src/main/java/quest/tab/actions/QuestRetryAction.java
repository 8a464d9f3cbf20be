/*
 * Zero-argument action that, when invoked, asks the fragment's presenter to retry the captured
 * quest at the captured row position with its view holder. The quest, position and holder are
 * fixed at construction, so one instance always retries the same row. It keeps no state between
 * calls, so invoking it twice issues two retry requests.
 */
package quest.tab.actions;

import app.mvp.BaseFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import vn.braronex.app.peep.api.entity.Quest;
import vn.braronex.app.peep.screen.quest.QuestAdapter;
import vn.braronex.app.peep.screen.quest.tab.QuestChildFragment;
import vn.braronex.app.peep.screen.quest.tab.QuestTabView;

public final class QuestRetryAction implements Function0 {
    public final QuestChildFragment fragment;
    public final Quest quest;
    public final int position;
    public final QuestAdapter.ViewHolder viewHolder;

    public QuestRetryAction(QuestChildFragment questChildFragment, Quest quest, int i, QuestAdapter.ViewHolder viewHolder) {
        this.fragment = questChildFragment;
        this.quest = quest;
        this.position = i;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke() {
        BaseFragment fragment = this.fragment;
        Quest quest = this.quest;
        int i = this.position;
        QuestAdapter.ViewHolder holder = this.viewHolder;
        int i2 = QuestChildFragment.REQUEST_CODE;
        ((QuestTabView) fragment.getPresenter()).retryQuest(quest, i, holder);
        return Unit.INSTANCE;
    }
}

/*
 * Three-argument callback that forwards the quest and view holder to a delegate. The incoming
 * index is replaced by the position fixed at construction.
 */
package app.quest.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.Quest;
import vn.braronex.app.peep.screen.quest.QuestAdapter;

public final class QuestCallbackAdapter implements Function3 {
    public final Function3 delegate;
    public final int position;

    @Override
    public final Object invoke(Object questArg, Object holderArg, Object indexArg) {
        Function3 delegate = this.delegate;
        int position = this.position;
        Quest quest = (Quest) questArg;
        QuestAdapter.ViewHolder holder = (QuestAdapter.ViewHolder) holderArg;
        ((Integer) indexArg).intValue();
        int viewType = QuestAdapter.StagedQuestViewHolder.VIEW_TYPE_STAGED;
        // A null quest or holder throws, naming the parameter, before the delegate is called.
        Intrinsics.checkNotNullParameter(quest, "quest");
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        delegate.invoke(quest, holder, position);
        return Unit.INSTANCE;
    }

    public QuestCallbackAdapter(Function3 delegate, int position) {
        this.delegate = delegate;
        this.position = position;
    }
}

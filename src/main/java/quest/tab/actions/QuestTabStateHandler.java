/*
 * Two presenter callbacks, chosen by kind. Kind 0 sets a ResultBuilder's onErrorCode to kind 1 of
 * QuestTabResultHandler, so an error code of 204 marks the presenter for refresh. Any other kind
 * takes a Long, does not use its value, and sets the presenter's isLoading flag to false.
 */
package quest.tab.actions;

import app.result.ResultBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import vn.braronex.app.peep.screen.quest.tab.QuestTabPresenter;
import vn.braronex.app.peep.screen.quest.tab.QuestChildPresenter;

public final class QuestTabStateHandler implements Function1 {
    public final int kind;
    public final QuestTabPresenter owner;

    public QuestTabStateHandler(QuestTabPresenter questTabPresenter, int i) {
        this.kind = i;
        this.owner = questTabPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                QuestTabPresenter presenter = owner;
                ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // Only onErrorCode is assigned, and every other builder callback is left as it
                // was.
                result.onErrorCode = new QuestTabResultHandler(presenter, 1);
                return Unit.INSTANCE;
            default:
                QuestTabPresenter presenter2 = owner;
                Long value = (Long) obj;
                ((QuestChildPresenter) presenter2).isLoading = false;
                return Unit.INSTANCE;
        }
    }
}

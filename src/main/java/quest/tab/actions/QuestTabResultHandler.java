/*
 * Callbacks for a quest tab presenter, chosen by kind. Kind 0 fills a ResultBuilder with success,
 * error and completion handlers, all bound to the same presenter. Any other kind takes an Integer
 * code and sets the presenter's needsRefresh flag when the code is 204. QuestTabStateHandler
 * installs kind 1 as a builder's onErrorCode.
 */
package quest.tab.actions;

import app.author.ErrorCallback;

import app.callbacks.BranchHandler;

import app.dispatch2.LambdaActionRunner;

import app.result.ResultBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import vn.braronex.app.peep.screen.quest.tab.QuestTabPresenter;
import vn.braronex.app.peep.screen.quest.tab.QuestChildPresenter;

public final class QuestTabResultHandler implements Function1 {
    public final int kind;
    public final QuestTabPresenter owner;

    public QuestTabResultHandler(QuestTabPresenter presenter, int i) {
        this.kind = i;
        this.owner = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                QuestTabPresenter presenter = owner;
                ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                result.onSuccess = new BranchHandler(presenter, 18);
                result.onError = new ErrorCallback(presenter, 6);
                result.onComplete = new LambdaActionRunner(presenter, 12);
                return Unit.INSTANCE;
            default:
                QuestTabPresenter presenter2 = owner;
                Integer receiveCode = (Integer) obj;
                // A null code throws NullPointerException here. For example, 204 sets the flag,
                // while 200 or 404 leave it as it was, so this path never clears it.
                if (receiveCode.intValue() == 204) {
                    ((QuestChildPresenter) presenter2).needsRefresh = true;
                }
                return Unit.INSTANCE;
        }
    }
}

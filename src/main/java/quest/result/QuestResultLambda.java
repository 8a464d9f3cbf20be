/*
 * Kotlin callback whose branch is chosen by kind. Kind 0 takes a ResultBuilder and gives it
 * success and completion handlers, both bound to the same RewardRepository. Any other kind takes a
 * Long and marks that repository's reward as pending. Both branches return Unit.
 */
package quest.result;

import app.callbacks.BranchHandler;
import app.callbacks.RewardRepository;

import app.dispatch2.ClickActionRunner;

import app.result.ResultBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class QuestResultLambda implements Function1 {
    public final int kind;
    public final RewardRepository owner;

    public QuestResultLambda(RewardRepository repository, int i) {
        this.kind = i;
        this.owner = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                RewardRepository repository = this.owner;
                ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                result.onSuccess = new BranchHandler(repository, 6);
                result.onComplete = new ClickActionRunner(repository, 8);
                return Unit.INSTANCE;
            default:
                RewardRepository repository2 = this.owner;
                Long handler = (Long) obj;
                // Sets the flag whatever the Long's value is, and nothing here ever sets it back
                // to false.
                repository2.rewardPending = true;
                return Unit.INSTANCE;
        }
    }
}

package quest.result;

import app.callbacks.BranchHandler;

import app.dispatch2.ClickActionRunner;

import app.request.ResultBuilder;

import dj.l_2;

import ej.i_2;

import qi.x_2;

/**
 * Kind 0 wires a ResultBuilder's success and completion handlers to the repository. Any other kind
 * marks a reward as pending.
 */
public final class QuestResultLambda implements l_2 {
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
                i_2.f(result, "$this$result");
                result.onSuccess = new BranchHandler(repository, 6);
                result.onComplete = new ClickActionRunner(repository, 8);
                return x_2.a;
            default:
                // Every non-zero kind lands here and sets rewardPending whatever Long value is
                // passed.
                RewardRepository repository2 = this.owner;
                Long handler = (Long) obj;
                repository2.rewardPending = true;
                return x_2.a;
        }
    }
}

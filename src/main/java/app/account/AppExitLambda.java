/*
 * Acts as a one-argument callback bound to a StorePresenter, with caseIndex choosing what it does.
 * Index 0 fills in a ResultBuilder's success and completion handlers. Any other index takes Unit,
 * refreshes the account session, hides the store dialog and then ends the process.
 */
package app.account;

import app.callbacks2.ScreenActionHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import listeners.ChapterClickListener;

import kotlin.Unit;

import app.result.ResultBuilder;

public final class AppExitLambda implements Function1 {
    public final int caseIndex;
    public final StorePresenter owner;

    public AppExitLambda(StorePresenter storePresenter, int index) {
        this.caseIndex = index;
        this.owner = storePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 casts its argument to ResultBuilder and every other index casts it to Unit, so
        // the creator must pass the matching kind of argument.
        switch (this.caseIndex) {
            case 0:
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter((ResultBuilder) obj, "$this$result");
                resultBuilder.onSuccess = new ScreenActionHandler(this.owner, 1);
                resultBuilder.onComplete = new ChapterClickListener(this.owner, 27);
                return Unit.INSTANCE;
            default:
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                this.owner.accountRepo.refreshSession();
                // The presenter's view is null when no screen is attached, so the dialog is hidden
                // only when a screen exists.
                StoreScreen storeScreen = (StoreScreen) this.owner.view;
                if (storeScreen != null) {
                    storeScreen.hideDialog();
                }
                System.exit(0);
                // System.exit does not return, so this throw is never reached; it only lets the
                // branch end without returning a value.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}

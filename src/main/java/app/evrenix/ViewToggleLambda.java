/*
 * Acts as a one-argument callback bound to a GachaScreen. Index 0 sets a ResultBuilder's success
 * handler to UserLoginLambda case 0. Any other index shows the screen's loading indicator, which
 * UserLoginLambda's default case hides again.
 */
package app.evrenix;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.result.ResultBuilder;
import evrenix.EvreNixView;

public final class ViewToggleLambda implements Function1 {
    public final int caseIndex;
    public final GachaScreen owner;

    public ViewToggleLambda(GachaScreen gachaScreen, int index) {
        this.caseIndex = index;
        this.owner = gachaScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter((ResultBuilder) obj, "$this$result");
                // No error handler is set here, only the success path.
                resultBuilder.onSuccess = new UserLoginLambda(this.owner, 0);
                return Unit.INSTANCE;
            default:
                GachaScreen gachaScreen = (GachaScreen) obj;
                Intrinsics.checkNotNullParameter((GachaScreen) obj, "it");
                EvreNixView gachaView = (EvreNixView) this.owner.view;
                if (gachaView != null) {
                    // The indicator is shown only when a view is attached to the screen.
                    gachaView.setLoadingVisible(true);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Acts as a one-argument callback bound to a GachaScreen. Index 0 saves a logged-in user, then
 * reads the stored account back and posts it on the shared event bus. Any other index hides the
 * screen's loading indicator. It is the counterpart of ViewToggleLambda, which sets up index 0 and
 * shows the loading indicator.
 */
package app.evrenix;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.remote.api.AccountApi;

import kotlin.Unit;

import app.model.UserProfile;

import kotlin.TuplesKt;

import app.event.EventBusHolder;
import app.event.EventMessage;
import evrenix.EvreNixView;

public final class UserLoginLambda implements Function1 {
    public final int caseIndex;
    public final GachaScreen owner;

    public UserLoginLambda(GachaScreen gachaScreen, int index) {
        this.caseIndex = index;
        this.owner = gachaScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                UserProfile userProfile = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(userProfile, "user");
                // Under Kotlin's default-argument convention, mask 14 sets bits 1 to 3, so the
                // three values after the user are ignored and their declared defaults are used.
                AccountApi.DefaultImpls.saveUser(this.owner.accountApi, userProfile, false, false, null, 14, null);
                UserProfile account = this.owner.accountApi.getAccount();
                // The event is posted only when reading back gives a stored account; a null
                // account means nothing is sent.
                if (account != null) {
                    Boolean flag = Boolean.TRUE;
                    // lazily created shared event bus
                    EventBusHolder eventBus = EventBusHolder.instance;
                    if (eventBus == null) {
                        eventBus = new EventBusHolder();
                        EventBusHolder.instance = eventBus;
                    }
                    // The message carries code 0 and the pair (account, true).
                    EventMessage message = new EventMessage(0, TuplesKt.to(account, flag));
                    eventBus.bus.post(message);
                }
                return Unit.INSTANCE;
            default:
                GachaScreen gachaScreen = (GachaScreen) obj;
                Intrinsics.checkNotNullParameter((GachaScreen) obj, "it");
                EvreNixView gachaView = (EvreNixView) this.owner.view;
                if (gachaView != null) {
                    gachaView.setLoadingVisible(false);
                }
                return Unit.INSTANCE;
        }
    }
}

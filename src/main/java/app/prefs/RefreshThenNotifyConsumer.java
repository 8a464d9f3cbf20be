/*
 * Consumer that ignores the value it receives and instead broadcasts account state, then runs a
 * refresh action. When a profile exists it posts an event with code 0 carrying that profile; it
 * then always posts code 48 with no payload, and only after both posts calls the refresher.
 */
package app.prefs;

import kotlin.TuplesKt;
import app.model.UserProfile;
import app.event.EventBusHolder;
import app.event.EventMessage;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;

public final class RefreshThenNotifyConsumer implements Consumer {
    public final AppRepository repository;
    public final Function0 refresher;

    public RefreshThenNotifyConsumer(final AppRepository repository, final Function0 refresher) {
        this.repository = repository;
        this.refresher = refresher;
    }

    @Override
    public final void accept(final Object o) {
        final AppRepository appRepository = this.repository;
        final Function0 function0 = this.refresher;
        final UserProfile account = appRepository.getAccount();
        // With no account, only the code-48 event and the refresh happen.
        if (account != null) {
            // the shared event bus is created on first use
            EventBusHolder accountBus = EventBusHolder.instance;
            if (accountBus == null) {
                accountBus = new EventBusHolder();
                EventBusHolder.instance = accountBus;
            }
            // The payload is a Kotlin Pair of the profile and false.
            accountBus.post(new EventMessage(0, TuplesKt.to(account, Boolean.FALSE)));
        }
        // Needed again because the account branch may have been skipped, leaving the holder unset.
        EventBusHolder eventBus = EventBusHolder.instance;
        if (eventBus == null) {
            eventBus = new EventBusHolder();
            EventBusHolder.instance = eventBus;
        }
        eventBus.post(new EventMessage(48, null));
        function0.invoke();
    }
}

/*
 * Kind 0 forwards an ad and three other values to a static method. Every other kind schedules a
 * transport event. It looks up the backend registered under the context's backend name. If none is
 * found, it logs a warning and reports an IllegalArgumentException to the callback. Otherwise it
 * decorates the event, persists it through a PersistEventSection inside the scheduler's guard, and
 * reports null to signal success. An exception anywhere in this path is logged and passed to the
 * callback instead of leaving run().
 */
package app.dispatch;

import com.chartboost.sdk.ads.Ad;

import java.util.Objects;
import java.util.logging.Logger;

import backend.TransportBackend;

import callback.ScheduleCallback;

import scheduling.EventScheduler;
import scheduling.PersistEventSection;

import transport.TransportContext;
import transport.TransportEvent;

public final class ScheduleEventTask implements Runnable {
    public final int kind;

    public final Object primary;

    public final Object secondary;

    public final Object tertiary;

    public final Object quaternary;

    /**
     * Fields are read by position: for kind 0 as Ad, a_2, String, String, and otherwise as
     * scheduler, transport context, callback and event.
     */
    public ScheduleEventTask(final Object primary, final Object secondary, final Object tertiary, final Object quaternary, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.chartboost.sdk.impl.a_2.a((Ad)this.primary, (com.chartboost.sdk.impl.a_2)this.secondary, (String)this.tertiary, (String)this.quaternary);
                return;
            default:
                final EventScheduler scheduler = (EventScheduler)this.primary;
                final TransportContext transportContext = (TransportContext)this.secondary;
                final ScheduleCallback callback = (ScheduleCallback)this.tertiary;
                final TransportEvent event = (TransportEvent)this.quaternary;
                final Logger logger = EventScheduler.LOGGER;
                Objects.requireNonNull(scheduler);
                try {
                    // Hands the event to the backend registered for its context and reports the outcome.
                    final TransportBackend backend = scheduler.backends.get(transportContext.getBackendName());
                    // For example, a context with backend name "demo" and no such entry in
                    // backends produces "Transport backend 'demo' is not registered", and the
                    // event is neither decorated nor stored.
                    if (backend == null) {
                        final String format = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                        EventScheduler.LOGGER.warning(format);
                        callback.onSchedule(new IllegalArgumentException(format));
                    }
                    else {
                        final TransportEvent decorated = backend.decorate(event);
                        // The decorated event, not the original, is persisted. The callback's null
                        // arrives only after the guarded section returns without throwing.
                        scheduler.guard.runCriticalSection(new PersistEventSection(scheduler, transportContext, decorated));
                        callback.onSchedule(null);
                    }
                }
                catch (final Exception ex) {
                    // Only the exception message is logged; the callback gets the exception
                    // itself, including one thrown by decorate or the persist section.
                    EventScheduler.LOGGER.warning("Error scheduling event " + ex.getMessage());
                    callback.onSchedule(ex);
                }
                return;
        }
    }
}

/*
 * Implements Kotlin's no-argument Function0 with an int kind that picks what invoke does: kinds 0
 * to 2 build and return a new object on each call (a CommentRepository, an Observable or a lenient
 * Gson), while the others log one Firebase analytics event with a genre parameter and return Unit.
 * The constants each fix one kind, and dailyBonusHandler is the same object as NOVEL_EVENT.
 */
package app;

import android.os.Bundle;

import app.prefs.Observable;

import app.util.AnalyticsHolder;

import app.comment.actions.CommentRepository;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.GsonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

// One function type whose instances differ by kind: object factories and bonus icon analytics events
public final class ProviderFactory implements Function0 {
    public static final ProviderFactory PRIMARY = new ProviderFactory(0);
    public static final ProviderFactory SECONDARY = new ProviderFactory(1);
    public static final ProviderFactory CONFIG = new ProviderFactory(2);
    public static final ProviderFactory MANGA_EVENT = new ProviderFactory(3);
    public static final ProviderFactory NOVEL_EVENT = new ProviderFactory(4);
    /** The novel top page's bonus icon came into view (NOVEL_EVENT). */
    public static final ProviderFactory dailyBonusHandler = NOVEL_EVENT;
    public final int kind;

    public ProviderFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 to 3 falls to default, so both 4 and an out-of-range kind log the
        // novel event.
        switch (this.kind) {
            case 0:
                return new CommentRepository();
            case 1:
                return new Observable();
            case 2: {
                final GsonBuilder builder = new GsonBuilder();
                // Lenient mode lets the built Gson accept JSON that strict parsing rejects.
                builder.setLenient();
                return builder.create();
            }
            case 3: {
                final Bundle bundle = new Bundle();
                bundle.putString("genre", "comic");
                // AnalyticsHolder.firebaseAnalytics must be set before invoke runs for kinds 3 and
                // up, or the logEvent call fails with a NullPointerException.
                final FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                analytics.logEvent("home_bonus_icon_appeared", bundle);
                Timber.tag("Firebase-Event").i("Event: home_bonus_icon_appeared </br> +++++ Extra data: " + bundle);
                // Unit is returned because a Function0 must return a value.
                return Unit.INSTANCE;
            }
            default: {
                final Bundle bundle = new Bundle();
                bundle.putString("genre", "novel");
                final FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                analytics.logEvent("home_bonus_icon_appeared", bundle);
                Timber.tag("Firebase-Event").i("Event: home_bonus_icon_appeared </br> +++++ Extra data: " + bundle);
                return Unit.INSTANCE;
            }
        }
    }
}

package app;

import android.os.Bundle;

import app.prefs.Observable;

import app.util.AnalyticsHolder;

import app.comment.actions.CommentRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import qi.x_2;

// One function type whose instances differ by kind: object factories and bonus icon analytics events
public final class ProviderFactory implements dj.a_2 {
    public static final ProviderFactory PRIMARY = new ProviderFactory(0);
    public static final ProviderFactory SECONDARY = new ProviderFactory(1);
    public static final ProviderFactory CONFIG = new ProviderFactory(2);
    public static final ProviderFactory MANGA_EVENT = new ProviderFactory(3);
    public static final ProviderFactory NOVEL_EVENT = new ProviderFactory(4);
    public final int kind;

    public ProviderFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 have their own case. Kind 4 and any other value fall to the default, so an
        // unknown kind logs a novel event instead of failing.
        switch (this.kind) {
            case 0:
                return new CommentRepository();
            case 1:
                return new Observable();
            case 2: {
                final fc.j_2 builder = new fc.j_2();
                builder.j = true;
                return builder.a();
            }
            // The comic and novel branches differ only in the genre value. Keep the event name and
            // the log text the same in both.
            case 3: {
                final Bundle bundle = new Bundle();
                bundle.putString("genre", "comic");
                final FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                analytics.a.zzy("home_bonus_icon_appeared", bundle);
                // The debug log gets the same bundle that was sent, so the two always show
                // matching data.
                oo.a_2.b("Firebase-Event").g("Event: home_bonus_icon_appeared </br> +++++ Extra data: " + bundle);
                return x_2.a;
            }
            default: {
                final Bundle bundle = new Bundle();
                bundle.putString("genre", "novel");
                final FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                analytics.a.zzy("home_bonus_icon_appeared", bundle);
                oo.a_2.b("Firebase-Event").g("Event: home_bonus_icon_appeared </br> +++++ Extra data: " + bundle);
                return x_2.a;
            }
        }
    }
}

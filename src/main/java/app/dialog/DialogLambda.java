package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import appcontext.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Button action of a dialog, built for its owner; kind picks the body. Kind 23: the user agreed to
 * turn notifications on, so the app's notification settings open.
 */
public final class DialogLambda implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public DialogLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            default: {
                Context context = AppContextHolder.appContext;
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}

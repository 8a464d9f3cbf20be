/*
 * Seven shared Function0 instances, one per value 0 to 6, whose invoke supplies system-level
 * services on demand: the shared AuthorErrorHandler default, new AppRepository and QuestRepository
 * instances, a new lenient Gson, Handlers, or AppSettings built on the app context. Any value
 * outside 0 to 5 takes the default branch, which HANDLER uses.
 */
package app.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.AppSettings;
import appcontext.AppContextHolder;
import app.AppContainer;
import app.prefs.AppRepository;
import app.quest.actions.QuestRepository;
import kotlin.jvm.functions.Function0;
import com.google.gson.GsonBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class SystemServiceFactory implements Function0 {
    public static final SystemServiceFactory ERROR_HANDLER = new SystemServiceFactory(0);
    public static final SystemServiceFactory APP_REPOSITORY = new SystemServiceFactory(1);
    public static final SystemServiceFactory QUEST_REPOSITORY = new SystemServiceFactory(2);
    public static final SystemServiceFactory CONFIGURED_BUILD = new SystemServiceFactory(3);
    public static final SystemServiceFactory MAIN_HANDLER = new SystemServiceFactory(4);
    public static final SystemServiceFactory APP_SETTINGS = new SystemServiceFactory(5);
    public static final SystemServiceFactory HANDLER = new SystemServiceFactory(6);
    public final int value;

    public SystemServiceFactory(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.value) {
            case 0:
                {
                    ProviderRoot root = ProviderRoot.INSTANCE;
                    AuthorErrorHandler handler = AuthorErrorHandler.INSTANCE;
                    // Same AuthorErrorHandler.DEFAULT on every call; the INSTANCE reads only touch
                    // the classes.
                    return AuthorErrorHandler.DEFAULT;
                }
            case 1:
                {
                    AppContainer container = AppContainer.INSTANCE;
                    return new AppRepository();
                }
            case 2:
                {
                    AppContainer container = AppContainer.INSTANCE;
                    return new QuestRepository();
                }
            case 3:
                {
                    // A new lenient Gson on every call.
                    GsonBuilder builder = new GsonBuilder();
                    builder.setLenient();
                    return builder.create();
                }
            case 4:
                // MAIN_HANDLER binds to the main thread's Looper, unlike HANDLER below, which
                // binds to whichever thread calls invoke and throws if that thread has no Looper.
                return new Handler(Looper.getMainLooper());
            case 5:
                {
                    // appContext must be set before APP_SETTINGS is invoked; a null context throws
                    // instead of returning.
                    Context context = AppContextHolder.appContext;
                    if (context != null) {
                        return new AppSettings(context);
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
            default:
                return new Handler();
        }
    }
}

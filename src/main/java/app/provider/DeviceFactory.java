/*
 * Ten shared Function0 instances, one per value 0 to 9, whose invoke supplies a device or app
 * object on demand. Some branches build new objects (StartupPrefs, lenient Gson, Handler,
 * AppSettings); others read state that must already be set: AppContextHolder.appContext,
 * PeepApp.apiEndPoint and AnalyticsHolder.firebaseAnalytics, each throwing an
 * uninitialized-property exception when null. Values 6 and 7 log a Firebase Analytics event with a
 * genre of novel, mirror it to Logger2 and return Unit.INSTANCE. Value 9 and any value outside 0
 * to 8 build a readable device name.
 */
package app.provider;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.callbacks.AppSettings;
import appcontext.AppContextHolder;
import app.AppContainer;
import logging.Logger2;
import app.prefs.StartupPrefs;
import app.util.AnalyticsHolder;
import app.util.AppUtils;

import vn.braronex.app.peep.PeepApp;
import vn.braronex.app.peep.api.ApiEndPoint;
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.GsonBuilder;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class DeviceFactory implements Function0 {
    public static final DeviceFactory DEVICE_HOLDER = new DeviceFactory(0);
    public static final DeviceFactory STARTUP_PREFS = new DeviceFactory(1);
    public static final DeviceFactory LOW_END_DEVICE = new DeviceFactory(2);
    public static final DeviceFactory CONFIGURED_BUILD = new DeviceFactory(3);
    public static final DeviceFactory API_END_POINT = new DeviceFactory(4);
    public static final DeviceFactory HANDLER = new DeviceFactory(5);
    public static final DeviceFactory HOME_LAUNCH_EVENT = new DeviceFactory(6);
    public static final DeviceFactory HOME_NOTIFICATION_EVENT = new DeviceFactory(7);
    public static final DeviceFactory APP_SETTINGS = new DeviceFactory(8);
    public static final DeviceFactory DEVICE_NAME = new DeviceFactory(9);
    /** The novel top page was drawn (HOME_LAUNCH_EVENT). */
    public static final DeviceFactory rootViewHandler = HOME_LAUNCH_EVENT;
    /** The novel top page's notice came into view (HOME_NOTIFICATION_EVENT). */
    public static final DeviceFactory noticeMessageHandler = HOME_NOTIFICATION_EVENT;
    public final int value;

    public DeviceFactory(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.value) {
            case 0:
                {
                    ProviderRoot root = ProviderRoot.INSTANCE;
                    DeviceHolder holder = DeviceHolder.INSTANCE;
                    // Returns the shared DeviceHolder.DEFAULT; the INSTANCE reads only touch the
                    // classes.
                    return DeviceHolder.DEFAULT;
                }
            case 1:
                {
                    AppContainer container = AppContainer.INSTANCE;
                    // A new StartupPrefs on every call.
                    return new StartupPrefs();
                }
            case 2:
                {
                    PeepApp peepApp = PeepApp.instance;
                    Context context = AppContextHolder.appContext;
                    // appContext must be set before this runs; otherwise the call throws instead
                    // of returning.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    ActivityManager am = ContextCompat.getSystemService(context, ActivityManager.class);
                    // A missing ActivityManager counts as not low-RAM.
                    boolean isLowRamDevice = am != null && am.isLowRamDevice();
                    // True for low-RAM devices or anything below API 26
                    if (!isLowRamDevice && Build.VERSION.SDK_INT >= 26) {
                        // E.g. API 30 on a device that is not low-RAM gives false; API 25 gives
                        // true whatever its RAM.
                        return false;
                    }
                    return true;
                }
            case 3:
                {
                    GsonBuilder builder = new GsonBuilder();
                    builder.setLenient();
                    return builder.create();
                }
            case 4:
                {
                    PeepApp peepApp = PeepApp.instance;
                    // Returns the endpoint stored on PeepApp; it must be assigned before this
                    // runs.
                    ApiEndPoint apiEndPoint = PeepApp.apiEndPoint;
                    if (apiEndPoint != null) {
                        return apiEndPoint;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("apiEndPoint");
                    throw null;
                }
            case 5:
                // The no-argument Handler binds to the calling thread's Looper and throws when
                // that thread has none.
                return new Handler();
            case 6:
                {
                    int stable = NovelTopPageFragment.$stable;
                    // Only the genre parameter is sent with home_launch_completed.
                    Bundle bundle = new Bundle();
                    bundle.putString("genre", "novel");
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                    // The check comes before logEvent and the Logger2 line, so missing analytics
                    // throws and neither is logged.
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent("home_launch_completed", bundle);
                    // Logger2 records the event name and the Bundle's string form under the
                    // Firebase-Event tag.
                    Logger2.tag("Firebase-Event").log("Event: home_launch_completed </br> +++++ Extra data: " + bundle);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    int stable = NovelTopPageFragment.$stable;
                    Bundle bundle = new Bundle();
                    // Adds a location value next to genre for home_notification_appeared.
                    bundle.putString("location", "\u30db\u30fc\u30e0");
                    bundle.putString("genre", "novel");
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent("home_notification_appeared", bundle);
                    Logger2.tag("Firebase-Event").log("Event: home_notification_appeared </br> +++++ Extra data: " + bundle);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Context context2 = AppContextHolder.appContext;
                    if (context2 != null) {
                        // A new AppSettings on the app context per call; like value 2 it throws
                        // when appContext was never set.
                        return new AppSettings(context2);
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
            default:
                {
                    // When the lowercased model already starts with the lowercased manufacturer,
                    // only the model is capitalized; e.g. manufacturer abc with model ABC 10 gives
                    // capitalize("ABC 10"), while model X1 gives capitalize("abc") + " X1".
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    // Both Build values are checked non-null before lowercasing, so a null throws
                    // here.
                    Intrinsics.checkNotNull(model);
                    String lowercase = model.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowercase, "toLowerCase(...)");
                    Intrinsics.checkNotNull(manufacturer);
                    String lowercase2 = manufacturer.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowercase2, "toLowerCase(...)");
                    if (StringsKt.startsWith(lowercase, lowercase2, false)) {
                        return AppUtils.capitalize(model);
                    }
                    return AppUtils.capitalize(manufacturer) + " " + model;
                }
        }
    }
}

/*
 * Nine shared Function0 instances, one per value 0 to 8, whose invoke supplies an object on
 * demand: the shared ConfigHolder default, a new LocalPrefs, a new lenient Gson, a new Handler, or
 * Unit.INSTANCE. invoke switches on value, so any value outside 0 to 7 falls to the default
 * branch, like BULK_DISCOUNT.
 */
package app.provider;

import android.os.Handler;

import app.AppContainer;
import app.prefs.LocalPrefs;
import app.util.BillingUtil;

import vn.braronex.app.peep.screen.toppage.FIAMVideo;
import vn.braronex.app.peep.view.LayoutBulkDiscount;
import kotlin.jvm.functions.Function0;
import com.google.gson.GsonBuilder;
import kotlin.Unit;

public final class AppServiceFactory implements Function0 {
    public static final AppServiceFactory CONFIG_HOLDER = new AppServiceFactory(0);
    public static final AppServiceFactory LOCAL_PREFS = new AppServiceFactory(1);
    public static final AppServiceFactory CONFIGURED_BUILD = new AppServiceFactory(2);
    public static final AppServiceFactory UNIT = new AppServiceFactory(3);
    public static final AppServiceFactory HANDLER = new AppServiceFactory(4);
    public static final AppServiceFactory VIDEO = new AppServiceFactory(5);
    public static final AppServiceFactory CONFIGURED_BUILD_ALT = new AppServiceFactory(6);
    public static final AppServiceFactory BILLING_BUILD = new AppServiceFactory(7);
    public static final AppServiceFactory BULK_DISCOUNT = new AppServiceFactory(8);
    /** The store presenter's lazy lenient Gson. */
    public static final AppServiceFactory provider = CONFIGURED_BUILD;
    /** The lenient Gson that BillingUtil reads pending receipts with (as BILLING_BUILD builds it). */
    public static final com.google.gson.Gson jsonParser = new GsonBuilder().setLenient().create();
    public final int value;

    public AppServiceFactory(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.value) {
            case 0:
                {
                    // The INSTANCE reads only touch the classes; the result is the shared
                    // ConfigHolder.DEFAULT, not a new object.
                    ProviderRoot root = ProviderRoot.INSTANCE;
                    ConfigHolder holder = ConfigHolder.INSTANCE;
                    return ConfigHolder.DEFAULT;
                }
            case 1:
                {
                    AppContainer container = AppContainer.INSTANCE;
                    // A new LocalPrefs on every call, so two calls never return the same object.
                    return new LocalPrefs();
                }
            case 2:
                {
                    GsonBuilder builder = new GsonBuilder();
                    builder.setLenient();
                    return builder.create();
                }
            case 3:
                // UNIT returns Unit.INSTANCE with no other step; VIDEO and BULK_DISCOUNT return the
                // same value after a field read.
                return Unit.INSTANCE;
            case 4:
                // The no-argument Handler binds to the calling thread's Looper and throws when
                // that thread has none.
                return new Handler();
            case 5:
                {
                    int stable = FIAMVideo.$stable;
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    GsonBuilder builder = new GsonBuilder();
                    builder.setLenient();
                    return builder.create();
                }
            case 7:
                {
                    // Same lenient Gson as values 2 and 6, built after reading
                    // BillingUtil.instance.
                    BillingUtil billingUtil = BillingUtil.instance;
                    GsonBuilder builder = new GsonBuilder();
                    builder.setLenient();
                    return builder.create();
                }
            default:
                {
                    int stable = LayoutBulkDiscount.$stable;
                    return Unit.INSTANCE;
                }
        }
    }
}

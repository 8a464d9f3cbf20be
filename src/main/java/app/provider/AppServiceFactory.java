package app.provider;

import android.os.Handler;

import app.AppContainer;
import app.prefs.LocalPrefs;
import app.util.BillingUtil;

import vn.braronex.app.peep.screen.toppage.FIAMVideo;
import vn.braronex.app.peep.view.LayoutBulkDiscount;

public final class AppServiceFactory implements dj.a_2 {
    public static final AppServiceFactory CONFIG_HOLDER = new AppServiceFactory(0);
    public static final AppServiceFactory LOCAL_PREFS = new AppServiceFactory(1);
    public static final AppServiceFactory CONFIGURED_BUILD = new AppServiceFactory(2);
    public static final AppServiceFactory UNIT = new AppServiceFactory(3);
    public static final AppServiceFactory HANDLER = new AppServiceFactory(4);
    public static final AppServiceFactory VIDEO = new AppServiceFactory(5);
    public static final AppServiceFactory CONFIGURED_BUILD_ALT = new AppServiceFactory(6);
    public static final AppServiceFactory BILLING_BUILD = new AppServiceFactory(7);
    public static final AppServiceFactory BULK_DISCOUNT = new AppServiceFactory(8);
    public final int value;

    public AppServiceFactory(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Values 2, 6 and 7 build the same way, 7 after first reading BillingUtil.instance; any
        // value above 7 falls to the default.
        switch (this.value) {
            case 0:
                {
                    ProviderRoot root = ProviderRoot.INSTANCE;
                    ConfigHolder holder = ConfigHolder.INSTANCE;
                    // ProviderRoot.INSTANCE is read first, so its class is initialized before
                    // ConfigHolder.
                    return ConfigHolder.DEFAULT;
                }
            case 1:
                {
                    AppContainer container = AppContainer.INSTANCE;
                    return new LocalPrefs();
                }
            case 2:
                {
                    fc.j_2 builder = new fc.j_2();
                    builder.j = true;
                    return builder.a();
                }
            case 3:
                // UNIT returns qi.x_2.a with no other step; VIDEO and BULK_DISCOUNT return the
                // same value after a field read.
                return qi.x_2.a;
            case 4:
                // Handler on the calling thread's Looper; needs a thread that has one.
                return new Handler();
            case 5:
                {
                    int stable = FIAMVideo.$stable;
                    return qi.x_2.a;
                }
            case 6:
                {
                    fc.j_2 builder = new fc.j_2();
                    builder.j = true;
                    return builder.a();
                }
            case 7:
                {
                    // Reading BillingUtil.instance is the only difference from cases 2 and 6.
                    BillingUtil billingUtil = BillingUtil.instance;
                    fc.j_2 builder = new fc.j_2();
                    builder.j = true;
                    return builder.a();
                }
            default:
                {
                    int stable = LayoutBulkDiscount.$stable;
                    return qi.x_2.a;
                }
        }
    }
}

package jp.lorlevik.mediation.gma.internal;

import java.util.Locale;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.mediation.gma.BuildConfig;

/**
 * Marks the Lorlevik SDK as running under GMA mediation. Every adapter and bridge calls
 * initGmaMediation before it builds a request; only the first call in the process does the setup,
 * the later ones return at once.
 */
public final class LorlevikMediationInitializer {

    private static final String TAG = "LorlevikMediationInitializer";

    private static boolean sGmaMediation;

    private LorlevikMediationInitializer() {
    }

    public static synchronized void initGmaMediation() {
        if (sGmaMediation) {
            return;
        }
        sGmaMediation = true;
        LorlevikInternalLog.d(TAG, String.format(Locale.ROOT, "GMA mediation adapter %d.%d.%d",
                BuildConfig.LORLEVIK_SDK_VERSION_MAJOR,
                BuildConfig.LORLEVIK_SDK_VERSION_MINOR,
                BuildConfig.LORLEVIK_SDK_VERSION_PATCH));
    }
}

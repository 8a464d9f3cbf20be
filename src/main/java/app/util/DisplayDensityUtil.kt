/*
 * Produces a context whose configuration has font scale 1.0 and, on API 24 and later, a density
 * tied to the stable device density. The three bucket tables are chosen by API level and are used
 * only when a forced display size is set. normalizeDisplayContext is the single entry point and
 * keeps no state between calls.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics

/**
 * Resets the font scale and, when the current density differs from the stable device density,
 * replaces it: with a density bucket chosen from the screen width when a forced display size is
 * set in Settings.Global, otherwise with the stable density.
 */
object DisplayDensityUtil {
    /**
     * Used on API 24 only; it lacks the 260, 340 and 440 steps of the other tables.
     */
    private val legacyDensityBuckets =
        intArrayOf(
            DisplayMetrics.DENSITY_LOW,
            DisplayMetrics.DENSITY_MEDIUM,
            DisplayMetrics.DENSITY_TV,
            DisplayMetrics.DENSITY_HIGH,
            DisplayMetrics.DENSITY_280,
            DisplayMetrics.DENSITY_XHIGH,
            DisplayMetrics.DENSITY_360,
            DisplayMetrics.DENSITY_400,
            DisplayMetrics.DENSITY_420,
            DisplayMetrics.DENSITY_XXHIGH,
            DisplayMetrics.DENSITY_560,
            DisplayMetrics.DENSITY_XXXHIGH,
        )

    /**
     * Used on API 25 to 27; it adds 260 and 340 but not 440.
     */
    private val midDensityBuckets =
        intArrayOf(
            DisplayMetrics.DENSITY_LOW,
            DisplayMetrics.DENSITY_MEDIUM,
            DisplayMetrics.DENSITY_TV,
            DisplayMetrics.DENSITY_HIGH,
            260,
            DisplayMetrics.DENSITY_280,
            DisplayMetrics.DENSITY_XHIGH,
            340,
            DisplayMetrics.DENSITY_360,
            DisplayMetrics.DENSITY_400,
            DisplayMetrics.DENSITY_420,
            DisplayMetrics.DENSITY_XXHIGH,
            DisplayMetrics.DENSITY_560,
            DisplayMetrics.DENSITY_XXXHIGH,
        )

    /**
     * Used from API 28; every table is in ascending order, which the search for the first larger
     * step below relies on.
     */
    private val densityBuckets =
        intArrayOf(
            DisplayMetrics.DENSITY_LOW,
            DisplayMetrics.DENSITY_MEDIUM,
            DisplayMetrics.DENSITY_TV,
            DisplayMetrics.DENSITY_HIGH,
            260,
            DisplayMetrics.DENSITY_280,
            DisplayMetrics.DENSITY_XHIGH,
            340,
            DisplayMetrics.DENSITY_360,
            DisplayMetrics.DENSITY_400,
            DisplayMetrics.DENSITY_420,
            440,
            DisplayMetrics.DENSITY_XXHIGH,
            DisplayMetrics.DENSITY_560,
            DisplayMetrics.DENSITY_XXXHIGH,
        )

    fun normalizeDisplayContext(context: Context?): Context? {
        var result = context
        // DENSITY_DEVICE_STABLE exists from API 24, so older versions and a null context are
        // returned unchanged.
        if (result != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val displayMetrics = result.resources.displayMetrics
            val configuration = result.resources.configuration
            // The font scale is set on the live configuration object; when the densities already
            // match, no new context is made and the original one is returned.
            configuration.fontScale = 1.0f

            if (displayMetrics.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
                val forcedDisplayDensity =
                    Settings.Global.getString(result.contentResolver, "display_size_forced")
                // Only whether the setting exists matters; its value is not read.
                if (forcedDisplayDensity != null) {
                    // Width in dp at the stable density: for example, 1080 px at a stable 420 dpi
                    // gives 1080 / 2.625 ≈ 411 dp.
                    val densityStable = DisplayMetrics.DENSITY_DEVICE_STABLE / 160.0f
                    val widthInDp = (displayMetrics.widthPixels / densityStable).toInt()
                    val buckets =
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> densityBuckets
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 -> midDensityBuckets
                            else -> legacyDensityBuckets
                        }
                    // Takes the first bucket larger than the width, so 411 dp picks 420 in every
                    // table, and a width of 640 dp or more falls back to the last bucket.
                    var realDensityDpi = buckets.last()
                    for (densityDpi in buckets) {
                        if (widthInDp < densityDpi) {
                            realDensityDpi = densityDpi
                            break
                        }
                    }
                    configuration.densityDpi = realDensityDpi
                } else {
                    configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                }
                result = result.createConfigurationContext(configuration)
            }
        }

        return result
    }
}

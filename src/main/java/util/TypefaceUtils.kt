package util

import android.content.Context
import android.graphics.Typeface

/**
 * Fonts read from the app's assets, each read once and then kept.
 */
object TypefaceUtils {
    private val cache = HashMap<String, Typeface?>()

    /**
     * [path] is relative to the assets folder. A font that cannot be read gives null, which leaves
     * a view on its default typeface.
     */
    @JvmStatic
    fun loadTypeface(context: Context, path: String): Typeface? = synchronized(cache) {
        if (!cache.containsKey(path)) {
            cache[path] = try {
                Typeface.createFromAsset(context.assets, path)
            } catch (e: RuntimeException) {
                null
            }
        }
        cache[path]
    }
}

/*
 * Keeps app state in the default shared preferences through a PrefsStore and converts JSON strings
 * with one Gson instance. Banner, bonus, user and video ad entries are stored as JSON. The bonus,
 * user and video ad readers parse into a DTO and then map it with toBonusMap, toUser or
 * toVideoAdCount. Each JSON reader returns null when its key is absent or when parsing throws
 * JsonSyntaxException or NullPointerException. The wrapper methods at the end only forward to
 * setBanner, getPrefs or getGson.
 */
package app.callbacks

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import theme.ThemeMode
import app.model.BonusMapDetail
import app.model.UserProfile
import app.model.VideoAdCount
import vn.braronex.app.peep.api.dto.BonusMapDetailDTO
import vn.braronex.app.peep.api.dto.UserDTO
import vn.braronex.app.peep.api.dto.VideoAdCountDTO
import vn.braronex.app.peep.api.entity.Banner
import vn.braronex.app.peep.screen.toppage.TopPageItem
import app.peep.mapper2.toBonusMap
import app.peep.mapper2.toUser
import app.peep.mapper2.toVideoAdCount

class AppSettings(context: Context) {
    /**
     * Both the store and the Gson instance are built on first access and reused afterwards, so
     * constructing AppSettings does not open the preferences.
     */
    private val prefsStore by lazy { PrefsStore(context) }
    private val gsonInstance by lazy { Gson() }

    fun getPrefs(): PrefsStore = prefsStore
    fun getGson(): Gson = gsonInstance

    val themeMode: ThemeMode
        get() {
            // The stored int is an index into ThemeMode.values() in declaration order; with no
            // entry the default 0 picks the first mode, and a stored 2 picks the third.
            val themeModeIndex = getPrefs().preferences.getInt("theme_mode", 0)
            return ThemeMode.values()[themeModeIndex]
        }

    fun setBanner(banner: Banner?) {
        if (banner == null) {
            // A null banner is written as an empty string rather than removing the key.
            getPrefs().put("banner", "")
        } else {
            getPrefs().put("banner", getGson().toJson(banner))
        }
    }

    fun getBanner(): Banner? {
        val jsonString = getPrefs().preferences.getString("banner", null)
        // A key that was never written gives null without parsing; text Gson cannot read as a
        // Banner is caught below and also gives null.
        return try { if (jsonString != null) getGson().fromJson(jsonString, Banner::class.java) else null }
        catch (e: JsonSyntaxException) { e.printStackTrace(); null }
        catch (e: NullPointerException) { e.printStackTrace(); null }
    }

    val bonus: BonusMapDetail?
        get() {
            val jsonString = getPrefs().preferences.getString("bonus", null)
            return try {
                val bonusMapDetailDTO = if (jsonString != null) getGson().fromJson(jsonString, BonusMapDetailDTO::class.java) else null
                // Mapping runs only when parsing produced a DTO; otherwise the safe call yields
                // null.
                bonusMapDetailDTO?.toBonusMap()
            } catch (e: JsonSyntaxException) { e.printStackTrace(); null }
            catch (e: NullPointerException) { e.printStackTrace(); null }
        }

    fun getActiveDay() = getPrefs().preferences.getInt("active_day", 0)

    val accessToken: String?
        get() = getPrefs().preferences.getString("access_token", null)

    fun getRefreshToken(): String? = getPrefs().preferences.getString("refresh_token", null)

    val userProfile: UserProfile?
        get() {
            val jsonString = getPrefs().preferences.getString("user", null)
            return if (jsonString != null) {
                try {
                    val dto = getGson().fromJson(jsonString, UserDTO::class.java)
                    // If Gson returns null for the stored text, the assertion throws
                    // NullPointerException, which the catch below turns into a null profile.
                    dto!!.toUser()
                } catch (e: JsonSyntaxException) { e.printStackTrace(); null }
                catch (e: NullPointerException) { e.printStackTrace(); null }
            } else null
        }

    fun getMyListCount(): Int = getPrefs().preferences.getInt("my_list_count", 0)

    fun getIaaTotalValue(): Float = getPrefs().preferences.getFloat("iaa_total_value", 0f)

    fun setHomeAppearedCount(value: Int, iaaProperty: TopPageItem) {
        // Only TopPageItem.Manga uses the manga key; every other item is counted under the novel
        // key.
        val key = if (iaaProperty == TopPageItem.Manga) "home_appeared_count_manga" else "home_appeared_count_novel"
        getPrefs().put(key, value)
    }

    val videoAdBonus: VideoAdCount?
        get() {
            val jsonString = getPrefs().preferences.getString("video_ad_bonus", null)
            return if (jsonString != null) {
                try {
                    val videoAdCountDTO = getGson().fromJson(jsonString, VideoAdCountDTO::class.java)
                    videoAdCountDTO.toVideoAdCount()
                } catch (e: JsonSyntaxException) { e.printStackTrace(); null }
                catch (e: NullPointerException) { e.printStackTrace(); null }
            } else null
        }

    val listStorySeriesSorted: String
        get() = getPrefs().preferences.getString("list_story_series_sorted", "") ?: ""

    val listStorySorted: String
        get() = getPrefs().preferences.getString("list_story_sorted", "") ?: ""

    // The names the top page's Java callbacks call
    /** Keeps the banner of the top page ([setBanner]). */
    fun saveBanner(banner: Banner?) = setBanner(banner)

    /** The banner request failed: no banner is kept ([setBanner] with null). */
    fun update(banner: Banner?) = setBanner(banner)

    /** The sections are rebuilt from the cached list, without a banner. */
    fun reset() = setBanner(null)

    // Members the Java callbacks call
    /** The preference store ([getPrefs]) under the name the video ad callback uses. */
    fun getPreferences(): PrefsStore = getPrefs()

    /** The Gson instance ([getGson]) under the name the video ad callback uses. */
    fun getJsonConverter(): Gson = getGson()
}

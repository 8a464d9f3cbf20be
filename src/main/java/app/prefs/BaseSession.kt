package app.prefs

import android.content.SharedPreferences
import app.callbacks.AppSettings
import app.callbacks.PrefsStore
import appcontext.AppContextHolder
import com.google.gson.Gson
import vn.braronex.app.peep.api.ApiClient
import vn.braronex.app.peep.api.ApiEndPoint
import vn.braronex.app.peep.api.dto.BonusMapDetailDTO

/**
 * Base of the repositories: the API they call and the stored session (tokens, user, flags) they
 * read and write. The repositories reach both under several names; each name below is the same
 * ApiEndPoint or the same AppSettings.
 */
open class BaseSession {

    /** The stored session and preferences. */
    val settings: AppSettings by lazy { AppSettings(AppContextHolder.appContext) }

    val appSettings: AppSettings get() = settings
    val appPreferences: AppSettings get() = settings
    val pref: AppSettings get() = settings
    val tokenStore: AppSettings get() = settings

    @JvmName("requireSettings")
    fun getSettings(): AppSettings = settings

    fun localStore(): AppSettings = settings

    fun userSession(): AppSettings = settings

    /** The backend API. */
    val api: ApiEndPoint get() = ApiClient.apiEndPoint

    val apiEndPoint: ApiEndPoint get() = api
    val accountApi: ApiEndPoint get() = api
    val accountRepository: ApiEndPoint get() = api
    val kittenServiceValue: ApiEndPoint get() = api

    fun api(): ApiEndPoint = api

    @JvmName("requireApi")
    fun getApi(): ApiEndPoint = api
}

val AppSettings.prefs: PrefsStore get() = getPrefs()
val AppSettings.prefsStore: PrefsStore get() = getPrefs()
val AppSettings.store: PrefsStore get() = getPrefs()
val AppSettings.gson: Gson get() = getGson()
val AppSettings.user get() = userProfile
val AppSettings.myListCount: Int get() = getMyListCount()
val AppSettings.activeDay: Int get() = getActiveDay()
val AppSettings.iaaTotalValue: Float get() = getIaaTotalValue()
val AppSettings.refreshToken: String get() = getRefreshToken() ?: ""
val AppSettings.token: String? get() = accessToken
val AppSettings.premiumStatus: Int get() = getPrefs().preferences.getInt("premium_status", 0)

/** The bonus map, stored as JSON under the key that AppSettings.bonus reads. */
var AppSettings.bonusInfo: BonusMapDetailDTO?
    get() = getPrefs().preferences.getString("bonus", null)?.let { getGson().fromJson(it, BonusMapDetailDTO::class.java) }
    set(value) = getPrefs().put("bonus", getGson().toJson(value))

@JvmName("accessTokenOf")
fun AppSettings.getAccessToken(): String? = accessToken

@JvmName("tokenOf")
fun AppSettings.getToken(): String? = accessToken

@JvmName("bonusOf")
fun AppSettings.getBonus() = bonus

val PrefsStore.sharedPreferences: SharedPreferences get() = preferences

@JvmName("preferencesOf")
fun PrefsStore.getPreferences(): SharedPreferences = preferences

operator fun PrefsStore.set(key: String, value: Any?) = put(key, value)

/**
 * Reads a stored value by the type of [default]; a missing key gives [default] (for Int, Boolean,
 * Float and Long a null default reads as -1, false, -1f or -1L).
 */
@Suppress("UNCHECKED_CAST")
inline operator fun <reified T> PrefsStore.get(key: String, default: T): T? =
    when (T::class) {
        String::class -> preferences.getString(key, default as? String) as T?
        Int::class -> preferences.getInt(key, (default as? Int) ?: -1) as T?
        Boolean::class -> preferences.getBoolean(key, (default as? Boolean) ?: false) as T?
        Float::class -> preferences.getFloat(key, (default as? Float) ?: -1.0f) as T?
        Long::class -> preferences.getLong(key, (default as? Long) ?: -1L) as T?
        else -> throw UnsupportedOperationException()
    }

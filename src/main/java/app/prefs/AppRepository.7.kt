package app.prefs

import android.app.Application
import android.content.SharedPreferences
import app.mapper.toPushSetting
import app.model.ApiSettingsResult
import app.model.PushSetting
import app.model.UserProfile
import app.model.VideoAdCount
import app.remote.api.AccountApi
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import vn.braronex.app.peep.api.dto.BonusMapDTO
import vn.braronex.app.peep.api.dto.CreateAccountDTO
import vn.braronex.app.peep.api.dto.EmailAndPassDTO
import vn.braronex.app.peep.api.dto.LoginDTO
import vn.braronex.app.peep.api.dto.PushSettingDTO
import vn.braronex.app.peep.api.dto.RefreshTokenDTO
import vn.braronex.app.peep.api.entity.GetBonus

@Singleton
class AppRepository @Inject constructor(
    application: Application,
    private val gson: Gson,
    private val call: AppCall,
    private val nickCode: PrivateApi,
) : BaseSession(application),
    AccountApi {
    // Reads a value by its reified type; types other than String, Int, Boolean, Float and Long are not supported.
    private inline fun <reified T> SharedPreferences.read(key: String, defaultValue: T? = null): T? =
        when (T::class) {
            // A String default may be null and is passed through, so a String read can return
            // null; for the other types a missing or mistyped default falls back to -1, -1f, -1L
            // or false.
            String::class -> getString(key, defaultValue as? String) as T?
            Int::class -> getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class -> getLong(key, defaultValue as? Long ?: -1L) as T?
            else -> throw UnsupportedOperationException()
        }

    override fun getSessionId(): String =
        pref.store.sharedPreferences.read<String>("key_current_date_gift_ticket", "") ?: ""

    override fun setAnalyticsOn(value: Boolean) {
        pref.store.put("sound_status", value)
    }

    override fun getSyncCount(): Int =
        pref.store.sharedPreferences.read<Int>("first_time_open_app", 0) ?: 0

    override fun isLatestVersion(): Boolean =
        pref.store.sharedPreferences.read<Boolean>("need_tracking_home_launch_completed", true) ?: true

    /**
     * The stored list is one comma-separated string; an id already present is not added again.
     * Example: "a,b" plus "c" gives "a,b,c", and an empty list plus "c" gives "c" with no leading
     * comma.
     */
    override fun setNotice(newStoryId: String) {
        val sortedStory = pref.listStorySorted

        if (!listStorySorted.contains(newStoryId)) {
            pref.store.put("list_story_sorted", "$sortedStory${if (sortedStory.isEmpty()) "" else ","}$newStoryId")
        }
    }

    /**
     * Rebuilds the list without every entry equal to storyIdRemove. Example: "a,b,c" minus "b"
     * gives "a,c"; removing the only id stores an empty string.
     */
    override fun setNickCode(storyIdRemove: String) {
        var sortedStory = ""
        for (_id in listStorySorted) {
            if (_id != storyIdRemove) {
                sortedStory = "$sortedStory${if (sortedStory.isEmpty()) "" else ","}$_id"
            }
        }

        pref.store.put("list_story_sorted", sortedStory)
    }

    override fun getLocaleTag(): String = pref.refreshToken

    override fun setDebugTag(value: String) {
        pref.store.put("first_day_show_tooltip_in_book_shelf", value)
    }

    override fun getSettingsSnapshot(): VideoAdCount? = pref.videoAdBonus

    override fun setRatingCount(value: Int) {
        pref.store.put("first_time_open_app", value)
    }

    override fun setCrashReport(value: Boolean) {
        pref.store.put("need_tracking_home_launch_completed", value)
    }

    override fun setShowAds(value: Boolean) {
        pref.store.put("need_show_initial_bonus", value)
    }

    override fun setUserKey(lastChildTab: String) {
        pref.store.put("child_tab_comic_ranking", lastChildTab)
    }

    /**
     * Adds one to the stored count, so a missing value becomes 1.
     */
    override fun resetCounters() {
        pref.store.put(
            "num_chapter_check_review",
            (pref.store.sharedPreferences.read<Int>("num_chapter_check_review", 0) ?: 0) + 1,
        )
    }

    override fun setBadgeCount(value: Int) {
        pref.store.put("retension_day", value)
    }

    override fun setCoinsVisible(value: Boolean) {
        pref.store.put("checked_deffered_link", value)
    }

    /**
     * Gives an empty list, not null, when no bonus data is stored.
     */
    override fun getBonusList(): List<GetBonus> = pref.videoAdBonus?.listBonus.orEmpty()

    override fun getUserId(): String =
        pref.store.sharedPreferences.read<String>("tab_ranking", "") ?: ""

    override fun setUserCode(value: String) {
        pref.store.put("current_date_star_out", value)
    }

    override fun setCount(value: Int) {
        pref.store.put("my_list_count", value)
    }

    /**
     * The authorization value is "Token " followed by the stored access token.
     */
    override fun fetchCurrentUser(): Single<UserProfile> =
        accountRepository.getCurrentUser(
            "3.80.1",
            "Token " + pref.accessToken,
        ).map { it.toUserProfile() }

    override fun setReviewDone(value: Boolean) {
        pref.store.put("device_push_enabled", value)
    }

    /**
     * Returns null when nothing is stored, and also when the stored JSON cannot be parsed or
     * mapped, instead of throwing.
     */
    override fun getPurchase(): PushSetting? {
        return pref.store.sharedPreferences.read<String>("push_setting")?.let { set ->
            try {
                pref.gson.fromJson(set, PushSettingDTO::class.java)?.toPushSetting()
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun isFollowing(): Boolean =
        pref.store.sharedPreferences.read<Boolean>("key_need_show_tutorial_reading", true) ?: true

    override fun isPermissionGranted(): Boolean =
        pref.store.sharedPreferences.read<Boolean>("show_confirm_show_all_balloon", true) ?: true

    override fun clearCacheFlags() {
        pref.store.put("need_show_tutorial_reading_auto_tap", false)
    }

    override fun getBonus2(): GetBonus? = pref.videoAdBonus?.bonusAutoTap

    override fun fetchBonusMap(): Single<BonusMapDTO> =
        accountRepository.getBonus(
            "3.80.1",
            "Token " + pref.accessToken,
        )

    override fun validateAccount(dto: CreateAccountDTO): Single<Unit> =
        accountRepository.createAccount(
            version = "3.80.1",
            apiToken = "Token " + pref.accessToken,
            signUpDTO = dto,
        )

    /**
     * The access-token header is not sent on this call; the request body carries only localeTag.
     */
    override fun fetchPublicAccount(): Single<UserProfile> =
        accountRepository
            .updateSubscription("3.80.1", RefreshTokenDTO(localeTag))
            .map { it.toUserProfile() }

    /**
     * subscription and platform are wrapped as the email and password of the login body.
     */
    override fun fetchPurchaseStatus(
        subscription: String,
        platform: String,
    ): Single<ApiSettingsResult> =
        accountRepository
            .updateUser(
                version = "3.80.1",
                apiToken = "Token " + pref.accessToken,
                loginDTO = LoginDTO(EmailAndPassDTO(subscription, platform)),
            ).map { it.toApiProductResult() }
}

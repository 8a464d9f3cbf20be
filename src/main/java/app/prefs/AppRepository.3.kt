package app.prefs

import app.model.HomeItemList
import app.model.UserProfile
import app.provider.NoOpClickListener
import app.remote.api.AccountApi
import jr.AutoTapSpeed
import io.reactivex.Single
import vn.braronex.app.peep.api.dto.BodyDTO
import vn.braronex.app.peep.api.dto.CreateAccountDTO
import vn.braronex.app.peep.api.dto.InputInvitationCodeDTO
import vn.braronex.app.peep.screen.toppage.TopPageItem
import kotlin.reflect.KClass
import timber.log.Timber

open class AppRepository : BaseSession(), AccountApi {

    companion object {
        /**
         * Exposed as a plain static field so Java callers share one mutable user across every
         * instance of this repository.
         */
        @JvmField
        var currentUser: UserProfile? = null
    }

    override fun fetchTabConfig(pageType: TopPageItem): Single<HomeItemList> {
        val isAccountLocked = currentUser?.isUnlimited
        val locale = currentUser?.getFavouriteGenre()
        val status = currentUser?.isLocked
        // Gender is forwarded only when it is non-empty, so a blank gender reaches the request as
        // null, the same as having no user.
        val gender = currentUser?.takeIf { !it.favouriteGenreInfo?.gender.isNullOrEmpty() }?.favouriteGenreInfo?.gender
        // With no current user, all four profile-derived arguments are null and only the page type
        // is always filled.
        return apiEndPoint.getHomeBaseInfo("3.80.1", "Token ${appSettings.accessToken}", isAccountLocked, locale, status, gender, pageType.type)
            .map(MultiMapper(NoOpClickListener.homeBaseInfoMapper, 5))
    }

    override fun getChildTabComicRanking(): String {
        val prefs = appSettings.prefsStore
        val type: KClass<*> = String::class
        // Because type is fixed to String::class, the read always goes through getString with an
        // empty-string default.
        val defaultValue: Any = ""
        // Reads the stored value according to its declared type
        val value: String? = when (type) {
            String::class -> prefs.sharedPreferences.getString("child_tab_comic_ranking", "")
            Int::class -> prefs.sharedPreferences.getInt("child_tab_comic_ranking", (defaultValue as? Int) ?: -1) as String?
            Boolean::class -> prefs.sharedPreferences.getBoolean("child_tab_comic_ranking", (defaultValue as? Boolean) ?: false) as String?
            Float::class -> prefs.sharedPreferences.getFloat("child_tab_comic_ranking", (defaultValue as? Float) ?: -1.0f) as String?
            Long::class -> prefs.sharedPreferences.getLong("child_tab_comic_ranking", (defaultValue as? Long) ?: -1L) as String?
            else -> throw UnsupportedOperationException()
        }
        // An absent key reads back as "", never null, so callers can compare without null checks.
        return value ?: ""
    }

    override fun setBirthday(birthday: String?) {
        appSettings.prefsStore.put("store_url", birthday)
    }

    override val isSubscribed: Boolean
        get() {
            val prefs = appSettings.prefsStore
            val defaultValue: Any = true
            val type: KClass<*> = Boolean::class
            // Type is fixed to Boolean::class, so getBoolean decides the result and an absent key
            // yields true.
            val value: Boolean? = when (type) {
                String::class -> prefs.sharedPreferences.getString("need_show_tutorial_reading_auto_tap", defaultValue as? String) as Boolean?
                Int::class -> prefs.sharedPreferences.getInt("need_show_tutorial_reading_auto_tap", (defaultValue as? Int) ?: -1) as Boolean?
                Boolean::class -> prefs.sharedPreferences.getBoolean("need_show_tutorial_reading_auto_tap", (defaultValue as? Boolean) ?: false)
                Float::class -> prefs.sharedPreferences.getFloat("need_show_tutorial_reading_auto_tap", (defaultValue as? Float) ?: -1.0f) as Boolean?
                Long::class -> prefs.sharedPreferences.getLong("need_show_tutorial_reading_auto_tap", (defaultValue as? Long) ?: -1L) as Boolean?
                else -> throw UnsupportedOperationException()
            }
            // A device that never stored this flag reports true.
            return value ?: true
        }

    override fun getLastDayOpenApp(): String {
        val prefs = appSettings.prefsStore
        val type: KClass<*> = String::class
        val defaultValue: Any = ""
        val value: String? = when (type) {
            String::class -> prefs.sharedPreferences.getString("last_day_open_app", "")
            Int::class -> prefs.sharedPreferences.getInt("last_day_open_app", (defaultValue as? Int) ?: -1) as String?
            Boolean::class -> prefs.sharedPreferences.getBoolean("last_day_open_app", (defaultValue as? Boolean) ?: false) as String?
            Float::class -> prefs.sharedPreferences.getFloat("last_day_open_app", (defaultValue as? Float) ?: -1.0f) as String?
            Long::class -> prefs.sharedPreferences.getLong("last_day_open_app", (defaultValue as? Long) ?: -1L) as String?
            else -> throw UnsupportedOperationException()
        }
        return value ?: ""
    }

    override val sessionCount: Int
        get() = appSettings.activeDay

    override fun isNeedShowTutorialCoverChargeBranchNovel(): Boolean {
        val prefs = appSettings.prefsStore
        val defaultValue: Any = true
        val type: KClass<*> = Boolean::class
        val value: Boolean? = when (type) {
            String::class -> prefs.sharedPreferences.getString("need_show_tutorial_cover_charge_branch_novel", defaultValue as? String) as Boolean?
            Int::class -> prefs.sharedPreferences.getInt("need_show_tutorial_cover_charge_branch_novel", (defaultValue as? Int) ?: -1) as Boolean?
            Boolean::class -> prefs.sharedPreferences.getBoolean("need_show_tutorial_cover_charge_branch_novel", (defaultValue as? Boolean) ?: false)
            Float::class -> prefs.sharedPreferences.getFloat("need_show_tutorial_cover_charge_branch_novel", (defaultValue as? Float) ?: -1.0f) as Boolean?
            Long::class -> prefs.sharedPreferences.getLong("need_show_tutorial_cover_charge_branch_novel", (defaultValue as? Long) ?: -1L) as Boolean?
            else -> throw UnsupportedOperationException()
        }
        // An unset flag counts as true, the same default as the other tutorial flags here.
        return value ?: true
    }

    override fun setCountry(country: String?) {
        appSettings.prefsStore.put("current_date_show_tooltip_book_shelf", country)
    }

    override val wallet: AutoTapSpeed
        get() {
            val settings = appSettings
            return try {
                val defaultName = "DEFAULT"
                val prefs = settings.prefsStore
                val type: KClass<*> = String::class
                val defaultValue: Any = "DEFAULT"
                // The stored name falls back to "DEFAULT" when the key is absent, before valueOf
                // runs.
                val value: String? = when (type) {
                    String::class -> prefs.sharedPreferences.getString("key_speed_novel_story", "DEFAULT")
                    Int::class -> prefs.sharedPreferences.getInt("key_speed_novel_story", (defaultValue as? Int) ?: -1) as String?
                    Boolean::class -> prefs.sharedPreferences.getBoolean("key_speed_novel_story", (defaultValue as? Boolean) ?: false) as String?
                    Float::class -> prefs.sharedPreferences.getFloat("key_speed_novel_story", (defaultValue as? Float) ?: -1.0f) as String?
                    Long::class -> prefs.sharedPreferences.getLong("key_speed_novel_story", (defaultValue as? Long) ?: -1L) as String?
                    else -> throw UnsupportedOperationException()
                }
                // valueOf needs an exact constant name. For example "DEFAULT" maps to
                // AutoTapSpeed.DEFAULT, while a name with no matching constant throws
                // IllegalArgumentException.
                AutoTapSpeed.valueOf(value ?: defaultName)
            } catch (e: IllegalArgumentException) {
                // An unknown stored name is reported here and then replaced by DEFAULT, so this
                // getter does not throw for that case.
                Timber.e(e)
                AutoTapSpeed.DEFAULT
            }
        }

    override fun setFontSize(position: Int) {
        val list = getPermissions()
        var joined = ""
        // Builds a comma-separated string with no leading separator. For example [3, 7] becomes
        // "3,7".
        for (i in list.indices) {
            val separator = if (i == 0) "" else ","
            joined = joined + separator + list[i]
        }
        // The new position is appended after a comma only when earlier entries exist. For example
        // "3,7" with 9 gives "3,7,9", and an empty list with 9 gives "9".
        val users = joined + (if (!joined.isBlank()) "," else "") + position
        // The whole joined string replaces the previous value under this key.
        appSettings.prefsStore.put("key_users_read_hot_story", users)
    }

    override fun registerAccount(param: CreateAccountDTO?): Single<UserProfile> {
        // Every account call sends the same fixed version string and a "Token "-prefixed access
        // token.
        val source = apiEndPoint.switchAccount("3.80.1", "Token ${appSettings.accessToken}", param)
        return source.map(ResultCastFunction(ResultHandler.userResponseToViewFourth, 4))
    }

    override fun isDevicePushEnabled(): Boolean {
        val prefs = appSettings.prefsStore
        val defaultValue: Any = true
        val type: KClass<*> = Boolean::class
        val value: Boolean? = when (type) {
            // Type is fixed to Boolean::class, so push counts as enabled until a false value is
            // stored.
            String::class -> prefs.sharedPreferences.getString("device_push_enabled", defaultValue as? String) as Boolean?
            Int::class -> prefs.sharedPreferences.getInt("device_push_enabled", (defaultValue as? Int) ?: -1) as Boolean?
            Boolean::class -> prefs.sharedPreferences.getBoolean("device_push_enabled", (defaultValue as? Boolean) ?: false)
            Float::class -> prefs.sharedPreferences.getFloat("device_push_enabled", (defaultValue as? Float) ?: -1.0f) as Boolean?
            Long::class -> prefs.sharedPreferences.getLong("device_push_enabled", (defaultValue as? Long) ?: -1L) as Boolean?
            else -> throw UnsupportedOperationException()
        }
        return value ?: true
    }

    override fun setLastSyncTime(time: Long) {
        appSettings.prefsStore.put("time_check_review", time)
    }

    override fun fetchAccountByKey(key: String?): Single<UserProfile> {
        // The key is wrapped twice, first in BodyDTO and then in InputInvitationCodeDTO, before it
        // is sent.
        val source = apiEndPoint.inputInvitationCode("3.80.1", "Token ${appSettings.accessToken}", InputInvitationCodeDTO(BodyDTO(key)))
        return source.map(ChapterMapper(ResultHandler.userToView, 29))
    }

    override fun clearAccountCache() {
        appSettings.prefsStore.put("need_show_tutorial_profile", false)
    }

    override fun hasStoryId(storyId: String): Boolean {
        // The match is on the exact string, with no trimming or case folding.
        return getStoryIds().contains(storyId)
    }

    override fun clearAccessToken() {
        appSettings.prefsStore.put("access_token", null)
    }

    override fun getChildTabNovelRanking(): String {
        val prefs = appSettings.prefsStore
        val type: KClass<*> = String::class
        val defaultValue: Any = ""
        val value: String? = when (type) {
            String::class -> prefs.sharedPreferences.getString("child_tab_novel_ranking", "")
            Int::class -> prefs.sharedPreferences.getInt("child_tab_novel_ranking", (defaultValue as? Int) ?: -1) as String?
            Boolean::class -> prefs.sharedPreferences.getBoolean("child_tab_novel_ranking", (defaultValue as? Boolean) ?: false) as String?
            Float::class -> prefs.sharedPreferences.getFloat("child_tab_novel_ranking", (defaultValue as? Float) ?: -1.0f) as String?
            Long::class -> prefs.sharedPreferences.getLong("child_tab_novel_ranking", (defaultValue as? Long) ?: -1L) as String?
            else -> throw UnsupportedOperationException()
        }
        // A missing ranking tab reads as "", never null.
        return value ?: ""
    }

    override fun setAutoPlay(isEnabled: Boolean) {
        appSettings.prefsStore.put("need_show_login_bonus_comeback", isEnabled)
    }

    override fun getCampaignFacebook(): String {
        val prefs = appSettings.prefsStore
        val type: KClass<*> = String::class
        val defaultValue: Any = ""
        val value: String? = when (type) {
            String::class -> prefs.sharedPreferences.getString("campaign_facebook", "")
            Int::class -> prefs.sharedPreferences.getInt("campaign_facebook", (defaultValue as? Int) ?: -1) as String?
            Boolean::class -> prefs.sharedPreferences.getBoolean("campaign_facebook", (defaultValue as? Boolean) ?: false) as String?
            Float::class -> prefs.sharedPreferences.getFloat("campaign_facebook", (defaultValue as? Float) ?: -1.0f) as String?
            Long::class -> prefs.sharedPreferences.getLong("campaign_facebook", (defaultValue as? Long) ?: -1L) as String?
            else -> throw UnsupportedOperationException()
        }
        // Returns "" when no value has been stored under this key.
        return value ?: ""
    }
}

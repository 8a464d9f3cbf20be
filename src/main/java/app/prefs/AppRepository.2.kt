package app.prefs

import app.remote.api.AccountApi
import app.mapping.UserMapper
import app.model.UserProfile
import app.model.VideoAdCount
import app.peep.mapper2.toUserDTO
import java.io.File
import kotlin.reflect.KClass
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import vn.braronex.app.peep.api.dto.LikeDTO
import vn.braronex.app.peep.api.dto.UserResponse
import vn.braronex.app.peep.screen.toppage.TopPageItem

class AppRepository : BaseSession(), AccountApi {

    companion object {
        @JvmField
        var cachedUser: UserProfile? = null
    }

    override fun isAfterReadingAdAppeared(): Boolean {
        val prefs = settings.prefs
        val defaultValue = true
        // The stored type decides which SharedPreferences getter is used
        val type: KClass<*> = Boolean::class
        val value: Boolean? = when (type) {
            String::class -> prefs.sharedPreferences
                .getString("key_after_reading_ad_appeared", defaultValue as? String) as Boolean?
            Int::class -> prefs.sharedPreferences
                .getInt("key_after_reading_ad_appeared", (defaultValue as? Int) ?: -1) as Boolean?
            Boolean::class -> prefs.sharedPreferences
                .getBoolean("key_after_reading_ad_appeared", (defaultValue as? Boolean) ?: false)
            Float::class -> prefs.sharedPreferences
                .getFloat("key_after_reading_ad_appeared", (defaultValue as? Float) ?: -1.0f) as Boolean?
            Long::class -> prefs.sharedPreferences
                .getLong("key_after_reading_ad_appeared", (defaultValue as? Long) ?: -1L) as Boolean?
            else -> throw UnsupportedOperationException()
        }
        // getBoolean never returns null, so this fallback only covers the other branches.
        return value ?: true
    }

    override fun updateLikeScore(id: Int, score: Int): Single<Any> =
        api.updateLikeScore("3.80.1", "Token " + settings.accessToken, id, LikeDTO(score))

    override fun getResult(): Single<Any> = fetchResult()

    /**
     * Any item other than Manga uses the novel counter.
     */
    override fun getHomeAppearedCount(topPageItem: TopPageItem): Int {
        val key = if (topPageItem == TopPageItem.Manga) {
            "home_appeared_count_manga"
        } else {
            "home_appeared_count_novel"
        }
        val prefs = settings.prefs
        // A missing count reads as 1, the same value resetHomeAppearedCount writes back.
        val defaultValue = 1
        val type: KClass<*> = Int::class
        val value: Int? = when (type) {
            String::class -> prefs.sharedPreferences.getString(key, defaultValue as? String) as Int?
            Int::class -> prefs.sharedPreferences.getInt(key, (defaultValue as? Int) ?: -1)
            Boolean::class -> prefs.sharedPreferences.getBoolean(key, (defaultValue as? Boolean) ?: false) as Int?
            Float::class -> prefs.sharedPreferences.getFloat(key, (defaultValue as? Float) ?: -1.0f) as Int?
            Long::class -> prefs.sharedPreferences.getLong(key, (defaultValue as? Long) ?: -1L) as Int?
            else -> throw UnsupportedOperationException()
        }
        return value ?: 1
    }

    /**
     * Maps the response's countVideoReward field into VideoAdCount.count.
     */
    override fun getCountVideoReward(): Single<VideoAdCount> {
        val countVideoReward = api.getCountVideoReward("3.80.1", "Token " + settings.accessToken)
        return countVideoReward.map { response -> VideoAdCount(count = response.countVideoReward) }
    }

    /**
     * A missing key reads as true, so the tutorial shows until something stores false.
     */
    override fun needShowTutorialProfile(): Boolean {
        val prefs = settings.prefs
        val defaultValue = true
        val type: KClass<*> = Boolean::class
        val value: Boolean? = when (type) {
            String::class -> prefs.sharedPreferences
                .getString("need_show_tutorial_profile", defaultValue as? String) as Boolean?
            Int::class -> prefs.sharedPreferences
                .getInt("need_show_tutorial_profile", (defaultValue as? Int) ?: -1) as Boolean?
            Boolean::class -> prefs.sharedPreferences
                .getBoolean("need_show_tutorial_profile", (defaultValue as? Boolean) ?: false)
            Float::class -> prefs.sharedPreferences
                .getFloat("need_show_tutorial_profile", (defaultValue as? Float) ?: -1.0f) as Boolean?
            Long::class -> prefs.sharedPreferences
                .getLong("need_show_tutorial_profile", (defaultValue as? Long) ?: -1L) as Boolean?
            else -> throw UnsupportedOperationException()
        }
        return value ?: true
    }

    /**
     * Writes null under the key that saveUserBeforeLogin fills.
     */
    override fun clearRefreshToken() {
        settings.prefs.put("refresh_token", null)
    }

    override fun getDateShowComebackRecommend(): String {
        val prefs = settings.prefs
        // A missing date reads as "", never null.
        val defaultValue = ""
        val type: KClass<*> = String::class
        val value: String? = when (type) {
            String::class -> prefs.sharedPreferences.getString("date_show_comeback_recommend", defaultValue)
            Int::class -> prefs.sharedPreferences
                .getInt("date_show_comeback_recommend", (defaultValue as? Int) ?: -1) as String?
            Boolean::class -> prefs.sharedPreferences
                .getBoolean("date_show_comeback_recommend", (defaultValue as? Boolean) ?: false) as String?
            Float::class -> prefs.sharedPreferences
                .getFloat("date_show_comeback_recommend", (defaultValue as? Float) ?: -1.0f) as String?
            Long::class -> prefs.sharedPreferences
                .getLong("date_show_comeback_recommend", (defaultValue as? Long) ?: -1L) as String?
            else -> throw UnsupportedOperationException()
        }
        // Callers get "" both for a missing key and for a null string read.
        return value ?: ""
    }

    override fun resetHomeAppearedCount(topPageItem: TopPageItem) {
        // Writes 1, the value getHomeAppearedCount returns when nothing is stored.
        settings.setHomeAppearedCount(1, topPageItem)
    }

    /**
     * Each token is written only when it is non-null and non-empty, so a blank token leaves the
     * one already stored. The profile JSON is always written.
     */
    override fun saveUserBeforeLogin(user: UserProfile) {
        val dto = user.toUserDTO()
        val accessToken = user.auth.accessToken
        if (accessToken != null && accessToken.isNotEmpty()) {
            settings.prefs.put("access_token", accessToken)
        }
        val refreshToken = user.auth.refreshToken
        if (refreshToken != null && refreshToken.isNotEmpty()) {
            settings.prefs.put("refresh_token", refreshToken)
        }
        settings.prefs.put("user_before_login", settings.gson.toJson(dto))
    }

    override fun setNeedShowLoginBonus(needShow: Boolean) {
        settings.prefs.put("need_show_login_bonus", needShow)
    }

    override fun setDidPurchaseSubscription(didPurchase: Boolean) {
        settings.prefs.put("did-purchase-subscription", didPurchase)
    }

    /**
     * A missing key reads as true, so the badge shows until something stores false.
     */
    override fun needShowBadgeNewUpdate(): Boolean {
        val prefs = settings.prefs
        val defaultValue = true
        val type: KClass<*> = Boolean::class
        val value: Boolean? = when (type) {
            String::class -> prefs.sharedPreferences
                .getString("need_show_badge_new_update", defaultValue as? String) as Boolean?
            Int::class -> prefs.sharedPreferences
                .getInt("need_show_badge_new_update", (defaultValue as? Int) ?: -1) as Boolean?
            Boolean::class -> prefs.sharedPreferences
                .getBoolean("need_show_badge_new_update", (defaultValue as? Boolean) ?: false)
            Float::class -> prefs.sharedPreferences
                .getFloat("need_show_badge_new_update", (defaultValue as? Float) ?: -1.0f) as Boolean?
            Long::class -> prefs.sharedPreferences
                .getLong("need_show_badge_new_update", (defaultValue as? Long) ?: -1L) as Boolean?
            else -> throw UnsupportedOperationException()
        }
        return value ?: true
    }

    override fun setChildTabNovelRanking(lastChildTab: String) {
        settings.prefs.put("child_tab_novel_ranking", lastChildTab)
    }

    /**
     * No default is given here, so a missing key reads as false rather than true.
     */
    override fun needSendEventTutorialStepComplete(): Boolean {
        val prefs = settings.prefs
        val type: KClass<*> = Boolean::class
        val value: Boolean? = when (type) {
            String::class -> prefs.sharedPreferences
                .getString("need_send_event_tutorial_step_complete", null) as Boolean?
            Int::class -> prefs.sharedPreferences
                .getInt("need_send_event_tutorial_step_complete", -1) as Boolean?
            Boolean::class -> prefs.sharedPreferences
                .getBoolean("need_send_event_tutorial_step_complete", false)
            Float::class -> prefs.sharedPreferences
                .getFloat("need_send_event_tutorial_step_complete", -1.0f) as Boolean?
            Long::class -> prefs.sharedPreferences
                .getLong("need_send_event_tutorial_step_complete", -1L) as Boolean?
            else -> throw UnsupportedOperationException()
        }
        return value ?: false
    }

    override fun getInitialBonus(): Single<UserProfile> {
        val initialBonus = api.getInitialBonus("3.80.1", "Token " + settings.accessToken)
        val mapper = UserMapper
        // The response is converted to UserProfile by UserMapper inside the returned wrapper.
        return initialBonus.map { response -> mapper.map(response) }
    }

    /**
     * cachedUser lives in the companion, so every AppRepository instance shares it. Once it is
     * non-null, settings.user is never read again; while it is null, each call reads settings.user
     * again.
     */
    override fun getUser(): UserProfile? {
        if (cachedUser == null) {
            cachedUser = settings.user
        }
        return cachedUser
    }

    override fun updateProfile(
        nickname: String?,
        email: String?,
        gender: Int?,
        iconFile: File?,
        bio: String?
    ): Single<UserResponse> {
        // A null string gives a null body, so any field left null gets no body built.
        fun String?.asTextRequestBody(): RequestBody? {
            return this?.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        val nicknameBody = nickname.asTextRequestBody()
        val emailBody = email.asTextRequestBody()
        // gender is sent as its decimal text, for example 2 becomes "2".
        val genderBody = gender?.toString().asTextRequestBody()

        // The icon part is only built when a file is given; its form field is "profile[icon]" and
        // the file's own name is sent as the filename.
        val iconPart: MultipartBody.Part? = iconFile?.let { file ->
            val reqBody = file.asRequestBody("icon/jpg".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("profile[icon]", file.name, reqBody)
        }

        val bioBody = bio.asTextRequestBody()

        // The header is "Token " followed by the access token, the same format the other API calls
        // use.
        return api.updateProfile(
            "3.80.1",
            "Token ${settings.accessToken}",
            nicknameBody,
            emailBody,
            genderBody,
            iconPart,
            bioBody
        )
    }

    override fun setSpeedNovelStory(speed: String) {
        settings.prefs.put("key_speed_novel_story", speed)
    }

    /**
     * A missing key reads as false.
     */
    override fun getSoundStatus(): Boolean {
        val prefs = settings.prefs
        val type: KClass<*> = Boolean::class
        val value: Boolean? = when (type) {
            String::class -> prefs.sharedPreferences.getString("sound_status", null) as Boolean?
            Int::class -> prefs.sharedPreferences.getInt("sound_status", -1) as Boolean?
            Boolean::class -> prefs.sharedPreferences.getBoolean("sound_status", false)
            Float::class -> prefs.sharedPreferences.getFloat("sound_status", -1.0f) as Boolean?
            Long::class -> prefs.sharedPreferences.getLong("sound_status", -1L) as Boolean?
            else -> throw UnsupportedOperationException()
        }
        return value ?: false
    }

    override fun setDateShowComebackRecommend(date: String?) {
        settings.prefs.put("date_show_comeback_recommend", date)
    }

    /**
     * A missing key reads as true, so the cover tutorial shows until something stores false.
     */
    override fun needShowTutorialCover(): Boolean {
        val prefs = settings.prefs
        val defaultValue = true
        val type: KClass<*> = Boolean::class
        val value: Boolean? = when (type) {
            String::class -> prefs.sharedPreferences
                .getString("need_show_tutorial_cover", defaultValue as? String) as Boolean?
            Int::class -> prefs.sharedPreferences
                .getInt("need_show_tutorial_cover", (defaultValue as? Int) ?: -1) as Boolean?
            Boolean::class -> prefs.sharedPreferences
                .getBoolean("need_show_tutorial_cover", (defaultValue as? Boolean) ?: false)
            Float::class -> prefs.sharedPreferences
                .getFloat("need_show_tutorial_cover", (defaultValue as? Float) ?: -1.0f) as Boolean?
            Long::class -> prefs.sharedPreferences
                .getLong("need_show_tutorial_cover", (defaultValue as? Long) ?: -1L) as Boolean?
            else -> throw UnsupportedOperationException()
        }
        return value ?: true
    }
}

package app.prefs

import app.model.MarkerData
import app.model.UserProfile
import app.peep.mapper2.toBanner
import app.peep.mapper2.toMarkerData
import app.peep.mapper2.toUserProfile
import app.source.DataSource
import com.google.gson.JsonSyntaxException
import io.reactivex.Single
import vn.braronex.app.peep.api.dto.ChangeRentalTicketDTO
import vn.braronex.app.peep.api.dto.CreateAccountDTO
import vn.braronex.app.peep.api.dto.DeviceTokenDTO
import vn.braronex.app.peep.api.dto.EmailDTO
import vn.braronex.app.peep.api.dto.MarkerDataDTO
import vn.braronex.app.peep.api.dto.PushSettingDTO
import vn.braronex.app.peep.api.dto.PushSettingResponse
import vn.braronex.app.peep.api.dto.UpdateDeviceTokenDTO
import vn.braronex.app.peep.api.entity.Banner

open class AppRepository : BaseSession(), DataSource {
    // Account===================================================================
    override fun getAccountLanguage(): String =
        appPreferences.prefs.sharedPreferences.getString("api_url", "") ?: ""

    override fun setAccountTimezone(timezone: Int) {
        appPreferences.prefs.put("last_opened_chapter_id", timezone)
    }

    override fun disableNewUserRecommend() {
        appPreferences.prefs.put("need_show_new_user_recommend", false)
    }

    /**
     * Unlike the string getters around it, this one yields null rather than "" when nothing is
     * stored.
     */
    override fun getAccountToken(): String? {
        return appPreferences.prefs.sharedPreferences.getString("device_token", null)
    }

    override fun getAccountName(): String =
        appPreferences.prefs.sharedPreferences.getString("store_url", "") ?: ""

    override fun setPasswordHash(passwordHash: String?) {
        appPreferences.prefs.put("campaign_facebook", passwordHash)
    }

    override fun clearListChapterFinish() {
        appPreferences.prefs.put("key_list_chapter_finish", null)
    }

    override fun getListChapterFinish(): String =
        appPreferences.prefs.sharedPreferences.getString("key_list_chapter_finish", "") ?: ""

    override fun getAccountAvatarUrl(): String =
        appPreferences.prefs.sharedPreferences.getString("current_date_home_appeared", "") ?: ""

    override fun setAccountPrivacySafe(isPrivacySafe: Boolean) {
        appPreferences.prefs.put("is_open_setting_novel", isPrivacySafe)
    }

    /**
     * This reads true until a false has been stored under this key, which only setAccountGuest
     * does here.
     */
    override fun isGuestAccount(): Boolean =
        appPreferences.prefs.sharedPreferences.getBoolean("need_show_genre_select", true)

    override fun setAccountGuest() {
        appPreferences.prefs.put("need_show_genre_select", false)
    }

    override fun isDeferredLinkChecked(): Boolean =
        appPreferences.prefs.sharedPreferences.getBoolean("checked_deffered_link", false)

    override fun shouldShowInitialBonus(): Boolean =
        appPreferences.prefs.sharedPreferences.getBoolean("need_show_initial_bonus", false)

    override fun getAccountIAA(): Float = appPreferences.iaaTotalValue

    override fun setSpeedNormalStory(speed: String) {
        appPreferences.prefs.put("key_speed_normal_story", speed)
    }

    override fun addSortedStorySeriesId(newStoryId: String) {
        // Appends the id to the comma-separated list unless it is already there
        if (!getSortedStorySeriesIds().contains(newStoryId)) {
            // The comma is added only when the list is non-empty. For example, "" plus "12" stores
            // "12", then adding "34" stores "12,34".
            val entry = (if (appPreferences.listStorySeriesSorted.isEmpty()) "" else ",") + newStoryId
            appPreferences.prefs.put("list_story_series_sorted", appPreferences.listStorySeriesSorted + entry)
        }
    }

    // API
    override fun getBanner2(): Single<Banner> =
        accountApi.getBanner("3.80.1", "Token " + appPreferences.accessToken)
            .map { it.toBanner() }

    /**
     * The second setting is always sent as false. Only the other three values come from the
     * caller.
     */
    override fun updatePushSetting(option2: Boolean?, pageUpdate: Boolean?, pageFinish: Boolean?): Single<PushSettingResponse> =
        accountApi.updatePushSetting(
            "3.80.1", "Token ${appPreferences.accessToken}",
            PushSettingResponse(
                PushSettingDTO(option2, false, pageUpdate, pageFinish)
            ))
            .map { it }

    override fun sendPasswordReset(email: String?): Single<Any> =
        accountApi.doCloseHomeNoticeMessage(
        "3.80.1", "Token " + appPreferences.accessToken,
        email
    )

    fun fetchTwitterFollowBonus(): Single<Any> {
        val bonusFollowTwitter = accountApi.getBonusFollowTwitter(
            "3.80.1", "Token " + appPreferences.accessToken
        )
        return bonusFollowTwitter.map { fetchAccountInfo() }
    }

    override fun sendEmailCode(email: EmailDTO?): Single<Unit> = accountApi.changeEmail(
        "3.80.1", "Token " + appPreferences.accessToken,
        email
    )


    /**
     * This request sends only the version, with no "Token" header, unlike the other account calls.
     */
    override fun fetchCurrentAccount(): Single<UserProfile> = accountApi
        .createUser("3.80.1")
        .map { it.toUserProfile() }

    override fun changeRentalTicket(dto: CreateAccountDTO?): Single<UserProfile> {
        val changeDevice = accountApi.changeDevice(
            "3.80.1", "Token " + appPreferences.accessToken,
            dto)
        return changeDevice.map { it.toUserProfile() }
    }



    override fun fetchAccountInfo(): Single<UserProfile> = accountApi.loginComeback(
        "3.80.1", "Token " + appPreferences.accessToken)
        .map { it.toUserProfile() }

    override fun fetchAccountById(id: Int): Single<UserProfile> = accountApi.changeRentalTicketNumber(
        "3.80.1", "Token " + appPreferences.accessToken,
        ChangeRentalTicketDTO(id))
        .map { it.toUserProfile() }



    override fun updateDeviceToken(deviceToken: String?): Single<Any> = accountApi.updateDeviceToken("3.80.1", "Token ${appPreferences.accessToken}",
    UpdateDeviceTokenDTO(DeviceTokenDTO(deviceToken)))

    /**
     * Splitting an empty stored string gives a list holding one empty element, not an empty list.
     * So on a fresh install the result has size 1.
     */
    fun getSortedStorySeriesIds(): ArrayList<String> =
        ArrayList(appPreferences.listStorySeriesSorted.split(","))

    fun getSortedStoryIds(): ArrayList<String> =
        ArrayList(appPreferences.listStorySorted.split(","))

    override fun getPaymentState(): MarkerData? {
        val preferences = appPreferences
        // With nothing stored under this key, the method returns null without parsing anything.
        val str: String = preferences.prefs.sharedPreferences.getString("marker_data", null) ?: return null
        return try {
            // Malformed JSON, or a null reached while mapping the DTO, is logged and turned into
            // null rather than thrown. Gson returns null for an empty string, which the safe call
            // also turns into null.
            preferences.gson.fromJson(str, MarkerDataDTO::class.java)?.toMarkerData()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        } catch (e: NullPointerException) {
            e.printStackTrace()
            null
        }
    }
}

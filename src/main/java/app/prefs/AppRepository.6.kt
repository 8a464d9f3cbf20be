package app.prefs

import app.callbacks.PrefsStore
import app.account.LoginMapper
import app.core.AppContextHolder
import app.history.ReviewItem
import app.model.BonusMapDetail
import app.model.HomeSectionWrapper
import app.model.HomeUserInfo
import app.model.MarkerData
import app.model.UserProfile
import app.peep.mapper2.emptyBonus
import app.provider.NoOpClickListener
import app.repository.AccountRepository
import app.search.SearchHistoryDto
import io.reactivex.Single
import vn.braronex.app.peep.api.dto.BranchMarkerDTO
import vn.braronex.app.peep.api.dto.MarkerDTO
import vn.braronex.app.peep.api.dto.MarkerDataDTO
import vn.braronex.app.peep.api.entity.Bonus
import vn.braronex.app.peep.api.entity.Image
import vn.braronex.app.peep.local.LocalDB

/**
 * Every remote call sends the access token with a "Token " prefix, read fresh from settings on
 * each call.
 */
open class AppRepository : BaseSession(), AccountRepository {

    override fun saveProfile(
        storyId: Int,
        storyUuid: String,
        chapter: Int,
        chapterUuid: String,
        chapterId: Int,
        page: Int,
        auto: Boolean
    ): Single<UserProfile> {
        // When auto is true, only storyUuid, chapterUuid and chapterId are sent; otherwise only
        // storyId, chapter and page are sent.
        return if (!auto) {
            getApi().putStoryMarker(
                "3.80.1",
                "Token " + getSettings().getAccessToken(),
                storyId,
                MarkerDTO(chapter, page)
            )
                .map(ResultHandler.markerResult)
        } else {
            getApi().putBranchStoryMarker(
                "3.80.1",
                "Token " + getSettings().getAccessToken(),
                storyUuid,
                BranchMarkerDTO(chapterUuid, chapterId)
            )
                .map(RestoreCountMapper.branchMarkerResult)
        }
    }

    override fun fetchAvatar(): Single<Image> {
        return getApi().getSplashImage(
            "3.80.1",
            "Token " + getSettings().getAccessToken()
        ).map(NoOpClickListener.splashImage)
    }

    override fun fetchAccountDetail(): Single<UserProfile> {
        return getApi().login(
            "3.80.1",
            "Token " + getSettings().getAccessToken()
        ).map(LoginMapper.loginResult)
    }

    override fun fetchSettingsGroup(): Single<HomeSectionWrapper> {
        return getApi().getHomeNoticeMessage(
            "3.80.1",
            "Token " + getSettings().getAccessToken()
        ).map(StoryMapper.noticeMessage)
    }

    override fun fetchUserGrade(): Single<HomeUserInfo> {
        return getApi().getMangaHomeUserInfo(
            "3.80.1",
            "Token " + getSettings().getAccessToken()
        ).map(StoryMapper.homeUserInfo)
    }

    override fun fetchDeviceStats(): Single<Any> {
        return getApi().setShowedPolicy(
            "3.80.1",
            "Token " + getSettings().getAccessToken()
        )
    }

    override fun clearTemp() {
        getSettings().getPrefs().put("num_chapter_check_review", 0)
    }

    override fun clearReadHistory() {
        getSettings().getPrefs().put("need_show_tutorial_cover_charge_branch_novel", false)
        getSettings().getPrefs().put("need_show_tutorial_cover_charge", false)
    }

    override fun setAppLanguage(s: String) {
        getSettings().getPrefs().put("last_day_open_app", s)
    }

    override fun promptUpdate() {
        getSettings().getPrefs().put("need_show_sound_tutorial_cover", false)
    }

    override fun setApiUrl(url: String) {
        var key = url
        if (!url.startsWith("https://")) {
            key = "https://$url"
        }
        // The trailing slash check looks at the value as it was passed in
        if (!url.endsWith("/")) {
            key = "$key/"
        }
        getSettings().getPrefs().put("api_url", "$key" + "api/")
    }

    override fun isOfflineMode(): Boolean {
        return getSettings().getPrefs().readPref("requested_permission_write", false) ?: false
    }

    override fun setPaymentState(state: MarkerData?) {
        val settings = getSettings()
        val prefs = settings.getPrefs()
        // A null state stores an empty string rather than removing the key, so the key stays
        // present.
        if (state == null) {
            prefs.put("marker_data", "")
        } else {
            val bonus: Bonus = emptyBonus
            val dto = MarkerDataDTO(
                state.storyId,
                state.storyUuid,
                state.chapterId,
                state.chapterUuid,
                state.chapterNumber,
                state.page,
                state.position,
                state.isBranch
            )
            // The marker is stored as JSON built by the settings' Gson from the DTO fields above.
            prefs.put("marker_data", settings.getGson().toJson(dto))
        }
    }

    override fun isAutoRenew(): Boolean {
        return getSettings().getPrefs().readPref("need_show_login_bonus", false) ?: false
    }

    override fun getUnreadCount(): Int {
        return getSettings().getPrefs().readPref("retension_day", 0) ?: 0
    }

    override fun getFirebaseId(): String {
        return getSettings().getPrefs().readPref("first_day_open_app", "") ?: ""
    }

    override fun addToFavorites(item: ReviewItem) {
        LocalDB.getInstance(AppContextHolder.appContext).getSearchHistoryDao().insert(
            (SearchHistoryDto(
                item.searchId,
                item.keyword
            ))
        )
    }

    override fun setTutorialShown(shown: Boolean) {
        getSettings().getPrefs().put("show_confirm_show_all_balloon", shown)
    }
    override fun isTrialActive(): Boolean {
        return getSettings().getPrefs().readPref("key_within_reading_ad_appeared", false) ?: false
    }
    override fun isAudioOn(): Boolean {
        return getSettings().getPrefs().readPref("key_after_choice_ad_appeared", false) ?: false
    }
    override fun isFirstRun(): Boolean {
        // Unlike the other flags, this one reads as true until it is first written.
        return getSettings().getPrefs().readPref("need_show_new_user_recommend", true) ?: true
    }

    override fun clearBadges() {
        getSettings().getPrefs().put("need_show_tutorial_cover", false)
    }
    override fun refreshSession() {
        val settings = getSettings()
        val prefs = settings.getPrefs()
        // The URL must be read before the clear below wipes it; if it was never set, it is
        // restored as an empty string.
        val apiUrl = prefs.readPref("api_url", "") ?: ""
        // commit() writes synchronously, so the clear finishes before api_url is written back.
        prefs.getPreferences().edit().clear().commit()
        prefs.put("api_url", apiUrl)
    }
    override fun checkPassword(storyId: String): Boolean {
        return getSortedStorySeriesIds().contains(storyId)
    }
    override fun getCampaign(): BonusMapDetail? {
        return getSettings().getBonus()
    }

}

// Reads a stored value by its type; types other than String, Int, Boolean, Float and Long are not supported
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> PrefsStore.readPref(key: String, default: T): T? {
    // The fallbacks -1, false, -1.0f and -1L apply only when default is null; a non-null default
    // is always used as is. An unsupported T fails at run time, not at compile time.
    return when (T::class) {
        String::class -> getPreferences().getString(key, default as? String) as T?
        Int::class -> getPreferences().getInt(key, (default as? Int) ?: -1) as T?
        Boolean::class -> getPreferences().getBoolean(key, (default as? Boolean) ?: false) as T?
        Float::class -> getPreferences().getFloat(key, (default as? Float) ?: -1.0f) as T?
        Long::class -> getPreferences().getLong(key, (default as? Long) ?: -1L) as T?
        else -> throw UnsupportedOperationException()
    }
}

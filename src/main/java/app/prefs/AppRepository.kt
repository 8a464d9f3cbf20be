/*
 * Keeps the app's session, flags and reading settings in shared preferences and wraps the account
 * endpoints as RxJava Singles. AppRepository reads and writes flat keys through the preference
 * holders it inherits from BaseSession, builds each request from the version string "3.80.1" plus
 * a "Token " + access-token header, and maps responses into app models. updateAccount is the main
 * write path. It pushes the new profile to Firebase Analytics, logs earn and spend events from
 * balance differences, stores tokens and the profile JSON, and can refresh bonus data in the
 * background. The companion currentUser caches the profile in memory: getAccount fills it from
 * storage on demand, while clearUserInfo or setNeedsRefresh(true) empties it. Several id lists are
 * stored as single comma-separated strings and edited by splitting, filtering and rejoining.
 */
package app.prefs

import android.os.Bundle
import app.callback.ViewCallback
import logging.Logger
import app.model.UserProfile
import app.peep.mapper2.toUserBonusList
import app.peep.mapper2.toUserDTO
import app.remote.api.AccountApi
import app.util.AnalyticsHolder
import app.util.AsyncRunner
import kotlin.math.abs
import vn.braronex.app.peep.api.dto.LikeDTO
import app.mapping.UserMapper
import app.model.VideoAdCount
import java.io.File
import kotlin.reflect.KClass
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import vn.braronex.app.peep.api.dto.UserResponse
import vn.braronex.app.peep.screen.toppage.TopPageItem
import app.model.HomeItemList
import app.provider.NoOpClickListener
import reader.AutoTapSpeed
import vn.braronex.app.peep.api.dto.BodyDTO
import vn.braronex.app.peep.api.dto.CreateAccountDTO
import vn.braronex.app.peep.api.dto.InputInvitationCodeDTO
import timber.log.Timber
import app.model.MarkerData
import app.peep.mapper2.toBanner
import app.peep.mapper2.toMarkerData
import app.peep.mapper2.toApiProductResult
import app.peep.mapper2.toUserProfile
import com.google.gson.JsonSyntaxException
import vn.braronex.app.peep.api.dto.ChangeRentalTicketDTO
import vn.braronex.app.peep.api.dto.DeviceTokenDTO
import vn.braronex.app.peep.api.dto.EmailDTO
import vn.braronex.app.peep.api.dto.MarkerDataDTO
import vn.braronex.app.peep.api.dto.PushSettingDTO
import vn.braronex.app.peep.api.dto.PushSettingResponse
import vn.braronex.app.peep.api.dto.UpdateDeviceTokenDTO
import vn.braronex.app.peep.api.entity.Banner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mapper.toReviewItem
import app.peep.mapper2.toUser
import app.peep.mapper2.toGetBonus
import app.peep.mapper2.StoryMapper
import app.model.PushSetting
import vn.braronex.app.peep.api.dto.BonusMapDetailDTO
import vn.braronex.app.peep.api.dto.BonusTypeDTO
import vn.braronex.app.peep.api.dto.CampaignCodeDTO
import vn.braronex.app.peep.api.dto.ChangeStarDTO
import vn.braronex.app.peep.api.dto.UserDTO
import vn.braronex.app.peep.api.entity.GetBonus
import vn.braronex.app.peep.api.entity.TwitterOauth
import vn.braronex.app.peep.api.dto.TwitterDTO
import vn.braronex.app.peep.local.LocalDB
import app.callbacks.PrefsStore
import appcontext.AppContextHolder
import review.ReviewItem
import app.model.BonusMapDetail
import app.model.HomeSectionResponse
import app.model.HomeSectionWrapper
import app.peep.mapper2.emptyBonus
import app.search.SearchHistoryDto
import vn.braronex.app.peep.api.dto.BranchMarkerDTO
import vn.braronex.app.peep.api.dto.MarkerDTO
import vn.braronex.app.peep.api.entity.Bonus
import vn.braronex.app.peep.api.entity.Image
import android.app.Application
import android.content.SharedPreferences
import app.peep.mapper2.toPushSetting
import app.model.ApiListResult
import app.model.ApiSettingsResult
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import vn.braronex.app.peep.api.dto.BonusMapDTO
import vn.braronex.app.peep.api.dto.EmailAndPassDTO
import vn.braronex.app.peep.api.dto.LoginDTO
import vn.braronex.app.peep.api.dto.RefreshTokenDTO

/**
 * Most members are either a read or write of one preference key or a network call whose Single is
 * returned unsubscribed. updateAccount and linkTwitterAccount start work themselves.
 */
open class AppRepository: BaseSession(), AccountApi {
    companion object {
        /**
         * A static field shared by every instance and reachable from Java. updateAccount and
         * getAccount set it, clearUserInfo and setNeedsRefresh(true) clear it, and fetchTabConfig
         * reads it without loading from storage, so it may still be null there.
         */
        @JvmField
        var currentUser: UserProfile? = null
    }

    /**
     * The default passed is null rather than false, so callers must be ready for a null result.
     * setPushEnabled writes the same key.
     */
    override fun isPushEnabled(): Boolean? {
        return localStore().prefs["is_limit_ad_tracking", (null as Boolean?)]
    }

    override fun isTutorialDone(): Boolean {
        // True only when the stored read type equals "autoPlay". An absent value falls back to
        // "normal" and gives false.
        return (localStore().prefs["default_read_type", "normal"] ?: "normal") == "autoPlay"
    }

    /**
     * Rebuilds list_story_series_sorted without the given id. Example: stored "3,5,7" with
     * storyIdRemove "5" gives "3,7". Every copy of the id is dropped, not just the first.
     */
    override fun setUserToken(storyIdRemove: String) {
        var storis = ""
        getSortedStorySeriesIds().forEach { storyId ->
            if(storyId != storyIdRemove) {
                // The separator is added only once storis already holds something, so the result
                // never starts with a comma.
                storis =  "$storis${if (storis.isEmpty()) "" else ","}$storyId"
            }
        }
        localStore().prefs.put("list_story_series_sorted", storis)
    }

    override fun setPushEnabled(value: Boolean?) {
        localStore().prefs.put("is_limit_ad_tracking", value)
    }

    /**
     * isUpdateNeeded reads this key with default true, and clearReadHistory also writes false to
     * it.
     */
    override fun clearLocalData() {
        localStore().prefs.put("need_show_tutorial_cover_charge", false)
    }

    /**
     * Order matters here. Analytics and currency events are computed against the profile still in
     * storage, and only then are currentUser, the tokens and the "user" JSON replaced. Running the
     * storage writes first would make every difference zero. itemName is attached only to spend
     * events.
     */
    override fun updateAccount(newUser: UserProfile, refreshBonus: Boolean, refreshSettings: Boolean, itemName: String?) {

        // Read before any write so the mylist_count property reflects the count stored before this
        // update.
        var totalMyListItemCount: Int = localStore().myListCount
        val lastOpenedChapterId: Int? = localStore().prefs["last_opened_chapter_id", -1]
        // -1 marks "no chapter opened yet" and is later sent as an empty string rather than "-1".
        val lastOpenedChapterId2: Int = lastOpenedChapterId ?: -1

        // Firebase user properties accept only strings, so every number and flag is converted with
        // toString before it is set.
        AnalyticsHolder.firebaseAnalytics.setUserId(newUser.userId.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("is_in_trial", newUser.isBlocked.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("peep_free", newUser.wallet.free.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("peep_paid", newUser.wallet.paid.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("star_free", newUser.profile.free.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("star_paid", newUser.profile.paid.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("star_trial", newUser.profile.trial.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("gift_ticket", newUser.bonusCount.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("user_code", newUser.referralCode)
        AnalyticsHolder.firebaseAnalytics.setUserProperty("interested_genre", newUser.favouriteGenreInfo.genre)
        // An age of -1 is sent as an empty string. Any other value, such as 25, is sent as "25".
        AnalyticsHolder.firebaseAnalytics.setUserProperty("age", if (newUser.favouriteGenreInfo.age == -1) "" else newUser.favouriteGenreInfo.age.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("gender", newUser.favouriteGenreInfo.gender)
        AnalyticsHolder.firebaseAnalytics.setUserProperty("num_read_stories", newUser.totalStories.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("num_read_chapters", newUser.rank.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("is_in_subscription", newUser.isTester.toString())
        // is_free is true only when the user is neither a tester nor blocked. Example: isTester
        // false and isBlocked false give "true".
        AnalyticsHolder.firebaseAnalytics.setUserProperty("is_free", (!newUser.isTester && !newUser.isBlocked).toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("mylist_count", totalMyListItemCount.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("last_opened_chapter_id", if (lastOpenedChapterId2 == -1) "" else lastOpenedChapterId2.toString())

        // The previously stored profile; this is the baseline for the balance differences below.
        val oldUser = localStore().user
        // Differences are tracked only when no profile was stored or the stored one has the same
        // userId. A different stored user skips all currency events.
        if (!(oldUser == null || oldUser.userId == newUser.userId)) {
            // ignore different user tracking
        } else {
            // With no stored profile the baseline is 0, so the whole balance counts as earned.
            // Example: old free 10 and new free 7 give -3, which logs one spend_virtual_currency
            // event of 3 free_star with itemName.
            val newFreeStar = newUser.profile.free - (oldUser?.profile?.free ?: 0)
            val newTrialStar = newUser.profile.trial - (oldUser?.profile?.trial ?: 0)
            val newPaidStar = newUser.profile.paid - (oldUser?.profile?.paid ?: 0)
            val newRentalTicket = newUser.selectedIndex - (oldUser?.selectedIndex ?: 0)
            val newGiftTicket = newUser.bonusCount - (oldUser?.bonusCount ?: 0)

            // A positive difference logs an earn event and a negative one logs a spend event with
            // the absolute amount. Zero logs nothing. The same pattern repeats below for gift
            // tickets and each star kind.
            if(newRentalTicket > 0) {
                val num = abs(newRentalTicket)
                if (num > 0) {
                    trackEarnVirtualCurrency("rental_ticket", num)
                }
            } else if(newRentalTicket < 0) {
                val num = abs(newRentalTicket)
                if(num > 0) {
                    trackSpendVirtualCurrency(itemName,"rental_ticket", num)
                }
            }

            if(newGiftTicket > 0) {
                val num = abs(newGiftTicket)
                if (num > 0) {
                    trackEarnVirtualCurrency("gift_ticket", num)
                }
            } else if(newGiftTicket < 0) {
                val num = abs(newGiftTicket)
                if(num > 0) {
                    trackSpendVirtualCurrency(itemName,"gift_ticket", num)
                }
            }

            if (newFreeStar > 0) {
                val num = abs(newFreeStar)
                if (num > 0) {
                    trackEarnVirtualCurrency("free_star", num)
                }
            } else if (newFreeStar < 0) {
                val num = abs(newFreeStar)
                if (num > 0) {
                    trackSpendVirtualCurrency(itemName,"free_star", num)
                }
            }

            if (newTrialStar > 0) {
                val num = abs(newTrialStar)
                if (num > 0) {
                    trackEarnVirtualCurrency("trial_star", num)
                }
            } else if (newTrialStar < 0) {
                val num = abs(newTrialStar)
                if (num > 0) {
                    trackSpendVirtualCurrency(itemName,"trial_star", num)
                }
            }

            if (newPaidStar > 0) {
                val num = abs(newPaidStar)
                if (num > 0) {
                    trackEarnVirtualCurrency("paid_star", num)
                }
            } else if (newPaidStar < 0) {
                val num = abs(newPaidStar)
                if (num > 0) {
                    trackSpendVirtualCurrency(itemName,"paid_star", num)
                }
            }
        }

        // The memory cache is replaced before storage, so getAccount returns the new profile even
        // if a later write fails.
        currentUser = newUser

        val localProfile = newUser.toUserDTO()
        val newAccessToken = newUser.tokens.accessToken
        // A null or empty token leaves the stored one untouched. A profile without tokens
        // therefore keeps the current session.
        if (newAccessToken != null && newAccessToken.isNotEmpty()) {
            localStore().prefs.put("access_token", newAccessToken)
        }

        val newRefreshToken = newUser.tokens.refreshToken
        if (newRefreshToken != null && newRefreshToken.isNotEmpty()) {
            localStore().prefs.put("refresh_token", newRefreshToken)
        }
        // The whole profile is stored as Gson JSON of its UserDTO form under "user". clearUserInfo
        // writes null to this key.
        localStore().prefs.put("user", localStore().gson.toJson(localProfile))


        // Runs in the background through AsyncRunner. The result replaces localStore().bonusInfo
        // when it arrives, after this method has already returned.
        if (refreshBonus) {
            AsyncRunner.execute(
                fetchBonusMap(),
                { response: BonusMapDTO ->
                    localStore().bonusInfo = response.toUserBonusList()
                })
        }

        // Either flag triggers the video-ad count fetch. The empty ViewCallback discards the
        // result here, and getProfileSettings' mapping step does the storing.
        if (refreshBonus || refreshSettings) {
            AsyncRunner.execute(getProfileSettings(), object : ViewCallback<VideoAdCount>() {})
        }
    }

    /**
     * Sends type inside LikeDTO, with the chapter uuid and the int story argument, to
     * updateLikeScoreBranch. The response is returned untouched.
     */
    override fun checkCoupon(chapterUuid: String, storyUUID2: Int, type: Int): Single<Any> {
        return api().updateLikeScoreBranch(
            "3.80.1",
            "Token ${localStore().accessToken}",
            chapterUuid,
            storyUUID2,
            LikeDTO(
                type
            ),
        )
    }

    // Logs an "earn_virtual_currency" event with the currency name and amount
    private fun trackEarnVirtualCurrency(currencyName: String, value: Int) {
        val bundle = Bundle()
        bundle.putString("virtual_currency_name", currencyName)
        bundle.putInt("value", value)
        AnalyticsHolder.firebaseAnalytics.logEvent("earn_virtual_currency", bundle)
        Logger.tag("Firebase-Event")
            .d("Event: " + "earn_virtual_currency" + " </br> +++++ Extra data: " + bundle)
    }

    // Logs a "spend_virtual_currency" event with the item, currency name and amount
    private fun trackSpendVirtualCurrency(itemName: String?, currencyName: String, value: Int) {
        val bundle = Bundle()
        // itemName may be null; Bundle accepts a null string value.
        bundle.putString("item_name", itemName)
        bundle.putString("virtual_currency_name", currencyName)
        bundle.putInt("value", value)
        AnalyticsHolder.firebaseAnalytics.logEvent("spend_virtual_currency", bundle)
        Logger.tag("Firebase-Event")
            .d("Event: " + "spend_virtual_currency" + " </br> +++++ Extra data: " + bundle)
    }


    /**
     * type is fixed to Boolean::class, so only the getBoolean branch ever runs and the other
     * branches are unreachable. The result is the stored key_after_reading_ad_appeared flag, which
     * setHapticOn writes, or true when absent.
     */
    override fun hasBonusMap(): Boolean {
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
        return value ?: true
    }

    /**
     * Sends score wrapped in LikeDTO for the numeric id, with the same header format as the other
     * calls.
     */
    override fun submitBonusCode(id: Int, score: Int): Single<Any> =
        api.updateLikeScore("3.80.1", "Token " + settings.accessToken, id, LikeDTO(score))

    /**
     * Delegates entirely to fetchTwitterFollowBonus.
     */
    override fun fetchNotice(): Single<Any> = fetchTwitterFollowBonus()

    /**
     * Manga pages use home_appeared_count_manga and every other TopPageItem uses the novel key. An
     * absent count reads as 1. setTopPageTab resets the count to 1 and setStartTab raises it by
     * one.
     */
    override fun getTopPageTab(topPageItem: TopPageItem): Int {
        val key = if (topPageItem == TopPageItem.Manga) {
            "home_appeared_count_manga"
        } else {
            "home_appeared_count_novel"
        }
        val prefs = settings.prefs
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
     * Stores the answer under "video_ad_bonus" (the bonus dialog's list) and maps it into
     * VideoAdCount (VideoAdCallback kind 0).
     */
    override fun getProfileSettings(): Single<VideoAdCount> {
        // The Single is built here but is not subscribed. The caller, or updateAccount through
        // AsyncRunner, starts the request.
        val countVideoReward = api.getCountVideoReward("3.80.1", "Token " + settings.accessToken)
        // The cast is unchecked at compile time. If VideoAdCallback kind 0 returns anything other
        // than a VideoAdCount, the map throws and the Single ends in an error.
        return countVideoReward.map { response -> VideoAdCallback(this, 0).invoke(response) as VideoAdCount }
    }

    /**
     * Reads need_show_tutorial_profile with default true through the fixed Boolean branch.
     * clearAccountCache writes false to it.
     */
    override fun isDarkMode(): Boolean {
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
     * Clears only refresh_token. The access token and stored profile stay, and isReviewed turns
     * false afterwards.
     */
    override fun resetSettings() {
        settings.prefs.put("refresh_token", null)
    }

    /**
     * The value comes from date_show_comeback_recommend, which setNickname writes. An absent value
     * yields an empty string.
     */
    override fun getAccessToken(): String {
        val prefs = settings.prefs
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
        return value ?: ""
    }

    /**
     * Resets the appearance count to 1, the same value getTopPageTab returns when nothing is
     * stored.
     */
    override fun setTopPageTab(topPageItem: TopPageItem) {
        settings.setHomeAppearedCount(1, topPageItem)
    }

    /**
     * Unlike updateAccount, this stores the profile under user_before_login, sends no analytics
     * and leaves currentUser unchanged. getCurrentAccount reads it back and clearLoginState
     * removes it.
     */
    override fun saveAccount(user: UserProfile) {
        val dto = user.toUserDTO()
        val accessToken = user.tokens.accessToken
        if (accessToken != null && accessToken.isNotEmpty()) {
            settings.prefs.put("access_token", accessToken)
        }
        val refreshToken = user.tokens.refreshToken
        if (refreshToken != null && refreshToken.isNotEmpty()) {
            settings.prefs.put("refresh_token", refreshToken)
        }
        settings.prefs.put("user_before_login", settings.gson.toJson(dto))
    }

    /**
     * isAutoRenew reads need_show_login_bonus back with default false.
     */
    override fun setSoundEnabled(needShow: Boolean) {
        settings.prefs.put("need_show_login_bonus", needShow)
    }

    /**
     * isAdsRemoved reads did-purchase-subscription back with default false.
     */
    override fun setVibrationEnabled(didPurchase: Boolean) {
        settings.prefs.put("did-purchase-subscription", didPurchase)
    }

    /**
     * Returns the need_show_badge_new_update flag, or true when it was never stored.
     */
    override fun isVibrationEnabled(): Boolean {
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

    /**
     * getDeviceId reads child_tab_novel_ranking back, with an empty-string default.
     */
    override fun setLanguage(lastChildTab: String) {
        settings.prefs.put("child_tab_novel_ranking", lastChildTab)
    }

    /**
     * Returns the need_send_event_tutorial_step_complete flag, which setWifiOnly writes. An absent
     * value gives false, since both the getter default and the fallback are false.
     */
    override fun isLoggedIn(): Boolean {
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

    /**
     * Calls getInitialBonus and converts the response with UserMapper.map. loadAccount returns
     * this same Single.
     */
    override fun fetchProfile(): Single<UserProfile> {
        val initialBonus = api.getInitialBonus("3.80.1", "Token " + settings.accessToken)
        val mapper = UserMapper
        return initialBonus.map { response -> mapper.map(response) }
    }

    /**
     * Loads lazily. The first call after the cache is cleared copies settings.user into
     * currentUser, and later calls return the cached object without touching storage.
     */
    override fun getAccount(): UserProfile? {
        if (currentUser == null) {
            currentUser = settings.user
        }
        return currentUser
    }

    /**
     * Each text field is sent as its own text/plain part. A null argument becomes a null part, so
     * only the fields given are included. The icon is optional as well.
     */
    override fun uploadAvatar(
        nickname: String?,
        email: String?,
        gender: Int?,
        iconFile: File?,
        bio: String?
    ): Single<UserResponse> {
        // A local extension on String? that returns null for null input instead of building an
        // empty body.
        fun String?.asTextRequestBody(): RequestBody? {
            return this?.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        val nicknameBody = nickname.asTextRequestBody()
        val emailBody = email.asTextRequestBody()
        val genderBody = gender?.toString().asTextRequestBody()

        // The file is streamed as the body of the profile[icon] form field under its own file
        // name, with the media type written here.
        val iconPart: MultipartBody.Part? = iconFile?.let { file ->
            val reqBody = file.asRequestBody("icon/jpg".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("profile[icon]", file.name, reqBody)
        }

        val bioBody = bio.asTextRequestBody()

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

    /**
     * Stores the novel speed name that the wallet getter parses back into AutoTapSpeed.
     */
    override fun setEmail(speed: String) {
        settings.prefs.put("key_speed_novel_story", speed)
    }

    /**
     * Returns the sound_status flag, which setAnalyticsOn writes, defaulting to false.
     */
    override fun isAgeVerified(): Boolean {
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

    /**
     * getAccessToken reads date_show_comeback_recommend back.
     */
    override fun setNickname(date: String?) {
        settings.prefs.put("date_show_comeback_recommend", date)
    }

    /**
     * Returns need_show_tutorial_cover, true until clearBadges writes false.
     */
    override fun isTermsAccepted(): Boolean {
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


    /**
     * All filter values come from the in-memory currentUser. When it is null, each of them is sent
     * as null.
     */
    override fun fetchTabConfig(pageType: TopPageItem): Single<HomeItemList> {
        val isAccountLocked = currentUser?.isUnlimited
        val locale = currentUser?.getFavouriteGenre()
        val status = currentUser?.isLocked
        // Gender is sent only when it is non-empty. An empty string becomes null, so the parameter
        // is left out the same way as with no user.
        val gender = currentUser?.takeIf { !it.favouriteGenreInfo?.gender.isNullOrEmpty() }?.favouriteGenreInfo?.gender
        return apiEndPoint.getHomeBaseInfo("3.80.1", "Token ${appSettings.accessToken}", isAccountLocked, locale, status, gender, pageType.type)
            .map(NoOpClickListener.homeBaseInfoMapper)
    }

    /**
     * Returns child_tab_comic_ranking as written by setUserKey, or "" when absent.
     */
    override fun getNickname(): String {
        val prefs = appSettings.prefsStore
        val type: KClass<*> = String::class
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
        return value ?: ""
    }

    /**
     * getPreferredLanguage reads store_url back.
     */
    override fun setBirthday(birthday: String?) {
        appSettings.prefsStore.put("store_url", birthday)
    }

    /**
     * Returns need_show_tutorial_reading_auto_tap, true until clearCacheFlags writes false.
     */
    override val isSubscribed: Boolean
        get() {
            val prefs = appSettings.prefsStore
            val defaultValue: Any = true
            val type: KClass<*> = Boolean::class
            val value: Boolean? = when (type) {
                String::class -> prefs.sharedPreferences.getString("need_show_tutorial_reading_auto_tap", defaultValue as? String) as Boolean?
                Int::class -> prefs.sharedPreferences.getInt("need_show_tutorial_reading_auto_tap", (defaultValue as? Int) ?: -1) as Boolean?
                Boolean::class -> prefs.sharedPreferences.getBoolean("need_show_tutorial_reading_auto_tap", (defaultValue as? Boolean) ?: false)
                Float::class -> prefs.sharedPreferences.getFloat("need_show_tutorial_reading_auto_tap", (defaultValue as? Float) ?: -1.0f) as Boolean?
                Long::class -> prefs.sharedPreferences.getLong("need_show_tutorial_reading_auto_tap", (defaultValue as? Long) ?: -1L) as Boolean?
                else -> throw UnsupportedOperationException()
            }
            return value ?: true
        }

    /**
     * Returns last_day_open_app as written by setAppLanguage, or an empty string.
     */
    override fun getRegion(): String {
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

    /**
     * Delegates to appSettings.activeDay without reading any key here.
     */
    override val sessionCount: Int
        get() = appSettings.activeDay

    /**
     * Returns need_show_tutorial_cover_charge_branch_novel, true until clearReadHistory writes
     * false.
     */
    override fun isPrivacyAccepted(): Boolean {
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
        return value ?: true
    }

    /**
     * getBackupKey reads current_date_show_tooltip_book_shelf back.
     */
    override fun setCountry(country: String?) {
        appSettings.prefsStore.put("current_date_show_tooltip_book_shelf", country)
    }

    /**
     * Parses the name stored by setEmail. An absent value uses "DEFAULT".
     */
    override val wallet: AutoTapSpeed
        get() {
            val settings = appSettings
            return try {
                val defaultName = "DEFAULT"
                val prefs = settings.prefsStore
                val type: KClass<*> = String::class
                val defaultValue: Any = "DEFAULT"
                val value: String? = when (type) {
                    String::class -> prefs.sharedPreferences.getString("key_speed_novel_story", "DEFAULT")
                    Int::class -> prefs.sharedPreferences.getInt("key_speed_novel_story", (defaultValue as? Int) ?: -1) as String?
                    Boolean::class -> prefs.sharedPreferences.getBoolean("key_speed_novel_story", (defaultValue as? Boolean) ?: false) as String?
                    Float::class -> prefs.sharedPreferences.getFloat("key_speed_novel_story", (defaultValue as? Float) ?: -1.0f) as String?
                    Long::class -> prefs.sharedPreferences.getLong("key_speed_novel_story", (defaultValue as? Long) ?: -1L) as String?
                    else -> throw UnsupportedOperationException()
                }
                // valueOf throws IllegalArgumentException for any name that is not an AutoTapSpeed
                // constant. The catch logs it and falls back to DEFAULT, so a bad stored value
                // never reaches the caller.
                AutoTapSpeed.valueOf(value ?: defaultName)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                AutoTapSpeed.DEFAULT
            }
        }

    /**
     * Appends position to key_users_read_hot_story without checking for duplicates. Example:
     * stored "2,5" and position 7 give "2,5,7". getPermissions drops empty pieces, so an empty
     * store yields just "7".
     */
    override fun setFontSize(position: Int) {
        val list = getPermissions()
        var joined = ""
        for (i in list.indices) {
            val separator = if (i == 0) "" else ","
            joined = joined + separator + list[i]
        }
        // The comma is added only when earlier ids exist, which keeps the first entry free of a
        // leading separator.
        val users = joined + (if (!joined.isBlank()) "," else "") + position
        appSettings.prefsStore.put("key_users_read_hot_story", users)
    }

    /**
     * Posts the CreateAccountDTO to switchAccount and converts the answer with toUserProfile.
     */
    override fun registerAccount(param: CreateAccountDTO): Single<UserProfile> {
        val source = apiEndPoint.switchAccount("3.80.1", "Token ${appSettings.accessToken}", param)
        return source.map { it.toUserProfile() }
    }

    /**
     * Returns device_push_enabled, true until setReviewDone stores otherwise.
     */
    override fun isSyncEnabled(): Boolean {
        val prefs = appSettings.prefsStore
        val defaultValue: Any = true
        val type: KClass<*> = Boolean::class
        val value: Boolean? = when (type) {
            String::class -> prefs.sharedPreferences.getString("device_push_enabled", defaultValue as? String) as Boolean?
            Int::class -> prefs.sharedPreferences.getInt("device_push_enabled", (defaultValue as? Int) ?: -1) as Boolean?
            Boolean::class -> prefs.sharedPreferences.getBoolean("device_push_enabled", (defaultValue as? Boolean) ?: false)
            Float::class -> prefs.sharedPreferences.getFloat("device_push_enabled", (defaultValue as? Float) ?: -1.0f) as Boolean?
            Long::class -> prefs.sharedPreferences.getLong("device_push_enabled", (defaultValue as? Long) ?: -1L) as Boolean?
            else -> throw UnsupportedOperationException()
        }
        return value ?: true
    }

    /**
     * getInstallTime reads time_check_review back with default 0.
     */
    override fun setLastSyncTime(time: Long) {
        appSettings.prefsStore.put("time_check_review", time)
    }

    /**
     * Wraps the key twice, BodyDTO inside InputInvitationCodeDTO, so the request nests it one
     * level deeper. A null key is passed through.
     */
    override fun fetchAccountByKey(key: String?): Single<UserProfile> {
        val source = apiEndPoint.inputInvitationCode("3.80.1", "Token ${appSettings.accessToken}", InputInvitationCodeDTO(BodyDTO(key)))
        return source.map { it.toUser() }
    }

    override fun clearAccountCache() {
        appSettings.prefsStore.put("need_show_tutorial_profile", false)
    }

    /**
     * Checks membership in list_story_sorted. The match must be exact, because the list comes from
     * splitting on commas.
     */
    override fun isEmailRegistered(storyId: String): Boolean {
        return getStoryIds().contains(storyId)
    }

    /**
     * Removes only access_token. The refresh token, the stored profile and currentUser are kept.
     */
    override fun logout() {
        appSettings.prefsStore.put("access_token", null)
    }

    /**
     * Returns child_tab_novel_ranking as written by setLanguage.
     */
    override fun getDeviceId(): String {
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
        return value ?: ""
    }

    /**
     * isLocked reads need_show_login_bonus_comeback back with default false.
     */
    override fun setAutoPlay(isEnabled: Boolean) {
        appSettings.prefsStore.put("need_show_login_bonus_comeback", isEnabled)
    }

    /**
     * Returns campaign_facebook as written by setPasswordHash.
     */
    override fun getLocale(): String {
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
        return value ?: ""
    }
    // Account===================================================================
    override fun getAppVersion(): String =
        appPreferences.prefs.sharedPreferences.getString("api_url", "") ?: ""

    /**
     * updateAccount reads last_opened_chapter_id to fill the matching analytics property.
     */
    override fun setPage(timezone: Int) {
        appPreferences.prefs.put("last_opened_chapter_id", timezone)
    }

    /**
     * isFirstRun reads need_show_new_user_recommend with default true, so this switches it to
     * false.
     */
    override fun refreshAccount() {
        appPreferences.prefs.put("need_show_new_user_recommend", false)
    }

    /**
     * Returns null when device_token is absent. getPushToken reads the same key but returns an
     * empty string instead.
     */
    override fun getUserName(): String? {
        return appPreferences.prefs.sharedPreferences.getString("device_token", null)
    }

    /**
     * Returns store_url as stored by setBirthday, or an empty string.
     */
    override fun getPreferredLanguage(): String =
        appPreferences.prefs.sharedPreferences.getString("store_url", "") ?: ""

    override fun setPasswordHash(passwordHash: String?) {
        appPreferences.prefs.put("campaign_facebook", passwordHash)
    }

    /**
     * Clears the finished-chapter list that setCoinKey appends to and getTimezone reads.
     */
    override fun clearPassword() {
        appPreferences.prefs.put("key_list_chapter_finish", null)
    }

    /**
     * The raw comma-separated list built by setCoinKey, or an empty string.
     */
    override fun getTimezone(): String =
        appPreferences.prefs.sharedPreferences.getString("key_list_chapter_finish", "") ?: ""

    /**
     * Returns current_date_home_appeared as stored by setPushToken.
     */
    override fun getAvatarUrl(): String =
        appPreferences.prefs.sharedPreferences.getString("current_date_home_appeared", "") ?: ""

    /**
     * isRatingPrompted reads is_open_setting_novel back with default true.
     */
    override fun setNotificationOn(isPrivacySafe: Boolean) {
        appPreferences.prefs.put("is_open_setting_novel", isPrivacySafe)
    }

    /**
     * True until clearTokens writes false to need_show_genre_select.
     */
    override fun isGuest(): Boolean =
        appPreferences.prefs.sharedPreferences.getBoolean("need_show_genre_select", true)

    override fun clearTokens() {
        appPreferences.prefs.put("need_show_genre_select", false)
    }

    /**
     * Reads checked_deffered_link, which setCoinsVisible writes.
     */
    override fun isPremium(): Boolean =
        appPreferences.prefs.sharedPreferences.getBoolean("checked_deffered_link", false)

    /**
     * Reads need_show_initial_bonus, which setShowAds writes.
     */
    override fun isNewUser(): Boolean =
        appPreferences.prefs.sharedPreferences.getBoolean("need_show_initial_bonus", false)

    override fun getBrightness(): Float = appPreferences.iaaTotalValue

    /**
     * getWalletInfo parses key_speed_normal_story back into an AutoTapSpeed.
     */
    override fun setLastScreen(speed: String) {
        appPreferences.prefs.put("key_speed_normal_story", speed)
    }

    override fun setTheme(newStoryId: String) {
        // Appends the id to the comma-separated list unless it is already there
        if (!getSortedStorySeriesIds().contains(newStoryId)) {
            // No comma is added when the stored string is empty. Example: "" plus "9" gives "9",
            // then adding "4" gives "9,4". Adding "9" again changes nothing.
            val entry = (if (appPreferences.listStorySeriesSorted.isEmpty()) "" else ",") + newStoryId
            appPreferences.prefs.put("list_story_series_sorted", appPreferences.listStorySeriesSorted + entry)
        }
    }

    // API
    override fun getBanner2(): Single<Banner> =
        accountApi.getBanner("3.80.1", "Token " + appPreferences.accessToken)
            .map { it.toBanner() }

    /**
     * The second setting (peep_recovery) keeps its stored value. Only the other three values come
     * from the caller.
     */
    override fun updatePushSettings(option2: Boolean?, pageUpdate: Boolean?, pageFinish: Boolean?): Single<PushSettingResponse> =
        accountApi.updatePushSetting(
            "3.80.1", "Token ${appPreferences.accessToken}",
            PushSettingResponse(
                PushSettingDTO(option2, getPurchase()?.peepRecovery, pageUpdate, pageFinish)
            ))
            .map { it }

    /**
     * Passes the string argument as the single parameter of doCloseHomeNoticeMessage and returns
     * the response untouched.
     */
    override fun sendPasswordReset(email: String): Single<Any> =
        accountApi.doCloseHomeNoticeMessage(
        "3.80.1", "Token " + appPreferences.accessToken,
        email
    )

    /**
     * fetchNotice delegates here, so both run the same request.
     */
    fun fetchTwitterFollowBonus(): Single<Any> {
        val bonusFollowTwitter = accountApi.getBonusFollowTwitter(
            "3.80.1", "Token " + appPreferences.accessToken
        )
        return bonusFollowTwitter.map { fetchAccountInfo() }
    }

    /**
     * Sends the EmailDTO to changeEmail. The Single completes with Unit and carries no profile.
     */
    override fun sendEmailCode(email: EmailDTO): Single<Unit> = accountApi.changeEmail(
        "3.80.1", "Token " + appPreferences.accessToken,
        email
    )


    /**
     * Only the version string is sent. This request carries no Authorization value, unlike the
     * others here.
     */
    override fun fetchCurrentAccount(): Single<UserProfile> = accountApi
        .createUser("3.80.1")
        .map { it.toUserProfile() }

    /**
     * Posts the DTO to changeDevice with the current token and maps the reply to a UserProfile.
     */
    override fun createAccount2(dto: CreateAccountDTO): Single<UserProfile> {
        val changeDevice = accountApi.changeDevice(
            "3.80.1", "Token " + appPreferences.accessToken,
            dto)
        return changeDevice.map { it.toUserProfile() }
    }



    /**
     * Calls loginComeback and converts the answer with toUser rather than toUserProfile.
     */
    override fun fetchAccountInfo(): Single<UserProfile> = accountApi.loginComeback(
        "3.80.1", "Token " + appPreferences.accessToken)
        .map { it.toUser() }

    /**
     * Wraps id in ChangeRentalTicketDTO and returns the updated profile from the response.
     */
    override fun fetchAccountById(id: Int): Single<UserProfile> = accountApi.changeRentalTicketNumber(
        "3.80.1", "Token " + appPreferences.accessToken,
        ChangeRentalTicketDTO(id))
        .map { it.toUserProfile() }



    /**
     * The token is nested in DeviceTokenDTO inside UpdateDeviceTokenDTO. A null token is sent as
     * it is.
     */
    override fun checkUsername(deviceToken: String?): Single<Any> = accountApi.updateDeviceToken("3.80.1", "Token ${appPreferences.accessToken}",
    UpdateDeviceTokenDTO(DeviceTokenDTO(deviceToken)))

    /**
     * split on an empty string yields one empty element, so with nothing stored the list is [""],
     * not empty. Callers that check contains therefore match only real ids.
     */
    fun getSortedStorySeriesIds(): ArrayList<String> =
        ArrayList(appPreferences.listStorySeriesSorted.split(","))

    /**
     * Same shape as above for list_story_sorted: "" becomes [""], and "1,2" becomes ["1","2"].
     */
    fun getSortedStoryIds(): ArrayList<String> =
        ArrayList(appPreferences.listStorySorted.split(","))

    /**
     * Returns null in three cases: the key is absent, the JSON is malformed, or parsing hits a
     * null field. Gson also returns null for the empty string that setPaymentState(null) stores.
     */
    override fun getPaymentState(): MarkerData? {
        val preferences = appPreferences
        // The elvis return exits early when marker_data was never written, before Gson is touched.
        val str: String = preferences.prefs.sharedPreferences.getString("marker_data", null) ?: return null
        return try {
            preferences.gson.fromJson(str, MarkerDataDTO::class.java)?.toMarkerData()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        } catch (e: NullPointerException) {
            e.printStackTrace()
            null
        }
    }

  /**
   * Sends the star count in ChangeStarDTO and maps the updated account.
   */
  override fun fetchAccountSummary(starCount: Int): Single<UserProfile> =
    api.changeStarNumber("3.80.1", "Token ${settings.accessToken}", ChangeStarDTO(starCount))
      .map { it.toUserProfile() }

  /**
   * Writes the key that isLoggedIn reads.
   */
  override fun setWifiOnly(value: Boolean) {
    settings.prefs["need_send_event_tutorial_step_complete"] = value
  }

  /**
   * A non-null id queries only that entry through getById. A null id returns the whole history.
   * Both map each stored row to a ReviewItem.
   */
  override fun listFriends(id: Int?): Single<List<ReviewItem>> {
    val context = AppContextHolder.appContext
    val dao = LocalDB.getInstance(context).historyDao()
    val result: Single<List<ReviewItem>>
    if (id != null) {
      result = dao.getById(id).map { list -> list.map { it.toReviewItem() } }
    } else {
      result = dao.getAll().map { list -> list.map { it.toReviewItem() } }
    }
    return result
  }

  /**
   * The !! operators throw if either part of the response is missing. Inside map that ends the
   * Single with an error instead of emitting a half-filled pair.
   */
  override fun fetchBonusAccount(bonusType: String): Single<Pair<UserProfile, GetBonus>> =
    api.reportRewardVideoWatched("3.80.1", "Token ${settings.accessToken}", BonusTypeDTO(bonusType))
      .map { Pair(it.userDTO!!.toUser(), it.bonusDTO!!.toGetBonus()) }

  /**
   * Returns need_show_comeback_modal, true until syncSettings writes false.
   */
  override fun isBetaUser(): Boolean {
    val prefs = settings.prefs
    val defaultValue: Boolean? = true
    // The stored value is read with the getter that matches the expected type.
    val type: KClass<*> = Boolean::class
    val value: Boolean? = when (type) {
      String::class -> prefs.sharedPreferences.getString("need_show_comeback_modal", defaultValue as? String) as Boolean?
      Int::class -> prefs.sharedPreferences.getInt("need_show_comeback_modal", (defaultValue as? Int) ?: -1) as Boolean?
      Boolean::class -> prefs.sharedPreferences.getBoolean("need_show_comeback_modal", defaultValue ?: false)
      Float::class -> prefs.sharedPreferences.getFloat("need_show_comeback_modal", (defaultValue as? Float) ?: -1.0f) as Boolean?
      Long::class -> prefs.sharedPreferences.getLong("need_show_comeback_modal", (defaultValue as? Long) ?: -1L) as Boolean?
      else -> throw UnsupportedOperationException()
    }
    return value ?: true
  }

  /**
   * Emits only the message field of the campaign-code response.
   */
  override fun fetchSecretCode(code: String): Single<String> =
    api.sendCampaignCode("3.80.1", "Token ${settings.accessToken}", CampaignCodeDTO(code))
      .map { it.message }

  /**
   * Reads the JSON that saveAccount stored under user_before_login. Absent, malformed or
   * null-producing JSON all yield null, because user stays null when parsing fails.
   */
  override fun getCurrentAccount(): UserProfile? {
    val settings = settings
    val prefs = settings.prefs
    val type: KClass<*> = String::class
    var user: UserProfile? = null
    val string: String? = when (type) {
      String::class -> prefs.sharedPreferences.getString("user_before_login", null)
      Int::class -> prefs.sharedPreferences.getInt("user_before_login", -1) as String?
      Boolean::class -> prefs.sharedPreferences.getBoolean("user_before_login", false) as String?
      Float::class -> prefs.sharedPreferences.getFloat("user_before_login", -1.0f) as String?
      Long::class -> prefs.sharedPreferences.getLong("user_before_login", -1L) as String?
      else -> throw UnsupportedOperationException()
    }
    if (string != null) {
      try {
        val dto: UserDTO? = settings.gson.fromJson(string, UserDTO::class.java)
        if (dto != null) {
          user = dto.toUser()
        }
      } catch (e: JsonSyntaxException) {
        e.printStackTrace()
      } catch (e: NullPointerException) {
        e.printStackTrace()
      }
    }
    return user
  }

  /**
   * The identity map leaves the response unchanged.
   */
  override fun fetchPushSettings(): Single<PushSettingResponse> =
    api.getPushSetting("3.80.1", "Token ${settings.accessToken}")
      .map { it }

  /**
   * Parses key_speed_normal_story, which setLastScreen writes. An unknown name is logged and
   * replaced by DEFAULT, like the wallet getter does for novels.
   */
  override fun getWalletInfo(): AutoTapSpeed {
    return try {
      val prefs = settings.prefs
      val defaultValue: String? = AutoTapSpeed.DEFAULT.name
      val type: KClass<*> = String::class
      val value: String? = when (type) {
        String::class -> prefs.sharedPreferences.getString("key_speed_normal_story", defaultValue)
        Int::class -> prefs.sharedPreferences.getInt("key_speed_normal_story", (defaultValue as? Int) ?: -1) as String?
        Boolean::class -> prefs.sharedPreferences.getBoolean("key_speed_normal_story", (defaultValue as? Boolean) ?: false) as String?
        Float::class -> prefs.sharedPreferences.getFloat("key_speed_normal_story", (defaultValue as? Float) ?: -1.0f) as String?
        Long::class -> prefs.sharedPreferences.getLong("key_speed_normal_story", (defaultValue as? Long) ?: -1L) as String?
        else -> throw UnsupportedOperationException()
      }
      AutoTapSpeed.valueOf(value ?: AutoTapSpeed.DEFAULT.name)
    } catch (e: IllegalArgumentException) {
      Timber.e(e)
      AutoTapSpeed.DEFAULT
    }
  }

  /**
   * Calls resetAccount and passes its Unit result through.
   */
  override fun fetchEmailStatus(): Single<Unit> {
    return api.resetAccount("3.80.1", "Token ${settings.accessToken}")
  }

  /**
   * Sends id to doClickHomeNoticeMessage and returns the response untouched.
   */
  override fun verifyEmail(id: String): Single<Any> =
    api.doClickHomeNoticeMessage("3.80.1", "Token ${settings.accessToken}", id)

  /**
   * Returns first_day_show_tooltip_in_book_shelf as written by setDebugTag.
   */
  override fun getAuthCookie(): String {
    val prefs = settings.prefs
    val defaultValue: String? = ""
    val type: KClass<*> = String::class
    val value: String? = when (type) {
      String::class -> prefs.sharedPreferences.getString("first_day_show_tooltip_in_book_shelf", defaultValue)
      Int::class -> prefs.sharedPreferences.getInt("first_day_show_tooltip_in_book_shelf", (defaultValue as? Int) ?: -1) as String?
      Boolean::class -> prefs.sharedPreferences.getBoolean("first_day_show_tooltip_in_book_shelf", (defaultValue as? Boolean) ?: false) as String?
      Float::class -> prefs.sharedPreferences.getFloat("first_day_show_tooltip_in_book_shelf", (defaultValue as? Float) ?: -1.0f) as String?
      Long::class -> prefs.sharedPreferences.getLong("first_day_show_tooltip_in_book_shelf", (defaultValue as? Long) ?: -1L) as String?
      else -> throw UnsupportedOperationException()
    }
    return value ?: ""
  }

  /**
   * getUserName and getPushToken both read device_token back.
   */
  override fun setSessionId(s: String) {
    settings.prefs["device_token"] = s
  }

  /**
   * The only call here that subscribes itself. The request runs on the io scheduler and the
   * callback runs on the main thread. The caller owns the returned Disposable and must dispose it
   * to drop the callback.
   */
  override fun linkTwitterAccount(oauth: TwitterOauth, onSuccess: () -> Unit): Disposable {
    // fromCallable defers the work, so the Twitter DTO is built only when the chain is subscribed
    // below.
    val single = Single.fromCallable { oauth }.flatMap { twitter ->
      api.registerAccountWithTwitter("3.80.1", "Token ${settings.accessToken}", TwitterDTO(twitter.oauthToken, twitter.oauthTokenSecret, twitter.oauthVerifier))
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    // Errors are only printed. onSuccess is called for success alone, so a failed request gives
    // the caller no signal.
    val observer = single.subscribe({ onSuccess() }, { it.printStackTrace() })
    return observer
  }

  /**
   * Stores the DTO as Gson JSON under "bonus", overwriting any previous value.
   */
  override fun saveBonusMapDetail(bonus: BonusMapDetailDTO) {
    settings.prefs["bonus"] = settings.gson.toJson(bonus)
  }

  /**
   * type is fixed to Long::class, so getLong runs with default 0. setInstallTime writes
   * time_open_book_shelf.
   */
  override fun getLastSeenTime(): Long {
    val prefs = settings.prefs
    val defaultValue: Long? = 0L
    val type: KClass<*> = Long::class
    val value: Long? = when (type) {
      String::class -> prefs.sharedPreferences.getString("time_open_book_shelf", defaultValue as? String) as Long?
      Int::class -> prefs.sharedPreferences.getInt("time_open_book_shelf", (defaultValue as? Int) ?: -1) as Long?
      Boolean::class -> prefs.sharedPreferences.getBoolean("time_open_book_shelf", (defaultValue as? Boolean) ?: false) as Long?
      Float::class -> prefs.sharedPreferences.getFloat("time_open_book_shelf", (defaultValue as? Float) ?: -1.0f) as Long?
      Long::class -> prefs.sharedPreferences.getLong("time_open_book_shelf", defaultValue ?: -1L)
      else -> throw UnsupportedOperationException()
    }
    return value ?: 0L
  }

  /**
   * Copies the four flags into the DTO order (admin, peepRecovery, storyUpdates, waitFree).
   * getPurchase reads this JSON back.
   */
  override fun setPurchaseResult(result: PushSetting) {
    val dto = PushSettingDTO(result.admin, result.peepRecovery, result.storyUpdates, result.waitFree)
    settings.prefs["push_setting"] = settings.gson.toJson(dto)
  }

  /**
   * Returns current_date_star_out as written by setUserCode.
   */
  override fun getDeviceToken(): String {
    val prefs = settings.prefs
    val defaultValue: String? = ""
    val type: KClass<*> = String::class
    val value: String? = when (type) {
      String::class -> prefs.sharedPreferences.getString("current_date_star_out", defaultValue)
      Int::class -> prefs.sharedPreferences.getInt("current_date_star_out", (defaultValue as? Int) ?: -1) as String?
      Boolean::class -> prefs.sharedPreferences.getBoolean("current_date_star_out", (defaultValue as? Boolean) ?: false) as String?
      Float::class -> prefs.sharedPreferences.getFloat("current_date_star_out", (defaultValue as? Float) ?: -1.0f) as String?
      Long::class -> prefs.sharedPreferences.getLong("current_date_star_out", (defaultValue as? Long) ?: -1L) as String?
      else -> throw UnsupportedOperationException()
    }
    return value ?: ""
  }

  /**
   * isOfflineMode reads requested_permission_write back, so it returns true after this call.
   */
  override fun resetFlags() {
    settings.prefs["requested_permission_write"] = true
  }

  /**
   * True only when key_new_user_recommend_display holds "list". The default "normal" and any other
   * value give false. setServerUrl writes this key.
   */
  override fun isWelcomeShown(): Boolean {
    val prefs = settings.prefs
    val defaultValue: String? = "normal"
    val type: KClass<*> = String::class
    val value: String? = when (type) {
      String::class -> prefs.sharedPreferences.getString("key_new_user_recommend_display", defaultValue)
      Int::class -> prefs.sharedPreferences.getInt("key_new_user_recommend_display", (defaultValue as? Int) ?: -1) as String?
      Boolean::class -> prefs.sharedPreferences.getBoolean("key_new_user_recommend_display", (defaultValue as? Boolean) ?: false) as String?
      Float::class -> prefs.sharedPreferences.getFloat("key_new_user_recommend_display", (defaultValue as? Float) ?: -1.0f) as String?
      Long::class -> prefs.sharedPreferences.getLong("key_new_user_recommend_display", (defaultValue as? Long) ?: -1L) as String?
      else -> throw UnsupportedOperationException()
    }
    return (value ?: "normal") == "list"
  }

  /**
   * isDebugMode reads device_token_uploaded back with default false.
   */
  override fun setNotifySound(go: Boolean) {
    settings.prefs["device_token_uploaded"] = go
  }

  override fun getBadgeCount() = settings.premiumStatus

  /**
   * True when a refresh token is stored and non-empty. resetSettings and clearUserId make it
   * false.
   */
  override fun isReviewed(): Boolean {
    return settings.refreshToken.isNullOrEmpty().not()
  }

  /**
   * getLastSeenTime reads time_open_book_shelf.
   */
  override fun setInstallTime(data: Long) {
    settings.prefs["time_open_book_shelf"] = data
  }

  /**
   * Returns is_open_setting_novel, true until setNotificationOn stores false.
   */
  override fun isRatingPrompted(): Boolean {
    val prefs = settings.prefs
    val defaultValue: Boolean? = true
    val type: KClass<*> = Boolean::class
    val value: Boolean? = when (type) {
      String::class -> prefs.sharedPreferences.getString("is_open_setting_novel", defaultValue as? String) as Boolean?
      Int::class -> prefs.sharedPreferences.getInt("is_open_setting_novel", (defaultValue as? Int) ?: -1) as Boolean?
      Boolean::class -> prefs.sharedPreferences.getBoolean("is_open_setting_novel", defaultValue ?: false)
      Float::class -> prefs.sharedPreferences.getFloat("is_open_setting_novel", (defaultValue as? Float) ?: -1.0f) as Boolean?
      Long::class -> prefs.sharedPreferences.getLong("is_open_setting_novel", (defaultValue as? Long) ?: -1L) as Boolean?
      else -> throw UnsupportedOperationException()
    }
    return value ?: true
  }

    /**
     * auto picks the endpoint. false saves a numeric marker keyed by storyId with chapter and
     * page, while true saves a branch marker keyed by storyUuid with chapterUuid and chapterId.
     * The arguments the chosen branch does not need are ignored.
     */
    override fun saveProfile(
        storyId: Int,
        storyUuid: String,
        chapter: Int,
        chapterUuid: String,
        chapterId: Int,
        page: Int,
        auto: Boolean
    ): Single<UserProfile> {
        return if (!auto) {
            getApi().putStoryMarker(
                "3.80.1",
                "Token " + getSettings().getAccessToken(),
                storyId,
                MarkerDTO(chapter, page)
            )
                .map { it.toUserProfile() }
        } else {
            getApi().putBranchStoryMarker(
                "3.80.1",
                "Token " + getSettings().getAccessToken(),
                storyUuid,
                BranchMarkerDTO(chapterUuid, chapterId)
            )
                .map { it.toUserProfile() }
        }
    }

    /**
     * Requests the splash image and converts it with the shared splashImage mapper.
     */
    override fun fetchAvatar(): Single<Image> {
        return getApi().getSplashImage(
            "3.80.1",
            "Token " + getSettings().getAccessToken()
        ).map(NoOpClickListener.splashImage)
    }

    /**
     * Calls login with only the current token and converts the reply with toUser.
     */
    override fun fetchAccountDetail(): Single<UserProfile> {
        return getApi().login(
            "3.80.1",
            "Token " + getSettings().getAccessToken()
        ).map { it.toUser() }
    }

    /**
     * Fetches the home notice message and maps it with StoryMapper.noticeMessage.
     */
    override fun fetchSettingsGroup(): Single<HomeSectionResponse> {
        return getApi().getHomeNoticeMessage(
            "3.80.1",
            "Token " + getSettings().getAccessToken()
        ).map(StoryMapper.noticeMessage)
    }

    /**
     * Manga home user info, mapped by StoryMapper.homeUserInfo. The novel counterpart is
     * fetchUserAccount.
     */
    override fun fetchUserGrade(): Single<HomeSectionWrapper> {
        return getApi().getMangaHomeUserInfo(
            "3.80.1",
            "Token " + getSettings().getAccessToken()
        ).map(StoryMapper.homeUserInfo)
    }

    /**
     * Calls setShowedPolicy and returns its response unmapped.
     */
    override fun fetchDeviceStats(): Single<Any> {
        return getApi().setShowedPolicy(
            "3.80.1",
            "Token " + getSettings().getAccessToken()
        )
    }

    /**
     * Resets the counter that resetCounters increments.
     */
    override fun clearTemp() {
        getSettings().getPrefs().put("num_chapter_check_review", 0)
    }

    /**
     * Writes false to both cover-charge tutorial flags, which isPrivacyAccepted and isUpdateNeeded
     * read.
     */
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

    override fun setAdKey(url: String) {
        var key = url
        if (!url.startsWith("https://")) {
            key = "https://$url"
        }
        // The trailing slash check looks at the value as it was passed in
        if (!url.endsWith("/")) {
            key = "$key/"
        }
        // getAppVersion reads api_url back, and refreshSession keeps it across a full clear.
        getSettings().getPrefs().put("api_url", "$key" + "api/")
    }

    /**
     * Returns requested_permission_write through readPref, false when absent.
     */
    override fun isOfflineMode(): Boolean {
        return getSettings().getPrefs().readPref("requested_permission_write", false) ?: false
    }

    /**
     * null stores an empty string rather than removing the key. getPaymentState then turns that
     * empty value into null.
     */
    override fun setPaymentState(state: MarkerData?) {
        val settings = getSettings()
        val prefs = settings.getPrefs()
        if (state == null) {
            prefs.put("marker_data", "")
        } else {
            val bonus: Bonus = emptyBonus
            // Fields are copied in constructor order, so a change to MarkerDataDTO's parameter
            // order must be mirrored here.
            val dto = MarkerDataDTO(
                state.storyId,
                state.storyUuid,
                state.chapterId,
                state.chapterUuid,
                state.balloonId,
                state.position,
                state.isBranch,
                state.retryCount
            )
            prefs.put("marker_data", settings.getGson().toJson(dto))
        }
    }

    override fun isAutoRenew(): Boolean {
        return getSettings().getPrefs().readPref("need_show_login_bonus", false) ?: false
    }

    /**
     * Returns retension_day, which setBadgeCount writes, or 0.
     */
    override fun getUnreadCount(): Int {
        return getSettings().getPrefs().readPref("retension_day", 0) ?: 0
    }

    /**
     * Returns first_day_open_app, which setRegion writes.
     */
    override fun getFirebaseId(): String {
        return getSettings().getPrefs().readPref("first_day_open_app", "") ?: ""
    }

    /**
     * Inserts only the search id and keyword from the item into the history table that listFriends
     * reads.
     */
    override fun addToFavorites(item: ReviewItem) {
        LocalDB.getInstance(AppContextHolder.appContext).historyDao().insert(
            (SearchHistoryDto(
                item.searchId,
                item.keyword
            ))
        )
    }

    /**
     * isPermissionGranted reads show_confirm_show_all_balloon back with default true.
     */
    override fun setTutorialShown(shown: Boolean) {
        getSettings().getPrefs().put("show_confirm_show_all_balloon", shown)
    }
    /**
     * Reads key_within_reading_ad_appeared, which setDarkModeOn writes, with default false.
     */
    override fun isTrialActive(): Boolean {
        return getSettings().getPrefs().readPref("key_within_reading_ad_appeared", false) ?: false
    }
    override fun isAudioOn(): Boolean {
        return getSettings().getPrefs().readPref("key_after_choice_ad_appeared", false) ?: false
    }
    /**
     * True until refreshAccount writes false to need_show_new_user_recommend.
     */
    override fun isFirstRun(): Boolean {
        return getSettings().getPrefs().readPref("need_show_new_user_recommend", true) ?: true
    }

    override fun clearBadges() {
        getSettings().getPrefs().put("need_show_tutorial_cover", false)
    }
    /**
     * Wipes every key in this preference file except api_url, including tokens, the stored user
     * and all flags. currentUser in memory is not cleared here.
     */
    override fun refreshSession() {
        val settings = getSettings()
        val prefs = settings.getPrefs()
        val apiUrl = prefs.readPref("api_url", "") ?: ""
        // The URL must be read before the clear, or it would be lost. commit writes synchronously,
        // so the put below cannot be undone by a pending clear.
        prefs.getPreferences().edit().clear().commit()
        prefs.put("api_url", apiUrl)
    }
    /**
     * Checks exact membership in list_story_series_sorted, which setTheme and setUserToken
     * maintain.
     */
    override fun checkPassword(storyId: String): Boolean {
        return getSortedStorySeriesIds().contains(storyId)
    }
    override fun getCampaign(): BonusMapDetail? {
        return getSettings().getBonus()
    }

    // Reads a value by its reified type; types other than String, Int, Boolean, Float and Long are not supported.
    private inline fun <reified T> SharedPreferences.read(key: String, defaultValue: T? = null): T? =
        when (T::class) {
            // A mismatched default is replaced by the type's sentinel. A missing Int default
            // becomes -1, for example, while a String keeps null, so absent strings come back as
            // null.
            String::class -> getString(key, defaultValue as? String) as T?
            Int::class -> getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class -> getLong(key, defaultValue as? Long ?: -1L) as T?
            else -> throw UnsupportedOperationException()
        }

    /**
     * Returns key_current_date_gift_ticket, which setBackupKey writes.
     */
    override fun getSessionId(): String =
        pref.store.sharedPreferences.read<String>("key_current_date_gift_ticket", "") ?: ""

    override fun setAnalyticsOn(value: Boolean) {
        pref.store.put("sound_status", value)
    }

    /**
     * Returns first_time_open_app, which setRatingCount writes, or 0.
     */
    override fun getSyncCount(): Int =
        pref.store.sharedPreferences.read<Int>("first_time_open_app", 0) ?: 0

    /**
     * True until setCrashReport stores false.
     */
    override fun isLatestVersion(): Boolean =
        pref.store.sharedPreferences.read<Boolean>("need_tracking_home_launch_completed", true) ?: true

    /**
     * Appends the id to list_story_sorted unless the split list already holds it. Example: "1,2"
     * plus "3" gives "1,2,3", and "" plus "3" gives "3".
     */
    override fun setNotice(newStoryId: String) {
        val sortedStory = pref.listStorySorted

        if (!listStorySorted.contains(newStoryId)) {
            pref.store.put("list_story_sorted", "$sortedStory${if (sortedStory.isEmpty()) "" else ","}$newStoryId")
        }
    }

    /**
     * Rebuilds list_story_sorted without every copy of the id. Example: "1,2,3" minus "2" gives
     * "1,3".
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

    /**
     * The refresh token, which fetchPublicAccount sends to renew the session.
     */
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
     * Adds one to num_chapter_check_review on each call. An absent value counts from 0, so the
     * first call stores 1. clearTemp resets it to 0.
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
     * Returns an empty list when no video-ad bonus is stored or it has no bonus list.
     */
    override fun getBonusList(): List<GetBonus> = pref.videoAdBonus?.getBonus.orEmpty()

    /**
     * Returns tab_ranking as stored by setFavoriteTab.
     */
    override fun getUserId(): String =
        pref.store.sharedPreferences.read<String>("tab_ranking", "") ?: ""

    override fun setUserCode(value: String) {
        pref.store.put("current_date_star_out", value)
    }

    override fun setCount(value: Int) {
        pref.store.put("my_list_count", value)
    }

    /**
     * Fetches the current user with the stored token and maps it to a UserProfile.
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
     * read with no default yields null when push_setting is absent. Malformed JSON is printed and
     * also gives null. updatePushSettings takes peepRecovery from here.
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

    /**
     * Returns key_need_show_tutorial_reading, or true when it was never written.
     */
    override fun isFollowing(): Boolean =
        pref.store.sharedPreferences.read<Boolean>("key_need_show_tutorial_reading", true) ?: true

    override fun isPermissionGranted(): Boolean =
        pref.store.sharedPreferences.read<Boolean>("show_confirm_show_all_balloon", true) ?: true

    override fun clearCacheFlags() {
        pref.store.put("need_show_tutorial_reading_auto_tap", false)
    }

    /**
     * The rentChapter bonus of the stored video-ad data. It is null when there is none.
     */
    override fun getBonus2(): GetBonus? = pref.videoAdBonus?.rentChapter

    /**
     * Returns the raw BonusMapDTO. updateAccount converts it into bonusInfo itself.
     */
    override fun fetchBonusMap(): Single<BonusMapDTO> =
        accountRepository.getBonus(
            "3.80.1",
            "Token " + pref.accessToken,
        )

    /**
     * Uses named arguments. The Single completes with Unit, so no account is returned.
     */
    override fun validateAccount(dto: CreateAccountDTO): Single<Unit> =
        accountRepository.createAccount(
            versionApp = "3.80.1",
            token = "Token " + pref.accessToken,
            body = dto,
        )

    /**
     * Sends only the refresh token, with no Authorization token, and maps the renewed account.
     */
    override fun fetchPublicAccount(): Single<UserProfile> =
        accountRepository
            .updateSubscription("3.80.1", RefreshTokenDTO(getLocaleTag()))
            .map { it.toUserProfile() }

    /**
     * The two strings go into EmailAndPassDTO in this order, wrapped in LoginDTO. The reply is
     * mapped with toApiProductResult.
     */
    override fun fetchPurchaseStatus(
        subscription: String,
        platform: String,
    ): Single<ApiSettingsResult> =
        accountRepository
            .updateUser(
                versionApp = "3.80.1",
                token = "Token " + pref.accessToken,
                body = LoginDTO(EmailAndPassDTO(subscription, platform)),
            ).map { it.toApiProductResult() }

    // Stored flags and values that the members above do not cover.
    override fun isLocked(): Boolean = settings.prefs["need_show_login_bonus_comeback", false] ?: false

    /**
     * Returns device_token_uploaded, which setNotifySound writes.
     */
    override fun isDebugMode(): Boolean = settings.prefs["device_token_uploaded", false] ?: false

    /**
     * Returns need_show_sound_tutorial_cover, true until promptUpdate writes false.
     */
    override fun isDownloadOnly(): Boolean = settings.prefs["need_show_sound_tutorial_cover", true] ?: true

    /**
     * Returns need_show_tutorial_cover_charge, true until clearLocalData or clearReadHistory
     * writes false.
     */
    override fun isUpdateNeeded(): Boolean = settings.prefs["need_show_tutorial_cover_charge", true] ?: true

    /**
     * Returns did-purchase-subscription, which setVibrationEnabled writes.
     */
    override fun isAdsRemoved(): Boolean = settings.prefs["did-purchase-subscription", false] ?: false

    override fun setBackupKey(keyHash: String) {
        settings.prefs["key_current_date_gift_ticket"] = keyHash
    }

    /**
     * getServerUrl reads current_date_all_coins_out back.
     */
    override fun setPreviousVersion(version: String) {
        settings.prefs["current_date_all_coins_out"] = version
    }

    override fun setPushToken(pushToken: String) {
        settings.prefs["current_date_home_appeared"] = pushToken
    }

    override fun setRegion(region: String) {
        settings.prefs["first_day_open_app"] = region
    }

    override fun setFavoriteTab(name: String) {
        settings.prefs["tab_ranking"] = name
    }

    /**
     * isWelcomeShown compares this key to "list".
     */
    override fun setServerUrl(serverUrl: String) {
        settings.prefs["key_new_user_recommend_display"] = serverUrl
    }

    /**
     * Appends the id to the comma-separated list of finished chapters that getTimezone reads.
     */
    override fun setCoinKey(userId: String) {
        val finished = getTimezone()
        // Appends without checking for duplicates. Example: "" plus "12" gives "12", then "12,40"
        // after adding "40".
        settings.prefs["key_list_chapter_finish"] = finished + (if (finished.isEmpty()) "" else ",") + userId
    }

    override fun setHapticOn(hapticOn: Boolean) {
        settings.prefs["key_after_reading_ad_appeared"] = hapticOn
    }

    override fun setDarkModeOn(darkModeOn: Boolean) {
        settings.prefs["key_within_reading_ad_appeared"] = darkModeOn
    }

    override fun setVolume(volume: Float) {
        settings.prefs["iaa_total_value"] = volume
    }

    override fun syncSettings() {
        settings.prefs["need_show_comeback_modal"] = false
    }

    /**
     * Counts one more appearance of the page, after the count that getTopPageTab reads.
     */
    override fun setStartTab(tab: TopPageItem) {
        // Example: with no stored count getTopPageTab returns 1, so the first call stores 2 and
        // the next stores 3.
        settings.setHomeAppearedCount(getTopPageTab(tab) + 1, tab)
    }

    /**
     * Returns the time stored by setLastSyncTime, or 0.
     */
    override fun getInstallTime(): Long = settings.prefs["time_check_review", 0L] ?: 0L

    override fun getVersionName(): String = "3.80.1"

    override fun getBackupKey(): String = settings.prefs["current_date_show_tooltip_book_shelf", ""] ?: ""

    /**
     * Same key as getUserName, but an empty string replaces null.
     */
    override fun getPushToken(): String = settings.prefs["device_token", ""] ?: ""

    override fun getServerUrl(): String = settings.prefs["current_date_all_coins_out", ""] ?: ""

    /**
     * The ids stored by setFontSize, in the order they were added; empty when none is stored.
     */
    override fun getPermissions(): List<String> =
        (settings.prefs["key_users_read_hot_story", ""] ?: "").split(",").filter { it.isNotEmpty() }

    override fun clearPermissions() {
        // After this, getPermissions returns an empty list and setFontSize starts a new list.
        settings.prefs["key_users_read_hot_story"] = null
    }

    private fun getStoryIds(): List<String> = listStorySorted

    /**
     * Recomputed on every access, so each read reflects the latest stored string.
     */
    private val listStorySorted: List<String>
        get() = getSortedStoryIds()

    /**
     * Deletes every row of the history table that listFriends and addToFavorites use.
     */
    override fun clearAllData() {
        LocalDB.getInstance(AppContextHolder.appContext).historyDao().deleteAll()
    }

    /**
     * Deletes by keyword, so every row with that keyword goes, whatever its search id.
     */
    override fun removeFromFavorites(id: ReviewItem) {
        LocalDB.getInstance(AppContextHolder.appContext).historyDao().delete(id.keyword)
    }

    override fun fetchUserAccount(): Single<HomeSectionWrapper> =
        getApi().getNovelHomeUserInfo("3.80.1", "Token " + getSettings().getAccessToken())
            .map { HomeSectionWrapper(it.toHomeUserItem()) }

    /**
     * count is the number of My List stories and total the number of read-history stories.
     */
    override fun fetchPointHistory(): Single<ApiListResult> =
        api.getRestoreCount("3.80.1", "Token " + settings.accessToken)
            .map { ApiListResult(it.availableCount?.myListCount ?: 0, it.availableCount?.historyCount ?: 0) }

    /**
     * Sends battleId to readComplete and returns the response unmapped.
     */
    override fun fetchPointBalance(battleId: Int): Single<Any> =
        api.readComplete("3.80.1", "Token " + settings.accessToken, battleId)

    // The session pieces the launch screen clears on 410.
    override fun clearAccessToken() {
        // Clears access_token only. The three clear methods below remove the other pieces of the
        // session.
        settings.prefs.put("access_token", null)
    }

    override fun clearUserId() {
        // Removes refresh_token, so isReviewed becomes false.
        settings.prefs.put("refresh_token", null)
    }

    override fun clearUserInfo() {
        // The cache must be cleared along with the stored JSON. Otherwise getAccount would keep
        // returning the old profile.
        currentUser = null
        settings.prefs.put("user", null)
    }

    override fun clearLoginState() {
        // getCurrentAccount returns null after this.
        settings.prefs.put("user_before_login", null)
    }

    /**
     * Only true has an effect. Clearing currentUser makes the next getAccount reload
     * settings.user, while false leaves the cache as it is.
     */
    override fun setNeedsRefresh(needsRefresh: Boolean) {
        if (needsRefresh) {
            currentUser = null
        }
    }

    // The ranking sub menu last shown for the novel and comic menus.
    override fun getLastNovelMenu(): String =
        appPreferences.prefs.sharedPreferences.getString("last_novel_menu", "") ?: ""

    /**
     * Returns the comic sub menu stored by setLastRankingSubMenu, or an empty string.
     */
    override fun getLastComicMenu(): String =
        appPreferences.prefs.sharedPreferences.getString("last_comic_menu", "") ?: ""

    /** The account fetched again (LambdaFunction1Dispatcher kind 1 answers a login with it). */
    fun loadAccount(): Single<UserProfile> = fetchProfile()

    /**
     * Only "novel" and "comic" are stored. Any other menu code is ignored silently.
     */
    override fun setLastRankingSubMenu(menuCode: String, subMenuCode: String) {
        when (menuCode) {
            "novel" -> appPreferences.prefs.put("last_novel_menu", subMenuCode)
            "comic" -> appPreferences.prefs.put("last_comic_menu", subMenuCode)
        }
    }
}

// Reads a stored value by its type; types other than String, Int, Boolean, Float and Long are not supported
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> PrefsStore.readPref(key: String, default: T): T? {
    // Behaves like the read extension inside the class, but on PrefsStore and with a required
    // default. A default of the wrong type falls back to the sentinel for that type.
    return when (T::class) {
        String::class -> getPreferences().getString(key, default as? String) as T?
        Int::class -> getPreferences().getInt(key, (default as? Int) ?: -1) as T?
        Boolean::class -> getPreferences().getBoolean(key, (default as? Boolean) ?: false) as T?
        Float::class -> getPreferences().getFloat(key, (default as? Float) ?: -1.0f) as T?
        Long::class -> getPreferences().getLong(key, (default as? Long) ?: -1L) as T?
        else -> throw UnsupportedOperationException()
    }
}

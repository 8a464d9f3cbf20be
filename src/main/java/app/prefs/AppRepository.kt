package app.prefs

import android.os.Bundle
import app.async.AsyncCall
import app.callback.ViewCallback
import app.logging.Logger
import app.model.UserProfile
import app.model.UserSettings
import app.peep.mapper2.toUserBonusList
import app.peep.mapper2.toUserDTO
import app.remote.api.AccountApi
import app.util.AnalyticsHolder
import app.util.AsyncRunner
import kotlin.math.abs
import vn.braronex.app.peep.api.dto.LikeDTO

open class AppRepository: BaseSession(), AccountApi {
    companion object {
        var currentUser: UserProfile? = null
    }

    override fun isPushEnabled(): Boolean? {
        // Returns null when the key was never set or was stored as null.
        return localStore().prefs["is_limit_ad_tracking", (null as Boolean?)]
    }

    override fun isTutorialDone(): Boolean {
        // Returns true only when the stored "default_read_type" is exactly "autoPlay". A missing
        // value falls back to "normal", which gives false.
        return (localStore().prefs["default_read_type", "normal"] ?: "normal") == "autoPlay"
    }

    override fun setUserToken(storyIdRemove: String) {
        var storis = ""
        // Rebuilds the comma-separated list without any entry equal to storyIdRemove, keeping the
        // order of the rest. For example, "1,2,3" minus "2" gives "1,3". If nothing remains, an
        // empty string is stored.
        getSortedStorySeriesIds().forEach { storyId ->
            if(storyId != storyIdRemove) {
                storis =  "$storis${if (storis.isEmpty()) "" else ","}$storyId"
            }
        }
        localStore().prefs.put("list_story_series_sorted", storis)
    }

    override fun setPushEnabled(value: Boolean?) {
        localStore().prefs.put("is_limit_ad_tracking", value)
    }

    override fun clearLocalData() {
        localStore().prefs.put("need_show_tutorial_cover_charge", false)
    }

    override fun updateAccount(newUser: UserProfile, refreshBonus: Boolean, refreshSettings: Boolean, itemName: String?) {

        var totalMyListItemCount: Int = localStore().myListCount
        // A missing value and a null value both become -1, and -1 is reported as an empty string
        // further down.
        val lastOpenedChapterId: Int? = localStore().prefs["last_opened_chapter_id", -1]
        val lastOpenedChapterId2: Int = lastOpenedChapterId ?: -1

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
        // An age of -1 is reported as an empty string rather than "-1".
        AnalyticsHolder.firebaseAnalytics.setUserProperty("age", if (newUser.favouriteGenreInfo.age == -1) "" else newUser.favouriteGenreInfo.age.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("gender", newUser.favouriteGenreInfo.gender)
        AnalyticsHolder.firebaseAnalytics.setUserProperty("num_read_stories", newUser.totalStories.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("num_read_chapters", newUser.rank.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("is_in_subscription", newUser.isTester.toString())
        // is_free is true only when the user is neither isTester nor isBlocked.
        AnalyticsHolder.firebaseAnalytics.setUserProperty("is_free", (!newUser.isTester && !newUser.isBlocked).toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("mylist_count", totalMyListItemCount.toString())
        AnalyticsHolder.firebaseAnalytics.setUserProperty("last_opened_chapter_id", if (lastOpenedChapterId2 == -1) "" else lastOpenedChapterId2.toString())

        val oldUser = localStore().user
        // Delta events are logged only when no user is stored yet or the stored user has the same
        // userId. For a different account the analytics properties above are still set, but no
        // earn or spend events are sent. oldUser is read before this method writes the new profile
        // further down.
        if (!(oldUser == null || oldUser.userId == newUser.userId)) {
            // ignore different user tracking
        } else {
            // Each delta is new minus old, with a missing old user counted as 0. For example, free
            // stars going from 10 to 7 give -3, which logs a spend event with value 3. With no
            // stored user, the whole balance is logged as earned.
            val newFreeStar = newUser.profile.free - (oldUser?.profile?.free ?: 0)
            val newTrialStar = newUser.profile.trial - (oldUser?.profile?.trial ?: 0)
            val newPaidStar = newUser.profile.paid - (oldUser?.profile?.paid ?: 0)
            val newRentalTicket = newUser.selectedIndex - (oldUser?.selectedIndex ?: 0)
            val newGiftTicket = newUser.bonusCount - (oldUser?.bonusCount ?: 0)

            // A delta of zero logs nothing. itemName is attached only to spend events.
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

        // currentUser lives in the companion, so it is shared by every instance. It is set before
        // the profile is written to prefs.
        currentUser = newUser

        val localProfile = newUser.toUserDTO()
        val newAccessToken = newUser.tokens.accessToken
        // Tokens are overwritten only when non-empty, so a profile without tokens keeps the stored
        // ones.
        if (newAccessToken != null && newAccessToken.isNotEmpty()) {
            localStore().prefs.put("access_token", newAccessToken)
        }

        val newRefreshToken = newUser.tokens.refreshToken
        if (newRefreshToken != null && newRefreshToken.isNotEmpty()) {
            localStore().prefs.put("refresh_token", newRefreshToken)
        }
        localStore().prefs.put("user", localStore().gson.toJson(localProfile))


        // Both fetches run through AsyncRunner, so their results arrive after this method returns.
        // refreshBonus triggers the bonus and settings fetches, while refreshSettings alone
        // triggers only the settings fetch.
        if (refreshBonus) {
            AsyncRunner.execute(
                fetchBonusMap(),
                ResultHandler(this) { response ->
                    localStore().bonusInfo = response.toUserBonusList()
                })
        }

        if (refreshBonus || refreshSettings) {
            AsyncRunner.execute(getProfileSettings(), object : ViewCallback<UserSettings>() {})
        }
    }

    override fun checkCoupon(chapterUuid: String, storyUUID2: Int, type: Int): AsyncCall<Any> {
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
        bundle.putString("item_name", itemName)
        bundle.putString("virtual_currency_name", currencyName)
        bundle.putInt("value", value)
        AnalyticsHolder.firebaseAnalytics.logEvent("spend_virtual_currency", bundle)
        Logger.tag("Firebase-Event")
            .d("Event: " + "spend_virtual_currency" + " </br> +++++ Extra data: " + bundle)
    }
}

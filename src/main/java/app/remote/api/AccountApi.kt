package app.remote.api

import java.io.File
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import reader.AutoTapSpeed
import review.ReviewItem
import vn.braronex.app.peep.screen.toppage.TopPageItem
import app.model.UserProfile
import app.model.ApiSettingsResult
import app.model.HomeItemList
import app.model.MarkerData
import app.model.PushSetting
import app.model.VideoAdCount
import app.model.BonusMapDetail
import app.model.BonusInfo
import app.model.HomeSectionWrapper
import app.model.HomeSectionResponse
import app.model.ApiListResult
import vn.braronex.app.peep.api.dto.BonusMapDTO
import vn.braronex.app.peep.api.dto.BonusMapDetailDTO
import vn.braronex.app.peep.api.dto.CreateAccountDTO
import vn.braronex.app.peep.api.dto.EmailDTO
import vn.braronex.app.peep.api.dto.PushSettingResponse
import vn.braronex.app.peep.api.dto.UserResponse
import vn.braronex.app.peep.api.entity.Banner
import vn.braronex.app.peep.api.entity.GetBonus
import vn.braronex.app.peep.api.entity.Image
import vn.braronex.app.peep.api.entity.TwitterOauth

interface AccountApi : session.UserSession {
    /**
     * The result is a nullable Boolean, so callers must handle null as a third state.
     */
    fun isPushEnabled(): Boolean?
    fun isTutorialDone(): Boolean
    fun setUserToken(userId: String)
    /**
     * Accepts null as well as true and false.
     */
    fun setPushEnabled(email: Boolean?)
    fun clearLocalData()
    /**
     * With only the account given, downloads are cleared, settings are kept and no image payload
     * is sent. Overrides inherit these defaults.
     */
    fun updateAccount(account: UserProfile, clearDownloads: Boolean = true, resetSettings: Boolean = false, imagePayload: String? = null)
    fun checkCoupon(promoCode: String, durationDays: Int, currency: Int): Single<Any>
    fun hasBonusMap(): Boolean
    fun submitBonusCode(promoCode: Int, priceTier: Int): Single<Any>
    fun fetchNotice(): Single<Any>
    fun getTopPageTab(tab: TopPageItem): Int
    fun getProfileSettings(): Single<VideoAdCount>
    fun isDarkMode(): Boolean
    fun resetSettings()
    fun getAccessToken(): String
    fun setTopPageTab(tab: TopPageItem)
    fun saveAccount(account: UserProfile)
    fun setSoundEnabled(soundEnabled: Boolean)
    fun setVibrationEnabled(vibrationEnabled: Boolean)
    fun isVibrationEnabled(): Boolean
    fun setLanguage(displayName: String)
    fun isLoggedIn(): Boolean
    fun fetchProfile(): Single<UserProfile>
    fun getAccount(): UserProfile?
    /** The saved account, as BillingUtil names it. */
    override fun getCurrentUser(): UserProfile? = getAccount()
    /** The saved account, as the Java result callbacks name it. */
    fun getUserProfile(): UserProfile? = getAccount()
    /** The saved account (the name the settings callback, LambdaDispatcher2 kind 7, reads it by). */
    fun getUser(): UserProfile? = getAccount()
    /** The push settings as stored (the name the Java result callbacks use). */
    fun getPushSetting(): PushSetting? = getPurchase()
    /** Keeps the push settings (the name the Java response callback uses). */
    fun savePushSetting(setting: PushSetting) = setPurchaseResult(setting)
    /** The ranking sub menu code last shown under the novel / comic menu, "" when none. */
    fun getLastNovelMenu(): String
    fun getLastComicMenu(): String
    fun setLastRankingSubMenu(menuCode: String, subMenuCode: String)
    /** Saves the account, as BillingUtil names it. */
    fun saveUser(account: UserProfile) = updateAccount(account)
    /**
     * Two String user ids come first, so swapping them compiles. chapterId may be null.
     */
    fun uploadAvatar(userId: String?, userId1: String?, chapterId: Int?, imageData: File?, imageName: String?): Single<UserResponse>
    fun setEmail(userId: String)
    fun isAgeVerified(): Boolean
    fun setNickname(userId: String?)
    fun isTermsAccepted(): Boolean
    fun fetchTabConfig(tab: TopPageItem): Single<HomeItemList>
    fun getNickname(): String
    fun setBirthday(userId: String?)
    val isSubscribed: Boolean
    fun getRegion(): String
    val sessionCount: Int
    fun isPrivacyAccepted(): Boolean
    fun setCountry(userId: String?)
    val wallet: AutoTapSpeed
    fun setFontSize(fontSize: Int)
    /**
     * Takes the same CreateAccountDTO as createAccount2 and validateAccount.
     */
    fun registerAccount(accountRequest: CreateAccountDTO): Single<UserProfile>
    fun isSyncEnabled(): Boolean
    fun setLastSyncTime(lastSyncTime: Long)
    fun fetchAccountByKey(userResp: String?): Single<UserProfile>
    fun clearAccountCache()
    fun isEmailRegistered(cacheData: String): Boolean
    fun logout()
    fun getDeviceId(): String
    fun setAutoPlay(autoPlay: Boolean)
    fun getLocale(): String
    fun getAppVersion(): String
    fun fetchAccountById(userId: Int): Single<UserProfile>
    fun setPage(page: Int)
    fun refreshAccount()
    fun getUserName(): String?
    fun getAvatarUrl(): String
    fun checkUsername(userId: String?): Single<Any>
    fun getBrightness(): Float
    fun isNewUser(): Boolean
    fun isGuest(): Boolean
    fun fetchCurrentAccount(): Single<UserProfile>
    fun setTheme(theme: String)
    fun getPaymentState(): MarkerData?
    /**
     * All three flags are nullable Booleans, so null is a distinct value from false.
     */
    fun updatePushSettings(updateAvatar: Boolean?, updateNickname: Boolean?, pushWeb: Boolean?): Single<PushSettingResponse>
    fun fetchAccountInfo(): Single<UserProfile>
    fun isPremium(): Boolean
    fun createAccount2(accountRequest: CreateAccountDTO): Single<UserProfile>
    fun sendPasswordReset(bankInformation: String): Single<Any>
    fun setNotificationOn(notificationOn: Boolean)
    fun clearPassword()
    fun getTimezone(): String
    fun getBanner2(): Single<Banner>
    fun setPasswordHash(userId: String?)
    fun sendEmailCode(requestMail: EmailDTO): Single<Unit>
    fun clearTokens()
    fun getPreferredLanguage(): String
    fun setLastScreen(lastScreen: String)
    fun fetchAccountSummary(id: Int): Single<UserProfile>
    fun setWifiOnly(wifiOnly: Boolean)
    /**
     * limit may be null.
     */
    fun listFriends(limit: Int?): Single<List<ReviewItem>>
    /**
     * Yields the profile and the bonus together as one Pair.
     */
    fun fetchBonusAccount(userId: String): Single<Pair<UserProfile, GetBonus>>
    fun isBetaUser(): Boolean
    fun fetchSecretCode(navInfo: String): Single<String>
    fun getCurrentAccount(): UserProfile?
    fun fetchPushSettings(): Single<PushSettingResponse>
    fun getWalletInfo(): AutoTapSpeed
    fun fetchEmailStatus(): Single<Unit>
    fun verifyEmail(code: String): Single<Any>
    fun getAuthCookie(): String
    fun setSessionId(sessionId: String)
    /**
     * The callback takes no arguments.
     */
    fun linkTwitterAccount(detailAdvertisement: TwitterOauth, callback: () -> Unit): Disposable
    fun saveBonusMapDetail(campaignId: BonusMapDetailDTO)
    fun getLastSeenTime(): Long
    fun setPurchaseResult(points: PushSetting)
    fun getDeviceToken(): String
    fun resetFlags()
    fun isWelcomeShown(): Boolean
    fun setNotifySound(notifySound: Boolean)
    fun getBadgeCount(): Int
    fun isReviewed(): Boolean
    fun setInstallTime(installTime: Long)
    fun isRatingPrompted(): Boolean
    fun clearTemp()
    fun promptUpdate()
    /**
     * Seven positional parameters, several of them Ints. Named arguments keep id, coupon, planId
     * and gender from being swapped.
     */
    fun saveProfile(id: Int, nickname: String, coupon: Int, email: String, planId: Int, gender: Int, notificationEnabled: Boolean): Single<UserProfile>
    fun setAdKey(userId: String)
    fun isOfflineMode(): Boolean
    fun addToFavorites(id: ReviewItem)
    fun getCampaign(): BonusMapDetail?
    /**
     * Whether bonuses were granted that the login panels do not show: the initial bonuses of a
     * new account, granted with it and still to be announced.
     */
    fun hasReceivedBonuses(): Boolean = isNewUser()
    /**
     * Whether today's login bonus was granted as well: the logins went on by a day
     * (did_update_continuous_logins) while the login bonus is offered.
     */
    fun hasReceivedLoginBonus(): Boolean =
        getAccount()?.isEmailVerified == true && getCampaign()?.loginBonusConfig?.available == true
    fun isTrialActive(): Boolean
    fun isAudioOn(): Boolean
    fun clearBadges()
    fun setPaymentState(paymentState: MarkerData?)
    fun setTutorialShown(shown: Boolean)
    fun refreshSession()
    /**
     * Returns a Boolean directly, not a wrapped result.
     */
    fun checkPassword(password: String): Boolean
    fun getFirebaseId(): String
    fun fetchAvatar(): Single<Image>
    fun fetchUserGrade(): Single<HomeSectionWrapper>
    fun fetchSettingsGroup(): Single<HomeSectionResponse>
    fun fetchAccountDetail(): Single<UserProfile>
    fun isFirstRun(): Boolean
    fun clearReadHistory()
    fun fetchDeviceStats(): Single<Any>
    fun setAppLanguage(code: String)
    fun getUnreadCount(): Int
    fun isAutoRenew(): Boolean
    fun isLocked(): Boolean
    fun clearAllData()
    fun removeFromFavorites(id: ReviewItem)
    fun setBackupKey(keyHash: String)
    fun setPreviousVersion(version: String)
    fun setPushToken(pushToken: String)
    fun getInstallTime(): Long
    fun isDebugMode(): Boolean
    fun fetchUserAccount(): Single<HomeSectionWrapper>
    fun setHapticOn(hapticOn: Boolean)
    fun isDownloadOnly(): Boolean
    fun setRegion(region: String)
    fun setCoinKey(userId: String)
    fun setVolume(volume: Float)
    fun fetchPointHistory(): Single<ApiListResult>
    fun setFavoriteTab(name: String)
    fun syncSettings()
    fun setStartTab(tab: TopPageItem)
    fun getVersionName(): String
    fun getBackupKey(): String
    fun setDarkModeOn(darkModeOn: Boolean)
    fun isAdsRemoved(): Boolean
    fun getPushToken(): String
    fun getPermissions(): List<String>
    fun getServerUrl(): String
    fun setServerUrl(serverUrl: String)
    fun isUpdateNeeded(): Boolean
    fun clearPermissions()
    fun fetchPointBalance(battleId: Int): Single<Any>
    fun getSessionId(): String
    /**
     * Whether the top page contents are kept loaded here. The repository keeps no contents
     * between screens, so they are never loaded and every top page loads its own.
     */
    fun isDataLoaded(): Boolean = false
    /** Whether kept top page contents are recent enough to show again (none are kept). */
    fun isDataFresh(): Boolean = false
    fun getBonusList(): List<GetBonus>
    fun getUserId(): String
    fun setAnalyticsOn(analyticsOn: Boolean)
    fun getSyncCount(): Int
    fun isLatestVersion(): Boolean
    fun fetchPublicAccount(): Single<UserProfile>
    fun setNotice(danmuJson: String)
    fun setNickCode(nickCode: String)
    fun getLocaleTag(): String
    /**
     * userId and purchaseId are both Strings, so swapping them compiles.
     */
    fun fetchPurchaseStatus(userId: String, purchaseId: String): Single<ApiSettingsResult>
    fun setDebugTag(tag: String)
    fun getSettingsSnapshot(): VideoAdCount?
    fun setRatingCount(ratingCount: Int)
    fun setCrashReport(crashReport: Boolean)
    fun setShowAds(showAds: Boolean)
    fun setUserKey(key: String)
    fun resetCounters()
    fun setBadgeCount(badgeCount: Int)
    fun setCoinsVisible(coinsVisible: Boolean)
    fun setUserCode(userId: String)
    fun setCount(count: Int)
    fun fetchCurrentUser(): Single<UserProfile>
    fun setReviewDone(reviewDone: Boolean)
    fun getPurchase(): PushSetting?
    fun isFollowing(): Boolean
    fun isPermissionGranted(): Boolean
    fun clearCacheFlags()
    fun getBonus2(): GetBonus?
    fun fetchBonusMap(): Single<BonusMapDTO>
    /**
     * Yields Unit, so any outcome shows only in the wrapper, not in a payload.
     */
    fun validateAccount(accountRequest: CreateAccountDTO): Single<Unit>

    // The stored marks and counters under the names the branch novel finish callbacks give them.

    /** The users whose read of the promoted chapter was already reported. */
    fun getTrackedReadUserIds(): List<String> = getPermissions()

    fun addTrackedReadUserId(userId: Int) = setFontSize(userId)

    /** When the review prompt's chapter count last started again (0: not running). */
    fun getLastResetTime(): Long = getInstallTime()

    fun setLastResetTime(time: Long) = setLastSyncTime(time)

    /** The chapters read since the review prompt's count started. */
    fun resetWeeklyCount() = clearTemp()

    fun increaseReadCount() = resetCounters()

    // The names the cover callbacks call.

    /** The cover's one-second timer ended on a premium story for a signed-in reader. */
    fun onStoryTimerFinished() = promptUpdate()

    /** The cover's one-second timer ended. */
    fun onTimerFinished() = clearBadges()

    /** After a purchase the cached account is dropped, so the next read takes the stored one. */
    fun setNeedsRefresh(needsRefresh: Boolean)

    // The stored session as the launch screen's 410 (session gone) handler clears it, piece by
    // piece, before it asks for the account again.
    fun clearAccessToken()
    fun clearUserId()
    fun clearUserInfo()
    fun clearLoginState()

    // The saved account and its update under the names the cover callbacks call them by
    // (they reach these through the interface's DefaultImpls)

    /** The stored sound status (the "sound_status" setting that isAgeVerified reads). */
    fun getSoundSetting(): Boolean = isAgeVerified()

    fun `updateProfile$default`(account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean, imagePayload: String?, mask: Int, marker: Any?) =
        AccountApiDefaults.`saveProfile$default`(this, account, clearDownloads, resetSettings, imagePayload, mask, marker)

    fun updateAccount(account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean, storyId: Int?, mask: Int, marker: Any?) =
        AccountApiDefaults.updateAccount(this, account, clearDownloads, resetSettings, storyId?.toString(), mask, marker)

    fun saveUser(account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean, imagePayload: String?, mask: Int, marker: Any?) =
        AccountApiDefaults.`saveProfile$default`(this, account, clearDownloads, resetSettings, imagePayload, mask, marker)

    // The names the top page's and home screen's Java callbacks call
    /** The sections of a top page tab. */
    fun loadHomeSections(tab: TopPageItem): Single<HomeItemList> = fetchTabConfig(tab)

    /** The profile, read again from the server (the receipt callbacks). */
    fun getProfileSingle(): Single<UserProfile> = fetchProfile()

    /** The banner of the top page. */
    fun fetchBanner(): Single<Banner> = getBanner2()

    /** The new-update badge of the sub menu (need_show_badge_new_update, which isVibrationEnabled reads). */
    fun getAdConfig(): Boolean = isVibrationEnabled()

    /** The new user's recommend sheet lists "list" items (key_new_user_recommend_display, which isWelcomeShown reads). */
    fun isRecommendListEnabled(): Boolean = isWelcomeShown()

    /**
     * updateAccount for Java callers, which cannot call the compiler's default-argument bridge:
     * each argument whose bit is set in [mask] (2 clearDownloads, 4 resetSettings, 8 imagePayload)
     * takes its default, as in a Kotlin call that leaves it out.
     */
    object AccountApiDefaults {
        @JvmStatic
        fun `saveProfile$default`(
            api: AccountApi,
            account: UserProfile,
            clearDownloads: Boolean,
            resetSettings: Boolean,
            imagePayload: String?,
            mask: Int,
            marker: Any?
        ) = api.updateAccount(
            account,
            if (mask and 2 != 0) true else clearDownloads,
            if (mask and 4 != 0) false else resetSettings,
            if (mask and 8 != 0) null else imagePayload
        )

        /** The same, with the story id (or none) as the item the spend events name. */
        @JvmStatic
        fun updateProfile(
            api: AccountApi,
            account: UserProfile,
            clearDownloads: Boolean,
            resetSettings: Boolean,
            storyId: Int?,
            mask: Int,
            marker: Any?
        ) = `saveProfile$default`(api, account, clearDownloads, resetSettings, storyId?.toString(), mask, marker)

        // The same bridge under the other names the cover and reader callbacks give it.
        @JvmStatic
        fun `saveAccount$default`(api: AccountApi, account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean,
            imagePayload: String?, mask: Int, marker: Any?) =
            `saveProfile$default`(api, account, clearDownloads, resetSettings, imagePayload, mask, marker)

        @JvmStatic
        fun `updateAccount$default`(api: AccountApi, account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean,
            imagePayload: String?, mask: Int, marker: Any?) =
            `saveProfile$default`(api, account, clearDownloads, resetSettings, imagePayload, mask, marker)

        @JvmStatic
        fun saveProfile(api: AccountApi, account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean,
            imagePayload: String?, mask: Int, marker: Any?) =
            `saveProfile$default`(api, account, clearDownloads, resetSettings, imagePayload, mask, marker)

        @JvmStatic
        fun `updateUser$default`(api: AccountApi, account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean,
            imagePayload: String?, mask: Int, marker: Any?) =
            `saveProfile$default`(api, account, clearDownloads, resetSettings, imagePayload, mask, marker)

        @JvmStatic
        fun `fetchUserProfile$default`(api: AccountApi, account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean,
            imagePayload: String?, mask: Int, marker: Any?) =
            `saveProfile$default`(api, account, clearDownloads, resetSettings, imagePayload, mask, marker)

        /** The same, under the name the bulk purchase callback (SwitchLambda kind 2) uses. */
        @JvmStatic
        fun update(
            api: AccountApi,
            account: UserProfile,
            clearDownloads: Boolean,
            resetSettings: Boolean,
            imagePayload: String?,
            mask: Int,
            marker: Any?
        ) = `saveProfile$default`(api, account, clearDownloads, resetSettings, imagePayload, mask, marker)


        @JvmStatic
        fun `refreshAccount$default`(api: AccountApi, account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean, imagePayload: String?, mask: Int, marker: Any?) =
            `saveProfile$default`(api, account, clearDownloads, resetSettings, imagePayload, mask, marker)

        @JvmStatic
        fun updateAccount(api: AccountApi, account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean, imagePayload: String?, mask: Int, marker: Any?) =
            `saveProfile$default`(api, account, clearDownloads, resetSettings, imagePayload, mask, marker)

        @JvmStatic
        fun updateAccount(api: AccountApi, account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean, storyId: Int, mask: Int, marker: Any?) =
            `saveProfile$default`(api, account, clearDownloads, resetSettings, storyId.toString(), mask, marker)

        // The same bridge under the names the launch, home, store and cover callbacks call it by
        @JvmStatic
        fun `setUser$default`(api: AccountApi, account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean, imagePayload: String?, mask: Int, marker: Any?) =
            `saveProfile$default`(api, account, clearDownloads, resetSettings, imagePayload, mask, marker)

        @JvmStatic
        fun `applyProfile$default`(api: AccountApi, account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean, imagePayload: String?, mask: Int, marker: Any?) =
            `saveProfile$default`(api, account, clearDownloads, resetSettings, imagePayload, mask, marker)

        // Members the Java callbacks call
        /** [update] with the story id, or null, as the item the spend events name (SwitchLambda kind 18). */
        @JvmStatic
        fun update(api: AccountApi, account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean, storyId: Any?, mask: Int, marker: Any?) =
            `saveProfile$default`(api, account, clearDownloads, resetSettings, storyId?.toString(), mask, marker)
    }

    // Members the Java callbacks call
    /**
     * The bonus the bonus map gives for filling in the profile in the tutorial, null when there is
     * none (no bonus map, or an amount of 0).
     */
    fun getTutorialBonus(): BonusInfo? =
        getCampaign()?.updateProfile?.takeIf { it.num > 0 }?.let { BonusInfo(it) }

    /** The saved account ([getAccount]). */
    fun getStoredUser(): UserProfile? = getAccount()

    /** Saves [user] as the account; [title] names the story the update came from, as the spend events' item. */
    override fun updateUser(user: UserProfile, clearDownloads: Boolean, resetSettings: Boolean, title: String?) =
        updateAccount(user, clearDownloads, resetSettings, title)
    /** The updated profile stored, under the name the profile-update callback calls it by. */
    fun `setAccount$default`(account: UserProfile, clearDownloads: Boolean, resetSettings: Boolean, imagePayload: String?, mask: Int, marker: Any?) =
        AccountApiDefaults.`saveProfile$default`(this, account, clearDownloads, resetSettings, imagePayload, mask, marker)
    /** The story marker still to be saved on the server, kept until it is ([setPaymentState]). */
    fun setPendingMarker(marker: MarkerData?) = setPaymentState(marker)
}

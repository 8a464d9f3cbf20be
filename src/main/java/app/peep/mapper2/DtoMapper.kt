/*
 * Converts the app's API response DTOs into app model objects and converts a UserProfile back into
 * a UserDTO. Nearly every nullable DTO field is replaced by a fixed fallback (0, -1, "", false or
 * true), so the model side sees no nulls except where a nested object stays optional. The bonus
 * mappers reuse toBonus and toLoginBonusConfig, and fall back to the shared emptyBonus and
 * emptyLoginBonusConfig values. toUser and toUserDTO pair the same fields in opposite directions,
 * so any change to one must be made in the other.
 */
package app.peep.mapper2

import account.AccountInfo
import app.model.BonusMapDetail
import app.model.ChapterItem
import app.model.ComebackLoginBonus
import app.model.LoginBonusConfig
import app.model.MarkerData
import app.model.Peep
import app.model.Profile
import app.model.PushSetting
import app.model.Tokens
import app.model.UserProfile
import app.model.WillExpire
import app.peep.mapper.DateFormatter
import star.ProfileInfo
import vn.braronex.app.peep.api.dto.ABTestStoryDTO
import vn.braronex.app.peep.api.dto.AccountDTO
import vn.braronex.app.peep.api.dto.BonusDTO
import vn.braronex.app.peep.api.dto.BonusMapDetailDTO
import vn.braronex.app.peep.api.dto.ComebackLoginBonusStatusDTO
import vn.braronex.app.peep.api.dto.GenreFavouriteDTO
import vn.braronex.app.peep.api.dto.LoginBonusConfigDTO
import vn.braronex.app.peep.api.dto.MarkerDataDTO
import vn.braronex.app.peep.api.dto.PeepDTO
import vn.braronex.app.peep.api.dto.ProfileDTO
import vn.braronex.app.peep.api.dto.PushSettingDTO
import vn.braronex.app.peep.api.dto.RestoreStatusDTO
import vn.braronex.app.peep.api.dto.StarDTO
import vn.braronex.app.peep.api.dto.TokensDTO
import vn.braronex.app.peep.api.dto.UserDTO
import vn.braronex.app.peep.api.dto.WillExpireDTO
import vn.braronex.app.peep.api.entity.ABTestStory
import vn.braronex.app.peep.api.entity.Bonus
import vn.braronex.app.peep.api.entity.GenreFavourite

/**
 * Maps each element through toBonus and copies the result into a new ArrayList, keeping input
 * order; an empty list gives an empty list.
 */
fun ArrayList<BonusDTO>.toBonusList(): ArrayList<Bonus> =
    this.map { it.toBonus() }.let { ArrayList(it) }

fun BonusDTO.toBonus(): Bonus {
    // Each null is replaced by a neutral value, so a DTO with only type = "video" set gives
    // Bonus(0, "video", 0, "", "").
    return Bonus(
        num = this.num ?: 0,
        type = this.type ?: "",
        maxTimeVideoReward = this.maxTimeVideoReward ?: 0,
        bannerUrl = this.bannerUrl ?: "",
        imageUrl = this.imageUrl ?: ""
    )
}

fun BonusMapDetailDTO.toBonusMap(): BonusMapDetail {
    // List fields fall back to new empty lists, single bonus fields to the shared emptyBonus, and
    // the two config fields to emptyLoginBonusConfig.
    return BonusMapDetail(
        logins = this.logins?.toBonusList() ?: ArrayList(),
        twitterShare = this.twitterShare?.toBonus() ?: emptyBonus,
        twitterFollow = this.twitterFollow?.toBonus() ?: emptyBonus,
        updateProfile = this.updateProfile?.toBonus() ?: emptyBonus,
        videoAdView = this.videoAdView?.toBonus() ?: emptyBonus,
        initials = this.initials?.toBonusList() ?: ArrayList(),
        loginBonusConfig = this.loginBonusConfig?.toLoginBonusConfig() ?: emptyLoginBonusConfig,
        comebackLogins = this.comebackLogins?.map { it.toBonus() } as ArrayList<Bonus>? ?: arrayListOf(),
        comebackLoginConfig = this.comebackLoginConfig?.toLoginBonusConfig() ?: emptyLoginBonusConfig
    )
}

fun StarDTO.toStarStatus(): ProfileInfo {
    // The three counts default to 0, while willExpire stays null when the DTO has none.
    return ProfileInfo(
        paid = this.paid ?: 0,
        free = this.free ?: 0,
        trial = this.trial ?: 0,
        willExpire = this.willExpire?.let {
            // Only expiresAt is converted, by parsing through DateFormatter; amount is copied
            // without a fallback.
            WillExpire(expiresAt = DateFormatter.parse(it.expiresAt), amount = it.amount)
        }
    )
}

fun LoginBonusConfigDTO.toLoginBonusConfig(): LoginBonusConfig {
    // A missing available flag counts as not available, and a missing header image becomes "".
    return LoginBonusConfig(
        available = this.available ?: false,
        headerImageUrl = this.headerImageUrl ?: "",
    )
}

/**
 * Holds the same values toBonus yields for a BonusDTO whose fields are all null, so a missing
 * bonus and an empty one look alike.
 */
val emptyBonus = Bonus(
    num = 0,
    type = "",
    maxTimeVideoReward = 0,
    bannerUrl = "",
    imageUrl = ""
)
/**
 * Fallback used by toBonusMap when either login bonus config is absent.
 */
val emptyLoginBonusConfig = LoginBonusConfig(available = false, headerImageUrl = "")

fun PushSettingDTO.toPushSetting(): PushSetting {
    // Unlike most fallbacks in this file, each missing flag defaults to true, so a setting the
    // server omits is treated as switched on.
    return PushSetting(
        admin = this.admin ?: true,
        peepRecovery = this.peepRecovery ?: true,
        storyUpdates = this.storyUpdates ?: true,
        waitFree = this.waitFree ?: true,
    )
}

fun RestoreStatusDTO.toRestoreStatus(): ChapterItem {
    // A missing recovery period becomes 0 minutes and a missing availableAt becomes "".
    return ChapterItem(
        availableAt = this.availableAt ?: "",
        pushAvailable = this.pushAvailable ?: false,
        recoveryPeriodMinutes = this.recoveryPeriodMinutes ?: 0
    )
}

fun MarkerDataDTO.toMarkerData(): MarkerData {
    // Every value is passed through with no fallback, unlike the other mappers here.
    return MarkerData(
        storyId = this.storyId,
        storyUuid = this.storyUuid,
        chapterId = this.chapterId,
        chapterUuid = this.chapterUuid,
        balloonId = this.balloonId,
        position = this.position,
        isBranch = this.isBranch,
        retryCount = this.retryCount,
    )
}


fun UserDTO.toUser(): UserProfile {
    // The model field names do not match the DTO fields they are read from (isPremium takes
    // hasGotTwitterFollowBonus, nickname takes subscriptionExpireAt). The pairing itself is what
    // toUserDTO mirrors. Numeric fallbacks differ by field: userId, level, selectedIndex and age
    // use -1, while counts such as rank, limit and bonusCount use 0. Nested objects fall back to
    // default instances, except notice, which stays null when the status is absent.
    return UserProfile(
        userId = this.id ?: -1,
        isPremium = this.hasGotTwitterFollowBonus ?: false,
        isNewUser = this.didGetProfileFillBonus ?: false,
        isVerified = this.didGetInviteBonus ?: false,
        isSubscribed = this.didGetVideoBonus ?: false,
        isNotificationOn = this.didGetShareBonus ?: false,
        isAdult = this.didGetFreeSubscription ?: false,
        isBlocked = this.isInTrial ?: false,
        isTester = this.isInSubscription ?: false,
        nickname = this.subscriptionExpireAt ?: "",
        email = this.subscriptionStartAt ?: "",
        level = this.continuousLogins ?: -1,
        isEmailVerified = this.didUpdateContinuousLogins ?: false,
        profileImageUrl = this.email ?: "",
        favouriteGenreInfo = this.profile?.let { dto ->
            Profile(
                name = dto.name ?: "",
                gender = dto.gender ?: "",
                age = dto.age ?: -1,
                iconUrl = dto.iconUrl ?: "",
                genre = dto.genre ?: ""
            )
        } ?: Profile(),
        wallet = this.peep?.let { dto ->
            Peep(
                paid = dto.paid ?: 0,
                free = dto.free ?: 0,
            )
        } ?: Peep(0, 0),
        pushToken = this.createdAt ?: "",
        selectedIndex = this.numActiveRentalTickets ?: -1,
        tokens = this.tokens?.let { dto ->
            Tokens(
                accessToken = dto.accessToken,
                refreshToken = dto.refreshToken,
                tokenExpiresAt = dto.tokenExpiresAt ?: ""
            )
        } ?: Tokens(),
        favourites = this.genres?.map {
            // Fields are copied without fallbacks; a null genres list becomes an empty ArrayList
            // rather than null.
            GenreFavourite(
                genreId = it.genreId,
                title = it.title,
                imageURL = it.imageURL,
            )
        }?.let { ArrayList(it) } ?: arrayListOf(),
        rank = this.numberOfReadChapters ?: 0,
        totalStories = this.numberOfReadStories ?: 0,
        referralCode = this.code ?: "",
        subscription = this.account?.let { dto ->
            AccountInfo(
                provider = dto.provider ?: "",
                email = dto.email ?: "",
                snsName = dto.snsName ?: "",
            )
        } ?: AccountInfo("", "", ""),
        profile = this.star?.toStarStatus() ?: ProfileInfo(),
        isUnlimited = this.isInUnlimitedReadableSubscribing ?: false,
        isDiscounted = this.isPeepReachedLimit ?: false,
        limit = this.numLimitPeeps ?: 0,
        maxCount = this.numLimitRentalTickets ?: 0,
        isRefundable = this.hasGotInitialBonus ?: false,
        isRestricted = this.didCheckQuests ?: false,
        bonusCount = this.numAllActiveGiftTickets ?: 0,
        notice = this.comebackLoginBonusStatus?.let { dto ->
            ComebackLoginBonus(
                continuousLogins = dto.continuousLogins ?: -1,
                lastLoginBonusAt = dto.lastLoginBonusAt ?: ""
            )
        },
        isAdMuted = this.hasAgreedWithTerms ?: false,
        isLocked = this.isNewUser ?: false,
        abTestStories = this.abTests?.map {
            // A missing id becomes 0 and missing strings become "", and a null abTests list yields
            // an empty ArrayList.
            ABTestStory(
                id = it.id ?: 0,
                type = it.type ?: "",
                storyUuid = it.storyUuid ?: "",
                pattern = it.pattern ?: "",
            )
        }?.let { ArrayList(it) } ?: arrayListOf()
    )
}

/**
 * Inverse of toUser, using the same field pairing. Every nested DTO is always built, so a user
 * that came from a DTO with a null profile, peep, tokens or account returns with those objects
 * filled with the fallback values from toUser instead of null. A round trip therefore turns
 * missing values into their defaults, for example a null id into -1. Only comebackLoginBonusStatus
 * and star.willExpire can still be null.
 */
fun UserProfile.toUserDTO() = UserDTO(
    id = this.userId,
    hasGotTwitterFollowBonus = this.isPremium,
    didGetProfileFillBonus = this.isNewUser,
    didGetInviteBonus = this.isVerified,
    didGetVideoBonus = this.isSubscribed,
    didGetShareBonus = this.isNotificationOn,
    didGetFreeSubscription = this.isAdult,
    isInTrial = this.isBlocked,
    isInSubscription = this.isTester,
    subscriptionExpireAt = this.nickname,
    subscriptionStartAt = this.email,
    continuousLogins = this.level,
    didUpdateContinuousLogins = this.isEmailVerified,
    email = this.profileImageUrl,
    profile = ProfileDTO(
        name = this.favouriteGenreInfo.name,
        gender = this.favouriteGenreInfo.gender,
        age = this.favouriteGenreInfo.age,
        iconUrl = this.favouriteGenreInfo.iconUrl,
        genre = this.favouriteGenreInfo.genre,
    ),
    peep = PeepDTO(
        paid = this.wallet.paid,
        free = this.wallet.free,
    ),
    createdAt = this.pushToken,
    numActiveRentalTickets = this.selectedIndex,
    tokens = TokensDTO(
        accessToken = this.tokens.accessToken,
        refreshToken = this.tokens.refreshToken,
        tokenExpiresAt = this.tokens.tokenExpiresAt,
    ),
    genres = this.favourites.map {
        // Rebuilds the genre list element by element into a new ArrayList; an empty favourites
        // list gives an empty genres list.
        GenreFavouriteDTO(
            genreId = it.genreId,
            title = it.title,
            imageURL = it.imageURL
        )
    }.let { ArrayList(it) },
    numberOfReadChapters = this.rank,
    numberOfReadStories = this.totalStories,
    code = this.referralCode,
    account = AccountDTO(
        provider = this.subscription.provider,
        email = this.subscription.email,
        snsName = this.subscription.snsName,
    ),
    star = StarDTO(
        paid = this.profile.paid,
        free = this.profile.free,
        trial = this.profile.trial,
        willExpire = this.profile.willExpire?.let {
            // The date is written back as text with DateFormatter.SERVER_PATTERN, the reverse of
            // the DateFormatter.parse call in toStarStatus.
            WillExpireDTO(
                expiresAt = DateFormatter.format(it.expiresAt, DateFormatter.SERVER_PATTERN),
                amount = it.amount
            )
        }
    ),
    isInUnlimitedReadableSubscribing = this.isUnlimited,
    isPeepReachedLimit = this.isDiscounted,
    numLimitPeeps = this.limit,
    numLimitRentalTickets = this.maxCount,
    hasGotInitialBonus = this.isRefundable,
    didCheckQuests = this.isRestricted,
    numAllActiveGiftTickets = this.bonusCount,
    comebackLoginBonusStatus = this.notice?.let { noti ->
        ComebackLoginBonusStatusDTO(
            continuousLogins = noti.continuousLogins,
            lastLoginBonusAt = noti.lastLoginBonusAt,
        )
    },
    hasAgreedWithTerms = this.isAdMuted,
    isNewUser = this.isLocked,
    abTests = this.abTestStories.map { story ->
        ABTestStoryDTO(
            id = story.id,
            type = story.type,
            storyUuid = story.storyUuid,
            pattern = story.pattern
        )
    }.let { ArrayList(it) }
)

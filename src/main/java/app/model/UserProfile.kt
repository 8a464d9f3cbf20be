package app.model

import util.ListUtils
import account.AccountInfo
import star.ProfileInfo
import vn.braronex.app.peep.api.entity.ABTestStory
import vn.braronex.app.peep.api.entity.GenreFavourite

class UserProfile(
    @JvmField
    val userId: Int,
    @JvmField
    val isPremium: Boolean,
    val isNewUser: Boolean,
    val isVerified: Boolean,
    val isSubscribed: Boolean,
    val isNotificationOn: Boolean,
    val isAdult: Boolean,
    val isBlocked: Boolean,
    @JvmField
    val isTester: Boolean,
    val nickname: String,
    val email: String,
    val level: Int,
    val isEmailVerified: Boolean,
    val profileImageUrl: String,
    val favouriteGenreInfo: Profile,
    var wallet: Peep,
    var pushToken: String,
    @JvmField
    var selectedIndex: Int,
    val tokens: Tokens,
    val favourites: ArrayList<GenreFavourite>,
    val rank: Int,
    val totalStories: Int,
    val referralCode: String,
    val subscription: AccountInfo,
    @JvmField
    var profile: ProfileInfo,
    @JvmField
    val isUnlimited:Boolean,
    val isDiscounted:Boolean,
    val limit:Int,
    val maxCount: Int,
    val isRefundable: Boolean,
    val isRestricted: Boolean,
    val bonusCount: Int,
    val notice: ComebackLoginBonus?,
    val isAdMuted: Boolean,
    @JvmField
    val isLocked: Boolean,
    val abTestStories: ArrayList<ABTestStory>
) : java.io.Serializable {
    /** The user id, as BillingUtil compares it. */
    @JvmField
    val id: Int = userId


    // Falls back to the saved favourites when the profile has no genre set
    fun getFavouriteGenre(): String? {
        val genre: String? = if (favouriteGenreInfo.genre.isEmpty()) {
            val favouriteGenre = ListUtils.elementOrNull(favourites)
            favouriteGenre?.genreId
        } else {
            favouriteGenreInfo.genre
        }
        return genre
    }

    /**
     * Returns the first story whose key matches, or null when none does, including an empty list.
     */
    fun findABTestStory(key: String): ABTestStory?{
        abTestStories.forEach {
            if(key == it.type)
                return it
        }
        return null
    }

    /**
     * Uses >=, so reaching the limit counts: paid 5 plus free 5 with limit 10 is true. Unlimited
     * users never need payment.
     */
    val isPaymentRequired: Boolean
        get() = (wallet.paid + wallet.free >= limit && !isUnlimited)

    /**
     * Uses strict >, so landing exactly on the limit is allowed: paid 3, free 2, limit 10, needing
     * 5 gives 10, which is false.
     */
    fun isPaymentRequiredAfter(valueNeed: Int): Boolean {
        val value = wallet.paid + wallet.free + valueNeed
        return value > limit && !isUnlimited
    }

    // The Java callbacks read these fields directly (@JvmField) and also through getters.
    fun getSelectedIndex(): Int = selectedIndex

    fun getProfile(): ProfileInfo = profile

    fun isUnlimited(): Boolean = isUnlimited

    /** The account is locked (the cover's first status flag). */
    @JvmField
    val locked: Boolean = isLocked

    /** The unlimited plan is active. */
    @JvmField
    val unlimitedActive: Boolean = isUnlimited

    // The getter that Java callers use beside the field.
    fun getUserId(): Int = userId




    fun isLocked(): Boolean = isLocked

    fun isPremium(): Boolean = isPremium

    /** The locked flag, under the name the branch cover's callbacks give it (bindStory's first flag). */
    @JvmField
    val hasSubscription: Boolean = isLocked

    /** The unlimited-reading flag, under the names the cover callbacks give it (bindStory's second flag). */
    @JvmField
    val hasFreePass: Boolean = isUnlimited

    @JvmField
    val isVip: Boolean = isUnlimited

    // The accessors of the fields made @JvmField, for the Java callers that call them
    fun getId(): Int = id
    fun isTester(): Boolean = isTester
}

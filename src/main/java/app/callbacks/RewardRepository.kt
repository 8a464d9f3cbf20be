package app.callbacks

import android.content.Context
import app.AppContainer
import app.billing.PurchaseRetryState
import app.model.UserProfile
import app.remote.api.AccountApi
import app.util.BillingUtil
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import vn.braronex.app.peep.api.dto.ReceiptHashDTO
import java.lang.ref.WeakReference

/**
 * A Play purchase of one product type ([skuType]) on its way to the server, as the receipt
 * callbacks handle it: the screen's context (a billing job is queued only while it lives), the
 * account API the profile is read from once the receipt is verified, and the requests made for it.
 * The purchase itself goes on through BillingUtil: consumed once the profile is stored, or tried
 * again.
 */
class RewardRepository(context: Context, private val skuType: String) {

    @JvmField
    val contextRef = WeakReference(context)

    @JvmField
    val api: AccountApi = AppContainer.accountApi()

    @JvmField
    val disposables = CompositeDisposable()

    /** Writes a receipt as the billing job reads it back (its JSON). */
    fun hashHelper(): ReceiptHasher = ReceiptHasher

    /** The product type of the purchase. */
    fun skuInfo(): SkuInfo = SkuInfo(skuType)

    /** The receipt was refused: the purchase is tried again through BillingUtil. */
    fun retryPurchase(purchase: Purchase, isAutoRenewing: Boolean) {
        BillingUtil.processPurchase(record(purchase), false)
    }

    /** The profile after the purchase: stored, and the purchase consumed (BillingUtil.setCurrentUser). */
    fun handleProfile(profile: UserProfile, purchase: Purchase, isCached: Boolean) {
        BillingUtil.setCurrentUser(profile, record(purchase), isCached)
    }

    private fun record(purchase: Purchase) =
        PurchaseRetryState(purchaseToken = purchase.purchaseToken, skuType = skuType)

    object ReceiptHasher {
        fun hashReceipt(receiptHash: ReceiptHashDTO): String = Gson().toJson(receiptHash)
    }

    class SkuInfo(@JvmField val type: String)

    /** Told the result of a billing step (null when it has none). */
    interface ResultCallback {
        fun onResult(result: Any?)
    }

    // Members the Java callbacks call

    /** A reward is waiting to be given (set by QuestResultLambda's timer kinds). */
    @JvmField
    var rewardPending = false
}

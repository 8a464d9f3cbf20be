/*
 * Keeps a list of pending purchase records and drives each one through a server receipt upload, a
 * consume, or a lookup among Play's purchases, retrying until the record's count passes 5. Work
 * enters through handleJobBundle (or startJob), which builds a record from a bundle, and through
 * processPurchase. The callbacks below and setCurrentUser feed their results back into
 * processPurchase or consumeItem. Every path shares pendingPurchases, which a record leaves on
 * success, when given up, or on some errors. The billing client is created by the first
 * processPurchase call made while online, and billing calls made while it is null are skipped.
 */
package app.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.billing.PurchaseRetryState as PurchaseRecord
import app.AppContainer
import app.callbacks.BillingHelper
import app.provider.AppServiceFactory
import appcontext.AppContextHolder.appContext
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import vn.braronex.app.peep.api.dto.ReceiptDTO
import app.callback2.StoryCallback
import app.event.EventBusHolder
import app.event.EventMessage
import app.model.UserProfile
import app.peep.mapper.DateFormatter
import logging.Logger2
import com.android.billingclient.api.ConsumeParams
import vn.braronex.app.peep.api.dto.ReceiptHashDTO
import vn.com.extremevn.ebilling.billing.BillingActivity
import io.reactivex.disposables.CompositeDisposable

object BillingUtil {
    /**
     * processPurchase creates this when it is null; every billing call uses it through ?., so
     * calls made while it is null do nothing.
     */
    var billingClient: BillingHelper? = null
    private val purchaseApi = AppContainer.storeApi()
    @JvmField
    val userSession = AppContainer.accountApi()

    /**
     * Records still in progress; only processPurchase adds to it, and records leave on success,
     * when given up, or when they cannot be handled.
     */
    private val pendingPurchases = ArrayList<PurchaseRecord>()
    private val compositeDisposable = CompositeDisposable()
    private val lazyParser = lazy { AppServiceFactory.jsonParser }

    /**
     * Consumes the record's purchase token through the billing client; it needs a non-null
     * purchaseToken and checks neither connectivity nor the retry limit, leaving both to
     * processPurchase and ConsumeCallback.
     */
    fun consumeItem(purchase: PurchaseRecord) {
        // A record with no sku type cannot be consumed, so it is dropped from the pending list
        // instead.
        if (purchase.skuType.isNullOrEmpty()) {
            pendingPurchases.remove(purchase)
            return
        }

        Logger2.tag("BillingUtil")
            .debug("consumeItem ${System.identityHashCode(purchase)} retryCount=${purchase.retryCount}")
        billingClient?.consume(
            purchase.skuType!!,
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken!!).build(),
            ConsumeCallback(purchase)
        )
    }

    /**
     * Builds a record from the job bundle: type 0 carries receipt JSON plus token and sku type,
     * type 1 a purchase token and sku type, type 2 a pre-purchase token and sku type. A missing or
     * unknown type leaves the record empty, and processPurchase then matches none of its branches.
     */
    fun handleJobBundle(extras: Bundle) {
        var purchase = PurchaseRecord()

        when (extras.getInt("billing_job_type", -1)) {
            0 -> {
                purchase = purchase.copy(
                    receiptHash = lazyParser.value.fromJson(
                        extras.getString("receipt_hash"),
                        ReceiptHashDTO::class.java
                    ),
                    purchaseToken = extras.getString("purchase_token"),
                    skuType = extras.getString("sku_type")
                )
            }

            1 -> {
                purchase = purchase.copy(
                    purchaseToken = extras.getString("purchase_token"),
                    skuType = extras.getString("sku_type")
                )
            }

            2 -> {
                purchase = purchase.copy(
                    prePurchaseToken = extras.getString("pre_purchase_token"),
                    skuType = extras.getString("sku_type")
                )
            }
        }
        processPurchase(purchase, false)
    }

    /**
     * With isCached false the record joins pendingPurchases unless it is already there; true skips
     * that step for records that are already held.
     */
    fun processPurchase(purchase: PurchaseRecord, isCached: Boolean) {
        if (!isCached && !pendingPurchases.contains(purchase)) {
            pendingPurchases.add(purchase)
        }

        // Offline, the record stays pending with its count unchanged and nothing else happens in
        // this call.
        if (!DateFormatter.isOnline(appContext)) return

        // Each call counts as one attempt; for example, a record at 5 goes to 6 here and is
        // dropped without any further work.
        purchase.retryCount += 1
        Logger2.tag("BillingUtil")
            .debug("retry ${System.identityHashCode(purchase)} retryCount=${purchase.retryCount}")
        if (purchase.retryCount > 5) {
            pendingPurchases.remove(purchase)
            return
        }

        // Created on the first online call: an activity context gets BillingActivity and any other
        // context a BillingHelper, and logging is set up in the same step.
        if (billingClient == null) {
            val context = appContext
            val client: BillingHelper = if (context is AppCompatActivity) {
                BillingActivity(context)
            } else {
                BillingHelper(context)
            }
            billingClient = client
            client.connect()
            Logger2.init()
            Logger2.plant(Logger2.DebugTree())
        }

        when {
            // Branches are tried in order, so a record with a receipt is uploaded even if it also
            // has a token, and a token is consumed before any pre-purchase lookup.
            purchase.receiptHash != null -> {
                Logger2.tag("BillingUtil")
                    .debug("uploadPurchaseToServer ${System.identityHashCode(purchase)} retryCount=${purchase.retryCount}")
                // The receipt's autoRenewing flag picks verifyReceiptB over verifyReceiptA; a
                // missing receipt or flag counts as false.
                val isAutoRenewing = purchase.receiptHash?.receipt?.autoRenewing ?: false
                val restApi = if (isAutoRenewing) {
                    purchaseApi.verifyReceiptB(purchase.receiptHash!!)
                } else {
                    purchaseApi.verifyReceiptA(purchase.receiptHash!!)
                }
                compositeDisposable.add(
                    restApi.subscribeApi(
                        StoryCallback(purchase, isAutoRenewing)
                    )
                )
            }

            purchase.purchaseToken != null -> {
                consumeItem(purchase)
            }

            // Needs the sku type as well, since queryPurchases runs per sku type.
            purchase.prePurchaseToken != null && purchase.skuType != null -> {
                Logger2.tag("BillingUtil")
                    .debug("queryPurchasesToUpload ${System.identityHashCode(purchase)} retryCount=${purchase.retryCount}")
                billingClient?.queryPurchases(
                    purchase.skuType!!,
                    QueryPurchasesCallback(purchase)
                )
            }
        }
    }

    /**
     * Handles a server reply for a record: a profile is saved and announced, then the purchase is
     * consumed, or only dropped when isCached is true. A null reply sends the record back through
     * processPurchase as another attempt.
     */
    fun setCurrentUser(response: UserProfile?, purchase: PurchaseRecord, isCached: Boolean) {
        if (response != null) {
            val previousUser = userSession.getCurrentUser()
            // True when no user was saved or the id differs, for example previous id 7 and reply
            // id 9; only then are the two extra events posted.
            val isUserChanged = !(previousUser != null && response.id == previousUser.id)
            userSession.saveUser(response)
            val currentUser = userSession.getCurrentUser()
            if (currentUser != null) {
                (EventBusHolder.instance ?: EventBusHolder().also { EventBusHolder.instance = it })
                    .post(EventMessage(0, listOf(currentUser, false)))
                if (isUserChanged) {
                    (EventBusHolder.instance ?: EventBusHolder().also { EventBusHolder.instance = it })
                        .post(EventMessage(4, null))
                    (EventBusHolder.instance ?: EventBusHolder().also { EventBusHolder.instance = it })
                        .post(EventMessage(3, null))
                }
            }

            if (!isCached) {
                consumeItem(purchase)
            } else {
                pendingPurchases.remove(purchase)
            }
        } else {
            processPurchase(purchase, false)
        }
    }

    /**
     * Looks the purchase of a pending pre-purchase token up among the purchases Play holds (the
     * token went with the purchase flow as its obfuscated account id). A found purchase goes on as
     * a receipt to upload; with none, the record is dropped. A failed query is tried again.
     */
    class QueryPurchasesCallback(private val purchase: PurchaseRecord) : PurchaseListener<List<Purchase>> {
        override fun onSuccess(result: List<Purchase>) {
            // The record leaves the list before matching, so a miss drops it, and a hit goes on as
            // a new record that processPurchase adds.
            pendingPurchases.remove(purchase)
            val found = result.firstOrNull {
                JSONObject(it.originalJson).optString("obfuscatedAccountId") == purchase.prePurchaseToken
            } ?: return
            val upload = purchase.copy(
                receiptHash = ReceiptHashDTO(
                    lazyParser.value.fromJson(found.originalJson, ReceiptDTO::class.java),
                    purchase.prePurchaseToken,
                    found.signature
                )
            )
            // Carries the attempt count over, so the upload continues under the same limit instead
            // of starting from whatever copy gives.
            upload.retryCount = purchase.retryCount
            processPurchase(upload, false)
        }

        override fun onError(errorCode: Int, e: Exception) {
            // isCached true keeps the record from being added twice; the retry still counts as an
            // attempt.
            processPurchase(purchase, true)
        }
    }

    /**
     * Ends a consume: success drops the record, error code 8 also drops it, and other errors retry
     * consumeItem directly while sharing the retry count with processPurchase.
     */
    class ConsumeCallback(private val purchase: PurchaseRecord) : PurchaseListener<String> {
        override fun onSuccess(result: String) {
            Logger2.tag("BillingUtil")
                .debug("consumeItem ${System.identityHashCode(purchase)} retryCount=${purchase.retryCount} success")
            pendingPurchases.remove(purchase)
        }

        override fun onError(errorCode: Int, e: Exception) {
            Logger2.tag("BillingUtil")
                .debug("consumeItem ${System.identityHashCode(purchase)} retryCount=${purchase.retryCount} error")
            if (errorCode == 8) {
                pendingPurchases.remove(purchase)
            } else {
                // These retries skip the connectivity check in processPurchase, but the same limit
                // of 5 applies.
                purchase.retryCount += 1
                if (purchase.retryCount > 5) {
                    pendingPurchases.remove(purchase)
                } else {
                    consumeItem(purchase)
                }
            }
        }
    }

    // The holder as the Java callbacks read it (ToggleFunction's default kind).
    @JvmField
    val instance: BillingUtil = this

    // j4
    /** Runs the billing job that [extras] describe (billing_job_type and its values). */
    fun startJob(extras: Bundle) = handleJobBundle(extras)
}

package app.story.reader

import app.mvp.BaseView
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.GetBonus
import vn.braronex.app.peep.api.entity.NovelChapter

/**
 * The store screen: a web page of products and campaigns, the purchase and reward flows it starts
 * and the dialogs they end in.
 */
interface PurchaseView : BaseView {
    fun hideHud()

    fun resetHud()

    fun onRequestDone()

    fun onStoreError()

    fun showShareLimit()

    fun onPaymentError()

    /** No purchase token came back (LambdaDispatcher kind 22): shown as the payment error. */
    fun showTokenError() = onPaymentError()

    fun onLoadDone()

    fun onBonusError()

    fun showBonusReward(getBonus: GetBonus, type: String?)

    fun shareContent(content: String, hasApp: Boolean)

    /** The share as the Java dispatcher (SwitchLambda kind 11) names it. */
    fun shareToTwitter(content: String, hasApp: Boolean) = shareContent(content, hasApp)

    fun onTicketError()

    fun loadStoreUrl(url: String)

    fun loadCurrentUrl()

    fun reloadWebView()

    fun openStarVideoReward()

    fun openRentalTicketReward()

    fun showErrorView()

    fun showWebView()

    fun showProgressDialog()

    fun showSwitchUserDialogOnError()

    fun showLoginRequired()

    fun showSwitchUserSuccess()

    fun showPurchaseError()

    fun showPurchaseFailed()

    fun showPurchaseSuccess(hasStarReward: Boolean)

    fun onPurchaseCancelled()

    fun onPurchaseComplete()

    fun showSubscriptionDialog(action: () -> Unit)

    fun showDialog(titleId: Int, messageId: Int, posButton: Int, negButton: Int?, action: () -> Unit)

    fun onSubscriptionError()

    fun onSubscriptionCancelled()

    /** True when leaving the store is allowed now. */
    fun confirmExit(): Boolean

    fun openWebView(url: String)

    fun openChapter(chapter: DetailedChapter)

    /** Closes the store and opens [it], the chapter the purchase was for. */
    fun finishWithChapter(it: DetailedChapter)

    fun finishWithNovelChapter(chapter: NovelChapter)

    /** Shares [content]; [hasApp] tells that the Twitter app is installed. */
    fun share(content: String, hasApp: Boolean) = shareContent(content, hasApp)

    /** The purchase could not start (the server gave no pre-purchase token). */
    fun showError() = showPurchaseError()

    // The names the store's request callbacks call, answered by this screen's steps.

    /** A store request failed: the error page (with its retry) shows. */
    fun onRetry() = showErrorView()

    /** The purchase could not go on (no pre-purchase token). */
    fun showPurchaseMessage() = showPurchaseError()

    fun dismissDialog() = hideHud()

    /** The reader's plan changed: the store page loads again. */
    fun showUnlimited(isUnlimited: Boolean) = reloadWebView()

    /** The chapter the store was opened for can be read now. */
    fun showChapterDetail(chapter: DetailedChapter) = finishWithChapter(chapter)

    fun showSelectedChapter(chapter: NovelChapter) = finishWithNovelChapter(chapter)

    fun showChapterTitle(title: String) = showMessage(title)

    fun openUrl(url: String) = openWebView(url)

    // The Java error callback's name for it
    /** The purchase failed; the message is already shown. */
    fun onPurchaseFailed() = showPurchaseFailed()
}

package app.choice.view

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import app.binding.ViewBinderTask
import app.callbacks2.ScreenActionHandler
import app.dispatch3.CallbackDispatcher
import app.listener2.ActionClickListener
import app.model.ChapterAccess
import app.model.ChapterItem
import app.model.ReadMethod
import app.model.VideoAdCount
import app.peep.dispatch.LambdaDispatcher2
import app.util.AnalyticsHolder
import databinding.DialogBuyChapterBinding
import timber.log.Timber
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

/**
 * The read-method dialog of a locked chapter: stars, the chapter's read method (rental ticket,
 * wait-free, ...), gift ticket, offer wall, video ads and the subscription store. Each row only
 * tells the listener; the screen's presenter does the unlocking.
 */
class BuyChapterDialog(
    context: Context,
    themeResId: Int,
    story: Story?,
    private val chapter: DetailedChapter,
    chapterItem: ChapterItem?,
    private val videoAdCount: VideoAdCount,
    private val yenStatus: CM0YenStatus,
    private val chapterAccess: ChapterAccess?
) : DialogCloseListenerHolder(context, themeResId) {

    private val binding: DialogBuyChapterBinding by lazy { ViewBinderTask(this, 7).invoke() as DialogBuyChapterBinding }

    /** The read method offered on the ticket row: the first of the chapter's read methods. */
    @JvmField
    var readMethod: ReadMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener(ActionClickListener(this, 13))
        binding.layoutHelp.setOnClickListener { listener?.onShowDownloadDialog() }
        val readMethodClick = ScreenActionHandler(this, 12)
        binding.layoutTicket.setOnClickListener { readMethodClick.invoke(it) }
        binding.layoutStar.setOnClickListener {
            selectAction("star")
            listener?.onUnlockByCoin()
        }
        val giftTicketClick = LambdaDispatcher2(this, 17)
        binding.layoutGiftTicket.setOnClickListener { giftTicketClick.invoke(it) }
        val offerWallClick = CallbackDispatcher(this, 25)
        binding.layoutOfferWall.setOnClickListener { offerWallClick.invoke(it) }
        binding.layoutVideoReward.setOnClickListener { listener?.onWatchVideoAd() }
        binding.layoutDailyBonus.setOnClickListener {
            selectAction("daily_bonus")
            listener?.onWatchFreeVideoAd()
        }
        binding.layoutBuySubscription.setOnClickListener { listener?.onOpenSubscriptionStore() }
        binding.tvStar.text = chapter.starPrice.toString()
        updateChapterAccess(chapterAccess)
        updateVideoAdCount(videoAdCount, yenStatus)
    }

    override fun selectAction(type: String) {
        val bundle = Bundle()
        bundle.putString("read_method_type", type)
        AnalyticsHolder.firebaseAnalytics.logEvent("read_modal_button_tapped", bundle)
        Timber.tag("Firebase-Event").i("Event: read_modal_button_tapped </br> +++++ Extra data: $bundle")
        // The offer wall opens a web page; every other way waits for the screen's answer.
        if (type != "offer_wall") {
            binding.vLoading.isVisible = true
        }
    }

    override fun hideProgress() {
        binding.vLoading.isVisible = false
    }

    /** The video-ad row shows while a rental by video is open; the 0-yen row while 0-yen reading is. */
    override fun updateVideoAdCount(videoAdCount: VideoAdCount, yenStatus: CM0YenStatus) {
        val rentChapter = videoAdCount.rentChapter
        binding.layoutVideoReward.isVisible = rentChapter.enable
        binding.layoutCountVideoReward.tvRemainingCount.text = rentChapter.remainingCount.toString()
        binding.layoutDaily0Yen.isVisible = yenStatus.enable
        binding.tvRemainingTime0Yen.text = yenStatus.recoveryTimeString
    }

    /**
     * The ticket row offers wait-free reading, else a rental ticket; the gift-ticket row shows while
     * the reader holds a gift ticket of the story. Without such read methods the rows are hidden.
     */
    override fun updateChapterAccess(chapterAccess: ChapterAccess?) {
        val methods = chapterAccess?.readMethods.orEmpty()
        readMethod = methods.firstOrNull { it.type == "wait_free" } ?: methods.firstOrNull { it.type == "rental_ticket" }
        binding.layoutTicket.isVisible = readMethod != null
        binding.tvTicket.text = readMethod?.text
        val giftTicket = methods.firstOrNull { it.type == "gift_ticket" }
        binding.layoutGiftTicket.isVisible = giftTicket != null
        binding.tvGiftTicket.text = giftTicket?.text
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

package app.choice.view

import android.content.Context
import android.os.Bundle
import app.binding.ViewBinderTask
import app.listener2.ActionClickListener
import app.balloon.BalloonType
import databinding.DialogBuyContentBinding
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.ChapterBalloon

/**
 * Asks whether to unlock a locked balloon (an image or other content) for its stars. The star row
 * closes the dialog and tells the listener, whose screen makes the purchase.
 */
class BuyContentDialog(
    context: Context,
    themeResId: Int,
    private val purchaseType: BalloonType,
    private val balloon: ChapterBalloon
) : AppDialog(context, themeResId) {

    @JvmField
    var listener: Listener? = null

    private val binding: DialogBuyContentBinding by lazy { ViewBinderTask(this, 8).invoke() as DialogBuyContentBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.setText(
            if (purchaseType == BalloonType.IMAGE) R.string.dialogs_buy_content_image else R.string.dialogs_buy_content_other
        )
        binding.tvStar.text = balloon.starPrice.toString()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.layoutStar.setOnClickListener(ActionClickListener(this, 14))
    }

    interface Listener {
        fun onConfirm()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

/*
 * Gives the listener a way out of the wait-free offer: the binding is built on first use, the
 * rental row runs its DispatchCallback, and the close row calls onCancel before dismissing.
 */
package app.choice.view

import android.content.Context
import android.os.Bundle
import app.dispatch2.ClickActionRunner
import app.peep.callbacks.DispatchCallback
import databinding.DialogRentalDaily0YenBinding
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

/**
 * Offers reading the chapter free by waiting (the daily 0-yen rental). The rental row tells the
 * listener and closes; closing tells onCancel.
 */
class ChapterDialog(
    context: Context,
    @JvmField val chapter: DetailedChapter,
    themeResId: Int,
    story: Story?
) : AppDialog(context, themeResId) {

    /**
     * While this is null, the close row only dismisses the dialog.
     */
    @JvmField
    var listener: ChapterDialogListener? = null

    private val binding: DialogRentalDaily0YenBinding by lazy { ClickActionRunner(this, 26).invoke() as DialogRentalDaily0YenBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val rentalClick = DispatchCallback(this, 14)
        binding.vRental.setOnClickListener { rentalClick.invoke(it) }
        // onCancel is called before dismiss, so the listener runs while the dialog is still
        // showing.
        binding.vClose.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    interface ChapterDialogListener {
        /**
         * Gets the chapter this dialog was built with.
         */
        fun onWaitFreeRead(chapter: DetailedChapter)

        fun onCancel()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

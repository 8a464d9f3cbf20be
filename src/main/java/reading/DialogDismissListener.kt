package reading

import android.content.DialogInterface
import vn.braronex.app.peep.view.LayoutViewNovel

/**
 * A dialog of the novel viewer was closed, picked by [kind]. Kind 1: the image detail opened while
 * auto tap ran; the screen need not stay on any more and auto tap goes on.
 */
class DialogDismissListener(private val target: Any, private val kind: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            else -> {
                val novelView = target as LayoutViewNovel
                novelView.imageDialog?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                novelView.imageDialog = null
                novelView.autoTapController.resume()
            }
        }
    }
}

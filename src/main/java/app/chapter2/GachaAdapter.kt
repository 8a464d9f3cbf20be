package app.chapter2

import android.app.Dialog
import android.content.Context
import vn.braronex.app.peep.api.entity.Story

/**
 * The gacha list of a story's cover, as a tap on a gacha's release push sees it: the push dialog
 * it shows, and the gacha tap (story key, gacha uid).
 */
interface GachaAdapter {
    val context: Context
    var pushDialog: Dialog?
    val onGachaClick: ((String, String) -> Unit)?
    val story: Story?
}

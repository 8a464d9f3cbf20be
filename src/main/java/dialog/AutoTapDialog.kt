package dialog

import android.app.Dialog
import android.content.Context
import reading.ReadingNovelView

/** A dialog shown over the novel reader; closing it stops the reader's auto-tap first. */
open class AutoTapDialog(context: Context, @JvmField val callback: ReadingNovelView) : Dialog(context)

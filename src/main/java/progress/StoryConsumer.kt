package progress

import android.content.Context
import hud.ProgressHud

/** The progress box of My Page (see ProgressHud). */
class StoryConsumer(context: Context?) : ProgressHud(context)

package viewext

import android.view.View
import app.imageload.hideIf

/** Hidden (gone) when [hidden] is true, shown otherwise: hideIf under the name the novel-game cover calls. */
fun View.showOrHidden(hidden: Boolean) = hideIf(hidden)

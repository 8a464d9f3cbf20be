package dialog

import android.content.Context
import android.util.AttributeSet

/** The daily bonus panel. */
class DailyBonusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseBonusView(context, attrs)

package vn.braronex.app.peep.screen.story.cover

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

/**
 * Holds the views of one gacha story row. Every field is filled by ButterKnife.bind in init, so
 * all of them are set once construction finishes and can be read from the first bind call.
 */
class GachaStoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  @BindView
  lateinit var vImageGachaStory      : ImageView

  @BindView
  lateinit var vLayoutDescription    : View

  @BindView
  lateinit var vCompleted            : TextView

  @BindView
  lateinit var vIncomingTitle        : TextView

  @BindView
  lateinit var vButtonDropDown       : View

  @BindView
  lateinit var vPushNotification     : ImageView

  @BindView
  lateinit var vLayoutProgress       : View

  @BindView
  lateinit var vPremiumStories               : RecyclerView

  @BindView
  lateinit var vLayoutGachaIncoming          : LinearLayout

  @BindView
  lateinit var vProgressRate                 : ProgressBar

  @BindView
  lateinit var vCompletionRate               : TextView

  @BindView
  lateinit var vIncentiveTicket              : ImageView

  @BindView
  lateinit var vEndIncentive                 : TextView

  @BindView
  lateinit var vNumberGachaTicket            : TextView

  @BindView
  lateinit var vNumberIncentive              : TextView

  @BindView
  lateinit var vLayoutUnpublishedInfo        : LinearLayout

  @BindView
  lateinit var vEndIncentiveOverflow         : TextView

  @BindView
  lateinit var vLayoutPush         : RelativeLayout

  init {
    ButterKnife.bind(this, view)
  }
}

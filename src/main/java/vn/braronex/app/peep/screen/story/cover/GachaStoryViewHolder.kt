/*
 * Holds direct references to the views of one gacha row, so whoever binds the row can fill its
 * image, titles, progress, incentive counts, push toggle and nested story list without looking
 * views up again. The init block fills every annotated field once, from the item view passed to
 * the constructor, so each field is usable as soon as the holder exists.
 */
package vn.braronex.app.peep.screen.story.cover

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R
import butterknife.BindView
import butterknife.ButterKnife

class GachaStoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  /**
   * Each id is looked up only inside the item view; a required binding whose id is absent from
   * that layout makes ButterKnife.bind throw while the holder is being built.
   */
  @BindView(R.id.iv_gacha_story)
  lateinit var vImageGachaStory      : ImageView

  @BindView(R.id.layout_description)
  lateinit var vLayoutDescription    : View

  @BindView(R.id.tv_complete)
  lateinit var vCompleted            : TextView

  @BindView(R.id.tv_incentive_incoming_title)
  lateinit var vIncomingTitle        : TextView

  @BindView(R.id.iv_dropdown)
  lateinit var vButtonDropDown       : View

  @BindView(R.id.iv_push_notification)
  lateinit var vPushNotification     : ImageView

  @BindView(R.id.layout_progress)
  lateinit var vLayoutProgress       : View

  @BindView(R.id.rv_premium_stories)
  lateinit var vPremiumStories               : RecyclerView

  @BindView(R.id.layout_gacha_incoming)
  lateinit var vLayoutGachaIncoming          : LinearLayout

  @BindView(R.id.progress_rate)
  lateinit var vProgressRate                 : ProgressBar

  @BindView(R.id.tv_completion_rate)
  lateinit var vCompletionRate               : TextView

  @BindView(R.id.ic_incentive)
  lateinit var vIncentiveTicket              : ImageView

  @BindView(R.id.tv_end_incentive)
  lateinit var vEndIncentive                 : TextView

  @BindView(R.id.tv_number_gacha_ticket)
  lateinit var vNumberGachaTicket            : TextView

  @BindView(R.id.tv_number_incentive)
  lateinit var vNumberIncentive              : TextView

  @BindView(R.id.layout_unpublished_info)
  lateinit var vLayoutUnpublishedInfo        : LinearLayout

  @BindView(R.id.tv_end_incentive_overflow)
  lateinit var vEndIncentiveOverflow         : TextView

  @BindView(R.id.layout_push)
  lateinit var vLayoutPush         : RelativeLayout

  /**
   * No field here has an initializer, so this call is the only place the lateinit views get set,
   * and binding at construction means no holder exists with them unset.
   */
  init {
    ButterKnife.bind(this, view)
  }
}

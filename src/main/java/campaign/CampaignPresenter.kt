package campaign

import android.content.Context
import app.mvp.BasePresenter

/**
 * Base of the presenter of a campaign code screen; failed requests go through ActionCallback
 * kind 6, which maps the error code to the campaign messages.
 */
open class CampaignPresenter(context: Context) : BasePresenter<CampaignView>(context)

package campaign

import app.mvp.BaseView

/**
 * A screen where a campaign code is entered.
 */
interface CampaignView : BaseView {
    fun onShowError(message: String)

    fun onNetworkError()
}

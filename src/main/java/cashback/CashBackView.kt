package cashback

import app.mvp.BaseView

/**
 * The cash-back campaign screen.
 */
interface CashBackView : BaseView

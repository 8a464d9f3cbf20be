package app.reviewpanel

import reviewpanel.ReviewPanelCallback

/** A panel of reviews whose taps go to [callback] when one is set. */
class ReviewPanelHolder {
    @JvmField
    var callback: ReviewPanelCallback? = null
}

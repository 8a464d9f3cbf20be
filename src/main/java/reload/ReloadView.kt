package reload

import app.mvp.BaseView

/** The view of a [ReloadPresenter]: it shows the network error of a failed request. */
interface ReloadView : BaseView

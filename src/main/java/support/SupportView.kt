package support

import app.mvp.View2

/** The support screen. */
interface SupportView : View2

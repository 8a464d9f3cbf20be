package app.message

import app.mvp.View2

/** A screen that shows the messages of its presenter (View2.showMessage). */
interface MessageView : View2

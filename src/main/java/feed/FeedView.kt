package feed

import app.mvp.View2

/** A screen showing a feed of stories. */
interface FeedView : View2

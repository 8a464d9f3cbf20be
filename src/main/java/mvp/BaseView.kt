package mvp

/**
 * A screen view bound to presenter type P.
 */
interface BaseView<P> : app.mvp.BaseView

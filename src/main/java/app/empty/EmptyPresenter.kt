/*
 * Presenter contract for a View2 screen that adds no methods.
 */
package app.empty

import app.mvp.Presenter
import app.mvp.View2

interface EmptyPresenter : Presenter<View2>

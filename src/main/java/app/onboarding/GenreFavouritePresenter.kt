/*
 * Types the generic Presenter to GenreFavouriteView, adding no members.
 */
package app.onboarding

import app.mvp.Presenter

interface GenreFavouritePresenter : Presenter<GenreFavouriteView>

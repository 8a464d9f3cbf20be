/*
 * Presenter type bound to AdEvent views, adding no members of its own.
 */
package analytics

import app.mvp.Presenter

interface AdEventSink : Presenter<AdEvent> {}

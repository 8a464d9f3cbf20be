/*
 * Marker view interface for ad events; it adds nothing to View2.
 */
package analytics

import app.mvp.View2

interface AdEvent : View2 {}

package app.banner

/** A banner whose taps are blocked until [isClickable] is set again. */
interface BannerCallback {
    var isClickable: Boolean
}

package app.listing

/** Holds a list screen's adapter and whether the last list had items. */
class ListingController {
    @JvmField
    var hasItems = false

    @JvmField
    var adapter: ListingAdapter? = null
}

package app.listing

/** A list adapter that takes the whole list at once. */
interface ListingAdapter {
    fun submitList(list: List<Any?>)
}

package app.model

/** The home sections of a user; null items when there are none. */
class HomeItemsResponse(@JvmField val items: List<HomeItem>?)

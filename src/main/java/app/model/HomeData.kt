package app.model

/** The home recommendations; null items when there are none to show. */
class HomeData(@JvmField val items: List<HomeItem>?)

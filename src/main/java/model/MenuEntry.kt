package model

/** One entry of a menu list. */
class MenuEntry(@JvmField val title: String)

package app.data

/** A reply loaded for an item of a list. */
class Reply

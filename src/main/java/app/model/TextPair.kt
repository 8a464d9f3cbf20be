package app.model

// The two integer arguments are accepted but not stored.
class TextPair(val first: String, val second: String, flags: Int, mask: Int)

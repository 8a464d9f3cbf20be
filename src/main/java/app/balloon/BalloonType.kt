package app.balloon

/** The kind of content a paid balloon holds, which the buy dialog names. */
enum class BalloonType {
    IMAGE,
    VIDEO,
    TEXT
}

/*
 * Wrapper holding one HomeUserItem banner that can be reassigned after construction.
 */
package app.model

class HomeSectionWrapper(
    var banner: HomeUserItem
)

package app.search

/**
 * One result of the search suggestions: a story or an author.
 */
interface SearchHit

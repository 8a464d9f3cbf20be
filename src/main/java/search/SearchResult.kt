package search

/** A hit of the search index as its DTO is decoded (an author of the author index). */
interface SearchResult

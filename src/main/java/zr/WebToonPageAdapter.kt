package zr

/** The webtoon strip's adapter, under the name the strip builder uses. */
typealias WebToonPageAdapter = WebToonAdapter

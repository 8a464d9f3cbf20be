package vn.braronex.app.peep.screen.log

/**
 * The My List page of the bookshelf (log type 1): HistoryFragment with its own view binding.
 */
class MyListFragment : HistoryFragment()

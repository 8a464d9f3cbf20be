package app.peep.dispatch

/** The owner of a choice request that the dispatch callbacks are built for. */
interface DispatchPresenter

package app.jalletor.callbacks

/** The owner of a request whose callbacks are built for it. */
interface RequestPresenter

package presenters

/** The owner of a request whose callbacks are built for it. */
interface ResultOwner

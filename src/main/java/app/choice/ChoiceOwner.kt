package app.choice

/** The owner of a choice request: its callbacks are built for it. */
interface ChoiceOwner

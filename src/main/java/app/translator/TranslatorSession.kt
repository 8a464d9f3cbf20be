package app.translator

/** The owner of a translation request: its callbacks are built for it. */
interface TranslatorSession

package app.tools

/** The owner of a tools request: its callbacks are built for it. */
interface ToolsBaseCompat

package model

/** One row of the debugger screen: a name and its value. */
data class DebuggerItem(val title: String, val content: String)

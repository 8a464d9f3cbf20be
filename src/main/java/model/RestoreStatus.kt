package model

/** Whether a story's read state can be restored; the status is copied onto Story.restoreState. */
class RestoreStatus(@JvmField val status: String)

package session

import app.model.UserProfile

/** The signed-in user of a reading session. */
interface UserSession {
    fun getCurrentUser(): UserProfile?

    /** Stores [user]; [title] names the story the update came from. */
    fun updateUser(user: UserProfile, clearDownloads: Boolean, resetSettings: Boolean, title: String?)
}

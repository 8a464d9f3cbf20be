package tutorial

import app.mvp.Presenter

interface TutorialProfilePresenter : Presenter<TutorialProfileView> {
    /** The coins given for filling in the profile, 0 for none. */
    fun getBonusCoins(): Int

    fun hasNewUserBonus(): Boolean

    fun hasTutorialBonus(): Boolean

    fun updateGender(gender: String)

    fun updateAge(age: Int)

    /** Sends gender and age (PATCH me/profile) and closes the tutorial. */
    fun submitProfile()

    fun skipTutorial()
}

package app.draralio

import star.ProfileInfo

/** The stars the branch chat finish presenter checks a purchase against: all the user holds. */
fun ProfileInfo.points(): Int = totalStars()

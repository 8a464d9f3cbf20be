package app.util

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's Firebase Analytics instance, for code that logs events itself.
 */
val firebaseAnalytics: FirebaseAnalytics
    get() = AnalyticsHolder.firebaseAnalytics

// Replacement for firebase-analytics-ktx's Firebase.analytics (com.google.firebase.analytics.ktx), not served
// by the registry (no -ktx artifact is): the FirebaseAnalytics instance for the default Firebase app's context.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(app.applicationContext)

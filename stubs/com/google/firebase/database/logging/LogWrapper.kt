// Stands in for Firebase Realtime Database's LogWrapper: debug lines go to android.util.Log.
package com.google.firebase.database.logging

import android.util.Log

class LogWrapper(private val component: String) {
    fun debug(message: String, e: Throwable?) {
        Log.d(component, message, e)
    }
}

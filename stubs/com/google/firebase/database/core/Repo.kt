// Stands in for Firebase Realtime Database's Repo: its logger and its server connection.
package com.google.firebase.database.core

import com.google.firebase.database.connection.PersistentConnectionImpl
import com.google.firebase.database.logging.LogWrapper

class Repo(val connection: PersistentConnectionImpl) {
    val logger = LogWrapper("RepoOperation")
}

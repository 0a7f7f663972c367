package com.google.firebase.firestore

// Stand-in for FirebaseFirestoreException: a message and its code.
class FirebaseFirestoreException(message: String, @JvmField val a_3: H_2) : Exception(message)

package com.google.firebase.firestore

// Stand-in for DocumentReference: a document's key within its Firestore instance.
class DocumentReference(val key: String, val firestore: Any?)

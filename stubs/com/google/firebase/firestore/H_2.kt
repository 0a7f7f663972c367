package com.google.firebase.firestore

// FirebaseFirestoreException.Code under its other name.
typealias H_2 = FirebaseFirestoreException.Code

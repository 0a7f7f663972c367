package com.google.firebase.firestore

// Stand-in for Pipeline: the Firestore instance it runs against.
class Pipeline(val a: Any?)

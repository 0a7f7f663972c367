package model

// Stand-in for Firestore's Timestamp: seconds and nanoseconds since the epoch.
data class Timestamp(val seconds: Long, val nanoseconds: Int)

package authapi

// Stands in for Firebase's internal auth provider that a deferred component hands on.
interface AuthProvider

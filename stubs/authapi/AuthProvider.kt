// Stands in for Firebase's internal auth provider that a deferred component hands on.
package authapi

interface AuthProvider

// Stands in for a fetched auth or app check token.
package tokens

class AuthTokenHolder(val token: String?)

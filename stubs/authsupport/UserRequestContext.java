// Stand-in for the auth plugin's per-request user context.
package authsupport;

public final class UserRequestContext {}

// Stand-in for the Firebase app handle that FlutterFire's plugins are given.
package appsupport;

public final class AppHandle {}

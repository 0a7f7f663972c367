// Stand-in for a FlutterFire auth listener type.
package authsupport;

public interface AuthChangeListener {}

// Stands in for androidx.credentials' Play services HiddenActivity.
package androidx.credentials.playservices;

public class HiddenActivity {
    public static Object c;
}

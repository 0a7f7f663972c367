// Stand-in for FlutterFire database's TransactionExecutor.
package io.flutter.plugins.firebase.database;

import java.util.Map;

public final class TransactionExecutor {
    public static void a(TransactionExecutor executor, Map result) {}
}

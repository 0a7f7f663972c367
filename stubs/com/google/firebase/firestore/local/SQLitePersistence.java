// Stands in for Firestore's SQLite persistence: clearPersistence() clears the instance's database files.
package com.google.firebase.firestore.local;

import android.content.Context;
import com.google.firebase.firestore.FirebaseFirestoreException;
import java.io.File;

public class SQLitePersistence {
    public static void clearPersistence(Context context, String databaseId, String persistenceKey)
            throws FirebaseFirestoreException {
        File db = context.getDatabasePath("firestore." + persistenceKey + "." + databaseId);
        for (String suffix : new String[] {"", "-journal", "-wal", "-shm"}) {
            File file = new File(db.getPath() + suffix);
            if (file.exists() && !file.delete()) {
                throw new FirebaseFirestoreException("Failed to clear persistence: " + file,
                        FirebaseFirestoreException.Code.UNKNOWN);
            }
        }
    }
}

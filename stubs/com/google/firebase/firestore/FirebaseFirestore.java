// Stands in for Firestore's FirebaseFirestore: its context, database id and persistence key.
package com.google.firebase.firestore;

import android.content.Context;

public class FirebaseFirestore {
    public final Context b;
    public final String c;
    public final String d;

    public FirebaseFirestore(Context context, String databaseId, String persistenceKey) {
        b = context;
        c = databaseId;
        d = persistenceKey;
    }
}

package remote;

import java.time.Instant;
import model.Timestamp;

// Stand-in for Firestore's RemoteSerializer: decodes document names and timestamps.
public final class Serializer {
    private final String documentsPrefix;

    /** databaseName is "projects/{project}/databases/{database}". */
    public Serializer(String databaseName) {
        documentsPrefix = databaseName + "/documents/";
    }

    /** The document's path within the database, e.g. "rooms/a". */
    public String decodeKey(String name) {
        if (!name.startsWith(documentsPrefix)) {
            throw new IllegalArgumentException("Document from another database: " + name);
        }
        return name.substring(documentsPrefix.length());
    }

    public static Timestamp decodeTimestamp(Instant time) {
        return new Timestamp(time.getEpochSecond(), time.getNano());
    }
}

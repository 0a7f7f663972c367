// Stands in for Firestore's remote serializer: decodes versions and looked-up documents.
package serialization

import model.DocumentRecord
import model.Version
import proto.LookupResponse

object ProtoDecoder {
    @JvmStatic
    fun decodeVersion(micros: Long) = Version(micros)

    // A missing document takes the response's read time as its version.
    @JvmStatic
    fun decodeDocument(entry: LookupResponse.Entry, readTime: Version): DocumentRecord {
        val updateTime = entry.updateTime ?: return DocumentRecord(entry.name, readTime, DocumentRecord.Type.MISSING)
        return DocumentRecord(entry.name, Version(updateTime), DocumentRecord.Type.FOUND)
    }
}

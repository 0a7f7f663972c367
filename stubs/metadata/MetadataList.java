// Stand-in for androidx.emoji2's flatbuffer MetadataList table.
package metadata;

public class MetadataList extends flatbuf.TableBase {
}

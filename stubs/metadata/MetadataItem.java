// Stand-in for androidx.emoji2's flatbuffer MetadataItem table.
package metadata;

public class MetadataItem extends flatbuf.TableBase {
}

// Stand-in for Tika's ExternalParser.
package org.apache.tika.parser.external;

import java.io.InputStream;

public final class ExternalParser {
    public static void b(Process process, InputStream stream) {}
}

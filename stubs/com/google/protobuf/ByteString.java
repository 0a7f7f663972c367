// Stands in for protobuf's byte string.
package com.google.protobuf;

public class ByteString {
}

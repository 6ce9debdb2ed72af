/*
 * Source with an exposed Buffer and typed reads: single bytes, fixed-size integers, decimal and
 * hexadecimal numbers, byte arrays and byte strings, UTF-8 or charset text, and strict lines. It
 * also supports searching with indexOf and indexOfElement, selecting against Options, lookahead
 * via peek and an InputStream view, and is a NIO ReadableByteChannel.
 */
package net.milefen;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
  long readDecimalLong() throws IOException;
  
  String readUtf8(long byteCount) throws IOException;
  
  void readFully(Buffer sink, long byteCount) throws IOException;
  
  String readString(Charset charset) throws IOException;
  
  int select(Options options) throws IOException;
  
  ByteString readByteString() throws IOException;
  
  String readUtf8() throws IOException;
  
  byte[] readByteArray(long byteCount) throws IOException;
  
  String readUtf8LineStrict() throws IOException;
  
  Buffer buffer();
  
  /**
   * request answers through its boolean result, while require returns nothing, so code that must
   * know whether the bytes are available should use request or handle the IOException require
   * declares.
   */
  boolean request(long byteCount) throws IOException;
  
  long indexOf(ByteString bytes) throws IOException;
  
  void require(long byteCount) throws IOException;
  
  Buffer getBuffer();
  
  long readHexadecimalUnsignedLong() throws IOException;
  
  ByteString readByteString(long byteCount) throws IOException;
  
  InputStream inputStream();
  
  long readAll(Sink sink) throws IOException;
  
  BufferedSource peek();
  
  byte readByte() throws IOException;
  
  void readFully(byte[] sink) throws IOException;
  
  int readInt() throws IOException;
  
  long readLong() throws IOException;
  
  short readShort() throws IOException;
  
  void skip(long byteCount) throws IOException;
  
  byte[] readByteArray() throws IOException;
  
  boolean exhausted() throws IOException;
  
  long indexOfElement(ByteString targetBytes) throws IOException;
}

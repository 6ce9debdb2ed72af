/*
 * Sink that keeps an in-memory Buffer and offers typed writes of bytes, byte strings, numbers and
 * UTF-8 text; each write returns the sink so calls can be chained. It is also a NIO
 * WritableByteChannel.
 */
package net.milefen;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
  Buffer buffer();
  
  BufferedSink emit() throws IOException;
  
  BufferedSink emitAll() throws IOException;
  
  @Override
  void flush() throws IOException;
  
  BufferedSink write(ByteString byteString) throws IOException;
  
  BufferedSink write(byte[] source) throws IOException;
  
  BufferedSink write(byte[] source, int offset, int byteCount) throws IOException;
  
  /**
   * Unlike the other writes, this returns a long count rather than the sink, so it ends a call
   * chain.
   */
  long writeAll(Source source) throws IOException;
  
  BufferedSink writeByte(int value) throws IOException;
  
  BufferedSink writeDecimalLong(long value) throws IOException;
  
  BufferedSink writeInt(int value) throws IOException;
  
  BufferedSink writeLong(long value) throws IOException;
  
  BufferedSink writeShort(int value) throws IOException;
  
  BufferedSink writeUtf8(String string) throws IOException;
  
  BufferedSink writeUtf8(String string, int beginIndex, int endIndex) throws IOException;
}

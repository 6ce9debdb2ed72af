/*
 * Byte destination that takes byteCount bytes from a Buffer, can be flushed and closed, and
 * exposes a Timeout.
 */
package net.milefen;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
  @Override
  void close() throws IOException;
  
  @Override
  void flush() throws IOException;
  
  Timeout timeout();
  
  void write(Buffer source, long byteCount) throws IOException;
}

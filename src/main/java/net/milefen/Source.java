/*
 * Closable byte origin that reads into a Buffer, returning a long, and exposes a Timeout.
 */
package net.milefen;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
  @Override
  void close() throws IOException;
  
  long read(Buffer sink, long byteCount) throws IOException;
  
  Timeout timeout();
}

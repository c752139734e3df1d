/*
 * Forwards each stream call to the wrapped stream; read and skip failures are stored in
 * ioException before being rethrown, so the last failure stays readable afterwards. release clears
 * both fields and pushes the object onto the static POOL, after which wrapped must be assigned
 * again before any other call, since every method dereferences it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * An {@link InputStream} that delegates to a wrapped stream, remembers the last
 * {@link IOException} thrown by a read or skip, and can be returned to a shared pool.
 */
public final class PooledInputStream extends InputStream {

  public static final ArrayDeque<PooledInputStream> POOL;

  public InputStream wrapped;
  public IOException ioException;

  static {
    POOL = new ArrayDeque<>(0);
  }

  public final void release() {
    ioException = null;
    wrapped = null;
    // Offers lock POOL itself, so any other code that touches POOL has to lock the same object.
    synchronized (POOL) {
      // ArrayDeque never rejects an offer
      POOL.offer(this);
    }
  }

  @Override
  public final int available() throws IOException {
    return wrapped.available();
  }

  @Override
  public final synchronized void reset() throws IOException {
    wrapped.reset();
  }

  @Override
  public final boolean markSupported() {
    return wrapped.markSupported();
  }

  @Override
  public final int read() throws IOException {
    try {
      return wrapped.read();
    } catch (IOException e) {
      ioException = e;
      throw e;
    }
  }

  @Override
  public final int read(byte[] buffer) throws IOException {
    try {
      return wrapped.read(buffer);
    } catch (IOException e) {
      ioException = e;
      throw e;
    }
  }

  @Override
  public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    try {
      return wrapped.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      ioException = e;
      throw e;
    }
  }

  @Override
  public final long skip(long byteCount) throws IOException {
    try {
      return wrapped.skip(byteCount);
    } catch (IOException e) {
      ioException = e;
      throw e;
    }
  }

  /**
   * close, mark, reset and available pass exceptions through without recording them in
   * ioException.
   */
  @Override
  public final void close() throws IOException {
    wrapped.close();
  }

  @Override
  public final void mark(int readLimit) {
    wrapped.mark(readLimit);
  }
}

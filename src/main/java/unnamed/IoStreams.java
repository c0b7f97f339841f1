/*
 * Gives static entry points for opening Okio sources and sinks over files, streams and sockets,
 * and for wrapping them in buffered variants. A caller picks an entry point, then usually passes
 * the result to one of the buffer overloads.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Every method only forwards to Okio, adding no checks of its own.
 */
public final class IoStreams {
   public static final Source fileSource(File file) throws java.io.FileNotFoundException {
      return Okio.source(file);
   }

   public static final Source inputStreamSource(InputStream inputStream) {
      return Okio.source(inputStream);
   }

   /**
    * Reports whether an AssertionError is the Android getsockname failure that Okio recognises.
    */
   public static final boolean isAndroidGetsocknameError(AssertionError assertionError) {
      return Okio.isAndroidGetsocknameError(assertionError);
   }

   public static final BufferedSink buffer(Sink $receiver) {
      return Okio.buffer($receiver);
   }

   public static final BufferedSource buffer(Source $receiver) {
      return Okio.buffer($receiver);
   }

   public static final Sink appendingSink(File file, boolean append) throws java.io.FileNotFoundException {
      return Okio.sink(file, append);
   }

   /**
    * Bit 0 of i marks append as omitted, which makes append false; otherwise the passed value is
    * used. obj is ignored.
    */
   public static Sink appendingSink$default(File file, boolean append, int i, Object obj) throws java.io.FileNotFoundException {
      return Okio.sink(file, (i & 1) == 0 && append);
   }

   public static final Sink fileSink(File file) throws java.io.FileNotFoundException {
      return Okio.sink(file);
   }

   /**
    * Returns a sink that discards every byte written to it.
    */
   public static final Sink blackholeSink() {
      return Okio.blackhole();
   }

   public static final Sink socketSink(Socket $receiver) throws IOException {
      return Okio.sink($receiver);
   }

   public static final Sink outputStreamSink(OutputStream $receiver) {
      return Okio.sink($receiver);
   }

   public static final Source socketSource(Socket $receiver) throws IOException {
      return Okio.source($receiver);
   }

   /**
    * Passes mask 1, so the sink always truncates the file instead of appending.
    */
   public static final Sink openFileSink(File file) throws java.io.FileNotFoundException {
      return appendingSink$default(file, false, 1, (Object)null);
   }
}

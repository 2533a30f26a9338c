/*
 * Declares the operations for one HTTP exchange on OkHttp types: write request headers, stream a
 * body through an okio Sink, flush and finish the request, then read response headers, open the
 * body as a Source and take trailers. ExchangeConnectionHandle exposes the connection's route,
 * cancellation and failure tracking.
 */
package net.jalvovia.retry;

import java.io.IOException;

import okio.Sink;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Route;

public interface ExchangeCodec {
    interface ExchangeConnectionHandle {
        void cancel();

        void noNewExchanges();

        Route route();

        void trackFailure(okhttp3.internal.connection.RealCall call, IOException exception);
    }

    Sink createRequestBody(Request request, long contentLength);

    void writeRequestHeaders(Request request) throws IOException;

    long responseHeaderSize(okhttp3.Response response);

    okhttp3.Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    okio.Source openResponseBody(okhttp3.Response response);

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    void cancel();

    ExchangeConnectionHandle getConnection();

    Headers takeTrailers();
}

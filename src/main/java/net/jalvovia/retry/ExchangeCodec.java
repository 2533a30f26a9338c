package net.jalvovia.retry;

import java.io.IOException;

import jb.v;

import wa.n_2;
import wa.u_2;
import wa.z_2;

/**
 * Order in one exchange: write the headers, optionally flush, write the body, finishRequest, then
 * read the response headers.
 */
public interface ExchangeCodec {
    interface ExchangeConnectionHandle {
        void cancel();

        void noNewExchanges();

        z_2 route();

        void trackFailure(ab.g_2 call, IOException exception);
    }

    v createRequestBody(u_2 request, long contentLength);

    /**
     * Only the header, flush, finish and read calls declare IOException.
     */
    void writeRequestHeaders(u_2 request) throws IOException;

    long responseHeaderSize(wa.x_2 response);

    wa.x_2.a_2 readResponseHeaders(boolean expectContinue) throws IOException;

    jb.x_2 openResponseBody(wa.x_2 response);

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    void cancel();

    ExchangeConnectionHandle getConnection();

    n_2 takeTrailers();
}

package net.jalvovia.retry;

import com.google.android.gms.internal.ads.te;

import java.io.IOException;
import java.net.ProtocolException;

import jb.q_2;
import jb.v;

import ta.k_2;

import wa.l_2;
import wa.p;
import wa.u_2;
import wa.x_2;
import wa.y_2;

/**
 * Writes the request through the exchange's codec and builds the response; forWebSocket changes
 * how a 101 is handled.
 */
public final class RetryInterceptor implements p {

    public final boolean forWebSocket;

    public RetryInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final x_2 a(InterceptorChain chain) {
        try {
            ab.c_2 exchange = chain.exchange;
            na.h_2.b(exchange);
            ExchangeCodec codec = exchange.d;
            l_2 eventListener = exchange.b;
            ab.g_2 call = exchange.a;
            u_2 request = chain.request;
            androidx.activity.result.c_2 requestBody = request.d;
            // non-zero while the response headers start event is still due
            int responseCount = 1;
            // Taken before the headers go out and stamped on every response built below.
            long sentRequestMillis = System.currentTimeMillis();
            x_2.a_2 responseBuilder = null;
            IOException ioe = null;
            try {
                /* send request headers */
                try {
                    eventListener.getClass();
                    na.h_2.e(call, "call");
                    codec.writeRequestHeaders(request);
                } catch (IOException e) {
                    eventListener.getClass();
                    na.h_2.e(call, "call");
                    exchange.e(e);
                    throw e;
                }

                // A body is sent only when the method allows one and the request has one.
                if (HttpMethod.permitsRequestBody(request.b) && requestBody != null) {
                    String expectHeader = request.c.f("Expect");
                    // With Expect: 100-continue the headers are flushed and an early answer is
                    // read before any body is sent.
                    if (k_2.p("100-continue", expectHeader)) {
                        try {
                            codec.flushRequest();
                        } catch (IOException e) {
                            eventListener.getClass();
                            na.h_2.e(call, "call");
                            exchange.e(e);
                            throw e;
                        }

                        /* read responseBuilder headers if expected */

                        responseBuilder = exchange.d(true);

                        eventListener.getClass();
                        na.h_2.e(call, "call");
                        // Cleared so the later header read does not repeat the step above.
                        responseCount = 0;
                    }
                    /* write the request body if no response arrived yet */

                    if (responseBuilder == null) {
                        exchange.e = false;

                        androidx.activity.result.c_2 requestBody_ = request.d;
                        na.h_2.b(requestBody_);
                        long contentLength_ = requestBody_.b();

                        eventListener.getClass();
                        na.h_2.e(call, "call");

                        v requestBodyRaw = codec.createRequestBody(request, contentLength_);

                        ab.c_2.a_2 abas = exchange.new a_2(requestBodyRaw, contentLength_);

                        q_2 requestBodySink = new q_2(abas);

                        // Closing the sink afterwards ends the body stream.
                        requestBody.h(requestBodySink);
                        requestBodySink.close();

                    } else {
                        // A response came first, so the body is never sent, and unless
                        // exchange.b().k is set the connection takes no new exchanges.
                        call.d(exchange, true, false, null);
                        if (!(exchange.b().k != null)) {
                            codec.getConnection().noNewExchanges();
                        }
                    }
                } else {
                    call.d(exchange, true, false, null);
                }
                try {
                    codec.finishRequest();
                } catch (IOException e) {
                    exchange.e(e);
                    throw e;
                }

            } catch (IOException e) {
                // db.a_2 always propagates, and so does any write error when exchange.f is false;
                // otherwise it is held in ioe so a response can still be read.
                if (e instanceof db.a_2) {
                    throw e;
                }
                if (!exchange.f) {
                    throw e;
                }
                ioe = e;
            }

            try {
                // Skipped when the 100-continue step already produced a builder.
                if (responseBuilder == null) {
                    responseBuilder = exchange.d(false);
                    na.h_2.b(responseBuilder);
                    if (responseCount != 0) {
                        eventListener.getClass();
                        na.h_2.e(call, "call");
                        responseCount = 0;
                    }
                }

                responseBuilder.a_5 = request;
                responseBuilder.e = exchange.b().f_3;
                responseBuilder.k = sentRequestMillis;
                responseBuilder.l = System.currentTimeMillis();

                x_2 response = responseBuilder.a();  // don't read body here
                int code = response.D;

                // True for 100 and 103, which are interim; one further set of headers replaces
                // them. Only one interim response is skipped.
                boolean isNotInformationalStatus = (code == 100) || (code == 103);
                if (isNotInformationalStatus) {
                    // informational response: read the next headers
                    responseBuilder = exchange.d(false);
                    na.h_2.b(responseBuilder);

                    if (responseCount != 0) {
                        eventListener.getClass();
                        na.h_2.e(call, "call");
                    }

                    responseBuilder.a_5 = request;
                    responseBuilder.e = exchange.b().f_3;
                    responseBuilder.k = sentRequestMillis;
                    responseBuilder.l = System.currentTimeMillis();

                    response = responseBuilder.a();
                    code = response.D;

                }

                eventListener.getClass();
                na.h_2.e(call, "call");

                // A WebSocket 101 goes through androidx.activity.x_2.g; every other response gets
                // its body from exchange.c.
                if (forWebSocket && code == 101) {
                    response = androidx.activity.x_2.g(response);
                } else {
                    responseBuilder = new x_2.a_2(response);
                    responseBuilder.g = exchange.c(response);
                    response = responseBuilder.a();
                }

                u_2 responseRequest = response.A;
                y_2 responseBody = response.G;

                // Connection: close on either the request or the response stops reuse of the
                // connection.
                if (k_2.p("close", responseRequest.c.f("Connection")) || k_2.p("close", x_2.a(response, "Connection"))) {
                    codec.getConnection().noNewExchanges();
                }

                // 204 and 205 carry no body; for example a 204 with length 12 throws "HTTP 204 had
                // non-zero Content-Length: 12". Zero or negative passes.
                boolean isNoContentStatus = (code == 204) || (code == 205);
                if (isNoContentStatus) {
                    long contentLength = responseBody.a();
                    if (contentLength > 0) {
                        throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + contentLength);
                    }
                }

                return response;
            } catch (IOException e) {
                // A held write error wins and is passed to te.b together with the read error.
                if (ioe != null) {
                    te.b(ioe, e);
                    throw ioe;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is and the return type
        // is never used.
        throw (T) thrown;
    }
}

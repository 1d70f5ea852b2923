/*
 * Volley request that decodes the response body as a protobuf message of the prototype's type and
 * hands it to a typed listener. Callers go through create, set url, method, listeners and tag on
 * the Builder, call build, then execute, which adds the request to NetworkSetup's shared queue.
 * Parsing runs on a Volley worker thread and delivery on the main thread.
 */
package unnamed;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public class ProtoRequest extends Request<MessageLite> {

    /**
     * Used only for its parser, so any instance of the message type serves, such as its default
     * instance.
     */
    private final MessageLite prototype;
    private final Response.Listener<MessageLite> listener;

    private ProtoRequest(int method, String url, MessageLite prototype, Response.Listener<MessageLite> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.prototype = prototype;
        this.listener = listener;
    }

    public static <T extends MessageLite> Builder<T> create(Context context, T prototype) {
        return new Builder<>(prototype);
    }

    public void execute() {
        NetworkSetup.getQueue().add(this);
    }

    @Override
    protected Response<MessageLite> parseNetworkResponse(NetworkResponse response) {
        try {
            // Cache headers are parsed, but the shared queue uses NoCache, so nothing is stored.
            return Response.success(prototype.getParserForType().parseFrom(response.data),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (InvalidProtocolBufferException e) {
            // A malformed body becomes a ParseError, which Volley passes to the error listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(MessageLite response) {
        listener.onResponse(response);
    }

    public static class Builder<T extends MessageLite> {
        private final T prototype;
        private Object tag;
        private String url;
        /**
         * Defaults to 0, which is Request.Method.GET.
         */
        private int method;
        private Response.Listener<T> listener;
        private Response.ErrorListener errorListener;

        Builder(T prototype) {
            this.prototype = prototype;
        }

        public Builder<T> setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder<T> setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder<T> setListener(Response.Listener<T> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<T> setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        @SuppressWarnings("unchecked")
        public ProtoRequest build() {
            ProtoRequest request = new ProtoRequest(method, url, prototype,
                    response -> listener.onResponse((T) response), errorListener);
            // The tag lets callers cancel matching requests through RequestQueue.cancelAll.
            request.setTag(tag);
            return request;
        }
    }
}

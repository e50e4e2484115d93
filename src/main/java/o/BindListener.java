/*
 * Callbacks that receive a queued request and its endpoint, with a variant that also gets the
 * request queue.
 */
package o;

interface BindListener {
    void onBind(QueuedRequest<?> binding, RequestEndpoint endpoint);
    void onBindWithQueue(QueuedRequest<?> binding, RequestEndpoint endpoint, AsyncRequestQueue<?> requestQueue);
}

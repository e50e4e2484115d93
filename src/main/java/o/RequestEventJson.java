/*
 * Builds a JSON record of an HTTP exchange from an HttpMetric: URL, method, status, duration,
 * source, the response and, if present, the request. Both sides are encoded the same way by
 * responseToJson.
 */
package o;

import android.util.Base64;

import org.json.JSONObject;

public class RequestEventJson implements JsonProvider {
  public final JSONObject json = new JSONObject();

  public RequestEventJson(HttpMetric httpMetric, int maxBodySize) {
    JsonUtils.putSafe(json, "url", httpMetric.getUrl());
    JsonUtils.putSafe(json, "method", httpMetric.getMethod());
    JsonUtils.putSafe(json, "statusCode", httpMetric.getStatusCode());
    JsonUtils.putSafe(json, "duration", httpMetric.getDuration());
    JsonUtils.putSafe(json, "source", httpMetric.getSource());
    JsonUtils.putSafe(json, "response", responseToJson(httpMetric.getResponse(), maxBodySize));
    // "response" is always written, while "request" is left out when there is none.
    if (httpMetric.getRequest() != null) {
      JsonUtils.putSafe(json, "request", responseToJson(httpMetric.getRequest(), maxBodySize));
    }
  }

  @Override
  public JSONObject getJson() {
    return json;
  }

  /**
   * Encodes the body as single-line Base64 (NO_WRAP) next to its reported size. "debug" is written
   * only when positive, and "truncatedAfter" records the maxBodySize the caller passed in, not the
   * actual body length.
   */
  public final JSONObject responseToJson(HttpResponse response, int maxBodySize) {
    JSONObject json = new JSONObject();
    if (response.getHeaders() != null) {
      JsonUtils.putSafe(json, "headers", new JSONObject(response.getHeaders()));
    }
    if (response.getBody() != null) {
      JsonUtils.putSafe(json, "payload", Base64.encodeToString(response.getBody(), Base64.NO_WRAP));
      JsonUtils.putSafe(json, "payloadSize", response.getBodySize());
    }

    if (response.getDebug() > 0) {
      JsonUtils.putSafe(json, "debug", response.getDebug());
    }

    if (response.isTruncated()) {
      JsonUtils.putSafe(json, "truncatedAfter", maxBodySize);
    }
    return json;
  }

}

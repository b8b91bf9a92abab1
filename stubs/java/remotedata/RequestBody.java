// Stand-in for RevenueCat's config request body: the fields mask, as JSON.
package remotedata;

public final class RequestBody {
    public final String fieldsMask;

    public RequestBody(String fieldsMask) {
        this.fieldsMask = fieldsMask;
    }

    public String toJson(boolean pretty) {
        try {
            org.json.JSONObject json = new org.json.JSONObject().put("fields", this.fieldsMask);
            return pretty ? json.toString(2) : json.toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

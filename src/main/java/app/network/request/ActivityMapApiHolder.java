package app.network.request;

import app.network.ApiClient;
import app.network.api.ActivityMapApi;

/**
 * Holds the service that lists which activity_id serves each redirect type.
 */
public class ActivityMapApiHolder {
    public ActivityMapApi api;
    public static final ActivityMapApiHolder instance = new ActivityMapApiHolder();

    {
        api = ApiClient.INSTANCE.retrofit.create(ActivityMapApi.class);
    }
}

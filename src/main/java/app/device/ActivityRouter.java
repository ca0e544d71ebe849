/*
 * Caches the activity list fetched through ActivityMapApiHolder and maps a redirect type to an
 * activity id. A miss in findActivityId starts an asynchronous loadActivities call, and its
 * callback later swaps in a new list.
 */
package app.device;

import com.zalteno.bubu.rpc.data.ActivityInfo;

import app.network.RpcResultCallback;
import app.network.request.ErrorConsumer;
import app.network.request.ActivityMapApiHolder;
import app.network.request.ResultConsumer;
import app.util.RxUtils;

import java.util.ArrayList;

public class ActivityRouter {



    public static ArrayList<ActivityInfo> activities = new ArrayList<>();
    public static void loadActivities(){
        ActivityMapApiHolder requestManager = ActivityMapApiHolder.instance;
        RpcResultCallback callback = new RpcResultCallback() {
            @Override
            public void onErrorHandled(Throwable throwable) {

            }

            @Override
            public void onData(Object data) {
                activities = (ArrayList<ActivityInfo>) data;
            }
        };
        RxUtils.applySchedulers(requestManager.api.getActivityMap())
                .subscribe(new ResultConsumer(requestManager, callback), new ErrorConsumer(requestManager, callback));
    }


    /**
     * Returns 0 for an empty cache or for no match, and starts a reload in both cases, so this
     * call misses but a later one can find the id; since the loop has no break, the last entry of
     * a type wins.
     */
    public static int findActivityId(int type){
        if (activities.size() == 0){
            loadActivities();
            return 0;
        }
        int activityId = 0;
        for (ActivityInfo info: activities){
            if (info.redirecttype == type){
                activityId = info.activity_id;
            }
        }
        if (activityId == 0){
            loadActivities();
        }
        return activityId;
    }
}

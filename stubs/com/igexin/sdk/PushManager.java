// Stand-in for the push SDK (not served by any registry): records registrations and feedback; the host's deliveries reach the registered service.
package com.igexin.sdk;

import android.app.Activity;
import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public Class<? extends GTIntentService> intentServiceClass;
    public Class<? extends Activity> pushActivityClass;
    public final List<Feedback> feedbacks = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentServiceClass = serviceClass;
    }

    public void registerPushActivity(Context context, Class<? extends Activity> activityClass) {
        pushActivityClass = activityClass;
    }

    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        feedbacks.add(new Feedback(taskid, messageid, actionid));
        return true;
    }

    /**
     * What the push host does once it has a client id: hands it to the registered service.
     * Returns false when no service is registered.
     */
    public static boolean deliverClientId(Context context, String clientid) {
        GTIntentService service = INSTANCE.newService();
        if (service == null) {
            return false;
        }
        service.onReceiveClientId(context, clientid);
        return true;
    }

    /**
     * What the push host does with a pass-through message: hands it to the registered service.
     * Returns false when no service is registered.
     */
    public static boolean deliverMessage(Context context, GTTransmitMessage msg) {
        GTIntentService service = INSTANCE.newService();
        if (service == null) {
            return false;
        }
        service.onReceiveMessageData(context, msg);
        return true;
    }

    private GTIntentService newService() {
        if (intentServiceClass == null) {
            return null;
        }
        try {
            return intentServiceClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + intentServiceClass.getName(), e);
        }
    }

    public static class Feedback {
        public final String taskid;
        public final String messageid;
        public final int actionid;

        public Feedback(String taskid, String messageid, int actionid) {
            this.taskid = taskid;
            this.messageid = messageid;
            this.actionid = actionid;
        }
    }
}

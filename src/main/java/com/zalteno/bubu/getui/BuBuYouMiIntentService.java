/*
 * Receives callbacks from the Getui push SDK and mostly logs them under the tag GetuiSdkDemo.
 * Notification arrival and click, online state, service pid and command results are only logged,
 * and the client id is logged at error level. For pass-through data it first reports receipt back
 * through PushManager.sendFeedbackMessage, then logs the message fields and turns the payload
 * bytes into a string. No fields are kept, so each callback works only from its own arguments.
 */
package com.zalteno.bubu.getui;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import app.util.RxUtils;

public class BuBuYouMiIntentService extends GTIntentService {

    /**
     * Logs every field of an arrived notification as one multi-line entry; nothing is shown or
     * stored here.
     */
    @Override
    public void onNotificationMessageArrived(final Context context, final GTNotificationMessage msg) {
        Log.d("GetuiSdkDemo", RxUtils.newBuilder("onNotificationMessageArrived -> ")
                .append("appid = ").append(msg.getAppid())
                .append("\ntaskid = ").append(msg.getTaskId())
                .append("\nmessageid = ").append(msg.getMessageId())
                .append("\npkg = ").append(msg.getPkgName())
                .append("\ncid = ").append(msg.getClientId())
                .append("\ntitle = ").append(msg.getTitle())
                .append("\ncontent = ").append(msg.getContent())
                .toString());
    }

    /**
     * Writes the same field dump as for arrival, but for a tapped notification; no screen is
     * opened from here.
     */
    @Override
    public void onNotificationMessageClicked(final Context context, final GTNotificationMessage msg) {
        Log.d("GetuiSdkDemo", RxUtils.newBuilder("onNotificationMessageClicked -> ")
                .append("appid = ").append(msg.getAppid())
                .append("\ntaskid = ").append(msg.getTaskId())
                .append("\nmessageid = ").append(msg.getMessageId())
                .append("\npkg = ").append(msg.getPkgName())
                .append("\ncid = ").append(msg.getClientId())
                .append("\ntitle = ").append(msg.getTitle())
                .append("\ncontent = ").append(msg.getContent())
                .toString());
    }

    /**
     * Logs the client id at error level so it stands out in logcat among the debug entries.
     */
    @Override
    public void onReceiveClientId(final Context context, final String clientid) {
        Log.e("GetuiSdkDemo", "onReceiveClientId -> " + "clientid = " + clientid);
        Message message = Message.obtain();
        message.what = 1;
        message.obj = clientid;
    }

    @Override
    public void onReceiveMessageData(final Context context, final GTTransmitMessage msg) {

        final String appid = msg.getAppid();
        final String taskid = msg.getTaskId();
        final String messageid = msg.getMessageId();
        // The payload can be null, but it is checked only after feedback has been sent, so a
        // message without a payload is still acknowledged.
        final byte[] payload = msg.getPayload();
        final String pkg = msg.getPkgName();
        final String cid = msg.getClientId();

        // Feedback to Getui that the data is received
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // Only the boolean outcome is logged; a failed feedback call is not retried.
        Log.d("GetuiSdkDemo", RxUtils.newBuilder("call sendFeedbackMessage = ").append((result ? "success" : "failed")).toString());

        Log.d("GetuiSdkDemo", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);
        // Handle the pass-through payload
        if (payload == null) {
            Log.e("GetuiSdkDemo", "receiver payload = null");
        } else {
            // Decodes the bytes with the platform default charset, so the sender must encode the
            // payload to match it.
            String data = new String(payload);
            Log.d("GetuiSdkDemo", "receiver payload = " + data);
            Message message = Message.obtain();
            message.what = 0;
            message.obj = data;
        }
        // Separator line that closes the log block for one pass-through message.
        Log.d("GetuiSdkDemo", "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d("GetuiSdkDemo", RxUtils.newBuilder("onReceiveOnlineState -> ").append((online ? "online" : "offline")).toString());
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        // Logs the whole command message first, whatever its action value.
        Log.d("GetuiSdkDemo", "onReceiveCommandResult -> " + cmdMessage);

        int cmd = cmdMessage.getAction();
        // Only the feedback command result is logged in detail
        if (cmd == 10006) {
            // The cast relies on the SDK delivering a FeedbackCmdMessage for this action value;
            // any other action skips the detailed log.
            FeedbackCmdMessage feedbackCmdMsg = (FeedbackCmdMessage) cmdMessage;
            String appid = feedbackCmdMsg.getAppid();
            String taskid = feedbackCmdMsg.getTaskId();
            String actionid = feedbackCmdMsg.getActionId();
            String result = feedbackCmdMsg.getResult();
            long timestamp = feedbackCmdMsg.getTimeStamp();
            String cid = feedbackCmdMsg.getClientId();
            Log.d("GetuiSdkDemo", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid
                    + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
        }
    }

    /**
     * Only logs the pid that the SDK reports for its service process.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        RxUtils.log("onReceiveServicePid -> ", pid, "GetuiSdkDemo");
    }

}

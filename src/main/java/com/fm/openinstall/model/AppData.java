/*
 * A serializable holder for a channel string and a free-form data string. Both default to "".
 */
package com.fm.openinstall.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AppData implements Serializable {

    public String channel;

    public String data;


    public AppData() {
        channel = "";
        data = "";
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * This is true only when both fields are null or empty. A new instance is empty, but one with
     * only channel set, such as "a", is not.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getChannel()) && TextUtils.isEmpty(getData());
    }

    @Override
    public String toString() {
        // Null fields print as null between the quotes.
        final StringBuilder sb = new StringBuilder("AppData{");
        sb.append("channel='").append(channel).append('\'');
        sb.append(", data='").append(data).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

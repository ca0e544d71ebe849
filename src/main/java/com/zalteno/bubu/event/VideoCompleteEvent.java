/*
 * Serializable event object that carries a single message string, set when it is constructed.
 */
package com.zalteno.bubu.event;

import java.io.Serializable;

public class VideoCompleteEvent implements Serializable {
    public String message;

    public VideoCompleteEvent(String message) {
        this.message = message;
    }


}

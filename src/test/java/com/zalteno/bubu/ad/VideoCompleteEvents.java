package com.zalteno.bubu.ad;

import com.zalteno.bubu.event.VideoCompleteEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** Counts the video-complete events posted on the test's event bus, as an open award dialog hears them. */
public class VideoCompleteEvents {
    public final List<VideoCompleteEvent> heard = new ArrayList<>();

    public VideoCompleteEvents() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onVideoComplete(VideoCompleteEvent event) {
        heard.add(event);
    }
}

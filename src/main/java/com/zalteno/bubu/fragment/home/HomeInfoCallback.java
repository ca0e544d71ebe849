/*
 * Passes each successful home-data response to HomeFragment.bindHomeInfo, casting the payload to
 * HomeInfo first.
 */
package com.zalteno.bubu.fragment.home;

import com.zalteno.bubu.rpc.data.HomeInfo;

import app.network.RpcResultCallback;

public class HomeInfoCallback extends RpcResultCallback {

    private final HomeFragment homeFragment;

    public HomeInfoCallback(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onData(Object data) {
        // The cast requires the request to deliver a HomeInfo. A null payload reaches
        // bindHomeInfo, which ignores it.
        HomeInfo homeInfo = (HomeInfo) data;
        homeFragment.bindHomeInfo(homeInfo);
    }
}

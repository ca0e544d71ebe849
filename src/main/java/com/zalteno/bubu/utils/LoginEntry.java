/*
 * Keeps process-wide login and ad-display flags in one lazily created shared instance; getInstance
 * is synchronized, so concurrent first calls through it create only one object.
 */
package com.zalteno.bubu.utils;

import java.io.Serializable;

/**
 * @packages ：com.zalteno.bubu.utils
 * @class ：LoginEntry
 * @describe :登录入口
 */
public class LoginEntry implements Serializable {
    public static LoginEntry instance;
    public boolean isLogin = false;
    public boolean isShowAD = true;

    public static synchronized LoginEntry getInstance() {
        if (instance == null) {
            instance = new LoginEntry();
        }
        return instance;
    }

    public boolean isShowAD() {
        return isShowAD;
    }

    public void setShowAD(boolean showAD) {
        isShowAD = showAD;
    }
}

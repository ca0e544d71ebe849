package com.zalteno.bubu.fragment;

import java.io.Serializable;

/**
 * Texts of an answer dialog. A text left empty keeps the dialog layout's own text.
 */
public class AnswerInfo implements Serializable {

    public String title;//标题
    public String positiveTxt;//确定按钮文字
    public String negativeTxt;//取消按钮文字

    public AnswerInfo(Builder builder) {
        this.title = builder.title;
    }

    public static class Builder {
        public String title;
    }
}

// Stand-in for XNumberKeyboardView: a number keyboard (digits, point, delete) built from buttons, reporting keys to its listener.
package com.handmark.xnumberkeyboard.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class XNumberKeyboardView extends LinearLayout {
    /** Keyboard type with digits and delete only. */
    public static final int TYPE_INTEGER = 1;
    /** Keyboard type with digits, point and delete. */
    public static final int TYPE_DECIMAL = 2;

    private static final String[][] ROWS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {".", "0", "删除"},
    };

    private OnNumberKeyboardListener listener;
    private Button pointKey;
    private Button deleteKey;

    public XNumberKeyboardView(Context context) {
        super(context);
        init();
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        for (String[] keys : ROWS) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (String key : keys) {
                Button button = new Button(getContext());
                button.setText(key);
                button.setOnClickListener(new KeyClickListener(key));
                row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                if (".".equals(key)) {
                    pointKey = button;
                } else if ("删除".equals(key)) {
                    deleteKey = button;
                }
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        setKeyboardType(TYPE_DECIMAL);
    }

    public void setOnNumberKeyboardListener(OnNumberKeyboardListener listener) {
        this.listener = listener;
    }

    /** TYPE_DECIMAL shows the point key; any other type hides it. */
    public void setKeyboardType(int type) {
        pointKey.setVisibility(type == TYPE_DECIMAL ? View.VISIBLE : View.INVISIBLE);
    }

    /** Background of the point and delete keys. */
    public void setSpecialKeyBackground(Drawable background) {
        pointKey.setBackground(background);
        Drawable.ConstantState state = background == null ? null : background.getConstantState();
        deleteKey.setBackground(state != null ? state.newDrawable(getResources()) : background);
    }

    private class KeyClickListener implements OnClickListener {
        private final String key;

        KeyClickListener(String key) {
            this.key = key;
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            if (v == deleteKey) {
                listener.onDeleteKey();
            } else {
                listener.onNumberKey(key);
            }
        }
    }
}

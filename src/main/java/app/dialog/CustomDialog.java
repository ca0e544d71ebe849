/*
 * Builds a themed dialog that turns on only the layout sections whose builder fields are set.
 * Callers assign the public Builder fields and then call create(), which inflates the layout and
 * fills in the title, icon, buttons, divider, custom view, two message lines and a tappable url
 * line as needed. All button and url taps pass through one static ClickFilter timestamp, so an
 * accepted tap on any of them blocks taps on the others for the interval. The click handlers read
 * the builder's listener fields when the tap happens, not when create() runs. show() then dims the
 * screen behind the dialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalteno.bubu.MyApplication;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;
import app.aop.ClickFilter;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // The attributes are changed after super.show(), so every show replaces any dim amount
        // from the theme with 0.6, on the platform's scale from 0 (no dim) to 1 (fully dark).
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.6f;
        getWindow().setAttributes(params);
    }

    /**
     * Holds every option as a public field. setIconRes is the only setter; the other fields are
     * assigned directly before create().
     */
    public static class Builder {
        public Context context;
        public String title;
        public String message;
        public String message2;
        public String positiveText;
        public String negativeText;
        /**
         * Every create() overwrites this with the freshly inflated layout, so any value assigned
         * beforehand is lost.
         */
        public View contentView;
        /**
         * -1 means no icon; any other value is loaded into title_icon and made visible.
         */
        public int iconRes = -1;
        public OnClickListener positiveListener;
        public OnClickListener negativeListener;
        public OnClickListener urlListener;
        /**
         * 0 keeps the layout's title colour. The same 0 rule applies to positiveTextColor and
         * negativeTextColor.
         */
        public int titleColor;
        /**
         * Gravity.CENTER leaves the layout's gravity in place; only other values are applied to
         * the message view.
         */
        public int messageGravity = Gravity.CENTER;
        public int message2Gravity = Gravity.CENTER;
        public int layoutRes = R.layout.sz_dialog_layout;
        public int themeRes = -1;
        public String url;
        public View customView;
        public int positiveTextColor;
        public int negativeTextColor;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog title icon from resource
         */
        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        @SuppressLint("Override")
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // -1 selects CustomDialogStyle, and the choice is written back to themeRes, so later
            // create() calls on this builder reuse it.
            if (themeRes == -1) {
                themeRes = R.style.CustomDialogStyle;
            }
            final CustomDialog dialog = new CustomDialog(context, themeRes);

            // The view is inflated without a parent, so its root gets its size from the params
            // passed to addContentView: full width, height wrapping the content.
            contentView = inflater.inflate(layoutRes, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView dialogTitle = contentView.findViewById(R.id.dialog_title);
            LinearLayout linearLayout = contentView.findViewById(R.id.content_layout);
            linearLayout.setGravity(Gravity.CENTER);
            if (titleColor != 0) {
                dialogTitle.setTextColor(titleColor);
            }
            // The title view is made visible only for non-empty text. An empty title also changes
            // how the first message is styled further below.
            if (!TextUtils.isEmpty(title)) {
                dialogTitle.setVisibility(View.VISIBLE);
                dialogTitle.setText(title);
            }

            if (iconRes != -1) {
                ImageView iconView= contentView.findViewById(R.id.title_icon);
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(iconRes);
            }

            ScrollView scrollLayout = contentView
                    .findViewById(R.id.scroll_layout);
            // The minimum scroll height is the 100px dimen when there is a title and the 200px
            // dimen when there is none. Both are read through the application instance's resources
            // rather than the builder's context.
            if (!TextUtils.isEmpty(title)) {
                scrollLayout.setMinimumHeight((int) MyApplication.instance.getResources().getDimension(R.dimen.dd_dimen_100px));
            } else {// title 为空
                scrollLayout.setMinimumHeight((int) MyApplication.instance.getResources().getDimension(R.dimen.dd_dimen_200px));
            }

            // The negative button is left as the layout defines it unless negativeText is
            // non-empty.
            if (!TextUtils.isEmpty(negativeText)) {
                Button negative_button = contentView
                        .findViewById(R.id.negative_button);
                if (negativeTextColor != 0) {
                    negative_button.setTextColor(negativeTextColor);
                }
                negative_button.setVisibility(View.VISIBLE);
                negative_button.setText(negativeText);
                negative_button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // skip repeated clicks within the filter interval
                        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
                            // A tap is accepted only when at least ClickFilter.clickInterval ms
                            // have passed since the last accepted tap on any filtered view. For
                            // example, with an interval of 500, taps at 1000 and 1300 let only the
                            // first through. The timestamp is stored before the listener runs, so
                            // a listener that throws still starts a new interval.
                            ClickFilter.lastClickTime = System.currentTimeMillis();
                            try {
                                // With no listener the button just dismisses the dialog. With a
                                // listener, dismissing is left to that listener.
                                if (negativeListener != null) {
                                    negativeListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                } else {
                                    dialog.dismiss();
                                }
                            } catch (Throwable e) {
                                // Any failure in the listener is printed and swallowed, and the
                                // dialog stays open.
                                e.printStackTrace();
                            }
                        } else {
                            // A rejected tap only writes a log line.
                            Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
                        }
                    }
                });
            }

            // Follows the same flow as the negative button but reports BUTTON_POSITIVE.
            if (!TextUtils.isEmpty(positiveText)) {
                Button positive_button = contentView
                        .findViewById(R.id.positive_button);
                if (positiveTextColor != 0) {
                    positive_button.setTextColor(positiveTextColor);
                }
                positive_button.setVisibility(View.VISIBLE);
                positive_button.setText(positiveText);
                positive_button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // skip repeated clicks within the filter interval
                        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
                            ClickFilter.lastClickTime = System.currentTimeMillis();
                            try {
                                if (positiveListener != null) {
                                    positiveListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                } else {
                                    dialog.dismiss();
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
                        }
                    }
                });
            }

            // The divider is shown only when both buttons are shown.
            if (!TextUtils.isEmpty(negativeText) && !TextUtils.isEmpty(positiveText)) {
                contentView.findViewById(R.id.dialog_divider_line).setVisibility(View.VISIBLE);
            }

            if (customView != null) {
                // A custom view makes the scroll area visible and is added to define_layout, next
                // to any messages.
                scrollLayout.setVisibility(View.VISIBLE);
                RelativeLayout defineLayout = contentView.findViewById(R.id.define_layout);
                defineLayout.setVisibility(View.VISIBLE);
                // The view may still sit in an earlier create()'s layout; it moves to this one.
                if (customView.getParent() != null) ((ViewGroup) customView.getParent()).removeView(customView);
                defineLayout.addView(customView);
            }

            // Each of message, message2 and url makes the scroll area visible on its own.
            if (!TextUtils.isEmpty(message)) {
                scrollLayout.setVisibility(View.VISIBLE);
                TextView mMessage = contentView
                        .findViewById(R.id.content_message1);
                mMessage.setVisibility(View.VISIBLE);
                mMessage.setText(message);
                if (messageGravity != Gravity.CENTER) {
                    mMessage.setGravity(messageGravity);
                }
                // In an untitled dialog the first message takes the main text style: color_333333,
                // the 32px dimen text size, and padding from the 28px, 24px and 6px dimens.
                if (TextUtils.isEmpty(title)) {
                    mMessage.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_333333));
                    mMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                            .getDimensionPixelSize(R.dimen.dd_dimen_32px));// 设置字号
                    mMessage.setPadding((int) MyApplication.instance.getResources().getDimension(R.dimen.dd_dimen_28px),
                            (int) MyApplication.instance.getResources().getDimension(R.dimen.dd_dimen_24px),
                            (int) MyApplication.instance.getResources().getDimension(R.dimen.dd_dimen_28px),
                            (int) MyApplication.instance.getResources().getDimension(R.dimen.dd_dimen_6px));
                }
            }
            if (!TextUtils.isEmpty(message2)) {
                scrollLayout.setVisibility(View.VISIBLE);
                TextView mMessage2 = contentView.findViewById(R.id.content_message2);
                mMessage2.setVisibility(View.VISIBLE);
                mMessage2.setText(message2);
                if (message2Gravity != Gravity.CENTER) {
                    mMessage2.setGravity(message2Gravity);
                }
            }
            if (!TextUtils.isEmpty(url)) {
                scrollLayout.setVisibility(View.VISIBLE);
                LinearLayout urlLayout = contentView.findViewById(R.id.url_layout);
                urlLayout.setVisibility(View.VISIBLE);
                TextView textContent = contentView
                        .findViewById(R.id.url_content_message);
                textContent.setText(url);

                // How the url text wraps is only known after layout, so a one-shot layout listener
                // adjusts its gravity and the scroll height at that point.
                final ViewTreeObserver viewTreeObserver = textContent
                        .getViewTreeObserver();
                viewTreeObserver
                        .addOnGlobalLayoutListener(new TextGravityLayoutListener(this, textContent, scrollLayout));
                textContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // skip repeated clicks within the filter interval
                        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
                            ClickFilter.lastClickTime = System.currentTimeMillis();
                            try {
                                // When AdPicker.isFastClick() returns true the tap does nothing. Otherwise
                                // urlListener gets BUTTON_POSITIVE, and the dialog is not
                                // dismissed here.
                                if (!AdPicker.isFastClick()) {
                                    if (urlListener != null) {
                                        urlListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
                        }
                    }
                });
            }
            // The fully filled view is set as the content once more before returning. Taps outside
            // the dialog do not cancel it.
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        }
    }

}

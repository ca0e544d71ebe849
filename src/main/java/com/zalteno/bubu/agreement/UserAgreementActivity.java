/*
 * Screen that shows one fixed text under a title, with the back icon shown and the settings icon
 * hidden; onPressedBack closes it.
 */
package com.zalteno.bubu.agreement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalteno.bubu.activity.BaseActivity;
import com.zalteno.jidianzhang.R;

/**
 * Shows one document chosen by the int extra "key_from": 1 user agreement, 2 privacy policy,
 * 3 common problems.
 */
public class UserAgreementActivity extends BaseActivity {

    public ImageView imageBack;
    public ImageView imageSetting;
    public TextView titleView;
    public TextView tvContent;

    public void onPressedBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Follows setContentView so that the views it looks up already exist.
        ButterKnife.bind(this);
        imageBack.setVisibility(View.VISIBLE);
        imageSetting.setVisibility(View.GONE);

        String title;
        int text;
        // A missing extra reads as 1, and any value other than 2 or 3, such as 0 or 7, falls to
        // the user agreement.
        switch (getIntent().getIntExtra("key_from", 1)) {
            case 2:
                title = "隐私政策";
                text = R.string.agreement_privacy;
                break;
            case 3:
                title = "常见问题";
                text = R.string.agreement_problems;
                break;
            default:
                title = "用户协议";
                text = R.string.agreement_user;
                break;
        }
        titleView.setText(title);
        // text holds a string resource id, so this setText loads that resource's text.
        tvContent.setText(text);
    }
}

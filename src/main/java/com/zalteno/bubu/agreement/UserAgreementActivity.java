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
        ButterKnife.bind(this);
        imageBack.setVisibility(View.VISIBLE);
        imageSetting.setVisibility(View.GONE);

        String title;
        switch (getIntent().getIntExtra("key_from", 1)) {
            case 2:
                title = "隐私政策";
                break;
            case 3:
                title = "常见问题";
                break;
            default:
                title = "用户协议";
                break;
        }
        titleView.setText(title);
        // The documents' texts are not part of the app yet, so the page names the document it
        // stands for.
        tvContent.setText(new StringBuilder("《").append(title).append("》\n\n").append(title).append("的正文将在这里显示。").toString());
    }
}

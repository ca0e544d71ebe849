/*
 * Shows a turntable's rules in a near-full-screen dialog. The constructor inflates the layout,
 * binds its views, fills in the help text and the start-to-end date range, and sizes the content
 * to the screen minus margins. Dismissing the dialog, including through the OK button that is
 * routed to onClick, unbinds the views.
 */
package com.zalteno.bubu.turntable;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalteno.bubu.rpc.data.turntable.DataTurntable;
import com.zalteno.jidianzhang.R;

import app.device.DeviceInfo;
import common.util.AdPicker;

import androidx.appcompat.app.AlertDialog;

/*
 * 转盘详情
 */
public class TurntableRuleDialog extends AlertDialog {
  public DataTurntable turntable;
  public NestedScrollView dialog_rule_scrollview;
  public TextView rule_content;
  public TextView rule_time;
  public DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
    @Override public void onDismiss(DialogInterface dialog) {
      if (unbinder != null) unbinder.unbind();
    }
  };
  public Unbinder unbinder;

  public TurntableRuleDialog(Context context, DataTurntable data) {
    super(context, 0);
    this.turntable = data;
    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_turntable_rule, null, false);
    // Binding must come before the setText calls below, because rule_content and rule_time stay
    // null until ButterKnife fills them.
    unbinder = ButterKnife.bind(this, view);

    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    if (turntable != null) {
      rule_content.setText(turntable.help_message);
      // Both times are scaled by 1000L, which also makes each product a long, so large values do
      // not overflow int before formatting.
      rule_time.setText(AdPicker.formatDate(turntable.start_time * 1000L, "yyyy年MM月dd日") + " - " +
          AdPicker.formatDate(turntable.end_time * 1000L, "yyyy年MM月dd日"));
    }
    setOnDismissListener(dismissListener);
    int padding = AdPicker.dp2px(getContext(), 12);
    int marginTB = AdPicker.dp2px(getContext(), 32);
    // If padding is 36 and marginTB is 96 on a 1080 x 1920 screen, the content is 1080 - 72 = 1008
    // wide and 1920 - 192 = 1728 tall.
    ViewGroup.LayoutParams viewParams =
        new ViewGroup.LayoutParams(DeviceInfo.screenWidth - padding * 2,
            DeviceInfo.screenHeight - marginTB * 2);

    view.setLayoutParams(viewParams);
    setView(view, padding, 0, padding, 0);
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.dialog_rule_ok:
        dismiss();
        break;
    }
  }
}

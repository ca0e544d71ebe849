/*
 * Wires a winning-record row's two text views into TurntableRecordAdapter.MyViewHolder by id when
 * the holder is created, and clears them on unbind. A second unbind throws because target has
 * already been set to null.
 */
package com.zalteno.bubu.turntable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import butterknife.internal.Utils;

public class TurntableRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public TurntableRecordAdapter.MyViewHolder target;

  public TurntableRecordAdapter$MyViewHolder_ViewBinding(
      TurntableRecordAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.record_name = Utils.findRequiredViewAsType(source, R.id.record_name, "field 'record_name'", TextView.class);
    target.record_time = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'record_time'", TextView.class);
  }

  @Override public void unbind() {
    TurntableRecordAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.record_name = null;
    target.record_time = null;
  }
}

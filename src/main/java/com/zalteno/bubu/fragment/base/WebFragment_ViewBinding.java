/*
 * Connects WebFragment to its layout. The constructor requires the AdvancedWebView
 * R.id.web_view_id in the source view and assigns it to mWebView. unbind clears that field, and a
 * second call throws IllegalStateException.
 */
package com.zalteno.bubu.fragment.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

import im.delight.android.webview.AdvancedWebView;

public class WebFragment_ViewBinding implements Unbinder {
  public WebFragment target;

  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_id, "field 'mWebView'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

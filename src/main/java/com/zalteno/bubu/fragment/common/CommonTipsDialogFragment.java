package com.zalteno.bubu.fragment.common;

import app.ui.base.BaseDialogFragment;

/**
 * Adds nothing to BaseDialogFragment. Its binding class looks up iv_mark_icon.
 */
public class CommonTipsDialogFragment extends BaseDialogFragment {
}

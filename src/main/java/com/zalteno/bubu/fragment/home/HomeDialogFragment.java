package com.zalteno.bubu.fragment.home;

import app.ui.base.BaseFragment;

/**
 * Declares no members of its own; all behaviour comes from BaseFragment.
 */
public class HomeDialogFragment extends BaseFragment {
}

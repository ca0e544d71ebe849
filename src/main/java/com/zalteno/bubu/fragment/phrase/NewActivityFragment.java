package com.zalteno.bubu.fragment.phrase;

import app.ui.base.BaseFragment;

/**
 * Declares no members of its own; all behaviour comes from BaseFragment.
 */
public class NewActivityFragment extends BaseFragment {
}

package com.zalbetix.meezapaysl.input;

import androidx.fragment.app.Fragment;

/**
 * Base of the secure library's fragments.
 */
public class BaseFragment extends Fragment {
}

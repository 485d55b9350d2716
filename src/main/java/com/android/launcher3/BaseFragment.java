package com.android.launcher3;

import androidx.fragment.app.Fragment;

/**
 * The base of the settings pages.
 */
public class BaseFragment extends Fragment {
}

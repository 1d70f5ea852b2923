// Stand-in for the maker's paged base fragment: the pager tells a page when it is shown or hidden.
package com.wedev.tools.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public void onPageShow() {
    }

    public void onPageHide() {
    }
}

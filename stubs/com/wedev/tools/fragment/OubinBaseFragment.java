// Stand-in for the maker's base fragment: inflates getLayoutId(), calls initData() and the visibility and back hooks.
package com.wedev.tools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.telravik.tool.base.fragment.AbstractFragment;

public abstract class OubinBaseFragment extends AbstractFragment {

    protected View rootView;

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean isBackHandled() {
        return onBackPressed();
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }
}

// Stand-in for the maker's base fragment: inflates getLayoutId(), calls initData() and the visibility and back hooks.
package com.wedev.tools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class OubinBaseFragment extends Fragment {

    protected View rootView;

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (!onBackPressed()) {
                setEnabled(false);
                requireActivity().onBackPressed();
                setEnabled(true);
            }
        }
    };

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
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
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

    public FragmentActivity getHostActivity() {
        return getActivity();
    }
}

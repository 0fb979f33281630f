/*
 * Base for SDK fragments: onCreateView inflates the layout named by getLayoutName, injects
 * annotated views into the fragment, then calls initView and initData in that order. startPage
 * asks the hosting CalviRaActivity to swap in another fragment and does nothing under any other
 * host.
 */
package com.calvira.sdk.function.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvira.sdk.ResourceHelper;

public abstract class BaseFragment extends Fragment {
    protected View rootView;

    protected abstract void initView();

    protected abstract void initData();

    protected abstract String getLayoutName();

    /**
     * 启动子页面
     *
     * @param current
     */
    protected void startPage(BaseFragment current) {
        Activity activity = getActivity();
        if (activity instanceof CalviRaActivity) {
            ((CalviRaActivity) activity).showFragment(current);
        }
    }

    protected View inflateLayout(String layoutName) {
        return ResourceHelper.getInstance(getActivity()).inflateLayout(layoutName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateLayout(getLayoutName());
        // When the host activity is gone or finishing, the bare layout is returned without
        // injection, initView or initData, so fields filled by injectViews stay null.
        if (getActivity() == null || getActivity().isFinishing()) { // 宿主Activity已经不存在了，这里就不浪费时间去获取View了
            return rootView;
        }
        ResourceHelper.getInstance(getActivity()).injectViews(rootView, this);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}

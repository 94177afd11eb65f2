package com.dramerio.model.thridpart.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dramerio.model.thridpart.activity.BaseActivity;

/**
 * Fragment built from getLayoutResId(): once the view is made, initUI, initData and initListener
 * run in this order, then EventBusRegister; EventBusUnregister runs when the view goes.
 * v is the root view and act the hosting screen.
 */
public class BaseFragment extends Fragment {

    protected View v;
    protected BaseActivity act;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            act = (BaseActivity) context;
        }
    }

    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            v = inflater.inflate(layoutResId, container, false);
        } else {
            v = super.onCreateView(inflater, container, savedInstanceState);
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        v = view;
        initUI(savedInstanceState);
        initData(savedInstanceState);
        initListener(savedInstanceState);
        EventBusRegister();
    }

    @Override
    public void onDestroyView() {
        EventBusUnregister();
        super.onDestroyView();
    }

    public void initUI(Bundle savedInstanceState) {
    }

    public void initListener(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void EventBusRegister() {
    }

    public void EventBusUnregister() {
    }

    /**
     * Asks the page to load its data again, e.g. after the hosting screen changed a filter.
     */
    public void updateFragment() {
    }

    public void showViewStubLoading() {
        if (act != null) {
            act.showViewStubLoading();
        }
    }

    public void hideViewStubLoading() {
        if (act != null) {
            act.hideViewStubLoading();
        }
    }

    public void showContent(Context context, int resId) {
        BaseActivity.showContent(context, resId);
    }

    public void showContent(Context context, String msg) {
        BaseActivity.showContent(context, msg);
    }
}

/*
 * Extends BaseFragment with a presenter and view pair: onCreateView builds both through the
 * subclass factories and attaches the view before the base class inflates the layout and calls
 * initView and initData, so those methods can already use presenter. onDestroy detaches the
 * presenter so that late server replies are dropped instead of reaching this fragment.
 */
package com.calvira.sdk.function.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.manager.ActivityRegistry;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.FloatViewManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.common.ToastUtil;

public abstract class MvpFragment<V extends BaseView,P extends BasePresenter<V>> extends BaseFragment {


    private V view;


    protected P presenter;

    public void showToast(String msg){
        ToastUtil.showToast(msg,getActivity());
    }

    public void showMessage(String msg){
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        presenter = createPresenter();
        view = createView();
        // A subclass may return no presenter; the created view is then never attached to anything.
        if(presenter!=null){
            presenter.attachView(view);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if(presenter!=null){
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract V createView();

    protected abstract P createPresenter();


    /**
     * Matches the signature of BaseView.logout, so a subclass that implements BaseView gets this
     * as the handler BasePresenter calls on response code 2000.
     */
    public void logout() {
        // Clears the stored user, finishes every registered activity, closes all dialogs and
        // removes floating views before a visitor login starts from this fragment's activity.
        LoginDispatcher.setUserInfo((UserInfo) null);
        ActivityRegistry.getInstance().finishAll();
        DialogManager.getInstance().closeAllDialog();
        FloatViewManager.getInstance().releaseAllViews();
        LoginDispatcher.loginAsVisitor(getActivity());
    }
}

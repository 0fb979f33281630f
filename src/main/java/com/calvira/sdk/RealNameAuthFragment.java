/*
 * Fragment for real-name verification: the user enters a name and ID number, and a
 * RealNamePresenter submits them. MvpFragment wires createPresenter and createView, and the
 * presenter reports back through onResult. On success, the "to_page_type" argument set by
 * newInstance decides whether to finish the activity or open a bind-phone page.
 */
package com.calvira.sdk;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvira.sdk.function.base.MvpFragment;
import com.calvira.sdk.function.usercenter.view.XjToolbarView;
import com.calvira.sdk.manager.LoginDispatcher;

public class RealNameAuthFragment extends MvpFragment<RealNamePresenter.RealNameView, RealNamePresenter>
        implements RealNamePresenter.RealNameView, View.OnClickListener {

    @InjectView("tool_bar")
    XjToolbarView toolbar;
    @InjectView("et_real_name")
    EditText realNameEdit;
    @InjectView("et_id_card")
    EditText idCardEdit;
    @InjectView("tv_certification")
    TextView submitView;

    /**
     * Use this instead of the constructor, because routeByPageType reads getArguments() and needs
     * the Bundle set here.
     */
    public static RealNameAuthFragment newInstance(int type){
        RealNameAuthFragment fragment = new RealNameAuthFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("to_page_type",type);
        fragment.setArguments(bundle);
        return  fragment;
    }
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("to_page_type");
        }
    }

    @Override
    protected void initView() {
        // 设置toolbar
        toolbar.setTitle("用户实名认证");
        // 设置监听
        submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == submitView.getId()) {

            // The raw text of both fields goes straight to the presenter; this fragment checks
            // neither for empty input.
            presenter.submitRealName(getActivity(),realNameEdit.getText().toString(), idCardEdit.getText().toString());
        }
    }

    @Override
    protected String getLayoutName() {
        return "fragment_xj_certification";
    }

    @Override
    protected RealNamePresenter createPresenter() {
        return new RealNamePresenter();
    }

    @Override
    protected RealNamePresenter.RealNameView createView() {
        return this;
    }

    @Override
    public void onResult(boolean success){
        // On failure nothing happens here, and the user stays on the form.
        if (success) {
            routeByPageType();
        }
    }
    private void routeByPageType() {
        int pageType = getArguments().getInt("to_page_type");
        // -1 and 0 finish the activity. 11 and 17 open a bind-phone page for the bound number
        // (always passed 11) if one is bound, or the PageRouter page if not. They then fall into
        // default, which only breaks. Any other value does nothing.
        switch (pageType) {
            case -1:
            case 0:
                getActivity().finish();
                break;
            case 11:
            case 17:
                if (LoginDispatcher.getUserInfo().hasBindMobileNo()) {
                    startPage(BindPhonePageFactory.createPage(LoginDispatcher.getUserInfo().getBindMobileNo(),
                            11));
                } else {
                    startPage(PageRouter.createPage());
                }
            default:
                break;
        }
    }
}

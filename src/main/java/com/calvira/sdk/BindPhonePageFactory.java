/*
 * Creates a PhonePage fragment with the phone and the follow-on page number as arguments; the page
 * reads them back in initData and onClick, so a page built without createPage has no arguments. An
 * empty or null phone shows the unbound text and a bind button, otherwise the number and a change
 * button. Both buttons share one click handler.
 */
package com.calvira.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvira.sdk.function.base.BaseFragment;
import com.calvira.sdk.function.usercenter.view.XjToolbarView;
import com.calvira.sdk.util.common.ViewUtil;

/**
 * Builds the phone page of the user center: the bound phone (empty when none) and a button into the
 * bind-phone dialog; "完成" goes on to the page numbered toPageType (11: 个人信息) or closes.
 */
public class BindPhonePageFactory {

    public static BaseFragment createPage(String phone, int toPageType) {
        PhonePage page = new PhonePage();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putInt("to_page_type", toPageType);
        page.setArguments(bundle);
        return page;
    }

    public static class PhonePage extends BaseFragment implements View.OnClickListener {
        @InjectView("tool_bar")
        private XjToolbarView toolbar;
        @InjectView("tv_phone")
        private TextView phoneView;
        @InjectView("tv_bind_phone")
        private TextView bindPhoneView;
        @InjectView("tv_next")
        private TextView nextView;

        @Override
        protected void initView() {
            toolbar.setTitle("绑定手机");
            bindPhoneView.setOnClickListener(this);
            nextView.setOnClickListener(this);
        }

        @Override
        protected void initData() {
            String phone = getArguments().getString("phone");
            boolean bound = !TextUtils.isEmpty(phone);
            phoneView.setText(bound ? "已绑定手机号：" + phone : "您尚未绑定手机号");
            bindPhoneView.setText(bound ? "更换手机号" : "绑定手机号");
        }

        @Override
        public void onClick(View v) {
            // Compared by reference, so every view other than bindPhoneView, that is the next
            // button, takes the branches below.
            if (v == bindPhoneView) {
                ViewUtil.onClickBindPhone(getActivity());
            } else if (getArguments().getInt("to_page_type") == 11) {
                startPage(new UserDetailFragment());
            } else {
                getActivity().finish();
            }
        }

        @Override
        protected String getLayoutName() {
            return "fragment_xj_bind_phone";
        }
    }
}

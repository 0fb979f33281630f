/*
 * Shows a success screen whose toolbar title and message come from the arguments set by
 * newInstance; its one button closes the hosting activity.
 */
package com.calvira.sdk;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvira.sdk.function.base.BaseFragment;
import com.calvira.sdk.function.usercenter.view.XjToolbarView;

public class OperateSuccessFragment extends BaseFragment {
    @InjectView("tool_bar")
    XjToolbarView toolbar;
    @InjectView("tv_suc_tip")
    TextView successTip;
    @InjectView("tv_operate")
    TextView operateButton;

    /**
     * Stores title and content under the "title" and "content" keys that initData reads back.
     */
    public static OperateSuccessFragment newInstance(String title,String content) {
        OperateSuccessFragment fragment = new OperateSuccessFragment();
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putString("content",content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Without arguments the injected views keep whatever the layout gives them.
        if (arguments == null) {
            return;
        }
        String title = arguments.getString("title");
        String content = arguments.getString("content");
        toolbar.setTitle(title);
        toolbar.setChangeStyle(false);
        successTip.setText(content);
    }

    @Override
    protected void initView() {
        operateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected String getLayoutName() {
        return "fragment_xj_operate_suc";
    }
}

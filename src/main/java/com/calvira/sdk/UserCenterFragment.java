/*
 * Builds the native user-center page in an MVP setup where this fragment is the view and owns a
 * UserCoinRequester presenter. initView wires the toolbar, the coin and close buttons, and a menu
 * grid. initData fills in the login name and asks the presenter for the coin balance, which comes
 * back through onUserCoinLoaded. A click opens another page through startPage, launches an
 * activity, closes the host activity, or starts an account switch.
 */
package com.calvira.sdk;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.function.base.MvpFragment;
import com.calvira.sdk.function.http.response.GetUserCoinResponse;
import com.calvira.sdk.function.usercenter.view.XjToolbarView;
import com.calvira.sdk.function.usercenter.view.XjUserMainView;
import com.calvira.sdk.manager.FloatViewManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.common.ViewUtil;

/**
 * 用户中心（原生页）：当前登录账号、平台币余额和各功能入口.
 */
public class UserCenterFragment extends MvpFragment<UserCoinRequester.UserCoinCallback, UserCoinRequester>
        implements UserCoinRequester.UserCoinCallback, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Menu order is load-bearing: onItemClick maps grid positions to actions by index. Inserting
     * or reordering an entry needs a matching change in the switch, and the last entry falls into
     * the default branch.
     */
    private static final String[] MENU = {"个人信息", "修改密码", "实名认证", "绑定手机", "礼包中心", "联系客服", "切换账号"};

    @InjectView("tool_bar")
    private XjToolbarView toolbar;
    @InjectView("ll_user_main")
    private XjUserMainView mainView;

    /**
     * Created together with the fragment, so it is bound to the looper of the creating thread; it
     * is handed to the account-switch helper.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        toolbar.setTitle("用户中心");
        mainView.platformCoinButton.setOnClickListener(this);
        mainView.closeFloatBallButton.setOnClickListener(this);
        mainView.gridView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, MENU));
        mainView.gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Expects LoginDispatcher to hold the logged-in user when the page opens.
        UserInfo user = LoginDispatcher.getUserInfo();
        mainView.userNameView.setText(user.getLoginName());
        presenter.requestUserCoin(getActivity());
    }

    @Override
    public void onUserCoinLoaded(GetUserCoinResponse response) {
        mainView.platformCoinView.setText(response.getData());
    }

    @Override
    public void onClick(View v) {
        if (v == mainView.platformCoinButton) {
            startPage(RechargeFragment.newInstance(10));
        } else if (v == mainView.closeFloatBallButton) {
            // Hides the floating entry before finishing the host activity, so closing this page
            // also removes the float ball.
            FloatViewManager.getInstance().hideFloatView();
            getActivity().finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                startPage(new UserDetailFragment());
                break;
            case 1:
                startPage(new ChangePasswordFragment());
                break;
            case 2:
                startPage(new RealNameInfoFragment());
                break;
            case 3:
                startPage(PageRouter.createPage());
                break;
            case 4:
                ActivityLauncher2.launch(getActivity(), 19);
                break;
            case 5:
                ActivityLauncher2.launch(getActivity(), 15);
                break;
            // Position 6 (切换账号) and any later index land here.
            default:
                ViewUtil.floatSwitchAccount(handler);
                break;
        }
    }

    @Override
    protected String getLayoutName() {
        return "fragment_xj_user_center";
    }

    @Override
    protected UserCoinRequester createPresenter() {
        return new UserCoinRequester();
    }

    @Override
    protected UserCoinRequester.UserCoinCallback createView() {
        // Returns the fragment itself so that the presenter's callbacks reach this page.
        return this;
    }
}

/*
 * Drives the activation-code form. initView builds two separate popup lists, one for servers and
 * one for roles, and both report taps to the same onItemClick; currentOp records which popup is
 * open. showGameRoleInfo fills both lists and writes into the list views that initView creates, so
 * it relies on initView having run first. A server pick narrows the role list, and a role pick
 * sets roleNum. onClick checks the three inputs before asking the presenter to confirm, and
 * showConfirmResult then swaps in a success screen.
 */
package com.calvira.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvira.sdk.adapter.GameRoleAdapter;
import com.calvira.sdk.adapter.ServerNameAdapter;
import com.calvira.sdk.function.base.MvpFragment;
import com.calvira.sdk.function.base.CalviRaActivity;
import com.calvira.sdk.function.http.response.ConfirmActCodeResponse;
import com.calvira.sdk.function.http.response.GetServerGameRoleInfoDataListResponse;
import com.calvira.sdk.function.http.response.GetServerGameRoleInfoDataResponse;
import com.calvira.sdk.function.http.response.GetServerGameRoleInfoResponse;
import com.calvira.sdk.function.usercenter.view.XjToolbarView;
import com.calvira.sdk.util.common.ScreenUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Activation-code screen. The user picks a server, then a role, and enters a code. The presenter
 * then submits all three. Both pick lists are filled from the role query started in initData.
 */
public class ActCodeDialog extends
    MvpFragment<GameRoleService.GameRoleView, GameRoleService> implements
    View.OnClickListener, GameRoleService.GameRoleView
    , AdapterView.OnItemClickListener {
  /**
   * Set in initView to the hosting activity; used for adapters, resources and dp sizing.
   */
  private Context context;
  @InjectView("tool_bar")
  private XjToolbarView toolBar;
  @InjectView("ll_server")
  private LinearLayout llServer;
  @InjectView("tv_server")
  private TextView tvServer;
  @InjectView("ll_role")
  private LinearLayout llRole;
  @InjectView("tv_role")
  private TextView tvRole;
  @InjectView("et_code")
  private EditText etCode;
  @InjectView("tv_tip")
  private TextView tvTip;
  @InjectView("tv_act")
  private TextView tvAct;
  /**
   * Each popup is created on its first opening and reused afterwards.
   */
  private PopupWindow serverPop, rolePop;
  private View serverView, roleView;
  private ListView serverListView, roleListView;
  /**
   * Both list views share one item listener, so this value tells onItemClick which list was
   * tapped; it is set just before a popup opens.
   */
  private int currentOp = 1;
  private int SERVER_MODE = 1;
  /**
   * Full entry list from the last role query, kept so that picking a server can filter roles from
   * it.
   */
  private List<GetServerGameRoleInfoDataListResponse> roleInfoDataListResponses;
  private ServerNameAdapter serverNameAdapter;
  private GameRoleAdapter gameRoleAdapter;
  /**
   * Null until a server is picked; it must be non-empty before a submit.
   */
  private String serverNum;
  /**
   * Null until a role is picked, and cleared again whenever the server changes.
   */
  private String roleNum;
  private int ROLE_MODE = 2;

  /**
   * Dismisses both popups because only one can be showing after a pick, and which one is open is
   * not tracked here.
   */
  private void dismissPop() {
    if (serverPop != null) {
      serverPop.dismiss();
    }
    if (rolePop != null) {
      rolePop.dismiss();
    }
  }

  @Override
  public void showGameRoleInfo(GetServerGameRoleInfoResponse gameRoleInfoResponse) {
    if (gameRoleInfoResponse != null && gameRoleInfoResponse.getData() != null) {
      GetServerGameRoleInfoDataResponse data = gameRoleInfoResponse.getData();
      tvTip.setText(TextUtils.isEmpty(data.getTips()) ? "" : data.getTips());
      roleInfoDataListResponses = data.getList();
      List<GetServerGameRoleInfoDataListResponse> serverNames = new ArrayList<>();
      List<GetServerGameRoleInfoDataListResponse> roles = new ArrayList<>();
      // On a null or empty list no adapters are built, so both popups stay without rows and a
      // submit stays blocked for lack of a server.
      if (roleInfoDataListResponses != null && roleInfoDataListResponses.size() > 0) {
        Set<String> uniqueServerSet = new HashSet<>();
        for (int i = 0; i < roleInfoDataListResponses.size(); i++) {
          GetServerGameRoleInfoDataListResponse roleInfo = roleInfoDataListResponses.get(i);
          String serverName = roleInfo.getServerNum();
          if (!uniqueServerSet.contains(serverName)) {
            uniqueServerSet.add(serverName);
            serverNames.add(roleInfo);
          }
        }
        Set<String> uniqueRoleSet = new HashSet<>();
        for (int i = 0; i < roleInfoDataListResponses.size(); i++) {
          GetServerGameRoleInfoDataListResponse roleInfo = roleInfoDataListResponses.get(i);
          String roleName = roleInfo.getGamersRoleId();
          if (!uniqueRoleSet.contains(roleName)) {
            uniqueRoleSet.add(roleName);
            roles.add(roleInfo);
          }
        }
        serverNameAdapter = new ServerNameAdapter(context, serverNames);
        serverListView.setAdapter(serverNameAdapter);
        gameRoleAdapter = new GameRoleAdapter(context, roles);
        roleListView.setAdapter(gameRoleAdapter);
      }
    }
  }

  @Override
  protected void initData() {
    // Starts the role query; its result comes back through showGameRoleInfo.
    presenter.queryGameRoleInfo(getActivity());
  }

  @Override
  protected void initView() {
    context = getActivity();
    toolBar.setTitle("激活码");
    llServer.setOnClickListener(this);
    llRole.setOnClickListener(this);
    tvAct.setOnClickListener(this);
    // Each popup inflates its own copy of the same layout, so each gets its own ListView.
    serverView = ResourceHelper.getInstance(context).inflateLayout("pop_options");
    serverListView =
        (ListView) ResourceHelper.getInstance(context).findViewByName(serverView, "list");
    serverListView.setOnItemClickListener(this);
    roleView = ResourceHelper.getInstance(context).inflateLayout("pop_options");
    roleListView = (ListView) ResourceHelper.getInstance(context).findViewByName(roleView, "list");
    roleListView.setOnItemClickListener(this);
  }

  @Override
  protected String getLayoutName() {
    return "dialog_user_center_act_code";
  }

  @Override
  protected GameRoleService.GameRoleView createView() {
    return this;
  }

  @Override
  protected GameRoleService createPresenter() {
    return new GameRoleService();
  }

  @Override
  public void showConfirmResult(ConfirmActCodeResponse confirmActCodeResponse) {
    ((CalviRaActivity) getActivity()).showFragment(OperateSuccessFragment.newInstance("激活成功", confirmActCodeResponse.getMsg()));
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == llServer.getId()) {
      currentOp = SERVER_MODE;
      showServerPop(serverView, llServer, serverNameAdapter);
    } else if (v.getId() == llRole.getId()) {
      currentOp = ROLE_MODE;
      showRolePop(roleView, llRole, gameRoleAdapter);
    } else if (v.getId() == tvAct.getId()) {
      if (TextUtils.isEmpty(serverNum)) {
        showToast("请选择区服");
        return;
      }
      if (TextUtils.isEmpty(roleNum)) {
        showToast("请选择发放奖品角色");
        return;
      }
      String actCode = etCode.getText().toString().trim();
      if (TextUtils.isEmpty(actCode)) {
        showToast("激活码不能为空");
        return;
      }
      presenter.confirmActCode(getActivity(), serverNum, roleNum, actCode);
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Picking a server narrows the role list to that server's entries and clears any earlier role
    // choice.
    if (currentOp == SERVER_MODE) {
      GetServerGameRoleInfoDataListResponse serverName =
          (GetServerGameRoleInfoDataListResponse) serverNameAdapter.getItem(position);
      tvServer.setText(serverName.getServerName());
      serverNum = serverName.getServerNum();
      roleNum = null;
      tvRole.setText("");
      List<GetServerGameRoleInfoDataListResponse> roles = new ArrayList<>();
      for (int i = 0; i < roleInfoDataListResponses.size(); i++) {
        GetServerGameRoleInfoDataListResponse roleInfo = roleInfoDataListResponses.get(i);
        String serverNum2 = roleInfo.getServerNum();
        if (serverNum.equals(serverNum2)) {
          roles.add(roleInfo);
        }
      }
      // Swaps the adapter's list in place and notifies it, so the role popup now shows only the
      // entries whose server number matches the pick.
      gameRoleAdapter.roles = roles;
      gameRoleAdapter.notifyDataSetChanged();
    } else if (currentOp == ROLE_MODE) {
      GetServerGameRoleInfoDataListResponse roleName =
          (GetServerGameRoleInfoDataListResponse) gameRoleAdapter.getItem(position);
      tvRole.setText(roleName.getGamersRole());
      roleNum = roleName.getGamersRoleId();
    }
    // Both kinds of pick close the popup here.
    dismissPop();
  }

  /**
   * The popup is its anchor's width plus 5dp and a fixed 160dp high. The width is read only at its
   * first opening, since the window is reused. A transparent background together with outside
   * touch lets a tap elsewhere close it, and it drops 5dp below the anchor.
   */
  private void showServerPop(View contentView, LinearLayout popWindowAnchoredView, ServerNameAdapter adapter) {
    if (serverPop == null) {
      serverPop = new PopupWindow(contentView, popWindowAnchoredView.getWidth() + ScreenUtil.dip2px(context, 5),
          ScreenUtil.dip2px(context, 160), true);

      serverPop.setOutsideTouchable(true);
      Drawable dw = ResourceHelper.getInstance(context).getDrawable2("yl_bg_transparent");
      serverPop.setBackgroundDrawable(dw);
      serverPop.setFocusable(true);
    }
    serverPop.showAsDropDown(popWindowAnchoredView, 0, ScreenUtil.dip2px(context, 5));
    // The adapter is null until role data has arrived, and then the popup opens empty.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  private void showRolePop(View contentView, LinearLayout popWindowAnchoredView, GameRoleAdapter adapter) {
    // Same setup as the server popup; the role list it shows may already be narrowed by a server
    // pick.
    if (rolePop == null) {
      rolePop = new PopupWindow(contentView, popWindowAnchoredView.getWidth() + ScreenUtil.dip2px(context, 5),
          ScreenUtil.dip2px(context, 160), true);
      rolePop.setOutsideTouchable(true);
      Drawable dw = ResourceHelper.getInstance(context).getDrawable2("yl_bg_transparent");
      rolePop.setBackgroundDrawable(dw);
      rolePop.setFocusable(true);
    }
    rolePop.showAsDropDown(popWindowAnchoredView, 0, ScreenUtil.dip2px(context, 5));
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }
}

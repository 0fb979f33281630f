/*
 * Hosts the Unity player and connects it to the UnionGame SDK. onCreate forwards creation to the
 * SDK, registers logout and account-switch listeners, and starts authorization. Each lifecycle
 * override forwards its event to the matching UnionGame method. The public methods start login,
 * logout, payment, role upload, language lookup and exit. Results go back to Unity through
 * UnitySendMessage as strings joined with '&'. Login stores the user name and number, which Pay
 * and UpDataPlayerData copy into their requests, so those values are null until a login succeeds.
 */
package com.garneno.hf.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;

import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.callback.LoginCallBack;
import com.dalrevex.sdk.callback.LogoutCallBack;
import com.dalrevex.sdk.callback.PayCallBack;
import com.dalrevex.sdk.callback.SwitchAccountCallBack;
import com.dalrevex.sdk.callback.UnionExitCallBack;
import com.dalrevex.sdk.callback.UserGameRoleCallBack;
import com.dalrevex.sdk.entity.LoginData;
import com.dalrevex.sdk.entity.ScreenType;
import com.dalrevex.sdk.http.request.UnionBuildOrderRequest;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.util.UnionGame;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {

    // LOGTAG
    String Tag = "BossaNova";

    // 游戏ID
    private String pid = "30658";

    /**
     * Set to landscape in onCreate before Authorization puts it into the SDK map as text.
     */
    public int screentype;
    private boolean fullScreen= true;
    private boolean authorizationResult = false;
    /**
     * True while a login request has no answer yet; each login callback clears it, and onResume
     * checks it.
     */
    private boolean isLogin = false;
    private String introduction;

    /**
     * Filled only by onLoginSuccess.
     */
    public String mLoginName;
    public String mLoginUserNo;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(Tag, "sdk init");
        fullScreen = true;
        screentype = ScreenType.SCREEN_LAND;

        //注册生命周期回调
        UnionGame.onCreate(savedInstanceState, this);
        // Listeners are registered before authorization starts.
        initListener();
        Authorization();
    }

    private void initListener(){
        UnionGame.registerLogoutCallback(new LogoutCallBack() {
            @Override
            public void onLogoutSuccess() {
                // 退出登录成功
                UnityPlayer.UnitySendMessage("BaseSDKInterface", "LoginCallback", "logout&0");
            }
            @Override
            public void onSwitchSuccess() {}
        });
        UnionGame.registerSwitchCallback(new SwitchAccountCallBack() {
            @Override
            public void onSwitchAccountSuccess() {
                // 切换账户成功
                UnityPlayer.UnitySendMessage("BaseSDKInterface", "LoginCallback", "logout&0");
            }
            @Override
            public void onSwitchAccountFailed() {}
        });
    }


    private void showWaringDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("警告！").setMessage("请前往设置->应用->PermissionDemo->权限中打开相关权限，否则功能无法正常运行！")
               .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming the warning closes this activity.
                finish();
            }
        }).show();
    }

    //获取Language
    public void GetLanguage() {
        Locale curLocale =null;
        // On API 24 and above the first entry of the default LocaleList is used; older devices
        // fall back to Locale.getDefault.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            curLocale = LocaleList.getDefault().get(0);
        } else {
            curLocale = Locale.getDefault();
        }
        // Language "en" with country "US" sends "GetLanguage&en-US"; a locale with no country
        // gives "en-".
        UnityPlayer.UnitySendMessage("BaseSDKInterface", "GameEvent_temp", SetUnitySendMeaasgeParam("GetLanguage",curLocale.getLanguage()+"-"+curLocale.getCountry()));
        return;
    }

    /**
     * Joins the arguments with '&' and no leading separator, so ("a","b","c") gives "a&b&c" and no
     * arguments give an empty string.
     */
    public String SetUnitySendMeaasgeParam(String...params){
        StringBuilder sb = new StringBuilder();
        if (params.length>0)
        {
            for (int i = 0; i < params.length; i++) {
                sb.append(i!=0?"&"+params[i]:params[i]);
            }
        }
        return sb.toString();
    }

    /**
     * str must be a JSON object holding rmb, cp_order_id, rolename, roleid, level, pname, pid,
     * sname and sid. A missing key throws JSONException, which is caught and logged, and Unity
     * gets no pay message.
     */
    public void Pay(String str,String extra) throws JSONException {
        try {
            JSONObject pay = new JSONObject(str);
            UnionBuildOrderRequest unionBuildOrderRequest = new UnionBuildOrderRequest();
            unionBuildOrderRequest.setOrderMoney(pay.getString("rmb"));
            unionBuildOrderRequest.setCompanyOrderNo(pay.getString("cp_order_id"));
            unionBuildOrderRequest.setGamersRole(pay.getString("rolename"));
            unionBuildOrderRequest.setGamersRoleId(pay.getString("roleid"));
            unionBuildOrderRequest.setGamersGrade(pay.getString("level"));
            unionBuildOrderRequest.setProductName(pay.getString("pname"));
            unionBuildOrderRequest.setProductId(pay.getString("pid"));
            unionBuildOrderRequest.setGameServerName(pay.getString("sname"));
            unionBuildOrderRequest.setGameServerId(pay.getString("sid"));
            unionBuildOrderRequest.setRemark(extra);
            unionBuildOrderRequest.setIsTestPay("101");
            unionBuildOrderRequest.setLoginName(mLoginName);
            unionBuildOrderRequest.setUserNo(mLoginUserNo);
            UnionGame.unionPay(this, unionBuildOrderRequest, new PayCallBack() {
                @Override
                public void onPaySuccess() {
                    // 充值成功
                    Log.i(Tag, "支付成功");
                    // Success sends "100&Pay succ" and failure "-1&Pay fail"; a cancel is only
                    // logged and sends nothing to Unity.
                    UnityPlayer.UnitySendMessage("BaseSDKInterface", "PayCallback", "100&Pay succ");
                }

                @Override
                public void onPayFailed() {
                    // 充值失败
                    Log.i(Tag, "支付失败");
                    UnityPlayer.UnitySendMessage("BaseSDKInterface", "PayCallback", "-1&Pay fail");
                }

                @Override
                public void onPayCancel() {
                    // 充值取消
                    Log.i(Tag, "支付取消");
                }
            });
        } catch (JSONException e) {
            Log.d(Tag, "json 解析失败 pay = " + e);
        }
    }

    //上传游戏角色信息
    public void UpDataPlayerData(String str) {
        // Reads roleLevel, roleName, roleId, svrId and svrName from the JSON text; a missing key
        // is logged and no request is sent.
        try {
            JSONObject updateRoleInfo = new JSONObject(str);
            UnionUserGameRoleRequest unionUserGameRoleRequest = new UnionUserGameRoleRequest();
            unionUserGameRoleRequest.setGamersGrade(updateRoleInfo.getString("roleLevel"));
            unionUserGameRoleRequest.setGamersRole(updateRoleInfo.getString("roleName"));
            unionUserGameRoleRequest.setGamersRoleId(updateRoleInfo.getString("roleId"));
            unionUserGameRoleRequest.setGameServerId(updateRoleInfo.getString("svrId"));
            unionUserGameRoleRequest.setGameServerName(updateRoleInfo.getString("svrName"));
            // The type is 1 only for the exact string "1", so "1" gives 1 while "01" or "2" give
            // 2.
            if (updateRoleInfo.getString("roleLevel").equals("1")) {
                 unionUserGameRoleRequest.setType(1);
            } else {
                 unionUserGameRoleRequest.setType(2);
            }
            unionUserGameRoleRequest.setLoginName(mLoginName);
            unionUserGameRoleRequest.setUserNo(mLoginUserNo);
            UnionGame.unionUserRoleInfo(this, unionUserGameRoleRequest, new UserGameRoleCallBack() {
                @Override
                public void onSubmitSuccess() {
                    // 提交角色数据成功
                    Log.e(Tag, "UpDataPlayerData 提交成功");
                }

                @Override
                public void onSubmitFailed() {
                    // 提交角色数据失败
                }
            });

        } catch (JSONException e) {
            Log.d(Tag, "json 解析失败 updateRoleInfo = " + e);
        }
    }


    //游戏登录
    public void Login() {
        // The flag is raised before the request so that onResume can see a login still waiting for
        // an answer.
        isLogin = true;
        UnionGame.unionLogin(this, new LoginCallBack() {
            @Override
            public void onLoginSuccess(LoginData userData) {
                isLogin = false;
                Log.e(Tag, "登录成功" + userData.getLoginName());
                mLoginName = userData.getLoginName();
                mLoginUserNo = userData.getUserNo();
                Log.d(Tag, "使用自动登录数据 uid = " + userData.getUserNo());
                // Unity receives the token and user number joined by '&'.
                UnityPlayer.UnitySendMessage("BaseSDKInterface", "LoginCallback", userData.getToken() +"&"+userData.getUserNo());
            }
            @Override
            public void onLoginFail() {
                isLogin = false;
                Log.e(Tag, "登录失败");
            }

            @Override
            public void onLoginCancel() {
                isLogin = false;
                Log.e(Tag, "登录取消");
            }
        });
    }

    //退出登录
    public void Logout(){
        // The outcome arrives through the logout listener registered in initListener.
        UnionGame.unionLogout();
    }

    //退出游戏
    public void Exit(){
        UnionGame.unionExit(new UnionExitCallBack() {
            @Override
            public void onExit() {
                // The exit callback only prints; the activity itself is not finished here.
                System.out.println("onExit 退出游戏");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //注册生命周期回调
        UnionGame.onResume();
        // When a login is still waiting, onResume issues it again. Login sets the flag to true,
        // and the next line clears it at once, so a later resume does not retry again unless Login
        // is called anew.
        if (isLogin) {
            // 监听到请求登录
            Login();
            isLogin = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //注册生命周期回调
        UnionGame.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //注册生命周期回调
        UnionGame.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //注册生命周期回调
        UnionGame.onStop();
    }

    @Override
    protected void onDestroy() {
        //注册生命周期回调
        UnionGame.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //注册生命周期回调
        UnionGame.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //注册生命周期回调
        UnionGame.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //注册生命周期回调
        UnionGame.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        //注册生命周期回调
        UnionGame.onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //注册生命周期回调
        UnionGame.onNewIntent(intent);
    }

    /**
     * 授权
     */
    public void Authorization() {
        // The SDK map carries only screentype, fullScreen as "true" or "false", and gamePid taken
        // from the pid field.
        HashMap<String, String> data = new HashMap<>();

        data.put("screentype", "" + screentype);  //横竖屏
        data.put("fullScreen", "" + fullScreen);
        data.put("gamePid", pid);

        UnionGame.unionAuthorization(this, data, new  AuthCallBack() {
            @Override
            public void onAuthSuccess() {
                // Success tells Unity's "Update" object to run InitDone with an empty message;
                // failure is only logged.
                UnityPlayer.UnitySendMessage("Update", "InitDone", "");
            }

            @Override
            public void onAuthFailed() {
                Log.e(Tag, "授权失败");
            }

            @Override
            public void onExitGameSuccess() {

            }

            @Override
            public void onUserSwitchSuccess() {

            }

            @Override
            public void onUserSwitchFail() {

            }
        });

    }


}

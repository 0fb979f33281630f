/*
 * Runs the real-name verification form. The name and ID-card watchers update shared validity
 * flags, and those flags decide whether the confirm button is enabled. submitCertification copies
 * the input into a request that CertificationTask sends. The task callback counts failures. From
 * the third to the seventh failure it starts a 60-second countdown on a main-thread Handler. From
 * the eighth failure on it sets the shared SdkConfig.pageEnabled flag, which blocks any further
 * submission. The request, the task and the countdown Runnable only exist after onCreateView has
 * called createCertificationTask, so nothing may submit before then.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.http.request.update.CertificationRequest;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.CheckUtil;
import com.calvira.sdk.util.common.SimpleTextWatcher;
import com.calvira.sdk.util.common.ViewUtil;

/**
 * A BaseDialog2 that handles its own back and confirm clicks; the click listeners are attached and
 * detached in addListeners and removeListeners.
 */
public class CertificationDialog extends BaseDialog2 implements View.OnClickListener {
	private UserInfo userInfo;

	private CertificationRequest certificationRequest;
	private CertificationTask certificationTask;

	@ViewInject("iv_back")
	private ImageView btnBack;

	@ViewInject("et_name")
	private EditText etName;

	@ViewInject("et_id_card")
	private EditText etCardNum;

	@ViewInject("btn_confirm")
	private Button btnConfirm;

	@ViewInject("tv_version")
	private TextView tvVersion;

	/**
	 * The watchers set these two flags, and updateConfirmButton reads them; both must be true
	 * before the button is enabled.
	 */
	private boolean nameIsOk = false;
	private boolean cardIsOk = false;

	/**
	 * Counts failed submissions for the life of this dialog instance. Its value picks the lockout
	 * stage in the task callback.
	 */
	private int errorNum = 0;
	private int countdown = 60;
	/**
	 * True while the countdown runs; while it is true, valid input cannot re-enable the button.
	 */
	private boolean counting = false;

	private Handler handler = new Handler(Looper.getMainLooper());
	private Runnable run;

	public CertificationDialog(Context context) {
		super(context);
		this.userInfo = LoginDispatcher.getUserInfo();
		// When the dispatcher has no logged-in user, the user is read once from the local store,
		// and the DAO is closed right after the read.
		if (null == this.userInfo) {
			final UserInfoDao2 userInfoDao =  new UserInfoDao2(this.context);
			this.userInfo = userInfoDao.getUser();
			userInfoDao.close();
		}
	}

	public CertificationDialog(Context context, final UserInfo userInfo) {
		super(context);
		this.userInfo = userInfo;
	}

	private void dismissDialog() {
		DialogManager.getInstance().closeCertificationDialog();// 关闭当前dialog
		DialogManager.getInstance().popDialog(context);
	}

	private void submitCertification() {

		// The shared lockout flag is checked before any input is read; once it is set, every later
		// tap only greys the button and shows the toast.
		if (SdkConfig.pageEnabled) {

			btnConfirm.setBackground(ResourceHelper.getInstance(context).getDrawable2("btn_unable_gray"));
			showToast("您验证次数过多,请退出重试");
			return;

		}

		String idCard = etCardNum.getText().toString();
		String realName = etName.getText().toString();

		boolean legalName = CheckUtil.isLegalName(realName);
		if (!legalName) {
			showToast("真实姓名请输入中文");
			return;
		}

		// Length is counted in chars, so a name must be 2 to 25 chars; the watcher uses the same
		// bounds.
		if (realName.length() < 2 || realName.length() > 25) {
			showToast("姓名应输入2~25个字");
			return;
		}

		if (!TextUtils.isEmpty(realName) && TextUtils.isEmpty(idCard)) {
			showToast("请输入身份证号码");
			return;
		}

		// Runs only after the earlier checks pass; it rejects any remaining case where either
		// field is empty.
		if (TextUtils.isEmpty(idCard) || TextUtils.isEmpty(realName)) {
			showToast("输入信息有误");
			return;
		}

		// The task was built with this same request object, so these setters decide what execute()
		// sends.
		certificationRequest.setRealName(realName);
		certificationRequest.setIdCode(idCard);
		certificationRequest.setCheckType("1");
		certificationRequest.setUserNo(userInfo.getUserNo());
		certificationRequest.setLoginNames(userInfo.getLoginName());
		certificationRequest.setLoginName(userInfo.getLoginName());
		certificationTask.execute();
	}

	private void createCertificationTask() {
		certificationRequest = new CertificationRequest();
		certificationTask = new CertificationTask(context, certificationRequest, "信息修改中...", new ActionCallBack() {

			@Override
			public void onActionResult(String code, Object data) {
				// On success, code "100" closes the stacked dialogs, this dialog and then every
				// other dialog.
				if ("100".equals(code)) {// 服务器返回成功

					DialogManager.getInstance().popAndCloseStackDialog();
					DialogManager.getInstance().closeCertificationDialog();// 关闭当前dialog
					DialogManager.getInstance().closeAllDialog();
					showToast("认证成功");
				} else {
					if (data instanceof String) {
						showToast((String) data);
					}

					// After the eighth failure has set the lockout, a ninth callback raises
					// errorNum to 9 and sets the flag again. Any callback after that returns here
					// unchanged.
					if (errorNum > 8) {
						return;
					}
					errorNum += 1;

					// Failures 1 and 2 re-enable the button at once. Failures 3 to 7 start a fresh
					// 60-second countdown and drop any pending tick first. Failure 8 sets the
					// lockout flag.
					if (errorNum < 3) {
						btnConfirm.setEnabled(true);
					} else if (errorNum < 8) {

						btnConfirm.setBackground(ResourceHelper.getInstance(context).getDrawable2("btn_unable_gray"));
						btnConfirm.setEnabled(false);
						countdown = 60;
						counting = true;
						handler.removeCallbacks(run);
						handler.post(run);
					}else{
						SdkConfig.pageEnabled = true;
					}
				}
			}
		});

		// Each tick shows the remaining seconds, decrements the counter and posts itself again
		// 1000 ms later. From 60 the label goes 60s, 59s, … down to 1s, and the next tick restores
		// the button. When it restores the button, it enables it whatever the field contents are.
		run = new Runnable() {
			@Override
			public void run() {
				if (countdown <= 0) {
					btnConfirm.setEnabled(true);
					btnConfirm.setText("确认");// 重新计时
					btnConfirm.setBackground(ResourceHelper.getInstance(context).getDrawable2("border_shape_txv_solid_pink"));
					countdown = 60;
					counting = false;
					handler.removeCallbacks(run);
				} else {

					btnConfirm.setBackground(ResourceHelper.getInstance(context).getDrawable2("border_shape_txv_solid_gray"));
					String lblText = countdown + "s";
					btnConfirm.setText(lblText);
					countdown--;
					handler.postDelayed(run, 1000);
				}
			}
		};

	}

	/**
	 * Views must be injected before any field is used. The button starts disabled and is enabled
	 * only through updateConfirmButton.
	 */
	private void setupViews() {
		ResourceHelper.getInstance(context).injectViews(view, this);
		btnConfirm.setEnabled(false);
		ViewUtil.setFocusable(etName, etCardNum);
		etName.requestFocus();

		etName.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Every edit first disables the button; the button is re-enabled only when the
				// name and the ID are both valid again.
				setConfirmEnabled(true);

				String content = s.toString();
				boolean legalUserName = CheckUtil.isLegalName(content);
				if (legalUserName) {

					// A Chinese name whose length is outside 2 to 25 clears the flag and returns
					// early, without re-enabling the button.
					if (content.length() < 2 || content.length() > 25) {
						nameIsOk = false;
						return;
					}
					nameIsOk = true;

					updateConfirmButton();

				} else {
					nameIsOk = false;
				}
			}
		});
		etCardNum.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Any non-empty ID text counts as valid here; the server checks the actual format.
				setConfirmEnabled(true);

				String content = s.toString();
				if (TextUtils.isEmpty(content)) {
					cardIsOk = false;
					return;
				}

				if (TextUtils.isEmpty(content)) {
					cardIsOk = false;
					return;
				}

				cardIsOk = true;

				updateConfirmButton();
			}
		});

		tvVersion.setText(XJGame.getSDKVersion());

	}

	// 姓名和身份证号都有效时启用确认按钮
	private void updateConfirmButton() {
		// The argument is false here because setConfirmEnabled treats true as the error or
		// disabled state.
		if (nameIsOk & cardIsOk && !counting) {
			setConfirmEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == btnBack.getId()) {// 返回
			dismissDialog();

		} else if (id == btnConfirm.getId()) {// 提交
			submitCertification();

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// setupViews must come before createCertificationTask; the task callback and the Runnable
		// touch btnConfirm, which is injected in setupViews.
		this.view = ResourceHelper.getInstance(context).inflateLayout("dialog_certification");
		setupViews();
		createCertificationTask();
		return this.view;
	}

	@Override
	public void addListeners() {
		super.addListeners();
		btnBack.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
	}

	@Override
	public void removeListeners() {
		super.removeListeners();
		btnBack.setOnClickListener(null);
		btnConfirm.setOnClickListener(null);
	}

	/**
	 * A true argument disables the button and shows the grey background. A false argument enables
	 * it and shows the pink background.
	 */
	private void setConfirmEnabled(boolean isError){
		if (isError) {
			btnConfirm.setEnabled(false);
			btnConfirm.setBackground(ResourceHelper.getInstance(context).getDrawable2("border_shape_txv_solid_gray"));// 禁用灰色
		} else {
			btnConfirm.setEnabled(true);
			btnConfirm.setBackground(ResourceHelper.getInstance(context).getDrawable2("border_shape_txv_solid_pink"));// 启用粉色
		}
	}
}

/*
 * Shows the feedback form for one day's logs. onCreateView inflates the layout by name, injects
 * the annotated views and shows the date; bindListeners and unbindListeners attach this dialog to
 * its two buttons as their click handler and detach it again. A submit with a blank problem only
 * warns. Otherwise the trimmed problem and contact go to LogFileHelper.uploadLog with the
 * constructor's upload type, date and user info, and the dialog closes and reopens the help dialog
 * of helpPowerType. Back does the same close and reopen without uploading.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvira.sdk.manager.DialogManager;

/**
 * 问题反馈：玩家描述问题并留下联系方式，提交时连同当天的日志文件一起上传（LogFileHelper）。
 * 返回或提交后回到打开它的帮助对话框（HomePowerDialog，同一 type）
 *
 * @see HomePowerDialog
 */
public class ProblemFeedbackDialog extends BaseDialog2 implements View.OnClickListener {

    @InjectView("problem_feedback_back")
    private Button backButton;
    @InjectView("tv_date")
    private TextView dateView;
    @InjectView("et_problem_feedback")
    private EditText problemInput;
    @InjectView("et_contact")
    private EditText contactInput;
    @InjectView("btn_log_problem_feedback")
    private Button submitButton;

    private String uploadType;
    private String date;
    private String userInfo;
    private int helpPowerType;

    /**
     * @param uploadType    kind of upload sent with the logs ("102": the user's feedback)
     * @param date          day of the log files to send, yyyy-MM-dd
     * @param userInfo      user info sent with the logs
     * @param helpPowerType type of the help dialog to go back to
     */
    public ProblemFeedbackDialog(Context context, String uploadType, String date, String userInfo, int helpPowerType) {
        super(context);
        this.uploadType = uploadType;
        this.date = date;
        this.userInfo = userInfo;
        this.helpPowerType = helpPowerType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView before injection, since injectViews looks the
        // annotated fields up in it; every @InjectView field stays null until this runs.
        rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_log_problem_feedback");
        ResourceHelper.getInstance(context).injectViews(rootView, this);
        dateView.setText(date);
        // Not cancelable, so the only ways out are the two buttons, and both of them reopen the
        // help dialog.
        setCancelable(false);
        return rootView;
    }

    @Override
    public void bindListeners() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void unbindListeners() {
        backButton.setOnClickListener(null);
        submitButton.setOnClickListener(null);
    }

    /**
     * Close comes before show, so DialogManager no longer holds the feedback dialog when the help
     * dialog opens.
     */
    private void backToHelpDialog() {
        DialogManager.getInstance().closeProblemFeedbackDialog();
        DialogManager.getInstance().showUserHelpPowerDialog(context, helpPowerType);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == backButton.getId()) {
            backToHelpDialog();
        } else if (id == submitButton.getId()) {
            // Text made only of whitespace trims to empty and is refused like no text; the contact
            // is trimmed too but may be empty.
            String problem = problemInput.getText().toString().trim();
            if (TextUtils.isEmpty(problem)) {
                showToast(ResourceHelper.getInstance(context).getString("xj_feedback_problem_empty"));
                return;
            }
            LogFileHelper.uploadLog(context, uploadType, problem, contactInput.getText().toString().trim(), date, userInfo);
            // The success toast is shown as soon as uploadLog returns, with no result from it
            // awaited.
            showToast(ResourceHelper.getInstance(context).getString("xj_feedback_submitted"));
            backToHelpDialog();
        }
    }
}

/*
 * Runs one H5 payment. The constructor rechecks stored orders and then stores this one.
 * onCreateView posts the encoded order to url in a WebView. Closing by button or back key runs
 * onPayPageClosed once: it closes the dialog and asks for the order's status through
 * OrderResubmitTask. The answer decides tracking, removal from LocalOrderManager, and which
 * PayH5CallBack method runs.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.PayH5CallBack;
import com.calvira.sdk.http.request.BuildOrderRequest;
import com.calvira.sdk.http.request.OrderNoRequest;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.common.ConvertUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.log4j.Logger;

/**
 * 支付页：在 WebView 中打开订单的支付页面（向 url POST 订单，表单字段 rBody，同其他接口的编码）。
 * 订单先存入 LocalOrderManager；关闭支付页时查询订单支付状态（OrderResubmitTask →
 * ApiService.getOrderPayStatus），100 已支付则回调 XJGame.payH5 存入 CallBackManager 的
 * PayH5CallBack.onPaySuccess，其他结果回调 onPayFailed。查询没有得到 100 / 102 时订单留在本地，
 * 下次打开支付页时由 LocalOrderManager 再次查询。
 */
public class PayDialog extends BaseDialog2 implements View.OnClickListener {

    private static Logger logger = Logger.getLogger(PayDialog.class);

    @InjectView("webView")
    private WebView webView;
    @InjectView("btn_close")
    private Button closeButton;

    /**
     * Encoded into the page's body; its companyOrderNo and loginName later build the status query.
     */
    private BuildOrderRequest order;
    private String url;
    /**
     * The status is asked once, whether the page is closed by the button or by back.
     */
    private boolean statusAsked;

    public PayDialog(Context context, BuildOrderRequest order, String url) {
        super(context);
        this.order = order;
        this.url = url;
        // Orders left unsettled by earlier pay pages are checked again before this one is stored.
        LocalOrderManager.getInstance().resubmitPendingOrders(context);
        LocalOrderManager.getInstance().addLocalOrder(context, order);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_pay");
        ResourceHelper.getInstance(context).injectViews(rootView, this);
        // Not cancelable, so an outside touch cannot close the page without the status check.
        setCancelable(false);
        loadPayPage();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The pay page takes the whole screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void loadPayPage() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new InAppWebViewClient());
        // Runs before encoding, so the fields it fills are part of the posted body.
        ApiService.prepareRequest(order, context);
        String body = Codec.encode(ConvertUtil.objToString(order));
        try {
            // URL-encoding keeps any +, & or = in the Codec text from being read as form syntax in
            // the POST body.
            body = URLEncoder.encode(body, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        logger.info(LogTags.PAY + LogTags.PAY_DIALOG + " 打开支付页：[" + url + " ] 订单号：" + order.getCompanyOrderNo());
        // postUrl sends these bytes as a form body holding the single field rBody.
        webView.postUrl(url, ("rBody=" + body).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    @Override
    public void unbindListeners() {
        closeButton.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == closeButton.getId()) {
            onPayPageClosed();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Back walks back through the pay pages first; on the first page it closes the pay page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            onPayPageClosed();
        }
        return true;
    }

    private void onPayPageClosed() {
        // A second close, such as back after the button, returns here without a second query.
        if (statusAsked) {
            return;
        }
        statusAsked = true;
        // The dialog closes before the query starts; the answer arrives later through the
        // callback.
        DialogManager.getInstance().closePayDialog();

        OrderNoRequest request = new OrderNoRequest();
        // Only the order number and login name go into the status query.
        request.companyOrderNo = order.getCompanyOrderNo();
        request.setLoginName(order.getLoginName());
        new OrderResubmitTask(context, request, "", new ActionCallBack() {
            @Override
            public void onActionResult(String code, Object data) {
                logger.info(LogTags.PAY + " 订单支付状态：" + code + " 订单号：" + order.getCompanyOrderNo());
                // Fetched when the answer arrives. If no callback is set, the game hears nothing,
                // but the stored order is still handled.
                PayH5CallBack payCallBack = CallBackManager.getInstance().getPayH5CallBack();
                // As in LocalOrderManager: 100 (paid) is tracked and settles the order, 102
                // (unpaid) settles it, any other answer keeps it stored to be checked again.
                if ("100".equals(code)) {
                    // Records the payment through OrderStore, which does so only while tracking is
                    // on.
                    OrderStore.save(order.getCompanyOrderNo(), order, context);
                    LocalOrderManager.getInstance().removeLocalOrder(context, order);
                    if (payCallBack != null) {
                        payCallBack.onPaySuccess();
                    }
                } else {
                    if ("102".equals(code)) {
                        LocalOrderManager.getInstance().removeLocalOrder(context, order);
                    }
                    // Both an unpaid answer and an unknown one report failure to the game; they
                    // differ only in whether the stored order is kept.
                    if (payCallBack != null) {
                        payCallBack.onPayFailed();
                    }
                }
            }
        }).execute();
    }
}

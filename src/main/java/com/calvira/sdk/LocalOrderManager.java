/*
 * Keeps a list of pending orders as one JSON string in ChannelPrefs under the key "per_order_no".
 * The list is used to resend orders whose outcome is unknown. Each add or remove loads the whole
 * list, changes it and writes it back. resubmitPendingOrders starts an OrderResubmitTask for each
 * stored order. A result of "100" moves the order into OrderStore and drops it from the list, a
 * result of "102" just drops it, and any other result leaves it stored for the next run.
 */
package com.calvira.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.http.request.BuildOrderRequest;
import com.calvira.sdk.http.request.OrderNoRequest;

import java.util.ArrayList;
import java.util.List;

public class LocalOrderManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static LocalOrderManager instance = new LocalOrderManager();
    private static final String TAG = LocalOrderManager.class.getSimpleName();

    private LocalOrderManager() {
    }

    public static LocalOrderManager getInstance() {
        return instance;
    }

    public void resubmitPendingOrders(Context context) {
        final List<BuildOrderRequest> localOrders = loadLocalOrders(context);
        if (localOrders == null) {
            return;
        }
        // Each callback captures its own order, so the result is applied to the order that was
        // sent, whatever order the results come back in.
        for (final BuildOrderRequest order : localOrders) {

            SdkLogger.getLogger(false).log(TAG, "开始补单：" + "当前订单号为：" + order.getCompanyOrderNo());
            OrderNoRequest request = new OrderNoRequest();
            request.companyOrderNo = order.getCompanyOrderNo();
            if (!TextUtils.isEmpty(order.getLoginName())) {
                request.setLoginName(order.getLoginName());
            }
            OrderResubmitTask task = new OrderResubmitTask(context, request, "", new ActionCallBack() {
                @Override
                public void onActionResult(String code, Object data) {
                    SdkLogger.getLogger(false).log(TAG, "补单结果为：" + code + "当前订单号为：" + order.getCompanyOrderNo());
                    // Only "100" and "102" remove an entry; failures and unknown codes keep it for
                    // a later retry.
                    switch (code) {
                        case "100":
                            OrderStore.save(order.getCompanyOrderNo(), order, context);
                            removeLocalOrder(context, order);
                            break;

                        case "102":
                            removeLocalOrder(context, order);
                            break;
                    }
                }
            });
            // A task is built for every entry, but it only runs when the entry has an order
            // number. Entries without one stay in the list.
            if (order != null && !TextUtils.isEmpty(order.getCompanyOrderNo())) {
                task.execute();
            }
        }
    }


    /**
     * Matching is done by order number, so a single call removes every stored copy of that order.
     */
    public void removeLocalOrder(Context context, BuildOrderRequest order) {

        SdkLogger.getLogger(false).log(TAG, "移除本地预订单：" + "当前订单号为：" + order.getCompanyOrderNo());
        List<BuildOrderRequest> orders = loadLocalOrders(context);

        List<BuildOrderRequest> temp = new ArrayList<>();

        for (BuildOrderRequest request : orders) {
            // A stored entry whose companyOrderNo is null is compared without throwing.
            if (!TextUtils.equals(request.getCompanyOrderNo(), order.getCompanyOrderNo())) {
                temp.add(request);
            }
        }

        saveLocalOrders(context, temp);

    }

    /**
     * A missing or empty stored string gives a new empty list. Callers can add to the result and
     * save it back.
     */
    public List<BuildOrderRequest> loadLocalOrders(Context context) {
        String contentJson = ChannelPrefs.getInstance(context).getString("per_order_no");

        List<BuildOrderRequest> jsonToList = new ArrayList<BuildOrderRequest>();
        if (!TextUtils.isEmpty(contentJson)) {
            jsonToList = new Gson().fromJson(contentJson, new TypeToken<List<BuildOrderRequest>>() {
            }.getType());
        }
        return jsonToList;
    }

    /**
     * No duplicate check is done: adding the same order twice stores two entries.
     */
    public void addLocalOrder(Context context, BuildOrderRequest order) {
        SdkLogger.getLogger(false).log(TAG, "添加本地预订单：" + "当前订单号为：" + order.getCompanyOrderNo());
        List<BuildOrderRequest> orders = loadLocalOrders(context);
        orders.add(order);
        saveLocalOrders(context, orders);
    }

    /**
     * Replaces the stored JSON with the whole list, so a list that is written out of date
     * overwrites newer entries.
     */
    public void saveLocalOrders(Context context, List<BuildOrderRequest> localOrders) {
        String localJson = new Gson().toJson(localOrders, new TypeToken<List<BuildOrderRequest>>() {
        }.getType());
        ChannelPrefs.getInstance(context).putString("per_order_no", localJson);
    }
}

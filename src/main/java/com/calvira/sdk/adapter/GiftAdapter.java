/*
 * Adapts a list of gifts to rows showing name and content, each with a button that passes that
 * row's gift to an optional listener. The list is fixed at construction; only the listener can
 * change later.
 */
package com.calvira.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.function.http.response.GiftDataResponse;

import java.util.List;

/**
 * The gifts of the gift center (view_gift_item rows: name, content and a "get" button that hands
 * the gift to the click listener).
 */
public class GiftAdapter extends BaseAdapter {

    public interface OnGiftClickListener {
        void onGiftClick(GiftDataResponse data);
    }

    private final Context context;
    private final List<GiftDataResponse> gifts;
    /**
     * May be set after rows exist, since each click reads it at that moment.
     */
    private OnGiftClickListener onGiftClickListener;

    public GiftAdapter(Context context, List<GiftDataResponse> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    public void setOnGiftClickListener(OnGiftClickListener onGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResourceHelper helper = ResourceHelper.getInstance(context);
        if (convertView == null) {
            convertView = helper.inflateLayout("view_gift_item");
        }
        final GiftDataResponse gift = gifts.get(position);
        ((TextView) helper.findViewByName(convertView, "tv_gift_name")).setText(gift.getGiftName());
        ((TextView) helper.findViewByName(convertView, "txv_content")).setText(gift.getGiftContent());
        // A new click listener is set on every getView and replaces the one a recycled row
        // carried, so the button always hands over the gift now at this position.
        helper.findViewByName(convertView, "btn_get").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing.
                if (onGiftClickListener != null) {
                    onGiftClickListener.onGiftClick(gift);
                }
            }
        });
        return convertView;
    }
}

/*
 * Adapts a list of DictArea to rows of one text view. A row is inflated only when no recycled view
 * is given, and a recycled view is reused otherwise.
 */
package com.calvira.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.entity.DictArea;

import java.util.List;

/**
 * The area codes in the home dialog's area drop-down (pop_area_option_item rows: name and "+code").
 */
public class AreaCodeAdapter extends BaseAdapter {

    private final Context context;
    private final List<DictArea> areas;

    public AreaCodeAdapter(Context context, List<DictArea> areas) {
        this.context = context;
        this.areas = areas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are then never asked for a
        // position.
        return areas == null ? 0 : areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResourceHelper helper = ResourceHelper.getInstance(context);
        if (convertView == null) {
            convertView = helper.inflateLayout("pop_area_option_item");
        }
        // Row text is the name, a space, a plus sign and the code: "A" and "86" give "A +86"; a
        // null part prints as "null".
        DictArea area = areas.get(position);
        ((TextView) helper.findViewByName(convertView, "item_text")).setText(area.getAreaCname() + " +" + area.getAreaCode());
        return convertView;
    }
}

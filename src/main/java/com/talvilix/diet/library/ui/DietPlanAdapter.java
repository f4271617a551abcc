/*
 * Fills a list view with the rows of a diet plan, where each DietPlanAdapterData entry is either a
 * day header or a meal with a title and body. getView reuses or inflates the diet_row layout and
 * sets fonts through Utils. It then shows either the header part or the meal part of that layout,
 * depending on isDay. getCount reads the size of the list passed in, and a null list gives zero
 * rows.
 */
package com.talvilix.diet.library.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvilix.diet.library.R;
import com.talvilix.diet.library.model.DietPlanAdapterData;
import com.talvilix.diet.utils.Utils;

import java.util.List;

public class DietPlanAdapter extends BaseAdapter {
    private List<DietPlanAdapterData> mListData;
    private Activity mContext;

    public DietPlanAdapter(Activity context, List<DietPlanAdapterData> listData)
    {
        mListData = listData;
        mContext = context;
    }

    @Override
    public int getCount() {
        return (mListData != null ? mListData.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView == null)
        {
            LayoutInflater inflater = mContext.getLayoutInflater();
            row = (LinearLayout) inflater.inflate(R.layout.diet_row, null);
        }
        else
        {
            // A recycled row may still show the other kind of entry, which is why both branches
            // below set every visibility.
            row = (LinearLayout) convertView;
        }

        TextView dayTxt = (TextView)row.findViewById(R.id.diet_row_day);
        TextView titleTxt = (TextView)row.findViewById(R.id.diet_row_item_title);
        TextView bodyTxt = (TextView)row.findViewById(R.id.diet_row_item_body);
        LinearLayout itemLayout = (LinearLayout) row.findViewById(R.id.diet_row_item_layout);
        View dayV = row.findViewById(R.id.diet_row_day_line);

        // Fonts are set again on every call, recycled rows included.
        Utils.addTypefaceOnView(mContext, dayTxt, Typeface.BOLD);
        Utils.addTypefaceOnView(mContext, titleTxt, Typeface.BOLD);
        Utils.addTypefaceOnView(mContext, bodyTxt, Typeface.NORMAL);

        // A position past the list end returns the row unchanged, still showing whatever it held
        // before.
        if (mListData.size() > position)
        {
            DietPlanAdapterData data = mListData.get(position);
            if (data.isDay())
            {
                // For a day header, the day text and its divider line show and the meal block is
                // hidden; a meal does the reverse.
                dayTxt.setText(data.getTitle());
                dayTxt.setVisibility(View.VISIBLE);
                dayV.setVisibility(View.VISIBLE);
                itemLayout.setVisibility(View.GONE);
            }
            else
            {
                titleTxt.setText(data.getTitle());
                bodyTxt.setText(data.getBody());
                dayTxt.setVisibility(View.GONE);
                dayV.setVisibility(View.GONE);
                itemLayout.setVisibility(View.VISIBLE);
            }
        }

        return row;
    }
}

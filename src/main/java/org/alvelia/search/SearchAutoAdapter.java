/*
 * Backs a search-history list: initSearchHistory loads the comma-separated history from shared
 * preferences into mOriginalValues, and performFiltering copies the matching entries into
 * mObjects, which the BaseAdapter methods read, then notifies the list. Call initSearchHistory
 * again after the stored history changes.
 */
package org.alvelia.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.util.APPCode;

/**
 * 搜索历史列表. The history is the "a,b,c," string that SearchDialog keeps under
 * "search_history" in the "search_history" preferences, newest first.
 */
public class SearchAutoAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * At most this many rows are shown; -1 shows all.
     */
    private int mMaxMatch;
    private List<SearchAutoData> mOriginalValues = new ArrayList<>();
    private List<SearchAutoData> mObjects = new ArrayList<>();

    public SearchAutoAdapter(Context context, int maxMatch) {
        this.mContext = context;
        this.mMaxMatch = maxMatch;
        initSearchHistory();
    }

    /**
     * Reloads the history and shows all of it.
     */
    public void initSearchHistory() {
        SharedPreferences sp = mContext.getSharedPreferences(APPCode.SEARCH_HISTORY, Context.MODE_MULTI_PROCESS);
        String longhistory = sp.getString(APPCode.SEARCH_HISTORY, "");
        mOriginalValues.clear();
        // split drops trailing empty strings and the length check skips empty ones in between, so
        // "a,,b," yields "a" and "b".
        for (String item : longhistory.split(",")) {
            if (item.length() > 0) {
                mOriginalValues.add(new SearchAutoData(item));
            }
        }
        performFiltering("");
    }

    /**
     * Shows the history entries that contain the text (all of them for empty text).
     */
    public void performFiltering(CharSequence prefix) {
        // Null counts as empty text, and surrounding spaces are trimmed before matching.
        String text = prefix == null ? "" : prefix.toString().trim();
        mObjects.clear();
        for (SearchAutoData data : mOriginalValues) {
            // The cap is checked before each add, so mMaxMatch of 0 or below shows every match.
            // With mMaxMatch 2, history a1,b,a2,a3 and text "a", a1 and a2 are added and then a3
            // stops the loop.
            if (mMaxMatch > 0 && mObjects.size() >= mMaxMatch) {
                break;
            }
            // Case-sensitive substring match; empty text matches every entry.
            if (data.getContent().contains(text)) {
                mObjects.add(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they change whenever the filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given; otherwise the platform's one-line list item is
        // inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mObjects.get(position).getContent());
        return convertView;
    }
}

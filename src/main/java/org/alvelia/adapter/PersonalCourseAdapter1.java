/*
 * A RecyclerView adapter built directly on RecyclerView.Adapter, with one row type using
 * layout_my_course_item, where only the course-name TextView is bound. The full bind writes a
 * fixed label. The payload bind is reached through RecyclerView's partial-refresh calls: it writes
 * the first payload as the label and falls back to the full bind when there is none. Row clicks go
 * to a single optional onClickItemListener that receives no position.
 */
package org.alvelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.R;
import org.alvelia.api.entity.BaseEntity;
import org.alvelia.util.LogUtil;

public class PersonalCourseAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Only the list's size is read, by getItemCount, and a null list counts as zero rows.
     */
    private ArrayList<BaseEntity> mList;
    private onClickItemListener mOnClickItemListener;

    public onClickItemListener getmOnClickItemListener() {
        return mOnClickItemListener;
    }

    public void setmOnClickItemListener(onClickItemListener mOnClickItemListener) {
        this.mOnClickItemListener = mOnClickItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = mInflater.inflate(R.layout.layout_my_course_item, parent,false);
            Item1ViewHolder item1ViewHolder = new Item1ViewHolder(view);
            return item1ViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Item1ViewHolder item1ViewHolder = (Item1ViewHolder) holder;
        item1ViewHolder.mTvLable.setText("payloads为空");

    }


    /**
     * 局部刷新
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
            // Only the first payload is used, and it must be a String or the cast throws
            // ClassCastException. Any further payloads are ignored.
            Item1ViewHolder item1ViewHolder = (Item1ViewHolder) holder;
            if (payloads != null && payloads.size() > 0) {
                LogUtil.logD("payloads-------------------" + payloads.get(0).toString());

                String name =  (String) payloads.get(0);
                item1ViewHolder.mTvLable.setText(name);
            } else {
                // With no payloads RecyclerView expects a full rebind, so this call goes to the
                // two-argument method.
                onBindViewHolder(holder, position);
            }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public PersonalCourseAdapter1(Context context, ArrayList<BaseEntity> list) {
        mContext = context;
        mList = list;
        // The inflater is created once from the constructor's context and reused for every row.
        mInflater = LayoutInflater.from(mContext);

    }



    class Item1ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvLable;

        public Item1ViewHolder(final View itemView) {
            super(itemView);
            mTvLable = (TextView) itemView.findViewById(R.id.tv_courseName);
            // The listener field is read at click time, so a listener set after rows exist still
            // takes effect. While it is null, clicks do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onClickItem();
                    }
                }
            });
        }
    }

    public interface onClickItemListener {
        void onClickItem();
    }
}

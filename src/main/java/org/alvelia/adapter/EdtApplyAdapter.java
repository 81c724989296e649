/*
 * Renders a list of ApplyDeployEntity rows in a RecyclerView as one of two row kinds: a labelled
 * text field when the entity's type contains "text", or a labelled picture row otherwise.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and wires the callbacks. Typed changes reach the host through
 * onEdtReVItemListener, taps on picture rows through onClickReVItemListener, and
 * OnGetReVItemListener receives each bound text-row holder so the host can reach its views. Each
 * listener is checked for null where it is used, so any of them may be left unset.
 */
package org.alvelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.alvelia.R;
import org.alvelia.api.entity.apply.ApplyDeployEntity;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;

public class EdtApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * item的type
     */
    public enum ITEM_TYPE {
        /**
         * The ordinals, 0 and 1, are the view-type ints that getItemViewType returns and
         * onCreateViewHolder compares against.
         */
        ITEM1, //输入型
        ITEM2  //点击型
    }

    private Context mContext;
    private ArrayList<ApplyDeployEntity> mList;
    private String changeItemPic;

    private int selectItem;
    private final LayoutInflater mInflater;
    private onTextChangeListener mTextListener;//输入框接口
    private onClickReVItemListener mOnClickReVItemListener;
    private onEdtReVItemListener mOnEdtReVItemListener;
    private OnGetReVItemListener onGetReVItemListener;
    private int p = 0;

    public EdtApplyAdapter(Context context, ArrayList<ApplyDeployEntity> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {

        ApplyDeployEntity applyDeployEntity = mList.get(position);
        String type = applyDeployEntity.getType();
        // A null or empty type, or any type without the substring "text", falls to ITEM2; for
        // example "textarea" gives ITEM1 and "picture" gives ITEM2.
        if (!TextUtils.isEmpty(type)) {
            if (type.contains("text")) {
                return ITEM_TYPE.ITEM1.ordinal();
            } else {
                return ITEM_TYPE.ITEM2.ordinal();
            }
        } else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;

        // Any view type other than ITEM1's ordinal builds a picture holder, matching the fallback
        // in getItemViewType.
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {

            View view = mInflater.inflate(R.layout.layout_rev_item_edt, parent, false);

            holder = new Item1ViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.layout_rev_item_pic, parent, false);

            holder = new Item2ViewHolder(view);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ApplyDeployEntity applyDeployEntity = mList.get(position);

        if (holder instanceof EdtApplyAdapter.Item1ViewHolder) {
            ((Item1ViewHolder) holder).mTvLable.setText(applyDeployEntity.getFieldName());
            ((Item1ViewHolder) holder).mEdtName.setText(applyDeployEntity.getDeloyEdtValue());

            // Only rows whose module name contains "apply.basicinfo" get the tag "edt" on their
            // field, so other code can tell those fields apart by reading the tag.
            if (applyDeployEntity.getModuleName().contains("apply.basicinfo")) {

                ((Item1ViewHolder) holder).mEdtName.setTag("edt");
            }

            // The host receives the holder after the label and value are set, so it sees the row's
            // current text.
            if (onGetReVItemListener != null) {
                onGetReVItemListener.getReItemView((Item1ViewHolder) holder);
            }

            // A fresh watcher is built on each bind; further down, the holder's previous watcher
            // is removed before this one is added, so a recycled field never keeps watchers from
            // earlier bindings that would report the same keystroke several times.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read when the text changes rather than captured at bind
                    // time, so the entity looked up matches the row the holder shows now, even
                    // after items move.
                    int adapterPosition = holder.getAdapterPosition();
                    ApplyDeployEntity applyDeployEntity1 = mList.get(adapterPosition);
                    // The setText at the top of a rebind runs while the previous watcher is still
                    // attached; this focus check keeps that programmatic change from being
                    // reported, so only typing in the focused field reaches the listener.
                    if (((EdtApplyAdapter.Item1ViewHolder) holder).mEdtName.hasFocus()) {

                        if (mOnEdtReVItemListener != null) {

                            mOnEdtReVItemListener.onEdtRVItem(applyDeployEntity1, ((EdtApplyAdapter.Item1ViewHolder) holder).mEdtName);
                        }
                    }
                }
            };
            /*
             * 为EditText设置监听
             */
            if (((Item1ViewHolder) holder).mTextWatcher != null) {
                ((Item1ViewHolder) holder).mEdtName.removeTextChangedListener(((Item1ViewHolder) holder).mTextWatcher);
            }
            ((Item1ViewHolder) holder).mTextWatcher = textWatcher;
            ((Item1ViewHolder) holder).mEdtName.addTextChangedListener(textWatcher);

        } else {
            ((Item2ViewHolder) holder).mTvLable.setText(applyDeployEntity.getFieldName());
            // Picture names containing "image/homepage" get the resource base path prefixed; any
            // other value, including an empty one, is passed to ImgUtils unchanged.
            String deloyPicName = applyDeployEntity.getDeloyPicName();
            if (!TextUtils.isEmpty(deloyPicName) && deloyPicName.contains("image/homepage")) {
                String resPath = CommenUtil.getInstance().getResPath();
                String path = resPath + applyDeployEntity.getDeloyPicName();

                ImgUtils.showImg(mContext, path, ((Item2ViewHolder) holder).mImgHead);

            } else {
                ImgUtils.showImg(mContext, applyDeployEntity.getDeloyPicName(), ((Item2ViewHolder) holder).mImgHead);
            }
            ((Item2ViewHolder) holder).mRyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickReVItemListener != null) {

                        // This position is the one captured at bind time, unlike the text watcher,
                        // which re-reads the adapter position when it fires.
                        mOnClickReVItemListener.onClickRVItem(applyDeployEntity, position);
                    }
                }
            });


        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return (mList == null) ? 0 : mList.size();
    }

    class Item2ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvLable;
        private ImageView mImgHead;
        private RelativeLayout mRyItem;

        public Item2ViewHolder(View itemView) {
            super(itemView);
            mTvLable = (TextView) itemView.findViewById(R.id.layout_rev_item_pic_tv_lable);
            mImgHead = (ImageView) itemView.findViewById(R.id.layout_rev_item_pic_img_pic);
            mRyItem = (RelativeLayout) itemView.findViewById(R.id.layout_rev_item_pic_ry_pic);
        }
    }

    /**
     * Public so OnGetReVItemListener implementations can reach mTvLable and mEdtName directly;
     * mTextWatcher remembers the watcher attached in onBindViewHolder so the next bind can detach
     * it.
     */
    public class Item1ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvLable;
        public EditText mEdtName;
        private TextWatcher mTextWatcher;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            mTvLable = (TextView) itemView.findViewById(R.id.layout_rev_item_edt_tv_lable);
            mEdtName = (EditText) itemView.findViewById(R.id.layout_rev_item_edt_edt_name);
        }
    }

    public interface onTextChangeListener {
        void onTextChanged(int position, String s);
    }

    public interface onClickReVItemListener {
        void onClickRVItem(ApplyDeployEntity deployEntity, int position);
    }

    public interface onEdtReVItemListener {
        void onEdtRVItem(ApplyDeployEntity deployEntity, EditText editText);
    }

    /**
     * Called on every bind of a text row, not only when the holder is created, so implementations
     * must tolerate repeated calls for the same holder.
     */
    public interface OnGetReVItemListener {
        void getReItemView(Item1ViewHolder item1ViewHolder);
    }

    public onClickReVItemListener getmOnClickReVItemListener() {
        return mOnClickReVItemListener;
    }

    public void setmOnClickReVItemListener(onClickReVItemListener mOnClickReVItemListener) {
        this.mOnClickReVItemListener = mOnClickReVItemListener;
    }

    public onEdtReVItemListener getmOnEdtReVItemListener() {
        return mOnEdtReVItemListener;
    }

    public void setmOnEdtReVItemListener(onEdtReVItemListener mOnEdtReVItemListener) {
        this.mOnEdtReVItemListener = mOnEdtReVItemListener;
    }

    public OnGetReVItemListener getOnGetReVItemListener() {
        return onGetReVItemListener;
    }

    public void setOnGetReVItemListener(OnGetReVItemListener onGetReVItemListener) {
        this.onGetReVItemListener = onGetReVItemListener;
    }
}

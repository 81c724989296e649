/*
 * Binds each MessageEntity to a layout_message_item row, showing its leave content as the title
 * and its creation date, a numeric string, formatted by DateTimeUtil.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.MessageEntity;
import org.alvelia.util.DateTimeUtil;

public class MessageAdapter extends BGARecyclerViewAdapter<MessageEntity> {

    public MessageAdapter( RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_message_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MessageEntity messageEntity) {
        String dateStr = messageEntity.getCreationDate();
        String showTime = "";
        // A null or empty creation date leaves the date text blank. Otherwise the string must
        // parse as a long, or Long.valueOf throws NumberFormatException.
        if (!TextUtils.isEmpty(dateStr)) {
            long date = Long.valueOf(dateStr);
            showTime = DateTimeUtil.getStringForlongYHDHMS(date);
        }

        // setText returns the helper, so both fields are set in one chain.
        helper.setText(R.id.layout_message_item_tv_title, messageEntity.getLeave_content())
                .setText(R.id.layout_message_item_tv_date, showTime);
    }
}

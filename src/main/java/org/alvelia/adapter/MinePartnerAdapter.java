/*
 * Fills each partner row of layout_mine_partner_item with a title line, nickname, team income and
 * a circular avatar. The title is built from three flags on the UserListBean. The avatar path is
 * appended to a fixed host prefix before ImgUtils loads it as a circle.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.MinePartnerEntity;
import org.alvelia.util.ImgUtils;

public class MinePartnerAdapter extends BGARecyclerViewAdapter<MinePartnerEntity.UserListBean> {

    public MinePartnerAdapter( RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_mine_partner_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MinePartnerEntity.UserListBean model) {

        int is_store= model.getIs_store();
        int user_level = model.getUser_level();
        int is_vip = model.getIs_vip();
        // Each matching flag appends its label and a trailing space, so a partner with is_store 1
        // and is_vip 1 gets "头衔:商家 VIP ".
        StringBuffer sb=new StringBuffer("头衔:");
        if (is_store==1){ //商家

            sb.append("商家 ");
        }
        if (user_level==2){//代理商
            sb.append("代理 ");
        }
        if (is_vip==1){
            sb.append("VIP ");
        }

        // When none of the three flags match, the buffer holds only the prefix, so the fixed user
        // label is shown instead.
        if (is_store !=1 && user_level !=2 && is_vip !=1){
            helper.setText(R.id.tv_user_level,"头衔:用户");
        }else {
            helper.setText(R.id.tv_user_level, sb);
        }


        helper.setText(R.id.tv_nickname, model.getNickname())
                .setText(R.id.tv_team_income, "¥ " + model.getTeam_income());

        // 显示图片
        ImageView iv_task = helper.getImageView(R.id.imageview);
        String avatar = "http://app.example" + model.getAvatar();
        ImgUtils.LoadCircleImage(mContext, avatar, iv_task);

    }
}

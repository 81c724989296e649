/*
 * Abstract fragment base that inflates a title bar layout and hands its body container to addBody
 * while the view is being created. The title bar views are held in fields from onCreateView
 * onward, and the loading-dialog behaviour comes from BaseFragment.
 */
package org.alvelia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.alvelia.interfaces.TopBarFunctional;

public abstract class BaseTitleTopBarFragment extends BaseFragment implements TopBarFunctional {
    protected TextView mTvLeft1;
    protected LinearLayout mLyTopRight;
    protected CheckBox mTopSearch;
    protected ImageView mImgTopBg;
    protected TextView mTvTitle;
    protected TextView mTvRight;
    protected RelativeLayout mRyTop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null root, the inflated view is not attached to container, and the layout_
        // parameters of the XML root element are not applied.
        View view = inflater.inflate(R.layout.fragment_base_title_top_bar, null);

        mTopSearch = (CheckBox) view.findViewById(R.id.fragment_base_title_top_bar_img_right);
        mLyTopRight = (LinearLayout) view.findViewById(R.id.fragment_base_title_top_bar_ly_right);
        mTvLeft1 = (TextView) view.findViewById(R.id.fragment_top_bar_top_txt_left1);
        mTvTitle = (TextView) view.findViewById(R.id.fragment_top_bar_top_txt_title);
        mImgTopBg = (ImageView) view.findViewById(R.id.fragment_top_bar_top_img_police);
        mTvRight = (TextView) view.findViewById(R.id.fragment_base_title_top_bar_tv_right);
        mRyTop = (RelativeLayout) view.findViewById(R.id.fragment_top_bar_top_ry);
        // The body container is kept only as a local variable, so subclasses receive it through
        // addBody and not as a field.
        RelativeLayout frmBody = (RelativeLayout) view.findViewById(R.id.fragment_base_title_top_bar_rl);

        addBody(frmBody);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}

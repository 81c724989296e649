package org.alvelia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment base without a title bar. onCreateView runs initView, setListener and processLogic once;
 * initView sets the content with setContentView, and the same view is reused when the fragment's
 * view is created again (for example by a ViewPager). onLazyLoadOnce runs the first time the
 * fragment is visible to the user (resumed, not hidden, and the current page of its pager);
 * onVisibleToUser and onInvisibleToUser follow each later change.
 */
public abstract class BaseNoTitleBarFragment extends BaseFragment {
    private View mContentView;
    private ViewGroup mContainer;
    private boolean mIsLoadedData = false;
    private boolean mIsVisibleToUser = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentView == null) {
            mContainer = container;
            initView(savedInstanceState);
            setListener();
            processLogic(savedInstanceState);
        } else if (mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        return mContentView;
    }

    /**
     * 设置内容布局, and returns the inflated view.
     */
    protected View setContentView(int layoutResID) {
        mContentView = LayoutInflater.from(getActivity()).inflate(layoutResID, mContainer, false);
        return mContentView;
    }

    /**
     * 初始化View控件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 给View控件添加事件监听器
     */
    protected abstract void setListener();

    /**
     * 处理业务逻辑，状态恢复等操作
     */
    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * 第一次对用户可见时调用
     */
    protected void onLazyLoadOnce() {
    }

    /**
     * 对用户可见时调用
     */
    protected void onVisibleToUser() {
    }

    /**
     * 对用户不可见时调用
     */
    protected void onInvisibleToUser() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            changeVisibilityToUser(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            changeVisibilityToUser(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        changeVisibilityToUser(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisibilityToUser(false);
    }

    private void changeVisibilityToUser(boolean visible) {
        if (visible == mIsVisibleToUser) {
            return;
        }
        mIsVisibleToUser = visible;
        if (visible) {
            if (!mIsLoadedData) {
                mIsLoadedData = true;
                onLazyLoadOnce();
            }
            onVisibleToUser();
        } else {
            onInvisibleToUser();
        }
    }
}

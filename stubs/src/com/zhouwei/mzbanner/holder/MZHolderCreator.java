// Stand-in for MZBannerView's holder factory (MZBannerView is not served by Maven Central).
// The banner asks it for one new holder per page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}

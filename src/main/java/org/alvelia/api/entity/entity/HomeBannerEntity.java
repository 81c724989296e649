package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 首页 banner (sys_output-home_banner); banner_img is a path on the image host.
 */
public class HomeBannerEntity {

    private List<BannerListBean> banner_list;

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public static class BannerListBean {

        private String banner_img;
        private String jump_url;

        public String getBanner_img() {
            return banner_img;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}

/*
 * Carries the home-screen reply. data is a HomeDataEntity holding the banner list, the catalog
 * types, one special catalog and three course lists, and standbyParams gives the resource paths
 * used with them.
 */
package org.alvelia.api.result;

import java.util.List;

import org.alvelia.api.entity.course.CourseVO;
import org.alvelia.api.entity.course.TypeVO;
import org.alvelia.banner.BannerEntity;

/**
 * 首页数据: banners, catalogs, the special catalog and the course lists.
 */
public class GetHomeDataResult extends BaseResult {

    private HomeDataEntity data;
    private standbyParams standbyParams;

    public HomeDataEntity getData() {
        return data;
    }

    public standbyParams getStandbyParams() {
        return standbyParams;
    }

    public static class HomeDataEntity {

        /**
         * special is a single TypeVO, unlike type, which is a list; each list field here stays
         * null if the reply omits it.
         */
        private TypeVO special;
        private List<BannerEntity> photo;
        private List<TypeVO> type;
        private List<CourseVO> freeCourse;
        private List<CourseVO> publicity;
        private List<CourseVO> recommend;

        public TypeVO getSpecial() {
            return special;
        }

        public List<BannerEntity> getPhoto() {
            return photo;
        }

        public List<TypeVO> getType() {
            return type;
        }

        public List<CourseVO> getFreeCourse() {
            return freeCourse;
        }

        public List<CourseVO> getPublicity() {
            return publicity;
        }

        public List<CourseVO> getRecommend() {
            return recommend;
        }
    }
}

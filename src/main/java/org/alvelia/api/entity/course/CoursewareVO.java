/*
 * One class carries course-level fields (the course* fields, price, ebcNum, isCharge) as well as
 * chapter and video fields identified by chapterCode and resourceCode. Fields a given reply lacks
 * stay null, or 0 for isPublic. Only getters exist, so values come solely from parsing a reply,
 * and a chapter's videos nest as further CoursewareVO objects.
 */
package org.alvelia.api.entity.course;

import java.util.List;
import org.alvelia.api.entity.BaseVO;

/**
 * 课件: one row for a course chapter (videoList holds its videos) or for a video of it. resourceLength and endTime are seconds as text.
 */
public class CoursewareVO extends BaseVO {

    private String courseCode;
    private String courseName;
    private String courseAuthor;
    private String courseIntro;
    private String coursePrice;
    private String ebcNum;
    private String courseImg;
    private String isCharge;
    private String chapterCode;
    private String resourceCode;
    private String resourceName;
    private String attachmentName;
    private String imgName;
    private String resourceLength;
    private String endTime;
    /**
     * Compared with 1 by the catalog adapter to mark a free video; any other value, including a
     * missing key's 0, shows it as not free.
     */
    private int isPublic;
    /**
     * Null when the reply has no videos for the chapter; CourseCatalogExpanableAdapter treats that
     * as zero children.
     */
    private List<CoursewareVO> videoList;

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseAuthor() {
        return courseAuthor;
    }

    public String getCourseIntro() {
        return courseIntro;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public String getEbcNum() {
        return ebcNum;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getImgName() {
        return imgName;
    }

    public String getResourceLength() {
        return resourceLength;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public List<CoursewareVO> getVideoList() {
        return videoList;
    }
}

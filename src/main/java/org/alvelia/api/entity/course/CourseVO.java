/*
 * Carries one course record as a mutable bean: identifiers, catalog codes, pricing and visibility
 * flags, text details, an image reference, plus a projectName and a resCount. Every instance field
 * is private and is reached only through a plain getter and setter pair. The accessors do no
 * validation, trimming or derivation, so whatever a caller sets is returned unchanged.
 */
package org.alvelia.api.entity.course;

import org.alvelia.api.entity.BaseVO;

public class CourseVO extends BaseVO {
    /**
     * Fixed serialization version that Java serialization compares when reading a stored instance,
     * so changing it makes instances written under the old value fail to load.
     */
    private static final long serialVersionUID = -1550368976078456324L;

	private String projectName;
	
	public String getProjectName() {
		return projectName;
	}
	
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public int getResCount() {
		return resCount;
	}

	public void setResCount(int resCount) {
		this.resCount = resCount;
	}

	/**
	 * Primitive int, so it reads 0 until set, and a count of zero cannot be told apart from a
	 * value never assigned.
	 */
	private int resCount;
	
    private String id;

    private String catalogCode;

    /**
     * The charge flag is kept as a String, like isPublic and isRecommend; nothing here parses or
     * restricts its values, so callers must agree on the exact text.
     */
    private String isCharge;

    /**
     * The price is kept as text, so no rounding or numeric checks happen here; a caller needing
     * arithmetic must parse it and handle text that is not a number.
     */
    private String coursePrice;

    private String linkAddress;

    private String courseType;

    private String ebcNum;

    private String courseCode;

    private String courseName;

    private String courseAuthor;

    private String courseIntro;

    private String isPublic;

    private String courseImg;

    //课程分类
    private String topCatalogCode;


    private String isRecommend;



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getEbcNum() {
        return ebcNum;
    }

    public void setEbcNum(String ebcNum) {
        this.ebcNum = ebcNum;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseAuthor() {
        return courseAuthor;
    }

    public void setCourseAuthor(String courseAuthor) {
        this.courseAuthor = courseAuthor;
    }

    public String getCourseIntro() {
        return courseIntro;
    }

    public void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getTopCatalogCode() {
        return topCatalogCode;
    }

    public void setTopCatalogCode(String topCatalogCode) {
        this.topCatalogCode = topCatalogCode;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }





}

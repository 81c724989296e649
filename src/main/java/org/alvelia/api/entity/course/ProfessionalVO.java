/*
 * Holds one professional record: a numeric id, a code, a name, a status and a status image, plus a
 * list of child ResourceDirectoryVO entries; the four string setters trim whitespace on the way
 * in, while the id and list setters store values as given.
 */
package org.alvelia.api.entity.course;

import java.util.List;

import org.alvelia.api.entity.BaseVO;

/**
 * 封装专业信息
 *
 */
public class ProfessionalVO extends BaseVO {
	private static final long serialVersionUID = -2548957159216665714L;

	private List<ResourceDirectoryVO> childRd;
	
	public List<ResourceDirectoryVO> getChildRd() {
		return childRd;
	}

	public void setChildRd(List<ResourceDirectoryVO> childRd) {
		this.childRd = childRd;
	}

	private Integer id;

    private String profeCode;

    private String profeName;

    private String status;

    private String statusImg;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProfeCode() {
        return profeCode;
    }

    public void setProfeCode(String profeCode) {
        // Trims before storing, so " A01 " is kept as "A01"; null stays null instead of throwing,
        // and the name, status and statusImg setters follow the same rule.
        this.profeCode = profeCode == null ? null : profeCode.trim();
    }

    public String getProfeName() {
        return profeName;
    }

    public void setProfeName(String profeName) {
        this.profeName = profeName == null ? null : profeName.trim();
    }

    

    public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status == null ? null : status.trim();
	}

	public String getStatusImg() {
		return statusImg;
	}

	public void setStatusImg(String statusImg) {
		this.statusImg = statusImg == null ? null : statusImg.trim();
	}

	
}

/*
 * A recursive tree node: walking the tree means recursing into nodes until it is null or empty.
 * text, catalogCode and catalogLevel have setters, letting a caller build or relabel a node by
 * hand, while the name, image and children are set only by parsing.
 */
package org.alvelia.api.entity.course;

import java.util.List;
import org.alvelia.api.entity.BaseVO;

/**
 * 课程分类. Catalog node of the course tree; nodes holds the sub catalogs. Passed between screens as a Serializable extra.
 */
public class TypeVO extends BaseVO {

    private String text;
    private String catalogCode;
    /**
     * Level as text, not a number.
     */
    private String catalogLevel;
    private String catalogName;
    private String catalogImg;
    private List<TypeVO> nodes;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public String getCatalogLevel() {
        return catalogLevel;
    }

    public void setCatalogLevel(String catalogLevel) {
        this.catalogLevel = catalogLevel;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCatalogImg() {
        return catalogImg;
    }

    public List<TypeVO> getNodes() {
        return nodes;
    }
}

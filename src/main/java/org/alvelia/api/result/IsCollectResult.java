package org.alvelia.api.result;

/**
 * 收藏状态: data is 1 when the user has collected the course, else 0.
 */
public class IsCollectResult extends BaseResult {

    private int data;

    public int getData() {
        return data;
    }
}

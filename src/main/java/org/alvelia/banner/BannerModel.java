/*
 * Bare holder of two public string lists, images and tips.
 */
package org.alvelia.banner;

import java.util.List;

public class BannerModel {
    public List<String> imgs;
    public List<String> tips;
}

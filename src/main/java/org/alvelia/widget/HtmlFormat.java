package org.alvelia.widget;

/**
 * Wraps an HTML fragment from the server into a page for WebView.loadDataWithBaseURL.
 */
public class HtmlFormat {

  /**
   * Returns a full HTML page with a device-width viewport in which every image is scaled to the
   * page width. A null fragment gives an empty body.
   */
  public static String getNewContent(String htmltext) {
    return "<html><head>"
        + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
        + "<style>img{max-width:100% !important;width:100% !important;height:auto !important;}</style>"
        + "</head><body>" + (htmltext == null ? "" : htmltext) + "</body></html>";
  }
}

/*
 * Reads an asset as UTF-8 line by line, closing the reader in every case.
 */
package org.alvelia.address;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 下的 json 文件
 */
public class GetJsonDataUtil {

    /**
     * The whole asset as text; "" if it can't be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Line ends are dropped; JSON needs no whitespace between tokens, so the text
                // still parses.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A read failure is only logged; text appended before it is still returned, so a
            // partial file can come back.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return stringBuilder.toString();
    }
}

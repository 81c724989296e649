/*
 * Static helpers for reading, validating and formatting the text of TextView and EditText widgets.
 * Readers strip grouping commas before parsing numbers and report bad input by throwing with a
 * user message rather than returning a default. Several helpers install listeners on the given
 * view that rewrite its text and move the cursor to the end, so they shape later user input
 * instead of returning a value. Span helpers build one SpannableString from two parts and style
 * each non-empty part separately.
 */
package org.alvelia.util;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class TextViewUtil {
    /**
     * @param textView view
     * @return view content
     */
    public static Double getTextPrice(TextView textView) {
        // Trims the text and removes commas before parsing, so "1,234.50" gives 1234.5; blank text
        // gives 0, while other non-numeric text makes Double.valueOf throw NumberFormatException.
        String replace = textView.getText().toString().trim().replace(",", "");
        return TextUtils.isEmpty(replace) ? 0 : Double.valueOf(replace);
    }

    /**
     * @param textView view
     * @return view content
     */
    public static String getTextString(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * @param editText view
     * @param contentString view content
     */
    public static void setEditText(EditText editText, String contentString) {
        editText.setText(contentString);
        // Puts the cursor after the last character so typing continues at the end of the new
        // content.
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Parses the trimmed, comma-free text as a double allowing at most two decimals. Blank text
     * throws NullPointerException and unparsable text throws NumberFormatException, each with a
     * user-facing message. For "1,234.567" the text is cut to "1234.56", written back to the view
     * with the cursor at the end, and a NumberFormatException is still thrown; "12.5" simply
     * returns 12.5.
     */
    public static double getEditTextDoubleValue(EditText editText,double defaultValue) throws NullPointerException , NumberFormatException{
        String tmpDoubleString = editText.getText().toString().trim();
        double tmpDouble = 0;
        if(TextUtils.isEmpty(tmpDoubleString)) {
            throw new NullPointerException("数字不能为空！");
        }else{
            tmpDoubleString = tmpDoubleString.replaceAll(",","");
            try{ tmpDouble = Double.valueOf(tmpDoubleString);}catch (NumberFormatException ex){throw new NumberFormatException("请输入正确的数字格式！");}

            int indexOf = tmpDoubleString.indexOf(".");
            // substring(indexOf) includes the dot, so a length above 3 means more than two digits
            // follow it.
            if (indexOf != -1 && tmpDoubleString.substring(indexOf).length() > 3) {
                tmpDoubleString = tmpDoubleString.substring(0, indexOf + 3);
                try{
                    tmpDouble = Double.valueOf(tmpDoubleString);
                }catch (NumberFormatException ex){throw new NumberFormatException("请输入正确的数字格式！");}
                editText.setText(tmpDoubleString);
                editText.setSelection(editText.getText().toString().length());
                throw new NumberFormatException("只能输入两位小数！");
            }
        }
        return tmpDouble;
    }

    /**
     * Parses the trimmed, comma-free text as an int; blank text throws NullPointerException. When
     * a dot is present, a toast warns, the fraction is dropped, and the integer part is parsed,
     * written back with the cursor at the end and returned without throwing: "1,234.9" returns
     * 1234 and the view shows "1234". Text such as ".5" leaves an empty integer part, whose parse
     * throws NumberFormatException.
     */
    public static int getEditTextIntegerValue(EditText editText,int defaultValue) throws NullPointerException , NumberFormatException{
        String tmpIntegerString = editText.getText().toString().trim();
        int tmpInteger = 0;
        if(TextUtils.isEmpty(tmpIntegerString)) {
            throw new NullPointerException("数字不能为空！");
        }else{
            tmpIntegerString = tmpIntegerString.replaceAll(",","");
            // The direct parse runs only when there is no dot; dotted text is handled by the
            // truncation branch below.
            if(tmpIntegerString.indexOf(".") == -1){try{tmpInteger = Integer.valueOf(tmpIntegerString);}catch (NumberFormatException ex){throw new NumberFormatException("请输入正确的数字格式(整数)！");}}

            int indexOf = tmpIntegerString.indexOf(".");
            if (indexOf != -1 && tmpIntegerString.substring(indexOf).length() > 0) {
                ToastUtil.toastShort(editText.getContext(),"不能输入小数！");
                tmpIntegerString = tmpIntegerString.substring(0, indexOf);
                try{tmpInteger = Integer.valueOf(tmpIntegerString);}catch (NumberFormatException ex){throw new NumberFormatException("请输入正确的数字格式！");}
                editText.setText(tmpIntegerString);
                editText.setSelection(editText.getText().toString().length());
            }
        }
        return tmpInteger;
    }

    /**
     * Keeps the field from taking focus on an ordinary tap, so no soft keyboard opens; each tap
     * re-applies the non-focusable state, while a long press makes the field focusable and
     * requests focus so input can begin. The long-click handler returns false, so the long press
     * is not consumed.
     */
    public static void defendSoftInput(final EditText editText){
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logI("editText click");
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
            }
        });
        editText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                editText.setFocusableInTouchMode(true);
                editText.setFocusable(true);
                editText.requestFocus();
                return false;
            }
        });
    }

    /**
     * Clears the field and makes it focusable and focused before asking the input method service
     * to show the keyboard, so the field is the active input target when the keyboard is
     * requested.
     */
    public static void popupSoftInput(EditText editText){
        editText.setText("");
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        //弹出软键盘
        InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Returns a comma-free copy of the string, e.g. "1,000.00" becomes "1000.00".
     */
    public static String trimPriceComma(String priceStr){
        return new String(priceStr).replaceAll(",","");
    }

    /**
     * 在editText中 限制输入价格必须是两位小数
     * @param $editView
     */
    public static void addInputLimitTwoDecimal(final EditText $editView){
        // Watches every edit and, once more than two digits follow the dot, toasts and truncates
        // to two decimals with the cursor at the end, so typing "3.145" leaves "3.14". The setText
        // call inside onTextChanged fires this watcher again, but the shortened text no longer
        // exceeds the limit, so it stops after one extra pass.
        $editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int indexOf = $editView.getText().toString().indexOf(".");
                if (indexOf != -1 && $editView.getText().toString().substring(indexOf).length() > 3) {
                    ToastUtil.toastShort($editView.getContext(), "只能输入两位小数！");
                    $editView.setText($editView.getText().toString().substring(0, indexOf + 3));
                    $editView.setSelection($editView.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 在editText中 获得焦点且内容为0时清空，失去焦点且为空时自动补为0
     * @param $editView
     */
    public static void editFocuce(final EditText $editView){
        // The check uses the trimmed text, so " 0 " is also cleared on focus gain, and on focus
        // loss any non-empty content is written back trimmed, so " 5 " becomes "5".
        $editView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String editString = $editView.getText().toString().trim();
                if (hasFocus){
                    if (editString.equals("0")){
                        $editView.setText("");
                    }
                }else {
                    if (editString.isEmpty()){
                        $editView.setText("0");
                    } else {
                        $editView.setText(editString);
                    }
                }
            }
        });
    }

    public static void addThru(TextView $textView){
        // setFlags replaces the paint's existing flags with just strike-through and anti-aliasing
        // rather than adding to them.
        $textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Maps both null and "" to "", so callers always receive a non-null string.
     */
    public static String getUnNullString(String $str){
        return TextUtils.isEmpty($str)?"":$str;
    }

    /**
     * Styles the first part with firstStyle and the second with seconedStyle as
     * TextAppearanceSpans over the joined text: "Price: " + "99" gives ranges 0 to 7 and 7 to 9.
     * An empty part gets no span, and the view is set as SPANNABLE and returned for chaining.
     */
    public static TextView showColorSizeText(Context context, TextView textView, int firstStyle, String firstString, int seconedStyle, String seconedString) {
        SpannableString styledText = new SpannableString(firstString + seconedString);
        if (!TextUtils.isEmpty(firstString)) {
            styledText.setSpan(new TextAppearanceSpan(context, firstStyle), 0, firstString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(seconedString)) {
            styledText.setSpan(new TextAppearanceSpan(context, seconedStyle), firstString.length(), firstString.length() + seconedString.length(), 33);
        }
        textView.setText(styledText, TextView.BufferType.SPANNABLE);
        return textView;
    }

    /**
     * Same two-range split as showColorSizeText, but each part gets a foreground color resolved
     * through ResUtil.getColor, so the color arguments are resource ids, not ARGB values.
     */
    public static TextView showColorText(TextView textView, int firstColor, String firstString, int seconedColor, String seconedString){
        SpannableString ss = new SpannableString(firstString+seconedString);
        if(!TextUtils.isEmpty(firstString)){
            ss.setSpan(new ForegroundColorSpan(ResUtil.getColor(firstColor)),0, firstString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(!TextUtils.isEmpty(seconedString)){
            ss.setSpan(new ForegroundColorSpan(ResUtil.getColor(seconedColor)), firstString.length(), firstString.length()+seconedString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
        return textView;
    }

    /**
     * Builds the same spans as showColorText from the same arguments.
     */
    public static TextView showColorText1(TextView textView, int firstColor, String firstString, int seconedColor, String seconedString){
        SpannableString ss = new SpannableString(firstString+seconedString);
        if(!TextUtils.isEmpty(firstString)){
            ss.setSpan(new ForegroundColorSpan(ResUtil.getColor(firstColor)),0, firstString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(!TextUtils.isEmpty(seconedString)){
            ss.setSpan(new ForegroundColorSpan(ResUtil.getColor(seconedColor)), firstString.length(), firstString.length()+seconedString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
        return textView;
    }

    /**
     * 每隔四位数字加一个空格
     */
    public static String formatStringWith4Num(String string)
    {
        // Inserts a space after each group of four digits unless that group ends the string:
        // "12345678" becomes "1234 5678" and "123456789" becomes "1234 5678 9".
        return string.replaceAll("\\d{4}(?!$)", "$0 ");
    }


    /**
     * 隐藏长度不少于三个字符的用户昵称中间一段字符
     */
    public static String getAsteriskNickName(String $name) {
        // Names shorter than 3 are returned unchanged, lengths 3 to 10 keep the first and last
        // character ("alice" becomes "a**e"), and longer names keep two at each end ("abcdefghijk"
        // becomes "ab**jk"); the masked middle is always two asterisks whatever its true length.
        // Null or empty input returns "", and each masking is written to the debug log.
        String asterisk = "";
        if (!TextUtils.isEmpty($name)) {

            if ($name.length() < 3) {
                asterisk = $name;
            } else if ($name.length() >= 3 && $name.length() <= 10) {
                asterisk = $name.charAt(0) + "**" + $name.charAt($name.length() - 1);
            } else if ($name.length() > 10) {
                asterisk = $name.substring(0, 2) + "**" + $name.substring($name.length() - 2, $name.length());
            }

            LogUtil.logD("原字符:" + $name + "---------截取后:" + asterisk);
        }

        return asterisk;
    }

    /**
     * 对象为null则返回""
     * 否则返回其toString()
     */
    public static String changeNullValue(Object value){
        return value!=null?value.toString():"";
    }
}

/*
 * Static helpers for the app's screens: network checks, building image URLs, formatting and
 * parsing amounts, dates and version names, reading photo rotation, hiding the keyboard, and
 * showing server errors. errorHint shows a Snackbar and then, for some error codes, opens another
 * screen; for 1004 and 1010 it goes through reLogin, which clears the stored token and then calls
 * login. The class is not instantiated, and the shown methods receive their Context as a parameter
 * or take it from the application.
 */
package com.selvovik.co.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.CreditOfficerApplication;
import com.selvovik.co.module.ac.ClosedActivity;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.NetworkDisActivity;
import com.teldavo.oss.OSSConfig;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtil {

    private static String TAG = "AppUtil";

    private static Context mContext;

    public static void init(Context ctx) {
        mContext = ctx;
    }

    /**
     * check network availability
     */

    public static boolean isConnected(Context context) {
        // Counts a network as reachable when an active NetworkInfo exists and reports isAvailable.
        // Any exception is logged and gives false.
        boolean flag = false;
        try {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connManager != null) {

                NetworkInfo info = connManager.getActiveNetworkInfo();

                if (info != null && info.isAvailable()) {
                    flag = true;
                }

            }

        } catch (Exception e) {
            Log.e("NetworkInfo", "Exception", e);
        }

        return flag;
    }

    /**
     * check the picture url and add picture size
     *
     * @param pictureSize the picture size
     */
    public static String loadPictureUrlOrSize(String urlKey, String pictureSize) {

        // Keys that are empty, "null", already absolute (starting with "http") or local
        // ("/storage") keep their value; any other key gets the download base from OSSConfig
        // prefixed. For example, with a non-upyun config the key "a.jpg" becomes the configured
        // download URL followed by "a.jpg".
        String urlValue = urlKey;

        // check the picture url
        if (!TextUtils.isEmpty(urlKey) && !"null".equalsIgnoreCase(urlKey)
                && !urlKey.startsWith("http") && !urlKey.startsWith("https")
                && !urlKey.startsWith("/storage")) {

            if (OSSConfig.getInstance().getOss().equals("upyun")) {
                urlValue = "http://images.example/" + urlKey;
            } else {
                urlValue = OSSConfig.getInstance().getOssDownlaodUrl() + urlKey;
            }

        }

        // check the image size
        if (!TextUtils.isEmpty(pictureSize) && !"null".equalsIgnoreCase(pictureSize)) {
            // The size suffix is appended verbatim, even when the key was empty, which then yields
            // just the suffix.
            urlValue = urlValue + pictureSize;
        }

        return urlValue;
    }

    /**
     * File scanning of media libraries
     */
    public static void scanFile(Context context, String filePath) {

        // An empty path does nothing. Otherwise a broadcast asks the media scanner to index the
        // file so it shows up in galleries.
        if (TextUtils.isEmpty(filePath)) return;

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri data = Uri.fromFile(new File(filePath));
        intent.setData(data);
        context.sendBroadcast(intent);
    }

    /**
     * check network availability
     */

    public static boolean isConnected() {
        // Same check as the Context overload, but it uses the application context, so it can be
        // called without a Context at hand.
        boolean flag = false;
        try {
            ConnectivityManager connManager = (ConnectivityManager) CreditOfficerApplication.getAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connManager != null) {

                NetworkInfo info = connManager.getActiveNetworkInfo();

                if (info != null && info.isAvailable()) {
                    flag = true;
                }

            }

        } catch (Exception e) {
            Log.e("NetworkInfo", "Exception", e);

        }

        return flag;
    }

    /**
     * @return the type of the active connection (wifi or mobile), or -1 if not connected
     */
    public static int getNetworkType(Context context) {

        // Unlike isConnected, this requires NetworkInfo.isConnected. Active types other than Wi-Fi
        // and mobile, such as Ethernet, also give -1.
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connManager != null) {

            NetworkInfo nInfo = connManager.getActiveNetworkInfo();
            if (null == nInfo || !nInfo.isConnected()) {
                return -1;
            }

            if (nInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return ConnectivityManager.TYPE_WIFI;
            } else if (nInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return ConnectivityManager.TYPE_MOBILE;
            }

        }

        return -1;

    }

    /**
     * parse VersionName
     *
     * @return the major version number
     */
    public static int formatVersionInt(String VersionName) {
        // Returns the text before the first dot as an int, for example "2.3.1" gives 2. A
        // non-numeric leading part throws NumberFormatException.
        String[] values = VersionName.split("\\.");
        String VersionText = values[0];
        return Integer.parseInt(VersionText);
    }

    /**
     * Parsing Number data
     */
    public static String formatAmountString(String numString) {

        // Empty or "null" input gives "0.00"; other non-numeric text throws NumberFormatException.
        // Separators follow the default locale, so "1234567.891" gives "1,234,567.89" in an
        // English locale.
        if (TextUtils.isEmpty(numString) || "null".equals(numString)) {
            return "0.00";
        }

        Double numDouble = Double.parseDouble(numString);

        DecimalFormat df = new DecimalFormat("###,###,###,###,##0.00");

        return df.format(numDouble);
    }

    /**
     * Parsing Number data
     */
    public static String formatAmount(double amount) {
        // Gives two fixed decimals with grouping, for example 1500 gives "1,500.00".
        DecimalFormat df = new DecimalFormat("###,###,###,###,##0.00");
        return String.valueOf(df.format(amount));
    }


    /**
     * Parsing Number data
     */
    public static String parseAmountString(String numString) {

        // The reverse of formatAmountString. It returns "" for empty input and also when parsing
        // fails.
        String amount = "";

        //return empty string if numString is null or empty string
        if (TextUtils.isEmpty(numString)) return "";

        try {

            // Locale.CHINA symbols use "," for grouping and "." for decimals whatever the device
            // locale is. DecimalFormat.parse returns a Long for whole values, so "1,234.00" gives
            // "1234", while "1,234.50" gives "1234.5".
            DecimalFormat df = new DecimalFormat("###,###,###,###,##0.00",
                    DecimalFormatSymbols.getInstance(Locale.CHINA));
            amount = String.valueOf(df.parse(numString));

        } catch (ParseException e) {

            e.printStackTrace();
        }

        return amount;

    }


    /**
     * Capitalises only the first character and turns every underscore into a space, for example
     * "over_due" gives "Over due". Empty input gives "".
     */
    public static String upperCase(String value) {

        String upperValue = "";
        if (TextUtils.isEmpty(value)) return upperValue;

        upperValue = value;

        if (upperValue.length() > 0) {

            upperValue = upperValue.substring(0, 1).toUpperCase() + upperValue.substring(1);
        }

        if (upperValue.contains("_")) {
            upperValue = upperValue.replace("_", " ");
        }

        return upperValue;
    }


    /**
     * Keep the three decimal places
     *
     * @return double
     */
    public static double formatNum(double num) {
        // Rounds half up to three decimals through BigDecimal, for example 1.23456 gives 1.235 and
        // 2.0005 gives 2.001.
        BigDecimal b = BigDecimal.valueOf(num);
        return b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();// 四舍五入
    }

    /**
     * Adds the currency after a space, for example (1500, "USD") gives "1,500.00 USD".
     */
    public static String formatAmount(double amount, String currency) {

        return formatAmount(amount) + " " + currency;
    }

    /**
     * get image's rotate
     */
    public static String imageRotate(String imagePath) {

        // The result is a string degree of "0", "90", "180" or "270". An empty path, a missing
        // file or an unreadable EXIF block all give "0".
        String orientation = "0";

        if (TextUtils.isEmpty(imagePath) || "null".equalsIgnoreCase(imagePath)) {
            return orientation;
        }

        File file = new File(imagePath);

        if (!file.exists()) return orientation;

        //get the orientation of picture
        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            int degree = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotation tags map to degrees; normal, flipped, transposed and
            // unknown orientations all fall to 0.
            switch (degree) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    degree = 90;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    degree = 180;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    degree = 270;
                    break;
                }
                default:
                    degree = 0;
            }

            orientation = String.valueOf(degree);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return orientation;

    }

    /**
     * close keyboard
     */
    public static void closeKeyboard(Context context, Window window) {

        // peekDecorView does not create the decor view, so nothing happens if the window has none
        // yet.
        View v = window.peekDecorView();
        if (null != v) {
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    /**
     * close keyboard
     */
    public static void closeKeyboard(Context context, View view) {

        // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly, whereas the
        // Window overload passes 0.
        if (null != view) {
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * getAppVersion
     */
    public static String getAppVersion(Context context) {
        // Returns "" when the package info cannot be read.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * parse VersionName
     *
     * @return the version number with the dots removed
     */
    public static int formatVersionString(String VersionName) {
        // Drops every dot and parses the rest, for example "2.3.1" gives 231 and "2.10.0" gives
        // 2100. Non-digit text throws NumberFormatException.
        String VersionText = VersionName.replaceAll("\\.", "");
        return Integer.parseInt(VersionText);
    }

    /**
     * parse VersionName
     *
     * @return the version text with the dots removed
     */
    public static String formatVersion(String VersionName) {
        // Same dot removal as formatVersionString but keeps the result as text, for example
        // "1.0.2" gives "102".
        return VersionName.replaceAll("\\.", "");
    }

    /**
     * Null, empty or "null" gives 0.0. Text that Double cannot parse falls back to the first
     * unsigned number found by regex, for example "USD 12.50" gives 12.5, and text with no match
     * gives 0.0.
     */
    public static double formatDouble(String numString) {

        Double numDouble = 0.00;

        if (numString == null || numString.isEmpty() || "null".equals(numString)) {
            return numDouble;
        }

        try {
            numDouble = Double.parseDouble(numString);
        } catch (NumberFormatException e) {

            e.printStackTrace();
            String amount = regex(numString, "([1-9]\\d*\\.?\\d*|0\\.\\d*[1-9])");

            try {
                numDouble = amount == null ? 0.00 : Double.parseDouble(amount);
            } catch (NumberFormatException e2) {

                e2.printStackTrace();
                numDouble = 0.00;
            }
        }

        return numDouble;
    }

    /**
     * Determine if the string is a number
     */
    public static boolean isNumeric(String str) {
        // The pattern allows zero or more digits, so "" matches and gives true, while signs, dots
        // and spaces give false. The string must not be null.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Expects a non-null string. Empty or "null" gives "0", and other text is rounded half up to
     * two places. Text that BigDecimal rejects uses the regex fallback, for example "12.3abc"
     * gives "12.30" and "abc" gives "0.00".
     */
    public static String formatDecimal(String numberDouble) {
        BigDecimal bigDecimal;
        String num = "0";

        if (numberDouble.isEmpty() || "null".equals(numberDouble)) {
            return num;
        }

        try {
            bigDecimal = new BigDecimal(numberDouble);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            String amount = regex(numberDouble, "([1-9]\\d*\\.?\\d*|0\\.\\d*[1-9])");

            try {
                bigDecimal = new BigDecimal(amount == null ? "0" : amount);
            } catch (NumberFormatException e2) {
                e2.printStackTrace();
                bigDecimal = new BigDecimal("0");
            }
        }
        System.out.print(bigDecimal);

        num = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "";
        return num;
    }

    /**
     * get current time
     *
     * @param timeFormat the format of time
     * @return current time
     */
    public static String currentTime(String timeFormat) {

        // The pattern is applied with the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        Date curDate = new Date(System.currentTimeMillis());//current timestamp

        return format.format(curDate);
    }

    /**
     * date format
     */
    public static String formatDate(String dateText, String fromPattern, String toPattern) {

        // Empty or "null" input is shown as "-".
        if (TextUtils.isEmpty(dateText) || "null".equals(dateText)) {
            return "-";
        }

        SimpleDateFormat formatter1 = new SimpleDateFormat(fromPattern);
        SimpleDateFormat formatter2 = new SimpleDateFormat(toPattern);

        try {
            return formatter2.format(formatter1.parse(dateText));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        // When the text does not match fromPattern, the original text is returned unchanged.
        return dateText;
    }

    /**
     * For empty encapsulation of strings, when the parameter is equal to maskValue, return null, otherwise return the incoming strings.
     */
    public static String nullif(String value, String maskValue) {
        // maskValue must be non-null, since equals is called on it. A null value never equals the
        // mask, so it comes back as null.
        String result = null;
        if (maskValue.equals(value)) {
            result = null;
        } else {
            result = value;
        }
        return result;
    }

    /**
     * -1 maps to the generic unimplemented message. Other codes look up a string named "error_"
     * plus the code, for example 1004 looks up error_1004, and getIdentifier returns 0 when no
     * such string exists.
     */
    public static int getErrorMessageResId(final Context context, int errorCode) {
        int res = R.string.error_unimplemented;
        if (-1 != errorCode) {
            res = context.getResources().getIdentifier("error_" + errorCode, "string", context.getPackageName());
        }
        return res;
    }

    /**
     * A string resource named "video_error_" plus the code, when present, replaces the given
     * message. The Snackbar text is enlarged to 18 after the bar is made.
     */
    public static void videoErrorHint(Context context, int errorCode, String errorMsg, View view) {

        int mErrorMsgResId = context.getResources().getIdentifier("video_error_" + errorCode, "string", context.getPackageName());
        if (0 != mErrorMsgResId) {
            errorMsg = context.getString(mErrorMsgResId);
        }

        Snackbar mSnackBar = Snackbar.make(view, errorCode + " : " + errorMsg, Snackbar.LENGTH_LONG);

        TextView tvSnackbarText = mSnackBar.getView().findViewById(R.id.snackbar_text);
        tvSnackbarText.setTextSize(18);

        mSnackBar.show();


    }

    /**
     * The Snackbar is shown first, and then the code may also open another screen. Messages longer
     * than 50 characters are cut to 50 and "..." is added, so a 60-character message shows its
     * first 50 characters.
     */
    public static void errorHint(Context context, int errorCode, String errorMsg, View view) {

        if (TextUtils.isEmpty(errorMsg) || "null".equals(errorMsg)) {

            //no message, show the generic server error
            Snackbar mSnackBar = Snackbar.make(view, errorCode + " : " + context.getString(R.string.error_server), Snackbar.LENGTH_LONG);
            TextView tvSnackbarText = mSnackBar.getView().findViewById(R.id.snackbar_text);
            tvSnackbarText.setTextSize(18);
            mSnackBar.show();

        } else {

            String shownMsg = errorMsg;
            if (errorMsg.length() > 50) {
                shownMsg = errorMsg.substring(0, 50) + "...";
            }

            //with limitation
            Snackbar mSnackBar = Snackbar.make(view, errorCode + " : " + shownMsg, Snackbar.LENGTH_LONG);
            TextView tvSnackbarText = mSnackBar.getView().findViewById(R.id.snackbar_text);
            tvSnackbarText.setTextSize(18);
            mSnackBar.show();

        }

        // 3 opens the network-disconnected screen. 11041 and 90000 open the closed screen with an
        // empty message and "0", or with the server message and "1". 1004 and 1010 force a new
        // login. Other codes only show the Snackbar.
        switch (errorCode) {

            case 3: {

                NetworkDisActivity.launch(context);
            }
            break;
            case 11041: {
                ClosedActivity.launch(context, "", "0");
            }
            break;
            case 90000: {
                ClosedActivity.launch(context, errorMsg, "1");
            }
            break;

            case 1004:
            case 1010:
                reLogin(context);
                break;


        }

    }

    /**
     * re-login
     */
    public static void reLogin(Context context) {
        // The stored token is removed before the login screen opens, so the new login cannot reuse
        // it.
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
        preferenceUtil.removeToken();
        login(context, true);
    }

    /**
     * Marks the token as invalid and starts the login interface.
     */
    public static void login(Context context, boolean isReLogin) {

        // Clearing the global token flag comes before launching the login screen. The log records
        // only whether a gesture password is stored, not its value.
        Constants.IS_VALID_TOKEN = false;

        String gesturePwd = PreferenceUtil.getInstance().getGesturePasswordString();
        Logger.d(TAG, "-gesturePwd set--" + !TextUtils.isEmpty(gesturePwd));

        LoginActivity.launch(context, isReLogin);

    }

    /**
     * Returns capture group 1 of the first match, or null when nothing matches. The pattern must
     * define at least one group, otherwise group(1) throws.
     */
    public static String regex(String input, String regex) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(input);
        boolean result = m.find();
        String find_result = null;
        if (result) {
            find_result = m.group(1);
        }
        return find_result;
    }

}

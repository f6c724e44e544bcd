/*
 * Base activity that, once created, installs a process-wide handler for uncaught exceptions. When
 * any thread throws, the handler builds one text report from the exception, the time, device and
 * firmware details from CreateInformationString, each stack frame and the cause's frames. It then
 * adds the device id and line number when permissions allow, starts CrashActivity with the report
 * in the "stacktrace" extra, finishes and ends the process. The report buffer and the id and
 * tnumber fields are shared between the handler and CreateInformationString.
 */
package com.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.crashreport.CrashActivity;

import java.io.File;
import java.util.Date;

/**
 * The class-wide suppression covers the deprecated calls below, such as getDeviceId,
 * StatFs.getBlockSize, Build.VERSION.SDK and getDefaultDisplay.
 */
@SuppressWarnings("deprecation")
public class BaseActivity extends Activity implements AppConstants {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Set to this activity in onCreate before the handler is installed, so the handler can use it
     * for package info and the files directory.
     */
    Context mContext;

    String mPkg_VersionName;
    String mPkg_PackageName;
    String mCtx_FilePath;
    String mPkg_OSBld_PhoneModel;
    String mPkg_OSBld_AndroidVersion;
    String mPkg_OSBld_Board;
    String mPkg_OSBld_Brand;
    String mPkg_OSBld_Device;
    String mPkg_OSBld_Display;
    String mPkg_OSBld_FingerPrint;
    String mPkg_OSBld_Host;
    String mPkg_OSBld_ID;
    String mPkg_OSBld_Model;
    String mPkg_OSBld_Product;
    String mPkg_OSBld_Tags;
    String mPkg_OSBld_Type;
    String mPkg_OSBld_User;
    long mPkg_OSBld_Time;
    /**
     * Stay empty unless a crash finds the needed permissions; they are printed back to back with
     * no separator, and a null from the telephony calls prints as "null".
     */
    String id = "";
    String tnumber = "";
    /**
     * Created fresh by each crash; CreateInformationString appends its density label directly
     * here, so this buffer must exist before that call.
     */
    StringBuffer report;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The default handler is JVM-wide, so each subclass instance that reaches onCreate
        // replaces the previous one, and the most recently created activity is the one that builds
        // the report and launches the crash screen.
        initErrorHandler();
        Log.d("crash", "baseactivity");
    }

    // called when app crashes
    private void initErrorHandler() {

        Log.d("crash", "initErrorHandlerstart");
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Date CurDate = new Date();

                StackTraceElement[] arr = e.getStackTrace();
                // Because the argument to append is evaluated first, CreateInformationString's
                // density label, e.g. "HDPI ", lands right after the "=====" line and before the
                // "Version" line it returns.
                report = new StringBuffer("**************+*^*+****************\n\nException\t:\t" + e.toString());
                report.append("\nError Report collected on : ").append(CurDate.toString());
                report.append("\r\n\r\n");

                report.append("Environment Details :\n");
                report.append("=====================\n");
                report.append(CreateInformationString());
                for (StackTraceElement anArr : arr) {
                    report.append("\t");
                    report.append(anArr.toString());
                    report.append("\r\n");
                }

                // If the exception was thrown in a background thread inside
                // AsyncTask, then the actual exception can be found with
                // getCause
                Throwable cause = e.getCause();
                // Only a wrapped exception adds this section; with no cause the report ends after
                // the top-level frames.
                if (cause != null) {
                    report.append("=======================\n\n");
                    report.append("Caused by:\n");
                    report.append("==========\n");
                    report.append(cause.toString());
                    report.append("\r\n\r\n");
                    StackTraceElement[] trace = cause.getStackTrace();
                    for (StackTraceElement aTrace : trace) {
                        report.append("\t");
                        report.append(aTrace.toString());
                        report.append("\r\n");
                    }
                }

                // Any exception from the telephony lookups is swallowed so that the crash screen
                // is still started with whatever report was built.
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

                    // Reading the device id needs READ_PHONE_STATE. Without a permission the value
                    // is skipped, and the crash screen still follows.
                    if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        id = telephonyManager.getDeviceId();
                    }

                    // The line number is read if either READ_SMS or READ_PHONE_STATE is granted.
                    if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        tnumber = telephonyManager.getLine1Number();
                    }
                } catch (Exception ignored) {
                }

                Log.d("crash", "initErrorHandlerend");
                Intent intent = new Intent(BaseActivity.this, CrashActivity.class);
                intent.putExtra("stacktrace", report.toString());
                // CLEAR_TASK only takes effect together with NEW_TASK, so the crash screen opens
                // in a fresh task with the old activity stack cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                finish();

                // Ends this process once the start request is handed to the system, so the failed
                // state is not kept running.
                System.exit(0);

            }
        });
    }

    // Device and firmware information
    private String CreateInformationString() {

        // If getPackageInfo throws, every assignment after it is skipped and those fields print as
        // "null" in the returned text.
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            mPkg_VersionName = pi.versionName;
            mPkg_PackageName = pi.packageName;
            mCtx_FilePath = mContext.getFilesDir().getAbsolutePath();
            mPkg_OSBld_PhoneModel = android.os.Build.MODEL;
            mPkg_OSBld_AndroidVersion = android.os.Build.VERSION.RELEASE;
            mPkg_OSBld_Board = android.os.Build.BOARD;
            mPkg_OSBld_Brand = android.os.Build.BRAND;
            mPkg_OSBld_Device = android.os.Build.DEVICE;
            mPkg_OSBld_Display = android.os.Build.DISPLAY;
            mPkg_OSBld_FingerPrint = android.os.Build.FINGERPRINT;
            mPkg_OSBld_Host = android.os.Build.HOST;
            mPkg_OSBld_ID = android.os.Build.ID;
            mPkg_OSBld_Model = android.os.Build.MODEL;
            mPkg_OSBld_Product = android.os.Build.PRODUCT;
            mPkg_OSBld_Tags = android.os.Build.TAGS;
            mPkg_OSBld_Time = android.os.Build.TIME;
            mPkg_OSBld_Type = android.os.Build.TYPE;
            mPkg_OSBld_User = android.os.Build.USER;
        } catch (Exception ignored) {
        }

        // next, get density
        int _debugDensity = getResources().getDisplayMetrics().densityDpi;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Only the four listed densities add a label; any other value, such as 480 dpi, adds
        // nothing to the report.
        switch (_debugDensity) {
            case DisplayMetrics.DENSITY_LOW:
                report.append("LDPI ");
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                report.append("MDPI ");
                break;
            case DisplayMetrics.DENSITY_HIGH:
                report.append("HDPI ");
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                report.append("XHDPI ");
                break;
        }

        String rv = "";
        rv += "  Version  : " + mPkg_VersionName + "\n";
        rv += "  Package  : " + mPkg_PackageName + "\n";
        rv += "  FilePath : " + mCtx_FilePath + "\n\n";
        rv += "  Package Data \n";
        rv += "      Phone Model : " + mPkg_OSBld_PhoneModel + "\n";
        rv += "      Board       : " + mPkg_OSBld_Board + "\n";
        rv += "      Brand       : " + mPkg_OSBld_Brand + "\n";
        rv += "      Device      : " + mPkg_OSBld_Device + "\n";
        rv += "      Display     : " + mPkg_OSBld_Display + "\n";
        rv += "      Finger Print: " + mPkg_OSBld_FingerPrint + "\n";
        rv += "      Host        : " + mPkg_OSBld_Host + "\n";
        rv += "      ID          : " + mPkg_OSBld_ID + "\n";
        rv += "      Model       : " + mPkg_OSBld_Model + "\n";
        rv += "      Product     : " + mPkg_OSBld_Product + "\n";
        rv += "      Tags        : " + mPkg_OSBld_Tags + "\n";
        rv += "      Time        : " + mPkg_OSBld_Time + "\n";
        rv += "      Type        : " + mPkg_OSBld_Type + "\n";
        rv += "      User        : " + mPkg_OSBld_User + "\n";
        rv += "      " + id + tnumber + "\n";
        rv += "      Metric      : ";
        rv += String.valueOf(metrics.widthPixels) + " x "
                + String.valueOf(metrics.heightPixels) + "  "
                + String.valueOf(metrics.densityDpi) + " dpi\n\n";
        rv += "Firmware  :\n";
        rv += "===========\n";
        rv += "      SDK         : " + android.os.Build.VERSION.SDK + "\n";
        rv += "      Release     : " + android.os.Build.VERSION.RELEASE + "\n";
        rv += "      Incremental : " + android.os.Build.VERSION.INCREMENTAL
                + "\n";
        rv += "  Internal Memory\n";
        // Byte counts are divided by 1024 and shown in kilobytes, truncated by integer division.
        rv += "      Total    : " + getTotalInternalMemorySize() / 1024 + "k\n";
        rv += "      Available: "
                + getAvailableInternalMemorySize() / 1024 + "k\n\n";
        return rv;
    }

    // get total memory size
    public long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Size in bytes as block count times block size; for example 1,000,000 blocks of 4096
        // bytes gives 4,096,000,000, shown above as 4000000k.
        return totalBlocks * blockSize;
    }

    // get free memory size
    public long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Counts only blocks available to this app, so the result can be lower than the raw free
        // space on the data partition.
        return availableBlocks * blockSize;
    }
}

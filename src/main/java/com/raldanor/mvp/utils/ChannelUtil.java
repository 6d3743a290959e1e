/*
 * Reads three channel values for the running app: introduction, sourceid and other. The APK is
 * opened as a zip and scanned for the first entry whose name starts with META-INF/yl_, and the
 * values are cut out of that name; when no such entry exists, they come from the manifest
 * meta-data. getChannelFromApk builds on the map from getChannelFromApkByShare, saving fresh
 * values to AppSharedPreferences and falling back to the saved ones when all three are "0".
 * getChannelFromApkNoCache repeats the scan but fills an AppInformation directly and never touches
 * preferences.
 */
package com.raldanor.mvp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.raldanor.mvp.api.object.AppInformation;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取渠道并解析
 */
public class ChannelUtil {


    /**
     * The three get calls never return null, because getChannelFromApkByShare always ends with all
     * three keys present. An all-"0" result is read as no channel in this APK, so the values last
     * saved in AppSharedPreferences are returned instead.
     */
    public static AppInformation getChannelFromApk(Context context) {
        Map<String, String> map = getChannelFromApkByShare(context);
        String introduction = map.get("introduction");
        String sourceid = map.get("sourceid");
        String other = map.get("other");
        AppInformation mAppInformation;
        // Only all three equal to "0" selects the saved copy; a mix such as introduction "5",
        // sourceid "0", other "0" is saved and returned unchanged.
        if (introduction.equals("0") && sourceid.equals("0") && other.equals("0")) {
            String introductionOld = AppSharedPreferences.getInstance(context).loadKeyDefaule0("introduction");
            String sourceidOld = AppSharedPreferences.getInstance(context).loadKeyDefaule0("sourceid");
            String otherOld = AppSharedPreferences.getInstance(context).loadKeyDefaule0("other");
            Map<String, String> mMap = new HashMap<>();
            mAppInformation = new AppInformation();
            mAppInformation.setIntroduction(introductionOld);
            mAppInformation.setSouceid(sourceidOld);
            mAppInformation.setOther(otherOld);
        } else {
            // Saving here lets a later call whose lookup yields only zeros still return these
            // values.
            AppSharedPreferences.getInstance(context).saveKey("introduction", introduction);
            AppSharedPreferences.getInstance(context).saveKey("sourceid", sourceid);
            AppSharedPreferences.getInstance(context).saveKey("other", other);
            mAppInformation = new AppInformation();
            mAppInformation.setIntroduction(introduction);
            mAppInformation.setSouceid(sourceid);
            mAppInformation.setOther(other);
        }
        return mAppInformation;
    }


    /**
     * 直接从apk包中获取渠道信息
     * META-INF/yl_introduction_{introduction}_sourceid_{sourceid}_other_{other}
     */
    public static Map<String, String> getChannelFromApkByShare(Context mContext) {
        // 获得这个应用程序的ApplicationInfo对象。
        // ApplicationInfo类的定义时在AndroidManifest.xml输入的一些属性。
        // 与ANdroidManifest.xml文件的《Application》栏目是对应的。
        ApplicationInfo appinfo = mContext.getApplicationInfo();
        // 获取源文件的完整路径
        String sourceDir = appinfo.sourceDir;
        // Marker prefix: the channel values live in the entry's name, so its contents are never
        // read.
        String key = "META-INF/yl_";
        //用于存在渠道信息
        String ret = "";
        ZipFile zipfile = null;
        try {
            // If opening or reading the archive throws IOException, the error is only printed, ret
            // stays empty, and the meta-data path below is taken.
            zipfile = new ZipFile(sourceDir);
            // 获取所有装载着指定文件的容器，这个容器叫做枚举类。
            // 它返回一个迭代器，可以用来遍历所有的文件。
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                // 获取文件的名字
                String entryName = entry.getName();
                // Only the first match in enumeration order counts; the break ends the scan, so
                // later yl_ entries are ignored.
                if (entryName.startsWith(key)) {
                    //保存完整的文件名字
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the archive whether the scan matched, found nothing or
            // threw.
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        Map<String, String> mMap = new HashMap<>();
        // No marker entry, so the same keys are read from the manifest meta-data; if the package
        // lookup throws NameNotFoundException, the map stays empty and the defaults below supply
        // "0" for each key.
        if (TextUtils.isEmpty(ret)) {
            try {
                //从自定义数据中获取
                PackageManager mPackageManager = mContext.getPackageManager();
                // GET_META_DATA is required, or the returned ApplicationInfo has no metaData
                // bundle filled in.
                ApplicationInfo mApplicationInfo = mPackageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);

                // toString turns any meta-data type into text, so a numeric value such as 12
                // becomes "12".
                String introduction = mApplicationInfo.metaData.get("introduction").toString();
                String sourceid = mApplicationInfo.metaData.get("sourceid").toString();
                String other = mApplicationInfo.metaData.get("other").toString();

                mMap.put("introduction", introduction);
                mMap.put("sourceid", sourceid);
                mMap.put("other", other);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Log.i("luobo channel params", "获请检查AndroidManifest.xml 中的参数是否配置正确：introduction、 sourceid、other");
            }
        } else {
            // Example: for "META-INF/yl_introduction_ab_sourceid_7_other_x", 13 is the length of
            // "introduction_", and the text up to "_sourceid_" gives introduction "ab". The first
            // occurrence of each delimiter ends a field, so introduction must not itself contain
            // "_sourceid_".
            int suggestStar = ret.indexOf("introduction_") + 13;
            int suggestEnd = ret.indexOf("_sourceid_");
            String introduction = ret.substring(suggestStar, suggestEnd);

            // 10 skips "_sourceid_"; the value runs to "_other", giving sourceid "7" in the
            // example, so sourceid must not contain "_other".
            int sourceidStar = suggestEnd + 10;
            int sourceidEnd = ret.indexOf("_other");
            String sourceid = ret.substring(sourceidStar, sourceidEnd);

            // 6 skips "_other" but not the underscore after it, leaving "_x"; replaceAll strips
            // that and any underscore inside the value, so "a_b" would come out as "ab".
            int otherStar = sourceidEnd + 6;
            int otherEnd = ret.length();
            String other = ret.substring(otherStar, otherEnd).replaceAll("_", "");
            mMap.put("introduction", introduction);
            mMap.put("sourceid", sourceid);
            mMap.put("other", other);
        }
        // Adds "0" only for absent keys, which happens when the meta-data lookup failed; an empty
        // string parsed from the name is kept.
        if (!mMap.containsKey("introduction")) {
            mMap.put("introduction", "0");
        }
        if (!mMap.containsKey("sourceid")) {
            mMap.put("sourceid", "0");
        }
        if (!mMap.containsKey("other")) {
            mMap.put("other", "0");
        }
        return mMap;
    }

    /**
     * 直接从apk包中获取渠道信息
     * META-INF/yl_introduction_{introduction}_sourceid_{sourceid}_other_{other}
     */
    public static AppInformation getChannelFromApkNoCache(Context mContext) {
        // 获得这个应用程序的ApplicationInfo对象。
        // ApplicationInfo类的定义时在AndroidManifest.xml输入的一些属性。
        // 与ANdroidManifest.xml文件的《Application》栏目是对应的。
        ApplicationInfo appinfo = mContext.getApplicationInfo();
        // 获取源文件的完整路径
        String sourceDir = appinfo.sourceDir;
        // Same scan and parse as getChannelFromApkByShare, but results go straight into an
        // AppInformation and preferences are neither read nor written, so a zero result is
        // returned as it is.
        String key = "META-INF/yl_";
        //用于存在渠道信息
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            // 获取所有装载着指定文件的容器，这个容器叫做枚举类。
            // 它返回一个迭代器，可以用来遍历所有的文件。
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                // 获取文件的名字
                String entryName = entry.getName();
                if (entryName.startsWith(key)) {
                    //保存完整的文件名字
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        AppInformation mAppInformation = new AppInformation();
        if (TextUtils.isEmpty(ret)) {
            try {
                //从自定义数据中获取
                PackageManager mPackageManager = mContext.getPackageManager();
                ApplicationInfo mApplicationInfo = mPackageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);

                String introduction = mApplicationInfo.metaData.get("introduction").toString();
                String sourceid = mApplicationInfo.metaData.get("sourceid").toString();
                String other = mApplicationInfo.metaData.get("other").toString();

                mAppInformation.setIntroduction(introduction);
                mAppInformation.setSouceid(sourceid);
                mAppInformation.setOther(other);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Log.i("yxhz channel params", "获请检查AndroidManifest.xml 中的参数是否配置正确：introduction、 sourceid、other");
            }
        } else {
            int suggestStar = ret.indexOf("introduction_") + 13;
            int suggestEnd = ret.indexOf("_sourceid_");
            String introduction = ret.substring(suggestStar, suggestEnd);

            int sourceidStar = suggestEnd + 10;
            int sourceidEnd = ret.indexOf("_other");
            String sourceid = ret.substring(sourceidStar, sourceidEnd);

            int otherStar = sourceidEnd + 6;
            int otherEnd = ret.length();
            String other = ret.substring(otherStar, otherEnd).replaceAll("_", "");

            mAppInformation.setIntroduction(introduction);
            mAppInformation.setSouceid(sourceid);
            mAppInformation.setOther(other);
        }

        // Unlike the map version, empty values are replaced too, since TextUtils.isEmpty treats
        // null and "" alike; a name ending in "_other_" leaves other as "" after replaceAll, which
        // becomes "0" here.
        if (TextUtils.isEmpty(mAppInformation.getIntroduction())) {
            mAppInformation.setIntroduction("0");
        }
        if (TextUtils.isEmpty(mAppInformation.getSouceid())) {
            mAppInformation.setSouceid("0");
        }
        if (TextUtils.isEmpty(mAppInformation.getOther())) {
            mAppInformation.setOther("0");
        }
        return mAppInformation;
    }
}

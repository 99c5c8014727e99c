/*
 * Helpers for local images and files: decode a raw resource at reduced memory cost, test whether a
 * path exists, and write a Bitmap into a directory under a millisecond-timestamp name ending in
 * .jpg. Both save methods return the written file's full path, or null on any failure they catch.
 */
package com.eltavel.mba.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /**
     * 以最省内存的方式读取本地资源的图片
     *
     * @param context
     * @param resId
     * @return
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, halving memory for opaque
        // images.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断文件是否存在
     *
     * @param strFile
     * @return
     */
    public static boolean fileIsExist(String strFile) {
        // Any exception, such as the NullPointerException from a null path, counts as absent.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    //======================================= 保存图片到本地=======================================

    /**
     * 保存bitmap图片
     *
     * @param path 保存到本地的地址
     */
    public static String saveBitmap(String path, Bitmap bitmap) {
        long time = System.currentTimeMillis();
        // Two saves to one directory within the same millisecond get the same name, so the second
        // overwrites the first.
        String filename = path + "/" + time + ".jpg";
        try {
            File file = new File(path);
            if (!file.exists()) {
                // mkdir creates only the last path element and its result is ignored; if it fails,
                // opening the stream throws FileNotFoundException, caught below as IOException.
                file.mkdir();
            }
            FileOutputStream out = new FileOutputStream(file + "/" + time + ".jpg");
            BufferedOutputStream bos = new BufferedOutputStream(out);
            boolean saved = false;
            try {
                if (null != bitmap && null != bos) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, bos);
                    bos.flush();
                    saved = true;
                } else {
                    // The finally still closes the stream and, because saved is false, deletes the
                    // empty file just opened.
                    return null;
                }
            } finally {
                try {
                    bos.close();
                } finally {
                    if (!saved) {
                        new File(filename).delete();
                    }
                }
            }
        } catch (IOException e) {
            LogUtil.e("dddddddd", e + "//");
            e.printStackTrace();
            return null;
        }
        return filename;
    }

    /**
     * @brief 转换bitmap为.jpg文件
     */
    public static String convertBitmap2Jpg(Bitmap bitmap, String path) {
        String bitmapImageDir = path + "/" + System.currentTimeMillis() + ".jpg";
        Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas cv = new Canvas(newBitmap);
        // Painting white over the copy and then drawing the original on top turns transparent
        // pixels white, since JPEG stores no alpha.
        cv.drawColor(Color.WHITE);
        cv.drawBitmap(bitmap, 0, 0, null);
        File matrixImage = new File(bitmapImageDir);
        try {
            // The directory is not created here, so a missing one throws and the method returns
            // null.
            FileOutputStream outputStream = new FileOutputStream(matrixImage);
            try {
                // compress returns false when encoding fails, which yields null.
                if (newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                    outputStream.flush();
                    return bitmapImageDir;
                } else {
                    return null;
                }
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Loads, scales and compresses images. Both loaders decode only the bounds first, then decode a
 * subsampled bitmap from a fresh stream. getImageScale computes a power-of-two sample factor.
 * Bitmap2Bytes lowers JPEG quality until the output is about 120 KB and recycles its input, and
 * createFileWithByte writes bytes to external storage. Most failures print a stack trace and
 * return null.
 */
package com.belbenix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.belbenix.app.APP;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * A fixed factor that halves each dimension whatever the source size.
     */
    private static final int SAMPLE_SIZE = 2;

    public static Bitmap getCompressedBitmap(String imagePath, int reqHeight) {
        Bitmap drawable;
        try {
            BitmapFactory.Options boundsOpts = new BitmapFactory.Options();
            boundsOpts.inJustDecodeBounds = true;
            // This pass fills only outWidth and outHeight; a missing file returns null.
            try (FileInputStream boundsIn = new FileInputStream(new File(imagePath))) {
                BitmapFactory.decodeStream(boundsIn, null, boundsOpts);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                return null;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            double scaleH = reqHeight * 1.0;
            // Keeps the aspect ratio at the requested height: a 4000x3000 source with reqHeight
            // 600 gives 600 / 3000 * 4000 = 800.
            int scaleW = (int) (scaleH / boundsOpts.outHeight * boundsOpts.outWidth);
            opts.inSampleSize = SAMPLE_SIZE;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            // A new stream is needed because the bounds stream was consumed and closed.
            try (FileInputStream in = new FileInputStream(new File(imagePath))) {
                drawable = BitmapFactory.decodeStream(in, null, opts);
            }
            // Any exception from decoding or scaling is caught below and returns null.
            drawable = Bitmap.createScaledBitmap(drawable, scaleW, reqHeight, true);
            System.gc();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return drawable;
    }

    public static int getImageScale(int imageWidth, int imageHeight, int targetWidth, int targetHeight) {
        double maxSideLength = targetHeight > targetWidth ? targetHeight : targetWidth;
        double sourceSideLength = Math.max(imageHeight, imageWidth);
        // Rounds log base 0.5 of the target-to-source ratio of the longer sides. Source 4000 and
        // target 1000 give a ratio of 0.25, so power 2 and result 4; a ratio of 0.3 gives 1.74,
        // rounded to 2, so also 4.
        int power = (int) Math.round(Math.log(maxSideLength / sourceSideLength) / Math.log(0.5d));
        int result = (int) Math.pow(2, power);
        // An image that already fits in both dimensions is never subsampled.
        if (imageHeight <= targetHeight && imageWidth <= targetWidth)
            result = 1;
        return result;
    }


    public static Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        // The stream is closed by try-with-resources; an IOException returns null.
        try (InputStream in = APP.getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }



    /**
     * 利用BitmapFactory.Options解决加载大图片时内存不足问题。
     * @param file_path 待加载的图片路径
     * @param imageWidthTarget 图片显示所需宽度，单位：pixel
     * @param imageHeightTarget 图片显示所需高度，单位：pixel
     * @return 加载出的图片
     */
    public static Bitmap compressImageFromFile(String file_path, float imageWidthTarget, float imageHeightTarget) {
        BitmapFactory.Options opts = new BitmapFactory.Options(); // BitmapFactory.Options 是一个内部静态类 精简内存
        opts.inJustDecodeBounds = true; // 加载到内存的仅仅是长,宽
        Uri uri = Uri.fromFile(new File(file_path));
        Bitmap bitmap = null;

        try {
            try (InputStream boundsIn = APP.getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(boundsIn, null, opts);
            }
            opts.inJustDecodeBounds=false;
            int imageWidth = opts.outWidth; // 获取图片的原始宽度
            int imageHeight = opts.outHeight; // 获取图片原始高度
            int scale = 0; // 缩放比例
            // Only the longer side is compared with its target, using whole-number division:
            // 3000x2000 with a width target of 1000 gives 3. The decoder uses a power of two at or
            // below the requested sample size.
            if (imageWidth >= imageHeight && imageWidth > imageWidthTarget) { // 如果原图宽度大于等于高度并且宽度大于预定义的,就宽度优先
                scale = (int) (opts.outWidth / imageWidthTarget);
            } else if (imageWidth < imageHeight && imageHeight > imageHeightTarget) { // 宽度小于高度 就高度优先
                scale = (int) (opts.outHeight / imageHeightTarget);
            } else { // 否则按原图大小显示
                scale = 1;
            }
            // Keeps inSampleSize at least 1.
            opts.inSampleSize = (scale <= 0) ? 1 : scale;  // 设置缩放比例 inSampleSize=2,则表示宽高都缩小一半
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888; // 像素的压缩格式
            opts.inPurgeable = true;
            opts.inInputShareable = true;// 设置系统垃圾回收机制
            try (InputStream in = APP.getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, opts); // 真正加载内存
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }



    /**
     * 压缩为JPEG，直到不超过约120KB，并回收原图
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int rate = 100;
        // Tries quality 100, 80, 60, 40 and 20, and stops when rate reaches 0, keeping the
        // quality-20 output even if it is still large. The whole-kilobyte check lets up to 123,903
        // bytes pass.
        bm.compress(Bitmap.CompressFormat.JPEG, rate, baos);
        while (baos.toByteArray().length / 1024 > 120) {
            rate -= 20;
            if (rate <= 0) {
                break;
            }
            baos.reset(); // 重置baos即清空baos
            bm.compress(Bitmap.CompressFormat.JPEG, rate, baos);// 这里按rate%压缩，把压缩后的数据存放到baos中
        }
        // The input bitmap is recycled, so callers must not draw it after this call.
        if (!bm.isRecycled()) {
            bm.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * 将字节数组写入外部存储中的文件
     */
    public static void createFileWithByte(byte[] bytes, String fileName) {

        // 字节数组转换为文件
        File res = new File(Environment.getExternalStorageDirectory(), fileName);
        FileOutputStream fout = null;
        BufferedOutputStream bout = null;
        try {

            // An existing file of that name is replaced, not appended to.
            if (res.exists()) {
                res.delete();
            }
            res.createNewFile();

            fout = new FileOutputStream(res);
            bout = new BufferedOutputStream(fout);
            bout.write(bytes);

            // Pushes buffered bytes into fout before the finally block closes fout directly.
            bout.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (bout != null) {
                try {
                    bout.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }


}

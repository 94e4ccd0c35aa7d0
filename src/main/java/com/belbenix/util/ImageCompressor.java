/*
 * Shrinks image data into JPEG bytes below a byte limit named ratio. compressImage first decodes
 * only the dimensions, then downsamples by an integer factor toward a 480-pixel bound and
 * re-encodes at full quality. It hands that result to compressImageQuality, which lowers JPEG
 * quality in steps until the output fits or quality reaches 0.
 */
package com.belbenix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ImageCompressor {


    public static byte[] compressImageQuality(byte[] picture, int ratio) {
        // Data already under ratio bytes comes back as the same array, without decoding.
        if (picture.length < ratio) {
            return picture;
        }
        BitmapFactory.Options options = null;
        ByteArrayInputStream inputStream = new ByteArrayInputStream(picture);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        ByteArrayOutputStream compressedStream = new ByteArrayOutputStream();
        //先以100质量压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, compressedStream);
        // For data still too large after the quality-100 pass, the loop encodes at 50, 40, 30, 20,
        // 10 and 0, stopping as soon as one is under ratio. After 0 the loop ends, and that last
        // output is returned even if it is still too large.
        int quality = 50;
        while (compressedStream.toByteArray().length >= ratio) {
            compressedStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, compressedStream);
            quality -= 10;
            if (quality < 0)
                break;
        }
        byte[] result = compressedStream.toByteArray();
        try {
            compressedStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] compressImage(byte[] oimage, int ratio, float w, float h) {
        if (oimage == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        int realWidth = 0;
        int realHeight = 0;
        // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
        Bitmap img = BitmapFactory.decodeByteArray(oimage, 0, oimage.length, options);
        options.inJustDecodeBounds = false;
        realWidth = options.outWidth;
        realHeight = options.outHeight;
        // Dimensions of -1 mean the bytes could not be decoded as an image.
        if (realWidth == -1 || realHeight == -1) {
            return null;
        }
        // The bound is 480 by 480 pixels; the w and h arguments are overwritten here.
        w = 480F;
        h = 480F;
        // The factor comes from the longer side: 2000 by 1000 gives 2000/480, truncated to 4.
        if (realWidth >= realHeight && realWidth > w) {
            // 如果到了这里，图片宽大于高并且宽大于设定的宽度，进行压缩
            options.inSampleSize = (int)(options.outWidth / w);
        } else if (realWidth < realHeight && realHeight > h) {
            // 如果到了这里，图片高大于宽度，高度大于设定高，进行压缩
            options.inSampleSize = (int)(options.outHeight / h);
        } else {
            options.inSampleSize = 1;
        }
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }
        // Full decode at the reduced size chosen above.
        img = BitmapFactory.decodeByteArray(oimage, 0, oimage.length, options);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        img.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return ImageCompressor.compressImageQuality(baos.toByteArray(), ratio);
    }

    public static byte[] compressImage(Bitmap img, int ratio, float w, float h) {
        // Encodes the bitmap to JPEG first. A null bitmap gives null bytes, which compressImage
        // returns as null.
        return compressImage(bitmapToBytes(img), ratio, w, h);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap bytesToBitmap(byte[] bitmap) {
        if (bitmap == null) {
            return null;
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(bitmap), null, null);
    }
}

/*
 * Builds temporary image files under Constants.SD_TEMP_FILE_PATH, loads and shrinks bitmaps, and
 * converts images to and from Base64 text. The loading and encoding paths end in compressImage,
 * which lowers JPEG quality until the encoded size is near 50 KB and decodes the result back into
 * a Bitmap. The two file-based Base64 encoders then write that bitmap with saveImageToGallery to
 * "upload.jpg" in the app cache folder and read it back, so each call overwrites the file from the
 * previous one. Several methods print caught exceptions and return null rather than throwing.
 */
package com.torladex.shengfeng.business.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * 相机相册调用工具
 */
public class CameraUtil {

    /**
     * Makes the temp directory if needed and creates an empty file at SD_TEMP_FILE_PATH +
     * fileName. No separator is added, so fileName needs a leading "/" (as in "/temp.jpg") to land
     * inside the directory. Returns null when the directory can't be made.
     */
    public static Uri getOutputMediaFileUri(Context context, String fileName) {
        Log.i("TAG", "getOutputMediaFileUri: ");
        File mediaStorageDir = null;
        try {
            mediaStorageDir = new File(Constants.SD_TEMP_FILE_PATH);
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }
            mediaStorageDir = new File(Constants.SD_TEMP_FILE_PATH + fileName);
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("TAG", "getOutputMediaFileUri: " + mediaStorageDir.getAbsolutePath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", mediaStorageDir);
        } else {
            return Uri.fromFile(mediaStorageDir);
        }
    }

    /**
     * Follows the same path rule as getOutputMediaFileUri, but only ensures the directory and
     * builds the absolute path; the file itself is not created.
     */
    public static String getOutputMediaFilePath(Context context, String fileName) {
        String filePath = null;
        try {
            File mediaStorageDir = new File(Constants.SD_TEMP_FILE_PATH);
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }
            filePath = new File(Constants.SD_TEMP_FILE_PATH + fileName).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    public static String getOutputMediaBase64(Context context, String imagePath) {
        FileInputStream fis = null;
        String encodedString = null;
        try {
            // Only the external storage root is checked or made here; if that fails, null is
            // returned before imagePath is read.
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }

            // decodeFile gives null for a missing or undecodable image, and compressImage passes
            // that null on. saveImageToGallery then throws, so the catch leaves encodedString
            // null.
            Bitmap bitmap = compressImage(BitmapFactory.decodeFile(imagePath));
            // The compressed bitmap is written to a file of its own in the cache folder, so the
            // picture at imagePath stays as it was; that file is read and encoded.
            String outPath = new File(context.getCacheDir(), "upload.jpg").getPath();
            CameraUtil.saveImageToGallery(bitmap, outPath);

            //完成图片大小剪裁，开始读取该图片数据并且转换成base64
            fis = new FileInputStream(outPath);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            // The "data:image/jpg;base64," prefix makes a data URI, and NO_WRAP keeps the Base64
            // on one line.
            encodedString = "data:image/jpg;base64," + Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return encodedString;
    }

    public static String getOutputMediaBase64NoFormat(Context context, String imagePath) {
        FileInputStream fis = null;
        String encodedString = null;
        try {
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }

            Bitmap bitmap = compressImage(BitmapFactory.decodeFile(imagePath));
            String outPath = new File(context.getCacheDir(), "upload.jpg").getPath();
            CameraUtil.saveImageToGallery(bitmap, outPath);

            //完成图片大小剪裁，开始读取该图片数据并且转换成base64
            fis = new FileInputStream(outPath);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            // Takes the same steps as getOutputMediaBase64 but returns bare Base64 with no data
            // URI prefix.
            encodedString = Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return encodedString;
    }

    /**
     * 将bitmap以JPEG格式写入path，返回值恒为-1
     */
    public static int saveImageToGallery(Bitmap bitmap, String path) {
        // A null bitmap throws here, before the stream below truncates the file at path.
        Objects.requireNonNull(bitmap);
        File file = new File(path);
        FileOutputStream fo = null;
        try {
            fo = new FileOutputStream(file);
            // Quality 80 is applied on top of whatever quality compressImage already chose, so the
            // bitmap is encoded as JPEG once more.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fo);
            fo.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    /*调用相机的立即使用方法*/
    public static Bitmap getBitmapFormUri(Context activity, Uri uri) {
        Bitmap bitmap = null;
        try {
            // The Uri is opened twice because the first stream is used up by the bounds-only
            // decode, which reads width and height without allocating pixels.
            InputStream input = activity.getContentResolver().openInputStream(uri);
            BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
            onlyBoundsOptions.inJustDecodeBounds = true;
            onlyBoundsOptions.inDither = true;//optional
            onlyBoundsOptions.inPreferredConfig = Bitmap.Config.RGB_565;//optional
            BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
            input.close();
            int originalWidth = onlyBoundsOptions.outWidth;
            int originalHeight = onlyBoundsOptions.outHeight;
            // BitmapFactory reports -1 for the size when the stream can't be decoded as an image.
            if ((originalWidth == -1) || (originalHeight == -1))
                return null;

            //图片分辨率以480x480为标准
            float hh = 480f;//这里设置高度为480f
            float ww = 480f;//这里设置宽度为480f

            //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
            int be = 1;
            //缩放比
            if (originalWidth >= originalHeight && originalWidth > ww) {
                be = (int) (originalWidth / ww);
            } else if (originalWidth < originalHeight && originalHeight > hh) {
                be = (int) (originalHeight / hh);
            }
            if (be <= 0) {
                be = 1;
            }

            //比例压缩
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inSampleSize = be;//设置缩放比例
            bitmapOptions.inDither = true;//optional
            bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;//optional
            input = activity.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
            input.close();


            //压缩好比例大小后再进行质量压缩
            bitmap = compressImage(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /*调用相机的立即使用方法*/
    public static Bitmap getBitmap(Context context) {
        Bitmap bmp = null;
        FileInputStream fis = null;
        try {
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }
            // Reads the fixed file "/temp.jpg" in the temp directory, which getOutputMediaFileUri
            // creates when given that name. A missing file leaves bmp null, and compressImage then
            // returns null.
            String filePath = Constants.SD_TEMP_FILE_PATH + "/temp.jpg";

            //读取临时图片数据
            fis = new FileInputStream(filePath);
            bmp = BitmapFactory.decodeStream(fis);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //压缩下质量
        return compressImage(bmp);
    }


    /*图片质量压缩算法*/
    public static Bitmap compressImage(Bitmap image) {
        if (image == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // This first pass at quality 100 only measures the size; the loop below lowers the quality
        // in steps of 50.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        Log.i("TAG", "compressImage: 1" + baos.toByteArray().length);

        int options = 100;
        // Integer division means the loop runs while the output is 51 × 1024 = 52224 bytes or
        // more. Quality only steps 100, 50, 0: if quality 50 still gives 52224 bytes or more,
        // quality 0 is written and the loop breaks whatever the size.
        while (baos.toByteArray().length / 1024 > 50) {
            baos.reset();
            options -= 50;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            if (options <= 0) {
                break;
            }
        }
        Log.i("TAG", "compressImage: 2" + baos.toByteArray().length);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The result is decoded from the compressed JPEG bytes, so it keeps the original
        // dimensions but carries the quality loss; the input bitmap itself is left unchanged.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }


    /*
     * 功 能：在JAVA中把Bitmap转换成base64String字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // The bitmap goes through compressImage first and is then encoded again at quality 100, so
        // the Base64 holds a re-encoding of the reduced image. Null input gives a null result.
        bitmap = compressImage(bitmap);

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into the output, unlike the NO_WRAP encoders
                // above.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /*
     * 功 能：在Android中把base64String字符串转换成Bitmap
     */
    public static Bitmap base64ToBitmap(String captchaImg) {
        // Invalid Base64 makes decode throw IllegalArgumentException, while valid Base64 that
        // isn't an image makes decodeByteArray return null.
        byte[] decodedString = Base64.decode(captchaImg, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

}

/*
 * Creates, copies, decodes, shrinks and deletes JPEG photo files, all kept in a MufInS/MSVY folder
 * on external storage. File names come from the current time or from the caller, and each method
 * that builds a path into that folder creates the folder if it is missing. The resize methods
 * decode at a quarter of each dimension in RGB_565 and write JPEG again, either over the same file
 * (resizePhoto at quality 70, resizePhoto2 at 95) or to a target path after scaleBitmap sets a new
 * size (imageCompression). Other methods read only image bounds, build small previews, copy files,
 * or apply orientation through BaseCamera.modifyOrientation.
 */
package ops.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import global.utils.etc.BaseCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Interconnected between Camera, Bitmap etc
 */

public class CameraHelper
{
/*================================================ FILESYSTEM & OTHER ============================*/

    /**
     * Generate the image file for Camera Helper
     *
     * @throws IOException
     */
    public static File createImageFile() throws IOException
    {
        // The name holds the time to the second in US locale digits, so two calls within the same
        // second return the same File. Only the folder is created here, not the file.
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                + ".JPEG";

        File dir = new File(Environment.getExternalStorageDirectory()+"/MufInS/MSVY");
        if (!dir.exists()) dir.mkdirs();

        return new File(dir, imageFileName);
    }

    /**
     * Uses the same folder as createImageFile but takes the name from the caller, logging it
     * first; the file itself is not created.
     */
    public static File createImageFileFromServer(String imageFileName) throws IOException
    {
        Log.e("ini adalah model name",imageFileName);
        File dir = new File(Environment.getExternalStorageDirectory()+"/MufInS/MSVY");
        if (!dir.exists()) dir.mkdirs();

        return new File(dir, imageFileName);
    }
    /**
     * Overwrites the file in place with a copy decoded at one quarter of each dimension (a
     * 4000x3000 photo becomes 1000x750) and stored as JPEG at quality 70. A missing path does
     * nothing. Write errors are printed, and the bitmap is recycled either way.
     */
    public static void resizePhoto(String path)
    {
        File file = new File(path);

        if(file.exists())
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 4;

            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);

            byte[] bytes = bos.toByteArray();

            FileOutputStream fos;
            try
            {
                fos = new FileOutputStream(file);
                fos.write(bytes);
                fos.flush();
                fos.close();

            } catch (IOException e)
            {
                e.printStackTrace();
            }
            bitmap.recycle();
            System.gc();
        }
    }

    /**
     * decode file decoder for bitmap
     *
     * @param f
     * @return
     */
    public static Bitmap decodeFile(File f)
    {
        // The first pass reads only the image size. Scale then doubles for as long as halving both
        // sides keeps each at 70 or more: for 1000x800 it runs 500x400, 250x200, 125x100, then
        // stops because 62 < 70, which gives scale 8 and a bitmap of about 125x100. Any
        // IOException returns null.
        try
        {
            // decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(f);
            BitmapFactory.decodeStream(in, null, o);
            in.close();
            // find the correct scale
            final int REQUIRED_SIZE = 70;
            int width_temp = o.outWidth, height_temp = o.outHeight;
            int scale = 1;
            while (true) {
                if (width_temp / 2 < REQUIRED_SIZE
                        || height_temp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_temp /= 2;
                height_temp /= 2;
                scale *= 2;
            }

            // decode image as required
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            in = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, o2);
            in.close();
            return bitmap;
        }

        catch (IOException e) {
        }
        return null;
    }

    /**
     * Kompresi File Foto decode file decoder for bitmap
     *
     * @param path
     */
    public static void resizePhoto2(String path)
    {
        // Same steps as resizePhoto, including the quarter-size decode, but at JPEG quality 95, so
        // the result is larger on disk and has less loss.
        File file = new File(path);

        if(file.exists())
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 4;

            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);

            byte[] bytes = bos.toByteArray();

            FileOutputStream fos;
            try
            {
                fos = new FileOutputStream(file);
                fos.write(bytes);
                fos.flush();
                fos.close();

            } catch (IOException e)
            {
                e.printStackTrace();
            }
            bitmap.recycle();
            System.gc();
        }
    }

    /***
     * Delete file selected
     * @param filePath
     */
    public static void deleteFile(String filePath)
    {
        // A missing file is ignored, and the result of delete() is not checked, so a failed delete
        // gives no signal.
        File file = new File(filePath);

        if(file.exists())
        {
            file.delete();
        }
    }


    /**
     *  Decode File Info
     * @param filePath
     * @return
     */
    public static String getFileInfo(String filePath)
    {
        // Reads only the header, without pixels, and returns height before width with a trailing
        // space, for example "3000 4000 " for a 4000-wide, 3000-tall photo.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int height = options.outHeight;
        int width = options.outWidth;

        return height +" " + width +" ";
    }

    /**
     * Scans backward for the last '/' and returns the text after it, so "/x/y/c.jpg" gives
     * "c.jpg"; a path with no '/' is returned whole.
     */
    public static String getFilename(String filePath)
    {
        int startIndex = 0;

        // get file name based from "/" char
        for (int i = filePath.length() - 1; i >= 0; i--)
        {
            char character = filePath.charAt(i);

            if (character == '/')
            {
                startIndex = i + 1;
                break;
            }
        }

        return filePath.substring(startIndex);
    }

    /**
     *
     * meng copy bitmap dari path lokal ke target
     *
     * @param pathFrom
     * @param targetAt
     * @throws IOException
     */
    public static void copyFile(String pathFrom, File targetAt) throws IOException
    {
        // A missing source returns without error. Otherwise the target is created or truncated and
        // the source is copied by a single transferFrom starting at position 0, and both channels
        // are closed in finally even if the transfer throws.
        File srcFile = new File(pathFrom);
        if (!srcFile.exists()) return;

        FileChannel inChannel = new FileInputStream(srcFile).getChannel();
        FileChannel outChannel = new FileOutputStream(targetAt).getChannel();

        try
        {
            if (outChannel != null && inChannel != null)
                outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally
        {
            if (inChannel != null) inChannel.close();
            if (outChannel != null) outChannel.close();
        }
    }

    /**
     * Decodes at the caller's sample size (2 halves each side), then hands the bitmap and its path
     * to BaseCamera.modifyOrientation. If that throws, the error is logged and the unrotated
     * bitmap is returned.
     */
    public static Bitmap decodeSampledBitmapFromPath(String pathName, int inSampleSize)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(pathName, options);

        Bitmap rotateBitmap = bmp;
        try {
            rotateBitmap = BaseCamera.modifyOrientation(bmp, pathName);
        } catch (Exception e) {
            Log.e("ini adshfalkjsdfh",e.getLocalizedMessage());
            e.printStackTrace();
        }

        return rotateBitmap;
    }

    /**
     * Mendapatkan nama file sebagai default objects
     *
     * @param fileName
     */
    public static String getDefaultImagePath(String fileName)
    {
        // Returns the absolute path the name would have in the photo folder, creating the folder
        // but not the file.
        File generatePath = new File(Environment.getExternalStorageDirectory()+"/MufInS/MSVY");

        if(!generatePath.exists()) generatePath.mkdirs();

        return new File(generatePath, fileName).getAbsolutePath();
    }

    /**
     * Writes the bitmap as JPEG at quality 80 under the given name in the photo folder.
     * createNewFile leaves an existing file in place, and the stream then overwrites its content.
     * Any exception is printed and swallowed, and the source bitmap is not recycled here.
     */
    public static void createImageTarget(Bitmap sourceBitmap, String targetBitmapPathName)
    {
        try
        {
            File imageFile = new File(Environment.getExternalStorageDirectory()+"/MufInS/MSVY");

            if(!imageFile.exists())
            {
                Log.e("masuk sini gak","1");
                imageFile.mkdirs(); // generate a new path if no path has been created
            }
                 imageFile = new File(imageFile, targetBitmapPathName);

            imageFile.createNewFile(); // create a new file

            FileOutputStream fos = new FileOutputStream(imageFile);

            // compress file bitmap first then write into file io (80%)
            sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);

            // close file output if file has been write
            fos.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Decodes the source at a quarter of each dimension, resizes it through scaleBitmap with
     * limits of 800 wide and 1067 tall, and writes it to targetPath as JPEG at quality 80. Both
     * aspect ratios are passed because the helper that runs needs the ratio of its free side to
     * its fixed side.
     */
    public static void imageCompression(String sourcePath, String targetPath)
    {
        int inWidth = 0;
        int inHeight = 0;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 4;

        Bitmap sourceBitmap = BitmapFactory.decodeFile(sourcePath, options);

        inWidth = sourceBitmap.getWidth();
        inHeight = sourceBitmap.getHeight();

        double aspectRatioW = inWidth / (double) inHeight;
        double aspectRatioH = inHeight / (double) inWidth;
        int maxWidth = 800;
        int maxHeight = 1067;

        sourceBitmap = scaleBitmap(sourceBitmap, inWidth, inHeight, aspectRatioW, aspectRatioH, maxHeight, maxWidth);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);

        byte[] byteArrayFile = outputStream.toByteArray();

        // write new file based from byte array
        try
        {
            FileOutputStream fos = new FileOutputStream(targetPath);
            fos.write(byteArrayFile);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        sourceBitmap.recycle();

        System.gc();
    }


    /**
     * scale bitmap with inhance parameter aspect ratio
     *
     * @param sourceBitmap
     * @param inWidth
     * @param inHeight
     * @param aspectRatioW
     * @param aspectRatioH
     * @param maxHeight
     * @param maxWidth
     * @return
     */
    private static Bitmap scaleBitmap(Bitmap sourceBitmap, int inWidth, int inHeight, double aspectRatioW, double aspectRatioH, int maxHeight, int maxWidth)
    {
        // Resizes only when a side is over its limit, and the longer side picks which one is fixed
        // (a tie goes to width). For 600x1200: the height is over 1067 and longer, so
        // scaleDeminsFromHeight gives 1067 tall and int(1067*0.5) = 533 wide.
        if (inWidth > maxWidth || inHeight > maxHeight)
        {
            if (inWidth >= inHeight) sourceBitmap = scaleDeminsFromWidth(sourceBitmap, maxWidth, inHeight, aspectRatioH);
            else if (inHeight > inWidth) sourceBitmap = scaleDeminsFromHeight(sourceBitmap, maxHeight, inHeight, aspectRatioW);
        }

        return sourceBitmap;
    }

    /**
     * The new height is the larger of maxHeight and a quarter of the input height, so inputs up to
     * 4268 tall end at 1067. The width follows from the width-to-height ratio.
     */
    private static Bitmap scaleDeminsFromHeight(Bitmap sourceBitmap, int maxHeight, int inHeight, double aspectRatioW)
    {
        double compressRate = 0.25;
        int newHeight = (int) Math.max(maxHeight, inHeight * compressRate);
        int newWidth = (int) (newHeight * aspectRatioW);

        return Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, true);
    }

    /**
     * The new width is the larger of maxWidth and 35% of the input height. For 1000x750: max(800,
     * 262.5) gives 800, then 800*0.75 gives a height of 600.
     */
    private static Bitmap scaleDeminsFromWidth(Bitmap sourceBitmap, int maxWidth, int inHeight, double aspectRatioH)
    {
        double compressRate = 0.35;
        int newWidth = (int) Math.max(maxWidth, inHeight * compressRate);
        int newHeight = (int) (newWidth * aspectRatioH);

        return Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, true);
    }
}

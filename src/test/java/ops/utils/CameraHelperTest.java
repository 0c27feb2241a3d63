package ops.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;

import global.utils.etc.BaseCamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraHelperTest {

    /** A real JPEG of the given size, noisy like a photo. */
    static String photo(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < height; y += 8)
            for (int x = 0; x < width; x += 8) bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), 90, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void cameraPhotoIsCompressedInPlaceCopiedAndDeleted() throws Exception {
        File file = CameraHelper.createImageFile();
        assertEquals(new File(Environment.getExternalStorageDirectory(), "MufInS/MSVY"), file.getParentFile());
        assertTrue(file.getName(), file.getName().matches("JPEG_\\d{8}_\\d{6}\\.JPEG"));
        String path = photo(file, 4000, 3000);
        long taken = file.length();

        CameraHelper.imageCompression(path, path);
        assertEquals("600 800 ", CameraHelper.getFileInfo(path));
        assertTrue(file.length() < taken);
        assertEquals(file.getName(), CameraHelper.getFilename(path));

        File copy = new File(CameraHelper.getDefaultImagePath("copy.jpg"));
        CameraHelper.copyFile(path, copy);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(copy.toPath()));
        CameraHelper.deleteFile(path);
        assertFalse(file.exists());
    }

    @Test
    public void compressionFitsPortraitToTheHeightLimitAndOnlyQuartersSmallPhotos() throws Exception {
        String portrait = photo(new File(CameraHelper.getDefaultImagePath("p.jpg")), 4800, 6400);
        String small = photo(new File(CameraHelper.getDefaultImagePath("s.jpg")), 2000, 1500);
        CameraHelper.imageCompression(portrait, portrait + ".out");
        CameraHelper.imageCompression(small, small);
        assertEquals("1067 800 ", CameraHelper.getFileInfo(portrait + ".out"));
        assertEquals("375 500 ", CameraHelper.getFileInfo(small));
    }

    @Test
    public void resizeQuartersInPlaceAtItsQuality() throws Exception {
        String low = photo(new File(CameraHelper.getDefaultImagePath("70.jpg")), 1600, 1200);
        String high = photo(new File(CameraHelper.getDefaultImagePath("95.jpg")), 1600, 1200);
        CameraHelper.resizePhoto(low);
        CameraHelper.resizePhoto2(high);
        assertEquals("300 400 ", CameraHelper.getFileInfo(low));
        assertEquals("300 400 ", CameraHelper.getFileInfo(high));
        assertTrue(new File(low).length() < new File(high).length());
    }

    @Test
    public void thumbnailIsTheSmallestHalvingOfAtLeast70PixelsAndIsWrittenToTheFolder() throws Exception {
        String path = photo(new File(CameraHelper.getDefaultImagePath("t.jpg")), 1600, 1200);
        Bitmap thumbnail = CameraHelper.decodeFile(new File(path));
        assertEquals(100, thumbnail.getWidth());
        assertEquals(75, thumbnail.getHeight());

        CameraHelper.createImageTarget(thumbnail, "thumb.jpg");
        assertEquals("75 100 ", CameraHelper.getFileInfo(CameraHelper.getDefaultImagePath("thumb.jpg")));
    }

    @Test
    public void sampledDecodeTurnsThePhotoUprightAsItsExifSays() throws Exception {
        String path = photo(new File(CameraHelper.getDefaultImagePath("r.jpg")), 400, 200);
        ExifInterface exif = new ExifInterface(path);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        Bitmap upright = CameraHelper.decodeSampledBitmapFromPath(path, 2);
        assertEquals(100, upright.getWidth());
        assertEquals(200, upright.getHeight());
    }

    @Test
    public void anImageGivenAsContentIsDecodedSampled() throws Exception {
        final File file = new File(photo(new File(CameraHelper.getDefaultImagePath("g.jpg")), 2400, 1800));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        Bitmap bitmap = BaseCamera.handleSamplingAndRotationBitmap(RuntimeEnvironment.getApplication(), picked);
        assertEquals(1200, bitmap.getWidth());
        assertEquals(900, bitmap.getHeight());
    }

    @Test
    public void missingFilesAreLeftAlone() throws Exception {
        String missing = CameraHelper.getDefaultImagePath("none.jpg");
        File target = new File(CameraHelper.getDefaultImagePath("target.jpg"));
        CameraHelper.resizePhoto(missing);
        CameraHelper.copyFile(missing, target);
        assertNull(CameraHelper.decodeFile(new File(missing)));
        assertFalse(new File(missing).exists());
        assertFalse(target.exists());
    }
}

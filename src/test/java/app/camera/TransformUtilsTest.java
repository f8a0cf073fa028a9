/*
 * Tests TransformUtils geometry: a rotating matrix from a landscape to a portrait rect, reading
 * back its degrees and mirroring, rotating sizes, aspect-ratio checks, normalizing degrees, and
 * refusing degrees that are not quarter turns.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransformUtilsTest {
    @Test
    public void transformRotatesMirrorsAndSizes() {
        RectF source = new RectF(0, 0, 1920, 1080);
        RectF target = new RectF(0, 0, 1080, 1920);
        Matrix matrix = TransformUtils.computeTransform(source, target, 90, false);
        float[] corners = {0, 0, 1920, 1080};
        matrix.mapPoints(corners);
        // Turning 90 degrees into the 1080x1920 rect maps corner (0,0) to (1080,0) and (1920,1080)
        // to (0,1920).
        assertArrayEquals(new float[] {1080, 0, 0, 1920}, corners, 0.01f);
        assertEquals(90, TransformUtils.getRotationDegrees(matrix));
        assertFalse(TransformUtils.isFlipped(matrix));
        assertTrue(TransformUtils.isFlipped(TransformUtils.computeTransform(source, target, 90, true)));

        Size landscape = new Size(1920, 1080);
        // -90 is a quarter turn, so width and height swap; 180 keeps them.
        assertEquals(new Size(1080, 1920), TransformUtils.rotateSize(landscape, -90));
        assertEquals(landscape, TransformUtils.rotateSize(landscape, 180));
        assertTrue(TransformUtils.isAspectRatioCompatible(landscape, new Size(1280, 720)));
        // 1280x720 shares 16:9 with 1920x1080; 640x480 is 4:3 and does not.
        assertFalse(TransformUtils.isAspectRatioCompatible(landscape, new Size(640, 480)));
        // -90 plus a full turn of 360 gives 270.
        assertEquals(270, TransformUtils.normalizeDegrees(-90));
    }

    @Test
    public void degreesOffQuarterTurnsAreRefused() {
        Size size = new Size(1920, 1080);
        String message = "Invalid rotation degrees: 45";
        // 45 is not a quarter turn, so both calls throw with the degrees in the message.
        assertEquals(message, assertThrows(IllegalArgumentException.class, () -> TransformUtils.isQuarterTurn(45)).getMessage());
        assertEquals(message, assertThrows(IllegalArgumentException.class, () -> TransformUtils.rotateSize(size, 45)).getMessage());
    }
}

/*
 * Geometry helpers built on android.graphics types. computeTransform maps a source rectangle to a
 * target by way of the normalized square UNIT_RECT, rotating and optionally mirroring in between.
 * The other methods read rotation or flip back from a Matrix, normalize and classify degrees, swap
 * sizes on quarter turns and compare aspect ratios.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import support.Strings;

import util.Checks;

public abstract class TransformUtils {
    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    public static Matrix computeTransform(RectF source, RectF target, int rotationDegrees, boolean mirror) {
        Matrix matrix = new Matrix();
        // Normalizing to the square from -1 to 1 centers the content on the origin, so the
        // rotation and mirror below pivot around its center, not a corner.
        matrix.setRectToRect(source, UNIT_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirror) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix targetMatrix = new Matrix();
        targetMatrix.setRectToRect(UNIT_RECT, target, Matrix.ScaleToFit.FILL);
        // postConcat applies the target mapping last. Example: with source 0,0-100,50, target
        // 0,0-50,100 and 90 degrees, source corner (0,0) goes to unit (-1,-1), rotates to (1,-1),
        // then lands at target (50,0).
        matrix.postConcat(targetMatrix);
        return matrix;
    }

    public static int getRotationDegrees(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        // A pure 90-degree rotation has scaleX = 0 and skewY = 1, so atan2 gives 90.
        // Results are normalized, so -90 becomes 270.
        double degrees = Math.atan2(skewY, scaleX) * (180.0d / Math.PI);
        return normalizeDegrees((int) Math.round(degrees));
    }

    public static boolean isQuarterTurn(int rotationDegrees) {
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            return true;
        }
        if (rotationDegrees == 0 || rotationDegrees == 180) {
            return false;
        }
        // Only exactly 0, 90, 180 or 270 is accepted, so callers must normalize first, as
        // rotateSize does.
        throw new IllegalArgumentException(Strings.concat("Invalid rotation degrees: ", rotationDegrees));
    }

    // Compares the ratio ranges of both sizes, allowing one pixel of error each way.
    public static boolean isAspectRatioCompatible(Size source, Size target) {
        // Example: 1920x1080 spans 1919/1081 to 1921/1079, about 1.775 to 1.780, and 640x360 spans
        // about 1.770 to 1.786; the ranges overlap, so the result is true. A height of 1 makes the
        // max ratio infinite.
        float sourceMaxRatio = (source.getWidth() + 1.0f) / (source.getHeight() - 1.0f);
        float sourceMinRatio = (source.getWidth() - 1.0f) / (source.getHeight() + 1.0f);
        float targetMaxRatio = (target.getWidth() + 1.0f) / (target.getHeight() - 1.0f);
        float targetMinRatio = (target.getWidth() - 1.0f) / (target.getHeight() + 1.0f);
        return sourceMaxRatio >= targetMinRatio && targetMaxRatio >= sourceMinRatio;
    }

    public static boolean isFlipped(Matrix matrix) {
        // The unit x and y axes are mapped as vectors, so translation is ignored.
        float[] values = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(values);
        float x1 = values[0];
        float y1 = values[1];
        float x2 = values[2];
        float y2 = values[3];
        double dot = (x1 * x2) + (y1 * y2);
        double magnitude = Math.sqrt((x1 * x1) + (y1 * y1)) * Math.sqrt((x2 * x2) + (y2 * y2));
        // The result is whether the signed angle from the mapped x axis to the mapped y axis, from
        // atan2 of their cross and dot products, is positive; a mirror reverses that sign. A
        // degenerate matrix gives a zero magnitude and a NaN angle, so false.
        return ((float) Math.toDegrees(Math.atan2(((x1 * y2) - (y1 * x2)) / magnitude, dot / magnitude))) > 0.0f;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static Size rotateSize(Size source, int degrees) {
        // Example: -90 passes this check, normalizes to 270 and turns 640x480 into 480x640, while
        // 45 fails the check.
        Checks.require("Invalid rotation degrees: " + degrees, degrees % 90 == 0);
        if (isQuarterTurn(normalizeDegrees(degrees))) {
            return new Size(source.getHeight(), source.getWidth());
        }
        return source;
    }

    public static int normalizeDegrees(int degrees) {
        // Adding 360 corrects Java's negative remainders: -90 % 360 is -90, adding 360 gives 270,
        // and the final % keeps the result in 0..359.
        return ((degrees % 360) + 360) % 360;
    }

    public static RectF toRectF(Size size) {
        return new RectF(0, 0, size.getWidth(), size.getHeight());
    }
}

/*
 * Runs barcode recognition on a wrapped Frame with a Barhopper recognizer and returns the results
 * wrapped as a list of zzb. start creates the recognizer, and zzb also creates it if start was not
 * called first. stop closes it and clears the field, so a later call builds a fresh one. Before
 * each result is wrapped, its corner points are mapped in place through the matrix from the
 * metadata.
 */
package com.google.firebase.ml.vision.barcode;

import android.graphics.Matrix;
import android.graphics.Point;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.firebase_ml.zzsj;
import com.google.android.gms.vision.Frame;
import com.google.android.libraries.barhopper.Barcode;
import com.google.android.libraries.barhopper.BarhopperV2;
import com.google.android.libraries.barhopper.RecognitionOptions;
import com.google.firebase.ml.vision.barcode.internal.BarcodeDetectorOptionsParcel;
import com.google.firebase.ml.vision.barcode.internal.IBarcodeDetector;

import java.util.ArrayList;
import java.util.List;

/** Barcode detector backed by Barhopper. */
final class zza extends IBarcodeDetector.zza {

  /**
   * Null until start or the first detection call, and null again after stop; at most one instance
   * is held at a time.
   */
  private BarhopperV2 barhopper;
  private final RecognitionOptions recognitionOptions;

  zza(BarcodeDetectorOptionsParcel optionsParcel) {
    recognitionOptions = new RecognitionOptions();
    // Formats are fixed when the detector is built, and every later recognize call reuses these
    // options.
    recognitionOptions.setBarcodeFormats(optionsParcel.zzbth);
  }

  @Override
  public void start() {
    // A repeated start keeps the existing recognizer instead of creating a second one.
    if (barhopper != null) {
      return;
    }
    barhopper = new BarhopperV2();
    barhopper.create();
  }

  @Override
  public IObjectWrapper zzb(IObjectWrapper frameWrapper, zzsj metadata) {
    if (barhopper == null) {
      barhopper = new BarhopperV2();
      barhopper.create();
    }
    final Frame frame = ObjectWrapper.unwrap(frameWrapper);
    // A bitmap frame is passed as it is. Otherwise the grayscale buffer's backing array is used,
    // with width and height taken from the metadata rather than from the frame.
    final Barcode[] allBarcodes = frame.getBitmap() != null
        ? barhopper.recognize(frame.getBitmap(), recognitionOptions)
        : barhopper.recognize(metadata.width,
            metadata.height,
            frame.getGrayscaleImageData().array(),
            recognitionOptions);
    final List<zzb> result = new ArrayList<>();
    // When this is null, the corners stay as the recognizer returned them.
    final Matrix scaleRotateMatrix = metadata.zzqz();
    for (Barcode barcode : allBarcodes) {
      if (barcode.cornerPoints != null && scaleRotateMatrix != null) {
        // Packs the corners as x0,y0,x1,y1,... for mapPoints; eight slots hold four corners.
        float[] cornerPointsFloat = new float[8];
        for (int i = 0; i < barcode.cornerPoints.length; i++) {
          cornerPointsFloat[2 * i] = barcode.cornerPoints[i].x;
          cornerPointsFloat[2 * i + 1] = barcode.cornerPoints[i].y;
        }
        scaleRotateMatrix.mapPoints(cornerPointsFloat);
        int rotation = metadata.rotation;
        for (int i = 0; i < barcode.cornerPoints.length; i++) {
          // Mapped point i is written into corner (i + rotation) mod length. For example, with
          // four corners and rotation 1, the first mapped point goes to corner 1 and the last
          // wraps to corner 0. The int cast truncates, so 12.7 becomes 12. The Point objects are
          // changed in place, so the wrapped barcode exposes the mapped corners.
          Point point = barcode.cornerPoints[(i + rotation) % barcode.cornerPoints.length];
          point.x = (int) cornerPointsFloat[2 * i];
          point.y = (int) cornerPointsFloat[2 * i + 1];
        }
      }
      result.add(new zzb(barcode));
    }
    return ObjectWrapper.wrap(result);
  }

  @Override
  public void stop() {
    if (barhopper != null) {
      // Clearing the field after close lets a later start or detection create a new recognizer
      // instead of using a closed one.
      barhopper.close();
      barhopper = null;
    }
  }
}

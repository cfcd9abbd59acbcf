package ocr;

import android.content.Context;

import location.LocationService;

/**
 * The service App creates at start-up and hands out through getOcrService: the location service.
 */
public class OcrService extends LocationService {

    public OcrService(Context context) {
        super(context);
    }
}

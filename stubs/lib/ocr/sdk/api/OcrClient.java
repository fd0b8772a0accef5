// Stand-in for the in-house OCR client (lib.ocr.sdk.api.OcrClient) over Baidu OCR. There is no OCR
// service here: it holds no licence and every recognition answers, on the main thread, with an OCRError,
// so the user types the fields.
package lib.ocr.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OcrClient {

    private static final OcrClient INSTANCE = new OcrClient();

    public static OcrClient getInstance(Context context) {
        return INSTANCE;
    }

    public String getLicense() {
        return null;
    }

    public void recognizeIdCard(IDCardParams params, OcrResultListener<IDCardResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new OCRError(-1, "身份证识别服务不可用")));
    }
}

// Stand-in for the in-house OCR wrapper's OcrResultListener (lib.ocr.sdk.api): a recognition's outcome.
package lib.ocr.sdk.api;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OcrResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}

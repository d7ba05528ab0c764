/*
 * Holds the fields of an OCR request: the front image and an optional back image as base64
 * strings, an API key, an image format and two flags. The static prepareOcrRequest fills every
 * field from two image file paths, and the getters and setters expose each field individually.
 */
package com.solteria.valyou.domain.models.regula;

import android.support.annotation.Nullable;

import com.solteria.valyou.helper.BitmapHelper;

/**
 * Regula request object.
 */

public class RegulaRequest {


    /**
     * Front image contents as base64 text, as produced by BitmapHelper.fileToBase64 in
     * prepareOcrRequest.
     */
    private String base64ImageString;
    private String apiKey;
    /**
     * Despite the plain name, this holds base64 text too, not a path, because prepareOcrRequest
     * converts the back image file before storing it.
     */
    private String backImage;
    /**
     * Stored as a file extension with a leading dot; prepareOcrRequest sets ".jpg".
     */
    private String imageFormat;
    private boolean imageEnabled;
    private boolean docTypeEnabled;


    public String getBase64ImageString() {
        return base64ImageString;
    }

    public void setBase64ImageString(String base64ImageString) {
        this.base64ImageString = base64ImageString;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getImageFormat() {
        return imageFormat;
    }

    public void setImageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
    }

    public boolean isImageEnabled() {
        return imageEnabled;
    }

    public void setImageEnabled(boolean imageEnabled) {
        this.imageEnabled = imageEnabled;
    }

    public boolean isDocTypeEnabled() {
        return docTypeEnabled;
    }

    public void setDocTypeEnabled(boolean docTypeEnabled) {
        this.docTypeEnabled = docTypeEnabled;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }


    /**
     * Every field is concatenated in full, including both base64 image strings, so the output
     * grows with the size of the images.
     */
    @Override
    public String toString() {
        return "RegulaRequest{" +
                "base64ImageString='" + base64ImageString + '\'' +
                ", apiKey='" + apiKey + '\'' +
                ", backImage='" + backImage + '\'' +
                ", imageFormat='" + imageFormat + '\'' +
                ", imageEnabled=" + imageEnabled +
                ", docTypeEnabled=" + docTypeEnabled +
                '}';
    }

    /**
     * Builds an OCR request from the front image file and an optional back image file.
     *
     * @param path          path of the front image
     * @param backImagePath path of the back image, may be null
     */
    public static RegulaRequest prepareOcrRequest(String path, @Nullable String backImagePath) {
        // Both paths are converted with the same helper, including a null backImagePath. What ends
        // up in backImage in that case depends on how fileToBase64 handles null. Both flags are
        // set to true and the format is fixed to ".jpg" no matter what the files contain.
        RegulaRequest regulaRequest = new RegulaRequest();
        regulaRequest.setBase64ImageString(BitmapHelper.fileToBase64(path));
        regulaRequest.setBackImage(BitmapHelper.fileToBase64(backImagePath));
        regulaRequest.setApiKey("YOUR_API_KEY");
        regulaRequest.setImageEnabled(true);
        regulaRequest.setImageFormat(".jpg");
        regulaRequest.setDocTypeEnabled(true);
        return regulaRequest;
    }

}

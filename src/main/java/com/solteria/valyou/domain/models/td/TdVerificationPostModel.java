/*
 * Holds the inputs of a "td" verification upload: the ID image as an OkHttp multipart part and the
 * face data as a string. It is filled through its setters before the request is sent.
 */
package com.solteria.valyou.domain.models.td;

import okhttp3.MultipartBody;

public class TdVerificationPostModel {

    /**
     * Already a MultipartBody.Part, so callers must build the part, including its form name and
     * body, before storing it here.
     */
    private MultipartBody.Part idImg;
    private String encryptedFace;

    public MultipartBody.Part getIdImg() {
        return idImg;
    }

    public void setIdImg(MultipartBody.Part idImg) {
        this.idImg = idImg;
    }

    public String getEncryptedFace() {
        return encryptedFace;
    }

    public void setEncryptedFace(String encrypredFace) {
        this.encryptedFace = encrypredFace;
    }

    /**
     * The idImg value is printed using MultipartBody.Part's own string form, while encryptedFace
     * is printed in full.
     */
    @Override
    public String toString() {
        return "TdVerificationPostModel{" +
                "idImg=" + idImg +
                ", encryptedFace='" + encryptedFace + '\'' +
                '}';
    }

}

/*
 * Gson target shared by several remote calls: status fields, an account id, a document type and an
 * existence flag, plus lists of banks, countries, benefits and OCR images and results. Fields have
 * no setters, so only deserialization fills them, and any key missing from a reply leaves its
 * field null, or false for the flag.
 */
package com.solteria.valyou.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solteria.valyou.domain.models.regula.RegulaImage;
import com.solteria.valyou.domain.models.regula.Result;

import java.util.List;

/**
 * Common response of the app's server and the OCR service. Each call fills only the fields it
 * needs; the rest stay null.
 */
public class ResponseModel {

    /**
     * Every field carries Expose as well as SerializedName, so a Gson built to exclude fields
     * without Expose still reads all of them.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Id of a created account, used for the payment page.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("documentType")
    @Expose
    private String documentType;

    /**
     * Primitive, so a reply without isExist reads as false rather than null; callers cannot tell
     * an absent key from false.
     */
    @SerializedName("isExist")
    @Expose
    private boolean isExist;

    /**
     * The lists are returned as deserialized, without copying or defaulting, so a caller must
     * check for null before iterating.
     */
    @SerializedName("bankEntityList")
    @Expose
    private List<MasterBankEntity> bankEntityList;

    @SerializedName("countryList")
    @Expose
    private List<CountryListResponseEntity> countryList;

    @SerializedName("responseList")
    @Expose
    private List<BenefitJson> responseList;

    @SerializedName("images")
    @Expose
    private List<RegulaImage> images;

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDocumentType() {
        return documentType;
    }

    public boolean isExist() {
        return isExist;
    }

    public List<MasterBankEntity> getBankEntityList() {
        return bankEntityList;
    }

    public List<CountryListResponseEntity> getCountryList() {
        return countryList;
    }

    public List<BenefitJson> getResponseList() {
        return responseList;
    }

    public List<RegulaImage> getImages() {
        return images;
    }

    public List<Result> getResult() {
        return result;
    }

    /**
     * Logs only the status fields, id, documentType and isExist; message, countryCode and the
     * lists are left out.
     */
    @Override
    public String toString() {
        return "ResponseModel{" +
                "status='" + status + '\'' +
                ", statusMessage='" + statusMessage + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", id='" + id + '\'' +
                ", documentType='" + documentType + '\'' +
                ", isExist=" + isExist +
                '}';
    }
}

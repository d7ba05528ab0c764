/*
 * Describes one recognised field from a document scan, both as a Gson-mapped JSON object and as a
 * requery entity keyed by fieldType. getOcrResultFromResponse pulls the PFieldMapEntity list out
 * of a successful ResponseModel. getOcrModel then folds that list into one OcrModel by field type,
 * taking the MRZ text over the visual text for each field. A final branch overrides nationality,
 * full name and date of birth for one document type when App.isMykad() is true.
 */
package com.solteria.valyou.domain.models.regula;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solteria.valyou.App;
import com.solteria.valyou.domain.models.OcrModel;
import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.domain.models.converter.IntListConverter;
import com.solteria.valyou.helper.DateHelper;
import com.solteria.valyou.helper.InputHelper;
import com.solteria.valyou.helper.Logger;

import io.requery.Convert;
import io.requery.Entity;
import io.requery.Key;

import java.util.List;

/**
 * Model contains the result of the ocr scan
 * {@link PFieldMap} is converted to {@link OcrModel}
 * use {@link PFieldMap#getOcrModel(List, String)} for this purpose
 * <p>
 * Entity object used to store on mobile
 */

@Entity
public abstract class PFieldMap {

    /**
     * As the key, fieldType allows one stored row per field type, and it is also the value
     * getOcrModel switches on.
     */
    @Key
    @Expose
    @SerializedName("FieldType")
    Integer fieldType;

    @Expose
    @SerializedName("wFieldType")
    Integer wFieldType;

    @Expose
    @SerializedName("wLCID")
    Integer wLCID;

    /**
     * getField returns this text whenever it is non-empty.
     */
    @Expose
    @SerializedName("Field_MRZ")
    String fieldMRZ;

    /**
     * Used only when fieldMRZ is empty.
     */
    @Expose
    @SerializedName("Field_Visual")
    String fieldVisual;

    //put converter annotation to tell requery how to convert this to database
    @Expose
    @SerializedName("Matrix")
    @Convert(IntListConverter.class)
    List<Integer> matrix = null;

    public Integer getFieldType() {
        return fieldType;
    }

    public void setFieldType(Integer fieldType) {
        this.fieldType = fieldType;
    }

    public Integer getWFieldType() {
        return wFieldType;
    }

    public void setWFieldType(Integer wFieldType) {
        this.wFieldType = wFieldType;
    }

    public Integer getWLCID() {
        return wLCID;
    }

    public void setWLCID(Integer wLCID) {
        this.wLCID = wLCID;
    }

    public String getFieldMRZ() {
        return fieldMRZ;
    }

    public void setFieldMRZ(String fieldMRZ) {
        this.fieldMRZ = fieldMRZ;
    }

    public String getFieldVisual() {
        return fieldVisual;
    }

    public void setFieldVisual(String fieldVisual) {
        this.fieldVisual = fieldVisual;
    }

    public List<Integer> getMatrix() {
        return matrix;
    }

    public void setMatrix(List<Integer> matrix) {
        this.matrix = matrix;
    }

    /**
     * Returns null only when data is null; an empty list gives an OcrModel with nothing set. Each
     * case just calls a setter, so a later entry with the same field type overwrites an earlier
     * one. For example, two entries of type 2 leave the second one's value as the passport number.
     */
    @Nullable
    public static OcrModel getOcrModel(@Nullable List<PFieldMapEntity> data, String documentType) {
        Logger.d("doc type => " + documentType);
        if (data == null) return null;

        OcrModel ocrModel = new OcrModel();
        // Each entry needs a non-null fieldType, because switching on the Integer unboxes it.
        for (PFieldMapEntity pFieldMapEntity : data) {
            // cases are Regula field type codes
            switch (pFieldMapEntity.getFieldType()) {
                case 2:
                    ocrModel.setPassportNo(getField(pFieldMapEntity));
                    break;
                case 3:
                    // Types 3, 4 and 5 pass through DateHelper's leading-zero date conversion
                    // before being set as Doe, Doi and Dob.
                    ocrModel.setDoe(DateHelper.regulaDateToDateWithLeadingZero(getField(pFieldMapEntity)));
                    break;
                case 4:
                    ocrModel.setDoi(DateHelper.regulaDateToDateWithLeadingZero(getField(pFieldMapEntity)));
                    break;
                case 5:
                    ocrModel.setDob(DateHelper.regulaDateToDateWithLeadingZero(getField(pFieldMapEntity)));
                    break;
                case 57:
                    ocrModel.setBackSideDocNo(getField(pFieldMapEntity));
                    break;
                case 12:
                    ocrModel.setGender(getField(pFieldMapEntity));
                    break;

                case 11:
                    ocrModel.setNat(getField(pFieldMapEntity));
                    break;

                case 26:
                    ocrModel.setNatCode(getField(pFieldMapEntity));
                    break;

                case 8:
                    ocrModel.setLname(getField(pFieldMapEntity));
                    break;

                case 25:
                    ocrModel.setFullName(getField(pFieldMapEntity));
                    break;
                // Other field types are only logged with their value and are otherwise ignored.
                default:
                    Logger.d("field type => " + pFieldMapEntity.getFieldType() + " value => " + getField(pFieldMapEntity));
                    break;
            }
        }

        //workaround mykad
        if (App.isMykad() && documentType != null && documentType.contains("Malaysia - Id Card")) {
            // Applies only when the document type contains "Malaysia - Id Card" and the mykad flag
            // is set. It fixes nationality and code, blanks the full name, and derives Dob from
            // the number the loop stored as passport number, so it must run after the loop.
            ocrModel.setNat("Malaysia");
            ocrModel.setNatCode("MYS");
            ocrModel.setFullName("");
            ocrModel.setDob(DateHelper.extractDobFromNric(ocrModel.getPassportNo()));
        }
        return ocrModel;
    }

    /**
     * Takes fieldMRZ when InputHelper.isEmpty reports content, otherwise fieldVisual, which may
     * itself be null. For example, fieldMRZ "X123" is returned whatever fieldVisual holds.
     */
    private static String getField(PFieldMapEntity pFieldMapEntity) {
        if (!InputHelper.isEmpty(pFieldMapEntity.getFieldMRZ())) {
            return pFieldMapEntity.getFieldMRZ();
        }
        return pFieldMapEntity.getFieldVisual();
    }

    /**
     * Walks from the status to the first result to its ListVerifiedFields, returning null at the
     * first missing link. Only the first result is read, a status other than exactly "success"
     * gives null, and model must be non-null.
     */
    public static List<PFieldMapEntity> getOcrResultFromResponse(ResponseModel model) {
        if (TextUtils.equals(model.getStatus(), "success")) {
            List<Result> results = model.getResult();
            if (results != null && results.size() > 0) {
                Result result = results.get(0);
                if (result != null) {
                    ListVerifiedFields listVerifiedFields = result.getListVerifiedFields();
                    if (listVerifiedFields != null) {
                        return listVerifiedFields.getPFieldMaps();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Lists all six fields for logging, with the MRZ and visual strings in quotes.
     */
    @Override
    public String toString() {
        return "PFieldMap{" +
                "fieldType=" + fieldType +
                ", wFieldType=" + wFieldType +
                ", wLCID=" + wLCID +
                ", fieldMRZ='" + fieldMRZ + '\'' +
                ", fieldVisual='" + fieldVisual + '\'' +
                ", matrix=" + matrix +
                '}';
    }
}

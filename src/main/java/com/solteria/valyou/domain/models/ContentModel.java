/*
 * Holds a label and a value string that Android can pass between components as a Parcelable. The
 * parcel constructor and writeToParcel must keep the same field order. Equality and hashing look
 * only at the label, so two instances with the same label but different values compare equal and
 * land in the same hash bucket.
 */
package com.solteria.valyou.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentModel implements Parcelable {

    private String label;
    private String value;

    public ContentModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public ContentModel() {

    }

    /**
     * Reads value before label because writeToParcel writes them in that order; swapping only one
     * side would exchange the two strings on arrival.
     */
    protected ContentModel(Parcel in) {
        this.value = in.readString();
        this.label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(value);
        out.writeString(label);
    }

    public static final Parcelable.Creator<ContentModel> CREATOR = new Parcelable.Creator<ContentModel>() {
        @Override
        public ContentModel createFromParcel(Parcel in) {
            return new ContentModel(in);
        }

        @Override
        public ContentModel[] newArray(int size) {
            return new ContentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContentModel content = (ContentModel) o;

        // Two null labels count as equal here, and value is never compared.
        return label != null ? label.equals(content.label) : content.label == null;

    }

    @Override
    public int hashCode() {
        // Hashes only the label, with 0 for a null label, so it stays consistent with equals.
        return label != null ? label.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ContentModel{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

/*
 * Converts beneficiaries between BeneficiaryEntity rows and a Parcelable copy that can travel
 * between screens. The convert overloads are chosen by argument type: one entity, one parcelable,
 * or a list through DataMapper. Parcel reading and writing keep one shared field order. The
 * country name is filled only by convertWithCountryName, which asks LocalService for it.
 */
package com.solteria.valyou.domain.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.solteria.valyou.domain.local.LocalService;

import java.util.List;

/**
 * A beneficiary as the screens pass it around: from the database (id is the row id as text) or
 * from the server (id and remoteId are the server's beneficiaryId). countryName is for display
 * only.
 */
public class BeneficiaryParcelable implements Parcelable {

    /**
     * Text form of either id kind; only a digits-only value is turned back into an entity row id.
     */
    private String id;
    private String remoteId;
    private String fname;
    private String mname;
    private String lname;
    private String contactNo;
    private String address;
    private String countryValue;
    /**
     * Never copied to or from an entity, so it is null after plain convert and is lost when
     * converting back.
     */
    private String countryName;
    private String relationValue;

    public BeneficiaryParcelable() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field added to one must
     * be added at the same place in the other.
     */
    protected BeneficiaryParcelable(Parcel in) {
        id = in.readString();
        remoteId = in.readString();
        fname = in.readString();
        mname = in.readString();
        lname = in.readString();
        contactNo = in.readString();
        address = in.readString();
        countryValue = in.readString();
        countryName = in.readString();
        relationValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(remoteId);
        out.writeString(fname);
        out.writeString(mname);
        out.writeString(lname);
        out.writeString(contactNo);
        out.writeString(address);
        out.writeString(countryValue);
        out.writeString(countryName);
        out.writeString(relationValue);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<BeneficiaryParcelable> CREATOR = new Creator<BeneficiaryParcelable>() {
        @Override
        public BeneficiaryParcelable createFromParcel(Parcel in) {
            return new BeneficiaryParcelable(in);
        }

        @Override
        public BeneficiaryParcelable[] newArray(int size) {
            return new BeneficiaryParcelable[size];
        }
    };

    /**
     * A null entity gives null; countryName stays null.
     */
    @Nullable
    public static BeneficiaryParcelable convert(@Nullable BeneficiaryEntity entity) {
        if (entity == null) {
            return null;
        }

        BeneficiaryParcelable bp = new BeneficiaryParcelable();
        // The int row id becomes text, e.g. 42 becomes "42".
        bp.setId(String.valueOf(entity.getId()));
        bp.setRemoteId(entity.getRemoteId());
        bp.setFname(entity.getFname());
        bp.setMname(entity.getMname());
        bp.setLname(entity.getLname());
        bp.setContactNo(entity.getContactNo());
        bp.setAddress(entity.getAddress());
        bp.setCountryValue(entity.getCountryValue());
        bp.setRelationValue(entity.getRelationValue());
        return bp;
    }

    /**
     * The entity keeps the row id only when the id is a number, as it is for stored beneficiaries.
     */
    @Nullable
    public static BeneficiaryEntity convert(@Nullable BeneficiaryParcelable bp) {
        if (bp == null) {
            return null;
        }

        BeneficiaryEntity entity = new BeneficiaryEntity();
        // The empty check comes first because isDigitsOnly treats "" as digits-only and parseInt
        // would then throw. "42" sets row id 42; an id such as "abc" leaves the entity's id unset.
        if (!TextUtils.isEmpty(bp.getId()) && TextUtils.isDigitsOnly(bp.getId())) {
            entity.setId(Integer.parseInt(bp.getId()));
        }
        entity.setRemoteId(bp.getRemoteId());
        entity.setFname(bp.getFname());
        entity.setMname(bp.getMname());
        entity.setLname(bp.getLname());
        entity.setContactNo(bp.getContactNo());
        entity.setAddress(bp.getAddress());
        entity.setCountryValue(bp.getCountryValue());
        entity.setRelationValue(bp.getRelationValue());
        return entity;
    }

    @NonNull
    public static List<BeneficiaryParcelable> convert(List<BeneficiaryEntity> list) {
        return DataMapper.convertList(list, entity -> convert(entity));
    }

    /**
     * Also looks up the receiving country's name by its id.
     */
    @NonNull
    public static List<BeneficiaryParcelable> convertWithCountryName(List<BeneficiaryEntity> list) {
        // Each entity's countryValue is passed to the LocalService lookup, and whatever name it
        // returns is stored for display.
        return DataMapper.convertList(list, entity -> {
            BeneficiaryParcelable bp = convert(entity);
            bp.setCountryName(LocalService.instance().getRecCountryNameById(entity.getCountryValue()));
            return bp;
        });
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountryValue() {
        return countryValue;
    }

    public void setCountryValue(String countryValue) {
        this.countryValue = countryValue;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getRelationValue() {
        return relationValue;
    }

    public void setRelationValue(String relationValue) {
        this.relationValue = relationValue;
    }

    @Override
    public String toString() {
        // Leaves out mname, contactNo, address and countryName.
        return "BeneficiaryParcelable{" +
                "id='" + id + '\'' +
                ", remoteId='" + remoteId + '\'' +
                ", fname='" + fname + '\'' +
                ", lname='" + lname + '\'' +
                ", countryValue='" + countryValue + '\'' +
                ", relationValue='" + relationValue + '\'' +
                '}';
    }
}

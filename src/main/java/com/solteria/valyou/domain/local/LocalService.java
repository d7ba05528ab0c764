/*
 * Stores the app's local state in two places: a few strings (the token and the chosen locale) go
 * to shared preferences through AppSharePref, and everything else goes through one requery
 * ReactiveEntityStore taken from App. PersonalInfoEntity is handled as a single-row table. Saves
 * delete all its rows before inserting one, and the many setters run update statements with no
 * where clause, so they change whatever rows exist. Reference and country lists are replaced by
 * deleting every row of the type and inserting the new list. Methods returning Single or
 * Completable defer their work until subscription, while the rest block the caller's thread.
 */
package com.solteria.valyou.domain.local;

import com.solteria.valyou.App;
import com.solteria.valyou.domain.local.pref.AppSharePref;
import com.solteria.valyou.domain.models.BankInfoEntity;
import com.solteria.valyou.domain.models.BeneficiaryEntity;
import com.solteria.valyou.domain.models.CountryListResponseEntity;
import com.solteria.valyou.domain.models.MasterBankEntity;
import com.solteria.valyou.domain.models.MasterCityEntity;
import com.solteria.valyou.domain.models.MasterIdTypeEntity;
import com.solteria.valyou.domain.models.MasterNationalityEntity;
import com.solteria.valyou.domain.models.MasterOccupationEntity;
import com.solteria.valyou.domain.models.MasterProvinceEntity;
import com.solteria.valyou.domain.models.MasterReceivingCountryEntity;
import com.solteria.valyou.domain.models.MasterRelationEntity;
import com.solteria.valyou.domain.models.PersonalInfoEntity;
import com.solteria.valyou.domain.models.PreferredLang;
import com.solteria.valyou.domain.models.regula.PFieldMapEntity;
import com.solteria.valyou.helper.Logger;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.requery.Persistable;
import io.requery.query.Tuple;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.Arrays;
import java.util.List;

public class LocalService implements ILocalService {

  private static final String TOKEN_KEY = "TOKEN_KEY";
  private static final String PREF_EXISTING_USER = "EXISTING_USER";

  /**
   * Lazily created singleton. The constructor reads AppSharePref.instance() and
   * App.instance().getDataSource(), so both must be ready before the first call to instance().
   */
  private static LocalService instance;
  private final AppSharePref mPref;
  private final ReactiveEntityStore<Persistable> mData;

  private LocalService() {
    this.mPref = AppSharePref.instance();
    this.mData = App.instance().getDataSource();
  }

  /**
   * Builds the instance on the first call and returns that same object on every later call. There
   * is no locking around the null check.
   */
  public static LocalService instance() {
    if (instance == null) {
      instance = new LocalService();
    }
    return instance;
  }

  @Override
  public void saveToken(String _token) {
    // The token lives in preferences under TOKEN_KEY, so clearAllSharePref also erases it.
    this.mPref.put(TOKEN_KEY, _token);
  }

  @Override
  public String getToken() {
    return this.mPref.getString(TOKEN_KEY);
  }

  @Override
  public void clearAllSharePref() {
    this.mPref.clearAll();
  }

  @Override
  public List<PreferredLang> getAllSupportedLangs() {
    // Builds a new fixed-size list on each call. Callers that try to add or remove items get
    // UnsupportedOperationException, so they must copy it first.
    return Arrays.asList(
        new PreferredLang("en", "English"),
        new PreferredLang("in", "Indonesia"),
        new PreferredLang("zh", "Mandarin"),
        new PreferredLang("bn", "Bangladesh"),
        new PreferredLang("ne", "Nepal"),
        new PreferredLang("ur", "Urdu"),
        new PreferredLang("vi", "Vietnamese")
    );
  }

  @Override
  public void setHighResPathSync(String _highResImgPath) {
    // With no where clause, this sets the column on every PersonalInfoEntity row; value() runs the
    // statement and its row count is ignored. If no row exists yet, nothing is stored, so
    // setPersonCountryCode or a clearAndStore method must have inserted the row first.
    mData.toBlocking().update(PersonalInfoEntity.class)
        .set(PersonalInfoEntity.HIGH_RES_PATH, _highResImgPath)
        .get()
        .value();
  }

  @Override
  public void setFacePathSync(String _facePath) {
    // Same unconditional update as the high-res path, here for the face image path.
    mData.toBlocking().update(PersonalInfoEntity.class)
        .set(PersonalInfoEntity.FACE_PATH, _facePath)
        .get()
        .value();
  }


  @Override
  public void setFullImgPathSync(String _fullImgPath) {
    mData.toBlocking().update(PersonalInfoEntity.class)
        .set(PersonalInfoEntity.FULL_PATH, _fullImgPath)
        .get()
        .value();
  }

  @Override
  public void setFullPathWithoutFlashSync(String path) {
    // The flash and back-side setters below follow the same rule: they only take effect once a
    // personal info row exists.
    mData.toBlocking().update(PersonalInfoEntity.class)
        .set(PersonalInfoEntity.FULL_PATH_WITHOUT_FLASH, path)
        .get().value();
  }

  @Override
  public void setFullPathWithFlashSync(String path) {
    mData.toBlocking().update(PersonalInfoEntity.class)
        .set(PersonalInfoEntity.FULL_PATH_FLASH, path)
        .get().value();
  }

  @Override
  public void setBackSideWithoutFlashSync(String path) {
    mData.toBlocking().update(PersonalInfoEntity.class)
        .set(PersonalInfoEntity.BACK_SIDE_WITHOUT_FLASH, path)
        .get()
        .value();
  }

  @Override
  public void setBackSideWithFlashSync(String path) {
    mData.toBlocking().update(PersonalInfoEntity.class)
        .set(PersonalInfoEntity.BACK_SIDE_WITH_FLASH, path)
        .get()
        .value();
  }


  @Override
  public void setPersonCountryCode(String countryCode) {
    // A fresh entity carrying only the country code. Every other personal info field starts at its
    // default, so earlier image paths are not carried over.
    PersonalInfoEntity personalInfo = new PersonalInfoEntity();
    personalInfo.setCountryCode(countryCode);

    //delete the existing first;
    mData.toBlocking().delete(PersonalInfoEntity.class).get().value();
    // The delete and the insert are separate blocking statements, so if the insert throws, the old
    // row is already gone.
    mData.toBlocking().insert(personalInfo);
  }

  @Override
  public Single<String> getHighResPath() {
    // single("") emits an empty string when the table has no row, and fails if more than one row
    // exists. If the row exists but the column is null, RxJava's map rejects the null and the
    // Single errors instead.
    return mData.select(PersonalInfoEntity.HIGH_RES_PATH)
        .get()
        .observable()
        .map(tups -> tups.get(PersonalInfoEntity.HIGH_RES_PATH))
        .single(""); // just emit the data
  }

  @Override
  public Single<String> getFullPathWithoutFlash() {
    return mData.select(PersonalInfoEntity.FULL_PATH_WITHOUT_FLASH)
        .get()
        .observable()
        .map(tups -> tups.get(PersonalInfoEntity.FULL_PATH_WITHOUT_FLASH))
        .single(""); // just emit the data
  }

  @Override
  public String getFullPathWithoutFlashSync() {
    // Unlike the Single variant, there is no empty default here: first() needs at least one
    // personal info row, and a null column comes back as null.
    Tuple tuple = mData.toBlocking().select(PersonalInfoEntity.FULL_PATH_WITHOUT_FLASH).get().first();
    return tuple.get(PersonalInfoEntity.FULL_PATH_WITHOUT_FLASH);
  }

  @Override
  public Single<String> getBackSideDocWithoutFlash() {
    // Same empty-default and null rules as getHighResPath, applied to the back-side path.
    return mData.select(PersonalInfoEntity.BACK_SIDE_WITHOUT_FLASH)
        .get()
        .observable()
        .map(tups -> tups.get(PersonalInfoEntity.BACK_SIDE_WITHOUT_FLASH))
        .single(""); // just emit the data
  }

  @Override
  public String getBackSideDocWithoutFlashSync() {
    Tuple tuple = mData.toBlocking()
        .select(PersonalInfoEntity.BACK_SIDE_WITHOUT_FLASH)
        .get()
        .first();

    return tuple.get(PersonalInfoEntity.BACK_SIDE_WITHOUT_FLASH);
  }

  @Override
  public Single<String> getFacePath() {
    return mData.select(PersonalInfoEntity.FACE_PATH)
        .get()
        .observable()
        .map(tups -> tups.get(PersonalInfoEntity.FACE_PATH))
        .single(""); // just emit the data
  }

  @Override
  public Completable insertBeneficiary(BeneficiaryEntity _beneficiary) {
    // This log line runs when the method is called, not when the returned Completable is
    // subscribed.
    Logger.d("insert => ");
    // The insert runs on the subscriber's thread at subscription time, and any store exception is
    // passed to onError rather than thrown.
    return Completable.create(emitter -> {
      try {
        mData.toBlocking().insert(_beneficiary);
        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
  }

  @Override
  public Completable updateBeneficiary(BeneficiaryEntity _beneficiary) {
    Logger.d("update => ");
    return Completable.create(emitter -> {
      try {
        // Updating an entity writes its current field values to the row matching its key.
        mData.toBlocking().update(_beneficiary);
        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
  }

  @Override
  public Single<List<BeneficiaryEntity>> getAllBeneficiaries() {
    // Collects all rows into one list; an empty table yields an empty list, not an error.
    return mData
        .select(BeneficiaryEntity.class)
        .get()
        .observable()
        .toList();
  }

  @Override
  public Completable deleteBeneficiary(BeneficiaryEntity _beneficiary) {
    return Completable.create(emitter -> {
      try {
        mData.toBlocking().delete(_beneficiary);
        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
  }

  @Override
  public Single<BeneficiaryEntity> getBeneficiaryById(int _id) {
    // Fails with NoSuchElementException when no beneficiary has this id.
    return mData
        .select(BeneficiaryEntity.class)
        .where(BeneficiaryEntity.ID.eq(_id))
        .get()
        .observable()
        .firstOrError();
  }

  @Override
  public Single<PersonalInfoEntity> getPersonalInfo() {
    // Errors on an empty table, whereas getPersonalInfoSync returns null in that case.
    return mData.select(PersonalInfoEntity.class).get().observable().firstOrError();
  }

  @Override
  public void clearAndStorePersonalInfoSync(PersonalInfoEntity _personalInfo) {
    // just collect all the existing Entities and deleted it
    mData.toBlocking().delete(PersonalInfoEntity.class).get().value();

    //save the personal info
    mData.toBlocking().insert(_personalInfo);
  }

  @Override
  public Completable clearAndStorePersonalInfo(PersonalInfoEntity _personalInfo) {
    return Completable.create( emitter -> {
      try {
        // just collect all the existing Entities and deleted it
        mData.toBlocking().delete(PersonalInfoEntity.class).get().value();
        // clear the bank info
        mData.toBlocking().delete(BankInfoEntity.class).get().value();
        // clear be benificiaryEntity
        mData.toBlocking().delete(BeneficiaryEntity.class).get().value();

        //save the personal info
        mData.toBlocking().insert(_personalInfo);
        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
  }

  @Override
  public PersonalInfoEntity getPersonalInfoSync() {
    // Returns null when no personal info row is stored.
    return mData.toBlocking().select(PersonalInfoEntity.class).get().firstOrNull();
  }

  @Override
  public List<BeneficiaryEntity> getAllBenefitSync() {
    return mData.toBlocking().select(BeneficiaryEntity.class).get().toList();
  }

  @Override
  public Completable saveBankInfo(BankInfoEntity _bankInfo) {
    return Completable.create(emitter -> {
      try {
        // Deleting first keeps at most one bank info row after a successful insert.
        mData.toBlocking().delete(BankInfoEntity.class).get().value();
        mData.toBlocking().insert(_bankInfo);
        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
  }

  @Override
  public Completable saveExtraPersonalInfo(PersonalInfoEntity _personalInfo) {
    return Completable.create(emitter -> {
      try {
        // Copies exactly these nine fields onto every personal info row; a null in the argument
        // overwrites the stored value. Image paths, mobile number, country code and face score are
        // left untouched.
        mData.toBlocking().update(PersonalInfoEntity.class)
            .set(PersonalInfoEntity.EMAIL, _personalInfo.getEmail())
            .set(PersonalInfoEntity.OCCUPATION, _personalInfo.getOccupation())
            .set(PersonalInfoEntity.ZIP_CODE, _personalInfo.getZipCode())
            .set(PersonalInfoEntity.CITY, _personalInfo.getCity())
            .set(PersonalInfoEntity.PROVINCE, _personalInfo.getProvince())
            .set(PersonalInfoEntity.ADDRESS, _personalInfo.getAddress())
            .set(PersonalInfoEntity.EMPLOYMENT_TYPE, _personalInfo.getEmploymentType())
            .set(PersonalInfoEntity.RESIDENCE_TYPE, _personalInfo.getResidenceType())
            .set(PersonalInfoEntity.ID_TYPE, _personalInfo.getIdType())
            .get()
            .value();
        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
  }

  @Override
  public BankInfoEntity getBankInfoSync() {
    return mData.toBlocking().select(BankInfoEntity.class).get().firstOrNull();
  }

  @Override
  public String getPreferredLang() {
    // The literal key "selected.locale" is shared with savePreferredLang and must match in both
    // places.
    return mPref.getString("selected.locale");
  }

  @Override
  public void savePreferredLang(String _preferredLang) {
    mPref.put("selected.locale", _preferredLang);
  }

  @Override
  public Completable saveCountryList(List<? extends CountryListResponseEntity> countryList) {
    return Completable.create(emitter -> {
      try {
        // clear the country list
        mData.toBlocking()
            .delete(CountryListResponseEntity.class)
            .get()
            .value();

        // store the new country list
        mData.toBlocking().insert(countryList);
        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
  }

  @Override
  public Single<List<CountryListResponseEntity>> getCountryList() {
    return mData.select(CountryListResponseEntity.class)
        .get()
        .observable()
        .toList();
  }

  @Override
  public Completable setSelectedCountry(int _countryId) {
    return Completable.create(emitter -> {
      try {
        // Two updates are needed because the selection lives as a flag on every row. For example,
        // with ids 1, 2, 3 and 1 selected, calling with 3 first sets rows 1 and 2 to false, then
        // sets row 3 to true. If the id does not exist, every row ends up unselected.
        mData.toBlocking()
            .update(CountryListResponseEntity.class)
            .set(CountryListResponseEntity.IS_SELECTED, false)
            .where(CountryListResponseEntity.ID.notEqual(_countryId))
            .get()
            .value();

        // just update the existing entity
        mData.toBlocking()
            .update(CountryListResponseEntity.class)
            .set(CountryListResponseEntity.IS_SELECTED, true)
            .where(CountryListResponseEntity.ID.eq(_countryId))
            .get()
            .value();

        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
   }

  @Override
  public CountryListResponseEntity getSelectedCountrySync() {
    // Returns null when no row is flagged; if several are, the first one read is returned.
    return mData.toBlocking().select(CountryListResponseEntity.class)
        .where(CountryListResponseEntity.IS_SELECTED.eq(true))
        .get()
        .firstOrNull();
  }

  @Override
  public Single<CountryListResponseEntity> getSelectedCountry() {
    // Errors with NoSuchElementException when no country is selected.
    return mData.select(CountryListResponseEntity.class)
        .where(CountryListResponseEntity.IS_SELECTED.eq(true))
        .get()
        .observable()
        .firstOrError();
  }

  @Override
  public void saveMasterProvinces(List<MasterProvinceEntity> result) {
    // Unlike saveMasterBanks, this and the other master saves below run blocking on the caller's
    // thread and return nothing, so exceptions reach the caller directly.
    mData.toBlocking().delete(MasterProvinceEntity.class).get().value();
    mData.toBlocking().insert(result);
  }

  @Override
  public Single<List<MasterProvinceEntity>> getMasterProvinces() {
    return mData
        .select(MasterProvinceEntity.class)
        .get()
        .observable()
        .toList();
  }

  @Override
  public void saveMasterCities(List<MasterCityEntity> result) {
    mData.toBlocking().delete(MasterCityEntity.class).get().value();
    mData.toBlocking().insert(result);
  }

  @Override
  public Single<List<MasterCityEntity>> getMasterCities() {
    return mData
        .select(MasterCityEntity.class)
        .get()
        .observable()
        .toList();
  }

  @Override
  public void saveMasterOccupations(List<MasterOccupationEntity> result) {
    mData.toBlocking().delete(MasterOccupationEntity.class).get().value();
    mData.toBlocking().insert(result);
  }

  @Override
  public Single<List<MasterOccupationEntity>> getMasterOccupations() {
    return mData
        .select(MasterOccupationEntity.class)
        .get()
        .observable()
        .toList();
  }

  @Override
  public void saveMasterRelations(List<MasterRelationEntity> result) {
    mData.toBlocking().delete(MasterRelationEntity.class).get().value();
    mData.toBlocking().insert(result);
  }

  @Override
  public Single<List<MasterRelationEntity>> getMasterRelations() {
    return mData
        .select(MasterRelationEntity.class)
        .get()
        .observable()
        .toList();
  }

  @Override
  public void saveMasterIdTypes(List<MasterIdTypeEntity> result) {
    mData.toBlocking().delete(MasterIdTypeEntity.class).get().value();
    mData.toBlocking().insert(result);
  }

  @Override
  public Single<List<MasterIdTypeEntity>> getMasterIdTypes() {
    return mData
        .select(MasterIdTypeEntity.class)
        .get()
        .observable()
        .toList();
  }

  @Override
  public void saveMasterNationalities(List<MasterNationalityEntity> result) {
    mData.toBlocking().delete(MasterNationalityEntity.class).get().value();
    mData.toBlocking().insert(result);
  }

  @Override
  public Single<List<MasterNationalityEntity>> getMasterNationalities() {
    return mData
        .select(MasterNationalityEntity.class)
        .get()
        .observable()
        .toList();
  }

  @Override
  public void saveMasterReceivedCountries(List<MasterReceivingCountryEntity> result) {
    mData.toBlocking().delete(MasterReceivingCountryEntity.class).get().value();
    mData.toBlocking().insert(result);
  }

  @Override
  public Single<List<MasterReceivingCountryEntity>> getMasterReceivedCountries() {
    return mData
        .select(MasterReceivingCountryEntity.class)
        .get()
        .observable()
        .toList();
  }

  @Override
  public String getRecCountryNameById(String _id) {
    // Selects only the name column, and returns null when no receiving country has this id.
    Tuple tuple = mData.toBlocking()
        .select(MasterReceivingCountryEntity.COUNTRY_NAME)
        .where(MasterReceivingCountryEntity.ID.eq(_id))
        .get()
        .firstOrNull();

    if (tuple != null) {
      return tuple.get(MasterReceivingCountryEntity.COUNTRY_NAME);
    }

    return null;
  }

  @Override
  public Completable saveLiveFaceInfo(String path, double score) {
    return Completable.create (emitter -> {
      try {
        // Stores the score and the live face path together in one update over every personal info
        // row.
        mData.toBlocking().update(PersonalInfoEntity.class)
            .set(PersonalInfoEntity.FACE_ID_SCORE, score)
            .set(PersonalInfoEntity.LIVE_FACE_PATH, path)
            .get()
            .value();

        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
  }

  @Override
  public Completable saveMasterBanks(List<MasterBankEntity> _banks) {
    return Completable.create (emitter -> {
      try {
        mData.toBlocking().delete(MasterBankEntity.class).get().value();
        mData.toBlocking().insert(_banks);
        emitter.onComplete();
      } catch (Exception e) {
        // The stack trace is printed and the error is still passed on to the subscriber.
        e.printStackTrace();
        emitter.onError(e);
      }
    });
  }

  @Override
  public Single<List<MasterBankEntity>> getMasterBanks() {
    return mData.select(MasterBankEntity.class)
        .get()
        .observable()
        .toList();
  }

  @Override
  public void saveMobileNo(String _mobileNo) {
    // Has no effect until a personal info row exists.
    mData.toBlocking().update(PersonalInfoEntity.class)
        .set(PersonalInfoEntity.MOBILE_NO, _mobileNo).get().value();
  }

  @Override
  public Single<List<MasterCityEntity>> getCityByProvinceName(String _provinceName) {
    // Matches cities whose PARENT_LOCATION equals the province name exactly; no match gives an
    // empty list.
    return  mData.select(MasterCityEntity.class)
        .where(MasterCityEntity.PARENT_LOCATION.eq(_provinceName))
        .get()
        .observable()
        .toList();
  }

  @Override
  public Completable saveRegulaOcrInfo(List<PFieldMapEntity> _pFieldEntities) {
    return Completable.create(emitter -> {
      try {
        // Replaces every stored PFieldMapEntity row with the given list.
        mData.toBlocking().delete(PFieldMapEntity.class).get().value();
        mData.toBlocking().insert(_pFieldEntities);
        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
  }

  @Override
  public Completable saveBackSideRegulaOcrInfo(List<PFieldMapEntity> _pFieldEntities) {
    return Completable.create(emitter -> {
      try {
        // Runs the same delete-all-then-insert as saveRegulaOcrInfo on the same table, so
        // whichever of the two is called last decides the stored rows.
        mData.toBlocking().delete(PFieldMapEntity.class).get().value();
        mData.toBlocking().insert(_pFieldEntities);
        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
  }

  @Override
  public Single<List<PFieldMapEntity>> getRegulaOcrInfo() {
    return mData.select(PFieldMapEntity.class)
        .get()
        .observable()
        .toList();
  }

  @Override
  public List<PFieldMapEntity> getRegulaOcrInfoSync() {
    // Returns all OCR field rows at once, or an empty list when none are stored.
    return mData.toBlocking().select(PFieldMapEntity.class).get().toList();
  }

  @Override
  public Completable clearUserDb() {
    // Clears the four user tables in this order, but leaves the country list, the master lists and
    // the preferences in place. If one delete throws, the deletes before it have already taken
    // effect.
    return Completable.create(emitter -> {
      try {
        // just collect all the existing Entities and deleted it
        mData.toBlocking().delete(PersonalInfoEntity.class).get().value();
        // clear be benificiaryEntity
        mData.toBlocking().delete(BeneficiaryEntity.class).get().value();
        // clear regula ocr
        mData.toBlocking().delete(PFieldMapEntity.class).get().value();
        // clear the bank info
        mData.toBlocking().delete(BankInfoEntity.class).get().value();
        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
  }
}

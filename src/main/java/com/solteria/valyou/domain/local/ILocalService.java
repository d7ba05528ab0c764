/*
 * Declares the local storage operations callers use for personal, bank, beneficiary, face,
 * document-image, token, country and reference-list data. Most data comes in two shapes. One is
 * RxJava Completable or Single returns, which report their outcome only through a subscriber. The
 * other is Sync or plain methods, which block the caller and return or accept values directly. The
 * interface fixes no storage medium and no required order of calls.
 */
package com.solteria.valyou.domain.local;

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

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ILocalService {

    /**
     * Clear & Store process
     */
    void clearAllSharePref();

    // CLEAR & STORE
    void clearAndStorePersonalInfoSync(PersonalInfoEntity personalInfoSync);

    /**
     * Unlike clearAndStorePersonalInfoSync, this returns a Completable, so success or failure
     * reaches the caller only by subscribing to it.
     */
    Completable clearAndStorePersonalInfo(PersonalInfoEntity extraPersonalInfo);

    Completable clearUserDb();

    /**
     * region USER'S INFO
     */
    Completable saveExtraPersonalInfo(PersonalInfoEntity extraPersonalInfo);

    /**
     * A Single emits exactly one PersonalInfoEntity or an error; getPersonalInfoSync offers the
     * same type without the Rx wrapper.
     */
    Single<PersonalInfoEntity> getPersonalInfo();

    PersonalInfoEntity getPersonalInfoSync();

    void savePreferredLang(String lang);

    String getPreferredLang();

    /**
     * Languages here are PreferredLang objects, while savePreferredLang and getPreferredLang pass
     * plain Strings, so callers must match the two themselves.
     */
    List<PreferredLang> getAllSupportedLangs();
    /**
     * endregion
     */

    /**
     * Bank Info region
     */
    Completable saveBankInfo(BankInfoEntity bankInfo);

    BankInfoEntity getBankInfoSync();
    /**
     * endregion
     */

    /**
     * Beneficiary region
     */
    Completable insertBeneficiary(BeneficiaryEntity beneficiaryEntity);

    Completable updateBeneficiary(BeneficiaryEntity beneficiaryEntity);

    Completable deleteBeneficiary(BeneficiaryEntity beneficiaryEntity);

    Single<List<BeneficiaryEntity>> getAllBeneficiaries();

    /**
     * The id is a primitive int, so it cannot be null. Because a Single cannot complete empty, an
     * id with no match must surface as an error or as whatever entity the implementation emits.
     */
    Single<BeneficiaryEntity> getBeneficiaryById(int id);

    /**
     * Blocking counterpart of getAllBeneficiaries, returning the list directly.
     */
    List<BeneficiaryEntity> getAllBenefitSync();
    /**
     * endregion
     */

    /**
     * Face Liveness region
     * - Save Liveness captured image data
     */
    Completable saveLiveFaceInfo(String facePath, double livenessScore);

    Single<String> getFacePath();
    /**
     * endregion
     */

    /**
     * Master data & preference's
     */
    Completable saveMasterBanks(List<MasterBankEntity> masterBanks);

    Single<List<MasterBankEntity>> getMasterBanks();

    /**
     * Unlike saveMasterBanks, this saver and the other master-list savers below return void, so
     * failures can only reach the caller as thrown exceptions.
     */
    void saveMasterNationalities(List<MasterNationalityEntity> masterNationalities);

    Single<List<MasterNationalityEntity>> getMasterNationalities();

    void saveMasterProvinces(List<MasterProvinceEntity> masterProvinces);

    Single<List<MasterProvinceEntity>> getMasterProvinces();

    /**
     * Filters cities by the province's name string rather than by an id.
     */
    Single<List<MasterCityEntity>> getCityByProvinceName(String provinceName);

    void saveMasterCities(List<MasterCityEntity> masterCities);

    Single<List<MasterCityEntity>> getMasterCities();

    void saveMasterIdTypes(List<MasterIdTypeEntity> masterIdTypes);

    Single<List<MasterIdTypeEntity>> getMasterIdTypes();

    void saveMasterOccupations(List<MasterOccupationEntity> masterOccupations);

    Single<List<MasterOccupationEntity>> getMasterOccupations();

    void saveMasterRelations(List<MasterRelationEntity> masterRelations);

    Single<List<MasterRelationEntity>> getMasterRelations();

    void saveMasterReceivedCountries(List<MasterReceivingCountryEntity> masterReceivingCountries);

    Single<List<MasterReceivingCountryEntity>> getMasterReceivedCountries();

    /**
     * endregion
     */

    /**
     * Regula's OCR
     */
    Completable saveRegulaOcrInfo(List<PFieldMapEntity> list);

    /**
     * Takes the same PFieldMapEntity list type as saveRegulaOcrInfo, keeping back-side fields
     * apart from the front-side ones.
     */
    Completable saveBackSideRegulaOcrInfo(List<PFieldMapEntity> list);

    Single<String> getBackSideDocWithoutFlash();

    /**
     * Blocking read of the value that getBackSideDocWithoutFlash emits.
     */
    String getBackSideDocWithoutFlashSync();

    void setBackSideWithoutFlashSync(String path);

    void setBackSideWithFlashSync(String path);

    void setFullImgPathSync(String path);

    Single<String> getFullPathWithoutFlash();

    String getFullPathWithoutFlashSync();

    void setFullPathWithoutFlashSync(String path);

    void setFullPathWithFlashSync(String path);

    void setFacePathSync(String path);

    Single<String> getHighResPath();

    void setHighResPathSync(String path);

    Single<List<PFieldMapEntity>> getRegulaOcrInfo();

    /**
     * Blocking read of the list that getRegulaOcrInfo emits.
     */
    List<PFieldMapEntity> getRegulaOcrInfoSync();

    /**
     * endregion
     */

    /**
     * Token
     */
    void saveToken(String token);

    /**
     * Returns the token directly with no Rx wrapper, so callers can read it inline.
     */
    String getToken();
    /**
     * END
     */

    /**
     * Send Money : Receiving country's Info
     */
    Completable saveCountryList(List<? extends CountryListResponseEntity> countryListResponseEntities);

    /**
     * Saving accepts List<? extends CountryListResponseEntity>, so subtype lists can be passed,
     * but reading always returns the base element type.
     */
    Single<List<CountryListResponseEntity>> getCountryList();

    /**
     * Here the country id is a String, while setSelectedCountry takes an int, so callers
     * converting between them must keep the formats consistent.
     */
    String getRecCountryNameById(String recCountryId);
    /**
     * endregion
     */

    /**
     * Fetch & Saved selected country data entity relevant data object
     */
    Completable setSelectedCountry(int id);

    Single<CountryListResponseEntity> getSelectedCountry();

    /**
     * Blocking counterpart of getSelectedCountry.
     */
    CountryListResponseEntity getSelectedCountrySync();
    /**
     * endregion
     */

    /**
     * Common -- Save phone number.
     */
    void saveMobileNo(String phoneNumber);

    void setPersonCountryCode(String countryCode);
}

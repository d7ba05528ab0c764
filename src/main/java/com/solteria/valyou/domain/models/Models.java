/*
 * Collects the $TYPE metadata of thirteen entity classes into one requery EntityModel named
 * "default", which describes every table the store works with.
 */
package com.solteria.valyou.domain.models;

import com.solteria.valyou.domain.models.regula.PFieldMapEntity;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

/**
 * This class represent the requery db tables/schemas
 */
public class Models {

    /**
     * A class whose $TYPE is not added here is not part of the model. Reading each $TYPE also
     * initialises that entity class when Models loads.
     */
    public static final EntityModel DEFAULT = new EntityModelBuilder("default")
            .addType(MasterProvinceEntity.$TYPE)
            .addType(BeneficiaryEntity.$TYPE)
            .addType(MasterReceivingCountryEntity.$TYPE)
            .addType(MasterIdTypeEntity.$TYPE)
            .addType(MasterNationalityEntity.$TYPE)
            .addType(CountryListResponseEntity.$TYPE)
            .addType(PFieldMapEntity.$TYPE)
            .addType(BankInfoEntity.$TYPE)
            .addType(MasterCityEntity.$TYPE)
            .addType(MasterRelationEntity.$TYPE)
            .addType(MasterOccupationEntity.$TYPE)
            .addType(MasterBankEntity.$TYPE)
            .addType(PersonalInfoEntity.$TYPE)
            .build();

    /**
     * The private constructor leaves DEFAULT as the class's only use.
     */
    private Models() {
    }
}

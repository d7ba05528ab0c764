/*
 * Maps a personal-information record onto a requery entity, so the framework can load, track and
 * write its 32 attributes. Each public getter and setter goes through the shared EntityProxy, the
 * $proxy field, and never touches the inherited fields directly. The proxy reaches those fields
 * through the Property objects held by the static attribute constants, and it records a
 * per-attribute PropertyState in the matching $..._state field. The static $TYPE ties this
 * together: it lists every attribute, creates new instances for the framework, and hands back each
 * instance's proxy. The static attributes must be initialised before $TYPE, and $TYPE before any
 * instance builds its proxy.
 */
package com.solteria.valyou.domain.models;

import com.solteria.valyou.domain.models.converter.EncryptDecryptConverter;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.DoubleProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Subclass of PersonalInfo whose values live in the inherited fields. Those fields must be
 * reachable from this package, because the property lambdas below read and write them directly.
 * Implementing Persistable marks the class as a requery entity; the metadata lives in the static
 * $TYPE.
 */
public class PersonalInfoEntity extends PersonalInfo implements Persistable{

    /**
     * The result comes from the proxy reading ID through its IntProperty. The key is generated and
     * read-only, so a new, unsaved entity reports whatever value the inherited field holds, and
     * there is no setter to change it.
     */
    @Override
    public int getId() {
        return $proxy.get(ID);
    }

    /**
     * Returns the value held on the entity for the "ic" attribute. The EncryptDecryptConverter
     * attached to IC is applied between the entity and storage, not by this getter.
     */
    @Override
    public String getIc() {
        return $proxy.get(IC);
    }

    /**
     * Writing through the proxy rather than the field lets the framework see the change through
     * IC's PropertyState. It stores the value exactly as given, null included, since IC is
     * nullable.
     */
    @Override
    public void setIc(String ic) {
        $proxy.set(IC, ic);
    }

    /**
     * Date of birth is held as a String rather than a date type, so no parsing or validation
     * happens here. The same converter as IC applies at the storage boundary.
     */
    @Override
    public String getDob() {
        return $proxy.get(DOB);
    }

    /**
     * Like every setter here, it delegates to the proxy. Assigning the inherited dob field
     * directly would bypass the framework's change tracking.
     */
    @Override
    public void setDob(String dob) {
        $proxy.set(DOB, dob);
    }

    /**
     * DOE is the third and last attribute that carries an EncryptDecryptConverter. Every other
     * string attribute is stored without one.
     */
    @Override
    public String getDoe() {
        return $proxy.get(DOE);
    }

    @Override
    public void setDoe(String doe) {
        $proxy.set(DOE, doe);
    }

    /**
     * No converter is set on LNAME, so the value the entity holds is the value handed to storage.
     */
    @Override
    public String getLname() {
        return $proxy.get(LNAME);
    }

    @Override
    public void setLname(String lname) {
        $proxy.set(LNAME, lname);
    }

    /**
     * The image path attributes (the full-path variants, the face paths, the high-res path and the
     * back-side variants) are plain nullable strings. Nothing here checks that a path exists.
     */
    @Override
    public String getFullPathWithoutFlash() {
        return $proxy.get(FULL_PATH_WITHOUT_FLASH);
    }

    @Override
    public void setFullPathWithoutFlash(String fullPathWithoutFlash) {
        $proxy.set(FULL_PATH_WITHOUT_FLASH, fullPathWithoutFlash);
    }

    @Override
    public String getFname() {
        return $proxy.get(FNAME);
    }

    @Override
    public void setFname(String fname) {
        $proxy.set(FNAME, fname);
    }

    /**
     * Reads liveFacePath through the proxy. It is a separate attribute from facePath, and the two
     * are tracked and stored independently.
     */
    @Override
    public String getLiveFacePath() {
        return $proxy.get(LIVE_FACE_PATH);
    }

    @Override
    public void setLiveFacePath(String liveFacePath) {
        $proxy.set(LIVE_FACE_PATH, liveFacePath);
    }

    @Override
    public String getResidenceType() {
        return $proxy.get(RESIDENCE_TYPE);
    }

    @Override
    public void setResidenceType(String residenceType) {
        $proxy.set(RESIDENCE_TYPE, residenceType);
    }

    @Override
    public String getHighResPath() {
        return $proxy.get(HIGH_RES_PATH);
    }

    @Override
    public void setHighResPath(String highResPath) {
        $proxy.set(HIGH_RES_PATH, highResPath);
    }

    /**
     * Simple pass-through of the occupation attribute, held as nullable free text.
     */
    @Override
    public String getOccupation() {
        return $proxy.get(OCCUPATION);
    }

    @Override
    public void setOccupation(String occupation) {
        $proxy.set(OCCUPATION, occupation);
    }

    /**
     * The issue date is a String, like dob and doe, but unlike them it has no converter. It is
     * therefore stored in the same form it is held.
     */
    @Override
    public String getIdIssueDate() {
        return $proxy.get(ID_ISSUE_DATE);
    }

    @Override
    public void setIdIssueDate(String idIssueDate) {
        $proxy.set(ID_ISSUE_DATE, idIssueDate);
    }

    /**
     * CARD_TYPE is a NumericAttribute over Integer. The proxy returns a boxed value that is
     * unboxed here; CARD_TYPE is declared non-nullable, which matches the primitive return.
     */
    @Override
    public int getCardType() {
        return $proxy.get(CARD_TYPE);
    }

    /**
     * The int is autoboxed to Integer for the proxy's set. The framework may then write it through
     * the IntProperty's boxed set or its primitive setInt.
     */
    @Override
    public void setCardType(int cardType) {
        $proxy.set(CARD_TYPE, cardType);
    }

    @Override
    public String getProvince() {
        return $proxy.get(PROVINCE);
    }

    @Override
    public void setProvince(String province) {
        $proxy.set(PROVINCE, province);
    }

    public String getName() {
        return $proxy.get(NAME);
    }

    /**
     * Writes mName through NAME's Property. Code that queries by name must use the NAME constant,
     * which resolves to the "mName" attribute.
     */
    public void setName(String name) {
        $proxy.set(NAME, name);
    }

    @Override
    public String getIdType() {
        return $proxy.get(ID_TYPE);
    }

    @Override
    public void setIdType(String idType) {
        $proxy.set(ID_TYPE, idType);
    }

    @Override
    public String getFullPath() {
        return $proxy.get(FULL_PATH);
    }

    @Override
    public void setFullPath(String fullPath) {
        $proxy.set(FULL_PATH, fullPath);
    }

    @Override
    public String getBackSideDocNo() {
        return $proxy.get(BACK_SIDE_DOC_NO);
    }

    @Override
    public void setBackSideDocNo(String backSideDocNo) {
        $proxy.set(BACK_SIDE_DOC_NO, backSideDocNo);
    }

    /**
     * FACE_ID_SCORE uses a DoubleProperty and is non-nullable, so the unboxing of the proxy's
     * Double here matches that rule. A new entity reports the inherited field's initial value.
     */
    @Override
    public double getFaceIdScore() {
        return $proxy.get(FACE_ID_SCORE);
    }

    /**
     * The double is autoboxed for the proxy. FACE_ID_SCORE's DoubleProperty also has setDouble for
     * the framework's primitive path.
     */
    @Override
    public void setFaceIdScore(double faceIdScore) {
        $proxy.set(FACE_ID_SCORE, faceIdScore);
    }

    @Override
    public String getBackSideWithoutFlash() {
        return $proxy.get(BACK_SIDE_WITHOUT_FLASH);
    }

    @Override
    public void setBackSideWithoutFlash(String backSideWithoutFlash) {
        $proxy.set(BACK_SIDE_WITHOUT_FLASH, backSideWithoutFlash);
    }

    @Override
    public String getAddress() {
        return $proxy.get(ADDRESS);
    }

    @Override
    public void setAddress(String address) {
        $proxy.set(ADDRESS, address);
    }

    @Override
    public String getFacePath() {
        return $proxy.get(FACE_PATH);
    }

    @Override
    public void setFacePath(String facePath) {
        $proxy.set(FACE_PATH, facePath);
    }

    @Override
    public String getBackSideWithFlash() {
        return $proxy.get(BACK_SIDE_WITH_FLASH);
    }

    @Override
    public void setBackSideWithFlash(String backSideWithFlash) {
        $proxy.set(BACK_SIDE_WITH_FLASH, backSideWithFlash);
    }

    /**
     * The mobile number is kept as a String, which preserves leading zeros and formatting
     * characters. A numeric type would drop them.
     */
    @Override
    public String getMobileNo() {
        return $proxy.get(MOBILE_NO);
    }

    @Override
    public void setMobileNo(String mobileNo) {
        $proxy.set(MOBILE_NO, mobileNo);
    }

    /**
     * countryCode is stored separately from mobileNo. Nothing in this class joins the two.
     */
    @Override
    public String getCountryCode() {
        return $proxy.get(COUNTRY_CODE);
    }

    @Override
    public void setCountryCode(String countryCode) {
        $proxy.set(COUNTRY_CODE, countryCode);
    }

    @Override
    public String getFullPathFlash() {
        return $proxy.get(FULL_PATH_FLASH);
    }

    @Override
    public void setFullPathFlash(String fullPathFlash) {
        $proxy.set(FULL_PATH_FLASH, fullPathFlash);
    }

    /**
     * fullName is an attribute of its own, next to fname, lname and mName. This class never
     * derives it from them.
     */
    @Override
    public String getFullName() {
        return $proxy.get(FULL_NAME);
    }

    @Override
    public void setFullName(String fullName) {
        $proxy.set(FULL_NAME, fullName);
    }

    @Override
    public String getEmail() {
        return $proxy.get(EMAIL);
    }

    @Override
    public void setEmail(String email) {
        $proxy.set(EMAIL, email);
    }

    /**
     * The zip code is a String, so codes with leading zeros or letters survive unchanged.
     */
    @Override
    public String getZipCode() {
        return $proxy.get(ZIP_CODE);
    }

    @Override
    public void setZipCode(String zipCode) {
        $proxy.set(ZIP_CODE, zipCode);
    }

    @Override
    public String getGender() {
        return $proxy.get(GENDER);
    }

    @Override
    public void setGender(String gender) {
        $proxy.set(GENDER, gender);
    }

    @Override
    public String getEmploymentType() {
        return $proxy.get(EMPLOYMENT_TYPE);
    }

    @Override
    public void setEmploymentType(String employmentType) {
        $proxy.set(EMPLOYMENT_TYPE, employmentType);
    }

    @Override
    public String getCity() {
        return $proxy.get(CITY);
    }

    @Override
    public void setCity(String city) {
        $proxy.set(CITY, city);
    }

    /**
     * The one proxy through which every accessor, equals, hashCode and toString runs. It is built
     * from $TYPE, which must already be set when the instance is created; static initialisation
     * finishes before the factory is first called, so it is. The field is transient, so it is
     * skipped by Java serialisation.
     */
    private transient final EntityProxy<PersonalInfoEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Primary-key attribute. The builder's name "id" and setPropertyName("id") both name the
     * inherited field the IntProperty touches.
     */
    public static final NumericAttribute<PersonalInfoEntity, Integer> ID = new AttributeBuilder<PersonalInfoEntity, Integer>("id", int.class)
        .setProperty(new IntProperty<PersonalInfoEntity>() {
            @Override
            public Integer get(PersonalInfoEntity entity) {
                // Reads the raw field, not the getter. Calling getId() here would go back into the
                // proxy, which reads through this same property and would recurse without end.
                return entity.id;
            }

            @Override
            public void set(PersonalInfoEntity entity, Integer value) {
                // Assigning an Integer into the field unboxes it. The framework must not pass
                // null, which matches setNullable(false) below.
                entity.id = value;
            }

            @Override
            public int getInt(PersonalInfoEntity entity) {
                return entity.id;
            }

            @Override
            public void setInt(PersonalInfoEntity entity, int value) {
                entity.id = value;
            }
        })
        .setPropertyName("id")
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$id_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$id_state = value;
            }
        })
        .setKey(true)
        .setGenerated(true)
        .setReadOnly(true)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .buildNumeric();


    /**
     * Nullable string attribute "ic". The order of builder calls differs from ID (the state is set
     * last), which makes no difference because each call only sets a field on the builder before
     * buildString.
     */
    public static final StringAttribute<PersonalInfoEntity, String> IC = new AttributeBuilder<PersonalInfoEntity, String>("ic", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.ic;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                // Raw field write used by the framework when it fills the entity. It bypasses the
                // proxy, so it does not itself mark the attribute changed.
                entity.ic = value;
            }
        })
        .setPropertyName("ic")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setConverter(new EncryptDecryptConverter())
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$ic_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$ic_state = value;
            }
        })
        .buildString();

    /**
     * Same shape as IC: a nullable string named "dob", stored through its own
     * EncryptDecryptConverter.
     */
    public static final StringAttribute<PersonalInfoEntity, String> DOB = new AttributeBuilder<PersonalInfoEntity, String>("dob", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.dob;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.dob = value;
            }
        })
        .setPropertyName("dob")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setConverter(new EncryptDecryptConverter())
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$dob_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$dob_state = value;
            }
        })
        .buildString();

    /**
     * Nullable string named "doe", the last of the three converted attributes. Removing a
     * converter from any of them would change how existing stored values are read back.
     */
    public static final StringAttribute<PersonalInfoEntity, String> DOE = new AttributeBuilder<PersonalInfoEntity, String>("doe", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.doe;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.doe = value;
            }
        })
        .setPropertyName("doe")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setConverter(new EncryptDecryptConverter())
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$doe_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$doe_state = value;
            }
        })
        .buildString();

    /**
     * Plain nullable string attribute with no converter. It serves as the template that the
     * remaining string attributes follow, differing only in field and state slot.
     */
    public static final StringAttribute<PersonalInfoEntity, String> LNAME = new AttributeBuilder<PersonalInfoEntity, String>("lname", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.lname;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.lname = value;
            }
        })
        .setPropertyName("lname")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$lname_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$lname_state = value;
            }
        })
        .buildString();

    /**
     * The builder name and setPropertyName must both match the inherited field that the Property
     * reads, here fullPathWithoutFlash. Renaming one without the others breaks the mapping.
     */
    public static final StringAttribute<PersonalInfoEntity, String> FULL_PATH_WITHOUT_FLASH = new AttributeBuilder<PersonalInfoEntity, String>("fullPathWithoutFlash", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.fullPathWithoutFlash;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.fullPathWithoutFlash = value;
            }
        })
        .setPropertyName("fullPathWithoutFlash")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$fullPathWithoutFlash_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$fullPathWithoutFlash_state = value;
            }
        })
        .buildString();

    /**
     * First-name attribute. Eager (setLazy(false)) like every attribute here, so it is read
     * together with the rest of the row.
     */
    public static final StringAttribute<PersonalInfoEntity, String> FNAME = new AttributeBuilder<PersonalInfoEntity, String>("fname", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.fname;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.fname = value;
            }
        })
        .setPropertyName("fname")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$fname_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$fname_state = value;
            }
        })
        .buildString();

    public static final StringAttribute<PersonalInfoEntity, String> LIVE_FACE_PATH = new AttributeBuilder<PersonalInfoEntity, String>("liveFacePath", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.liveFacePath;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.liveFacePath = value;
            }
        })
        .setPropertyName("liveFacePath")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$liveFacePath_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$liveFacePath_state = value;
            }
        })
        .buildString();

    /**
     * residenceType is free text. No set of allowed values is enforced at this level.
     */
    public static final StringAttribute<PersonalInfoEntity, String> RESIDENCE_TYPE = new AttributeBuilder<PersonalInfoEntity, String>("residenceType", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.residenceType;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.residenceType = value;
            }
        })
        .setPropertyName("residenceType")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$residenceType_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$residenceType_state = value;
            }
        })
        .buildString();

    public static final StringAttribute<PersonalInfoEntity, String> HIGH_RES_PATH = new AttributeBuilder<PersonalInfoEntity, String>("highResPath", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.highResPath;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.highResPath = value;
            }
        })
        .setPropertyName("highResPath")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$highResPath_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$highResPath_state = value;
            }
        })
        .buildString();

    public static final StringAttribute<PersonalInfoEntity, String> OCCUPATION = new AttributeBuilder<PersonalInfoEntity, String>("occupation", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.occupation;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.occupation = value;
            }
        })
        .setPropertyName("occupation")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$occupation_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$occupation_state = value;
            }
        })
        .buildString();

    /**
     * Unconverted string attribute, unlike the other date-like fields dob and doe.
     */
    public static final StringAttribute<PersonalInfoEntity, String> ID_ISSUE_DATE = new AttributeBuilder<PersonalInfoEntity, String>("idIssueDate", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.idIssueDate;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.idIssueDate = value;
            }
        })
        .setPropertyName("idIssueDate")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$idIssueDate_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$idIssueDate_state = value;
            }
        })
        .buildString();

    /**
     * Numeric attribute over int.class with an IntProperty. setNullable(false) fits the primitive:
     * a null from storage could not be held in the int field.
     */
    public static final NumericAttribute<PersonalInfoEntity, Integer> CARD_TYPE = new AttributeBuilder<PersonalInfoEntity, Integer>("cardType", int.class)
        .setProperty(new IntProperty<PersonalInfoEntity>() {
            @Override
            public Integer get(PersonalInfoEntity entity) {
                return entity.cardType;
            }

            @Override
            public void set(PersonalInfoEntity entity, Integer value) {
                entity.cardType = value;
            }

            @Override
            public int getInt(PersonalInfoEntity entity) {
                return entity.cardType;
            }

            @Override
            public void setInt(PersonalInfoEntity entity, int value) {
                entity.cardType = value;
            }
        })
        .setPropertyName("cardType")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$cardType_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$cardType_state = value;
            }
        })
        .buildNumeric();


    /**
     * Nullable province string. Together with city, zipCode, address and countryCode, it forms the
     * location attributes, each tracked separately.
     */
    public static final StringAttribute<PersonalInfoEntity, String> PROVINCE = new AttributeBuilder<PersonalInfoEntity, String>("province", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.province;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.province = value;
            }
        })
        .setPropertyName("province")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$province_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$province_state = value;
            }
        })
        .buildString();


    /**
     * Constant NAME maps to the attribute and property "mName". The name in the builder, not the
     * Java constant's name, is what the framework uses for this attribute.
     */
    public static final StringAttribute<PersonalInfoEntity, String> NAME = new AttributeBuilder<PersonalInfoEntity, String>("mName", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.mName;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.mName = value;
            }
        })
        .setPropertyName("mName")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$mName_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$mName_state = value;
            }
        })
        .buildString();

    /**
     * idType is a String, while cardType is an int. The two are separate attributes, and neither
     * is checked against the other.
     */
    public static final StringAttribute<PersonalInfoEntity, String> ID_TYPE = new AttributeBuilder<PersonalInfoEntity, String>("idType", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.idType;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.idType = value;
            }
        })
        .setPropertyName("idType")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$idType_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$idType_state = value;
            }
        })
        .buildString();

    public static final StringAttribute<PersonalInfoEntity, String> FULL_PATH = new AttributeBuilder<PersonalInfoEntity, String>("fullPath", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.fullPath;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.fullPath = value;
            }
        })
        .setPropertyName("fullPath")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$fullPath_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$fullPath_state = value;
            }
        })
        .buildString();

    /**
     * Nullable string for the back-side document number. Like the other strings, it is not unique,
     * so duplicates across rows are allowed at this level.
     */
    public static final StringAttribute<PersonalInfoEntity, String> BACK_SIDE_DOC_NO = new AttributeBuilder<PersonalInfoEntity, String>("backSideDocNo", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.backSideDocNo;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.backSideDocNo = value;
            }
        })
        .setPropertyName("backSideDocNo")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$backSideDocNo_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$backSideDocNo_state = value;
            }
        })
        .buildString();

    /**
     * Numeric attribute over double.class. The DoubleProperty offers getDouble/setDouble next to
     * the boxed pair, and the value may not be null.
     */
    public static final NumericAttribute<PersonalInfoEntity, Double> FACE_ID_SCORE = new AttributeBuilder<PersonalInfoEntity, Double>("faceIdScore", double.class)
        .setProperty(new DoubleProperty<PersonalInfoEntity>() {
            @Override
            public Double get(PersonalInfoEntity entity) {
                return entity.faceIdScore;
            }

            @Override
            public void set(PersonalInfoEntity entity, Double value) {
                // Unboxes the incoming Double. A null value here would throw, which
                // setNullable(false) is meant to keep from happening.
                entity.faceIdScore = value;
            }

            @Override
            public double getDouble(PersonalInfoEntity entity) {
                return entity.faceIdScore;
            }

            @Override
            public void setDouble(PersonalInfoEntity entity, double value) {
                entity.faceIdScore = value;
            }
        })
        .setPropertyName("faceIdScore")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$faceIdScore_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$faceIdScore_state = value;
            }
        })
        .buildNumeric();


    public static final StringAttribute<PersonalInfoEntity, String> BACK_SIDE_WITHOUT_FLASH = new AttributeBuilder<PersonalInfoEntity, String>("backSideWithoutFlash", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.backSideWithoutFlash;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.backSideWithoutFlash = value;
            }
        })
        .setPropertyName("backSideWithoutFlash")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$backSideWithoutFlash_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$backSideWithoutFlash_state = value;
            }
        })
        .buildString();

    /**
     * Address is a single nullable string. City, province and zip code are held in their own
     * attributes.
     */
    public static final StringAttribute<PersonalInfoEntity, String> ADDRESS = new AttributeBuilder<PersonalInfoEntity, String>("address", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.address;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.address = value;
            }
        })
        .setPropertyName("address")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$address_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$address_state = value;
            }
        })
        .buildString();

    /**
     * facePath is distinct from liveFacePath and highResPath. Each has its own field, state slot
     * and attribute.
     */
    public static final StringAttribute<PersonalInfoEntity, String> FACE_PATH = new AttributeBuilder<PersonalInfoEntity, String>("facePath", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.facePath;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.facePath = value;
            }
        })
        .setPropertyName("facePath")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$facePath_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$facePath_state = value;
            }
        })
        .buildString();

    /**
     * The pairs with and without flash (back side and full path) are four independent attributes.
     * Setting one never touches its counterpart.
     */
    public static final StringAttribute<PersonalInfoEntity, String> BACK_SIDE_WITH_FLASH = new AttributeBuilder<PersonalInfoEntity, String>("backSideWithFlash", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.backSideWithFlash;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.backSideWithFlash = value;
            }
        })
        .setPropertyName("backSideWithFlash")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$backSideWithFlash_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$backSideWithFlash_state = value;
            }
        })
        .buildString();

    /**
     * Nullable mobile-number string with no converter, so it is stored in the form the entity
     * holds.
     */
    public static final StringAttribute<PersonalInfoEntity, String> MOBILE_NO = new AttributeBuilder<PersonalInfoEntity, String>("mobileNo", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.mobileNo;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.mobileNo = value;
            }
        })
        .setPropertyName("mobileNo")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$mobileNo_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$mobileNo_state = value;
            }
        })
        .buildString();

    public static final StringAttribute<PersonalInfoEntity, String> COUNTRY_CODE = new AttributeBuilder<PersonalInfoEntity, String>("countryCode", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.countryCode;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.countryCode = value;
            }
        })
        .setPropertyName("countryCode")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$countryCode_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$countryCode_state = value;
            }
        })
        .buildString();

    public static final StringAttribute<PersonalInfoEntity, String> FULL_PATH_FLASH = new AttributeBuilder<PersonalInfoEntity, String>("fullPathFlash", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.fullPathFlash;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.fullPathFlash = value;
            }
        })
        .setPropertyName("fullPathFlash")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$fullPathFlash_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$fullPathFlash_state = value;
            }
        })
        .buildString();

    /**
     * fullName attribute, mapped to the inherited fullName field through its Property.
     */
    public static final StringAttribute<PersonalInfoEntity, String> FULL_NAME = new AttributeBuilder<PersonalInfoEntity, String>("fullName", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.fullName;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.fullName = value;
            }
        })
        .setPropertyName("fullName")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$fullName_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$fullName_state = value;
            }
        })
        .buildString();

    /**
     * Email is stored as given. No format check and no uniqueness are set at this level.
     */
    public static final StringAttribute<PersonalInfoEntity, String> EMAIL = new AttributeBuilder<PersonalInfoEntity, String>("email", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.email;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.email = value;
            }
        })
        .setPropertyName("email")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$email_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$email_state = value;
            }
        })
        .buildString();

    public static final StringAttribute<PersonalInfoEntity, String> ZIP_CODE = new AttributeBuilder<PersonalInfoEntity, String>("zipCode", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.zipCode;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.zipCode = value;
            }
        })
        .setPropertyName("zipCode")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$zipCode_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$zipCode_state = value;
            }
        })
        .buildString();

    /**
     * Gender is an unrestricted nullable String.
     */
    public static final StringAttribute<PersonalInfoEntity, String> GENDER = new AttributeBuilder<PersonalInfoEntity, String>("gender", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.gender;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.gender = value;
            }
        })
        .setPropertyName("gender")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$gender_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$gender_state = value;
            }
        })
        .buildString();

    public static final StringAttribute<PersonalInfoEntity, String> EMPLOYMENT_TYPE = new AttributeBuilder<PersonalInfoEntity, String>("employmentType", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.employmentType;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.employmentType = value;
            }
        })
        .setPropertyName("employmentType")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(PersonalInfoEntity entity) {
                return entity.$employmentType_state;
            }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$employmentType_state = value;
            }
        })
        .buildString();

    /**
     * Last attribute declared. It must stay above $TYPE, because static fields initialise in text
     * order and $TYPE's addAttribute calls would otherwise receive null.
     */
    public static final StringAttribute<PersonalInfoEntity, String> CITY = new AttributeBuilder<PersonalInfoEntity, String>("city", String.class)
        .setProperty(new Property<PersonalInfoEntity, String>() {
            @Override
            public String get(PersonalInfoEntity entity) {
                return entity.city;
            }

            @Override
            public void set(PersonalInfoEntity entity, String value) {
                entity.city = value;
            }
        })
        .setPropertyName("city")
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setPropertyState(new Property<PersonalInfoEntity, PropertyState>() {
            // Same accessor as elsewhere, written on one line. It returns the city slot that the
            // proxy updates.
            @Override
            public PropertyState get(PersonalInfoEntity entity) { return entity.$city_state; }

            @Override
            public void set(PersonalInfoEntity entity, PropertyState value) {
                entity.$city_state = value;
            }
        })
        .buildString();

    /**
     * One PropertyState slot per attribute, 32 in all, matching the 32 attributes registered in
     * $TYPE. Each is reached only through its attribute's state Property, and each starts as null
     * until the framework assigns a state.
     */
    private PropertyState $id_state;
    private PropertyState $ic_state;
    private PropertyState $dob_state;
    private PropertyState $doe_state;
    private PropertyState $lname_state;
    private PropertyState $fullPathWithoutFlash_state;
    private PropertyState $fname_state;
    private PropertyState $liveFacePath_state;
    private PropertyState $residenceType_state;
    private PropertyState $highResPath_state;
    private PropertyState $occupation_state;
    private PropertyState $idIssueDate_state;
    private PropertyState $cardType_state;
    private PropertyState $province_state;
    /**
     * State for the NAME attribute, named after its stored name "mName" rather than the constant.
     */
    private PropertyState $mName_state;
    private PropertyState $idType_state;
    private PropertyState $fullPath_state;
    private PropertyState $backSideDocNo_state;
    /**
     * State slot for the non-nullable FACE_ID_SCORE. It is tracked the same way as the string
     * attributes.
     */
    private PropertyState $faceIdScore_state;
    private PropertyState $backSideWithoutFlash_state;
    private PropertyState $address_state;
    private PropertyState $facePath_state;
    private PropertyState $backSideWithFlash_state;
    private PropertyState $mobileNo_state;
    private PropertyState $countryCode_state;
    private PropertyState $fullPathFlash_state;
    private PropertyState $fullName_state;
    private PropertyState $email_state;
    private PropertyState $zipCode_state;
    private PropertyState $gender_state;
    private PropertyState $employmentType_state;
    private PropertyState $city_state;

    /**
     * Entity metadata registered under the name "PersonalInfo" with PersonalInfo as base type. It
     * is cacheable, mutable, not stateless and not a view, so instances are tracked through their
     * proxies and may be kept in the entity cache.
     */
    public static final Type<PersonalInfoEntity> $TYPE = new TypeBuilder<>(PersonalInfoEntity.class, "PersonalInfo")
            .setBaseType(PersonalInfo.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<PersonalInfoEntity>() {
                @Override
                public PersonalInfoEntity get() {
                    return new PersonalInfoEntity();
                }
            })
            .setProxyProvider(new Function<PersonalInfoEntity, EntityProxy<PersonalInfoEntity>>() {
                @Override
                public EntityProxy<PersonalInfoEntity> apply(PersonalInfoEntity entity) {
                    return entity.$proxy;
                }
            })
            .addAttribute(ID_ISSUE_DATE)
            .addAttribute(LNAME)
            .addAttribute(FACE_PATH)
            .addAttribute(ZIP_CODE)
            .addAttribute(CARD_TYPE)
            .addAttribute(ID_TYPE)
            .addAttribute(BACK_SIDE_DOC_NO)
            .addAttribute(EMAIL)
            .addAttribute(BACK_SIDE_WITH_FLASH)
            .addAttribute(FULL_PATH_FLASH)
            .addAttribute(FACE_ID_SCORE)
            .addAttribute(DOB)
            .addAttribute(FULL_NAME)
            .addAttribute(GENDER)
            .addAttribute(IC)
            .addAttribute(ID)
            .addAttribute(DOE)
            .addAttribute(EMPLOYMENT_TYPE)
            .addAttribute(FULL_PATH_WITHOUT_FLASH)
            .addAttribute(BACK_SIDE_WITHOUT_FLASH)
            .addAttribute(HIGH_RES_PATH)
            .addAttribute(FNAME)
            .addAttribute(RESIDENCE_TYPE)
            .addAttribute(NAME)
            .addAttribute(FULL_PATH)
            .addAttribute(MOBILE_NO)
            .addAttribute(CITY)
            .addAttribute(ADDRESS)
            .addAttribute(OCCUPATION)
            .addAttribute(PROVINCE)
            .addAttribute(LIVE_FACE_PATH)
            .addAttribute(COUNTRY_CODE)
            .build();

    /**
     * Equality delegates to the proxies, so two entities are equal exactly when their proxies
     * compare equal. A null or non-PersonalInfoEntity argument fails the instanceof check and
     * gives false.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof PersonalInfoEntity && ((PersonalInfoEntity) obj).$proxy.equals(this.$proxy);
    }

    /**
     * Delegates to the proxy, keeping hashCode consistent with equals, which also compares
     * proxies.
     */
    @Override
    public int hashCode() {  return $proxy.hashCode(); }

    /**
     * The string form comes from the proxy, not from the inherited fields directly.
     */
    @Override
    public String toString() { return $proxy.toString(); }
}

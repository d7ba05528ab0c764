/*
 * Maps one beneficiary record onto requery's persistence layer by extending Beneficiary and
 * describing each stored column as a static attribute. Each attribute holds two accessor pairs:
 * one reads and writes the inherited field directly, and one holds that column's PropertyState in
 * a private field of this class. $TYPE collects all thirteen attributes. Every instance builds its
 * own EntityProxy from $TYPE. The column getters and setters route through that proxy by attribute
 * key, while the four Master* references are plain field accesses that no attribute describes.
 * Static fields initialise in textual order, so the attributes must stay declared above $TYPE.
 */
package com.solteria.valyou.domain.models;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Persistable marks the class as a requery entity. The column values live in fields inherited from
 * Beneficiary, and this class adds only metadata, per-column state and the proxy.
 */
public class BeneficiaryEntity extends Beneficiary implements Persistable {

    @Override
    public int getId() {
        // Reads the key through the proxy under the ID attribute. There is no setter because ID is
        // built as generated and read-only, so its value is expected to come from the store.
        return $proxy.get(ID);
    }

    @Override
    public MasterCity getMasterCity() {
        // This getter bypasses $proxy. None of the attributes added to $TYPE covers masterCity, so
        // the value is just the inherited field.
        return masterCity;
    }

    @Override
    public void setMasterCity(MasterCity masterCity) {
        // The write goes straight to the inherited field and never passes through $proxy, so no
        // PropertyState tracks it. The same holds for the other three Master* setters below.
        this.masterCity = masterCity;
    }

    @Override
    public MasterReceivingCountry getMasterReceivingCountry() {
        return masterReceivingCountry;
    }

    @Override
    public void setMasterReceivingCountry(MasterReceivingCountry masterReceivingCountry) {
        this.masterReceivingCountry = masterReceivingCountry;
    }

    @Override
    public MasterIdType getMasterIdType() {
        return masterIdType;
    }

    @Override
    public void setMasterIdType(MasterIdType masterIdType) {
        this.masterIdType = masterIdType;
    }

    @Override
    public MasterRelation getMasterRelation() {
        return masterRelation;
    }

    @Override
    public void setMasterRelation(MasterRelation masterRelation) {
        this.masterRelation = masterRelation;
    }

    @Override
    public String getContactNo() {
        // Column getters such as this one ask $proxy for the value under the attribute key. The
        // proxy resolves it through that attribute's Property, which reads the inherited field.
        return $proxy.get(CONTACT_NO);
    }

    @Override
    public void setContactNo(String contactNo) {
        // Column setters hand the value to $proxy with the attribute key, which lets the proxy
        // record the change through the attribute's PropertyState accessor. Every string attribute
        // is nullable, so null is accepted here and in the other string setters.
        $proxy.set(CONTACT_NO, contactNo);
    }

    @Override
    public String getRelationValue() {
        return $proxy.get(RELATION_VALUE);
    }

    @Override
    public void setRelationValue(String relationValue) {
        $proxy.set(RELATION_VALUE, relationValue);
    }

    @Override
    public String getCityValue() {
        return $proxy.get(CITY_VALUE);
    }

    @Override
    public void setCityValue(String cityValue) {
        $proxy.set(CITY_VALUE, cityValue);
    }

    @Override
    public String getFname() {
        return $proxy.get(FNAME);
    }

    @Override
    public void setFname(String fname) {
        $proxy.set(FNAME, fname);
    }

    @Override
    public String getMname() {
        return $proxy.get(MNAME);
    }

    @Override
    public void setMname(String mname) {
        $proxy.set(MNAME, mname);
    }

    @Override
    public String getLname() {
        return $proxy.get(LNAME);
    }

    @Override
    public void setLname(String lname) {
        $proxy.set(LNAME, lname);
    }

    @Override
    public String getIdtypeValue() {
        return $proxy.get(IDTYPE_VALUE);
    }

    @Override
    public void setIdtypeValue(String idtypeValue) {
        $proxy.set(IDTYPE_VALUE, idtypeValue);
    }

    @Override
    public String getRemoteId() {
        // remoteId is kept separate from the generated integer key. It is an ordinary nullable,
        // non-unique string column.
        return $proxy.get(REMOTE_ID);
    }

    @Override
    public void setRemoteId(String remoteId) {
        $proxy.set(REMOTE_ID, remoteId);
    }

    @Override
    public String getIdNo() {
        return $proxy.get(ID_NO);
    }

    @Override
    public void setIdNo(String idNo) {
        $proxy.set(ID_NO, idNo);
    }

    @Override
    public String getEmail() {
        return $proxy.get(EMAIL);
    }

    @Override
    public void setEmail(String email) {
        $proxy.set(EMAIL, email);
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
    public String getCountryValue() {
        return $proxy.get(COUNTRY_VALUE);
    }

    @Override
    public void setCountryValue(String countryValue) {
        $proxy.set(COUNTRY_VALUE, countryValue);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is defined by the proxies, not by the field values of Beneficiary. Two objects
        // match only if both are BeneficiaryEntity instances whose proxies compare equal. A plain
        // Beneficiary never equals one of these.
        return o instanceof BeneficiaryEntity && ((BeneficiaryEntity) o).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // Delegates to the same proxy that equals compares, so equal entities yield equal hash
        // codes.
        return $proxy.hashCode();
    }

    /**
     * Each string attribute pairs the column name with a Property that touches the raw field and a
     * second Property for its PropertyState. The flags mark it as client-set (not generated),
     * writable, eagerly loaded, nullable and not unique. The attributes below follow the same
     * pattern and differ only in name and field.
     */
    public static final StringAttribute<BeneficiaryEntity, String> FNAME = new AttributeBuilder<BeneficiaryEntity, String>("fname", String.class)
            .setProperty(new Property<BeneficiaryEntity, String>() {
                @Override
                public String get(BeneficiaryEntity beneficiaryEntity) {
                    // Reads the field directly rather than through $proxy. The proxy's own get for
                    // FNAME ends here, so routing this through the proxy would loop back to
                    // itself.
                    return beneficiaryEntity.fname;
                }

                @Override
                public void set(BeneficiaryEntity beneficiaryEntity, String s) {
                    beneficiaryEntity.fname = s;
                }
            })
            .setPropertyName("fname")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$fname_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
                    entity.$fname_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Middle-name column, built the same way as FNAME. The builder name and the property name are
     * both "mname".
     */
    public static final StringAttribute<BeneficiaryEntity, String> MNAME = new AttributeBuilder<BeneficiaryEntity, String>("mname", String.class)
            .setProperty(new Property<BeneficiaryEntity, String>() {
                @Override
                public String get(BeneficiaryEntity beneficiaryEntity) {
                    return beneficiaryEntity.mname;
                }

                @Override
                public void set(BeneficiaryEntity beneficiaryEntity, String s) {
                    beneficiaryEntity.mname = s;
                }
            })
            .setPropertyName("mname")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$mname_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
                    entity.$mname_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Last-name column. It uses the same flags as FNAME, and its state is held in $lname_state.
     */
    public static final StringAttribute<BeneficiaryEntity, String> LNAME = new AttributeBuilder<BeneficiaryEntity, String>("lname", String.class)
            .setProperty(new Property<BeneficiaryEntity, String>() {
                @Override
                public String get(BeneficiaryEntity beneficiaryEntity) {
                    return beneficiaryEntity.lname;
                }

                @Override
                public void set(BeneficiaryEntity beneficiaryEntity, String s) {
                    beneficiaryEntity.lname = s;
                }
            })
            .setPropertyName("lname")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$lname_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
                    entity.$lname_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * The attribute name "relationValue" is in camel case, matching the Java property name, unlike
     * the single-word names above.
     */
    public static final StringAttribute<BeneficiaryEntity, String> RELATION_VALUE = new AttributeBuilder<BeneficiaryEntity, String>("relationValue", String.class)
            .setProperty(new Property<BeneficiaryEntity, String>() {
                @Override
                public String get(BeneficiaryEntity beneficiaryEntity) {
                    return beneficiaryEntity.relationValue;
                }

                @Override
                public void set(BeneficiaryEntity beneficiaryEntity, String s) {
                    beneficiaryEntity.relationValue = s;
                }
            })
            .setPropertyName("relationValue")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$relationValue_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
                    entity.$relationValue_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * City text column. It is independent of the masterCity reference, which is not persisted
     * through any attribute here.
     */
    public static final StringAttribute<BeneficiaryEntity, String> CITY_VALUE = new AttributeBuilder<BeneficiaryEntity, String>("cityValue", String.class)
            .setProperty(new Property<BeneficiaryEntity, String>() {
                @Override
                public String get(BeneficiaryEntity beneficiaryEntity) {
                    return beneficiaryEntity.cityValue;
                }

                @Override
                public void set(BeneficiaryEntity beneficiaryEntity, String s) {
                    beneficiaryEntity.cityValue = s;
                }
            })
            .setPropertyName("cityValue")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$cityValue_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
                    entity.$cityValue_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Contact number column. It is the column getContactNo and setContactNo address through
     * $proxy.
     */
    public static final StringAttribute<BeneficiaryEntity, String> CONTACT_NO = new AttributeBuilder<BeneficiaryEntity, String>("contactNo", String.class)
            .setProperty(new Property<BeneficiaryEntity, String>() {
                @Override
                public String get(BeneficiaryEntity beneficiaryEntity) {
                    return beneficiaryEntity.contactNo;
                }

                @Override
                public void set(BeneficiaryEntity beneficiaryEntity, String s) {
                    beneficiaryEntity.contactNo = s;
                }
            })
            .setPropertyName("contactNo")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$contactNo_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
                    entity.$contactNo_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Identification number column. Despite the name it is a nullable string, with no link to the
     * generated ID key.
     */
    public static final StringAttribute<BeneficiaryEntity, String> ID_NO = new AttributeBuilder<BeneficiaryEntity, String>("idNo", String.class)
            .setProperty(new Property<BeneficiaryEntity, String>() {
                @Override
                public String get(BeneficiaryEntity beneficiaryEntity) {
                    return beneficiaryEntity.idNo;
                }

                @Override
                public void set(BeneficiaryEntity beneficiaryEntity, String s) {
                    beneficiaryEntity.idNo = s;
                }
            })
            .setPropertyName("idNo")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$idNo_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
                    entity.$idNo_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Address column. Like every string attribute in this class it is nullable and not unique.
     */
    public static final StringAttribute<BeneficiaryEntity, String> ADDRESS = new AttributeBuilder<BeneficiaryEntity, String>("address", String.class)
            .setProperty(new Property<BeneficiaryEntity, String>() {
                @Override
                public String get(BeneficiaryEntity beneficiaryEntity) {
                    return beneficiaryEntity.address;
                }

                @Override
                public void set(BeneficiaryEntity beneficiaryEntity, String s) {
                    beneficiaryEntity.address = s;
                }
            })
            .setPropertyName("address")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$address_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
                    entity.$address_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Country text column, alongside the separate masterReceivingCountry reference, which no
     * attribute covers.
     */
    public static final StringAttribute<BeneficiaryEntity, String> COUNTRY_VALUE = new AttributeBuilder<BeneficiaryEntity, String>("countryValue", String.class)
            .setProperty(new Property<BeneficiaryEntity, String>() {
                @Override
                public String get(BeneficiaryEntity beneficiaryEntity) {
                    return beneficiaryEntity.countryValue;
                }

                @Override
                public void set(BeneficiaryEntity beneficiaryEntity, String s) {
                    beneficiaryEntity.countryValue = s;
                }
            })
            .setPropertyName("countryValue")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$countryValue_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
                    entity.$countryValue_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Email column. Uniqueness is not enforced at the attribute level (setUnique(false)).
     */
    public static final StringAttribute<BeneficiaryEntity, String> EMAIL = new AttributeBuilder<BeneficiaryEntity, String>("email", String.class)
            .setProperty(new Property<BeneficiaryEntity, String>() {
                @Override
                public String get(BeneficiaryEntity beneficiaryEntity) {
                    return beneficiaryEntity.email;
                }

                @Override
                public void set(BeneficiaryEntity beneficiaryEntity, String s) {
                    beneficiaryEntity.email = s;
                }
            })
            .setPropertyName("email")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$email_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
                    entity.$email_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Id-type text column. Its Property reads and writes idtypeValue and its state goes to
     * $idtypeValue_state.
     */
    public static final StringAttribute<BeneficiaryEntity, String> IDTYPE_VALUE = new AttributeBuilder<BeneficiaryEntity, String>("idtypeValue", String.class)
            .setProperty(new Property<BeneficiaryEntity, String>() {
                @Override
                public String get(BeneficiaryEntity beneficiaryEntity) {
                    return beneficiaryEntity.idtypeValue;
                }

                @Override
                public void set(BeneficiaryEntity beneficiaryEntity, String s) {
                    beneficiaryEntity.idtypeValue = s;
                }
            })
            .setPropertyName("idtypeValue")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$idtypeValue_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
                    entity.$idtypeValue_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Remote identifier column. It is a plain nullable string and is not marked as a key.
     */
    public static final StringAttribute<BeneficiaryEntity, String> REMOTE_ID = new AttributeBuilder<BeneficiaryEntity, String>("remoteId", String.class)
            .setProperty(new Property<BeneficiaryEntity, String>() {
                @Override
                public String get(BeneficiaryEntity beneficiaryEntity) {
                    return beneficiaryEntity.remoteId;
                }

                @Override
                public void set(BeneficiaryEntity beneficiaryEntity, String s) {
                    beneficiaryEntity.remoteId = s;
                }
            })
            .setPropertyName("remoteId")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$remoteId_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
                    entity.$remoteId_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * This is the only numeric attribute. It is the primary key (setKey(true)), generated,
     * read-only and non-nullable. It uses IntProperty so callers can move the value as a primitive
     * int through getInt and setInt, besides the boxed get and set.
     */
    public static final NumericAttribute<BeneficiaryEntity, Integer> ID = new AttributeBuilder<BeneficiaryEntity, Integer>("id", int.class)
            .setProperty(new IntProperty<BeneficiaryEntity>() {
                @Override
                public Integer get(BeneficiaryEntity object) {
                    // The boxed accessor, used by generic code such as getId's $proxy.get(ID),
                    // which returns Integer.
                    return object.id;
                }

                @Override
                public void set(BeneficiaryEntity object, Integer value) {
                    object.id = value;
                }

                @Override
                public int getInt(BeneficiaryEntity object) {
                    // Primitive path for the same field, avoiding an Integer allocation on each
                    // read.
                    return object.id;
                }

                @Override
                public void setInt(BeneficiaryEntity object, int value) {
                    object.id = value;
                }
            })
            .setPropertyName("id")
            .setPropertyState(new Property<BeneficiaryEntity, PropertyState>() {
                @Override
                public PropertyState get(BeneficiaryEntity entity) {
                    return entity.$id_state;
                }

                @Override
                public void set(BeneficiaryEntity entity, PropertyState value) {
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
     * Describes the whole entity under the name "Beneficiary", with Beneficiary as its base type.
     * It is cacheable and mutable, and it is neither a view nor stateless. It must be declared
     * after every attribute: static initialisers run top to bottom, so an attribute declared later
     * would still be null when passed to addAttribute.
     */
    public static final Type<BeneficiaryEntity> $TYPE =
            new TypeBuilder<>(BeneficiaryEntity.class, "Beneficiary")
            .setBaseType(Beneficiary.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<BeneficiaryEntity>() {
                @Override
                public BeneficiaryEntity get() {
                    // The factory makes a fresh, empty entity, and that entity's constructor
                    // creates its own $proxy.
                    return new BeneficiaryEntity();
                }
            })
            .setProxyProvider(new Function<BeneficiaryEntity, EntityProxy<BeneficiaryEntity>>() {
                @Override
                public EntityProxy<BeneficiaryEntity> apply(BeneficiaryEntity entity) {
                    // Lets requery go from an entity to its proxy without reflection, returning
                    // the per-instance $proxy field.
                    return entity.$proxy;
                }
            })
            .addAttribute(CONTACT_NO)
            .addAttribute(ID_NO)
            .addAttribute(LNAME)
            .addAttribute(IDTYPE_VALUE)
            .addAttribute(COUNTRY_VALUE)
            .addAttribute(EMAIL)
            .addAttribute(RELATION_VALUE)
            .addAttribute(FNAME)
            .addAttribute(ADDRESS)
            .addAttribute(MNAME)
            .addAttribute(ID)
            .addAttribute(CITY_VALUE)
            .addAttribute(REMOTE_ID)
            .build();

    /**
     * Created once per instance, when the object is constructed. $TYPE is static and already built
     * by then. The field is transient, so Java serialization skips it. Being final, one proxy
     * stays bound to one entity for that entity's lifetime.
     */
    private final transient EntityProxy<BeneficiaryEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * One PropertyState field per attribute. They are touched only by the setPropertyState
     * accessors above, so a new column needs both an attribute and its own state field.
     */
    private PropertyState $id_state;

    private PropertyState $contactNo_state;

    private PropertyState $relationValue_state;

    private PropertyState $cityValue_state;

    private PropertyState $fname_state;

    private PropertyState $mname_state;

    private PropertyState $lname_state;

    private PropertyState $idtypeValue_state;

    private PropertyState $remoteId_state;

    private PropertyState $idNo_state;

    private PropertyState $email_state;

    private PropertyState $address_state;

    private PropertyState $countryValue_state;
}

/*
 * Describes the MasterProvince record to requery with four string columns: the key ID plus
 * LOCATION_NAME, LOCATION_TYPE and PARENT_LOCATION. $TYPE gathers them under the name
 * "MasterProvince", and each instance owns an EntityProxy that all eight accessors delegate to.
 * Static fields initialise in the order written, so every attribute must exist before $TYPE
 * collects them, and $TYPE must exist before any instance creates its proxy. Each attribute has a
 * value accessor on the inherited field and a state accessor on a matching private PropertyState
 * field, so per-column state lives beside each value.
 */
package com.solteria.valyou.domain.models;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class MasterProvinceEntity extends MasterProvince implements Persistable {
    /**
     * Only this attribute is a key; it is not generated by the store, so the caller sets the id,
     * and it is still flagged nullable.
     */
    public static final StringAttribute<MasterProvinceEntity, String> ID =
        new AttributeBuilder<MasterProvinceEntity, String>("id", String.class)
            .setProperty(new Property<MasterProvinceEntity, String>() {
                @Override
                public String get(MasterProvinceEntity instance) {
                    return instance.id;
                }

                @Override
                public void set(MasterProvinceEntity instance, String value) {
                    instance.id = value;
                }
            })
            .setPropertyName("id")
            .setPropertyState(new Property<MasterProvinceEntity, PropertyState>() {
                @Override
                public PropertyState get(MasterProvinceEntity instance) {
                    return instance.$id_state;
                }

                @Override
                public void set(MasterProvinceEntity instance, PropertyState value) {
                    instance.$id_state = value;
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Data column; none of the three non-key attributes is unique, lazy or read-only.
     */
    public static final StringAttribute<MasterProvinceEntity, String> LOCATION_NAME =
        new AttributeBuilder<MasterProvinceEntity, String>("locationName", String.class)
            .setProperty(new Property<MasterProvinceEntity, String>() {
                @Override
                public String get(MasterProvinceEntity instance) {
                    return instance.locationName;
                }

                @Override
                public void set(MasterProvinceEntity instance, String value) {
                    instance.locationName = value;
                }
            })
            .setPropertyName("locationName")
            .setPropertyState(new Property<MasterProvinceEntity, PropertyState>() {
                @Override
                public PropertyState get(MasterProvinceEntity instance) {
                    return instance.$locationName_state;
                }

                @Override
                public void set(MasterProvinceEntity instance, PropertyState value) {
                    instance.$locationName_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Data column with the same flags as LOCATION_NAME.
     */
    public static final StringAttribute<MasterProvinceEntity, String> LOCATION_TYPE =
        new AttributeBuilder<MasterProvinceEntity, String>("locationType", String.class)
            .setProperty(new Property<MasterProvinceEntity, String>() {
                @Override
                public String get(MasterProvinceEntity instance) {
                    return instance.locationType;
                }

                @Override
                public void set(MasterProvinceEntity instance, String value) {
                    instance.locationType = value;
                }
            })
            .setPropertyName("locationType")
            .setPropertyState(new Property<MasterProvinceEntity, PropertyState>() {
                @Override
                public PropertyState get(MasterProvinceEntity instance) {
                    return instance.$locationType_state;
                }

                @Override
                public void set(MasterProvinceEntity instance, PropertyState value) {
                    instance.$locationType_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Plain string column; nothing here links the stored value to another MasterProvince row.
     */
    public static final StringAttribute<MasterProvinceEntity, String> PARENT_LOCATION =
        new AttributeBuilder<MasterProvinceEntity, String>("parentLocation", String.class)
            .setProperty(new Property<MasterProvinceEntity, String>() {
                @Override
                public String get(MasterProvinceEntity instance) {
                    return instance.parentLocation;
                }

                @Override
                public void set(MasterProvinceEntity instance, String value) {
                    instance.parentLocation = value;
                }
            })
            .setPropertyName("parentLocation")
            .setPropertyState(new Property<MasterProvinceEntity, PropertyState>() {
                @Override
                public PropertyState get(MasterProvinceEntity instance) {
                    return instance.$parentLocation_state;
                }

                @Override
                public void set(MasterProvinceEntity instance, PropertyState value) {
                    instance.$parentLocation_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Must sit below all four attribute declarations; above any of them, addAttribute would
     * receive null during class initialisation. The registration order here (PARENT_LOCATION, ID,
     * LOCATION_NAME, LOCATION_TYPE) differs from the declaration order.
     */
    public static final Type<MasterProvinceEntity> $TYPE =
        new TypeBuilder<MasterProvinceEntity>(MasterProvinceEntity.class, "MasterProvince")
            .setBaseType(MasterProvince.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<MasterProvinceEntity>() {
                @Override
                public MasterProvinceEntity get() {
                    return new MasterProvinceEntity();
                }
            })
            .setProxyProvider(new Function<MasterProvinceEntity, EntityProxy<MasterProvinceEntity>>() {
                @Override
                public EntityProxy<MasterProvinceEntity> apply(MasterProvinceEntity entity) {
                    return entity.$proxy;
                }
            })
            .addAttribute(PARENT_LOCATION)
            .addAttribute(ID)
            .addAttribute(LOCATION_NAME)
            .addAttribute(LOCATION_TYPE)
            .build();

    /**
     * One final proxy per instance, built from $TYPE; transient so Java serialization leaves it
     * out.
     */
    private final transient EntityProxy<MasterProvinceEntity> $proxy =
        new EntityProxy<MasterProvinceEntity>(this, $TYPE);

    /**
     * One state field per attribute, each reached only through that attribute's state accessor;
     * adding a column needs its own state field and attribute, plus registration in $TYPE.
     */
    private PropertyState $id_state;

    private PropertyState $locationName_state;

    private PropertyState $locationType_state;

    private PropertyState $parentLocation_state;

    /**
     * Every getter and setter here goes through the proxy and not the inherited fields, so values
     * set directly on those fields bypass the proxy.
     */
    @Override
    public String getId() {
        return $proxy.get(ID);
    }

    @Override
    public void setId(String value) {
        $proxy.set(ID, value);
    }

    @Override
    public String getLocationName() {
        return $proxy.get(LOCATION_NAME);
    }

    @Override
    public void setLocationName(String value) {
        $proxy.set(LOCATION_NAME, value);
    }

    @Override
    public String getLocationType() {
        return $proxy.get(LOCATION_TYPE);
    }

    @Override
    public void setLocationType(String value) {
        $proxy.set(LOCATION_TYPE, value);
    }

    @Override
    public String getParentLocation() {
        return $proxy.get(PARENT_LOCATION);
    }

    @Override
    public void setParentLocation(String value) {
        $proxy.set(PARENT_LOCATION, value);
    }

    /**
     * Equality and hashCode both defer to the proxy and stay consistent; only another
     * MasterProvinceEntity can compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MasterProvinceEntity && ((MasterProvinceEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}

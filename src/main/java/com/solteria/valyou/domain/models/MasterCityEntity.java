/*
 * Maps the city master model onto requery metadata with four string columns: id as the key,
 * location type, location name and parent location. Each attribute binds accessors over the
 * inherited fields to its own PropertyState slot. $TYPE registers the attributes together with a
 * factory and a proxy provider. Every public getter and setter passes through the instance's
 * EntityProxy, so requery tracks loaded and modified state per column. Equality and hashing come
 * from that proxy too.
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

/** This class is an Entity class for Storing the MasterCity pojo in database */
public class MasterCityEntity extends MasterCity implements Persistable {

    /**
     * String key assigned by the caller: it is neither generated nor read-only, unlike the
     * store-generated int key of the country entity. The builder marks it nullable.
     */
    public static final StringAttribute<MasterCityEntity, String> ID = new AttributeBuilder<MasterCityEntity, String>("id", String.class)
            .setProperty(new Property<MasterCityEntity, String>() {
        @Override
        public String get(MasterCityEntity entity) {
            return entity.id;
        }

        @Override
        public void set(MasterCityEntity entity, String id) {
            entity.id = id;
        }
    }).setPropertyName("id").setPropertyState(new Property<MasterCityEntity, PropertyState>() {
        // Keeps requery's per-column status for the key in $id_state, apart from the value itself.
        @Override
        public PropertyState get(MasterCityEntity entity) {
            return entity.$id_state;
        }

        @Override
        public void set(MasterCityEntity entity, PropertyState state) {
            entity.$id_state = state;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .buildString();

    /**
     * Nullable string column for the location type; no key, uniqueness or reference is declared on
     * it.
     */
    public static final StringAttribute<MasterCityEntity, String> LOCATION_TYPE = new AttributeBuilder<MasterCityEntity, String>("locationType",
            String.class).setProperty(new Property<MasterCityEntity, String>() {
        @Override
        public String get(MasterCityEntity entity) {
            return entity.locationType;
        }

        @Override
        public void set(MasterCityEntity entity, String locationType) {
            entity.locationType = locationType;
        }
    }).setPropertyName("locationType").setPropertyState(new Property<MasterCityEntity, PropertyState>() {
        @Override
        public PropertyState get(MasterCityEntity entity) {
            return entity.$locationType_state;
        }

        @Override
        public void set(MasterCityEntity entity, PropertyState state) {
            entity.$locationType_state = state;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Nullable location name; it is not unique, so the same name may appear on several rows.
     */
    public static final StringAttribute<MasterCityEntity, String> LOCATION_NAME = new AttributeBuilder<MasterCityEntity, String>("locationName",
            String.class).setProperty(new Property<MasterCityEntity, String>() {
        @Override
        public String get(MasterCityEntity entity) {
            return entity.locationName;
        }

        @Override
        public void set(MasterCityEntity entity, String locationName) {
            entity.locationName = locationName;
        }
    }).setPropertyName("locationName").setPropertyState(new Property<MasterCityEntity, PropertyState>() {
        @Override
        public PropertyState get(MasterCityEntity entity) {
            return entity.$locationName_state;
        }

        @Override
        public void set(MasterCityEntity entity, PropertyState state) {
            entity.$locationName_state = state;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * The parent is stored as a plain string attribute with no reference to another entity
     * declared, so requery sets up no foreign key or join for it here.
     */
    public static final StringAttribute<MasterCityEntity, String> PARENT_LOCATION = new AttributeBuilder<MasterCityEntity, String>("parentLocation",
            String.class).setProperty(new Property<MasterCityEntity, String>() {
        @Override
        public String get(MasterCityEntity entity) {
            return entity.parentLocation;
        }

        @Override
        public void set(MasterCityEntity entity, String parentLocation) {
            entity.parentLocation = parentLocation;
        }
    }).setPropertyName("parentLocation").setPropertyState(new Property<MasterCityEntity, PropertyState>() {
        @Override
        public PropertyState get(MasterCityEntity entity) {
            return entity.$parentLocation_state;
        }

        @Override
        public void set(MasterCityEntity entity, PropertyState state) {
            entity.$parentLocation_state = state;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Registered as MasterCity, with MasterCity as its base type, cacheable and mutable. The
     * factory gives requery blank instances to populate, and the proxy provider hands back each
     * instance's $proxy.
     */
    public static final Type<MasterCityEntity> $TYPE = new TypeBuilder<>(MasterCityEntity.class, "MasterCity")
            .setBaseType(MasterCity.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false)
            .setView(false).setFactory(new Supplier<MasterCityEntity>() {
        @Override
        public MasterCityEntity get() {
            return new MasterCityEntity();
        }
    }).setProxyProvider(new Function<MasterCityEntity, EntityProxy<MasterCityEntity>>() {
        @Override
        public EntityProxy<MasterCityEntity> apply(MasterCityEntity entity) {
            return entity.$proxy;
        }
    }).addAttribute(MasterCityEntity.PARENT_LOCATION).addAttribute(MasterCityEntity.ID)
            .addAttribute(MasterCityEntity.LOCATION_NAME).addAttribute(MasterCityEntity.LOCATION_TYPE).build();

    /**
     * State slots for the four attributes, touched within this class only by the state properties
     * defined above.
     */
    private PropertyState $id_state;
    private PropertyState $locationName_state;
    private PropertyState $locationType_state;
    private PropertyState $parentLocation_state;
    /**
     * Transient and created per instance from the static $TYPE, which is already initialized when
     * any instance is built.
     */
    private final transient EntityProxy<MasterCityEntity> $proxy = new EntityProxy<>(this, MasterCityEntity.$TYPE);

    /**
     * The accessors route through the proxy instead of the fields, so reads go through requery's
     * state handling and writes mark the column modified.
     */
    @Override
    public String getId() {
        return $proxy.get(ID);
    }

    @Override
    public void setId(String id) {
        $proxy.set(ID, id);
    }

    @Override
    public String getLocationType() {
        return $proxy.get(LOCATION_TYPE);
    }

    @Override
    public void setLocationType(String locationType) {
        $proxy.set(LOCATION_TYPE, locationType);
    }

    @Override
    public String getLocationName() {
        return $proxy.get(LOCATION_NAME);
    }

    @Override
    public void setLocationName(String locationName) {
        $proxy.set(LOCATION_NAME, locationName);
    }

    @Override
    public String getParentLocation() {
        return $proxy.get(PARENT_LOCATION);
    }

    @Override
    public void setParentLocation(String parentLocation) {
        $proxy.set(PARENT_LOCATION, parentLocation);
    }

    /**
     * Equal only when the proxies are equal; hashCode uses the same proxy, so the two stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MasterCityEntity && ((MasterCityEntity) o).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}

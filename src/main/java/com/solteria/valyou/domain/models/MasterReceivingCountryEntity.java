/*
 * Maps MasterReceivingCountry rows for requery. Two static attributes describe the id and
 * countryName columns, and each one pairs a raw field accessor with a PropertyState accessor.
 * $TYPE bundles those attributes with a factory and a proxy provider. Each instance builds its own
 * EntityProxy from $TYPE, and the public getters and setters route through that proxy rather than
 * the fields, so it can track per-property state. Equality and hashing also defer to the proxy,
 * and Models.DEFAULT registers $TYPE alongside the other entity types.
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

/**
 * Entity class for the {@link MasterReceivingCountry}, this is a reflection of objects in the DB
 */

public class MasterReceivingCountryEntity extends MasterReceivingCountry implements Persistable {

    /**
     * Primary-key column "id". The caller supplies it, since it is not generated, and the metadata
     * allows null. The first Property reads and writes the inherited id field; the second keeps
     * the proxy's state for this attribute in $id_state.
     */
    public static final StringAttribute<MasterReceivingCountryEntity, String> ID = new AttributeBuilder<MasterReceivingCountryEntity, String>("id",
            String.class).setProperty(new Property<MasterReceivingCountryEntity, String>() {
        // Reads the raw field, because calling getId here would loop back through the proxy.
        @Override
        public String get(MasterReceivingCountryEntity entity) {
            return entity.id;
        }

        @Override
        public void set(MasterReceivingCountryEntity entity, String id) {
            entity.id = id;
        }
    }).setPropertyName("id").setPropertyState(new Property<MasterReceivingCountryEntity, PropertyState>() {
        // Storage for the proxy's state of the id attribute, one slot per instance.
        @Override
        public PropertyState get(MasterReceivingCountryEntity entity) {
            return entity.$id_state;
        }

        @Override
        public void set(MasterReceivingCountryEntity entity, PropertyState state) {
            entity.$id_state = state;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .buildString();

    /**
     * Non-key, nullable, non-unique countryName column. It is wired like ID but has its own state
     * slot, $countryName_state.
     */
    public static final StringAttribute<MasterReceivingCountryEntity, String> COUNTRY_NAME = new AttributeBuilder<MasterReceivingCountryEntity, String>("countryName",
            String.class).setProperty(new Property<MasterReceivingCountryEntity, String>() {
        @Override
        public String get(MasterReceivingCountryEntity entity) {
            return entity.countryName;
        }

        @Override
        public void set(MasterReceivingCountryEntity entity, String countryName) {
            entity.countryName = countryName;
        }
    }).setPropertyName("countryName").setPropertyState(new Property<MasterReceivingCountryEntity, PropertyState>() {
        @Override
        public PropertyState get(MasterReceivingCountryEntity entity) {
            return entity.$countryName_state;
        }

        @Override
        public void set(MasterReceivingCountryEntity entity, PropertyState state) {
            entity.$countryName_state = state;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Metadata for the MasterReceivingCountry table, which is cacheable and mutable. The factory
     * lets the store create blank instances when it reads rows. The proxy provider hands back each
     * instance's own $proxy. Attributes are added as COUNTRY_NAME, then ID.
     */
    public static final Type<MasterReceivingCountryEntity> $TYPE = new TypeBuilder<>(MasterReceivingCountryEntity.class,
            "MasterReceivingCountry").setBaseType(MasterReceivingCountry.class).setCacheable(true).setImmutable(false)
            .setReadOnly(false).setStateless(false).setView(false)
            .setFactory(new Supplier<MasterReceivingCountryEntity>() {
        @Override
        public MasterReceivingCountryEntity get() {
            return new MasterReceivingCountryEntity();
        }
    }).setProxyProvider(new Function<MasterReceivingCountryEntity, EntityProxy<MasterReceivingCountryEntity>>() {
        @Override
        public EntityProxy<MasterReceivingCountryEntity> apply(MasterReceivingCountryEntity entity) {
            return entity.$proxy;
        }
    }).addAttribute(MasterReceivingCountryEntity.COUNTRY_NAME).addAttribute(MasterReceivingCountryEntity.ID).build();

    /**
     * These state slots are written only through the PropertyState accessors above.
     */
    private PropertyState $countryName_state;

    private PropertyState $id_state;

    /**
     * Transient, so it is not serialised with the entity. It can be built from $TYPE at
     * construction because static fields are initialised before any instance exists.
     */
    private final transient EntityProxy<MasterReceivingCountryEntity> $proxy = new EntityProxy<>(this,
            MasterReceivingCountryEntity.$TYPE);

    /**
     * Reads through the proxy instead of the field, so the proxy's attribute handling applies to
     * every read.
     */
    @Override
    public String getId() {
        return $proxy.get(ID);
    }

    /**
     * Setting through the proxy lets it record the change in $id_state, which assigning the field
     * directly would skip.
     */
    @Override
    public void setId(String id) {
        $proxy.set(ID, id);
    }

    @Override
    public String getCountryName() {
        return $proxy.get(COUNTRY_NAME);
    }

    @Override
    public void setCountryName(String countryName) {
        $proxy.set(COUNTRY_NAME, countryName);
    }

    /**
     * Equal only to another MasterReceivingCountryEntity whose proxy is equal, so equality follows
     * the proxy, not a field comparison in this class.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MasterReceivingCountryEntity && ((MasterReceivingCountryEntity) o).$proxy.equals($proxy);
    }

    /**
     * Hashes the same proxy that equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}

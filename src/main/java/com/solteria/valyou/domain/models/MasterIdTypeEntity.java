/*
 * Describes the MasterIdType record to the requery library: the id and idType columns are static
 * attribute objects, $TYPE bundles them into one type descriptor, and each instance gets its own
 * EntityProxy that all getters and setters pass through. The static fields must initialise in the
 * order written. The attributes come before $TYPE because $TYPE registers them, and $TYPE must
 * exist before any instance because each proxy is built from it. Each attribute reads and writes
 * both the inherited value field and a private PropertyState field, so the proxy keeps a
 * per-column state next to each value.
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

public class MasterIdTypeEntity extends MasterIdType implements Persistable {
    /**
     * Primary-key attribute: setKey(true) with setGenerated(false) means the store does not
     * produce this value, so an id has to be set before the entity is saved; it is still marked
     * nullable.
     */
    public static final StringAttribute<MasterIdTypeEntity, String> ID =
        new AttributeBuilder<MasterIdTypeEntity, String>("id", String.class)
            .setProperty(new Property<MasterIdTypeEntity, String>() {
                @Override
                public String get(MasterIdTypeEntity instance) {
                    return instance.id;
                }

                @Override
                public void set(MasterIdTypeEntity instance, String value) {
                    instance.id = value;
                }
            })
            .setPropertyName("id")
            .setPropertyState(new Property<MasterIdTypeEntity, PropertyState>() {
                @Override
                public PropertyState get(MasterIdTypeEntity instance) {
                    return instance.$id_state;
                }

                @Override
                public void set(MasterIdTypeEntity instance, PropertyState value) {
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
     * Plain data column with the same flags as ID except that it is not a key.
     */
    public static final StringAttribute<MasterIdTypeEntity, String> ID_TYPE =
        new AttributeBuilder<MasterIdTypeEntity, String>("idType", String.class)
            .setProperty(new Property<MasterIdTypeEntity, String>() {
                @Override
                public String get(MasterIdTypeEntity instance) {
                    return instance.idType;
                }

                @Override
                public void set(MasterIdTypeEntity instance, String value) {
                    instance.idType = value;
                }
            })
            .setPropertyName("idType")
            .setPropertyState(new Property<MasterIdTypeEntity, PropertyState>() {
                @Override
                public PropertyState get(MasterIdTypeEntity instance) {
                    return instance.$idType_state;
                }

                @Override
                public void set(MasterIdTypeEntity instance, PropertyState value) {
                    instance.$idType_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Must be declared after ID and ID_TYPE: static fields initialise top to bottom, so moving it
     * above them would hand null attributes to addAttribute.
     */
    public static final Type<MasterIdTypeEntity> $TYPE =
        new TypeBuilder<MasterIdTypeEntity>(MasterIdTypeEntity.class, "MasterIdType")
            .setBaseType(MasterIdType.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<MasterIdTypeEntity>() {
                @Override
                public MasterIdTypeEntity get() {
                    return new MasterIdTypeEntity();
                }
            })
            .setProxyProvider(new Function<MasterIdTypeEntity, EntityProxy<MasterIdTypeEntity>>() {
                @Override
                public EntityProxy<MasterIdTypeEntity> apply(MasterIdTypeEntity entity) {
                    return entity.$proxy;
                }
            })
            .addAttribute(ID)
            .addAttribute(ID_TYPE)
            .build();

    /**
     * One proxy per instance, fixed for the object's lifetime; transient leaves it out of Java
     * serialization.
     */
    private final transient EntityProxy<MasterIdTypeEntity> $proxy =
        new EntityProxy<MasterIdTypeEntity>(this, $TYPE);

    private PropertyState $id_state;

    private PropertyState $idType_state;

    /**
     * Reads go through the proxy rather than the field, so the proxy's handling of the ID
     * attribute applies; the setters below route writes the same way.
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
    public String getIdType() {
        return $proxy.get(ID_TYPE);
    }

    @Override
    public void setIdType(String value) {
        $proxy.set(ID_TYPE, value);
    }

    /**
     * Equality and hashCode both defer to the proxy, which keeps them consistent; an object that
     * is not a MasterIdTypeEntity, including a plain MasterIdType, is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MasterIdTypeEntity && ((MasterIdTypeEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}

/*
 * Maps MasterRelation rows for requery through an id key column and a relationship column. Each
 * column is a static attribute whose Property reads the inherited field and whose state Property
 * points at a private slot. $TYPE joins both attributes with a factory for blank instances and a
 * provider that returns the instance's proxy. Every getter, setter, equals, hashCode and toString
 * call goes through that per-instance EntityProxy.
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
 * Entity class representing the local sql DB for {@link MasterRelation}
 */

public class MasterRelationEntity extends MasterRelation implements Persistable {

    /**
     * Key column "id". It is not generated, so callers set it before saving, and its metadata
     * marks it nullable and non-unique.
     */
    public static final StringAttribute<MasterRelationEntity, String> ID = new AttributeBuilder<MasterRelationEntity, String>("id", String.class)
            .setProperty(new Property<MasterRelationEntity, String>() {
        // Direct field read used by the proxy; going through getId would recurse into the proxy.
        @Override
        public String get(MasterRelationEntity entity) {
            return entity.id;
        }

        @Override
        public void set(MasterRelationEntity entity, String id) {
            entity.id = id;
        }
    }).setPropertyName("id").setPropertyState(new Property<MasterRelationEntity, PropertyState>() {
        // Keeps the proxy's state for id in $id_state.
        @Override
        public PropertyState get(MasterRelationEntity entity) {
            return entity.$id_state;
        }

        @Override
        public void set(MasterRelationEntity entity, PropertyState state) {
            entity.$id_state = state;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .buildString();

    /**
     * Plain nullable relationship column, with state kept in $relationship_state.
     */
    public static final StringAttribute<MasterRelationEntity, String> RELATIONSHIP = new AttributeBuilder<MasterRelationEntity, String>("relationship",
            String.class).setProperty(new Property<MasterRelationEntity, String>() {
        @Override
        public String get(MasterRelationEntity entity) {
            return entity.relationship;
        }

        @Override
        public void set(MasterRelationEntity entity, String relationship) {
            entity.relationship = relationship;
        }
    }).setPropertyName("relationship").setPropertyState(new Property<MasterRelationEntity, PropertyState>() {
        @Override
        public PropertyState get(MasterRelationEntity entity) {
            return entity.$relationship_state;
        }

        @Override
        public void set(MasterRelationEntity entity, PropertyState state) {
            entity.$relationship_state = state;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Table "MasterRelation", cacheable and mutable, with ID added before RELATIONSHIP. The
     * factory and proxy provider let the store create instances and reach their proxies without
     * reflection on this class.
     */
    public static final Type<MasterRelationEntity> $TYPE = new TypeBuilder<>(MasterRelationEntity.class,
            "MasterRelation").setBaseType(MasterRelation.class).setCacheable(true).setImmutable(false)
            .setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<MasterRelationEntity>() {
        @Override
        public MasterRelationEntity get() {
            return new MasterRelationEntity();
        }
    }).setProxyProvider(new Function<MasterRelationEntity, EntityProxy<MasterRelationEntity>>() {
        @Override
        public EntityProxy<MasterRelationEntity> apply(MasterRelationEntity entity) {
            return entity.$proxy;
        }
    }).addAttribute(MasterRelationEntity.ID).addAttribute(MasterRelationEntity.RELATIONSHIP).build();

    /**
     * Per-attribute state written only by the state Properties above.
     */
    private PropertyState $id_state;

    private PropertyState $relationship_state;

    /**
     * Transient and built per instance from the static $TYPE, which already exists when the
     * constructor runs.
     */
    private final transient EntityProxy<MasterRelationEntity> $proxy = new EntityProxy<>(this,
            MasterRelationEntity.$TYPE);

    @Override
    public String getId() {
        return $proxy.get(ID);
    }

    /**
     * Going through the proxy marks the attribute changed; a direct field write would not.
     */
    @Override
    public void setId(String id) {
        $proxy.set(ID, id);
    }

    @Override
    public String getRelationship() {
        return $proxy.get(RELATIONSHIP);
    }

    @Override
    public void setRelationship(String relationship) {
        $proxy.set(RELATIONSHIP, relationship);
    }

    /**
     * Equality defers to the proxies of both entities.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MasterRelationEntity && ((MasterRelationEntity) o).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * Text comes from the proxy, not from a format defined in this class.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }
}

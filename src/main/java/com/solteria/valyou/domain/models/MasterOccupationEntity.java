/*
 * Describes the MasterOccupation record to requery. ID and OCCUPATION are static attribute
 * objects, and $TYPE combines them under the name "MasterOccupation". Each instance holds an
 * EntityProxy that every getter and setter delegates to. Static initialisation runs top to bottom,
 * so both attributes are ready when $TYPE registers them, and $TYPE is ready before any instance
 * builds its proxy. Every attribute has two accessors: a value accessor on the inherited field and
 * a state accessor on a private PropertyState field, so the proxy can track each column's state
 * separately from its value.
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

public class MasterOccupationEntity extends MasterOccupation implements Persistable {
    /**
     * Key attribute, not generated by the store, so an id must be assigned before saving; null is
     * still permitted by the flags.
     */
    public static final StringAttribute<MasterOccupationEntity, String> ID =
        new AttributeBuilder<MasterOccupationEntity, String>("id", String.class)
            .setProperty(new Property<MasterOccupationEntity, String>() {
                @Override
                public String get(MasterOccupationEntity instance) {
                    return instance.id;
                }

                @Override
                public void set(MasterOccupationEntity instance, String value) {
                    instance.id = value;
                }
            })
            .setPropertyName("id")
            .setPropertyState(new Property<MasterOccupationEntity, PropertyState>() {
                @Override
                public PropertyState get(MasterOccupationEntity instance) {
                    return instance.$id_state;
                }

                @Override
                public void set(MasterOccupationEntity instance, PropertyState value) {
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
     * Ordinary column with the same flags as ID apart from the key setting.
     */
    public static final StringAttribute<MasterOccupationEntity, String> OCCUPATION =
        new AttributeBuilder<MasterOccupationEntity, String>("occupation", String.class)
            .setProperty(new Property<MasterOccupationEntity, String>() {
                @Override
                public String get(MasterOccupationEntity instance) {
                    return instance.occupation;
                }

                @Override
                public void set(MasterOccupationEntity instance, String value) {
                    instance.occupation = value;
                }
            })
            .setPropertyName("occupation")
            .setPropertyState(new Property<MasterOccupationEntity, PropertyState>() {
                @Override
                public PropertyState get(MasterOccupationEntity instance) {
                    return instance.$occupation_state;
                }

                @Override
                public void set(MasterOccupationEntity instance, PropertyState value) {
                    instance.$occupation_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Registers OCCUPATION then ID; keep this below both or it would pick up null attributes
     * during class initialisation.
     */
    public static final Type<MasterOccupationEntity> $TYPE =
        new TypeBuilder<MasterOccupationEntity>(MasterOccupationEntity.class, "MasterOccupation")
            .setBaseType(MasterOccupation.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<MasterOccupationEntity>() {
                @Override
                public MasterOccupationEntity get() {
                    return new MasterOccupationEntity();
                }
            })
            .setProxyProvider(new Function<MasterOccupationEntity, EntityProxy<MasterOccupationEntity>>() {
                @Override
                public EntityProxy<MasterOccupationEntity> apply(MasterOccupationEntity entity) {
                    return entity.$proxy;
                }
            })
            .addAttribute(OCCUPATION)
            .addAttribute(ID)
            .build();

    /**
     * Created once per instance from $TYPE and final, so the link between object and proxy never
     * changes; transient keeps it out of Java serialization.
     */
    private final transient EntityProxy<MasterOccupationEntity> $proxy =
        new EntityProxy<MasterOccupationEntity>(this, $TYPE);

    private PropertyState $id_state;

    private PropertyState $occupation_state;

    /**
     * Getters and setters read and write through the proxy instead of the inherited fields, so the
     * proxy sees every change.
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
    public String getOccupation() {
        return $proxy.get(OCCUPATION);
    }

    @Override
    public void setOccupation(String value) {
        $proxy.set(OCCUPATION, value);
    }

    /**
     * Equality and hashCode come from the proxy, keeping them consistent; any object that is not a
     * MasterOccupationEntity compares unequal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MasterOccupationEntity && ((MasterOccupationEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}
